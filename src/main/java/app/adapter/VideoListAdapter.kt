/*
 * Shows VodInfo entries through ListAdapter, diffing each submitted list with TrendDiffCallback.
 * Rows are matched by vodId and redrawn when equals reports an entry changed. Every row uses
 * VideoViewHolder on the shared file row layout, with its rank views hidden. Binding fills in the
 * title, the owner title and a Glide thumbnail, and taps on the row or its more button reach
 * onItemClickListener with the entry and isMore false or true.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import app.databinding.FileRowBindingBase
import app.shared.ThumbnailUtils
import tv.renlera.allformat.player.R
import app.vod.VodInfo

class VideoListAdapter(
    private val onItemClickListener: (item: VodInfo, isMore: Boolean) -> Unit
) : ListAdapter<VodInfo, RecyclerView.ViewHolder>(TrendDiffCallback()) {

    /**
     * onBindViewHolder compares this with each position to decide the highlight. A null value
     * matches no row.
     */
    private var selectedPosition: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VideoViewHolder.FACTORY.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isSelected = selectedPosition == position
        val video = getItem(position)
        // onCreateViewHolder creates only VideoViewHolder, so this cast holds for every holder
        // passed in.
        holder as VideoViewHolder

        if (video != null) {

            holder.bind(video, position, isSelected)
            holder.itemView.tag = video

            // The listeners are set on each bind so that they capture the entry now at this
            // position.
            holder.itemView.setOnClickListener {
                onItemClickListener.invoke(video, false)
            }
            holder.moreButton.setOnClickListener {
                onItemClickListener.invoke(video, true)
            }
        }
    }

    /**
     * submitList diffs on a background thread and applies the result later. Passing null clears
     * the list.
     */
    fun submitVideos(videos: List<VodInfo>?) {
        submitList(videos)
    }

    class VideoViewHolder(private val binding: FileRowBindingBase) : RecyclerView.ViewHolder(binding.root) {
        private val groupChecked = binding.groupChecked
        private val tvRow = binding.tvRow
        private val tvTitle = binding.tvTitle
        private val tvFormat = binding.tvFormat
        private val ivThumb = binding.ivThumb
        private val ivRank = binding.ivRank
        private val layoutRank = binding.layoutRank
        val moreButton = binding.ivFileRowMore

        fun bind(video: VodInfo, position: Int, isSelected: Boolean) {

            // Both branches set the background and the title colour, so a recycled row does not
            // keep an earlier highlight.
            if (isSelected) {
                groupChecked.setBackgroundColor(ContextCompat.getColor(groupChecked.context,
                    R.color.file_list_last_played_bg)
                )
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context,
                    R.color.file_list_title_played)
                )
            } else {
                groupChecked.background = null
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context,
                    R.color.trend_row_video_title)
                )
            }


            // The layout is shared with ranked trend rows, so its rank views are hidden on every
            // bind because nothing here shows a rank.
            tvRow.visibility = View.GONE
            ivRank.visibility = View.GONE
            layoutRank.visibility = View.GONE

            tvTitle.text = video.title
            // ownerTitle fills the text slot that the trend adapters use for the channel title.
            tvFormat.text = video.ownerTitle


            ivThumb.scaleType = ImageView.ScaleType.CENTER_CROP

            // Without a thumbnail url, derive one from the video id
            val thumbnailUrl = video.thumbUrl.run {
                // A null or empty thumbUrl takes a URL built from videoId converted to a string.
                // Any other value goes to Glide unchanged.
                if(this.isNullOrEmpty()) {
                    ThumbnailUtils.buildUrl(video.videoId.toString())
                } else {
                    video.thumbUrl
                }
            }

            Glide.with(itemView.context)
                    .load(thumbnailUrl)
                    .apply(RequestOptions().run {
                        placeholder(R.drawable.loading_animation)
                        error(R.drawable.default_thumb)
                    })
                    .into(ivThumb)
        }

        companion object FACTORY {
            fun create(parent: ViewGroup): VideoViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = FileRowBindingBase.inflate(inflater, parent, false)
                return VideoViewHolder(binding)
            }
        }
    }
}
