package tv.renlera.fplayer.service

import android.app.ActivityManager
import android.content.Context
import android.view.SurfaceView
import app.media.db.FileRepository
import app.player.TestMedia
import app.settings.labels.PlaybackState.PlaybackStatus
import app.settings.labels.SettingsHelper
import event.TimerEvent
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSurfaceView
import playback.DecoderType
import tv.renlera.fplayer.model.SettingConst
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.medialibrary.FFSurfaceView
import tv.renlera.replay.database.PlayDatabase

@RunWith(RobolectricTestRunner::class)
class PopupPlayerServiceTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var controller: ServiceController<PopupPlayerService>
    private val service get() = controller.get()

    /** The popup stops itself through an intent that is sent only while it runs. */
    private fun markRunning() {
        val info = ActivityManager.RunningServiceInfo().apply {
            service = android.content.ComponentName(context, PopupPlayerService::class.java)
        }
        shadowOf(context.getSystemService(ActivityManager::class.java)).setServices(listOf(info))
    }

    private fun video(name: String, seconds: Int = 2) = VideoMetadata().apply {
        val file = File(folder.root, name)
        TestMedia.write(file, seconds = seconds)
        _fullPath = file.path
        _displayFileName = name
        _dirPath = folder.root.path + "/"
        _duration = seconds * 1000L
    }

    private fun start(first: VideoMetadata, playlist: ArrayList<VideoMetadata>, decoder: DecoderType) {
        PopupPlayerService.start(context, first, playlist, null, null, 1f, 320, 180, decoder, FFSurfaceView.RenderMode.NORMAL, -1, false)
        val intent = shadowOf(context as android.app.Application).nextStartedService
        controller = Robolectric.buildService(PopupPlayerService::class.java, intent).create().startCommand(0, 1)
        markRunning()
    }

    /** Runs the main thread until the condition holds; the decoders run on their own threads. */
    private fun waitFor(timeoutMs: Long = 8000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The window system creates the render view's surface. */
    private fun createSurface(): SurfaceView {
        waitFor { service.groupSurface.childCount > 0 && service.renderView != null }
        val view = service.renderView as SurfaceView
        val holder = (shadowOf(view) as ShadowSurfaceView).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        return view
    }

    private fun deliverStartedServices() {
        val app = context as android.app.Application
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            if (intent.component?.className == PopupPlayerService::class.java.name) service.onStartCommand(intent, 0, 2)
        }
    }

    @Test
    fun playsSeeksByTheStepPausesAndStopsWithThePositionSaved() {
        SettingsHelper.getInstance().setStringSetting(SettingConst.SettingKey.SEEK_INTERVAL_STRING, SettingConst.SeekInterval.SEC5.name)
        val clip = video("clip.mp4", seconds = 8)
        thread { FileRepository(PlayDatabase.getInstance(context)).insertFile(clip._fullPath, false) }.join()
        start(clip, arrayListOf(clip), DecoderType.SW)
        assertTrue(createSurface() is FFSurfaceView)

        waitFor { service.sbSeek.progress >= 1 }
        assertEquals(8, service.sbSeek.max)
        assertEquals(PlaybackStatus.PLAY, service.player.state)
        service.ivNext.performClick()
        waitFor { service.sbSeek.progress >= 6 && service.player.state == PlaybackStatus.PLAY }
        service.ivPlay.performClick()
        waitFor { service.player.state == PlaybackStatus.PAUSE }
        val pausedAt = service.sbSeek.progress
        Thread.sleep(300)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(pausedAt, service.sbSeek.progress)

        service.overlayView!!.findViewById<android.view.View>(tv.renlera.allformat.player.R.id.iv_close)!!.performClick()
        deliverStartedServices()
        assertTrue(shadowOf(service).isStoppedBySelf)
        val dao = PlayDatabase.getInstance(context).mediaDao()
        waitFor { var percent = 0; thread { percent = dao.getPlayedPercent(clip._fullPath) }.join(); percent == pausedAt * 100 / 8 }
    }

    @Test
    fun goesOnToTheNextItemAndStopsAfterTheLast() {
        val first = video("first.mp4", seconds = 1)
        val second = video("second.mp4", seconds = 1)
        start(first, arrayListOf(first, second), DecoderType.SW)
        val firstView = createSurface()
        waitFor { service.player.metadata._fullPath == second._fullPath && service.renderView.let { it != null && it !== firstView } }
        createSurface()
        waitFor { service.player.state == PlaybackStatus.COMPLETE }
        deliverStartedServices()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun sleepTimerStopsThePopup() {
        val clip = video("clip.mp4")
        start(clip, arrayListOf(clip), DecoderType.SW)
        createSurface()
        waitFor { service.player?.state == PlaybackStatus.PLAY }
        EventBus.getDefault().post(TimerEvent(300L, System.currentTimeMillis() + 300L))
        waitFor { shadowOf(service).isStoppedBySelf }
        assertEquals(null, service.player)
    }
}
