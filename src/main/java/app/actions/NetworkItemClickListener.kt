/*
 * Routes taps and long presses on a server row to one callback, passing true only for long
 * presses.
 */
package app.actions

import app.media.db.NetworkServer

class NetworkItemClickListener(val action: (server: NetworkServer?, isLongClick: Boolean) -> Unit) {
    fun onItemClick(server: NetworkServer?) {
        action(server, false)
    }

    fun onItemLongClick(server: NetworkServer?) {
        action(server, true)
    }
}
