/*
 * Shows a list of StreamInfo.Stream entries in RecyclerView rows, one row per stream, and passes
 * row taps to a listener. The adapter makes rows through StreamViewHolder.create and hands each
 * stream and its position to bind. bind sets the label, resolution, size text, enabled state and
 * text colors from the stream's fields. The left icon reports the row position only when the
 * stream has a known, non-negative content length. The right icon reports an action with no row
 * data. streams is a public var, and changing it does not redraw rows by itself.
 */
package app.download

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StreamDialogRowBinding
import app.fileutil.TimeFormatter
import download.StreamInfo
import tv.renlera.allformat.player.R

class StreamAdapter (
    var streams: List<StreamInfo.Stream>,
    private val onItemClicked: OnStreamClickListener
) : RecyclerView.Adapter<StreamAdapter.StreamViewHolder>() {

    /**
     * onStreamClick gets the adapter position of the tapped row, while onActionClick carries no
     * row data.
     */
    interface OnStreamClickListener {
        fun onStreamClick(position: Int)
        fun onActionClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamViewHolder {
        return StreamViewHolder.create(parent)
    }

    override fun onBindViewHolder(viewHolder: StreamViewHolder, position: Int) {
        viewHolder.bind(streams[position], position, onItemClicked)
    }

    override fun getItemCount(): Int = streams.size

    class StreamViewHolder constructor(val binding: StreamDialogRowBinding) : RecyclerView.ViewHolder(binding.rowLayout) {

        /**
         * Each view that bind touches is set in every branch, because a recycled holder still
         * shows the state of its previous row.
         */
        fun bind(item: StreamInfo.Stream, position: Int, onItemClicked: OnStreamClickListener) {
            binding.iconLeft.setOnClickListener {
                // A null or negative length is dropped here as well as by disabling the icon, so a
                // tap never reports a stream whose size is unknown or failed.
                if (item.contentLength != null && item.contentLength!! >= 0)
                    onItemClicked.onStreamClick(position)

            }
            binding.iconRight.setOnClickListener {
                onItemClicked.onActionClick()
            }

            // Audio-only rows show a fixed label and hide the resolution text, because width and
            // height are not used for them.
            if (item.streamType == "AUDIO_ONLY") {
                binding.detailText.text = "AUDIO"
                binding.titleText.visibility = View.GONE
                binding.titleText.text = null
            }
            else {
                when(item.streamType) {
                    "VIDEO_ONLY" -> {
                        // A quality of null or "0" falls back to the dl_mobile string, and any
                        // other value is shown as it is.
                        if (item.quality != null && item.quality != "0") {
                            binding.detailText.text = item.quality
                        }
                        else {
                            binding.detailText.text = binding.detailText.context.getString(R.string.dl_mobile)
                        }
                    }
                    else -> {
                        binding.detailText.text = binding.detailText.context.getString(R.string.dl_mobile)
                    }
                }

                val resolutionWidth = item.width
                val resolutionHeight = item.height
                // Both sizes must be positive: width 1280 and height 720 show "(1280x720)", while
                // 0 in either one hides the text.
                if (resolutionWidth > 0 && resolutionHeight > 0) {
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = "(" + resolutionWidth + "x" + resolutionHeight + ")"
                }
                else {
                    binding.titleText.visibility = View.GONE
                    binding.titleText.text = null
                }
            }

            // The right icon starts hidden and becomes visible only in the negative-length
            // (failed) case below.
            binding.iconRight.visibility = View.INVISIBLE
            // There are three cases. A negative length shows the failed text and disables the left
            // icon. Zero or more shows the formatted size and enables the icon. Null shows "-" and
            // disables the icon.
            item.contentLength?.apply {
                if (this < 0L) {
                    binding.iconRight.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.subtitleText.text = itemView.context.getString(R.string.dl_failed)
                    binding.iconLeft.isEnabled = false
                }
                else {
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.iconLeft.isEnabled = true
                    binding.subtitleText.text = TimeFormatter.formatSize(this)
                }
            } ?: run {
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = "-"
                binding.iconLeft.isEnabled = false
            }

            val codecSupportColor = binding.subtitleText.context.getColor(R.color.download_stream_row_text_enable)
            val codecNonSupportColor = binding.subtitleText.context.getColor(R.color.download_stream_row_text_disable)

            // An unsupported codec greys all three texts and disables the left icon, which
            // overrides the enabling done in the size step. This block must therefore stay after
            // that step.
            if (item.supportCodec) {
                binding.subtitleText.setTextColor(codecSupportColor)
                binding.titleText.setTextColor(codecSupportColor)
                binding.detailText.setTextColor(codecSupportColor)
            }
            else {
                binding.subtitleText.setTextColor(codecNonSupportColor)
                binding.titleText.setTextColor(codecNonSupportColor)
                binding.detailText.setTextColor(codecNonSupportColor)
                binding.iconLeft.isEnabled = false
            }
        }

        companion object {
            fun create(parent: ViewGroup): StreamViewHolder {
                // attachToParent is false because RecyclerView attaches the row view itself.
                val binding = StreamDialogRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return StreamViewHolder(binding)
            }
        }
    }

}
