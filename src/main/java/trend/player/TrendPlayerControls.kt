/*
 * Binds a YouTube player to a two-mode overlay: a preview layout and a fullscreen layout, each
 * with its own title, favorite and play/pause controls and its own seek bar. Taps, double taps and
 * drags on the panel go through a GestureDetectorCompat and a GestureHandler, which toggle the
 * controls, seek, or change brightness and volume. The YouTubePlayerTracker registered in init
 * holds the playback state and position; the seek, toggle and clamp logic all read it, while
 * onStateChange updates icons and drives the auto-next and repeat rules when a video ends. Every
 * video change goes through loadItem, which updates the title, history, Playlist cursor and player
 * in that order. The host hears about fold, fullscreen, pause, picture-in-picture, lock and item
 * changes through the PlayerUiEvents subjects, and about history and favorites through the
 * HistoryListener.
 */
package trend.player

import app.gesture.GestureHandler
import app.gesture.LoopType
import app.vod.HistoryListener
import app.vod.VodInfo
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar

import app.settings.labels.SettingsHelper
import app.fileutil.ScreenUtils
import app.fileutil.TimeFormatter
import app.settings.labels.Preferences
import logging.Logger

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBarListener

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers


import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.SettingConst
import tv.renlera.fplayer.view.DoubleTapSeekView
import tv.renlera.replay.ReplayApplication
import tv.renlera.replay.trends.data.model.TrendItem
import tv.renlera.replay.trends.presentation.TrendSeekBar

/**
 * Trend player UI controller.
 * Handles seek bar, gesture overlays, controller visibility, and quick controls.
 */
class TrendPlayerControls(
    private val context: Context,
    uiContext: PlayerUiEvents?,
    private val playerUi: View,
    trendPlayer: YouTubePlayer,
    trendPlayerView: YouTubePlayerView,
    startItem: TrendItem,
    playlist: ArrayList<TrendItem>,
    initialRepeatState: Boolean,
    initialShuffleState: Boolean,
    shufflePlaylist: ArrayList<TrendItem>?
) : AbstractYouTubePlayerListener(), YouTubePlayerFullScreenListener {
    /**
     * The host is notified only through this object, and every call on it uses a safe call, so a
     * null value silences those notifications without failing. It is public, so it can be replaced
     * after construction.
     */
    var uiEvents: PlayerUiEvents? = uiContext
    private val player: YouTubePlayer = trendPlayer

    /**
     * init assigns every view below through find, which throws if an id is absent, so all of them
     * are set before any listener or callback can run.
     */
    private lateinit var panel: View
    private lateinit var previewControls: ViewGroup
    private lateinit var fullControls: ViewGroup
    private lateinit var previewGroup: ViewGroup
    private lateinit var previewFoldButton: ImageView
    private lateinit var previewFullscreenButton: ImageView
    private lateinit var previewTitle: TextView
    private lateinit var previewFavoriteButton: ImageView
    private lateinit var previewPipButton: ImageView
    private lateinit var previewPlayPauseButton: ImageView
    private lateinit var previewCurrentTime: TextView
    private lateinit var previewDuration: TextView
    private lateinit var previewSeekBar: TrendSeekBar
    private lateinit var foldButton: ImageView
    private lateinit var contractButton: ImageView
    private lateinit var controllerGroup: ViewGroup
    private lateinit var titleView: TextView
    private lateinit var favoriteButton: ImageView
    private lateinit var popupButton: ImageView
    private lateinit var muteButton: ImageView
    private lateinit var seekBar: YouTubePlayerSeekBar
    private lateinit var playButton: ImageView
    private lateinit var nextButton: ImageView
    private lateinit var prevButton: ImageView
    private lateinit var forwardButton: ImageView
    private lateinit var rewindButton: ImageView
    private lateinit var brightnessBar: SeekBar
    private lateinit var volumeBar: SeekBar
    private lateinit var centerValueText: TextView
    private lateinit var centerTimeGroup: ViewGroup
    private lateinit var doubleTapGroup: ViewGroup
    private lateinit var doubleTapRewind: DoubleTapSeekView
    private lateinit var doubleTapForward: DoubleTapSeekView
    private lateinit var lockGroup: ViewGroup
    private lateinit var lockOnButton: ImageView
    private lateinit var lockButton: ImageView

    /**
     * Each timer is cold: every subscribe starts a new countdown that emits once on the main
     * thread, so one Observable can be reused for every schedule call. The Subscription fields
     * hold the pending countdown so it can be cancelled.
     */
    private val hideTimer = Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
    private val quickTimer = Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
    private val lockTimer = Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
    /**
     * Set only by the setRepeat methods and read only by onVideoEnded.
     */
    private var repeatMode: LoopType = LoopType.NONE
    /**
     * This instance is passed to player.addListener in init, and isPlaying, clampSeconds and the seek
     * handlers all read it.
     */
    private var playbackState = YouTubePlayerTracker()
    /**
     * Assigned in setupGestures before the panel's touch listener is attached, so the non-null
     * assertion in onPlayerTouch never sees it null.
     */
    private var gestureDetector: GestureDetectorCompat? = null
    /**
     * Classifies panel drags into seek, brightness, volume, zoom or speed gestures and a
     * direction; onPlayerTouch acts on what it reports.
     */
    private var touchGestureHandler = GestureHandler()
    /**
     * Replaced by loadVideoWithPlaylist, which passes no shuffle list; only the constructor
     * supplies one.
     */
    private var playlist = Playlist(startItem, playlist, shufflePlaylist)
    private var lastWasNext = true
    private var seeking = false
    /**
     * Holds two things. While the preview bar is dragged, it is that bar's starting progress.
     * During a panel touch, it is the position in whole seconds that a vertical seek drag is
     * building up.
     */
    private var seekStartPosition = 0
    private var maxVolume = 0
    private var lastVideoFlag = false
    private var initialized = true
    /**
     * Only setFavorite changes this flag; toggleFavorite reads it to choose icons and the value it
     * reports.
     */
    private var favorite = false
    private var stateListener: ((PlayerConstants.PlayerState) -> Unit)? = null
    private var hideSubscription: Subscription? = null
    /**
     * Holds the lock-button countdown started by scheduleLockHide, not an auto-hide countdown.
     */
    private var seekHideSubscription: Subscription? = null
    private var historyListener: HistoryListener? = null

    /**
     * The tracker is added first so the state and position are tracked from the first player
     * event. The views are looked up before the setup calls, because those calls use them.
     */
    init {
        player.addListener(playbackState)
        trendPlayerView.enableBackgroundPlayback(false)
        panel = find(R.id.panel)
        previewControls = find(R.id.previewControlLayout)
        fullControls = find(R.id.fullControlLayout)
        previewGroup = find(R.id.prevGroupControl)
        previewFoldButton = find(R.id.prevFoldButton)
        previewFullscreenButton = find(R.id.prevFullButton)
        previewTitle = find(R.id.prevTitle)
        previewFavoriteButton = find(R.id.prevFavorite)
        previewPipButton = find(R.id.prevPipButton)
        previewPlayPauseButton = find(R.id.prevPlayPauseButton)
        previewCurrentTime = find(R.id.prevCurrent)
        previewDuration = find(R.id.prevDuration)
        previewSeekBar = find(R.id.prevSeekBar)
        foldButton = find(R.id.iv_fold)
        contractButton = find(R.id.iv_contract)
        controllerGroup = find(R.id.group_controller)
        titleView = find(R.id.tv_title)
        favoriteButton = find(R.id.iv_qm_favorite)
        popupButton = find(R.id.iv_popup)
        muteButton = find(R.id.iv_qm_mute)
        seekBar = find(R.id.sb_seek)
        playButton = find(R.id.iv_play)
        nextButton = find(R.id.iv_next)
        prevButton = find(R.id.iv_prev)
        forwardButton = find(R.id.iv_forward)
        rewindButton = find(R.id.iv_backward)
        brightnessBar = find(R.id.sb_bright)
        volumeBar = find(R.id.sb_volume)
        centerValueText = find(R.id.tv_center_value)
        centerTimeGroup = find(R.id.group_center_time)
        doubleTapGroup = find(R.id.group_double_tap)
        doubleTapRewind = find(R.id.double_tap_rw)
        doubleTapForward = find(R.id.double_tap_ff)
        lockGroup = find(R.id.group_lock_on)
        lockOnButton = find(R.id.iv_lock_on)
        lockButton = find(R.id.iv_lock)
        setupSeekBar()
        setupVolume()
        setupClickListeners()
        setupGestures()
        updateSeekIcons()
    }

    /**
     * The type comes from the field being assigned. An absent id throws a NullPointerException,
     * and a view of the wrong class fails when it is assigned.
     */
    private fun <T : View> find(id: Int): T = playerUi.findViewById<T>(id)!!

    /**
     * Maps the saved brightness, a fraction from 0 to 1, onto the bar's 0..10 range. With the
     * default 0.5 the progress is 5; a saved 0.73 gives 7.
     */
    private fun initBrightnessBar() {
        val saved = Preferences.getFloat(Preferences.KEY_BRIGHTNESS, 0.5f)
        brightnessBar.progress = (saved * 10).toInt()
        brightnessBar.max = 10
    }

    /**
     * Restores alpha to 1 after a fade. showVolume and showBrightness only set visibility, so a
     * view left at alpha 0 would stay invisible when it is shown again.
     */
    private fun hideView(view: View) {
        view.alpha = 1f
        view.visibility = View.GONE
    }

    private fun hideCenterText() {
        centerValueText.alpha = 1f
        centerValueText.visibility = View.GONE
    }

    /**
     * These checks read the tracker's last reported state, so BUFFERING counts as neither playing
     * nor paused.
     */
    fun isPlaying(): Boolean = playbackState.state == PlayerConstants.PlayerState.PLAYING

    fun isPaused(): Boolean = playbackState.state == PlayerConstants.PlayerState.PAUSED

    fun isEnded(): Boolean = playbackState.state == PlayerConstants.PlayerState.ENDED

    /**
     * Visibility of the inner groups, as opposed to previewControls and fullControls, which say
     * which layout mode is active.
     */
    private fun isControllerVisible(): Boolean = controllerGroup?.visibility == View.VISIBLE

    private fun isPreviewVisible(): Boolean = previewGroup?.visibility == View.VISIBLE

    /**
     * Auto-next is on unless the preference has been stored as false.
     */
    private fun isAutoNextEnabled(): Boolean = Preferences.getBoolean(Preferences.KEY_AUTO_NEXT, true)

    /**
     * The interval is stored as an enum name and turned into seconds. Enum valueOf throws
     * IllegalArgumentException for a name that matches no constant. It is read on each call, so
     * button and gesture seeks follow setting changes, but the double-tap views and seek icons
     * keep the value read in init.
     */
    private fun getSeekInterval(): Int {
        val interval = SettingsHelper.getInstance().getStringSetting(SettingConst.SettingKey.SEEK_INTERVAL_STRING)
        return SettingConst.SeekInterval.valueOf(interval).toNumber()
    }

    /**
     * Does nothing when auto-hide is turned off in settings or when no control group is showing.
     * Any earlier countdown is cancelled first, so at most one is pending and a fresh 3 s
     * countdown always starts.
     */
    private fun scheduleAutoHide() {
        if (!SettingsHelper.getInstance().getBooleanSetting(SettingConst.SettingKey.AUTO_HIDE_CONTROLLER_BOOLEAN)) return
        if (!isControllerVisible() && !isPreviewVisible()) return
        cancelAutoHide()
        hideSubscription = hideTimer.subscribe(
            { onFoldClickInternal() },
            { onAutoHideTimerError(it) }
        )
    }

    private fun cancelAutoHide() {
        hideSubscription?.unsubscribe()
        hideSubscription = null
    }

    /**
     * Restarts the 3 s countdown, which hides only the lock-on button; the lock group itself stays
     * up.
     */
    private fun scheduleLockHide() {
        cancelLockTimer()
        seekHideSubscription = lockTimer.subscribe(
            { onLockHideTimer() },
            { onLockHideTimerError(it) }
        )
    }

    private fun cancelLockTimer() {
        seekHideSubscription?.unsubscribe()
        seekHideSubscription = null
    }

    /**
     * Auto-hide path: fades the controls out and sends no fold event, unlike the fold button,
     * which hides them at once and notifies foldSubject.
     */
    private fun onFoldClickInternal() {
        hideControlsAnimated()
    }

    private fun onAutoHideTimerError(error: Throwable) {
        Logger.error(error)
    }

    private fun onLockHideTimer() {
        lockOnButton.visibility = View.GONE
    }

    private fun onLockHideTimerError(error: Throwable) {
        Logger.error(error)
    }

    private fun setupClickListeners() {
        // Registering the seek bar as a player listener lets it follow playback. Its seekTo
        // callback goes straight to the player, without clamping and without the play-from-paused
        // step in seekPlayerTo.
        player.addListener(seekBar)
        seekBar.youtubePlayerSeekBarListener = object : YouTubePlayerSeekBarListener {
            override fun seekTo(seconds: Float) {
                player.seekTo(seconds)
            }
        }
        foldButton.setOnClickListener { onFoldClick(it) }
        previewFoldButton.setOnClickListener { onPreviewFoldClick(it) }
        forwardButton.setOnClickListener { onForwardClick(it) }
        rewindButton.setOnClickListener { onRewindClick(it) }
        contractButton.setOnClickListener { onContractClick(it) }
        previewFullscreenButton.setOnClickListener { onFullscreenClick(it) }
        previewPlayPauseButton.setOnClickListener { onPauseClick(it) }
        playButton.setOnClickListener { onPlayClick(it) }
        nextButton.setOnClickListener { onNextClick(it) }
        prevButton.setOnClickListener { onPrevClick(it) }
        previewFavoriteButton.setOnClickListener { onPreviewFavoriteClick(it) }
        favoriteButton.setOnClickListener { onFavoriteClick(it) }
        muteButton.setOnClickListener { onMuteClick(it) }
        previewPipButton.setOnClickListener { onPipClick(it) }
        popupButton.setOnClickListener { onPopupClick(it) }
        // lockOnButton ends the lock, lockButton starts it, and taps on the lock group only show
        // or hide lockOnButton.
        lockOnButton.setOnClickListener { onLockOnCloseClick(it) }
        lockButton.setOnClickListener { onLockClick(it) }
        lockGroup.setOnClickListener { onLockOnClick(it) }
    }

    /**
     * Hides the controls at once, with no fade.
     */
    private fun onFoldClick(view: View) {
        hideControls()
        uiEvents?.foldSubject?.onNext(Unit)
    }

    /**
     * If fullscreen is on, it is turned off through fullscreenStateSubject first, so the host
     * leaves fullscreen before the fold.
     */
    private fun onPreviewFoldClick(view: View) {
        if (uiEvents?.fullscreenStateSubject?.value == true) {
            uiEvents?.fullscreenStateSubject?.onNext(false)
        }
        hideControls()
        uiEvents?.foldSubject?.onNext(Unit)
    }

    private fun onForwardClick(view: View) {
        // The target is clamped to 0..playbackState.videoDuration. With a duration of 100 and an interval of 10, a
        // value of 95 seeks to 100.
        seekPlayerTo(clampSeconds((playbackState.currentSecond + getSeekInterval())))
    }

    private fun onRewindClick(view: View) {
        seekPlayerTo(clampSeconds((playbackState.currentSecond - getSeekInterval())))
    }

    private fun onContractClick(view: View) {
        uiEvents?.fullscreenRequestSubject?.onNext(false)
    }

    private fun onFullscreenClick(view: View) {
        uiEvents?.fullscreenRequestSubject?.onNext(true)
    }

    /**
     * The pause and play buttons share togglePlaybackState. Only when playback was PLAYING, and
     * pause() was therefore called, do they notify pauseSubject: with false here and with true
     * from the full-layout play button.
     */
    private fun onPauseClick(view: View) {
        if (togglePlaybackState()) {
            uiEvents?.pauseSubject?.onNext(false)
        }
    }

    private fun onPlayClick(view: View) {
        if (togglePlaybackState()) {
            uiEvents?.pauseSubject?.onNext(true)
        }
    }

    private fun onNextClick(view: View) {
        playNext()
    }

    private fun onPrevClick(view: View) {
        playPrevious()
    }

    private fun onPreviewFavoriteClick(view: View) {
        toggleFavorite()
    }

    private fun onFavoriteClick(view: View) {
        toggleFavorite()
    }

    private fun onMuteClick(view: View) {
        scheduleAutoHide()
        toggleMute()
    }

    /**
     * Both picture-in-picture buttons do the same thing: turn fullscreen off if it is on, then
     * hide the controls and emit pipSubject.
     */
    private fun onPipClick(view: View) {
        if (uiEvents?.fullscreenStateSubject?.value == true) {
            uiEvents?.fullscreenStateSubject?.onNext(false)
        }
        enterPip()
    }

    private fun onPopupClick(view: View) {
        if (uiEvents?.fullscreenStateSubject?.value == true) {
            uiEvents?.fullscreenStateSubject?.onNext(false)
        }
        enterPip()
    }

    private fun enterPip() {
        hideControls()
        uiEvents?.pipSubject?.onNext(Unit)
    }

    /**
     * Ends the lock. It cancels the pending lock countdown so it cannot act later, hides the
     * overlay and reports false to lockSubject.
     */
    private fun onLockOnCloseClick(view: View) {
        cancelLockTimer()
        lockGroup.visibility = View.GONE
        uiEvents?.lockSubject?.onNext(false)
    }

    /**
     * Starts the lock: controls hidden, lock overlay shown, lock-on button countdown started, true
     * reported to lockSubject.
     */
    private fun onLockClick(view: View) {
        hideControls()
        lockGroup.visibility = View.VISIBLE
        scheduleLockHide()
        uiEvents?.lockSubject?.onNext(true)
    }

    private fun onLockOnClick(view: View) {
        toggleLockOverlay()
    }

    /**
     * The preview bar works in whole seconds. It stays empty, with max 0, until setDuration
     * supplies the length.
     */
    private fun setupSeekBar() {
        previewCurrentTime.text = ""
        previewDuration.text = ""
        previewSeekBar.max = 0
        previewSeekBar.progress = 0
        previewSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Auto-hide is cancelled for the whole drag so the bar cannot fade out under the
                // finger.
                cancelAutoHide()
                seekStartPosition = seekBar?.progress ?: 0
            }

            // The target is clamped to the tracker's duration, not to the bar's max, and
            // seekPlayerTo resumes playback if it was paused.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekStartPosition = 0
                seekBar?.let {
                    val value = it.progress.toFloat()
                    seekPlayerTo(clampSeconds(value))
                }
            }

            // Runs for user drags and for setPreviewProgress alike, so the time label follows the
            // thumb either way; progress 75 is formatted from 75000 ms.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                previewCurrentTime.text = TimeFormatter.formatDuration(progress * 1000L)
            }
        })
    }

    /**
     * maxVolume comes from the music stream. If the audio service lookup fails, the exception is
     * swallowed and maxVolume stays 0 while volumeBar keeps its previous max.
     */
    private fun setupVolume() {
        try {
            val service = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            maxVolume = service.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            volumeBar.max = maxVolume
        } catch (e: Exception) {
        }
        // Uses the same scaling as initBrightnessBar: the saved fraction times 10, so the default
        // 0.5 gives progress 5.
        val saved = Preferences.getFloat(Preferences.KEY_BRIGHTNESS, 0.5f)
        brightnessBar.progress = (saved * 10).toInt()
        brightnessBar.max = 10
    }

    /**
     * The double-tap seek views get the interval once, here, so a later settings change does not
     * reach them.
     */
    private fun setupGestures() {
        doubleTapGroup.setBackgroundColor(0)
        doubleTapRewind.setType(DoubleTapSeekView.SeekDirection.RW)
        doubleTapRewind.setInterval(getSeekInterval())
        doubleTapForward.setType(DoubleTapSeekView.SeekDirection.FF)
        doubleTapForward.setInterval(getSeekInterval())
        gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(event: MotionEvent): Boolean {
                // The screen width is split into thirds with integer division. On a 1080-pixel
                // width, rawX above 720 seeks forward, below 360 seeks back, and anything in
                // between toggles play/pause and shows the controls.
                val size = ScreenUtils.getScreenSize()
                if (event.rawX > (size.x * 2 / 3)) {
                    // The seek happens only when the view reports that its animation started.
                    if (doubleTapForward.playSeekAnimation()) {
                        scheduleAutoHide()
                        seekPlayerTo(clampSeconds((playbackState.currentSecond + getSeekInterval())))
                    }
                } else if (event.rawX < (size.x * 1 / 3)) {
                    if (doubleTapRewind.playSeekAnimation()) {
                        scheduleAutoHide()
                        seekPlayerTo(clampSeconds((playbackState.currentSecond - getSeekInterval())))
                    }
                } else {
                    togglePlayPause()
                    showControls()
                }
                return super.onDoubleTap(event)
            }

            // Fires only when no second tap follows, so a double tap does not also toggle the
            // controls.
            override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                toggleControls()
                return true
            }
        })
        // Every panel touch goes through onPlayerTouch, which feeds both the detector and
        // touchGestureHandler.
        panel.setOnTouchListener { view, event -> onPlayerTouch(view, event) }
    }

    /**
     * Asks the Playlist for the next item when lastVideoFlag is set or the current item is not the
     * last one. A null result, or a current item that is the last with the flag clear, ends in the
     * no-video toast.
     */
    private fun playNext() {
        lastWasNext = true
        if (lastVideoFlag || !playlist.isLast()) {
            val next = playlist.getNext()
            if (next != null) {
                playItem(next)
                return
            }
            val app = ReplayApplication.getInstance()
            val string = context.getString(R.string.no_video_msg)
            app.showToast(string)
            return
        }
        val app = ReplayApplication.getInstance()
        val message = context.getString(R.string.no_video_msg)
        app.showToast(message)
    }

    /**
     * When lastVideoFlag is set and the current item is the first one, this shows the toast
     * without asking for a previous item. Otherwise a null previous item also ends in the toast.
     */
    private fun playPrevious() {
        lastWasNext = false
        if (lastVideoFlag && playlist.isFirst()) {
            val app = ReplayApplication.getInstance()
            val message = context.getString(R.string.no_video_msg)
            app.showToast(message)
            return
        }
        val previous = playlist.getPrevious()
        if (previous != null) {
            playItem(previous)
            return
        }
        val app = ReplayApplication.getInstance()
        val message = context.getString(R.string.no_video_msg)
        app.showToast(message)
    }

    /**
     * Chooses icons from the current flag: a favorite gets the plain icon and a non-favorite gets
     * the filled icon plus a toast. The flag itself is not changed here.
     */
    private fun toggleFavorite() {
        if (favorite) {
            val fav = ContextCompat.getDrawable(context, R.drawable.ic_re_favorite_24)
            favoriteButton.setImageDrawable(fav)
            previewFavoriteButton.setImageDrawable(fav)
        } else {
            val fav = ContextCompat.getDrawable(context, R.drawable.ic_re_favorite_on_24)
            favoriteButton.setImageDrawable(fav)
            previewFavoriteButton.setImageDrawable(fav)
            ReplayApplication.getInstance().showToast(context.getString(R.string.trend_add_favorite_message))
        }
        val current = playlist.getCurrent()
        // Reports the inverted flag with the current item's video id; setFavorite is the way the
        // flag gets updated.
        historyListener?.onFavoriteChanged(!favorite, current.videoId)
    }

    /**
     * The icon is chosen from the mute state read before adjustStreamVolume is called, and it is
     * the opposite of the icon updateMuteIcon picks for that same state. Audio errors are
     * swallowed.
     */
    private fun toggleMute() {
        try {
            val service = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (service.isStreamMute(AudioManager.STREAM_MUSIC)) {
                muteButton.setImageResource(R.drawable.ic_re_mute_24)
            } else {
                muteButton.setImageResource(R.drawable.ic_re_volume_24)
            }
            service.adjustStreamVolume(AudioManager.STREAM_MUSIC, 101, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * A muted stream shows the volume icon and an unmuted stream shows the mute icon.
     */
    private fun updateMuteIcon() {
        try {
            val service = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (service.isStreamMute(AudioManager.STREAM_MUSIC)) {
                muteButton.setImageResource(R.drawable.ic_re_volume_24)
            } else {
                muteButton.setImageResource(R.drawable.ic_re_mute_24)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns true only when the state was PLAYING and pause() was called. Every other state,
     * including ENDED, calls play() and returns false.
     */
    private fun togglePlaybackState(): Boolean {
        return if (playbackState.state == PlayerConstants.PlayerState.PLAYING) {
            player.pause()
            true
        } else {
            player.play()
            false
        }
    }

    /**
     * Pauses, then asks the Playlist for its end list. If there is one, playback restarts from the
     * Playlist's first item. The list, or null, is handed back to the caller.
     */
    fun endPlaylist(): ArrayList<TrendItem>? {
        player.pause()
        val items = playlist.getEndList()
        if (items != null) {
            val next = playlist.getFirst()
            if (next != null) {
                playItem(next)
            }
        }
        return items
    }

    /**
     * Works like endPlaylist, but with the Playlist's start list.
     */
    fun startPlaylist(): ArrayList<TrendItem>? {
        player.pause()
        val items = playlist.getStartList()
        if (items != null) {
            val next = playlist.getFirst()
            if (next != null) {
                playItem(next)
            }
        }
        return items
    }

    /**
     * Same branch as togglePlaybackState, without the result. Used by the middle-third double tap.
     */
    private fun togglePlayPause() {
        if (playbackState.state == PlayerConstants.PlayerState.PLAYING) {
            player.pause()
        } else {
            player.play()
        }
    }

    /**
     * These setters always return true. The mode only matters when a video ends.
     */
    fun setRepeatNone(): Boolean {
        repeatMode = LoopType.NONE
        return true
    }

    fun setRepeatOnce(): Boolean {
        repeatMode = LoopType.ONCE
        return true
    }

    fun setRepeatAll(): Boolean {
        repeatMode = LoopType.ALL
        return true
    }

    /**
     * Worked cases. With auto-next off, playback just stops. With ONCE, the current item is
     * replayed whenever a next item exists. With NONE and a next item that is not past the end,
     * that next item plays. When getNext gives null, ONCE and ALL both restart from the first
     * item, and NONE stops.
     */
    private fun onVideoEnded() {
        lastWasNext = true
        if (!isAutoNextEnabled()) {
            // Stopping here, and on the other branches that do not continue playback, also removes
            // the lock overlay.
            hideLockGroup()
            return
        }
        val nextByOrder = playlist.getNext()
        if (nextByOrder == null) {
            if (repeatMode == LoopType.ONCE || repeatMode == LoopType.ALL) {
                val first = playlist.getFirst()
                if (first != null) {
                    playItem(first)
                }
                return
            }
            hideLockGroup()
            return
        }
        if (repeatMode == LoopType.ONCE) {
            val current = playlist.getCurrent()
            if (current != null) {
                playItem(current)
            }
            return
        }
        // This case is reached only when getNext returned a non-null item, yet the Playlist
        // reports the current item as last. ALL then wraps to the first item, and NONE stops.
        if (playlist.isLast()) {
            if (repeatMode == LoopType.ALL) {
                val first = playlist.getFirst()
                if (first != null) {
                    playItem(first)
                }
                return
            }
            hideLockGroup()
            return
        }
        playItem(nextByOrder)
    }

    private fun onBuffering() {
    }

    /**
     * The result always lies in 0..playbackState.videoDuration. For example, -5 becomes 0, and 130 becomes
     * 120 when the duration is 120.
     */
    private fun clampSeconds(seconds: Float): Float {
        if (seconds < 0.0f) {
            return 0.0f
        }
        if (seconds > playbackState.videoDuration) {
            return playbackState.videoDuration
        }
        return seconds
    }

    private fun seekPlayerTo(seconds: Float) {
        // From PAUSED, play() is called before the seek. This is the same call togglePlaybackState
        // makes from non-PLAYING states.
        if (playbackState.state == PlayerConstants.PlayerState.PAUSED) {
            player.play()
        }
        player.seekTo(seconds)
    }

    /**
     * Sets the preview bar's max in seconds and the duration label; 125 shows the formatted 125000
     * ms.
     */
    fun setDuration(seconds: Int) {
        previewSeekBar.max = seconds
        previewDuration.text = TimeFormatter.formatDuration(seconds * 1000L)
    }

    /**
     * Fades whichever group is visible over 300 ms, then sets it GONE and calls hideControls.
     * Alpha is left at 0; showControls resets it before fading back in.
     */
    private fun hideControlsAnimated() {
        cancelAutoHide()
        if (isControllerVisible() || isPreviewVisible()) {
            if (fullControls?.visibility == View.VISIBLE) {
                controllerGroup?.let {
                    it.animate().alpha(0f)
                        .setDuration(300)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animator: Animator) {
                                controllerGroup?.visibility = View.GONE
                                hideControls()
                            }
                        })
                }
            }
            if (previewControls.visibility == View.VISIBLE) {
                previewGroup?.let {
                    it.animate().alpha(0f)
                        .setDuration(300)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animator: Animator) {
                                previewGroup?.visibility = View.GONE
                                hideControls()
                            }
                        })
                }
            }
        }
    }

    /**
     * Each tap restarts the 3 s countdown, so a visible lock-on button hides 3 s after the last
     * tap.
     */
    private fun toggleLockOverlay() {
        scheduleLockHide()
        if (lockOnButton.visibility == View.VISIBLE) {
            lockOnButton.visibility = View.GONE
        } else {
            lockOnButton.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the flag and both favorite icons without notifying historyListener. toggleFavorite
     * relies on this flag.
     */
    fun setFavorite(isFav: Boolean) {
        favorite = isFav
        if (isFav) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_re_favorite_on_24)
            favoriteButton.setImageDrawable(drawable)
            previewFavoriteButton.setImageDrawable(drawable)
        } else {
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_re_favorite_24)
            favoriteButton.setImageDrawable(drawable)
            previewFavoriteButton.setImageDrawable(drawable)
        }
    }

    /**
     * Both layouts show the same title.
     */
    private fun setTitle(item: TrendItem) {
        titleView.text = item.title
        previewTitle.text = item.title
    }

    /**
     * Fills the volume bar and the center label. Example: max 15 and level 7 give (7 / 15 * 100) =
     * 46.6, truncated to 46%. 0 and max get exact labels plus their own icon for zero.
     */
    private fun showVolume(level: Int) {
        if (volumeBar.visibility != View.VISIBLE) {
            volumeBar.visibility = View.VISIBLE
        }
        volumeBar.progress = level
        centerValueText.visibility = View.VISIBLE
        if (level == 0) {
            centerValueText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_ico_sound_mute, 0, 0, 0)
        } else {
            centerValueText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_ico_sound_max, 0, 0, 0)
        }
        if (level == 0) {
            centerValueText.text = "0%"
            return
        }
        if (level == volumeBar.max) {
            centerValueText.text = "100%"
            return
        }
        val percent = (level.toFloat() / volumeBar.max * 100).toInt()
        centerValueText.text = "$percent%"
    }

    /**
     * Does nothing outside the fullscreen layout. Levels run from 0 to 10; level 5 gives 50%.
     */
    private fun showBrightness(level: Int) {
        if (fullControls.visibility != View.VISIBLE) {
            return
        }
        if (brightnessBar.visibility != View.VISIBLE) {
            brightnessBar.visibility = View.VISIBLE
        }
        brightnessBar.progress = level
        centerValueText.visibility = View.VISIBLE
        centerValueText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_ico_light, 0, 0, 0)
        if (level == 0) {
            centerValueText.text = "0%"
            return
        }
        if (level == brightnessBar.max) {
            centerValueText.text = "100%"
            return
        }
        val percent = (level.toFloat() / brightnessBar.max * 100).toInt()
        centerValueText.text = "$percent%"
    }

    /**
     * Only the listed intervals have icons; any other value shows the 10-second icon. For example,
     * a 45-second interval seeks by 45 but shows the 10 icon.
     */
    private fun updateSeekIcons() {
        rewindButton.setImageResource(
            when (getSeekInterval()) {
                5 -> R.drawable.ic_re_rewind_5_48
                10 -> R.drawable.ic_re_rewind_10_48
                15 -> R.drawable.ic_re_rewind_15_48
                20 -> R.drawable.ic_re_rewind_20_48
                25 -> R.drawable.ic_re_rewind_25_48
                30 -> R.drawable.ic_re_rewind_30_48
                60 -> R.drawable.ic_re_rewind_60_48
                90 -> R.drawable.ic_re_rewind_90_48
                120 -> R.drawable.ic_re_rewind_120_48
                else -> R.drawable.ic_re_rewind_10_48
            }
        )
        forwardButton.setImageResource(
            when (getSeekInterval()) {
                5 -> R.drawable.ic_re_fastforward_5_48
                10 -> R.drawable.ic_re_fastforward_10_48
                15 -> R.drawable.ic_re_fastforward_15_48
                20 -> R.drawable.ic_re_fastforward_20_48
                25 -> R.drawable.ic_re_fastforward_25_48
                30 -> R.drawable.ic_re_fastforward_30_48
                60 -> R.drawable.ic_re_fastforward_60_48
                90 -> R.drawable.ic_re_fastforward_90_48
                120 -> R.drawable.ic_re_fastforward_120_48
                else -> R.drawable.ic_re_fastforward_10_48
            }
        )
    }

    /**
     * BUFFERING shows pause like PLAYING, and ENDED shows the replay icon. VIDEO_CUED and any
     * other state leave the icons unchanged.
     */
    private fun updatePlayPauseIcon(state: PlayerConstants.PlayerState) {
        when (state) {
            PlayerConstants.PlayerState.PAUSED,
            PlayerConstants.PlayerState.UNSTARTED,
            PlayerConstants.PlayerState.UNKNOWN -> {
                playButton.setImageResource(R.drawable.ic_re_play_48)
                previewPlayPauseButton.setImageResource(R.drawable.ic_re_play_48)
            }
            PlayerConstants.PlayerState.PLAYING,
            PlayerConstants.PlayerState.BUFFERING -> {
                playButton.setImageResource(R.drawable.ic_re_pause_48)
                previewPlayPauseButton.setImageResource(R.drawable.ic_re_pause_48)
            }
            PlayerConstants.PlayerState.ENDED -> {
                playButton.setImageResource(R.drawable.ic_re_refresh_48)
                previewPlayPauseButton.setImageResource(R.drawable.ic_re_refresh_48)
            }
            else -> {}
        }
    }

    /**
     * When the app-level flag or controllerDisabledSubject's latest value is true, this hides
     * instead of shows. A missing subject or value counts as false.
     */
    private fun showControls() {
        if (ReplayApplication.getInstance().isControllerDisabled()) {
            hideControls()
            return
        }
        val already = uiEvents?.controllerDisabledSubject
        val current = already?.value
        val showing = current ?: false
        if (showing) {
            hideControls()
            return
        }
        if (fullControls?.visibility == View.VISIBLE) {
            // Returning here also skips the preview branch; setFullscreenLayout keeps at most one
            // of the two layouts visible, so nothing is lost.
            if (isControllerVisible()) return
            controllerGroup?.let {
                it.alpha = 0f
                it.visibility = View.VISIBLE
                it.animate().alpha(1f).setDuration(300).setListener(null)
            }
            updateMuteIcon()
            scheduleAutoHide()
        }
        if (previewControls.visibility == View.VISIBLE) {
            if (isPreviewVisible()) return
            previewGroup?.let {
                it.alpha = 0f
                it.visibility = View.VISIBLE
                it.animate().alpha(1f).setDuration(300).setListener(null)
            }
            scheduleAutoHide()
        }
    }

    /**
     * Acts on whichever layout is active. setFullscreenLayout makes one visible and the other
     * gone, so normally only one branch runs.
     */
    private fun toggleControls() {
        if (previewControls.visibility == View.VISIBLE) {
            if (isPreviewVisible()) hideControlsAnimated() else showControls()
        }
        if (fullControls.visibility == View.VISIBLE) {
            if (isControllerVisible()) hideControlsAnimated() else showControls()
        }
    }

    /**
     * Hides both groups immediately, with no fade, and drops any pending auto-hide.
     */
    private fun hideControls() {
        cancelAutoHide()
        if (panel == null) return
        controllerGroup?.visibility = View.GONE
        previewGroup?.visibility = View.GONE
    }

    /**
     * Entering fullscreen reloads the brightness bar from the saved preference, so it shows the
     * value last set by the brightness gesture.
     */
    fun setFullscreenLayout(fullscreen: Boolean) {
        if (fullscreen) {
            previewControls?.visibility = View.GONE
            fullControls?.visibility = View.VISIBLE
            initBrightnessBar()
        } else {
            previewControls?.visibility = View.VISIBLE
            fullControls?.visibility = View.GONE
        }
    }

    /**
     * Icons update first, then the panel background is cleared for every state except VIDEO_CUED.
     * ENDED also runs the auto-next and repeat logic, and the external listener is called last.
     */
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        updatePlayPauseIcon(state)
        when (state) {
            PlayerConstants.PlayerState.PAUSED -> {
                panel.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            }
            PlayerConstants.PlayerState.PLAYING -> {
                panel.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            }
            PlayerConstants.PlayerState.ENDED -> {
                panel.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                onVideoEnded()
            }
            PlayerConstants.PlayerState.BUFFERING -> {
                panel.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                onBuffering()
            }
            PlayerConstants.PlayerState.UNKNOWN -> {
                panel.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            }
            PlayerConstants.PlayerState.UNSTARTED -> {
                panel.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            }
            PlayerConstants.PlayerState.VIDEO_CUED -> {
            }
            else -> {
                panel.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            }
        }
        stateListener?.invoke(state)
    }

    /**
     * After an error, the icons show play, as for UNKNOWN, and the lock overlay is removed.
     */
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        super.onError(youTubePlayer, error)
        panel.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        updatePlayPauseIcon(PlayerConstants.PlayerState.UNKNOWN)
        resetAfterError()
    }

    private fun resetAfterError() {
        hideLockGroup()
    }

    /**
     * Leaving fullscreen sets the height to -2 and the width to -1; entering sets both to -1. A
     * null layoutParams is passed back unchanged.
     */
    override fun onYouTubePlayerExitFullScreen() {
        val params = playerUi.layoutParams
        params?.height = -2
        params?.width = -1
        playerUi.layoutParams = params
    }

    override fun onYouTubePlayerEnterFullScreen() {
        val params = playerUi.layoutParams
        params?.height = -1
        params?.width = -1
        playerUi.layoutParams = params
    }

    /**
     * These callbacks are overridden with empty bodies and do nothing; the duration reaches the
     * preview bar through setDuration.
     */
    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
    }

    override fun onApiChange(youTubePlayer: YouTubePlayer) {
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, progress: Float) {
    }

    /**
     * Updates the thumb and the label. The change listener also formats the label for the same
     * value.
     */
    fun setPreviewProgress(progress: Int) {
        previewSeekBar.progress = progress
        previewCurrentTime.text = TimeFormatter.formatDuration(progress * 1000L)
    }

    /**
     * Views that are already GONE are skipped. Otherwise the view and the center label both fade
     * over 300 ms, then end GONE with alpha reset to 1 by their end actions.
     */
    private fun fadeOut(view: View) {
        if (view.visibility == View.GONE) return
        view.animate().alpha(0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(300)
            .withEndAction { hideView(view) }
            .start()
        centerValueText.animate().alpha(0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(300)
            .withEndAction { hideCenterText() }
            .start()
    }

    private fun hideCenterTime() {
        if (centerTimeGroup.visibility != View.VISIBLE) return
        centerTimeGroup.visibility = View.GONE
    }

    /**
     * Every event goes to the detector first, so taps and double taps are seen alongside drags.
     * The method always returns false.
     */
    private fun onPlayerTouch(view: View, event: MotionEvent): Boolean {
        gestureDetector!!.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                cancelAutoHide()
                // A touch starts from the tracker's current second, truncated; the seek gesture
                // then builds on this value.
                seekStartPosition = playbackState.currentSecond.toInt()
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                seeking = false
                scheduleAutoHide()
                fadeOut(brightnessBar)
                fadeOut(volumeBar)
                hideCenterTime()
                // The gesture is read here, before touchGestureHandler receives this event further
                // down. A seek gesture commits its position with a single seek on release.
                val gesture = touchGestureHandler.getGesture()
                if (gesture == GestureHandler.Gesture.SEEK) {
                    seekPlayerTo(seekStartPosition.toFloat())
                } else if (gesture == GestureHandler.Gesture.ZOOM || gesture == GestureHandler.Gesture.SPEED) {
                    centerValueText.visibility = View.GONE
                    if (gesture == GestureHandler.Gesture.SPEED) {
                        seekBar.seekBar.progress
                    }
                }
                // Cleared so the next touch starts fresh from ACTION_DOWN.
                seekStartPosition = 0
            }
        }
        // Gesture updates run only on ACTION_MOVE events that touchGestureHandler accepts, and a
        // direction of NONE stops here.
        if (touchGestureHandler.onTouchEvent(event) && event.action == MotionEvent.ACTION_MOVE) {
            if (touchGestureHandler.getDirection() == GestureHandler.Direction.NONE) {
                return false
            }
            val gesture = touchGestureHandler.getGesture()
            when (gesture) {
                GestureHandler.Gesture.SEEK -> {
                    seeking = true
                    // Each accepted move steps one second, up adds and down subtracts, clamped to
                    // the duration. From 30 s, three upward moves give 33, and the full seek bar
                    // shows it before release.
                    var progress = seekStartPosition
                    if (touchGestureHandler.getDirection() == GestureHandler.Direction.UP) {
                        progress += 1
                    } else if (touchGestureHandler.getDirection() == GestureHandler.Direction.DOWN) {
                        progress -= 1
                    }
                    seekStartPosition = clampSeconds(progress.toFloat()).toInt()
                    seekBar.seekBar.progress = seekStartPosition
                }
                GestureHandler.Gesture.BRIGHT -> {
                    // screenBrightness is -1 when no override is set; steps then start from the
                    // system brightness. Steps are 0.1 within 0..1, and the value is saved.
                    if (uiEvents?.fullscreenStateSubject?.value == true) {
                        // The cast throws if the context is not an Activity.
                        val activity = context as Activity
                        val params = activity.window.attributes
                        params.screenBrightness = ScreenUtils.windowBrightness(activity)
                        if (touchGestureHandler.getDirection() == GestureHandler.Direction.UP) {
                            params.screenBrightness += 0.1f
                        } else if (touchGestureHandler.getDirection() == GestureHandler.Direction.DOWN) {
                            params.screenBrightness -= 0.1f
                        }
                        if (params.screenBrightness < 0.0f) {
                            params.screenBrightness = 0.0f
                        } else if (params.screenBrightness > 1.0f) {
                            params.screenBrightness = 1.0f
                        }
                        activity.window.attributes = params
                        Preferences.putFloat(Preferences.KEY_BRIGHTNESS, params.screenBrightness)
                        // Example: 0.95 plus 0.1 is clamped to 1.0 and saved, and the bar then
                        // shows level 10, or 100%.
                        showBrightness((params.screenBrightness * 10).toInt())
                    } else if (touchGestureHandler.getDirection() != GestureHandler.Direction.UP) {
                        uiEvents?.swipeDownSubject?.onNext(Unit)
                    }
                }
                GestureHandler.Gesture.VOLUME -> {
                    // Only in fullscreen. Each move raises or lowers the music stream by one step,
                    // and the bar and mute icon are refreshed from the resulting level. Only
                    // SecurityException is caught.
                    if (uiEvents?.fullscreenStateSubject?.value == true) {
                        try {
                            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                            if (touchGestureHandler.getDirection() == GestureHandler.Direction.UP) {
                                audioManager.adjustStreamVolume(
                                    AudioManager.STREAM_MUSIC,
                                    AudioManager.ADJUST_RAISE,
                                    0
                                )
                            } else if (touchGestureHandler.getDirection() == GestureHandler.Direction.DOWN) {
                                audioManager.adjustStreamVolume(
                                    AudioManager.STREAM_MUSIC,
                                    AudioManager.ADJUST_LOWER,
                                    0
                                )
                            }
                            showVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
                            updateMuteIcon()
                        } catch (ignored: SecurityException) {
                        }
                    } else if (touchGestureHandler.getDirection() != GestureHandler.Direction.UP) {
                        uiEvents?.swipeDownSubject?.onNext(Unit)
                    }
                }
                else -> {}
            }
        }
        return false
    }

    fun setHistoryListener(listener: HistoryListener?) {
        historyListener = listener
    }

    /**
     * Builds a history entry from the item, using an empty title if the item has none, stamped
     * with the current time in milliseconds.
     */
    private fun recordHistory(item: TrendItem) {
        val info = VodInfo.factory.create(item.videoId, item.title ?: "")
        info.ownerTitle = item.channelTitle
        info.thumbUrl = item.thumbUrl
        info.lastPlayTime = System.currentTimeMillis()
        historyListener?.onHistoryAdded(info)
    }

    /**
     * Returns false without loading anything when the Playlist has no item at that index.
     */
    fun loadVideoAt(index: Int): Boolean {
        val item = playlist.getItemAt(index) ?: return false
        loadItem(item, 0)
        return true
    }

    private fun playItem(item: TrendItem) {
        loadItem(item, 0)
    }

    /**
     * An id not found in the Playlist is ignored silently.
     */
    fun loadVideoById(startId: String, startSeconds: Int) {
        Logger.debug("loadVideoWithVideoId startId = $startId")
        val item = playlist.findById(startId) ?: return
        loadItem(item, startSeconds)
    }

    /**
     * Replaces the whole Playlist, without a shuffle list, before loading the start item.
     */
    fun loadVideoWithPlaylist(startItem: TrendItem, startSeconds: Int, playlist: ArrayList<TrendItem>) {
        Logger.debug("loadVideoWithPlayList title = ${startItem.title}, playlist count = ${playlist.size}")
        this.playlist = Playlist(startItem, playlist, null)
        loadItem(startItem, startSeconds)
    }

    /**
     * Every video change passes through here. The Playlist cursor is moved before loadVideo, so
     * getCurrentItem and toggleFavorite see the new item as soon as loading starts, and the host's
     * item event comes last.
     */
    private fun loadItem(item: TrendItem, startSeconds: Int) {
        setTitle(item)
        recordHistory(item)
        playlist.setCurrent(item)
        player.loadVideo(item.videoId, startSeconds.toFloat())
        uiEvents?.itemChangedSubject?.onNext(item)
    }

    fun getCurrentItem(): TrendItem = playlist.getCurrent()

    fun getRepeatMode(): LoopType = repeatMode

    /**
     * Hides the lock overlay without emitting lockSubject.
     */
    fun hideLockGroup() {
        lockGroup.visibility = View.GONE
    }

    /**
     * The listener is called after this class's own handling of each state change; null removes
     * it.
     */
    fun setStateListener(listener: ((PlayerConstants.PlayerState) -> Unit)?) {
        stateListener = listener
    }
}
