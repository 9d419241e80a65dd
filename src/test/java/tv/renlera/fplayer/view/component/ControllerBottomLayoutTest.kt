/*
 * Builds the bottom controller bar under Robolectric against one player state store and checks
 * which quick buttons the controls setting puts in its row. The helper writes the setting, binds a
 * fresh bar to the store and pushes an update on the store's quick-menu subject, so the row is
 * laid out from the setting just written. A test then clicks the buttons and reads the panel
 * requests or the mute state back from that same store.
 */
package tv.renlera.fplayer.view.component

import android.app.Activity
import android.widget.LinearLayout
import app.gesture.PlayerStateStore
import app.player.FxPlayer
import app.settings.labels.MediaList
import app.settings.labels.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.PlayerOptionMenu
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.fplayer.view.qcbutton.AudioMuteButton

@RunWith(RobolectricTestRunner::class)
class ControllerBottomLayoutTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val video = VideoMetadata().apply { _fullPath = "/sdcard/clip.mp4" }
    /**
     * The store wraps a player on a one-item media list, so the bar has real state to bind to
     * without any playback.
     */
    private val store = PlayerStateStore(FxPlayer(video, MediaList(video, listOf(video), null)))

    private fun buttons(controls: String?): LinearLayout {
        Preferences.putString(Preferences.KEY_CONTROLS, controls)
        val bar = ControllerBottomLayout(activity, null)
        bar.bind(store)
        // Pushed after bind, so the bar is already bound to the store when the update arrives and
        // builds the row from the setting written above.
        store.updateBottomQuickMenu.onNext(Unit)
        return bar.findViewById(R.id.quick_linear_layout)!!
    }

    @Test
    fun theQuickButtonsAreTheEnabledOnesOfTheSettingAndAskForTheirPanels() {
        val row = buttons("PMT1,SCM0,PLS1,SBF1")
        assertEquals(4, row.childCount)
        val asked = ArrayList<PlayerOptionMenu>()
        // Subscribed before the clicks, so every request the buttons make is collected in click
        // order.
        store.optionMenuRequests.subscribe { asked += it }
        (1 until row.childCount).forEach { row.getChildAt(it).performClick() }
        assertEquals(listOf(PlayerOptionMenu.PLAY_SPEED, PlayerOptionMenu.SUBTITLE_SELECT, PlayerOptionMenu.OPTION_SETTING), asked)
        // The first child is the mute button rather than a panel button, so the loop above skips
        // it and it is checked by its effect on the store's muted state instead.
        assertTrue(row.getChildAt(0) is AudioMuteButton)
        row.getChildAt(0).performClick()
        assertTrue(store.muted.value)
    }

    @Test
    fun anUnknownCodeGivesTheDefaultButtons() {
        assertEquals(7, buttons("XYZ1,PMT1").childCount)
    }
}
