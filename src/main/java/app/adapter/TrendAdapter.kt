/*
 * Lists trend videos as rows with a title, format, optional duration and thumbnail, and sends taps
 * to one callback whose Boolean is false for a row tap and true for the more icon.
 * onBindViewHolder highlights a row when its index equals selectedPosition. updateVideos replaces
 * the contents of the adapter's own mutable list in place and lets DiffUtil send row-level
 * changes.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FileRowBindingBase
import app.fileutil.TimeFormatter
import app.shared.ThumbnailUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import tv.renlera.allformat.player.R
import tv.renlera.replay.trends.data.model.TrendItem

class TrendAdapter(
    private val videos: MutableList<TrendItem>,
    private val onItemClickListener: (TrendItem, Boolean) -> Unit
) : RecyclerView.Adapter<TrendAdapter.TrendViewHolder>() {

    class TrendViewHolder(private val binding: FileRowBindingBase) : RecyclerView.ViewHolder(binding.root) {

        private val groupChecked: RelativeLayout = binding.groupChecked
        private val tvTitle: TextView = binding.tvTitle
        private val tvFormat: TextView = binding.tvFormat
        private val ivThumb: ImageView = binding.ivThumb
        private val layoutRank: LinearLayout = binding.layoutRank
        private val tvDuration: TextView = binding.tvDuration
        private val ivFileRowMore: ImageView = binding.ivFileRowMore

        /**
         * Each visual property is set in both branches because RecyclerView reuses views, and a
         * row would otherwise keep the previous item's styling.
         */
        fun bind(video: TrendItem, position: Int, isSelected: Boolean, onItemClickListener: (TrendItem, Boolean) -> Unit) {

            if (isSelected) {
                groupChecked.setBackgroundColor(
                    ContextCompat.getColor(groupChecked.context, R.color.file_list_last_played_bg)
                )
                tvTitle.setTextColor(
                    ContextCompat.getColor(tvTitle.context, R.color.file_list_title_played)
                )
            } else {
                // Setting the background to null removes any highlight color left on a recycled
                // row.
                groupChecked.background = null
                tvTitle.setTextColor(
                    ContextCompat.getColor(tvTitle.context, R.color.trend_row_video_title)
                )
            }

            tvTitle.text = video.title
            tvFormat.text = video.format

            // RANK 숨김
            layoutRank.visibility = View.GONE

            // duration이 있을 때만 Duration 표시
            if (video.duration != null) {
                // The duration view is made visible again because a recycled row may have hidden
                // it for an item without a duration.
                tvDuration.visibility = View.VISIBLE
                tvDuration.text = TimeFormatter.formatDuration(video.duration)
            } else {
                tvDuration.visibility = View.GONE
            }

            ivThumb.scaleType = ImageView.ScaleType.CENTER_CROP

            // thumbnail URL이 있으면 그대로 사용, 없으면 빌드
            val thumbUrl = video.thumbUrl.takeIf { !it.isNullOrEmpty() } ?: ThumbnailUtils.buildUrl(video.videoId)
            // A null or empty thumbUrl falls back to a URL built from videoId. Glide shows the
            // loading animation until the image arrives, and shows default_thumb if the load
            // fails.
            Glide.with(itemView.context)
                .load(thumbUrl)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.loading_animation)
                        .error(R.drawable.default_thumb)
                )
                .into(ivThumb)

            // The listeners are replaced on every bind, so each one refers to the item this row
            // currently shows.
            itemView.setOnClickListener {
                onItemClickListener(video, /* isMore = */ false)
            }
            ivFileRowMore.setOnClickListener {
                onItemClickListener(video, /* isMore = */ true)
            }
        }

        companion object {
            fun create(parent: ViewGroup): TrendViewHolder {
                val binding = FileRowBindingBase.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return TrendViewHolder(binding)
            }
        }
    }

    /**
     * Null is the starting value, and it matches no index, so no row is highlighted.
     */
    private var selectedPosition: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendViewHolder =
        TrendViewHolder.create(parent)

    override fun getItemCount(): Int = videos.size

    override fun onBindViewHolder(viewHolder: TrendViewHolder, i: Int) {
        val isSelected = selectedPosition == i
        viewHolder.bind(videos[i], i, isSelected, onItemClickListener)
        // The tag holds the bound item, so code that has only the view can get the TrendItem back.
        viewHolder.itemView.tag = videos[i]
    }

    fun updateVideos(newVideos: List<TrendItem>) {
        // With no rows left, there is nothing to keep highlighted, so the selection is dropped.
        if (newVideos.isEmpty()) {
            selectedPosition = null
        }

        // calculateDiff runs synchronously on the same list object that clear() empties next, so
        // the diff must be computed before the list changes.
        val diffResult = DiffUtil.calculateDiff(VideoDiffCallback(videos, newVideos))
        videos.clear()
        videos.addAll(newVideos)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Returns the backing list itself rather than a copy, so later updateVideos calls change what
     * the caller sees.
     */
    fun getVideos(): List<TrendItem> = videos
}
