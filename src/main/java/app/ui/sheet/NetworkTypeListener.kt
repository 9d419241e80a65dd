/*
 * Adapts a single lambda into four callbacks, each passing the matching NetworkConfig.NetworkType
 * constant, so the caller handles every source type in one place.
 */
package app.ui.sheet

import tv.renlera.fplayer.model.NetworkConfig

class NetworkTypeListener(val listener: (NetworkConfig.NetworkType) -> Unit) {
    fun onFtp() = listener(NetworkConfig.NetworkType.FTP)
    fun onSmb() = listener(NetworkConfig.NetworkType.SMB)
    fun onUrl() = listener(NetworkConfig.NetworkType.URL)
    fun onWebDav() = listener(NetworkConfig.NetworkType.WEBDAV)
}
