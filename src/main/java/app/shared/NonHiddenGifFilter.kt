/*
 * Directory predicate for the GIF walk, skipping hidden, dot-prefixed entries.
 */
package app.shared

import java.io.File

internal object NonHiddenGifFilter : (File) -> Boolean {
    override fun invoke(fileItem: File): Boolean = !fileItem.isHidden && !fileItem.name.startsWith(".")
}
