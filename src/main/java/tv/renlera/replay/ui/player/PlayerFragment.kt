/*
 * Receives its play request through the arguments that of builds. onViewCreated reads the item,
 * the list and the shuffle list, sets up the controls and gestures, and calls open, which makes an
 * FxPlayer with its own PlayerStateStore. bindStore ties the shared control views and the store's
 * request and state subjects to the screen, and releasePlayer undoes all of that before each new
 * player. prepare may first fetch remote subtitles; setupRenderView then prepares the player and
 * adds a view for the decoder it settled on, and the player reports back through the
 * PlayerCallback methods at the end. EventBus events carry the hand-back from the audio and popup
 * services, casting and the sleep timer.
 */
package tv.renlera.replay.ui.player

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.RectF
import android.media.AudioManager
import android.os.Bundle
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.AspectRatioDialogBinding
import app.databinding.AudioTrackDialogBinding
import app.databinding.AudioTrackPanelBinding
import app.databinding.BottomSheetBinding
import app.databinding.ControllerResetBinding
import app.databinding.EncoderBinding
import app.databinding.InvalidCodecBinding
import app.databinding.ItemPlayerOptionSettingBinding
import app.databinding.PlayLateBinding
import app.databinding.PlaybackControlBinding
import app.databinding.PlayerControlBinding
import app.databinding.PlayerMainBinding
import app.databinding.PlayerOptionListBinding
import app.databinding.PlaylistBinding
import app.databinding.PlayerOverlayBinding
import app.databinding.SimpleSeekBarBinding
import app.databinding.SubsSelectBinding
import app.databinding.SubsTrackBinding
import app.databinding.SubsTrackBinding2
import app.databinding.SyncSettingBinding
import app.fileutil.ScreenUtils
import app.fileutil.TimeFormatter
import app.fileutil.FileUtils
import app.fileutil.dpToPx
import app.gesture.FxPlayItem
import app.gesture.GestureHandler
import app.gesture.GestureHandler.Gesture
import app.gesture.LoopType
import app.gesture.PlayerStateStore
import app.gesture.PlayerUiBinding
import app.gesture.Progress
import app.gesture.RangeProgress
import app.gesture.RepeatProgress
import app.main.MainActivityViewModel
import app.main.PlayRequestItem
import app.main.SleepTimerOption
import app.main.timePeriod
import app.media.db.FileRepository
import app.player.FxPlayer
import app.player.FxPlayer.FitMode
import app.player.callbacks.OptionListAdapter
import app.player.callbacks.PlayListAdapter
import app.player.callbacks.PlayListAdapter2
import app.player.callbacks.PlaybackSpeedAdapter
import app.player.callbacks.PlayerOptionAdapter
import app.player.callbacks.SelectListAdapter
import app.player.callbacks.SubtitleOptionAdapter
import app.player.callbacks.VideoClickHandler
import app.settings.labels.AudioFocusHelper
import app.settings.labels.MediaList
import app.settings.labels.PlaybackState.PlaybackStatus
import app.settings.labels.Preferences
import app.settings.labels.SettingsHelper
import app.settings.labels.SubtitleManager
import event.ActionEvent
import event.CallStopEvent
import event.PlayRequestEvent
import event.TimerEvent
import event.TransferEvent
import event.TransferResult
import extensions.addSubscription
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pip.PipInfo
import playback.DecoderType
import playback.PlaybackManager
import playback.PlayerCallback
import playerui.PlayerMenus
import playerui.PlayerStatus
import render.CaptureRenderView
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import timer.CountdownTimer
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.PlayerOptionMenu
import tv.renlera.fplayer.model.SettingConst
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.fplayer.service.AudioPlayerService
import tv.renlera.fplayer.service.LocalWebService
import tv.renlera.fplayer.service.PopupPlayerService
import tv.renlera.fplayer.view.DoubleTapSeekView
import tv.renlera.fplayer.view.EditableSubtitleView
import tv.renlera.fplayer.view.component.ControllerBottomLayout
import tv.renlera.medialibrary.FFSurfaceView
import tv.renlera.replay.ReplayApplication
import tv.renlera.replay.ui.player.encoder.RangedProgressBar
import ui.option.BrightnessOptionFragment
import ui.option.VolumeOptionFragment
import java.io.File
import kotlin.math.roundToInt
import tv.renlera.replay.MainActivity

/**
 * The in-app player screen. It plays a request's video and its list on an FxPlayer, in a render
 * view built for the decoder the player picks, as the popup player does, and builds the view
 * again when the player falls back to another decoder. One PlayerStateStore per player feeds the
 * controls, and the screen takes their requests. A tap shows the controls; drags on the video
 * change brightness, volume, position, zoom and speed, and a double tap in a side third seeks.
 * Playback moves to the popup or to background audio and comes back; the sleep timer ends it.
 * The menus of the controls open their panels over the video, each acting on the player; the
 * subtitles show in an editable view over the video, and the repeat panel sets the A-B range the
 * player loops over.
 */
class PlayerFragment : Fragment(), PlayerCallback {

    private lateinit var binding: PlayerMainBinding
    private lateinit var top: PlayerControlBinding
    private lateinit var center: PlaybackControlBinding
    /**
     * The bottom controls are built in code rather than inflated from a binding, and they also
     * count as one of the store-bound views.
     */
    private lateinit var bottom: ControllerBottomLayout
    private lateinit var lock: SimpleSeekBarBinding
    private lateinit var overlay: PlayerOverlayBinding
    private lateinit var reset: ControllerResetBinding
    private lateinit var rewindTap: DoubleTapSeekView
    private lateinit var forwardTap: DoubleTapSeekView
    private lateinit var playlistAdapter: PlayListAdapter2
    private lateinit var quickMenus: PlayerOptionAdapter
    private lateinit var subtitleView: EditableSubtitleView
    private lateinit var taps: GestureDetectorCompat
    private lateinit var back: OnBackPressedCallback
    private val viewModel: MainActivityViewModel by activityViewModels()
    /**
     * Sorts each drag into a gesture and says when a move has gone one step further; onVideoTouch
     * reads both.
     */
    private val gestures = GestureHandler()

    private lateinit var item: FxPlayItem
    private lateinit var playlist: ArrayList<VideoMetadata>
    /**
     * Non-null while shuffle is on. It goes to MediaList and to the services, so they keep the
     * same order.
     */
    private var shuffleList: ArrayList<VideoMetadata>? = null
    /**
     * open replaces the player and the store together and releasePlayer clears them together;
     * store.player is this same FxPlayer.
     */
    private var player: FxPlayer? = null
    private var store: PlayerStateStore? = null
    /**
     * Holds the current store's subscriptions, cleared when its player goes so the old subjects
     * stop driving the screen.
     */
    private val storeSubscriptions = CompositeSubscription()
    /**
     * The view for the current decoder; null in audio mode, or when the decoder has no view.
     */
    private var renderView: View? = null
    /**
     * The invalid-codec overlay. onError adds it at most once, and the next render setup removes
     * it.
     */
    private var codecNotice: View? = null
    private var focus: AudioFocusHelper? = null
    /**
     * Created on the first timer event that has an end time; when it finishes, it closes the
     * screen.
     */
    private var countdownTimer: CountdownTimer? = null
    /**
     * The pending subtitle download. It is unsubscribed before each new prepare and on release, so
     * a late result cannot start an old video.
     */
    private var subtitleFetch: Subscription? = null

    /** What the next prepare forces: the request's decoder and audio track on the first, none after. */
    private var decoderType: DecoderType? = null
    private var audioTrack = -1
    /** Where the next prepare starts, in microseconds. */
    private var startUs = 0L
    /**
     * The repeat mode of the list; the repeat button cycles it and onComplete reads it.
     */
    private var loopType = LoopType.NONE
    /**
     * The second a seek drag aims at: set to the position on touch down, moved by each step, and
     * sought once on release.
     */
    private var seekTargetSec = 0
    /**
     * True while the player is shrunk to its bottom bar; touches on the video then only unfold it.
     */
    private var folded = false
    /**
     * True while the audio service plays in this screen's place: the render view is gone, and a
     * finished video is not restarted here.
     */
    private var audioMode = false
    /**
     * Carries across onStop and onStart the fact that the screen was left in audio mode.
     */
    private var leftInAudioMode = false
    /** The option panel open over the video, if any. */
    private var panelView: View? = null
    /**
     * Width and height as the player last reported them; 0 and 0 until then, which makes applyFit
     * do nothing.
     */
    private var videoSize = 0 to 0
    /**
     * Kept in milliseconds across prepares; the player takes microseconds, hence the times 1000
     * wherever it is passed.
     */
    private var audioDelayMs = 0L
    /**
     * The index of the chosen subtitle track, reset to 0 whenever subtitles are set up again.
     */
    private var subtitleTrack = 0
    /** Set while a subtitle file picked in its panel is on its way through the view model. */
    private var subtitleAsked = false
    /**
     * Posted after the controls show when auto-hide is on, and removed before each change, so only
     * the latest show starts the countdown.
     */
    private val hideControls = Runnable { store?.controlsVisible?.onNext(false) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_player, container, false)
        val controls = binding.fragmentControlView
        top = DataBindingUtil.inflate(inflater, R.layout.layout_controller_top, controls, true)
        center = DataBindingUtil.inflate(inflater, R.layout.layout_controller_center, controls, true)
        // The lock bar sits above the bottom controls, in one vertical column pinned to the bottom
        // of the controls frame.
        val lower = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        lock = DataBindingUtil.inflate(inflater, R.layout.layout_lock, lower, true)
        bottom = ControllerBottomLayout(inflater.context, null).also { lower.addView(it) }
        controls.addView(lower, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM))
        // Added hidden; showTransform shows it once the speed or the zoom differs from the
        // default.
        reset = DataBindingUtil.inflate(inflater, R.layout.layout_controller_reset, controls, false)
        controls.addView(reset.root, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        reset.root.isVisible = false

        // Later children draw on top: the gesture info first, then the subtitles, then the two
        // double-tap seek views.
        overlay = DataBindingUtil.inflate(inflater, R.layout.layout_gesture_consume, binding.fragmentOverlayView, true)
        subtitleView = EditableSubtitleView(inflater.context, null)
        binding.fragmentOverlayView.addView(subtitleView, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM))
        rewindTap = seekTapView(DoubleTapSeekView.SeekDirection.RW, Gravity.START)
        forwardTap = seekTapView(DoubleTapSeekView.SeekDirection.FF, Gravity.END)
        return binding.root
    }

    /**
     * A double-tap seek view, invisible until it animates, centred vertically on one side of the
     * overlay.
     */
    private fun seekTapView(direction: DoubleTapSeekView.SeekDirection, side: Int) = DoubleTapSeekView(requireContext(), null).apply {
        setType(direction)
        visibility = View.INVISIBLE
        binding.fragmentOverlayView.addView(this, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, side or Gravity.CENTER_VERTICAL))
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        item = args.getSerializable("item") as FxPlayItem
        playlist = args.getSerializable("playlist") as ArrayList<VideoMetadata>
        shuffleList = args.getSerializable("shuffle") as ArrayList<VideoMetadata>?
        decoderType = item.decoderType
        audioTrack = item.audiotrackIndex
        viewModel.initPlayAds()
        val window = requireActivity().window
        // A value of -1, meaning nothing saved, leaves the window at the system brightness.
        window.attributes = window.attributes.apply { screenBrightness = Preferences.getFloat(Preferences.KEY_BRIGHTNESS, -1f) }

        setupControls()
        setupGestures()
        // Any layout change of the video frame, such as a rotation, sizes the video again.
        binding.playerLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> applyFit() }
        // Tapping a row plays that video from its saved position, on the same player.
        playlistAdapter = PlayListAdapter2(viewModel, true, VideoClickHandler { video, _ -> playOther(video, false) }, (requireActivity() as MainActivity).nativeAdClickHandler)
        binding.fragmentRecyclerView.adapter = playlistAdapter
        showPlaylist()
        quickMenus = PlayerOptionAdapter(false, false, PlayerMenus().mainMenus) { openPanel(it) }
        binding.quickMenuRecyclerView.adapter = quickMenus
        subtitleView.setVisible(true)
        // Entering subtitle edit mode hides the controls, so they do not cover the subtitles.
        subtitleView.setModeChangeListener { editing -> if (editing) store?.controlsVisible?.onNext(false) }
        // LiveData replays its last value to a new observer, and others can set it too, so only a
        // path this screen asked for is loaded. The flag is cleared on every emission.
        viewModel.getSubtitle().observe(viewLifecycleOwner) { path ->
            if (subtitleAsked) loadSubtitle(path)
            subtitleAsked = false
        }
        // Registered here and unregistered in onDestroyView, the same span as the view.
        EventBus.getDefault().register(this)
        back = object : OnBackPressedCallback(true) {
            // Back ends subtitle editing first, then closes an open panel, and closes the screen
            // only when neither applies.
            override fun handleOnBackPressed() = when {
                subtitleView.editMode -> subtitleView.setEditMode(false)
                !closePanel() -> close()
                else -> {}
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, back)

        val video = item.videoMetadata
        // Saved progress is in seconds and the player takes microseconds: 95 s becomes 95,000,000
        // µs.
        open(video, if (item.playBeginning) 0L else video._playedTimeSec * 1_000_000L)
        // Preparing comes first even when starting in audio mode, so that startAudio has a player
        // and a start position to hand over.
        if (args.getBoolean("audio")) startAudio()
    }

    private fun setupControls() {
        center.centerFrame.setOnClickListener { togglePlay() }
        binding.bottomPlayerPlayButton.setOnClickListener { togglePlay() }
        binding.bottomPlayerControlButton.setOnClickListener { playNext() }
        binding.bottomTitleTextView.setOnClickListener { fold(false) }
        // Flips the lock; the store's locked subscription then updates the icon and the controls.
        lock.ivLock.setOnClickListener { store?.let { it.locked.onNext(!it.locked.value) } }
        reset.resetButton.setOnClickListener { store?.resetTransform() }
        binding.ivQcShuffle.setOnClickListener { toggleShuffle() }
        binding.ivQcRepeat.setOnClickListener { nextLoopType() }
    }

    /** A new player for the video, with its own state store for the controls. */
    private fun open(video: VideoMetadata, positionUs: Long) {
        // The old player, its subscriptions and its view bindings go first, so two players never
        // drive the same views.
        releasePlayer()
        val p = FxPlayer(video, MediaList(video, playlist, shuffleList))
        val s = PlayerStateStore(p)
        player = p
        store = s
        viewModel.setCurrentPlayer(p)
        // A speed of 0 or less in the item means none was set, and playback runs at 1x.
        s.speed.onNext(if (item.speed > 0) item.speed else 1f)
        s.renderMode.onNext(item.renderMode)
        s.screenFitType.onNext(p.viewSettings.fitMode)
        s.isAudioMode.onNext(audioMode)
        // The double-tap views show the player's seek step.
        listOf(rewindTap, forwardTap).forEach { it.setInterval(p.viewSettings.seekInterval) }
        bindStore(s)
        // Set before prepare, because setupRenderView reads it there.
        startUs = positionUs
        prepare(video)
        showVideo(video)
    }

    /**
     * Every view that binds to a store: the fixed controls, plus six views looked up inside the
     * bottom layout, each of which must implement PlayerUiBinding for the cast to hold.
     */
    private fun uiViews(): List<PlayerUiBinding> = listOf(
        top.foldButton, top.castButton, top.popupButton, top.audioModeButton, top.decoderButton, top.optionButton,
        center.seekRewindButton, center.seekForwardButton, lock.sbSeekSimple, lock.tvCurrentSimple, lock.tvTotalSimple, bottom
    ) + listOf(R.id.ivPrevBackButton, R.id.ranged_progress_bar_overlay_full, R.id.tv_current, R.id.tv_total, R.id.tv_cast_current, R.id.tv_cast_total)
        .map { bottom.findViewById<View>(it) as PlayerUiBinding }

    private fun bindStore(s: PlayerStateStore) {
        uiViews().forEach { it.bind(s) }
        s.updateBottomQuickMenu.onNext(Unit)
        // Store requests go to the screen's own methods, and every subscription joins
        // storeSubscriptions, so releasePlayer ends them all.
        listOf(
            s.hideRequests.subscribe { fold(true) },
            s.resizeRequests.subscribe { toPopup() },
            s.forwardRequests.subscribe { seekBy(s.player.viewSettings.seekInterval) },
            s.backRequests.subscribe { seekBy(-s.player.viewSettings.seekInterval) },
            s.seekRequests.subscribe { seekTo(it) },
            s.nextRequests.subscribe { playNext() },
            s.prevRequests.subscribe { playPrevious() },
            s.optionMenuRequests.subscribe { openPanel(it) },
            s.controlsVisible.subscribe { showControls(it) },
            s.locked.subscribe {
                lock.ivLock.isActivated = it
                // Applies visibility again, so locking hides everything but the lock button at
                // once.
                showControls(s.controlsVisible.value)
            },
            s.speed.subscribe {
                s.player.setPlaybackSpeed(it)
                // Both speed and zoom decide whether the reset button shows.
                showTransform(s)
            },
            s.muted.subscribe { muted ->
                s.player.setMuted(muted)
                // updateMute returns the row to redraw, or a negative value when no row shows
                // mute.
                quickMenus.updateMute(muted).takeIf { it >= 0 }?.let { quickMenus.notifyItemChanged(it) }
            },
            s.renderMode.subscribe { s.player.setRenderMode(it) },
            s.screenFitType.subscribe { applyFit() },
            s.repeatProgress.subscribe {
                // The store keeps seconds and the player takes microseconds: 10 to 25 s becomes
                // 10,000,000 to 25,000,000 µs. The repeat UI is on only when the end is after the
                // start, so -1 to -1 turns it off.
                s.player.setRepeatRange(it.start * 1_000_000L, it.end * 1_000_000L)
                s.repeatModeUi.onNext(it.end > it.start)
            },
            s.translate.subscribe {
                // The scale is the zoomed bounds' width over the view's width; empty bounds or an
                // unmeasured view leave it at 1. For example, bounds 1800 px wide over a 1200 px
                // view scale by 1.5.
                renderView?.let { v ->
                    val scale = if (it.bounds.isEmpty || v.width == 0) 1f else it.bounds.width() / v.width
                    v.scaleX = scale
                    v.scaleY = scale
                }
                showTransform(s)
            }
        ).forEach { it.addSubscription(storeSubscriptions) }
    }

    private fun releasePlayer() {
        subtitleFetch?.unsubscribe()
        storeSubscriptions.clear()
        // Unbinds only when a store exists, so the first open does not unbind views that were
        // never bound.
        if (store != null) uiViews().forEach { it.unbind() }
        player?.release()
        player = null
        store = null
        // Audio focus belongs to the outgoing player; onStatusChanged asks for it again on the
        // next PLAY.
        focus?.abandonFocus(requireContext())
        focus = null
    }

    /**
     * Plays the video. A remote one, with its server's config, first has the subtitles of its name
     * fetched into the cache, as the popup player does; it plays when the fetch ends, with them or
     * without. A fetch for a video that is no longer asked for is dropped.
     */
    private fun prepare(video: VideoMetadata) {
        subtitleFetch?.unsubscribe()
        val config = item.networkConfig
        val manager = config?._type?.let { ReplayApplication.getInstance().getNetworkManager(it) }
        // Local videos, videos whose config has no network manager, and videos whose subtitles are
        // already fetched play straight away.
        if (video._fromLocal || manager == null || !video.networkSubPathList.isNullOrEmpty()) return setupRenderView(video, true)
        // Storing a non-empty result on the video means a later prepare of the same video skips
        // the fetch.
        subtitleFetch = manager.downloadSubtitles(config, video._displayFileName, video._dirPath).subscribe({
            video.networkSubPathList = it
            setupRenderView(video, true)
        }, { setupRenderView(video, true) })
    }

    /**
     * The view for the player's decoder, as the popup builds it: a surface for the hardware
     * decoders, the FFmpeg view for software.
     */
    private fun setupRenderView(video: VideoMetadata, play: Boolean) {
        // No player means the screen was released while a fetch or a post was pending.
        val p = player ?: return
        val context = requireContext()
        // Removes the old view and the codec notice first, so a decoder switch shows only the new
        // view.
        binding.playerLayout.removeAllViews()
        codecNotice?.let { binding.fragmentOverlayView.removeView(it) }
        codecNotice = null
        val s = store!!
        // The view is built after prepare, from the decoder type the player settled on, which can
        // differ from the one forced.
        p.prepare(video, this, play, startUs, s.speed.value, audioTrack, decoderType)
        decoderType = null
        audioTrack = -1
        // a new prepare starts a new playback state: the screen's mute, sync and range go on in it
        p.setMuted(s.muted.value)
        p.setAudioDelay(audioDelayMs * 1000L)
        s.repeatProgress.value.let { p.setRepeatRange(it.start * 1_000_000L, it.end * 1_000_000L) }
        p.initSubtitles(video.customSubPath, video.networkSubPathList, video.defaultSubPath, false, subtitleView)
        // Subtitles were just set up again, so the chosen track goes back to the first one.
        subtitleTrack = 0
        // Hardware and Exo decoding draw on a SurfaceView, or on the capture view when the OpenGL
        // setting is on. Software decoding needs the FFmpeg view, and any other type gets no view.
        renderView = when (p.decoderType) {
            DecoderType.HWP, DecoderType.EXO ->
                if (SettingsHelper.getInstance().getBooleanSetting(SettingConst.SettingKey.DEV_ENABLE_OPENGL_RENDER_BOOLEAN)) {
                    // A render error in this view leads to onRenderError, which switches decoder.
                    CaptureRenderView(context) { onRenderError() }.apply { addSurfaceCallback(p.surfaceCallback) }
                } else {
                    SurfaceView(context).apply { holder.addCallback(p.surfaceCallback) }
                }
            DecoderType.SW -> FFSurfaceView(context).apply { addCallback(p.surfaceCallback) }
            else -> null
        }
        renderView?.let { binding.playerLayout.addView(it, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, Gravity.CENTER)) }
        // Sizes the new view at once when the video size is already known.
        applyFit()
    }

    /**
     * Sizes the video's view in its frame by the fit mode: fit keeps the whole picture, fill takes
     * the frame's width, stretch takes the frame, crop covers it, and a ratio fits that shape.
     */
    private fun applyFit() {
        val v = renderView ?: return
        val mode = store?.screenFitType?.value ?: return
        val (w, h) = videoSize
        val bw = binding.playerLayout.width
        val bh = binding.playerLayout.height
        // Nothing can be sized until both the video and the frame have a size.
        if (w <= 0 || h <= 0 || bw <= 0 || bh <= 0) return
        // The ratio modes force their own shape; every other mode uses the video's ratio.
        val ratio = when (mode) {
            FitMode.R21_9 -> 21f / 9
            FitMode.R16_9 -> 16f / 9
            FitMode.R4_3 -> 4f / 3
            FitMode.R1_1 -> 1f
            else -> w.toFloat() / h
        }
        // Wide means the picture is relatively wider than the frame. A 1920x1080 video (1.78) in a
        // 1080x1920 frame (0.56) is wide: fit gives 1080x608 by width, and crop gives 3413x1920 by
        // height.
        val wide = ratio > bw.toFloat() / bh
        val byWidth = bw to (bw / ratio).roundToInt()
        val byHeight = (bh * ratio).roundToInt() to bh
        val (fw, fh) = when (mode) {
            FitMode.FORCE -> bw to bh
            FitMode.FULL -> byWidth
            FitMode.CROP -> if (wide) byHeight else byWidth
            else -> if (wide) byWidth else byHeight
        }
        // Skipping an unchanged size avoids a needless relayout each time the frame's layout
        // listener calls this method.
        if (v.layoutParams.width != fw || v.layoutParams.height != fh) v.updateLayoutParams { width = fw; height = fh }
    }

    /** The OpenGL view failed: ExoPlayer goes on without hardware decoding, another decoder falls back to FFmpeg. */
    private fun onRenderError() {
        val p = player ?: return
        if (p.decoderType == DecoderType.EXO) {
            // Hardware decoding is disallowed first, so that switchToExo comes back without it.
            p.setHwAllowed(false)
            p.switchToExo()
        } else {
            p.switchToFfmpeg()
        }
    }

    private fun showVideo(video: VideoMetadata) {
        binding.bottomTitleTextView.text = video._displayFileName
        playlistAdapter.setCurrentPath(video._fullPath)
        // The whole list redraws, so the row that was current loses its mark.
        playlistAdapter.notifyDataSetChanged()
        store?.videoMetadata?.onNext(video)
        store?.videoChanged?.onNext(video)
    }

    private fun showPlaylist() {
        playlistAdapter.submitVideos(playlist)
        binding.tvQuickVideoCount.text = resources.getQuantityString(R.plurals.player_video_count, playlist.size, playlist.size)
    }

    /** Plays another video of the list on the same player; the one playing keeps its position. */
    private fun playOther(video: VideoMetadata, fromStart: Boolean) {
        val p = player ?: return
        // Saves the outgoing video's position before its progress is cleared below.
        saveProgress()
        closePanel()
        // Clears the progress and the A-B range, both of which belonged to the old video.
        store?.progress?.onNext(Progress(0, 0))
        store?.repeatProgress?.onNext(RepeatProgress(-1, -1))
        p.pause()
        // The same FxPlayer and store are reused: the player is released here and prepared again
        // with the new video, and the subscriptions stay.
        p.release()
        // fromStart plays from 0; otherwise playback starts from the saved seconds, so 42 s
        // becomes 42,000,000 µs.
        startUs = if (fromStart) 0L else video._playedTimeSec * 1_000_000L
        prepare(video)
        showVideo(video)
    }

    /** The lists show the latest first, so the next video is the list's previous one. */
    private fun playNext() = playStep(player?.previousMetadata, R.string.error_msg_no_next_video)

    /**
     * The mirror of playNext: the previous video is the list's next one.
     */
    private fun playPrevious() = playStep(player?.nextMetadata, R.string.error_msg_no_prev_video)

    private fun playStep(video: VideoMetadata?, missing: Int) {
        if (video != null) playOther(video, true) else ReplayApplication.getInstance().showMessage(getString(missing))
    }

    private fun togglePlay() {
        val p = player ?: return
        when (p.state) {
            PlaybackStatus.PLAY -> p.pause()
            PlaybackStatus.PAUSE -> p.play()
            // A finished video starts over with a new prepare, except in audio mode, where the
            // service owns playback.
            PlaybackStatus.COMPLETE -> if (!audioMode) playOther(p.metadata, true)
            else -> {}
        }
    }

    /**
     * Relative to the last reported position; seekTo ignores a target at or past the end.
     */
    private fun seekBy(seconds: Int) = store?.let { seekTo(it.progress.value.position + seconds) }

    /** Seeks to the second, as the popup does: a finished video starts again, and a paused one shows the frame there. */
    private fun seekTo(second: Int) {
        val p = player ?: return
        val total = store!!.progress.value.total
        // Nothing happens before the core is ready or at or past the end, and negative targets
        // clamp to 0. With a total of 120, a target of 120 is dropped and -7 seeks to 0.
        if (!p.isCoreReady || second >= total) return
        val us = maxOf(second, 0) * 1_000_000L
        when (p.state) {
            PlaybackStatus.COMPLETE -> playOther(p.metadata, true)
            PlaybackStatus.PAUSE, PlaybackStatus.SEEKING_PAUSE -> p.seekWithDelay(us)
            else -> p.seekTo(us)
        }
    }

    private fun saveProgress() {
        val progress = store?.progress?.value ?: return
        // Saved only when the length is known; both values are whole seconds.
        if (progress.total > 0) FileRepository.getInstance().updateProgress(player!!.metadata, progress.position.toLong(), progress.total.toLong())
    }

    /** Where a menu of the controls, the quick menu or the option list opens its panel or does its work. */
    private fun openPanel(menu: PlayerOptionMenu) {
        val s = store ?: return
        val p = s.player
        when (menu) {
            // The playlist panel marks the current video, and a tap plays the chosen one from
            // where it was left.
            PlayerOptionMenu.PLAYLIST -> panel<PlaylistBinding>(R.layout.fragment_option_play_list).rvList.adapter =
                PlayListAdapter(VideoClickHandler { video, _ -> playOther(video, false) }).apply {
                    submitItems(playlist)
                    setCurrentPath(p.metadata._fullPath)
                }
            PlayerOptionMenu.QC_BACKGROUND_PLAY -> {
                closePanel()
                if (audioMode) EventBus.getDefault().post(CallStopEvent(true)) else startAudio()
            }
            PlayerOptionMenu.QC_MORE -> panel<PlayerOptionListBinding>(R.layout.layout_player_option).listView.adapter =
                PlayerOptionAdapter(s.muted.value, false, PlayerMenus().allMenus) {
                    closePanel()
                    openPanel(it)
                }
            PlayerOptionMenu.QC_PLAY_RATE, PlayerOptionMenu.PLAY_SPEED -> panel<PlayLateBinding>(R.layout.fragment_option_play_rate).apply {
                inputFilePathTextview.setText(R.string.qc_menu_play_rate)
                // Clear goes back to 1x.
                clearButton.setOnClickListener { setSpeed(s, 1.0) }
                rvList.adapter = PlaybackSpeedAdapter(true) { setSpeed(s, it) }.apply { setSelectedRate(s.speed.value.toDouble()) }
            }
            PlayerOptionMenu.AUDIO_TRACK -> {
                // the first row names the list
                val names = arrayListOf(PlayerOptionMenu.AUDIO_TRACK.value)
                (0 until p.audioTrackCount).forEach { names.add("${it + 1}. ${p.getAudioTrackName(it)}") }
                // Track i sits at row i + 1, so track 0 shows as row 1, "1. <name>". The current
                // track is marked the same way, and row 0 only closes the panel.
                panel<AudioTrackDialogBinding>(R.layout.fragment_option_audio_track).rvList.adapter = OptionListAdapter(names, p.audioTrack + 1) {
                    if (it > 0) p.selectAudioTrack(it - 1)
                    closePanel()
                }
            }
            PlayerOptionMenu.QC_SUBTITLE_TRACK, PlayerOptionMenu.SUBTITLE_TRACK, PlayerOptionMenu.QC_CAST_SUBTITLE_TRACK ->
                panel<SubsTrackBinding>(R.layout.fragment_option_subs_track).apply {
                    inputFilePathTextview.setText(R.string.qc_menu_subs_track)
                    subtitleLinks(btnSubsSetting, btnSubsFile, PlayerOptionMenu.SUBTITLE_SELECT)
                    // Remembers the picked index, so reopening the panel marks it.
                    rvList.adapter = SubtitleOptionAdapter(p.subtitleLanguages, subtitleTrack) {
                        subtitleTrack = it
                        p.setSubtitleTrack(it)
                        closePanel()
                    }
                }
            PlayerOptionMenu.QC_SUBTITLE_SELECT, PlayerOptionMenu.SUBTITLE_SELECT, PlayerOptionMenu.QC_CAST_SUBTITLE_FILE -> showSubtitleFiles(p)
            PlayerOptionMenu.SUBTITLE_SETTING, PlayerOptionMenu.QC_CAST_SUBTITLE_SETTING -> {
                closePanel()
                // Back or a touch on the video ends edit mode.
                subtitleView.setEditMode(true)
            }
            PlayerOptionMenu.QC_SYNC_AUDIO, PlayerOptionMenu.SYNC_AUDIO -> showSync(p, true)
            PlayerOptionMenu.QC_SYNC_SUBTITLE, PlayerOptionMenu.SYNC_SUBTITLE -> showSync(p, false)
            PlayerOptionMenu.SCREEN_RATIO -> {
                // The fit modes in their declared order; a row's index maps back to its mode.
                val modes = FitMode.values()
                panel<AspectRatioDialogBinding>(R.layout.fragment_option_screen_ratio).rvList.adapter =
                    SelectListAdapter(ArrayList(modes.map { PlayerStatus.fitLabel(requireContext(), it) }), modes.indexOf(s.screenFitType.value)) {
                        s.screenFitType.onNext(modes[it])
                        closePanel()
                    }
            }
            // Mute lives in the store, whose subscription sets the player and updates the
            // quick-menu row.
            PlayerOptionMenu.QC_MUTE, PlayerOptionMenu.QC_CAST_MUTE -> s.muted.onNext(!s.muted.value)
            PlayerOptionMenu.QC_CAPTURE -> p.captureView()
            // Shares only when the file has a content URI; otherwise nothing happens.
            PlayerOptionMenu.QC_SHARE -> FileUtils.queryVideoUri(p.metadata._fullPath, requireContext().contentResolver)?.let {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("video/*").putExtra(Intent.EXTRA_STREAM, it), null))
            }
            PlayerOptionMenu.OPTION_SETTING -> showSettings(s)
            PlayerOptionMenu.TIMER, PlayerOptionMenu.QC_CAST_TIMER -> showTimers()
            PlayerOptionMenu.QC_EQ, PlayerOptionMenu.AUDIO_EQ -> showEqualizer(p)
            PlayerOptionMenu.PLAY_REPEAT -> showRepeat(s)
            else -> {}
        }
    }

    /**
     * Shows a panel over the video (the repeat bar over the top of the screen) in place of the one
     * open; the controls hide under it, and its close button takes it away.
     */
    private fun <T : ViewDataBinding> panel(layout: Int, into: ViewGroup = binding.fragmentOverlayView): T {
        // Only one panel is open at a time; the current one goes first.
        closePanel()
        store?.controlsVisible?.onNext(false)
        return DataBindingUtil.inflate<T>(layoutInflater, layout, into, true).also {
            // An opaque theme background and a clickable root stop touches from reaching the video
            // beneath.
            val background = TypedValue().also { v -> requireContext().theme.resolveAttribute(android.R.attr.colorBackground, v, true) }
            it.root.setBackgroundColor(background.data)
            it.root.isClickable = true
            it.root.findViewById<View>(R.id.btnClose)?.setOnClickListener { closePanel() }
            // The target is made visible because the landscape container starts hidden; closePanel
            // hides it again.
            into.isVisible = true
            panelView = it.root
        }
    }

    /**
     * Returns whether a panel was open, which lets Back close a panel before it closes the screen.
     */
    private fun closePanel(): Boolean {
        val v = panelView ?: return false
        (v.parent as ViewGroup).removeView(v)
        // Hides the landscape container whichever container held the panel.
        binding.fragmentLandscapeView.isVisible = false
        panelView = null
        return true
    }

    private fun setSpeed(s: PlayerStateStore, rate: Double) {
        s.speed.onNext(rate.toFloat())
        closePanel()
    }

    /** The subtitle panels' buttons to the subtitle style and to the other subtitle panel. */
    private fun subtitleLinks(setting: TextView, other: TextView, otherMenu: PlayerOptionMenu) {
        setting.setText(R.string.qc_menu_subs_setting)
        setting.setOnClickListener { openPanel(PlayerOptionMenu.SUBTITLE_SETTING) }
        // The second button is labelled by where it leads: the file list or the track list.
        other.setText(if (otherMenu == PlayerOptionMenu.SUBTITLE_SELECT) R.string.qc_menu_subs_file else R.string.qc_menu_subs_track)
        other.setOnClickListener { openPanel(otherMenu) }
    }

    /** The SAMI files beside a local video, or those fetched for a remote one; the one picked loads on confirming. */
    private fun showSubtitleFiles(p: FxPlayer) {
        val video = p.metadata
        // Local files are the siblings in the video's folder that are SAMI files, sorted by path;
        // a missing folder gives an empty list.
        val files = if (video._fromLocal) {
            File(video._fullPath).parentFile?.listFiles()?.map { it.path }?.filter { SubtitleManager.isSami(it) }?.sorted().orEmpty()
        } else {
            video.networkSubPathList.orEmpty()
        }
        // -1 when the current subtitle is not among the files, so nothing is marked and OK loads
        // nothing until a row is picked.
        var picked = files.indexOf(p.subtitlePath)
        panel<SubsSelectBinding>(R.layout.fragment_player_subtitle_select).apply {
            inputFilePathTextview.setText(R.string.qc_menu_subs_select)
            subtitleLinks(btnSubsSetting, btnSubsTrack, PlayerOptionMenu.SUBTITLE_TRACK)
            // lateinit lets the click lambda refer to its own adapter.
            lateinit var list: SubtitleOptionAdapter
            list = SubtitleOptionAdapter(ArrayList(files.map { File(it).name }), picked) {
                picked = it
                list.setSelectedIndex(it)
            }
            rvList.adapter = list
            confirmButton.setText(R.string.ok)
            confirmButton.setOnClickListener {
                files.getOrNull(picked)?.let {
                    subtitleAsked = true
                    // The path goes through the view model and comes back to loadSubtitle through
                    // the observer set up in onViewCreated.
                    viewModel.postSubtitle(it)
                }
                closePanel()
            }
        }
    }

    /** The subtitle file picked in its panel, as the view model hands it back. */
    private fun loadSubtitle(path: String) {
        val p = player ?: return
        // Kept on the metadata, so that later prepares of this video use it as the custom
        // subtitle.
        p.metadata.customSubPath = path
        p.initSubtitles(path, null, null, false, subtitleView)
        subtitleTrack = 0
    }

    /** Moves the sound (audio delay) or the subtitles (their offset) against the picture by tenths of a second. */
    private fun showSync(p: FxPlayer, audio: Boolean) = panel<SyncSettingBinding>(R.layout.fragment_option_sync).apply {
        inputFilePathTextview.setText(if (audio) R.string.qc_menu_sync_audio else R.string.qc_menu_sync_subtitle)
        fun step(ms: Long) {
            if (audio) {
                audioDelayMs += ms
                // The delay adds up in milliseconds on the screen and goes to the player in
                // microseconds: three plus taps give 300 ms, or 300,000 µs.
                p.setAudioDelay(audioDelayMs * 1000L)
            } else {
                // The subtitle offset lives in the player, so each step reads it there and moves
                // it there.
                p.seekSubtitle(p.subtitleOffset + ms)
            }
            // Shown in seconds, so 300 ms reads as 0.3.
            tvSyncValue.text = getString(R.string.sync_seconds, (if (audio) audioDelayMs else p.subtitleOffset) / 1000f)
        }
        btnSyncMinus.setOnClickListener { step(-100) }
        btnSyncPlus.setOnClickListener { step(100) }
        // step(0) fills in the label with the current value without changing it.
        step(0)
    }

    /** The player's state row by row, as PlayerStatus words it; a row opens its panel or switches its state. */
    private fun showSettings(s: PlayerStateStore) {
        val rows = panel<BottomSheetBinding>(R.layout.fragment_option_setting).listLayout
        val status = PlayerStatus(requireActivity(), s)
        // A null switched value shows the menu image instead of the switch; true or false shows
        // the switch in that state.
        fun row(icon: Int, title: String, value: String, switched: Boolean?, action: () -> Unit) =
            ItemPlayerOptionSettingBinding.inflate(layoutInflater, rows, true).apply {
                this.icon.setImageResource(icon)
                this.title.text = getString(R.string.option_row, title, value)
                optionSwitch.isVisible = switched != null
                optionSwitch.isChecked = switched == true
                menuImage.isVisible = switched == null
                root.setOnClickListener { action() }
                optionSwitch.setOnClickListener { action() }
            }
        fun option(fragment: Fragment) {
            closePanel()
            // Brightness and volume open as child fragments in the overlay rather than as panels,
            // so closePanel does not remove them.
            childFragmentManager.beginTransaction().add(R.id.fragmentOverlayView, fragment).commit()
        }
        val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        row(R.drawable.ic_play_ico_light, getString(R.string.option_brightness), status.brightness, null) { option(BrightnessOptionFragment.newInstance(landscape)) }
        row(R.drawable.ic_re_volume_24, getString(R.string.option_volume), status.volume, null) { option(VolumeOptionFragment.newInstance(landscape)) }
        // Mutes the system music stream rather than the player's own mute.
        row(R.drawable.ic_re_mute_24, getString(R.string.qc_menu_mute), "", status.mute.isNotEmpty()) {
            val audio = requireContext().getSystemService(AudioManager::class.java)!!
            val mute = if (audio.isStreamMute(AudioManager.STREAM_MUSIC)) AudioManager.ADJUST_UNMUTE else AudioManager.ADJUST_MUTE
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, mute, 0)
            // Opening the panel again replaces it with rows that show the new state.
            showSettings(s)
        }
        row(R.drawable.ic_re_reflect_24, getString(R.string.option_mirror), "", status.mirrorMode.isNotEmpty()) {
            // Flips between normal and mirror; the store's renderMode subscription applies it to
            // the player.
            s.renderMode.onNext(if (s.renderMode.value == FFSurfaceView.RenderMode.NORMAL) FFSurfaceView.RenderMode.MIRROR else FFSurfaceView.RenderMode.NORMAL)
            showSettings(s)
        }
        listOf(
            Triple(R.drawable.ic_re_ratio_24, PlayerOptionMenu.SCREEN_RATIO, status.ratioLabel),
            Triple(R.drawable.ic_re_speed_24, PlayerOptionMenu.PLAY_SPEED, status.playbackRate),
            Triple(R.drawable.ic_re_play_repeat_24, PlayerOptionMenu.PLAY_REPEAT, status.repeatLabel),
            Triple(R.drawable.ic_re_backgroundplay_24, PlayerOptionMenu.QC_BACKGROUND_PLAY, status.audioModeLabel),
            Triple(R.drawable.ic_re_audiotrack_24, PlayerOptionMenu.AUDIO_TRACK, status.audioTrackLabel),
            Triple(R.drawable.ic_re_cc_24, PlayerOptionMenu.SUBTITLE_SELECT, status.subtitleLabel)
        ).forEach { (icon, menu, value) -> row(icon, menu.value, value, null) { openPanel(menu) } }
    }

    /** The sleep timer's choices: the view model's timers run them, and the screen takes their events. */
    private fun showTimers() {
        val options = SleepTimerOption.values()
        // Minute options are labelled by their period: 1,800,000 ms shows as 30.
        val labels = options.map {
            when (it) {
                SleepTimerOption.TIMER_NONE -> getString(R.string.timer_off)
                SleepTimerOption.TIMER_STOP_AFTER -> getString(R.string.timer_stop_after)
                else -> getString(R.string.timer_minutes, it.timePeriod / 60_000)
            }
        }
        panel<SubsTrackBinding2>(R.layout.fragment_option_timer).apply {
            inputFilePathTextview.setText(R.string.qc_menu_sleep_timer)
            // With no timer chosen, the off row is marked.
            rvList.adapter = SelectListAdapter(ArrayList(labels), options.indexOf(viewModel.getTimerType().value ?: SleepTimerOption.TIMER_NONE)) {
                val option = options[it]
                viewModel.applyTimer(option)
                // The choice is applied as both the timer type and the sleep timer, each through
                // the view model.
                viewModel.applySleepTimer(option)
                // no countdown: a running one stops
                if (option.timePeriod == 0L) onTimer(TimerEvent(0, 0))
                closePanel()
            }
        }
    }

    /** The ExoPlayer's equalizer: on and off, its presets and its first five bands. Other decoders have none to set. */
    private fun showEqualizer(p: FxPlayer) = panel<AudioTrackPanelBinding>(R.layout.fragment_option_equalizer).apply {
        val eq = p.equalizer
        inputFilePathTextview.setText(R.string.qc_menu_eq)
        // Without an equalizer the switch is disabled, and everything below the early return is
        // skipped.
        eqSwitch.isEnabled = eq != null
        eqSwitch.isChecked = eq?.enabled == true
        // groupBlock shows exactly while the equalizer is off.
        groupBlock.isVisible = !eqSwitch.isChecked
        typeCustom.isVisible = false
        eqSwitch.setOnCheckedChangeListener { _, on ->
            eq?.enabled = on
            groupBlock.isVisible = !on
        }
        // Nothing from here on runs without an equalizer.
        eq ?: return@apply
        val bands = listOf(seekbar1, seekbar2, seekbar3, seekbar4, seekbar5)
        val tops = listOf(tvSection1Top, tvSection2Top, tvSection3Top, tvSection4Top, tvSection5Top)
        // Levels are clamped to the slider's range, because the slider rejects a value outside it.
        fun showBands() = bands.forEachIndexed { band, slider ->
            if (band < eq.numberOfBands) slider.value = eq.getBandLevel(band.toShort()).toFloat().coerceIn(slider.valueFrom, slider.valueTo)
        }
        // the presets by their names on the device
        listOf(typeNormal to "Normal", typeClassic to "Classical", typeDance to "Dance", typeMetal to "Metal", typeHiphop to "Hip Hop",
            typeJazz to "Jazz", typePop to "Pop", typeRock to "Rock").forEach { (button, name) ->
            val preset = (0 until eq.numberOfPresets).firstOrNull { eq.getPresetName(it.toShort()).contains(name, true) }
            // A preset button shows only when a device preset's name contains its word, ignoring
            // case, so "Hip Hop" matches "hip hop".
            button.isVisible = preset != null
            button.text = preset?.let { eq.getPresetName(it.toShort()) }
            button.setOnClickListener {
                eq.usePreset(preset!!.toShort())
                showBands()
            }
        }
        bands.forEachIndexed { band, slider ->
            slider.isVisible = band < eq.numberOfBands
            // Bands the device lacks stay hidden, and a device with more than five bands shows
            // only the first five.
            if (band >= eq.numberOfBands) return@forEachIndexed
            slider.valueFrom = eq.bandLevelRange[0].toFloat()
            slider.valueTo = eq.bandLevelRange[1].toFloat()
            // The equalizer reports centre frequencies in millihertz, so dividing by 1000 gives
            // Hz: 60,000 becomes 60.
            tops[band].text = "${eq.getCenterFreq(band.toShort()) / 1000} Hz"
            // Only moves made by the user write to the equalizer, so values set by showBands are
            // not written back.
            slider.addOnChangeListener { _, value, fromUser -> if (fromUser) eq.setBandLevel(band.toShort(), value.toInt().toShort()) }
        }
        showBands()
    }

    /**
     * The A-B repeat bar over the top of the screen: its knobs set the range in seconds, which the
     * player loops over and the progress marks; closing it ends the repeat.
     */
    private fun showRepeat(s: PlayerStateStore) {
        val progress = s.progress.value
        // A length of 0 or 1 second leaves no room for a range.
        if (progress.total <= 1) return
        // Goes in the landscape container, over the top of the screen, instead of the overlay.
        val b = panel<EncoderBinding>(R.layout.fragment_player_repeat_landscape, binding.fragmentLandscapeView)
        val bar = b.rangedProgressBar
        bar.progressMax = progress.total.toLong()
        bar.rangeMin = 1
        // Restores an active range (an end after the start) into the knobs.
        s.repeatProgress.value.takeIf { it.end > it.start }?.let {
            bar.rangeEnd = it.end.toLong()
            bar.rangeStart = it.start.toLong()
        }
        bar.progress = progress.position.toLong()
        fun apply() {
            val start = bar.rangeStart.toInt()
            val end = bar.rangeEnd.toInt()
            s.repeatProgress.onNext(RepeatProgress(start, end))
            b.videoCutTextView.text = getString(R.string.repeat_range, TimeFormatter.formatDuration(start * 1000L), TimeFormatter.formatDuration(end * 1000L))
            // A position outside the range jumps to its start: with a range of 10 to 30, position
            // 45 seeks to 10. Position 30 counts as outside too, because the end is excluded.
            if (s.progress.value.position !in start until end) seekTo(start)
        }
        bar.setRangeTouchListener(object : RangedProgressBar.OnRangeTouchListener {
            override fun onRangeTouchStart(progressBarView: RangedProgressBar) {}
            override fun onRangeTouchEnd(progressBarView: RangedProgressBar) = apply()
        })
        b.encoderFragmentClose.setOnClickListener {
            // -1 to -1 turns the repeat off through the store's subscription.
            s.repeatProgress.onNext(RepeatProgress(-1, -1))
            closePanel()
        }
        // Applies the range once on opening, so the label shows and the range takes effect.
        apply()
    }

    private fun showControls(show: Boolean) {
        val locked = store?.locked?.value == true
        // While locked, every control stays hidden except the lock button, which follows show
        // alone.
        listOf(top.root, center.overlayLayout, center.leftLayout, bottom, lock.groupSeekbarSimple).forEach { it.isVisible = show && !locked }
        lock.ivLock.isVisible = show
        // Cancels the pending hide first, so each show restarts the 5 second count.
        binding.root.removeCallbacks(hideControls)
        if (show && SettingsHelper.getInstance().getBooleanSetting(SettingConst.SettingKey.AUTO_HIDE_CONTROLLER_BOOLEAN)) {
            binding.root.postDelayed(hideControls, 5000)
        }
    }

    private fun showTransform(s: PlayerStateStore) {
        reset.root.isVisible = s.isSpeedChanged() || !s.translate.value.bounds.isEmpty
    }

    /** Folded, the player shrinks to its bar at the bottom of the main screen, and Back is the library's again. */
    private fun fold(fold: Boolean) {
        folded = fold
        back.isEnabled = !fold
        listOf(binding.fragmentControlView, binding.fragmentOverlayView, binding.qcMore, binding.quickMenuRecyclerView, binding.fragmentRecyclerView)
            .forEach { it.isVisible = !fold }
        listOf(binding.bottomTitleTextView, binding.bottomPlayerPlayButton, binding.bottomPlayerControlButton).forEach { it.isVisible = fold }
        closePanel()
        // Folded, the video frame is 112 dp wide in the bar; unfolded, its width goes back to 0.
        binding.playerLayout.updateLayoutParams { width = if (fold) dpToPx(112f) else 0 }
        // Folded, the root wraps the bar; unfolded, it fills its parent.
        binding.root.updateLayoutParams { height = if (fold) WRAP_CONTENT else MATCH_PARENT }
    }

    private fun toggleShuffle() {
        val p = player ?: return
        // Turning shuffle on takes a shuffled copy of the list; turning it off drops the copy.
        shuffleList = if (shuffleList == null) ArrayList(playlist).apply { shuffle() } else null
        binding.ivQcShuffle.isActivated = shuffleList != null
        // Keeps the current decoder for the new player that open builds over the new order.
        decoderType = p.decoderType
        // Reopens at the current time, or at 0 when the player has no time yet.
        open(p.metadata, maxOf(p.currentTime, 0L))
    }

    /** Steps through no repeat, the one video (lit and selected) and the whole list (lit). */
    private fun nextLoopType() {
        // Cycles by ordinal and wraps around after the last value.
        loopType = LoopType.values()[(loopType.ordinal + 1) % LoopType.values().size]
        binding.ivQcRepeat.isActivated = loopType != LoopType.NONE
        binding.ivQcRepeat.isSelected = loopType == LoopType.ONCE
        viewModel.postViewMode(loopType)
        store?.loopType?.onNext(loopType)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupGestures() {
        taps = GestureDetectorCompat(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // A confirmed single tap, once the double-tap window has passed, toggles the
                // controls.
                store?.let { it.controlsVisible.onNext(!it.controlsVisible.value) }
                return true
            }

            /** The side thirds of the screen seek by the step, the middle one plays or pauses. */
            override fun onDoubleTap(e: MotionEvent): Boolean {
                val p = player ?: return false
                // On a screen 1080 px wide, double taps past 720 seek forward, those below 360
                // seek back, and those in between play or pause.
                val width = ScreenUtils.getScreenSize().x
                when {
                    e.rawX > width * 2 / 3 -> if (forwardTap.playSeekAnimation()) seekBy(p.viewSettings.seekInterval)
                    e.rawX < width / 3 -> if (rewindTap.playSeekAnimation()) seekBy(-p.viewSettings.seekInterval)
                    else -> {
                        togglePlay()
                        store?.controlsVisible?.onNext(true)
                    }
                }
                return true
            }
        })
        binding.playerLayout.setOnTouchListener { _, event -> onVideoTouch(event) }
    }

    /** A touch on the video: while folded a tap unfolds, while locked a tap shows the lock button. */
    private fun onVideoTouch(event: MotionEvent): Boolean {
        val s = store ?: return false
        // In subtitle edit mode a lifted touch ends editing, and no gesture runs.
        if (subtitleView.editMode) {
            if (event.action == MotionEvent.ACTION_UP) subtitleView.setEditMode(false)
            return true
        }
        if (folded || s.locked.value) {
            if (event.action == MotionEvent.ACTION_UP) {
                if (folded) fold(false) else s.controlsVisible.onNext(true)
            }
            return true
        }
        // Both the tap detector and the drag handler see every event.
        taps.onTouchEvent(event)
        // The gesture is read before this event updates it, so ACTION_UP still knows that a seek
        // drag has ended.
        val gesture = gestures.gesture
        val stepped = gestures.onTouchEvent(event)
        when (event.actionMasked) {
            // A drag counts from the position at touch down.
            MotionEvent.ACTION_DOWN -> seekTargetSec = s.progress.value.position
            // Up moves by +1, and any other direction by -1.
            MotionEvent.ACTION_MOVE -> if (stepped && gestures.direction != GestureHandler.Direction.NONE) {
                onGestureStep(s, gestures.gesture, if (gestures.direction == GestureHandler.Direction.UP) 1 else -1)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The seek happens once, on release, to the target the drag reached; then the
                // overlays hide.
                if (gesture == Gesture.SEEK) seekTo(seekTargetSec)
                listOf(overlay.brightnessLayout, overlay.volumnLayout, overlay.tvInfo, center.rightLayout).forEach { it.isVisible = false }
            }
        }
        return true
    }

    /** One step of a drag, as the trend player takes them: brightness and volume by a tenth and a notch, seeking by a second. */
    private fun onGestureStep(s: PlayerStateStore, gesture: Gesture, step: Int) {
        when (gesture) {
            Gesture.SEEK -> {
                // Clamped to 0 through total - 1: with a total of 120 the target stops at 119, and
                // an unknown length of 0 keeps it at 0.
                seekTargetSec = (seekTargetSec + step).coerceIn(0, maxOf(s.progress.value.total - 1, 0))
                val offset = seekTargetSec - s.progress.value.position
                center.rewindLabel.text = TimeFormatter.formatDuration(seekTargetSec * 1000L)
                // Forward offsets get a plus sign, as in +15; negative ones already carry their
                // minus.
                center.forwardLabel.text = if (offset >= 0) "+$offset" else "$offset"
                center.rightLayout.isVisible = true
            }
            Gesture.BRIGHT -> {
                val window = requireActivity().window
                val params = window.attributes
                // Starts from the window's current brightness and saves the result, so it holds
                // the next time the player opens. 0.5 up a step becomes 0.6, shown as 6 of 10.
                params.screenBrightness = (ScreenUtils.windowBrightness(requireActivity()) + step * 0.1f).coerceIn(0f, 1f)
                window.attributes = params
                Preferences.putFloat(Preferences.KEY_BRIGHTNESS, params.screenBrightness)
                showLevel(overlay.brightnessLayout, overlay.brightnessBar, overlay.tvBrightness, (params.screenBrightness * 10).roundToInt(), 10)
            }
            Gesture.VOLUME -> {
                val audio = requireContext().getSystemService(AudioManager::class.java)!!
                // Moves the system music stream by one notch and shows the level it reached
                // against the stream's maximum.
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, if (step > 0) AudioManager.ADJUST_RAISE else AudioManager.ADJUST_LOWER, 0)
                val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                showLevel(overlay.volumnLayout, overlay.volumeBar, overlay.tvVolume, audio.getStreamVolume(AudioManager.STREAM_MUSIC), max)
            }
            Gesture.SPEED -> {
                // Steps of 0.1x, kept between 0.3x and 4.0x; rounding to tenths avoids float
                // drift, so 1.0 up a step lands on 1.1.
                s.speed.onNext(((s.speed.value + step * 0.1f) * 10).roundToInt().coerceIn(3, 40) / 10f)
                showInfo("×${s.speed.value}")
            }
            // Zoom runs from 1x to 4x by tenths. The new bounds go to translate, whose
            // subscription applies the scale, so 1.5 shows as 150%.
            Gesture.ZOOM -> renderView?.let { v ->
                val scale = (v.scaleX + step * 0.1f).coerceIn(1f, 4f)
                s.translate.onNext(s.translate.value.withTransform(s.translate.value.offset, RectF(0f, 0f, v.width * scale, v.height * scale)))
                showInfo("${(scale * 100).roundToInt()}%")
            }
            else -> {}
        }
    }

    private fun showLevel(group: View, bar: android.widget.SeekBar, label: android.widget.TextView, level: Int, max: Int) {
        bar.max = max
        bar.progress = level
        label.text = "$level"
        group.isVisible = true
    }

    private fun showInfo(text: String) {
        overlay.tvInfo.text = text
        overlay.tvInfo.isVisible = true
    }

    /** Hands playback to the popup player, where the video is, and closes the screen. */
    private fun toPopup() {
        val p = player ?: return
        val video = p.metadata
        // Stores the position in seconds on the metadata, so the handed-over video carries where
        // it was.
        video._playedTimeSec = store!!.progress.value.position.toLong()
        val size = p.videoSize
        PopupPlayerService.start(requireContext(), video, playlist, shuffleList, item.networkConfig, p.speed, size.first, size.second,
            p.decoderType, store!!.renderMode.value, p.audioTrack, true)
        // close removes this fragment, and onDestroyView then releases the player.
        close()
    }

    /** Hands playback to the background audio player, from where the video is, and waits for it to come back. */
    private fun startAudio() {
        val p = player ?: return
        // Converts microseconds to milliseconds. Before playback has a time, the prepared start is
        // used: a startUs of 95,000,000 gives 95,000 ms.
        val positionMs = if (p.currentTime > 0) p.currentTime / 1000 else startUs / 1000
        // The A-B range goes along, or -1 to -1 when no repeat is on.
        val range = if (p.isRepeatEnabled) RangeProgress(p.repeatStart / 1_000_000, p.repeatEnd / 1_000_000) else RangeProgress(-1, -1)
        // Hardware decoding is the default when the player has no decoder type.
        AudioPlayerService.startPlayback(requireContext(), p.metadata, playlist, shuffleList, item.networkConfig,
            p.decoderType ?: DecoderType.HWP, positionMs, p.speed, p.audioTrack, range)
        saveProgress()
        // The player object and its store are kept, so the controls stay bound while the sound
        // plays elsewhere.
        p.release()
        binding.playerLayout.removeAllViews()
        renderView = null
        audioMode = true
        store!!.isAudioMode.onNext(true)
        top.audioModeButton.isActivated = true
    }

    /** The background audio player handed its session back: the video goes on where the sound was. */
    private fun comeBack(video: VideoMetadata?, list: ArrayList<VideoMetadata>, shuffle: ArrayList<VideoMetadata>?, positionSec: Long,
                         speed: Float, track: Int, decoder: DecoderType?, range: RangeProgress) {
        // Ignored unless this screen handed playback away and a video has come back.
        if (!audioMode || video == null) return
        audioMode = false
        top.audioModeButton.isActivated = false
        playlist = list
        shuffleList = shuffle
        // Stored in the item, so that open starts at the returned speed.
        item.speed = speed
        // The decoder and the track force the next prepare, as they did on the first one.
        decoderType = decoder
        audioTrack = track
        showPlaylist()
        open(video, positionSec * 1_000_000L)
        // the engine's range, in microseconds
        if (range.start >= 0 && range.end > range.start) store?.repeatProgress?.onNext(RepeatProgress((range.start / 1_000_000).toInt(), (range.end / 1_000_000).toInt()))
    }

    /**
     * This hand-back keeps the screen's own shuffle list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayRequest(event: PlayRequestEvent) =
        comeBack(event.metadata, event.playlist, shuffleList, event.positionSec, event.speed, event.audioTrack, event.decoderType, event.repeatRange)

    /**
     * This hand-back takes its shuffle list from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransferResult(event: TransferResult) =
        comeBack(event.metadata, event.playlist, event.shuffleList, event.positionSec, event.speed, event.audioTrack, event.decoderType, event.repeatRange)

    /** The local web server streams the video: the controls turn to the cast's. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStreamReady(event: ActionEvent) {
        val s = store ?: return
        // Only a stream of the video playing switches the controls to cast; any other stream stops
        // the server and shows an error.
        if (event.movPath == s.player.metadata._fullPath) {
            s.player.pause()
            s.isCastControlMode.onNext(true)
            ReplayApplication.getInstance().showMessage(getString(R.string.cast_service_title_msg))
        } else {
            LocalWebService.stop(requireContext())
            ReplayApplication.getInstance().showMessage(getString(R.string.player_cast_error))
        }
    }

    /** As the background players take the sleep timer: playback ends when it runs out, at once if it already has. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimer(event: TimerEvent) {
        if (event.endTimeMs > 0) {
            // One timer is made and then reused; a later event restarts it with the new end time.
            val timer = countdownTimer ?: CountdownTimer().also {
                it.setOnFinishListener { close() }
                countdownTimer = it
            }
            timer.start(event.endTimeMs)
        } else {
            // An end time of zero cancels the timer and forgets it.
            countdownTimer?.cancel()
            countdownTimer = null
        }
    }

    /** Ends playback where it is and takes the screen away. */
    private fun close() {
        // Once the fragment is removed, a late timer or event does nothing.
        if (!isAdded) return
        if (store?.isCastControlMode?.value == true) LocalWebService.stop(requireContext())
        viewModel.setCurrentPlayer(null)
        // Allowing state loss lets a timer or event close the screen after the state has been
        // saved.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // On coming back to a screen left in audio mode, a TransferEvent goes out once.
        if (leftInAudioMode) EventBus.getDefault().post(TransferEvent(true))
        leftInAudioMode = false
    }

    override fun onStop() {
        // Leaving pauses the video but lets audio mode play on; progress is saved either way.
        leftInAudioMode = audioMode
        player?.takeIf { !audioMode }?.pause()
        saveProgress()
        super.onStop()
    }

    override fun onDestroyView() {
        // Unregisters first so no event reaches views being torn down; progress is saved while the
        // player still holds its position, before the release.
        EventBus.getDefault().unregister(this)
        countdownTimer?.cancel()
        binding.root.removeCallbacks(hideControls)
        saveProgress()
        releasePlayer()
        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModel.releasePlayAds()
        super.onDestroy()
    }

    // The player's reports.

    override fun getRenderView(): View? = renderView

    override fun onProgress(position: Long, duration: Long) {
        // Positions arrive in milliseconds and the store keeps whole seconds, so 95,400 ms becomes
        // 95.
        store?.progress?.onNext(Progress((position / 1000).toInt(), (duration / 1000).toInt()))
        store?.duration?.onNext(duration)
    }

    override fun onBufferProgress(position: Long, duration: Long) {}

    /**
     * The capture view needs the size and the rotation to draw; applyFit sizes every view.
     */
    override fun onVideoSizeChanged(width: Int, height: Int, unAppliedRotationDegrees: Int, changedAspect: Boolean) {
        (renderView as? CaptureRenderView)?.setVideoSize(width, height, unAppliedRotationDegrees, changedAspect)
        videoSize = width to height
        applyFit()
    }

    override fun onStatusChanged(status: PlaybackStatus) {
        val s = store ?: return
        // The controls take the three-state PlaybackManager form: play and pause are ready, and
        // every other state except completion is buffering.
        s.state.onNext(when (status) {
            PlaybackStatus.PLAY, PlaybackStatus.PAUSE -> PlaybackManager.State.READY
            PlaybackStatus.COMPLETE -> PlaybackManager.State.ENDED
            else -> PlaybackManager.State.BUFFERING
        })
        if (status == PlaybackStatus.PLAY) {
            // Each start applies the render mode again and asks for audio focus, reusing one
            // helper until release.
            s.player.setRenderMode(s.renderMode.value)
            (focus ?: AudioFocusHelper(s.player).also { focus = it }).requestFocus(requireContext())
        }
        // Any other state keeps the last icon.
        val icon = when (status) {
            PlaybackStatus.PLAY -> R.drawable.ic_re_pause_48
            PlaybackStatus.PAUSE -> R.drawable.ic_re_play_48
            PlaybackStatus.COMPLETE -> R.drawable.ic_re_refresh_48
            else -> return
        }
        center.centerFrame.foreground = ContextCompat.getDrawable(requireContext(), icon)
        binding.bottomPlayerPlayButton.setImageResource(icon)
    }

    /** The stop-after timer ends playback with this video; otherwise it goes on by the repeat mode. */
    override fun onComplete() {
        if (Preferences.getBoolean(Preferences.KEY_TIMER_STOP_AFTER, false)) {
            // The stop-after choice works once: it is cleared, together with the view model's
            // timer.
            Preferences.putBoolean(Preferences.KEY_TIMER_STOP_AFTER, false)
            viewModel.clearPlayerTimer()
            return
        }
        val p = player ?: return
        when (loopType) {
            LoopType.ONCE -> p.metadata
            // ALL wraps to the start of the player's recent list after the last video, ONCE
            // replays this one, and NONE stops at the end.
            LoopType.ALL -> p.previousMetadata ?: p.recentList.firstOrNull()
            LoopType.NONE -> p.previousMetadata
        }?.let { playOther(it, true) }
    }

    override fun onSeekComplete() {}

    /** The player switched decoder: the view is built again for it, at the position it asks for. */
    override fun onSeekRequested(position: Long, needPlay: Boolean): Boolean {
        val video = player?.metadata ?: return false
        // A position of 0 or less keeps the previous start.
        if (position > 0) startUs = position
        binding.playerLayout.removeAllViews()
        // Posted, so the view is built after the player's callback returns; skipped when the
        // player was released in the meantime.
        binding.root.post { if (player != null) setupRenderView(video, needPlay) }
        return true
    }

    override fun onLoadingChanged(show: Boolean, msg: String?) {}

    /** No decoder could play the video. */
    override fun onError(message: String?) {
        // The notice is added once until the next render setup removes it; the message shows every
        // time.
        if (codecNotice == null) codecNotice = InvalidCodecBinding.inflate(layoutInflater, binding.fragmentOverlayView, true).root
        ReplayApplication.getInstance().showMessage(message)
    }

    override fun onReady() {}

    override fun onMetadataChanged(metadata: VideoMetadata?) {}

    override fun onCaptureResult(success: Boolean, path: String?) {
        // Shows the saved path on success; a failure shows nothing.
        if (success) ReplayApplication.getInstance().showMessage(path)
    }

    companion object {
        /** The screen of a play request: it starts where the video was left, or from the beginning when asked. */
        fun of(request: PlayRequestItem) = create(
            FxPlayItem(request.metadata, request.initialSpeed, request.decoderType, request.playBeginning, FFSurfaceView.RenderMode.NORMAL,
                request.audioTrackIndex, request.networkConfig),
            request.plist, request.shuffleList, request.playAudioMode
        )

        /** The screen the popup player hands back to: it goes on where the popup was. */
        fun of(pip: PipInfo) = create(
            FxPlayItem(pip.metadata, pip.speed, pip.decoderType, false, pip.renderMode ?: FFSurfaceView.RenderMode.NORMAL, pip.audioTrack,
                pip.networkConfig),
            pip.playlist, pip.shuffleList, pip.isAudioMode
        )

        /**
         * Everything goes into the Bundle as Serializable values and a boolean, read back in
         * onViewCreated under the same keys.
         */
        private fun create(item: FxPlayItem, playlist: ArrayList<VideoMetadata>, shuffleList: ArrayList<VideoMetadata>?, audioMode: Boolean) =
            PlayerFragment().apply { arguments = bundleOf("item" to item, "playlist" to playlist, "shuffle" to shuffleList, "audio" to audioMode) }
    }
}
