/*
 * Formats seconds as minutes and two-digit seconds. For example, 125.7 gives 2 and 5, so the
 * result is "2:05".
 */
package app.youtube

import android.annotation.SuppressLint

object TimeFormatter {

    @SuppressLint("DefaultLocale")
    @JvmStatic
    fun formatTime(timeInSeconds: Float): String {
        val minutes = (timeInSeconds / 60).toInt()
        val seconds = (timeInSeconds % 60).toInt()
        return String.format("%d:%02d", minutes, seconds)
    }
}
