package app.fileutil

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.settings.labels.SettingsHelper
import tv.renlera.fplayer.model.SettingConst

/**
 * The app's light and dark themes.
 */
object ThemeUtil {

    /** Following the system's dark theme exists from Android 10 on. */
    @JvmStatic
    fun isSystemDefaultSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** Puts the theme mode of the setting SYSTEM_THEME_MODE_STRING in force for every screen. */
    @JvmStatic
    fun applyTheme() {
        val mode = SettingsHelper.getInstance().getStringSetting(SettingConst.SettingKey.SYSTEM_THEME_MODE_STRING)
        AppCompatDelegate.setDefaultNightMode(
            when {
                SettingConst.SystemThemeMode.LIGHT.name.equals(mode, true) -> AppCompatDelegate.MODE_NIGHT_NO
                SettingConst.SystemThemeMode.DEFAULT.name.equals(mode, true) && isSystemDefaultSupported() ->
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                else -> AppCompatDelegate.MODE_NIGHT_YES
            }
        )
    }
}
