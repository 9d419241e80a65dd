/*
 * Handles push messages and token refreshes from Firebase Cloud Messaging. A data payload is only
 * logged, while a notification payload is shown as a local notification on the channel named by
 * default_notification_channel_id, which is created on first use. Every shown message reuses ID
 * 777, so a new one replaces the previous one. A refreshed token is passed to sendTokenToServer,
 * which only writes it to the log.
 */
package tv.renlera.fplayer.service

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import logging.Logger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import tv.renlera.allformat.player.R

class MyFirebaseMessagingService : FirebaseMessagingService() {
    companion object MessagingCompanion {
        private const val MESSAGING_TITLE = "MyFirebaseMsgService"
        private const val NOTIFICATION_ID = 777
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.debug(MESSAGING_TITLE, "From: " + remoteMessage.from)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Logger.debug(MESSAGING_TITLE, "Message data payload: " + remoteMessage.data)

            logShortLivedTask()
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Logger.debug(MESSAGING_TITLE, "Message Notification Body: ${it.body}")

            val notificationManager = NotificationManagerCompat.from(applicationContext)

            // Setup the channel.
            val channelId = getString(R.string.default_notification_channel_id)
            // The channel is created only when missing, and its ID doubles as the name shown to
            // the user.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        channelId,
                        channelId,
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }

            // Show notification
            NotificationCompat.Builder(applicationContext, channelId).apply {
                // Title and body come from the same notification payload already checked as
                // non-null above.
                setContentTitle(remoteMessage.notification!!.title)
                setContentText(remoteMessage.notification!!.body)
                setSmallIcon(R.drawable.pip_diix_logo)

                // Notify the changes.
                notificationManager.notify(NOTIFICATION_ID, build())
            }
        }
    }

    override fun onNewToken(token: String) {
        Logger.debug(MESSAGING_TITLE, "Refreshed token: $token")

        sendTokenToServer(token)
    }

    /**
     * Does nothing beyond logging a completion line.
     */
    private fun logShortLivedTask() {
        Logger.debug(MESSAGING_TITLE, "Short lived task is done.")
    }

    /**
     * Only logs the new registration token.
     *
     * @param token The new token.
     */
    private fun sendTokenToServer(token: String?) {
        Logger.debug(MESSAGING_TITLE, "sendRegistrationTokenToServer($token)")
    }
}
