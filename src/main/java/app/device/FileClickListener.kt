/*
 * Wraps a lambda so adapters can report clicks on nullable files.
 */
package app.device

import cc.FileInfo

class FileClickListener(val onClick: (file: FileInfo?) -> Unit) {
    fun onItemClick(file: FileInfo?) = onClick(file)
}
