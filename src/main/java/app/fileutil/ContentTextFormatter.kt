package app.fileutil

import java.util.Locale

/**
 * The two texts a media row shows for a file name: its title, and the format it is stored in.
 */
object ContentTextFormatter {

    /** "Holiday.2019.mp4" gives "Holiday.2019"; a name without an extension is shown as it is. */
    @JvmStatic
    fun formatTitle(name: String?): String = FileNameUtils.removeExtension(name ?: "")

    /** The format of the file, from its extension: "clip.mkv" gives "MKV", and no extension gives "". */
    @JvmStatic
    fun formatDesc(name: String?): String = FileNameUtils.getExtension(name).uppercase(Locale.ROOT)

    /** The extensions of the subtitle files that go with a video, without the dot. */
    @JvmStatic
    fun getSubtitleExtensions(): List<String> = FileNameUtils.getSubtitleExtensionList()

    /** "/Movies/clip.mp4" gives "/Movies/clip". */
    @JvmStatic
    fun removeExtension(path: String): String = FileNameUtils.removeExtension(path)
}
