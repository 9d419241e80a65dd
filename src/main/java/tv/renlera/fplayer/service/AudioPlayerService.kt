/*
 * Plays a media item as audio in a foreground service that is driven by intents. The companion's
 * startPlayback packs the item, playlist, start position, speed, decoder, track and repeat range
 * into extras, and onStartCommand unpacks them, builds an FxPlayer and posts an ongoing
 * notification whose buttons send further action intents back to this same service. The engine
 * reports back through the PlayerCallback methods, and on completion the service either moves to
 * another item or stops. EventBus events arrive on the main thread and can hand the current
 * playback state to another part of the app, stop playback on a timer, or stop it outright.
 * startForeground and every later update share notification id 7001, so updates replace the one
 * notification.
 */
package tv.renlera.fplayer.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.IBinder
import android.view.SurfaceView
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.player.FxPlayer
import event.CallStopEvent
import event.PlayRequestEvent
import event.TimerEvent
import event.TransferEvent
import event.TransferResult
import java.io.File
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.settings.labels.AudioFocusHelper
import app.settings.labels.MediaList
import app.settings.labels.PlaybackState.PlaybackStatus
import app.settings.labels.Preferences
import app.settings.labels.SettingsHelper
import playback.DecoderType
import playback.PlayerCallback
import app.gesture.RangeProgress
import app.media.db.FileRepository
import app.fileutil.ThumbnailCache
import timer.CountdownTimer
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.NetworkConfig
import tv.renlera.fplayer.model.SettingConst
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.replay.MainActivity
import tv.renlera.replay.ReplayApplication
import tv.renlera.replay.database.PlayDatabase

/**
 * Implements PlayerCallback so the engine created in onStartCommand can report status, errors and
 * completion here. onBind returns null, so callers reach the service only through start intents
 * and EventBus events.
 */
class AudioPlayerService : Service(), PlayerCallback {

    /**
     * Created only by the start action and set back to null by stopPlayback and onDestroy. Every
     * use goes through a safe call, so actions that arrive before a start or after a stop leave
     * playback untouched.
     */
    private var playbackEngine: FxPlayer? = null

    /**
     * Start position in milliseconds. prepareVideo multiplies it by 1000 before handing it to the
     * engine, and restartPlayback resets it to 0 whenever the item changes.
     */
    private var startPtsMs = 0L
    /**
     * Set in onCreate and returned by getRenderView, so it exists before any engine can ask for
     * it.
     */
    private lateinit var renderView: SurfaceView
    /**
     * Built the first time the engine reports PLAY. stopPlayback and onDestroy abandon focus
     * through it and then drop it.
     */
    private var playbackServiceBinder: AudioFocusHelper? = null
    /**
     * Cached by getNotificationViews so the button intents are bound once, and later text, image
     * and icon changes go to the same views the posted notification uses.
     */
    private var notificationViews: RemoteViews? = null
    /**
     * Stays null until showForegroundNotification builds it. updateNotification and
     * updatePlayPauseIcon re-post it only once it is set.
     */
    private var notification: Notification? = null

    /**
     * Read from the "speed" extra and reused by restartPlayback for each later item.
     */
    private var playbackSpeed = 0.0f
    private var networkConfig: NetworkConfig? = null
    private var decoderType: DecoderType? = null
    /**
     * True only when the start intent carried a non-empty shuffle list. receiveTransferEvent then
     * copies the engine's media list into the transfer result.
     */
    private var hasShuffleList: Boolean = false
    private var timerRemainingMs = 0L
    private var countdownTimer: CountdownTimer? = null

    /**
     * Repeat range in seconds, where -1 means unset. prepareVideo applies it only when the start
     * is 0 or more and the end is greater than the start, and restartPlayback clears both values.
     */
    private var repeatStartSec = -1L
    private var repeatEndSec = -1L
    /**
     * Audio track index passed to the engine. restartPlayback sets it to -1 when it moves to an
     * item without the playlist flag.
     */
    private var audioTrack = -1

    /**
     * Shows a non-null message as a toast, then stops through the STOP action, which saves the
     * position before releasing the engine.
     */
    override fun onError(message: String?) {
        message?.let {
            ReplayApplication.instance.showToast(message)
        }

        AudioPlayerService.stopService(this@AudioPlayerService)
    }

    private fun showForegroundNotification(video: VideoMetadata?) {
        val notificationChannelId = "DIIXAudioPlayerService"
        val channel = NotificationChannel(
            notificationChannelId, notificationChannelId,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        // Fills in the title, file name and thumbnail before the notification is built. Because
        // notification is still null on the first call, updateNotification does not post anything
        // here, and startForeground posts it instead.
        val customView = getNotificationViews()
        updateNotification(customView, video)

        val notificationIntent = Intent(this, MainActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Apps targeting recent Android versions must state whether a PendingIntent is mutable,
        // and this one is never modified.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                PendingIntent.FLAG_IMMUTABLE

        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, flags)

        val newNotification = NotificationCompat.Builder(this, notificationChannelId)
            .setCustomContentView(customView)
            .setCustomBigContentView(customView)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.pip_diix_logo)
            .setColor(resources.getColor(R.color.colorPrimary, null))
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .build()
        notification = newNotification
        // Moves the service to the foreground under id 7001, the same id the update methods post
        // with.
        startForeground(7001, newNotification)
    }

    /**
     * Builds the views and binds the four buttons on the first call only. Later calls return the
     * cached instance.
     */
    private fun getNotificationViews(): RemoteViews {
        return notificationViews ?: RemoteViews(
            packageName,
            R.layout.notification_audio_foreground
        ).also {
            notificationViews = it
            bindNotificationActions(it)
        }
    }

    /**
     * Switches the engine to another item. It clears the start position and repeat range,
     * refreshes the notification, then pauses and releases the current playback. Finally it
     * prepares nextVideo on the same engine object with autostart on, the stored speed and track,
     * and no decoder type.
     */
    private fun restartPlayback(nextVideo: VideoMetadata, fromPlaylist: Boolean) {
        startPtsMs = 0
        repeatStartSec = -1L
        repeatEndSec = -1L
        updateNotification(getNotificationViews(), nextVideo)
        playbackEngine?.let { player ->
            player.pause()
            player.release()
            PlayDatabase.getInstance(application)
                .also {
                    val repository = FileRepository(it)
                    // With fromPlaylist set, the item's progress fields are zeroed and a saved
                    // position of 0 is stored with the engine's current time as the third
                    // argument. Without it, the track selection is cleared instead.
                    if (fromPlaylist) {
                        nextVideo._playedTimeSec = 0L
                        nextVideo._playedPercent = 0
                        repository.savePlayPosition(nextVideo, 0L, player.currentTime)
                    } else {
                        audioTrack = -1
                    }
                }
            prepareVideo(nextVideo, null, playbackSpeed, startPtsMs, audioTrack, true)
        }
    }

    /**
     * Converts units for the engine. The start goes from milliseconds to microseconds and the
     * repeat range from seconds to microseconds, so a range of 30..60 seconds is set as
     * 30,000,000..60,000,000.
     */
    private fun prepareVideo(
        video: VideoMetadata,
        decoderType: DecoderType?,
        speed: Float,
        startPtsMs: Long,
        audioTrack: Int,
        autoStart: Boolean
    ) {
        playbackEngine?.apply {
            // The engine takes the start in microseconds.
            prepare(video, this@AudioPlayerService, autoStart, startPtsMs * 1000L, speed, audioTrack, decoderType)

            // An unset range of -1..-1, or a reversed one such as 60..30, is skipped, and the
            // engine keeps no repeat range.
            if (repeatStartSec > -1 && repeatEndSec > repeatStartSec) {
                setRepeatRange(repeatStartSec * 1_000_000L, repeatEndSec * 1_000_000L)
            }
        }
    }

    override fun onReady() {}

    /**
     * Every PLAY report requests audio focus again. The helper is built once with the current
     * engine and reused until stopPlayback or onDestroy clears it.
     */
    override fun onStatusChanged(state: PlaybackStatus?) {
        if (state == PlaybackStatus.PLAY) {
            if (playbackServiceBinder == null) {
                playbackServiceBinder = AudioFocusHelper(playbackEngine)
            }
            playbackServiceBinder?.requestFocus(this@AudioPlayerService)
        }
    }

    fun onPlayerWarning(isLocal: Boolean, message: String?) {
    }

    override fun onVideoSizeChanged(width: Int, height: Int, rotation: Int, isRotated: Boolean) {}

    /**
     * Converts milliseconds to the engine's microseconds, so a seek to 2,500 ms is sent as
     * 2,500,000.
     */
    fun onSeek(newPositionMs: Long, totalDurationMs: Long) {
        playbackEngine?.apply {
            seekTo(newPositionMs * 1000L)
        }
    }

    fun onPlaybackEnded() {
        AudioPlayerService.stopService(this@AudioPlayerService)
    }

    override fun onProgress(progressMs: Long, totalDurationMs: Long) {}

    override fun onBufferProgress(position: Long, duration: Long) {}

    override fun onSeekComplete() {}

    override fun onLoadingChanged(show: Boolean, msg: String?) {}

    /**
     * Decides what follows the end of an item. A pending stop request is consumed and stops the
     * service. Otherwise the service stops when the engine reports isLast, when the auto-next
     * setting is off, or when getPreviousMetadata returns null. In the remaining case, that item's
     * progress is reset and it is played through restartPlayback. Any exception also stops the
     * service.
     */
    override fun onComplete() {
        try {
            if (Preferences.getStopRequested(Preferences.store, false)) {
                // The flag is cleared before stopping, so the next completion is not treated as a
                // stop request.
                Preferences.setStopRequested(Preferences.store, false)
                AudioPlayerService.stopService(this@AudioPlayerService)
            } else {
                val autoPlay =
                    SettingsHelper.getInstance().getBooleanSetting(SettingConst.SettingKey.POPUP_AUTO_NEXT_BOOLEAN)
                playbackEngine?.run {
                    if (isLast) {
                        AudioPlayerService.stopService(this@AudioPlayerService)
                    } else {
                        if (autoPlay) {
                            getPreviousMetadata()?.let {
                                it._playedPercent = 0
                                it._playedTimeSec = 0L
                                restartPlayback(nextVideo = it, false)
                            } ?: run {
                                AudioPlayerService.stopService(this@AudioPlayerService)
                            }
                        } else {
                            AudioPlayerService.stopService(this@AudioPlayerService)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AudioPlayerService.stopService(this@AudioPlayerService)
        }
    }

    override fun onMetadataChanged(vMetadata: VideoMetadata?) {}

    /**
     * Throws if called before onCreate, because the lateinit view is assigned there.
     */
    override fun getRenderView(): View {
        return renderView
    }

    override fun onSeekRequested(curPosUs: Long, playWhenReady: Boolean): Boolean {
        return false
    }

    /**
     * When the event asks to resume, this pauses playback and collects the item, the position in
     * whole seconds, speed, track, repeat range, decoder and a copy of the playlist into a
     * PlayRequestEvent, then posts it. Either way, playback then stops and the service ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveStopEvent(event: CallStopEvent) {
        if (event.isResume) {
            playbackEngine?.run {
                pause()
                // currentTime is in microseconds, and integer division truncates, so 83,999,999
                // becomes 83 seconds.
                val pts = currentTime / 1000000L
                val currentMetadata = metadata
                val currentSpeed = speed
                val selectedAudioTrack = audioTrack
                val rangeEnd = repeatEnd
                val rangeStart = repeatStart
                val subPlayInfo = RangeProgress(rangeStart, rangeEnd)
                val dtype = decoderType
                // The playlist is copied so the posted event keeps its items after stopPlayback
                // below releases the engine.
                val playlist = ArrayList<VideoMetadata>()
                playlist.addAll(getPlaylist())

                Logger.info("AudioStopCallEvent lastTimeSec = $pts, decoder = $dtype")
                val playRequestEvent = PlayRequestEvent(
                    currentMetadata,
                    playlist,
                    pts,
                    currentSpeed,
                    selectedAudioTrack,
                    dtype,
                    subPlayInfo
                )
                EventBus.getDefault().post(playRequestEvent)
            }
        }
        // Runs whether or not isResume is set, so any CallStopEvent ends the service.
        stopPlayback()
    }

    /**
     * MAIN delivery means this runs on the main thread. A positive end time starts or restarts
     * the countdown. Zero or less cancels it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveTimerEvent(event: TimerEvent) {
        timerRemainingMs = event.endTimeMs
        if (timerRemainingMs > 0L) {
            if (countdownTimer == null) {
                // Created once and reused by later events. When it finishes, it stops playback and
                // the service.
                countdownTimer = CountdownTimer().also { pt ->
                    pt.setOnFinishListener {
                        stopPlayback()
                    }
                }
            }

            // Each positive event starts the countdown again with the new value on the same timer
            // object.
            countdownTimer?.start(timerRemainingMs)

            // When the event's remaining time is zero or less, the wall-clock time is compared
            // with the stored end time. If it is less than 10,000 ms past that time, or before it,
            // the timer is dropped and playback stops at once. For example, an end of 1,000,000
            // with a current time of 1,004,000 gives 4,000, which is under the limit, so playback
            // stops.
            if (event.remainingMs <= 0L) {
                val curTime = System.currentTimeMillis()
                if (curTime - timerRemainingMs < 10000L) {
                    countdownTimer?.cancel()
                    countdownTimer = null
                    stopPlayback()
                }
            }
        } else {
            countdownTimer?.cancel()
            countdownTimer = null
        }
    }

    /**
     * Works like receiveStopEvent but posts a TransferResult, which also carries the network
     * config and, when hasShuffleList is set, a copy of the engine's media list. The service stops
     * whether or not isTransfer is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveTransferEvent(event: TransferEvent) {
        if (event.isTransfer) {
            playbackEngine?.run {
                pause()
                val lastTimeSec = currentTime / 1000000L
                val currentMetadata = metadata
                val currentSpeed = speed
                val selectedAudioTrack = audioTrack
                val dtype = decoderType

                val rangeEnd = repeatEnd
                val rangeStart = repeatStart
                val subPlayInfo = RangeProgress(rangeStart, rangeEnd)

                val playlist = ArrayList<VideoMetadata>()
                playlist.addAll(getPlaylist())
                // Stays null when the start intent had no non-empty shuffle list.
                var shuffleList: ArrayList<VideoMetadata>? = null
                if (hasShuffleList) {
                    shuffleList = ArrayList<VideoMetadata>()
                    shuffleList.addAll(getMediaList())
                }

                Logger.info("AudioTransferCallEvent lastTimeSec = $lastTimeSec, decoder = $dtype")
                val transferResult = TransferResult(
                    currentMetadata,
                    playlist,
                    shuffleList,
                    networkConfig,
                    lastTimeSec,
                    currentSpeed,
                    selectedAudioTrack,
                    dtype,
                    subPlayInfo
                )
                EventBus.getDefault().post(transferResult)
            }
        }
        stopPlayback()
    }

    override fun onCreate() {
        super.onCreate()
        renderView = SurfaceView(this)

        // EventBus throws when an object registers twice, so registration is skipped if this
        // instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Cancels the timer and releases the engine and audio focus, so a destroyed service leaves no
     * countdown, engine or focus behind, however it was ended.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        countdownTimer?.cancel()
        countdownTimer = null
        playbackEngine?.release()
        playbackEngine = null
        playbackServiceBinder?.abandonFocus(this)
        playbackServiceBinder = null
    }

    /**
     * Dispatches on the intent action. Any non-null action, recognised or not, returns
     * START_STICKY. A null intent or null action returns START_NOT_STICKY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            if (it.action != null) {
                val action = it.action
                Logger.debug("AudioPlayerService", "onStartCommand action : $action")

                when (action) {
                    "tv.renlera.replay.service.audio.ACTION_START_FOREGROUND" -> {
                        // If metadata is missing, no engine is created, but the notification is
                        // still posted through startForeground below.
                        val metadata = it.getSerializableExtra("video_metadata") as VideoMetadata?
                        var pts = it.getLongExtra("start_pts", 0L)
                        playbackSpeed = it.getFloatExtra("speed", 0.0f)
                        networkConfig = try {
                            it.getSerializableExtra("network_config") as? NetworkConfig
                        } catch (_: Exception) {
                            null
                        }
                        if (it.hasExtra("decoder_type")) {
                            decoderType =
                                it.getSerializableExtra("decoder_type") as DecoderType?
                        }
                        // Defaults to track 0 when the extra is absent, unlike the field's initial
                        // value of -1.
                        val audioTrackIdx = it.getIntExtra("audiotrack", 0)

                        repeatStartSec = it.getLongExtra("start_rp_stt", -1L)
                        repeatEndSec = it.getLongExtra("start_rp_end", -1L)
                        // Clamp the start position into the repeat range when both ends are valid.
                        // The start is in milliseconds and the range in seconds: with a range of
                        // 30..60, a start of 10,000 or 75,000 becomes 30,000, while 45,000 is kept.
                        if (0L <= repeatStartSec && repeatStartSec < repeatEndSec) {
                            if (pts < repeatStartSec * 1000L || pts > repeatEndSec * 1000L) {
                                pts = repeatStartSec * 1000L
                            }
                        }

                        // A missing or wrongly typed playlist becomes an empty list.
                        val playlist = (it.getSerializableExtra("video_playlist") as? ArrayList<VideoMetadata>)
                            ?: arrayListOf()

                        val shuffleList =
                            it.getSerializableExtra("video_shuffle_list") as? ArrayList<VideoMetadata>

                        hasShuffleList = !(shuffleList.isNullOrEmpty())
                        startPtsMs = pts
                        audioTrack = audioTrackIdx

                        if (metadata != null) {
                            val mediaList = MediaList(metadata, playlist, shuffleList)
                            // A new engine replaces any previous one without releasing it first,
                            // and the item's progress fields are zeroed before it is prepared.
                            playbackEngine = FxPlayer(metadata, mediaList, true)
                            metadata._playedTimeSec = 0L
                            metadata._playedPercent = 0

                            prepareVideo(metadata, decoderType, playbackSpeed, startPtsMs, audioTrack, true)
                        }
                        showForegroundNotification(metadata)
                    }

                    "tv.renlera.replay.service.audio.ACTION_STOP_FOREGROUND" -> {
                        // Pauses, stores the engine's current time in microseconds together with
                        // maxPosition for this item, then releases the engine.
                        // stopForeground(true) also removes the notification.
                        playbackEngine?.run {
                            pause()
                            val lastPlayedPtsUs = currentTime
                            val totalDurationUs = maxPosition

                            PlayDatabase.getInstance(application).also {
                                val repository = FileRepository(it)
                                repository.savePlayPosition(
                                    metadata,
                                    lastPlayedPtsUs,
                                    totalDurationUs
                                )
                            }
                            release()
                        }

                        stopForeground(true)
                        stopSelf()
                    }

                    "tv.renlera.replay.service.audio.ACTION_PLAY_PAUSE_FOREGROUND" -> {
                        // The icon passed is the state being left. Pausing from PLAY shows the
                        // play icon, and resuming from PAUSE shows the pause icon. Any other
                        // state, including a missing engine, changes nothing.
                        when (playbackEngine?.state) {
                            PlaybackStatus.PLAY -> {
                                updatePlayPauseIcon(true)
                                playbackEngine?.pause()
                            }
                            PlaybackStatus.PAUSE -> {
                                updatePlayPauseIcon(false)
                                playbackEngine?.resumeRenderView()
                            }
                            else -> {
                                /* do nothing */
                            }
                        }
                    }

                    "tv.renlera.replay.service.audio.ACTION_NEXT_FOREGROUND" -> {
                        // Moves to the item the engine returns from getPreviousMetadata. When
                        // there is no engine or no such item, a toast reports that there is no
                        // next video.
                        var isMoved = false
                        playbackEngine?.let {
                            val nextVideo = it.getPreviousMetadata()
                            if (nextVideo != null) {
                                isMoved = true
                                restartPlayback(nextVideo, false)
                            }
                        }
                        if (!isMoved) {
                            val errorMsg = ReplayApplication.applicationContext.getString(R.string.error_msg_no_next_video)
                            ReplayApplication.instance.showToast(errorMsg)
                        }
                    }

                    "tv.renlera.replay.service.audio.ACTION_PREV_FOREGROUND" -> {
                        // Moves to the item the engine returns from getNextMetadata. When there is
                        // no engine or no such item, a toast reports that there is no previous
                        // video.
                        var isMoved = false
                        playbackEngine?.let {
                            val prevVideo = it.getNextMetadata()
                            if (prevVideo != null) {
                                isMoved = true
                                restartPlayback(prevVideo, false)
                            }
                        }
                        if (!isMoved) {
                            val errorMsg = ReplayApplication.applicationContext.getString(R.string.error_msg_no_prev_video)
                            ReplayApplication.instance.showToast(errorMsg)
                        }
                    }
                }
                return START_STICKY
            }
        }

        return START_NOT_STICKY
    }

    /**
     * All four PendingIntents use request code 0. They stay distinct because their intents differ
     * in action, and PendingIntent matching compares actions. Each click starts this service with
     * its action.
     */
    private fun bindNotificationActions(notificationViews: RemoteViews) {
        // close button intent
        var buttonIntent = Intent(this, AudioPlayerService::class.java)
        buttonIntent.action = "tv.renlera.replay.service.audio.ACTION_STOP_FOREGROUND"
        notificationViews.setOnClickPendingIntent(
            R.id.noty_close,
            PendingIntent.getService(this, 0, buttonIntent, PendingIntent.FLAG_IMMUTABLE)
        )

        // prev intent
        buttonIntent = Intent(this, AudioPlayerService::class.java)
        buttonIntent.action = "tv.renlera.replay.service.audio.ACTION_PREV_FOREGROUND"
        notificationViews.setOnClickPendingIntent(
            R.id.noty_prev,
            PendingIntent.getService(this, 0, buttonIntent, PendingIntent.FLAG_IMMUTABLE)
        )

        // next intent
        buttonIntent = Intent(this, AudioPlayerService::class.java)
        buttonIntent.action = "tv.renlera.replay.service.audio.ACTION_NEXT_FOREGROUND"
        notificationViews.setOnClickPendingIntent(
            R.id.noty_next,
            PendingIntent.getService(this, 0, buttonIntent, PendingIntent.FLAG_IMMUTABLE)
        )

        // play pause intent
        buttonIntent = Intent(this, AudioPlayerService::class.java)
        buttonIntent.action = "tv.renlera.replay.service.audio.ACTION_PLAY_PAUSE_FOREGROUND"
        notificationViews.setOnClickPendingIntent(
            R.id.noty_play_pause,
            PendingIntent.getService(this, 0, buttonIntent, PendingIntent.FLAG_IMMUTABLE)
        )
    }

    /**
     * Releases focus and the engine, removes the notification and stops the service. Unlike the
     * STOP action, it does not save the position. The timer, stop and transfer handlers call it.
     */
    private fun stopPlayback() {
        playbackServiceBinder?.abandonFocus(this)
        playbackServiceBinder = null
        playbackEngine?.release()
        playbackEngine = null
        stopForeground(true)
        stopSelf()
    }

    /**
     * Sets the title and file name, then picks a thumbnail. It tries the cached thumb at the
     * played time first, then the saved thumbnail path, and falls back to the launcher foreground
     * drawable. It re-posts the notification once it has been built.
     */
    private fun updateNotification(customView: RemoteViews?, video: VideoMetadata?) {
        video?.run {
            val desc = _displayFileName
            val notyTitle = ReplayApplication.localeContext.getString(R.string.pl_audio_service_noty_title)
            customView?.setTextViewText(R.id.noty_desc, desc)
            customView?.setTextViewText(R.id.noty_title, notyTitle)

            val fpos = _playedTimeSec
            var thumb = ThumbnailCache.getInstance().findThumb(_fullPath, fpos, _fromLocal)
            var bmp: Bitmap? = null
            val savedThumbPath: String? = _savedThumbPath

            if (thumb != null && thumb.exists())
                bmp = BitmapFactory.decodeFile(thumb.path)
            else if (savedThumbPath != null) {
                thumb = File(savedThumbPath)
                if (thumb.exists())
                    bmp = BitmapFactory.decodeFile(thumb.path)
            }

            if (bmp != null)
                customView?.setImageViewBitmap(R.id.noty_thumb, bmp)
            else
                customView?.setImageViewResource(
                    R.id.noty_thumb,
                    R.drawable.ic_launcher_foreground
                )
        }

        notification?.run {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.notify(7001, this)
        }
    }

    /**
     * Changes only the cached views. The notification is posted again because RemoteViews changes
     * appear only when the notification is re-posted.
     */
    private fun updatePlayPauseIcon(isPlaying: Boolean) {
        notificationViews?.run {
            if (isPlaying) {
                setImageViewResource(R.id.noty_play_pause, R.drawable.ic_re_ctrl_play_24)
            } else {
                setImageViewResource(R.id.noty_play_pause, R.drawable.ic_re_ctrl_pause_24)
            }
        }

        notification?.run {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.notify(7001, this)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        /**
         * Matches running services by class name, ignoring case. On recent Android versions,
         * getRunningServices lists only the caller's own services, which covers this check.
         */
        fun isServiceRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (AudioPlayerService::class.java.name.equals(
                        service.service.className,
                        ignoreCase = true
                    )
                ) {
                    return true
                }
            }
            return false
        }

        /**
         * Does nothing when the service is already running, so a second request neither replaces
         * the current item nor restarts playback. Exceptions while building or sending the intent
         * are logged.
         */
        fun startPlayback(
            context: Context,
            vMetadata: VideoMetadata,
            playList: ArrayList<VideoMetadata>,
            shuffleList: ArrayList<VideoMetadata>?,
            config: NetworkConfig?,
            initialDecoderType: DecoderType,
            startPtsMs: Long,
            speed: Float,
            audioTrack: Int,
            repeatProgress: RangeProgress,
        ) {
            if (!isServiceRunning(context)) {
                try {
                    val intent = Intent(context, AudioPlayerService::class.java)
                    intent.action = "tv.renlera.replay.service.audio.ACTION_START_FOREGROUND"
                    intent.putExtra("video_metadata", vMetadata)
                    // Large playlists are not passed through the intent
                    if (playList.size <= AppConfig.pageSize) {
                        intent.putExtra("video_playlist", playList)
                        if (shuffleList != null) {
                            intent.putExtra("video_shuffle_list", shuffleList)
                        }
                    } else {
                        intent.putExtra("video_playlist", arrayListOf(vMetadata))
                    }
                    intent.putExtra("start_pts", startPtsMs)
                    // The EXO decoder is swapped for HWP, and every other type is passed through
                    // unchanged.
                    intent.putExtra(
                        "decoder_type",
                        if (initialDecoderType == DecoderType.EXO) {
                            DecoderType.HWP
                        } else {
                            initialDecoderType
                        }
                    )

                    if (config != null) {
                        intent.putExtra("network_config", config)
                    }

                    intent.putExtra("speed", speed)
                    intent.putExtra("audiotrack", audioTrack)

                    // The service reads these values as seconds and clamps the start position into
                    // the range when both are valid.
                    intent.putExtra("start_rp_stt", repeatProgress.start)
                    intent.putExtra("start_rp_end", repeatProgress.end)
                    ContextCompat.startForegroundService(context, intent)
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
        }

        /**
         * Sends the STOP action instead of stopping the service directly, so onStartCommand saves
         * the position before releasing the engine. Does nothing when the service is not running.
         */
        fun stopService(context: Context) {
            if (isServiceRunning(context)) {
                val intent = Intent(context, AudioPlayerService::class.java)
                intent.setAction("tv.renlera.replay.service.audio.ACTION_STOP_FOREGROUND")
                ContextCompat.startForegroundService(context, intent)
            }
        }
    }
}
