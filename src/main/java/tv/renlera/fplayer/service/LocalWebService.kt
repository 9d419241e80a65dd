/*
 * Runs a foreground service that serves a local video file and its subtitles through a
 * StreamServer, then announces the resulting URLs on EventBus. Callers start it through the
 * companion's startService, which packs the metadata and subtitle paths into an
 * ACTION_START_FOREGROUND intent. onCreate registers for events and goes foreground, then
 * onStartCommand rebuilds the server, builds the URLs, posts an ActionEvent and retitles the
 * notification. Tapping the notification, removing the task, or a TimerEvent countdown ending all
 * lead to stopStreaming, which releases the cast manager and the server and stops the service.
 */
package tv.renlera.fplayer.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import logging.Logger
import app.settings.labels.CastManager
import app.fileutil.SubtitleFileUtil
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import od.StreamServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pd.MediaSourceFactory
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.replay.ReplayApplication
import event.ActionEvent
import event.TimerEvent
import timer.CountdownTimer

class LocalWebService : Service() {
    companion object LocalWebServiceLauncher {
        private const val ACTION_START_FOREGROUND = "tv.renlera.replay.webservice.ACTION_START_FOREGROUND"
        private const val ACTION_STOP_FOREGROUND = "tv.renlera.replay.webservice.ACTION_STOP_FOREGROUND"
        private const val NOTIFICATION_CHANNEL_ID = "FxCastService"
        private const val NOTIFICATION_ID = 3001
        private const val MILLIS_FOR_10_SECONDS: Long = 10_000L

        /**
         * A null subtitle list leaves the extra out, and onStartCommand then reads it back as
         * null; onCreate calls startForeground before any command is handled, as a service started
         * this way must.
         */
        fun startService(context: Context, vMetadata: VideoMetadata, arrSubPaths: ArrayList<String>?) {
            val serviceIntent = Intent(context, LocalWebService::class.java)
            serviceIntent.action = ACTION_START_FOREGROUND
            serviceIntent.putExtra("video_metadata", vMetadata)
            if (arrSubPaths != null) {
                serviceIntent.putStringArrayListExtra("video_subtitle", arrSubPaths)
            }
            context.startForegroundService(serviceIntent)
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, LocalWebService::class.java))
        }

        /**
         * Lets the timer's finish listener reach the private stopStreaming through the companion.
         */
        private fun stopFromCallback(service: LocalWebService) {
            service.stopStreaming()
        }
    }

    /**
     * Holds the server for the current stream; it is replaced on every start command and nulled by
     * releaseStreamServer.
     */
    private var streamServer: StreamServer? = null
    /**
     * Last endTimeMs received from a TimerEvent; zero or negative means no countdown.
     */
    private var remainingTime: Long = 0L
    private var countdownTimer: CountdownTimer? = null

    /**
     * Stops and releases under the service lock, then nulls the field, so a repeat call
     * (stopStreaming followed by onDestroy) does nothing the second time.
     */
    private fun releaseStreamServer() {
        synchronized(this) {
            streamServer?.stop()
            streamServer?.release()
            streamServer = null
        }
    }

    private fun buildStreamUrl(localPath: String): String? {
        val serverLocalAddress = streamServer?.localAddress() ?: streamServer?.remoteAddress() ?: return null
        val file = File(localPath)
        if (!file.exists() || !file.isFile) return null

        return try {
            val mediaSource = MediaSourceFactory.create("file://$localPath") ?: return null
            mediaSource.prepare()
            val streamPath =
                    streamServer?.registerMedia(localPath, mediaSource) ?:
                    return null
            // Strip the server's remote address so only the relative path gets encoded
            val relativePath =
                    streamPath.replace(streamServer?.remoteAddress() ?: return null, "")
            serverLocalAddress + URLEncoder.encode(relativePath, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            null
        }
    }

    /**
     * Recreates the channel on every call, which the platform treats as a no-op for an existing
     * ID; the content intent sends ACTION_STOP_FOREGROUND to this service, so tapping the
     * notification ends streaming.
     */
    private fun createNotification(title: String?): Notification {
        val notificationTitle = title ?: "FxCastService"
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            NOTIFICATION_CHANNEL_ID,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)

        val stopServiceIntent = Intent(this, LocalWebService::class.java).apply {
            action = ACTION_STOP_FOREGROUND
        }
        val notificationSubtitle = ReplayApplication.locale.getString(R.string.cast_service_title_msg)
        val pendingStopIntent = PendingIntent.getService(
            this,
            0,
            stopServiceIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setContentTitle(notificationTitle)
            .setContentText(notificationSubtitle)
            .setSmallIcon(R.drawable.pip_diix_logo)
            .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher))
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setContentIntent(pendingStopIntent)
            .setOngoing(true)

        return builder.build()
    }

    private fun postStreamEvent(movPath: String?, streamMovUrl: String?, streamSubPaths: HashMap<String, String>) {
        Logger.info(
            "[sendMsg] stream mov path = $streamMovUrl \nstream subs path count = ${streamSubPaths.size}"
        )

        // If either the source path or its URL is missing, both fields carry "stream_path_error",
        // but any subtitle URLs that were built are still included.
        val actionEvent =
            if (movPath != null && streamMovUrl != null) {
                ActionEvent(movPath, streamMovUrl, streamSubPaths)
            } else {
                ActionEvent("stream_path_error", "stream_path_error", streamSubPaths)
            }

        EventBus.getDefault().post(actionEvent)
    }

    private fun startStreaming(vMetadata: VideoMetadata, arrSubPaths: ArrayList<String>?) {
        // Because the release nulls the field, each start creates a fresh server; an IOException
        // from start is only logged and the server is kept as created, so URL building may then
        // return null.
        releaseStreamServer()

        if (streamServer == null) {
            streamServer = StreamServer.create().also {
                try {
                    it?.start()
                } catch (e: IOException) {
                    Logger.error(e)
                }
            }
        }

        val fullPath: String? = vMetadata._fullPath
        val streamMovUrl = fullPath?.let { path -> buildStreamUrl(path) }
        val streamSubPaths = HashMap<String, String>()

        // Each path is converted first; the map is keyed by the caller's original path and only
        // gets entries whose converted file exists and yields a URL, so failures are dropped
        // without notice.
        if (arrSubPaths != null) {
            for (path in arrSubPaths) {
                val subtitleFile = SubtitleFileUtil.convert(path)
                if (subtitleFile.exists() && subtitleFile.isFile) {
                    buildStreamUrl(subtitleFile.absolutePath)?.let { subUrl ->
                        streamSubPaths[path] = subUrl
                    }
                }
            }
        }

        postStreamEvent(fullPath, streamMovUrl, streamSubPaths)
    }

    /**
     * The foreground notification is removed before stopSelf; onDestroy then cancels the timer and
     * calls releaseStreamServer again, which does nothing once the field is null.
     */
    private fun stopStreaming() {
        CastManager.release()
        releaseStreamServer()
        stopForeground(true)
        stopSelf()
    }

    private fun updateNotification(title: String?) {
        val notification = createNotification(title)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(NOTIFICATION_ID, notification)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        Logger.info("Service OnCreate")
        startForegroundWithNotification("FX Casting...")
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        countdownTimer?.cancel()
        countdownTimer = null
        releaseStreamServer()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent comes from a sticky restart; nothing is rebuilt and only the notification
        // from onCreate remains.
        if (intent == null) return START_STICKY_COMPATIBILITY
        // Any action other than the two known ones is ignored.
        when (intent.action) {
            ACTION_START_FOREGROUND -> {
                val vMetadata = intent.getSerializableExtra("video_metadata") as VideoMetadata
                val arrSubPaths = intent.getStringArrayListExtra("video_subtitle")

                startStreaming(vMetadata, arrSubPaths)
                // Runs after startStreaming so the title changes from the onCreate placeholder to
                // the file's display name.
                updateNotification(vMetadata._displayFileName)
            }
            ACTION_STOP_FOREGROUND -> {
                stopStreaming()
            }
        }
        return START_STICKY_COMPATIBILITY
    }

    /**
     * Swiping the app away from recents ends the stream and the service.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        stopStreaming()
        Logger.info("onTaskRemoved ...")
        super.onTaskRemoved(rootIntent)
    }

    /**
     * MAIN delivery means this runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveTimerEvent(timerEvent: TimerEvent) {
        remainingTime = timerEvent.endTimeMs
        // A positive end time starts the countdown, creating the timer only once; its finish
        // listener stops streaming.
        if (remainingTime > 0L) {
            if(countdownTimer == null){
               countdownTimer = CountdownTimer().apply {
                    setOnFinishListener { LocalWebServiceLauncher.stopFromCallback(this@LocalWebService) }
                }
            }

            countdownTimer?.start(remainingTime)
            // Stops at once when no time is left and the current time is less than ten seconds
            // past the end time: an end 4,000 ms ago gives 4000 < 10000 and stops, while one
            // 15,000 ms ago leaves the started timer in place.
            if (timerEvent.remainingMs <= 0L &&
                System.currentTimeMillis() - remainingTime < MILLIS_FOR_10_SECONDS) {
                countdownTimer?.cancel()
                countdownTimer = null

                stopStreaming()
            }
        } else {
            // A zero or negative end time cancels and drops any timer.
            countdownTimer?.cancel()
            countdownTimer = null
        }
    }

    private fun startForegroundWithNotification(title: String?) {
        startForeground(NOTIFICATION_ID, createNotification(title))
    }
}
