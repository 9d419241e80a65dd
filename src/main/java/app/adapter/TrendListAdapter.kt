/*
 * Shows TrendItem rows in a RecyclerView through ListAdapter, which diffs each submitted list with
 * TrendItemDiffCallback and then binds rows by position. onCreateViewHolder picks one of two
 * holder types from isGridMode. onBindViewHolder binds the item, stores it in the row's tag and
 * sends row taps and more-button taps to onItemClickListener, with isMore false or true. Both
 * holders fill in the title and channel text and load the thumbnail with Glide.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import app.databinding.FileRowBindingBase
import app.databinding.TrendGridListRowBase
import app.shared.ThumbnailUtils
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.FxNativeAd
import tv.renlera.replay.trends.data.model.TrendItem

class TrendListAdapter(
    private val isGridMode: Boolean,
    private val onItemClickListener: (item: TrendItem, isMore: Boolean) -> Unit
) : ListAdapter<TrendItem, RecyclerView.ViewHolder>(TrendItemDiffCallback()) {

    /**
     * Holds the last list handed to submitItems. ListAdapter diffs off the main thread, so this
     * can be newer than what getItem returns until the diff is applied.
     */
    var items : List<TrendItem>? = null
        private set

    /**
     * Passing null clears the rows shown and also sets items to null.
     */
    fun submitItems(ad: FxNativeAd?, newItems: List<TrendItem>?) {
        items = newItems
        submitList(newItems)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position : Int) {
        // Both branches do the same work. The listeners are set again on every bind so that they
        // capture the item now at this position, not one left over from a recycled row.
        if (holder is TrendGridViewHolder) {
            val item = getItem(position)
            holder.bind(item, position)
            holder.itemView.tag = item
            holder.itemView.setOnClickListener {
                onItemClickListener.invoke(item, false)
            }
            holder.moreButton.setOnClickListener {
                onItemClickListener.invoke(item, true)
            }
        } else if (holder is TrendListViewHolder) {
            val item = getItem(position)
            holder.bind(item, position)
            holder.itemView.tag = item
            holder.itemView.setOnClickListener {
                onItemClickListener.invoke(item, false)
            }
            holder.moreButton.setOnClickListener {
                onItemClickListener.invoke(item, true)
            }
        }
    }

    /**
     * The holder type depends only on isGridMode, which is fixed at construction. viewType is not
     * read, so every row in one adapter uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (!isGridMode) {
            TrendGridViewHolder.FACTORY.create(parent)
        } else {
            TrendListViewHolder.FACTORY.create(parent)
        }
    }

    class TrendGridViewHolder (private val binding: FileRowBindingBase) : RecyclerView.ViewHolder(binding.root) {
        private val tvRow = binding.tvRow
        private val tvTitle = binding.tvTitle
        private val tvFormat = binding.tvFormat
        private val ivThumb = binding.ivThumb
        private val ivRank = binding.ivRank
        private val layoutRank = binding.layoutRank
        val moreButton = binding.ivFileRowMore

        /**
         * The row layout is shared with ranked lists, so its rank number, rank frame and rank
         * arrow are hidden on every bind.
         */
        fun bind(video: TrendItem, position: Int) {

            tvRow.visibility = View.GONE
            ivRank.visibility = View.GONE
            layoutRank.visibility = View.GONE
            tvTitle.text = video.title
            tvFormat.text = video.channelTitle

            ivThumb.scaleType = ImageView.ScaleType.CENTER_CROP

            // Without a thumbnail url, derive one from the video id
            val thumbnailUrl = video.thumbUrl.run {
                // Inside run, this is thumbUrl. A null or empty value takes the URL built from
                // videoId, and any other value is used as it is.
                if(this.isNullOrEmpty()) {
                    ThumbnailUtils.buildUrl(video.videoId)
                } else {
                    video.thumbUrl
                }
            }

            Glide.with(itemView.context)
                .load(thumbnailUrl)
                .apply(
                    RequestOptions().run {
                        // The run block's value is what the error call returns, and that value is
                        // what apply receives.
                        placeholder(R.drawable.loading_animation)
                        error(R.drawable.default_thumb)
                    }
                )
                .into(ivThumb)
        }

        /**
         * Because the companion is named, callers can reach create as
         * TrendGridViewHolder.FACTORY.create or as TrendGridViewHolder.create.
         */
        companion object FACTORY {
            fun create(parent: ViewGroup): TrendGridViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the row view itself. parent is
                // passed so that the layout params are resolved against it.
                val binding = FileRowBindingBase.inflate(inflater, parent, false)
                return TrendGridViewHolder(binding)
            }
        }
    }

    class TrendListViewHolder (private val binding: TrendGridListRowBase) : RecyclerView.ViewHolder(binding.root){
        private val tvTitle = binding.tvTitle
        private val tvFormat = binding.tvFormat
        private val ivThumb = binding.ivThumb
        val moreButton = binding.ivFileRowMore

        fun bind(video: TrendItem, position: Int) {

            tvTitle.text = video.title
            tvFormat.text = video.channelTitle

            ivThumb.scaleType = ImageView.ScaleType.CENTER_CROP
            // Unlike the grid holder, this one derives no URL from the video id. thumbUrl goes to
            // Glide as it is, with default_thumb set as the error image.
            Glide.with(itemView.context)
                .load(video.thumbUrl)
                .apply(
                    RequestOptions().run {
                        placeholder(R.drawable.loading_animation)
                        error(R.drawable.default_thumb)
                    }
                )
                .into(ivThumb)
        }

        companion object FACTORY {
            fun create(parent: ViewGroup): TrendListViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // Inflates without attaching, for the same reason as the grid factory:
                // RecyclerView attaches the row itself.
                val binding = TrendGridListRowBase.inflate(inflater, parent, false)
                return TrendListViewHolder(binding)
            }
        }
    }
}
