/*
 * Drives MainActivity's player screen end to end under Robolectric. Each test writes short videos
 * into a temporary folder and registers them with the file repository. It then posts a play
 * request through the activity's view model and polls the current FxPlayer, the views, the
 * preferences and the play database until the expected state appears. Every wait goes through
 * waitFor, which advances the main looper, creates the render view's surface once, and sleeps
 * while the decoders run on their own threads. start must run before any helper that reads
 * activity, and the controller it sets is torn down after each test.
 */
package tv.renlera.replay.ui.player

import android.Manifest
import android.content.Intent
import android.media.AudioManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.fileutil.FileUtils
import app.main.MainActivityViewModel
import app.main.PlayRequestItem
import app.media.db.FileRepository
import app.player.FxPlayer
import app.player.TestMedia
import app.settings.labels.PlaybackState.PlaybackStatus
import app.settings.labels.Preferences
import app.settings.labels.SettingsHelper
import buttons.ReflectButton
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowToast
import playback.DecoderType
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.SettingConst
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.fplayer.service.AudioPlayerService
import tv.renlera.fplayer.service.PopupPlayerService
import tv.renlera.fplayer.view.DoubleTapSeekView
import tv.renlera.medialibrary.FFSurfaceView
import tv.renlera.replay.MainActivity
import tv.renlera.replay.database.PlayDatabase
import tv.renlera.replay.ui.player.encoder.RangedProgressBar

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PlayerFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * Holders whose callbacks have already been told surfaceCreated; waitFor loops many times, and
     * the set keeps each surface from being created twice.
     */
    private val surfaces = HashSet<SurfaceHolder>()

    @After
    fun closeTheApp() {
        // controller is lateinit, so this teardown relies on the test having called start.
        controller.pause().stop().destroy()
    }

    private fun start(): MainActivity {
        // setup takes the activity through creation to a resumed, visible state before any play
        // request is posted.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return activity
    }

    /** A video of the length on the device, known to the library so that its position can be saved. */
    private fun clip(name: String, seconds: Int, codec: String = "avc1", languages: List<Int> = listOf(0x15c7)): VideoMetadata {
        val file = TestMedia.write(File(folder.root, name), codec, seconds, languages = languages)
        // The insert runs on its own thread and is joined, so the file is in the repository before
        // its metadata is built and played.
        thread { FileRepository.getInstance().insertFile(file.path, false) }.join()
        // A null from the metadata builder fails the test at once.
        return FileUtils.createMetadataWithDuration(file.path, 0)!!
    }

    /** Plays the videos as a tapped file's list does. */
    private fun play(video: VideoMetadata, list: List<VideoMetadata> = listOf(video)) =
        ViewModelProvider(activity)[MainActivityViewModel::class.java].postInfo(PlayRequestItem(video, ArrayList(list), null))

    /**
     * Null until the view model holds a player.
     */
    private val player: FxPlayer? get() = ViewModelProvider(activity)[MainActivityViewModel::class.java].getCurrentPlayer().value

    private fun playing(video: VideoMetadata, fromSec: Int = 0) =
        player?.let { it.metadata._fullPath == video._fullPath && it.state == PlaybackStatus.PLAY && it.currentTime >= fromSec * 1_000_000L } == true

    /** The video plays from the second on, not from its start. */
    private fun startsAt(video: VideoMetadata, second: Int) {
        // Also requiring a position above zero keeps the check from passing before playback has
        // moved; second 3 then needs at least 3_000_000.
        waitFor("${video._displayFileName} playing") { playing(video) && player!!.currentTime > 0 }
        assertTrue(player!!.currentTime >= second * 1_000_000L)
    }

    private fun v(id: Int): View = activity.findViewById(id)!!

    /** Runs the main looper while the decoders work on their own threads; the window system creates each render view's surface. */
    private fun waitFor(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The deadline uses wall-clock time because the decoders advance on real threads, not on
        // the looper's clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs 20 ms of main-looper work, so posted UI updates and timers advance on each
            // pass.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            (activity.findViewById<ViewGroup>(R.id.playerLayout)?.getChildAt(0) as? SurfaceView)?.let {
                val holder = (shadowOf(it) as ShadowSurfaceView).fakeSurfaceHolder
                // Robolectric never creates surfaces on its own, so the first time a render view's
                // holder appears its callbacks are told the surface exists. The callback list is
                // copied so a callback can change it during the loop.
                if (surfaces.add(holder)) holder.callbacks.toList().forEach { callback -> callback.surfaceCreated(holder) }
            }
            if (condition()) return
            // Checked after the condition, so a condition met on the last pass still succeeds.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    private fun touch(action: Int, x: Float, y: Float, at: Long = SystemClock.uptimeMillis()) =
        v(R.id.playerLayout).dispatchTouchEvent(MotionEvent.obtain(at, at, action, x, y, 0))

    /** A finger down at the start and moved along the steps; lifted unless asked to stay. */
    private fun drag(vararg points: Pair<Float, Float>, lift: Boolean = true) {
        touch(MotionEvent.ACTION_DOWN, points[0].first, points[0].second)
        points.drop(1).forEach { touch(MotionEvent.ACTION_MOVE, it.first, it.second) }
        // Leaving the finger down lets a test check overlays that only show during the gesture,
        // then lift with touch.
        if (lift) touch(MotionEvent.ACTION_UP, points.last().first, points.last().second)
    }

    private fun tap(x: Float, y: Float, at: Long = SystemClock.uptimeMillis()) {
        touch(MotionEvent.ACTION_DOWN, x, y, at)
        // The finger lifts 50 ms after it goes down, at the same point.
        touch(MotionEvent.ACTION_UP, x, y, at + 50)
    }

    private fun doubleTap(x: Float, y: Float) {
        val at = SystemClock.uptimeMillis()
        tap(x, y, at)
        // The second tap goes down 150 ms after the first, so the pair reads as one double tap.
        tap(x, y, at + 150)
    }

    private fun savedSeconds(video: VideoMetadata) =
        runBlocking(Dispatchers.IO) { PlayDatabase.getInstance(app).mediaDao().getPlayTimeSec(video._fullPath) }

    @Test
    fun aTappedFilePlaysToTheEndOnTheDecoderThatTakesIt() {
        // Cuts the app's external files path at "/Android" to get the storage root, so
        // ".../Android/data/..." becomes its parent.
        val storage = File(ContextCompat.getExternalFilesDirs(app, null)[0].path.substringBefore("/Android"))
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        // The 2-second clip sits in Videos/Trips under that root, where the device list finds it
        // once the permission below is granted.
        TestMedia.write(File(File(storage, "Videos/Trips").apply { mkdirs() }, "beach.mp4"), seconds = 2)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        try {
            start()
            // A row matches when any text inside it starts with the name.
            fun row(list: Int, name: String) = activity.findViewById<ViewGroup>(list)?.children?.firstOrNull { row -> texts(row).any { it.startsWith(name) } }
            waitFor("the folder") { row(R.id.deviceList, "Trips") != null }
            row(R.id.deviceList, "Trips")!!.performClick()
            waitFor("the file") { row(R.id.fileList, "beach") != null }
            row(R.id.fileList, "beach")!!.performClick()

            // the hardware decoders take nothing here: the player falls back to FFmpeg and its view
            waitFor("the software decoder") { player?.decoderType == DecoderType.SW && player?.state == PlaybackStatus.PLAY }
            assertTrue(activity.findViewById<ViewGroup>(R.id.playerLayout)!!.getChildAt(0) is FFSurfaceView)
            assertEquals("beach", player!!.metadata._displayFileName)
            waitFor("the end") { player?.state == PlaybackStatus.COMPLETE }
            // The notice icon that a video no decoder takes would show is absent here.
            assertNull(activity.findViewById(R.id.primaryIcon))
        } finally {
            // These files are outside the temporary folder, so everything the test added to the
            // storage root is removed, keeping the Android directory.
            storage.listFiles()!!.filter { it.name != "Android" }.forEach { it.deleteRecursively() }
        }
    }

    /**
     * Gathers the texts of all TextViews depth-first; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aVideoReopenedAtItsSavedPositionPlaysOnAfterTheDecoderFallsBack() {
        // A stored played time of 3 s should make playback resume there instead of at 0.
        val video = clip("harbor.mp4", 20).apply { _playedTimeSec = 3 }
        start()
        play(video)
        startsAt(video, 3)
        assertEquals(DecoderType.SW, player!!.decoderType)
    }

    @Test
    fun aVideoNoDecoderTakesShowsTheCodecNotice() {
        start()
        play(clip("odd.mp4", 2, codec = "zzzz"))
        // The longer 30 s timeout leaves room for every decoder to try the unknown codec and give
        // up.
        waitFor("the codec notice", 30_000) { activity.findViewById<View>(R.id.primaryIcon)?.isShown == true }
    }

    @Test
    fun theControlsPlayPauseSeekStepThroughTheListLockAndThePositionIsSaved() {
        // A 5 s seek step, and controls that stay up, so the button clicks below find them shown.
        SettingsHelper.getInstance().setStringSetting(SettingConst.SettingKey.SEEK_INTERVAL_STRING, SettingConst.SeekInterval.SEC5.name)
        SettingsHelper.getInstance().setBooleanSetting(SettingConst.SettingKey.AUTO_HIDE_CONTROLLER_BOOLEAN, false)
        val first = clip("first.mp4", 30)
        val second = clip("second.mp4", 30)
        start()
        play(first, listOf(first, second))
        waitFor("the first video") { playing(first, 1) }

        // A tap on the middle of the video shows the controls.
        tap(200f, 100f)
        waitFor("the controls") { v(R.id.centerCtrPlay).isShown }
        v(R.id.centerCtrPlay).performClick()
        waitFor("the pause") { player?.state == PlaybackStatus.PAUSE }
        val pausedAt = player!!.currentTime
        v(R.id.centerCtrFf).performClick()
        // Fast-forward must move the paused position by about one 5 s step (checked with 1 s of
        // slack) and keep it paused.
        waitFor("the seek by the step") { player!!.currentTime >= pausedAt + 4_000_000L && player?.state == PlaybackStatus.PAUSE }
        v(R.id.centerCtrPlay).performClick()
        waitFor("the play") { player?.state == PlaybackStatus.PLAY }

        // locked, the controls and the gestures stop: a double tap seeks nothing
        v(R.id.iv_lock).performClick()
        assertFalse(v(R.id.centerCtrPlay).isShown)
        val lockedAt = player!!.currentTime
        doubleTap(380f, 100f)
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        // A double tap on the right would seek forward; less than 3 s of progress after 400 ms
        // shows it did nothing.
        assertTrue(player!!.currentTime < lockedAt + 3_000_000L)
        v(R.id.iv_lock).performClick()
        assertTrue(v(R.id.centerCtrPlay).isShown)

        // a tap hides them; shown again, they hide by themselves when the setting says so
        SettingsHelper.getInstance().setBooleanSetting(SettingConst.SettingKey.AUTO_HIDE_CONTROLLER_BOOLEAN, true)
        tap(200f, 100f)
        waitFor("the hidden controls") { !v(R.id.centerCtrPlay).isShown }
        tap(200f, 100f)
        waitFor("the controls") { v(R.id.centerCtrPlay).isShown }
        // Five seconds of looper time is enough for the auto-hide setting to hide the controls
        // again.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertFalse(v(R.id.centerCtrPlay).isShown)

        // next from the folded bar, previous from the controls
        v(R.id.backButton).performClick()
        assertTrue(v(R.id.bottomTitleTextView).isShown)
        v(R.id.bottomPlayerControlButton).performClick()
        waitFor("the next video") { playing(second) }
        // Moving on to the next video saves the first one's position.
        waitFor("the first video's position") { savedSeconds(first) >= 6 }
        v(R.id.bottomTitleTextView).performClick()
        // Tapping the bar's title restores the full player, and its previous button goes back to
        // the first video.
        v(R.id.ivPrevBackButton).performClick()
        waitFor("the previous video") { playing(first) }

        // Back closes the screen with the position saved
        waitFor("a second played") { playing(first, 1) }
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.playerFragmentContainer))
        // A saved position in 1..5 rather than the 6 or more stored earlier shows the previous
        // video started over, and Back saved its new place.
        waitFor("the saved position") { savedSeconds(first) in 1..5 }
    }

    @Test
    fun dragsSetBrightnessVolumeAndPositionAndADoubleTapSeeks() {
        // A stored brightness of 0.5 is applied to the window when playback starts.
        Preferences.putFloat(Preferences.KEY_BRIGHTNESS, 0.5f)
        val video = clip("long.mp4", 60)
        start()
        play(video)
        waitFor("the video") { playing(video) }
        assertEquals(0.5f, activity.window.attributes.screenBrightness)

        // A 40 px upward drag on the left edge, kept down, shows the brightness bar; lifting
        // applies and stores 0.6.
        drag(20f to 150f, 20f to 110f, lift = false)
        assertTrue(v(R.id.brightSeekBarGroup).isShown)
        touch(MotionEvent.ACTION_UP, 20f, 110f)
        assertEquals(0.6f, activity.window.attributes.screenBrightness, 0.01f)
        assertEquals(0.6f, Preferences.getFloat(Preferences.KEY_BRIGHTNESS, 0f), 0.01f)

        val audio = app.getSystemService(AudioManager::class.java)!!
        // The same 40 px drag on the right edge raises the music volume by one step, from 5 to 6.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        drag(390f to 150f, 390f to 110f)
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // each step of a sideways drag is a second; the position shows while dragging and is sought on lifting
        waitFor("the length on the controls") { (v(R.id.tv_total) as TextView).text.toString() == "01:00" }
        val from = player!!.currentTime
        // Five 25 px steps to the right read as +5, one second each; the seek happens only when
        // the finger lifts, and is checked with 1 s of slack.
        drag(100f to 100f, 125f to 100f, 150f to 100f, 175f to 100f, 200f to 100f, 225f to 100f, lift = false)
        assertTrue(v(R.id.time_group).isShown)
        assertEquals("+5", (v(R.id.offset_text) as TextView).text.toString())
        touch(MotionEvent.ACTION_UP, 225f, 100f)
        waitFor("the dragged seek") { player!!.currentTime >= from + 4_000_000L }

        val before = player!!.currentTime
        doubleTap(380f, 100f)
        // A double tap on the right shows the seek overlay and moves playback forward by at least
        // 9 s.
        assertTrue((v(R.id.fragmentOverlayView) as ViewGroup).children.any { it is DoubleTapSeekView && it.isShown })
        waitFor("the double-tap seek") { player!!.currentTime >= before + 9_000_000L }
    }

    @Test
    fun aBrightnessDragWithNoStoredBrightnessStartsFromTheSystemBrightness() {
        val video = clip("long.mp4", 60)
        start()
        play(video)
        waitFor("the video") { playing(video) }
        // -1 is the window's no-override value, so the system brightness is in effect.
        assertEquals(-1f, activity.window.attributes.screenBrightness)

        drag(20f to 150f, 20f to 110f)
        // With nothing stored, the same 40 px drag ends at full brightness and stores 1.
        assertEquals(1f, activity.window.attributes.screenBrightness, 0.01f)
        assertEquals(1f, Preferences.getFloat(Preferences.KEY_BRIGHTNESS, 0f), 0.01f)
    }

    @Test
    fun aPlaylistRowPlaysAndAnEndedVideoGoesOnToTheNext() {
        // The 1 s first clip ends quickly, so the list goes on to the second video by itself.
        val first = clip("first.mp4", 1)
        val second = clip("second.mp4", 30)
        start()
        play(first, listOf(first, second))
        waitFor("the next video after the first ends") { playing(second) }
        val list = activity.findViewById<ViewGroup>(R.id.fragmentRecyclerView)!!
        waitFor("the rows") { list.childCount == 2 }
        // Matches the row whose text is exactly "first".
        list.children.first { "first" in texts(it) }.performClick()
        waitFor("the tapped row's video") { playing(first) }
    }

    @Test
    fun anEndedVideoGoesOnByTheRepeatModeUnlessTheTimerStopsAfterIt() {
        val first = clip("first.mp4", 1)
        val last = clip("last.mp4", 1)
        start()
        // Playing the last video of the list means that, without a repeat mode, the list would end
        // there.
        play(last, listOf(first, last))
        waitFor("the last video") { playing(last) }
        // Two presses of the repeat button pick the mode that goes back to the list's start after
        // the last video.
        repeat(2) { v(R.id.iv_qc_repeat).performClick() }
        waitFor("the list again from its first video") { playing(first) }

        // With stop-after set, the video ends and stays complete instead of moving on; 500 ms more
        // proves it, and the flag is cleared afterwards.
        Preferences.putBoolean(Preferences.KEY_TIMER_STOP_AFTER, true)
        waitFor("the end of the first video") { player?.state == PlaybackStatus.COMPLETE }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(first._fullPath, player!!.metadata._fullPath)
        assertEquals(PlaybackStatus.COMPLETE, player!!.state)
        assertFalse(Preferences.getBoolean(Preferences.KEY_TIMER_STOP_AFTER, false))
    }

    @Test
    fun theBackgroundAudioAndThePopupTakeOverAndHandBack() {
        val video = clip("movie.mp4", 60)
        start()
        play(video)
        waitFor("the video") { playing(video, 2) }

        v(R.id.iv_audio_mode).performClick()
        // The audio button starts the background audio service with a start position of at least
        // 2000 for a video already past second 2.
        val audioIntent = shadowOf(app).nextStartedService
        assertEquals(AudioPlayerService::class.java.name, audioIntent.component!!.className)
        assertTrue(audioIntent.getLongExtra("start_pts", 0) >= 2000)
        // Robolectric does not run started services, so the test builds the service by hand from
        // the intent.
        val audio = Robolectric.buildService(AudioPlayerService::class.java, audioIntent).create().startCommand(0, 1)
        try {
            // playbackEngine is private, so it is read by reflection.
            val engine = AudioPlayerService::class.java.getDeclaredField("playbackEngine").apply { isAccessible = true }
            val sound = engine.get(audio.get()) as FxPlayer
            waitFor("the sound") { sound.currentTime > 0 }
            assertTrue(sound.currentTime >= 2_000_000L)
            // A second press hands playback back, and the video goes on from at least second 2.
            v(R.id.iv_audio_mode).performClick()
            startsAt(video, 2)
        } finally {
            audio.destroy()
        }

        v(R.id.iv_popup).performClick()
        ShadowLooper.idleMainLooper()
        // Opening the popup closes the player screen and starts the popup service.
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.playerFragmentContainer))
        val popupIntent = shadowOf(app).nextStartedService
        assertEquals(PopupPlayerService::class.java.name, popupIntent.component!!.className)
        val popup = Robolectric.buildService(PopupPlayerService::class.java, popupIntent).create().startCommand(0, 1)
        try {
            val service = popup.get()
            waitFor("the popup's view") { service.renderView != null }
            // The popup's render view is not in playerLayout, so waitFor never creates its
            // surface, and the test does it here.
            val holder = (shadowOf(service.renderView as SurfaceView) as ShadowSurfaceView).fakeSurfaceHolder
            holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
            waitFor("the popup playing") { service.player?.state == PlaybackStatus.PLAY && service.sbSeek.progress >= 3 }
            service.ivListBack.performClick()
            // Going back from the popup destroys its surface before the service is torn down.
            holder.callbacks.toList().forEach { it.surfaceDestroyed(holder) }
        } finally {
            popup.destroy()
        }
        val back: Intent = shadowOf(app).nextStartedActivity
        // The activity intent the popup started is delivered to the running activity, and the
        // video resumes from at least second 3.
        controller.newIntent(back)
        startsAt(video, 3)
    }

    /** The row of a list or a panel that starts with the text; a long list is scrolled to it. */
    private fun row(list: Int, text: String): View {
        val group = activity.findViewById<ViewGroup>(list)!!
        // The sequence is lazy: each adapter position is scrolled into view and the looper idled
        // so its row is bound, and scrolling stops at the first match.
        val rows = (group as? RecyclerView)?.let { rv ->
            (0 until rv.adapter!!.itemCount).asSequence().mapNotNull {
                rv.scrollToPosition(it)
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                rv.findViewHolderForAdapterPosition(it)?.itemView
            }
        } ?: group.children
        // Having no matching row fails the test with the text in the message.
        return rows.firstOrNull { row -> texts(row).any { it.startsWith(text) } } ?: throw AssertionError("no row $text")
    }

    private fun quickButtons() = (v(R.id.quick_linear_layout) as ViewGroup).children.toList()

    /**
     * Walks up from the owner's class to the first class that declares the field, so private
     * fields of superclasses can be read. If none declares it, first throws.
     */
    private fun field(owner: Any, name: String): Any? = generateSequence<Class<*>>(owner.javaClass) { it.superclass }
        .first { c -> c.declaredFields.any { it.name == name } }.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    @Test
    fun theMenusSetSpeedAudioTrackRatioMirrorMuteAndCaptureOnThePlayer() {
        // Two language codes give the clip two audio tracks.
        val video = clip("talk.mp4", 30, languages = listOf(0x15c7, 0x2df2))
        start()
        play(video)
        waitFor("the video") { playing(video) }

        row(R.id.quickMenuRecyclerView, "Playback speed").performClick()
        row(R.id.rvList, "2.0").performClick()
        assertEquals(2f, player!!.speed)

        // the quick buttons' setting lists the player's state; its audio track row opens the tracks
        quickButtons().last().performClick()
        row(R.id.listLayout, "Audio track").performClick()
        row(R.id.rvList, "2. kor").performClick()
        // The row labelled "2." selects the track at index 1.
        assertEquals(1, player!!.audioTrack)

        quickButtons()[1].performClick()
        row(R.id.rvList, "1:1").performClick()
        val picture = (v(R.id.playerLayout) as ViewGroup).getChildAt(0)
        // A 1:1 ratio makes the render view square once it is laid out.
        waitFor("the square picture") { picture.width > 0 && picture.width == picture.height }

        quickButtons().first { it is ReflectButton }.performClick()
        // The mirror button changes the render mode held by the player's video decoder.
        assertEquals(FFSurfaceView.RenderMode.MIRROR, field(field(player!!, "videoDecoder")!!, "renderMode"))

        row(R.id.quickMenuRecyclerView, "Mute").performClick()
        assertEquals(true, field(field(player!!, "core")!!, "muted"))
        // After muting, the menu must offer Unmute; row fails the test if it does not.
        row(R.id.quickMenuRecyclerView, "Unmute")

        row(R.id.quickMenuRecyclerView, "Screenshot").performClick()
        // Capturing a picture shows a toast with text in it.
        waitFor("the picture's path") { ShadowToast.getTextOfLatestToast()?.isNotEmpty() == true }
    }

    @Test
    fun aSamiFileBesideTheVideoShowsATrackAndAnotherFileArePickedAndEditModeSavesTheStyle() {
        val video = clip("film.mp4", 30)
        // The SAMI file beside the video has two classes, KRCC and ENCC; the KRCC line shows
        // first.
        File(folder.root, "film.smi").writeText("<SAMI><HEAD><STYLE>.KRCC {Name:Korean;} .ENCC {Name:English;}</STYLE></HEAD><BODY>\n" +
            "<SYNC Start=0><P Class=KRCC>안녕\n<SYNC Start=0><P Class=ENCC>Hello\n</BODY></SAMI>")
        File(folder.root, "other.smi").writeText("<SAMI><BODY>\n<SYNC Start=0><P Class=ENCC>Other\n</BODY></SAMI>")
        start()
        play(video)
        fun subtitle() = (v(R.id.tv_subtitle) as TextView).text.toString()
        waitFor("the subtitle") { subtitle() == "안녕" }

        v(R.id.iv_player_more).performClick()
        row(R.id.listView, "Subtitle track").performClick()
        // Choosing the ENCC track from the more menu switches the text shown.
        row(R.id.rvList, "ENCC").performClick()
        waitFor("the other track") { subtitle() == "Hello" }

        row(R.id.quickMenuRecyclerView, "Subtitle track").performClick()
        v(R.id.btnSubsFile).performClick()
        row(R.id.rvList, "other.smi").performClick()
        // A picked subtitle file takes effect only after confirming.
        v(R.id.confirm_button).performClick()
        waitFor("the other file") { subtitle() == "Other" }

        // a long press edits the style over the hidden controls; a tap on the video saves it
        v(R.id.group_subtitle).performLongClick()
        assertFalse(v(R.id.centerCtrPlay).isShown)
        val swatch = (v(R.id.group_color) as ViewGroup).getChildAt(1)
        swatch.performClick()
        tap(200f, 100f)
        // The tap on the video saves the chosen swatch's tag as the subtitle color, and the text
        // stays.
        assertEquals(swatch.tag, Preferences.getInt(Preferences.KEY_SUBTITLE_COLOR, 0))
        assertEquals("Other", subtitle())
    }

    @Test
    fun aVideoWithoutASubtitleShowsNoneOfThePreviousOnes() {
        val film = clip("film.mp4", 30)
        File(folder.root, "film.smi").writeText("<SAMI><BODY>\n<SYNC Start=0><P Class=ENCC>Tulips\n</BODY></SAMI>")
        val plain = clip("plain.mp4", 30)
        start()
        play(film, listOf(film, plain))
        fun subtitle() = (v(R.id.tv_subtitle) as TextView).text.toString()
        waitFor("the subtitle") { subtitle() == "Tulips" }
        v(R.id.bottomPlayerControlButton).performClick()
        waitFor("the next video") { playing(plain, 1) }
        // Moving on to a video without a subtitle file clears the earlier text instead of keeping
        // it.
        assertEquals("", subtitle())
    }

    @Test
    fun anABRangeLoopsAndTheAudioServiceTakesTheSameRange() {
        // The stored controls value sets up the quick buttons; the test relies on the first one
        // opening the range bar.
        Preferences.putString(Preferences.KEY_CONTROLS, "PLR1")
        val video = clip("song.mp4", 20)
        start()
        play(video)
        waitFor("the video") { playing(video) }

        quickButtons().first().performClick()
        val bar = v(R.id.rangedProgressBar) as RangedProgressBar
        // The range is 2 to 4 seconds, and the ACTION_UP on the bar commits it.
        bar.rangeStart = 2
        bar.rangeEnd = 4
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        var late = false
        waitFor("playback back at the range's start after its end") {
            val at = player!!.currentTime
            // late turns true once playback passes 3.5 s. From then on it may not pass 4 s, and a
            // position under 3 s means it jumped back to the range's start: 3.6 s sets late, then
            // 2.1 s ends the wait.
            assertTrue(at <= 4_000_000L || !late)
            late = late || at > 3_500_000L
            late && at < 3_000_000L
        }

        v(R.id.iv_audio_mode).performClick()
        val audioIntent = shadowOf(app).nextStartedService
        // The intent carries the range in whole seconds, and the audio player holds it in
        // microseconds.
        assertEquals(2L, audioIntent.getLongExtra("start_rp_stt", -1))
        assertEquals(4L, audioIntent.getLongExtra("start_rp_end", -1))
        val audio = Robolectric.buildService(AudioPlayerService::class.java, audioIntent).create().startCommand(0, 1)
        try {
            val sound = field(audio.get(), "playbackEngine") as FxPlayer
            waitFor("the sound's range") { sound.isRepeatEnabled }
            assertEquals(2_000_000L to 4_000_000L, sound.repeatStart to sound.repeatEnd)
        } finally {
            audio.destroy()
        }
    }

    @Test
    fun stopAfterStopsAtTheEndAndTheSleepTimerEndsPlayback() {
        // As above, the stored controls value makes the first quick button open the timer list.
        Preferences.putString(Preferences.KEY_CONTROLS, "PLT1")
        val first = clip("first.mp4", 2)
        val second = clip("second.mp4", 30)
        start()
        play(first, listOf(first, second))
        waitFor("the first video") { playing(first) }
        quickButtons().first().performClick()
        row(R.id.rvList, "Stop at the end").performClick()
        waitFor("the end of the first video") { player?.state == PlaybackStatus.COMPLETE }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // After stop at the end, the first video stays complete instead of the list moving on.
        assertEquals(first._fullPath, player!!.metadata._fullPath)

        row(R.id.fragmentRecyclerView, "second").performClick()
        waitFor("the second video") { playing(second) }
        // Kept because the player screen closes when the timer ends.
        val playing = player!!
        quickButtons().first().performClick()
        row(R.id.rvList, "1 min").performClick()
        waitFor("the timer's end") {
            // Each pass runs 61 s of looper time, enough for the 1 min timer to fire and close the
            // player screen.
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
            activity.supportFragmentManager.findFragmentById(R.id.playerFragmentContainer) == null
        }
        assertTrue(playing.state != PlaybackStatus.PLAY)
    }
}
