/*
 * Formats media content and folder data for display through data-binding adapters, so layouts can
 * fill text views and a progress bar by attribute name. Each adapter is static for the binding
 * framework. The three content text adapters leave the view unchanged when content is null. The
 * progress adapter falls back to 0 and the folder adapter to "-".
 */
package app.main

import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.BindingAdapter

import app.fileutil.ContentTextFormatter
import app.fileutil.TimeFormatter

import app.media.db.DeviceFolder
import app.media.db.PlayContent

object ContentBindingAdapters {
    @BindingAdapter("contentTimeFormatted")
    @JvmStatic
    fun bindContentTimeFormatted(
        view: TextView,
        content: PlayContent?
    ) {
        if (content != null) {
            // Durations under 1000 ms show empty text, so 999 gives "". Longer durations are
            // padded with two spaces on each side.
            view.text = if (content.durationTimeMs >= 1000) "  " + TimeFormatter.formatDuration(
                content.durationTimeMs
            ) + "  " else ""
        }
    }

    @BindingAdapter("contentDescFormatted")
    @JvmStatic
    fun bindContentDescFormatted(
        view: TextView,
        content: PlayContent?
    ) {
        if (content != null) {
            // A positive size appends two spaces, the formatted size and one space after the
            // description. A size of zero or less shows the description alone.
            view.text =
                if (content.size > 0) ContentTextFormatter.formatDesc(content.contentName) + "  " + TimeFormatter.formatSize(
                    content.size
                ) + " " else ContentTextFormatter.formatDesc(
                    content.contentName
                ).toString()
        }
    }

    @BindingAdapter("contentTitleFormatted")
    @JvmStatic
    fun bindContentTitleFormatted(
        view: TextView,
        content: PlayContent?
    ) {
        if (content != null) {
            view.text = ContentTextFormatter.formatTitle(content.contentName).toString()
        }
    }

    @BindingAdapter("contentPlayedPercent")
    @JvmStatic
    fun bindContentPlayedPercent(
        bar: ProgressBar,
        content: PlayContent?
    ) {
        bar.progress = content?.playedPercent ?: 0
    }

    @BindingAdapter("folderTitleFormatted")
    @JvmStatic
    fun bindFolderTitleFormatted(
        view: TextView,
        folder: DeviceFolder?
    ) {
        view.text = folder?.name ?: "-"
    }
}
