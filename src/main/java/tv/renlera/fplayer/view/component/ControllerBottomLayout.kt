/*
 * Builds and manages a player's bottom controller bar. It holds a row of quick buttons whose set
 * and order come from a stored preference string, plus fixed playlist, cast and quick-menu buttons
 * from the inflated layout. Almost every button only pushes a PlayerOptionMenu value into the
 * bound PlayerStateStore's optionMenuRequests stream, so this view raises requests and leaves the
 * menus to whoever observes that stream. Once bind is called, four store streams drive it: cast
 * and audio mode switch which sub-layouts are visible, a quick-menu update rebuilds the buttons,
 * and a video change reloads the thumbnail. The companion object holds the handlers as static
 * functions that take the layout as a parameter.
 */
package tv.renlera.fplayer.view.component

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.bumptech.glide.Glide

import app.gesture.PlayerStateStore
import app.gesture.PlayerUiBinding

import app.fileutil.ThumbnailCache
import app.fileutil.dpToPx

import app.settings.labels.Preferences

import app.main.ContentCode

import extensions.addSubscription
import extensions.forEachIndex

import app.databinding.ControllerBottomBinding

import buttons.CaptureButton
import buttons.ReflectButton

import kotlin.math.max

import rx.subscriptions.CompositeSubscription

import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.PlayerOptionMenu
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.fplayer.view.qcbutton.AudioMuteButton

/**
 * Implements PlayerUiBinding so that a PlayerStateStore can be attached after the view is
 * constructed.
 */
class ControllerBottomLayout : RelativeLayout, PlayerUiBinding {
    /**
     * Starts as null. While it is null, every click and touch handler skips its emission, and
     * reloadButtons leaves the mute, reflect and capture buttons unbound and leaves out the SBF
     * button.
     */
    override var uiContext: PlayerStateStore? = null

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * RelativeLayout. It is created before the secondary constructor body runs, which lets
     * initListeners use it.
     */
    private val binding = ControllerBottomBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Collects the four store subscriptions made in bind.
     */
    override val subscriptions = CompositeSubscription()

    /**
     * Entry point for XML inflation; it delegates with defStyleAttr 0.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Runs after uiContext has been initialized to null, so the first button build happens
        // without a store.
        initListeners()
    }

    /**
     * Wires the fixed qc speed, repeat and audio-track buttons from the inflated layout. Unlike
     * the quick row, these are never rebuilt, so their listeners are set only once.
     */
    private fun initCastListeners() {
        binding.qcSpeedButton.setOnClickListener { view -> onQcSpeedClicked(this, view) }
        binding.qcRepeatButton.setOnClickListener { view -> onQcRepeatClicked(this, view) }
        binding.qcAudioTrackButton.setOnClickListener { view -> onQcAudioTrackClicked(this, view) }
    }

    /**
     * Wires the fixed cast buttons for subtitle file, subtitle track, subtitle setting and timer
     * to their QC_CAST_* requests.
     */
    private fun initQcCastListeners() {
        binding.castSubtitleFileButton.setOnClickListener { view -> onQcCastSubtitleFileClicked(this, view) }
        binding.castSubtitleTrackButton.setOnClickListener { view -> onQcCastSubtitleTrackClicked(this, view) }
        binding.castSubtitleSettingButton.setOnClickListener { view -> onQcCastSubtitleSettingClicked(this, view) }
        binding.castTimerButton.setOnClickListener { view -> onQcCastTimerClicked(this, view) }
    }

    /**
     * Rebuilds the quick button row from the KEY_CONTROLS preference. It falls back to the default
     * set when the preference is missing, empty or cannot be parsed.
     */
    private fun reloadButtons() {
        // Clears the old row first, so repeated reloads replace the buttons instead of appending
        // to them.
        removeAllButtons()
        // Each entry is a three-letter ContentCode followed by "1" when the button is enabled;
        // an unknown code discards the whole list
        var codes = Preferences.getString(Preferences.KEY_CONTROLS, null)
            .takeIf { it?.isNotEmpty() == true }?.let {
                // Any failure while parsing, such as an entry shorter than four characters making
                // substring throw, turns the whole result into null and so into the default
                // buttons.
                try {
                    ArrayList<Pair<ContentCode, Boolean>>().apply {
                        it.split(",").forEach {
                            // return@let null leaves the enclosing let at once, so one unknown
                            // code also drops the entries already parsed before it.
                            val code =
                                ContentCode.fromCode(it.substring(0, 3)) ?: return@let null
                            // Only the fourth character is read. Anything other than "1" counts as
                            // disabled, and characters after the fourth are ignored.
                            val enabled = it.substring(3, 4) == "1"
                            add(Pair(code, enabled))
                        }
                    }
                } catch (e: Exception) {
                    null
                }
            }
        // An empty preference, a bad entry, or a parsed list with no entries all end up here.
        if (codes.isNullOrEmpty()) {
            addDefaultButtons()
        } else {
            try {
                // Buttons are appended in list order, so the stored order is the on-screen order.
                // Example: "PLS1,SCR0,PMT1" yields speed, then mute, then setting; SCR is skipped
                // because it is disabled.
                codes.forEach {
                    // takeIf drops disabled entries; apply then runs with the Pair as its
                    // receiver, so first is the ContentCode.
                    it.takeIf { it.second }
                        ?.apply {
                            when (first) {
                                ContentCode.PMT -> addMuteButton()
                                ContentCode.SCM -> addReflectButton()
                                ContentCode.SCR -> addScreenRatioButton()
                                ContentCode.SCC -> addCaptureButton()
                                ContentCode.PLR -> addRepeatButton()
                                ContentCode.PLS -> addSpeedButton()
                                ContentCode.PLT -> addTimerButton()
                                ContentCode.SBS -> addSubtitleSettingButton()
                                ContentCode.SBT -> addSubtitleTrackButton()
                                ContentCode.ASY -> addSyncAudioButton()
                                ContentCode.SSY -> addSyncSubtitleButton()
                                ContentCode.ADT -> addAudioTrackButton()
                                ContentCode.AEQ -> addEqualizerButton()
                                ContentCode.SBF -> {
                                    // Added only when a store with a player is bound and that
                                    // player reports isRemote as false. A null store or a null
                                    // player makes the comparison false, so the button is left
                                    // out.
                                    if (uiContext?.player?.isRemote == false)
                                        addCcButton()
                                }
                                else -> {}
                            }
                        }
                }
                // The setting button is always appended last, after the preference-driven buttons.
                addSettingButton()
            } catch (e: Exception) {
                // If adding buttons fails, the whole rebuild starts again, beginning with
                // removeAllButtons.
                reloadButtons()
            }
        }
    }

    /**
     * Visits the container's children by index and unbinds those that implement PlayerUiBinding,
     * so bound buttons are unbound before they are dropped.
     */
    private fun removeAllButtons() = forEachIndex(binding.quickButtonContainer.childCount) {
        val view = binding.quickButtonContainer.getChildAt(it)
        if (view is PlayerUiBinding)
            view.unbind()
    }.also {
        // Runs after the unbind pass, once all children have been visited.
        binding.quickButtonContainer.removeAllViews()
    }

    /**
     * Every add*Button helper follows one pattern. The first let builds a 48 dp square view with
     * no margin or padding and CENTER_INSIDE scaling, and the second let appends it to
     * quickButtonContainer. This one requests SYNC_AUDIO.
     */
    private fun addSyncAudioButton() {
        Unit.let {
            val dp = dpToPx(48.0f)
            ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(dp, dp).apply {
                    setMargins(0, 0, 0, 0)
                }
                setPadding(0, 0, 0, 0)
                setImageDrawable(context.getDrawable(R.drawable.ic_re_sync_audio))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                gravity = RelativeLayout.CENTER_VERTICAL
                setOnClickListener { onSyncAudioClicked(this@ControllerBottomLayout, it) }
            }
        }.let {
            binding.quickButtonContainer.addView(it)
        }
    }

    /**
     * Requests AUDIO_TRACK, using the same layout pattern as addSyncAudioButton.
     */
    private fun addAudioTrackButton() {
        Unit.let {
            val dp = dpToPx(48.0f)
            ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(dp, dp).apply {
                    setMargins(0, 0, 0, 0)
                }
                setPadding(0, 0, 0, 0)
                setImageDrawable(context.getDrawable(R.drawable.ic_re_audiotrack_24))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                gravity = RelativeLayout.CENTER_VERTICAL
                setOnClickListener { onAudioTrackClicked(this@ControllerBottomLayout, it) }
            }
        }.let {
            binding.quickButtonContainer.addView(it)
        }
    }
    /**
     * Fallback set used when the preference yields nothing; like a preference-driven row, it ends
     * with the setting button.
     */
    private fun addDefaultButtons() {
        // Clears the row again even though reloadButtons already did, so this method stays correct
        // when called on its own.
        removeAllButtons()
        addSpeedButton()
        addScreenRatioButton()
        addEqualizerButton()
        addSubtitleTrackButton()
        addReflectButton()
        addCaptureButton()
        addSettingButton()
    }

    /**
     * Uses AudioMuteButton, which gets no click listener here and is bound to the store instead.
     */
    private fun addMuteButton() {
        Unit.let {
            val dp = dpToPx(48.0f)
            AudioMuteButton(context).apply {
                layoutParams = LinearLayout.LayoutParams(dp, dp).apply {
                    setMargins(0, 0, 0, 0)
                }
                setPadding(0, 0, 0, 0)
                setImageDrawable(context.getDrawable(R.drawable.ic_re_mute_24))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                gravity = RelativeLayout.CENTER_VERTICAL
                // Bound only when a store is already present. During construction there is none,
                // so this button starts unbound until reloadButtons runs again after bind.
                this@ControllerBottomLayout.uiContext?.let { bind(it) }
            }
        }.let {
            binding.quickButtonContainer.addView(it)
        }
    }

    /**
     * Requests SCREEN_RATIO.
     */
    private fun addScreenRatioButton() {
        Unit.let {
            val dp = dpToPx(48.0f)
            ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(dp, dp).apply {
                    setMargins(0, 0, 0, 0)
                }
                setPadding(0, 0, 0, 0)
                setImageDrawable(context.getDrawable(R.drawable.ic_re_ratio_24))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                gravity = RelativeLayout.CENTER_VERTICAL
                setOnClickListener { onScreenRatioClicked(this@ControllerBottomLayout, it) }
            }
        }.let {
            binding.quickButtonContainer.addView(it)
        }
    }

    /**
     * Requests PLAY_REPEAT.
     */
    private fun addRepeatButton() {
        Unit.let {
            val dp = dpToPx(48.0f)
            ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(dp, dp).apply {
                    setMargins(0, 0, 0, 0)
                }
                setPadding(0, 0, 0, 0)
                setImageDrawable(context.getDrawable(R.drawable.ic_re_play_repeat_24))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                gravity = RelativeLayout.CENTER_VERTICAL
                setOnClickListener { onRepeatClicked(this@ControllerBottomLayout, it) }
            }
        }.let {
            binding.quickButtonContainer.addView(it)
        }
    }

    /**
     * ReflectButton is bound to the store instead of being given a click listener, with the same
     * null-store rule as the mute button.
     */
    private fun addReflectButton() {
        Unit.let {
            val dp = dpToPx(48.0f)
            ReflectButton(context).apply {
                layoutParams = LinearLayout.LayoutParams(dp, dp).apply {
                    setMargins(0, 0, 0, 0)
                }
                setPadding(0, 0, 0, 0)
                setImageDrawable(context.getDrawable(R.drawable.ic_re_reflect_24))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                gravity = RelativeLayout.CENTER_VERTICAL
                this@ControllerBottomLayout.uiContext?.let { bind(it) }
            }
        }.let {
            binding.quickButtonContainer.addView(it)
        }
    }

    /**
     * CaptureButton is bound to the store in the same way as the mute and reflect buttons.
     */
    private fun addCaptureButton() {
        Unit.let {
            val dp = dpToPx(48.0f)
            CaptureButton(context).apply {
                layoutParams = LinearLayout.LayoutParams(dp, dp).apply {
                    setMargins(0, 0, 0, 0)
                }
                setPadding(0, 0, 0, 0)
                setImageDrawable(context.getDrawable(R.drawable.ic_re_capture_24))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                gravity = RelativeLayout.CENTER_VERTICAL
                this@ControllerBottomLayout.uiContext?.let { bind(it) }
            }
        }.let {
            binding.quickButtonContainer.addView(it)
        }
    }

    /**
     * Differs from the other helpers only by a 24 dp end margin. Because this button is always
     * appended last, the margin leaves space after the row.
     */
    private fun addSettingButton() {
        Unit.let {
            val dp = dpToPx(48.0f)
            ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(dp, dp).apply {
                    setMargins(0, 0, dpToPx(24.0f), 0)
                }
                setPadding(0, 0, 0, 0)
                setImageDrawable(context.getDrawable(R.drawable.ic_re_qmenu_setting_24))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                gravity = RelativeLayout.CENTER_VERTICAL
                setOnClickListener { onSettingClicked(this@ControllerBottomLayout, it) }
            }
        }.let {
            binding.quickButtonContainer.addView(it)
        }
    }

    /**
     * Requests AUDIO_EQ.
     */
    private fun addEqualizerButton() {
        Unit.let {
            val dp = dpToPx(48.0f)
            ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(dp, dp).apply {
                    setMargins(0, 0, 0, 0)
                }
                setPadding(0, 0, 0, 0)
                setImageDrawable(context.getDrawable(R.drawable.ic_re_equalizer_24))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                gravity = RelativeLayout.CENTER_VERTICAL
                setOnClickListener { onEqualizerClicked(this@ControllerBottomLayout, it) }
            }
        }.let {
            binding.quickButtonContainer.addView(it)
        }
    }

    /**
     * Requests PLAY_SPEED; the fixed qc speed button sends the same request.
     */
    private fun addSpeedButton() {
        Unit.let {
            val dp = dpToPx(48.0f)
            ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(dp, dp).apply {
                    setMargins(0, 0, 0, 0)
                }
                setPadding(0, 0, 0, 0)
                setImageDrawable(context.getDrawable(R.drawable.ic_re_speed_24))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                gravity = RelativeLayout.CENTER_VERTICAL
                setOnClickListener { onSpeedClicked(this@ControllerBottomLayout, it) }
            }
        }.let {
            binding.quickButtonContainer.addView(it)
        }
    }

    /**
     * Shown only for the SBF code on a non-remote player; it requests SUBTITLE_SELECT.
     */
    private fun addCcButton() {
        Unit.let {
            val dp = dpToPx(48.0f)
            ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(dp, dp).apply {
                    setMargins(0, 0, 0, 0)
                }
                setPadding(0, 0, 0, 0)
                setImageDrawable(context.getDrawable(R.drawable.ic_re_cc_24))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                gravity = RelativeLayout.CENTER_VERTICAL
                setOnClickListener { onSubtitleSelectClicked(this@ControllerBottomLayout, it) }
            }
        }.let {
            binding.quickButtonContainer.addView(it)
        }
    }

    /**
     * Requests SUBTITLE_SETTING.
     */
    private fun addSubtitleSettingButton() {
        Unit.let {
            val dp = dpToPx(48.0f)
            ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(dp, dp).apply {
                    setMargins(0, 0, 0, 0)
                }
                setPadding(0, 0, 0, 0)
                setImageDrawable(context.getDrawable(R.drawable.ic_re_subtitle_setting_24))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                gravity = RelativeLayout.CENTER_VERTICAL
                setOnClickListener { onSubtitleSettingClicked(this@ControllerBottomLayout, it) }
            }
        }.let {
            binding.quickButtonContainer.addView(it)
        }
    }

    /**
     * Requests SYNC_SUBTITLE.
     */
    private fun addSyncSubtitleButton() {
        Unit.let {
            val dp = dpToPx(48.0f)
            ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(dp, dp).apply {
                    setMargins(0, 0, 0, 0)
                }
                setPadding(0, 0, 0, 0)
                setImageDrawable(context.getDrawable(R.drawable.ic_re_sync_subtitle))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                gravity = RelativeLayout.CENTER_VERTICAL
                setOnClickListener { onSyncSubtitleClicked(this@ControllerBottomLayout, it) }
            }
        }.let {
            binding.quickButtonContainer.addView(it)
        }
    }

    /**
     * Requests SUBTITLE_TRACK.
     */
    private fun addSubtitleTrackButton() {
        Unit.let {
            val dp = dpToPx(48.0f)
            ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(dp, dp).apply {
                    setMargins(0, 0, 0, 0)
                }
                setPadding(0, 0, 0, 0)
                setImageDrawable(context.getDrawable(R.drawable.ic_re_subtitle_track_24))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                gravity = RelativeLayout.CENTER_VERTICAL
                setOnClickListener { onSubtitleTrackClicked(this@ControllerBottomLayout, it) }
            }
        }.let {
            binding.quickButtonContainer.addView(it)
        }
    }

    /**
     * Requests TIMER, the local counterpart of the cast timer button.
     */
    private fun addTimerButton() {
        Unit.let {
            val dp = dpToPx(48.0f)
            ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(dp, dp).apply {
                    setMargins(0, 0, 0, 0)
                }
                setPadding(0, 0, 0, 0)
                setImageDrawable(context.getDrawable(R.drawable.ic_re_timer_24))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                gravity = RelativeLayout.CENTER_VERTICAL
                setOnClickListener { onTimerClicked(this@ControllerBottomLayout, it) }
            }
        }.let {
            binding.quickButtonContainer.addView(it)
        }
    }

    /**
     * Subscribes to four store streams after the inherited binding, adding each subscription to
     * subscriptions.
     */
    override fun bind(uiContext: PlayerStateStore) {
        super.bind(uiContext)
        // Cast mode and audio mode both set audioQuickMenuLayout and quickButtonScrollView, so the
        // later emission wins. For example, a cast-mode false arriving after audio mode true hides
        // the audio menu again.
        uiContext.isCastControlMode.subscribe {
            onCastModeChanged(this, it)
        }.addSubscription(subscriptions)
        uiContext.isAudioMode.subscribe {
            onAudioModeChanged(this, it)
        }.addSubscription(subscriptions)
        // Any emission rebuilds the quick row. The rebuild now sees uiContext, so it binds the
        // stateful buttons and can add the SBF button.
        uiContext.updateBottomQuickMenu.subscribe {
            onPrefButtonsUpdated(this)
        }.addSubscription(subscriptions)
        // Passes the store explicitly because the handler reads the player's metadata from it.
        uiContext.videoChanged.subscribe {
            onVideoChanged(uiContext, this, it)
        }.addSubscription(subscriptions)
    }

    /**
     * Only forwards to the interface implementation.
     */
    override fun unbind() = super.unbind()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The insets listener is installed only on API 29 and above; on older versions the content
        // padding stays as laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setOnApplyWindowInsetsListener { view, insets ->
                return@setOnApplyWindowInsetsListener onApplyInsets(this, view, insets)
            }
        }
    }

    /**
     * Called once from the constructor. It builds the first quick row and then wires the fixed
     * buttons from the inflated layout.
     */
    private fun initListeners() {
        reloadButtons()
        initCastListeners()
        initQcCastListeners()
        binding.playlistButton.setOnClickListener { onPlaylistClicked(this, it) }
        // Reports drags on the scroll view as user interaction without consuming them.
        binding.quickButtonScrollView.setOnTouchListener { view, event -> onTouchEvent(this, view, event) }
    }

    companion object {
        /**
         * Audio mode shows the audio quick menu in place of the quick button row, and leaving it
         * restores the row. Both branches hide the cast quick menu.
         */
        private fun onAudioModeChanged(cbl: ControllerBottomLayout, audioMode: Boolean) {
            cbl.binding.apply {
                if (audioMode) {
                    audioQuickMenuLayout.visibility = View.VISIBLE
                    quickButtonScrollView.visibility = View.GONE
                    castQuickMenuLayout.visibility = View.GONE
                } else {
                    audioQuickMenuLayout.visibility = View.GONE
                    quickButtonScrollView.visibility = View.VISIBLE
                    castQuickMenuLayout.visibility = View.GONE
                }
            }
        }
        /**
         * Cast mode hides the local controls as INVISIBLE, which keeps their space in the layout,
         * and swaps the quick row for the cast quick menu. Leaving cast mode restores the local
         * controls and hides the cast parts. Both branches hide the audio quick menu.
         */
        private fun onCastModeChanged(cbl: ControllerBottomLayout, castMode: Boolean) {
            cbl.binding.apply {
                if (castMode) {
                    localControlLayout.visibility = View.INVISIBLE
                    quickButtonScrollView.visibility = View.GONE
                    castControlLayout.visibility = View.VISIBLE
                    castQuickMenuLayout.visibility = View.VISIBLE
                    audioQuickMenuLayout.visibility = View.GONE
                } else {
                    localControlLayout.visibility = View.VISIBLE
                    quickButtonScrollView.visibility = View.VISIBLE
                    castControlLayout.visibility = View.INVISIBLE
                    castQuickMenuLayout.visibility = View.GONE
                    audioQuickMenuLayout.visibility = View.GONE
                }
            }
        }
        /**
         * Loads a cached thumbnail into thumbnailImageView, or clears the view when no cached file
         * exists.
         */
        private fun onVideoChanged(store: PlayerStateStore, cbl: ControllerBottomLayout, metadata: VideoMetadata) {
            // Metadata without a path is ignored, and the old thumbnail stays.
            if (metadata._fullPath == null) return
            // Prefers the player's previous metadata, then the current one. With no player, or
            // with neither value, nothing changes.
            val prevMetadata = store.player?.previousMetadata ?: store.player?.currentMetadata ?: return
            // The file is looked up by the chosen metadata's path, but with the new metadata's
            // _fromLocal flag.
            val bitmapCacheFile = ThumbnailCache.getInstance().thumbFile(prevMetadata._fullPath, metadata._fromLocal)
            if (bitmapCacheFile != null)
                Glide.with(cbl.binding.thumbnailImageView.context)
                    .load(bitmapCacheFile)
                    .into(cbl.binding.thumbnailImageView)
            else
                cbl.binding.thumbnailImageView.setImageDrawable(null)
        }
        /**
         * Pads bottomContentLayout on both sides by the larger horizontal cutout inset, keeping
         * its top and bottom padding. Example: a left inset of 80 px and a right inset of 0 px
         * give 80 px on both sides.
         */
        private fun onApplyInsets(cbl: ControllerBottomLayout, v: View, insets: WindowInsets): WindowInsets {
            // Without a cutout, the existing side padding is left as it was.
            val cutout = insets.displayCutout
            if (cutout != null) {
                val sideInset = max(cutout.safeInsetLeft, cutout.safeInsetRight)
                cbl.binding.bottomContentLayout.setPadding(sideInset, cbl.binding.bottomContentLayout.paddingTop, sideInset, cbl.binding.bottomContentLayout.paddingBottom)
            }
            // The insets are returned unchanged, so they are not consumed here.
            return insets
        }
        /**
         * Emits Unit on interactionEvents for each move event. Returning false lets the scroll
         * view still handle the touch and scroll; a null event emits nothing.
         */
        private fun onTouchEvent(cbl: ControllerBottomLayout, it: View, event: MotionEvent?): Boolean {
            if (event?.action == MotionEvent.ACTION_MOVE) {
                cbl.uiContext?.interactionEvents?.onNext(Unit)
            }
            return false
        }
        /**
         * Each click handler below emits one PlayerOptionMenu value on the store's
         * optionMenuRequests and does nothing when no store is bound. The clicked view parameter
         * is not used.
         */
        private fun onSyncAudioClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.SYNC_AUDIO)
        }
        private fun onAudioTrackClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.AUDIO_TRACK)
        }
        private fun onScreenRatioClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.SCREEN_RATIO)
        }
        private fun onRepeatClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.PLAY_REPEAT)
        }
        private fun onSettingClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.OPTION_SETTING)
        }
        private fun onEqualizerClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.AUDIO_EQ)
        }
        private fun onSpeedClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.PLAY_SPEED)
        }
        private fun onSubtitleSelectClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.SUBTITLE_SELECT)
        }
        private fun onSubtitleSettingClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.SUBTITLE_SETTING)
        }
        private fun onSyncSubtitleClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.SYNC_SUBTITLE)
        }
        private fun onSubtitleTrackClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.SUBTITLE_TRACK)
        }
        private fun onTimerClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.TIMER)
        }
        /**
         * Triggered by updateBottomQuickMenu; it rebuilds the row from the current preference.
         */
        private fun onPrefButtonsUpdated(cbl: ControllerBottomLayout) {
            cbl.reloadButtons()
        }
        /**
         * The qc audio-track, speed and repeat handlers send the same values as the quick-row
         * AUDIO_TRACK, PLAY_SPEED and PLAY_REPEAT buttons.
         */
        private fun onQcAudioTrackClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.AUDIO_TRACK)
        }
        private fun onQcSpeedClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.PLAY_SPEED)
        }
        private fun onQcRepeatClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.PLAY_REPEAT)
        }
        /**
         * The cast handlers send QC_CAST_* values, which are separate from their local
         * counterparts.
         */
        private fun onQcCastSubtitleFileClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.QC_CAST_SUBTITLE_FILE)
        }
        private fun onQcCastSubtitleTrackClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.QC_CAST_SUBTITLE_TRACK)
        }
        private fun onQcCastSubtitleSettingClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.QC_CAST_SUBTITLE_SETTING)
        }
        private fun onQcCastTimerClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.QC_CAST_TIMER)
        }
        /**
         * Wired once in initListeners to the fixed playlist button.
         */
        private fun onPlaylistClicked(cbl: ControllerBottomLayout, it: View) {
            cbl.uiContext?.optionMenuRequests?.onNext(PlayerOptionMenu.PLAYLIST)
        }
    }
}
