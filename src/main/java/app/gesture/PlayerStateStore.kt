/*
 * Holds the shared state of the player screen as RxJava 1 subjects around one FxPlayer. The
 * BehaviorSubjects keep their latest value and replay it to each new subscriber, so a view that
 * subscribes late still sees the current state. The PublishSubjects carry one-off requests and
 * events, and reach only the subscribers present when they fire. Code that holds this store pushes
 * values with onNext and reads them by subscribing or through value. resetTransform and
 * isSpeedChanged both work from the speed and translate subjects.
 */
package app.gesture

import android.graphics.RectF
import android.view.MotionEvent
import app.player.FxPlayer
import playback.PlaybackManager
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.PlayerOptionMenu
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.medialibrary.FFSurfaceView

class PlayerStateStore(val player: FxPlayer)  {

    // region subjects
    val state = BehaviorSubject.create(PlaybackManager.State.IDLE)
    val progress = BehaviorSubject.create(Progress(0, 0))
    val index = BehaviorSubject.create(0)
    val videoMetadata = BehaviorSubject.create(VideoMetadata())
    val loading = BehaviorSubject.create(false)
    val seeking = BehaviorSubject.create(false)
    val renderMode = BehaviorSubject.create(FFSurfaceView.RenderMode.NORMAL)
    val controlsVisible = BehaviorSubject.create(false)
    val screenFitType = BehaviorSubject.create(FxPlayer.FitMode.FULL)
    val repeatState = BehaviorSubject.create(0 to false)
    val muted = BehaviorSubject.create(false)
    val locked = BehaviorSubject.create(false)
    val translate = BehaviorSubject.create(Translate())
    /**
     * 1f is the neutral speed: resetTransform restores it and isSpeedChanged measures against it.
     */
    val speed = BehaviorSubject.create(1f)
    val volume = BehaviorSubject.create(1f)
    val buffering = BehaviorSubject.create(false)
    private val playIconRes = BehaviorSubject.create(R.drawable.ic_play_ico_list)
    val loopType = BehaviorSubject.create(LoopType.NONE)
    val subtitlesEnabled = BehaviorSubject.create(false)
    val repeatEnabled = BehaviorSubject.create(false)
    val repeatProgress = BehaviorSubject.create(RepeatProgress(-1, -1))
    val duration = BehaviorSubject.create(0L)
    val ready = BehaviorSubject.create(false)
    val ended = BehaviorSubject.create(false)
    val bufferProgress = BehaviorSubject.create(Progress(0, 0))
    val seekPosition = BehaviorSubject.create(0)
    val isCastControlMode = BehaviorSubject.create(false)
    val isAudioMode = BehaviorSubject.create(false)
    val repeatModeUi = BehaviorSubject.create(false)
    // endregion

    // region publish subjects
    val seekRequests = PublishSubject.create<Int>()
    val trackSelections = PublishSubject.create<ControlsVisibility>()
    val audioTrackRequests = PublishSubject.create<Int>()
    val subtitleRequests = PublishSubject.create<ControlsVisibility>()
    val playRequests = PublishSubject.create<Unit>()
    val pauseRequests = PublishSubject.create<Unit>()
    val loadedMetadata = PublishSubject.create<VideoMetadata>()
    val metadataChanges = PublishSubject.create<VideoMetadata>()
    val controlsToggles = PublishSubject.create<Boolean>()
    val touchDownEvents = PublishSubject.create<MotionEvent>()
    val touchEvents = PublishSubject.create<MotionEvent>()
    val skipRequests = PublishSubject.create<Int>()
    val gestureEvents = PublishSubject.create<KeyAction>()

    val repeatRequests = PublishSubject.create<Pair<Boolean, Int>>()
    val nextRequests = PublishSubject.create<Unit>()
    val nextMetadata = PublishSubject.create<VideoMetadata>()
    val prevRequests = PublishSubject.create<Unit>()
    val stopRequests = PublishSubject.create<Unit>()
    val replayRequests = PublishSubject.create<Unit>()
    val muteRequests = PublishSubject.create<Boolean>()
    val forwardRequests = PublishSubject.create<Unit>()
    val backRequests = PublishSubject.create<Unit>()
    val menuRequests = PublishSubject.create<Unit>()
    val lockRequests = PublishSubject.create<Boolean>()
    val optionMenuRequests = PublishSubject.create<PlayerOptionMenu>()
    val optionClicks = PublishSubject.create<Unit>()
    val resizeRequests = PublishSubject.create<Boolean>()
    val screenFitRequests = PublishSubject.create<Unit>()
    val pageRequests = PublishSubject.create<Int>()
    val timeRequests = PublishSubject.create<Long>()
    val loopRequests = PublishSubject.create<Unit>()
    val stateChanges = PublishSubject.create<PlaybackManager.State>()
    val retryRequests = PublishSubject.create<Unit>()
    val errorRequests = PublishSubject.create<Boolean>()
    val completionRequests = PublishSubject.create<Unit>()
    val sourceChanges = PublishSubject.create<VideoMetadata>()
    val hideRequests = PublishSubject.create<Unit>()
    val showRequests = PublishSubject.create<Unit>()
    val updateBottomQuickMenu = PublishSubject.create<Unit>()
    val videoChanged = PublishSubject.create<VideoMetadata>()
    val interactionEvents = PublishSubject.create<Unit>()
    // endregion

    // region common methods
    fun resetTransform() {
        // Speed is emitted before translate, so a subscriber to both sees speed at 1f by the time
        // the reset translate arrives.
        speed.onNext(1f)
        // Derives the reset Translate from the current one through withTransform, with a zero
        // offset pair and an empty RectF, then emits it. This relies on translate.value being
        // non-null, which the Translate() default gives unless null is pushed later.
        translate.value.withTransform(0f to 0f, RectF()).let {
            translate.onNext(it)
        }
    }

    /**
     * The float comparison is exact, so any speed other than exactly 1f, such as 1.0001f, counts
     * as changed; resetTransform puts back exactly 1f.
     */
    fun isSpeedChanged() = speed.value != 1f
    // endregion
}
