/*
 * Models Otg list rows as files or native ads with a string key: a file's key is its path, or ".."
 * when the file is null, and all ad items share one fixed key.
 */
package app.device

import cc.FileInfo
import tv.renlera.fplayer.model.FxNativeAd

sealed class OtgListItem {
    abstract val key: String

    data class FileItem(val content: FileInfo?) : OtgListItem() {
        val name = (content?.getPath() ?: "..")
        override val key: String
            get() = name

        override fun toString(): String = "OtgFileItem(content=$content)"
    }

    data class AdHeaderItem(val nativeAd: FxNativeAd) : OtgListItem() {
        override val key: String
            get() = "fx_otg:://nad-header"

        override fun toString(): String = "OtgAdHeader(nativeAd=$nativeAd)"
    }
}
