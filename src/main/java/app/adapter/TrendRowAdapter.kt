/*
 * Shows a mutable list of TrendItem rows, supplied by the caller, with rank numbers, rank-change
 * arrows and a highlight on the item now playing. selectedPosition holds the highlighted index.
 * setPlayingItem moves it and notifies both the new and the old index, so onBindViewHolder redraws
 * each row with the right isSelected. Clicks report the adapter position and whether the more
 * button was tapped, and findPosition maps a video id back to an index.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import app.databinding.FileRowBindingBase
import com.bumptech.glide.load.engine.DiskCacheStrategy
import tv.renlera.allformat.player.R
import tv.renlera.replay.trends.data.model.TrendItem

/**
 * onBindViewHolder and getItemCount read videos directly, so whoever changes the list must call
 * the matching notify method. selectedPosition is a plain index and does not follow an item that
 * moves.
 */
class TrendRowAdapter(
    val videos: MutableList<TrendItem>,
    private val needToMore: Boolean,
    private val onItemClickListener: (position: Int, isMore: Boolean) -> Unit
) : RecyclerView.Adapter<TrendRowAdapter.TrendRowViewHolder>() {

    /**
     * Returns the index of the first item with this videoId, or -1 when no item matches.
     */
    fun findPosition(videoId: String): Int {
        return videos.indexOfFirst {
            it.videoId == videoId
        }
    }

    class TrendRowViewHolder(private val binding: FileRowBindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        private val groupChecked = binding.groupChecked
        private val tvRow = binding.tvRow
        private val tvTitle = binding.tvTitle
        private val tvFormat = binding.tvFormat
        private val ivThumb = binding.ivThumb
        private val ivRank = binding.ivRank
        private val layoutRank = binding.layoutRank
        val moreButton = binding.ivFileRowMore

        /**
         * Each branch sets both the background and the title colour, so a recycled row never keeps
         * the highlight of the item it showed before.
         */
        fun bind(video: TrendItem, position: Int, isSelected: Boolean) {

            if (isSelected) {
                groupChecked.setBackgroundColor(
                    ContextCompat.getColor(
                        groupChecked.context,
                        R.color.file_list_last_played_bg
                    )
                )
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        tvTitle.context,
                        R.color.file_list_title_played
                    )
                )
            } else {
                groupChecked.background = null
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        tvTitle.context,
                        R.color.trend_row_video_title
                    )
                )
            }

            // The rank number and its frame are always shown together or hidden together.
            if (video.rank != null) {
                tvRow.text = video.rank!!.toString()
                tvRow.visibility = View.VISIBLE
                layoutRank.visibility = View.VISIBLE
            } else {
                tvRow.visibility = View.GONE
                layoutRank.visibility = View.GONE
            }

            // Show an up or down arrow when the rank differs from the previous one
            when {
                // A missing rank on either side hides the arrow, and so does an equal rank. Hiding
                // it here means a recycled row drops the arrow it showed before.
                video.rank == null || video.previousRank == null -> {
                    ivRank.visibility = View.GONE
                }
                video.rank == video.previousRank -> {
                    ivRank.visibility = View.GONE
                }
                // A lower number is a higher place. Rank 3 after a previous rank of 5 shows the up
                // arrow, and rank 7 after 4 shows the down arrow.
                video.rank!! < video.previousRank!! -> {
                    ivRank.visibility = View.VISIBLE
                    ivRank.setImageDrawable(ivRank.context.getDrawable(R.drawable.ic_trend_ranking_up))
                }
                video.rank!! > video.previousRank!! -> {
                    ivRank.visibility = View.VISIBLE
                    ivRank.setImageDrawable(ivRank.context.getDrawable(R.drawable.ic_trend_ranking_down))
                }
            }

            tvTitle.text = video.title
            tvFormat.text = video.channelTitle

            // Without a thumbnail, a centred default icon is set directly and Glide is not called.
            // With one, DiskCacheStrategy.ALL keeps both the fetched image and the resized image
            // on disk.
            if (video.thumbUrl.isNullOrEmpty()) {
                ivThumb.scaleType = ImageView.ScaleType.CENTER
                ivThumb.setImageDrawable(ivThumb.context.getDrawable(R.drawable.ic_re_default_thumb_24))
            } else {
                ivThumb.scaleType = ImageView.ScaleType.CENTER_CROP

                Glide.with(itemView.context)
                        .load(video.thumbUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(
                            RequestOptions().run {
                                placeholder(R.drawable.loading_animation)
                                error(R.drawable.default_thumb)
                            }
                        )
                    .into(ivThumb)
            }
        }

        companion object FACTORY {
            fun create(parent: ViewGroup): TrendRowViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // Inflates without attaching, because RecyclerView adds the row view to the list
                // itself.
                val binding = FileRowBindingBase.inflate(inflater, parent, false)
                return TrendRowViewHolder(binding)
            }
        }
    }

    /**
     * Holds the highlighted row index, or null when no row is highlighted. onBindViewHolder
     * compares it with each position.
     */
    private var selectedPosition: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendRowViewHolder {
        return TrendRowViewHolder.FACTORY.create(parent)
    }

    override fun onBindViewHolder(holder: TrendRowViewHolder, position: Int) {
        val isSelected = selectedPosition == position
        val video = videos[position]
        holder.bind(video, position, isSelected)
        holder.itemView.tag = video

        // The callback gets the position captured at this bind, not the item, so the receiver
        // looks the item up in videos.
        holder.itemView.setOnClickListener {
            onItemClickListener.invoke(position, false)
        }

        // When needToMore is false, the button is only hidden and no listener is set in that
        // branch.
        if (needToMore) {
            holder.moreButton.visibility = View.VISIBLE
            holder.moreButton.setOnClickListener {
                onItemClickListener.invoke(position, true)
            }
        } else {
            holder.moreButton.visibility = View.GONE
        }
    }

    override fun getItemCount() = videos.size

    // Highlight the playing item and refresh the previously highlighted one
    fun setPlayingItem(playItem: TrendItem) {
        // indexOf matches by equals and returns -1 when the item is absent, which takes the else
        // branch and clears the highlight. Example: with row 2 highlighted and the item at 5
        // played, selectedPosition becomes 5, row 5 is notified, and then row 2 is refreshed.
        val idx = videos.indexOf(playItem)
        if (idx in 0 until videos.size) {
            // The old index is read before it is overwritten, so that row can be redrawn without
            // the highlight.
            val lastPosition = selectedPosition
            selectedPosition = idx
            notifyItemChanged(idx)
            lastPosition?.run {
                refreshItem(this)
            }
        } else {
            val lastPosition = selectedPosition
            selectedPosition = null
            lastPosition?.run {
                refreshItem(this)
            }
        }
    }

    /**
     * Positions outside the list are ignored, such as an old selection after the list has shrunk.
     */
    fun refreshItem(position: Int) {
        if (position in 0 until videos.size) {
            notifyItemChanged(position)
        }
    }
}
