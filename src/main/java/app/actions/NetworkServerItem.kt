/*
 * Models the rows of the server list: a wrapped server keyed by its sid, or the single add-button
 * row keyed by Long.MIN_VALUE.
 */
package app.actions

import app.media.db.NetworkServer

sealed class NetworkServerItem {
    abstract val itemId: Long

    data class ServerItem(
        val server: NetworkServer
    ): NetworkServerItem() {
        override val itemId = server.sid

        override fun toString(): String = "NetworkServerItem(content=$server)"
    }

    object AddButtonItem: NetworkServerItem() {
        override val itemId = Long.MIN_VALUE
    }
}
