/*
 * Compile-time constants shared across the app: a delay in milliseconds, a logging switch, a page
 * size, storage folder paths, a content URI scheme, and the app and brand names.
 */
package app.config

object AppConfig {
    const val delayMillis = 1500L

    const val loggingEnabled = true
    const val pageSize = 100
    const val imageFolder = "FXMedia/images"
    const val captureFolder = "diix/captures"

    const val appDirectory = "/DiixPlayer"
    const val brandName = "DIIX"

    const val contentScheme = "content://"
    const val moviesFolder = "Movies"
    const val dcimOutputFolder = "DCIM/diix/output"
    const val picturesFolder = "Pictures/diix"
    const val picturesOutputFolder = "Pictures/diix/output"
    const val musicOutputFolder = "Music/diix/output"
    const val appName = "DiixPlayer"
}
