package app.fileutil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Text for lengths and positions (milliseconds), sizes (bytes) and dates (epoch milliseconds).
 */
object TimeFormatter {

    /** 65,000 ms gives "01:05"; an hour or more gives "1:01:05". */
    @JvmStatic
    fun formatDuration(ms: Long): String {
        val totalSec = (if (ms < 0) 0 else ms) / 1000
        val h = totalSec / 3600
        val m = totalSec % 3600 / 60
        val s = totalSec % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%02d:%02d", m, s)
    }

    /** 1,536 bytes gives "1.5 KB". */
    @JvmStatic
    fun formatSize(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }

    /** A date and time, e.g. "2024-03-01 14:05". */
    @JvmStatic
    fun format(epochMs: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(epochMs))
    }
}
