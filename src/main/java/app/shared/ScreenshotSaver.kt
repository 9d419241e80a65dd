/*
 * Saves a bitmap as a PNG into shared storage, optionally stamping a watermark in the bottom-right
 * corner first. saveBitmap decides on the watermark from the caller's flag, the purchase state and
 * a preference, then takes one of two storage paths. On Android Q and later without legacy storage
 * it inserts a MediaStore row and streams the image into it. Otherwise it writes a file under the
 * external storage root and registers it by path. Both paths write through writeAndClose and
 * return null if any step throws.
 */
package app.shared

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.ads.NativeAdSlot
import app.config.AppConfig
import app.settings.labels.Preferences
import tv.renlera.allformat.player.R
import tv.renlera.replay.ReplayApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object ScreenshotSaver {

    // Draws the watermark near the bottom-right corner of a mutable copy of the bitmap
    fun addWatermark(mainBitmap: Bitmap, watermarkBitmap: Bitmap): Bitmap {
        // copy() returns a new ARGB_8888 bitmap that can be drawn on, so the caller's bitmap is
        // left as it was.
        val mutableBitmap = mainBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(mutableBitmap)
        // Matching the densities stops drawBitmap from rescaling the watermark by the density
        // ratio, so it is drawn at its pixel size.
        watermarkBitmap.density = mutableBitmap.density
        // This leaves a 40-pixel margin from the right and bottom edges: for a 1080x1920 image and
        // a 300x100 watermark, left is 740 and top is 1780.
        val left = mutableBitmap.width - (watermarkBitmap.width + 40)
        val top = mutableBitmap.height - (watermarkBitmap.height + 40)
        // A watermark wider or taller than the image minus the margin gives a negative offset,
        // which is clamped to 0 so drawing starts at the left or top edge.
        canvas.drawBitmap(watermarkBitmap, (if (left < 0) 0 else left).toFloat(), (if (top < 0) 0 else top).toFloat(), null)
        return mutableBitmap
    }

    /**
     * Returns the content URI's path on the MediaStore branch but an absolute file path on the
     * legacy branch. It returns null when insert gives null or anything throws.
     */
    fun saveBitmap(bitmap: Bitmap, withWatermark: Boolean): String? {
        var outputPath: String? = null
        // isLegacy also covers Q and later when the app still runs with legacy external storage.
        val isLegacy = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Environment.isExternalStorageLegacy()
        var watermark = withWatermark
        val isPremium = NativeAdSlot.hasPurchaseToken
        val watermarkPref = Preferences.getBoolean(Preferences.SCREENSHOT_WATERMARK, true)

        // A purchase, or the preference turned off (it defaults to on), disables the watermark
        // whatever the caller passed.
        if (isPremium || !watermarkPref) {
            watermark = false
        }

        val isMediaStore = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isLegacy
        if (isMediaStore) {
            try {
                var mainBitmap = bitmap
                var saveBitmap = mainBitmap
                if (watermark)  {
                    val watermarkDrawable = ReplayApplication.Companion.getContext().getDrawable(R.drawable.screenshot_watermark_solid) as BitmapDrawable
                    val watermarkBitmap = watermarkDrawable.bitmap
                    mainBitmap = mainBitmap.copy(Bitmap.Config.ARGB_8888, true).apply {
                        val canvas = Canvas(this)
                        watermarkBitmap.density = this.density
                        // Uses the same placement as addWatermark: a 40-pixel margin from the
                        // bottom-right corner, clamped to 0.
                        canvas.drawBitmap(watermarkBitmap, (if (width - (watermarkBitmap.width + 40) < 0) 0 else width - (watermarkBitmap.width + 40)).toFloat(), (if (height - (watermarkBitmap.height + 40) < 0) 0 else height - (watermarkBitmap.height + 40)).toFloat(), null)
                    }
                    saveBitmap = mainBitmap
                }

                val contentValues = createImageValues().apply {
                    // The image lands in the app's pictures folder, which scanAllMedia reads.
                    put(MediaStore.Images.Media.RELATIVE_PATH, AppConfig.picturesFolder)
                }
                // create a media store image object for storing information
                val resolver = ReplayApplication.Companion.getContext().contentResolver

                // insert returns null when the row cannot be created; outputPath then stays null.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                if (uri != null) {

                    val outputStream = resolver.openOutputStream(uri)
                    writeAndClose(saveBitmap, outputStream)

                    // This update runs only after the stream has been written and closed. A throw
                    // in writeAndClose skips it and goes to the catch.
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, false)
                    resolver.update(uri, contentValues, null, null)

                    // uri.path is the path part of the content URI, not a filesystem path.
                    outputPath = uri.path
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Legacy storage: write the file directly and register it
            try {
                var mainBitmap = bitmap
                var saveBitmap = mainBitmap
                if (watermark)  {
                    val watermarkDrawable = ReplayApplication.Companion.getContext().getDrawable(R.drawable.screenshot_watermark_solid) as BitmapDrawable
                    val watermarkBitmap = watermarkDrawable.bitmap
                    mainBitmap = mainBitmap.copy(Bitmap.Config.ARGB_8888, true).apply {
                        val canvas = Canvas(this)
                        watermarkBitmap.density = this.density
                        canvas.drawBitmap(watermarkBitmap, (if (width - (watermarkBitmap.width + 40) < 0) 0 else width - (watermarkBitmap.width + 40)).toFloat(), (if (height - (watermarkBitmap.height + 40) < 0) 0 else height - (watermarkBitmap.height + 40)).toFloat(), null)
                    }
                    saveBitmap = mainBitmap
                }

                val path: String = Environment.getExternalStorageDirectory().toString() + "/" + AppConfig.appName
                val dir = File(path)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val fileName = "${System.currentTimeMillis()}.png"
                val file = File(dir, fileName)
                val outputStream = FileOutputStream(file)
                writeAndClose(saveBitmap, outputStream)

                val values = createImageValues()
                // The DATA column carries the absolute path, which is how this branch links the
                // MediaStore row to the written file.
                values.put(MediaStore.Images.Media.DATA, file.absolutePath)
                ReplayApplication.Companion.getContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                outputPath = file.absolutePath

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return outputPath
    }

    /**
     * Writes the PNG and always closes the stream; a failed write is thrown to the caller. A null
     * stream is skipped. PNG is lossless, so the quality value 100 has no effect.
     */
    private fun writeAndClose(bitmap: Bitmap, outputStream: OutputStream?) {
        outputStream?.use {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) {
                throw IOException("PNG compression failed")
            }
            it.flush()
        }
    }

    fun createImageValues(): ContentValues {
        return ContentValues().apply {
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, hence the division on the
            // first only. Integer division drops the remainder, so 5,999 ms becomes 5 s.
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        }
    }

}
