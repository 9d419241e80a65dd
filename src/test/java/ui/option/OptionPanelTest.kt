/*
 * Robolectric tests that add the brightness and volume option panels to a bare FragmentActivity
 * and check what they change. Moving a seek bar must set the window brightness, the saved
 * preference and the percent label, or the music stream's volume. Closing a panel must remove its
 * fragment, and opening the brightness panel alone must leave the window at its default.
 */
package ui.option

import android.content.Context
import android.media.AudioManager
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.settings.labels.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.renlera.allformat.player.R

@RunWith(RobolectricTestRunner::class)
class OptionPanelTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * commitNow runs the add before returning, so find can call requireView right after show.
     */
    private fun show(fragment: Fragment) = fragment.also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById<T>(id)!!

    @Test
    fun theBrightnessBarSetsTheWindowAndIsRemembered() {
        val panel = show(BrightnessOptionFragment.newInstance(false))
        // The bar is moved in code, not by touch, so the panel must react to any progress change;
        // 37 must become brightness 0.37 and the label "37%".
        panel.find<SeekBar>(R.id.seekBarBright).progress = 37
        assertEquals(0.37f, activity.window.attributes.screenBrightness, 0.001f)
        assertEquals(0.37f, Preferences.getFloat(Preferences.KEY_BRIGHTNESS, 0f), 0.001f)
        assertEquals("37%", panel.find<TextView>(R.id.tvBright).text.toString())
        panel.find<View>(R.id.btnClose).performClick()
        assertFalse(panel.isAdded)
    }

    @Test
    fun theBrightnessPanelShowsTheSystemBrightnessWithoutSettingIt() {
        // -1 is the window's "no override" value, so the screen follows the system brightness; it
        // is checked again after showing, and an unset preference reads back its -1 default.
        assertEquals(-1f, activity.window.attributes.screenBrightness)
        val panel = show(BrightnessOptionFragment.newInstance(false))
        assertEquals("100%", panel.find<TextView>(R.id.tvBright).text.toString())
        assertEquals(100, panel.find<SeekBar>(R.id.seekBarBright).progress)
        assertEquals(-1f, activity.window.attributes.screenBrightness)
        assertEquals(-1f, Preferences.getFloat(Preferences.KEY_BRIGHTNESS, -1f))
    }

    @Test
    fun theVolumeBarSetsTheMusicStream() {
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val panel = show(VolumeOptionFragment.newInstance(true))
        // Integer division, e.g. max 15 gives 5; the test expects bar progress to map one to one
        // onto the stream's volume index.
        panel.find<SeekBar>(R.id.seekBarVolume).progress = max / 3
        assertEquals(max / 3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}
