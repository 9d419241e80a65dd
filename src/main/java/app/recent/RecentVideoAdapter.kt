/*
 * Shows played videos as cards, diffed by full path, so a changed entry for the same file counts
 * as a change of that row rather than a new one. Each bind sets the data-binding variables, then
 * fills the thumbnail from ThumbnailCache, either at once or when a load finishes.
 */
package app.recent

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecentVideoItemBinding
import app.fileutil.ThumbnailCache
import app.media.db.PlayContent
import app.replay.files.FileViewModel
import com.bumptech.glide.Glide
import java.io.File
import tv.renlera.allformat.player.R

/**
 * The played videos of the home screen, each a card with its thumbnail and title; a tap goes to
 * the presenter.
 */
class RecentVideoAdapter(private val presenter: FileViewModel) :
    ListAdapter<PlayContent, RecentVideoAdapter.Holder>(object : DiffUtil.ItemCallback<PlayContent>() {
        override fun areItemsTheSame(oldItem: PlayContent, newItem: PlayContent) = oldItem.fullPath == newItem.fullPath
        override fun areContentsTheSame(oldItem: PlayContent, newItem: PlayContent) = oldItem == newItem
    }) {

    class Holder(val binding: RecentVideoItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(RecentVideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.setVideo(item)
        binding.setPresenter(presenter)
        /**
         * Applied now so that binding.video already holds this item when the thumbnail callback
         * below compares against it.
         */
        binding.executePendingBindings()
        // A thumbnail taken before shows at once; otherwise it is taken and shown if the card still holds the item.
        val cache = ThumbnailCache.getInstance()
        val thumb = cache.findThumb(item.fullPath, item.playTimeSec, true)
        if (thumb != null) {
            show(binding.thumbnail, thumb)
        } else {
            // Cancels a Glide load still running for the item the recycled card showed before, so
            // it cannot replace the placeholder.
            Glide.with(binding.thumbnail.context).clear(binding.thumbnail)
            binding.thumbnail.setImageResource(R.drawable.placeholder_icon)
            // The check drops a thumbnail that arrives after the card was rebound to another
            // video; it.second is used as the thumbnail file's path.
            cache.loadThumb(item.fullPath, item.playTimeSec, true) { if (binding.video == item) show(binding.thumbnail, File(it.second)) }
        }
    }

    private fun show(view: ImageView, thumb: File) {
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(view.context).load(thumb).into(view)
    }
}
