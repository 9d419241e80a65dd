package app.fileutil

import tv.renlera.replay.ReplayApplication

object SubtitleText {
    /**
     * The country of the language the app shows, e.g. "US"; empty when that locale names no
     * country.
     */
    @JvmStatic
    fun getPreferredRegion(): String =
        ReplayApplication.localeContext.resources.configuration.locales[0].country
}
