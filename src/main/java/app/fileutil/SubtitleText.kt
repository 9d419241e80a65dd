package app.fileutil

import android.net.Uri
import android.provider.OpenableColumns
import tv.renlera.replay.ReplayApplication

object SubtitleText {
    /**
     * The country of the language the app shows, e.g. "US"; empty when that locale names no
     * country.
     */
    @JvmStatic
    fun getPreferredRegion(): String =
        ReplayApplication.localeContext.resources.configuration.locales[0].country

    /** The name the provider shows for the document, else the last part of its address. */
    fun titleOf(uri: Uri): String {
        val name = try {
            ReplayApplication.getContext().contentResolver
                .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null }
        } catch (e: Exception) {
            null
        }
        return name ?: uri.lastPathSegment ?: uri.toString()
    }
}
