package tv.renlera.replay

import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import app.settings.labels.SettingsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import tv.renlera.allformat.player.R
import tv.renlera.replay.ui.setting.SettingAdapter
import tv.renlera.fplayer.model.SettingConst.SettingKey
import tv.renlera.fplayer.model.SettingModel

class SettingsScreenTest : LibraryTest() {

    /** Opens the settings from the tool bar, then the group's settings. */
    private fun openGroup(group: Int) = start().apply {
        onOptionsItemSelected(RoboMenuItem(R.id.library_menu_settings))
        waitFor("the groups") { destination == R.id.settingFragment }
        list(R.id.rv_list).run { scrollToPosition((adapter as SettingAdapter).items.indexOf(getString(group))) }
        tap(R.id.rv_list, getString(group))
        waitFor("the group's settings") { destination == R.id.settingDetailFragment }
    }

    private fun MainActivity.tapSetting(key: SettingKey) = tap(R.id.rv_list, SettingModel(key).displayNameText())

    @Test
    fun aGroupOpensItsSettingsWhereASwitchIsSavedAndApplied() {
        val activity = openGroup(R.string.setting_group_player)
        activity.tapSetting(SettingKey.SYSTEM_FULL_UI_BOOLEAN)
        val fullScreen = SettingsHelper.getInstance().getBooleanSetting(SettingKey.SYSTEM_FULL_UI_BOOLEAN)
        val flags = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN
        assertEquals(fullScreen, flags != 0)
        activity.tapSetting(SettingKey.SYSTEM_FULL_UI_BOOLEAN)
        assertEquals(!fullScreen, SettingsHelper.getInstance().getBooleanSetting(SettingKey.SYSTEM_FULL_UI_BOOLEAN))
        assertEquals(!fullScreen, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
    }

    @Test
    fun thePinRowOpensThePinScreenToChangeIt() {
        val activity = openGroup(R.string.setting_group_secret)
        activity.tapSetting(SettingKey.SECRET_PASSWORD)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PasswordActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("isModifyMode", false))
    }

    @Test
    fun theThemeRowPutsTheChosenModeInForce() {
        val activity = openGroup(R.string.setting_group_general)
        activity.tapSetting(SettingKey.SYSTEM_THEME_MODE_STRING)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val dark = SettingsHelper.getInstance().getOptions(SettingKey.SYSTEM_THEME_MODE_STRING).indexOfFirst { it.first == "DARK" }
        shadowOf(dialog.listView).performItemClick(dark)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
