/*
 * Opens the network server form for a given type and checks what its save button does: a complete
 * form finishes the activity and stores a server the repository lists, while a form without a host
 * stays open with an error toast. The stored server is read back through a repository over the
 * same database and then bound into the server adapter.
 */
package tv.renlera.replay

import android.content.Intent
import android.view.View
import app.actions.NetworkServerAdapter
import app.actions.NetworkItemClickListener
import app.media.db.NetworkRepository
import app.media.db.awaitValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.NetworkConfig
import tv.renlera.replay.database.PlayDatabase

@RunWith(RobolectricTestRunner::class)
class NetworkConfigActivityTest {

    private fun open(type: NetworkConfig.NetworkType) = Robolectric.buildActivity(
        NetworkConfigActivity::class.java,
        Intent().putExtra(NetworkConfigActivity.EXTRA_TYPE, type.toString())
    ).setup().get()

    @Test
    fun aSavedServerIsListedByTheRepository() {
        val activity = open(NetworkConfig.NetworkType.WEBDAV)
        activity.etTitle.setText("nas")
        // The host is typed with https, a port and trailing slashes; the stored host is checked
        // below as http with the port and without the slashes, with 80 in the port field.
        activity.etHost.setText("https://192.168.0.9:8080///")
        activity.findViewById<View>(R.id.btn_save)!!.performClick()
        assertTrue(activity.isFinishing)

        val repository = NetworkRepository(PlayDatabase.getInstance(activity.application))
        // Waits on the repository's servers until exactly one is stored.
        val server = repository.servers.awaitValue { it?.size == 1 }!!.single()
        assertEquals("nas" to "http://192.168.0.9:8080", server.serverTitle to server.host)
        assertEquals(80, server.port)
        // Two servers differing only in sid give four entries in the adapter's list, so it holds
        // more entries than servers.
        assertEquals(4, NetworkServerAdapter(NetworkItemClickListener { _, _ -> }).apply { submitServers(listOf(server, server.copy(sid = 9))) }.currentList.size)
    }

    @Test
    fun aServerWithoutHostIsNotSaved() {
        val activity = open(NetworkConfig.NetworkType.FTP)
        activity.etTitle.setText("nas")
        activity.findViewById<View>(R.id.btn_save)!!.performClick()
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.network_set_config_err_host), ShadowToast.getTextOfLatestToast())
    }
}
