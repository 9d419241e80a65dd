/*
 * Lists video entries for a player playlist and loads each row's thumbnail. submitItems keeps the
 * raw VideoMetadata list for lookups by indexOfPath and getVideoCount, and hands wrapped copies to
 * ListAdapter for diffing and display. onBindViewHolder first cancels the holder's previous
 * thumbnail load and lets bind reset the text, outline and image. It then either shows a cached
 * thumbnail through Glide or starts an asynchronous load, whose result is applied only if the
 * holder still shows that path. Pending loads live in one CompositeSubscription that is emptied
 * when the adapter leaves its RecyclerView.
 */
package app.player.callbacks

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlayInlistItemBinding
import app.fileutil.ThumbnailCache
import app.fileutil.TimeFormatter
import app.settings.labels.Preferences
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.VideoMetadata

/**
 * Playlist adapter. Videos are wrapped as ListItem.ListDataItem and diffed by ListItemDiffCallback.
 * The row whose path equals currentPath gets a white outline.
 */
class PlayListAdapter(private val clickListener: VideoClickHandler) :
    ListAdapter<ListItem, RecyclerView.ViewHolder>(ListItemDiffCallback()) {

    /**
     * Path of the row drawn with the white outline. It is read at each bind, so a change made
     * through setCurrentPath shows on a row only once that row is bound again.
     */
    private var currentPath: String? = null
    /**
     * Raw list from the last submitItems call. It is stored at once, while ListAdapter applies its
     * own copy after diffing. It is null before the first call and whenever null is submitted.
     */
    private var items : List<VideoMetadata>? = null
    /**
     * Every thumbnail load started by onBindViewHolder is added here, so it can be cancelled for
     * one holder or all together on detach.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Passing null stores null and makes submitList clear the displayed rows.
     */
    fun submitItems(items: List<VideoMetadata>?) {
        this.items = items
        submitList(items?.map { ListItem.ListDataItem(it) }
        )
    }

    /**
     * Scans in order and returns the first index whose _fullPath equals fullPath exactly, case
     * included. It returns -1 when nothing matches or no list is stored.
     */
    fun indexOfPath(fullPath: String): Int {
        items?.let {
            for (i in 0..it.size-1) {
                if (it[i]._fullPath.equals(fullPath)) return i
            }
        }

        return -1
    }

    class PlayListViewHolder(private val binding: PlayInlistItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        val thumbnail = binding.fileImage
        var currentPath: String? = null
        /**
         * Pending thumbnail load started for this holder, if any.
         */
        var thumbSubscription: Subscription? = null

        /**
         * Sets every view the row shows, including a default thumbnail, so a recycled holder never
         * keeps the previous item's outline or image. onBindViewHolder may replace the image
         * afterwards.
         */
        fun bind(item: VideoMetadata, selectedFullPath: String?, clickListener: VideoClickHandler) {
            binding.videoMetadata = item
            binding.viewModel = clickListener
            binding.progressBar.progress = item._playedPercent

            // Durations below 1000 leave the label empty. For example, 999 shows nothing, while
            // 1000 is formatted by TimeFormatter and padded with two spaces on each side.
            binding.durationText.setText(if (item._duration < 1000) {
                ""
            } else {
                "  ${TimeFormatter.formatDuration(item._duration)}  "
            })

            binding.titleText.setText(item._displayFileName)

            // Only the row whose path equals selectedFullPath gets a white stroke; every other row
            // gets a transparent one.
            if (!item._fullPath.equals(selectedFullPath)) {
                val defaultColor = ColorStateList.valueOf(itemView.context.getColor(R.color.transparent))
                binding.cardView.setStrokeColor(defaultColor)
            } else {
                val defaultColor = ColorStateList.valueOf(itemView.context.getColor(R.color.white))
                binding.cardView.setStrokeColor(defaultColor)
            }
            binding.fileImage.let {
                it.scaleType = ImageView.ScaleType.CENTER
                it.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_re_default_thumb_24))
            }

        }

        companion object {
            fun create(parent: ViewGroup): PlayListViewHolder {
                val binding = PlayInlistItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                return PlayListViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is PlayListViewHolder -> {
                // The cast holds because submitItems only submits ListDataItem entries.
                val listItem = getItem(position) as ListItem.ListDataItem
                // remove also unsubscribes the old load, so a result for the item this holder
                // showed before cannot land after rebinding.
                holder.thumbSubscription?.let { subscriptions.remove(it) }
                holder.thumbSubscription = null

                holder.bind(listItem.content, currentPath, clickListener)

                // Read on every bind; thumbnails are shown unless the preference is stored as
                // false.
                val showThumb = Preferences.getBoolean(Preferences.SHOW_THUMBNAILS, true)

                if (showThumb) {
                    val metadata = listItem.content
                    // Recorded before any load starts, so the callback below can tell whether the
                    // holder has been rebound since.
                    holder.currentPath = metadata._fullPath
                    // findThumb returns a ready thumbnail or null. A non-null result is handed to
                    // Glide at once and no asynchronous load is started.
                    ThumbnailCache.getInstance().
                        findThumb(metadata._fullPath,
                            metadata._playedTimeSec,
                            metadata._fromLocal)?.let {
                                holder.thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
                                Glide.with(holder.itemView.context)
                                    .load(it)
                                    .apply(RequestOptions().placeholder(R.drawable.ic_re_default_thumb_24))
                                    .into(holder.thumbnail)
                            }
                        ?: run {
                            holder.thumbnail.scaleType = ImageView.ScaleType.CENTER
                            holder.thumbnail.setImageResource(R.drawable.ic_re_default_thumb_24)

                            // The subscription goes into both the composite and thumbSubscription,
                            // so the next bind of this holder can remove and cancel it.
                            subscriptions.add(ThumbnailCache.getInstance().loadThumb(
                                metadata._fullPath,
                                metadata._playedTimeSec,
                                metadata._fromLocal) { result ->
                                    val path = result.first
                                    // The callback's pair carries the requested path first and the
                                    // thumbnail file second.
                                    val thumbFile = result.second

                                    // The holder may have been rebound to another item meanwhile
                                    if (path.equals(holder.currentPath, true)) {
                                        // Reached only when the paths match ignoring case, unlike
                                        // the exact match in indexOfPath. A result for a path the
                                        // holder no longer shows is dropped.
                                        holder.thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
                                        Glide.with(holder.itemView.context).load(thumbFile).apply(
                                            RequestOptions().placeholder(R.drawable.loading_animation)
                                                .error(R.drawable.default_thumb)
                                        ).into(holder.thumbnail)
                                    }
                                }.also { holder.thumbSubscription = it })
                        }
                } else {
                    holder.thumbnail.scaleType = ImageView.ScaleType.CENTER
                    holder.thumbnail.setImageResource(R.drawable.ic_re_default_thumb_24)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlayListViewHolder.create(parent)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // clear unsubscribes and removes every pending load but leaves the composite usable, so
        // loads started after reattaching are still tracked.
        subscriptions.clear()
    }

    /**
     * Returns -1 when no list was submitted or null was submitted, 0 for an empty list, and
     * otherwise the stored size. While a diff is pending, that size can differ from the rows on
     * screen.
     */
    fun getVideoCount(): Int {
        return items?.let {
            it.size
        }?:-1
    }

    fun setCurrentPath(path: String) {
        this.currentPath = path
    }
}
