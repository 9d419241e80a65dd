/*
 * Drives settings adapters inside a Robolectric activity. Each test lays an adapter out in a real
 * RecyclerView, finds rows by position, clicks them and checks the shown text and the values
 * stored in the SettingsHelper singleton. Those values stay in the same process, so they can carry
 * over between tests. The first test uses the group list from tv.renlera.replay.ui.setting. The
 * other tests use this package's SettingAdapter, built from a group title and a
 * MainActivityViewModel.
 */
package pe

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.MainActivityViewModel
import app.settings.labels.SettingsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.SettingConst.SettingKey
import tv.renlera.fplayer.model.SettingModel

@RunWith(RobolectricTestRunner::class)
class SettingAdapterTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Measures and lays out the list at a fixed 1080 by 4000 pixels so the rows exist as children
     * at once. A child index equals the adapter position only while the list starts at position 0.
     */
    private fun list(adapter: RecyclerView.Adapter<*>) = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        this.adapter = adapter
        activity.setContentView(this)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun theGroupListReportsTheTappedGroup() {
        val titles = arrayOf(activity.getString(R.string.setting_group_general), activity.getString(R.string.setting_group_player))
        var tapped: String? = null
        // The callback's third argument is the tapped group title, so tapping the second row must
        // report titles[1].
        val rows = list(tv.renlera.replay.ui.setting.SettingAdapter(titles) { _, _, item -> tapped = item })
        val player = rows.getChildAt(1)
        assertEquals(activity.getString(R.string.setting_group_play_desc), player.findViewById<TextView>(R.id.tv_subtitle)!!.text.toString())
        player.performClick()
        assertEquals(titles[1], tapped)
    }

    @Test
    fun aSwitchRowTogglesItsSettingAndAChoiceRowStoresThePick() {
        val adapter = SettingAdapter(activity.getString(R.string.setting_group_player), MainActivityViewModel(activity.application))
        val rows = list(adapter)
        // Maps a setting key to its row through the key's index in adapter.settings. A missing key
        // gives index -1, getChildAt returns null, and the click below fails.
        fun row(key: SettingKey) = rows.getChildAt(adapter.settings.indexOfFirst { it.keyType == key })

        val autoNext = row(SettingKey.AUTO_NEXT_BOOLEAN)
        assertEquals(SettingModel(SettingKey.AUTO_NEXT_BOOLEAN).displayNameText(), autoNext.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The assertions expect auto-next to start switched on, so one tap turns off both the
        // check box and the stored value.
        autoNext.performClick()
        assertFalse(autoNext.findViewById<CheckBox>(R.id.check)!!.isChecked)
        assertFalse(SettingsHelper.getInstance().getBooleanSetting(SettingKey.AUTO_NEXT_BOOLEAN))

        row(SettingKey.SEEK_INTERVAL_STRING).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(dialog.listView).performItemClick(0)
        // Runs pending main-thread work so that the pick from the dialog's first item is stored
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("SEC5", SettingsHelper.getInstance().getStringSetting(SettingKey.SEEK_INTERVAL_STRING))
    }

    @Test
    fun thePopupWidthRowShowsTheVideoSizeLabelForFrame() {
        SettingsHelper.getInstance().setStringSetting(SettingKey.POPUP_WIDTH_STRING, "FRAME")
        val adapter = SettingAdapter(activity.getString(R.string.setting_group_player), MainActivityViewModel(activity.application))
        val rows = list(adapter)
        val popupWidth = rows.getChildAt(adapter.settings.indexOfFirst { it.keyType == SettingKey.POPUP_WIDTH_STRING })
        // A stored FRAME value is expected to show the text of setting_enum_popup_auto in the
        // value field.
        assertEquals(activity.getString(R.string.setting_enum_popup_auto), popupWidth.findViewById<TextView>(R.id.tv_value)!!.text.toString())
    }
}
