/*
 * Forwards each content click, with its folder flag, unchanged to the callback given at
 * construction.
 */
package app.device

import app.media.db.DeviceFolder

class ContentClickHandler(val clickListener: (content: DeviceFolder, isFolder: Boolean) -> Unit) {
    fun onContentClick(content: DeviceFolder, isFolder: Boolean) {
        clickListener.invoke(content, isFolder)
    }
}
