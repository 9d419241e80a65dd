package app.fileutil

import android.os.Build

/**
 * The app's light and dark themes.
 */
object ThemeUtil {

    /** Following the system's dark theme exists from Android 10 on. */
    @JvmStatic
    fun isSystemDefaultSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
