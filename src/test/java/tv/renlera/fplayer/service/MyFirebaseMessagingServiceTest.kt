/*
 * Hands RemoteMessages built from string bundles to a freshly created MyFirebaseMessagingService,
 * then checks what the NotificationManager shadow has posted.
 */
package tv.renlera.fplayer.service

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    private val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Each call builds a new service, and every pair becomes a string extra in the message bundle.
     */
    private fun receive(vararg pairs: Pair<String, String>) {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { pairs.forEach { putString(it.first, it.second) } }))
    }

    @Test
    fun aNotificationMessageIsShown() {
        // The gcm.n. keys give the message a notification part with a title and body, which must
        // be posted under id 777.
        receive("from" to "sender", "gcm.n.e" to "1", "gcm.n.title" to "News", "gcm.n.body" to "A new version")
        val shown = shadowOf(manager).getNotification(777)
        assertEquals("News", shadowOf(shown).contentTitle)
        assertEquals("A new version", shadowOf(shown).contentText)
    }

    @Test
    fun aDataOnlyMessageShowsNothing() {
        // Without gcm.n. keys the message carries only data, and no notification may be posted.
        receive("from" to "sender", "key" to "value")
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
