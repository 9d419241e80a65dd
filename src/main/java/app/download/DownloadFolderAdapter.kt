/*
 * Shows a grid of GridWebItem entries, each with an icon and its web name as its title.
 * onCreateViewHolder inflates a FolderViewHolder, and onBindViewHolder fills it through bind and
 * attaches click and long-click listeners that hand the tapped item to the callbacks given to the
 * constructor. The folders list can be replaced from outside, and each lookup by position checks
 * the position against the current size first.
 */
package app.download

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FolderGridItemBinding
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.NetworkConfig

/**
 * folders is read on every bind and click, so assigning a new list changes what later lookups
 * return. onItemLongClick defaults to doing nothing, so callers may pass only the click callback.
 */
class DownloadFolderAdapter(
    var folders: List<GridWebItem>,
    private val onItemClick: (GridWebItem) -> Unit,
    private val onItemLongClick: (GridWebItem) -> Unit = {}
) : RecyclerView.Adapter<DownloadFolderAdapter.FolderViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        return FolderViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        holder.bind(folders[position])
        // The listener captures the position at bind time. onItemClicked compares it to the
        // current folders size before indexing, so a tap after the list shrank is dropped instead
        // of throwing.
        holder.itemView.setOnClickListener {
            onItemClicked(position, it)
        }
        holder.itemView.setOnLongClickListener {
            if (position < folders.size) onItemLongClick(folders[position])
            // Returning true marks the long press as handled, so the regular click listener does
            // not also fire for the same touch.
            true
        }
    }

    override fun getItemCount() = folders.size


    class FolderViewHolder(val binding: FolderGridItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GridWebItem) {
            // Items that are not of the default type always get the generic web icon. Default
            // items are matched on their web name in branch order, and the first match wins. Where
            // a branch accepts both an enum constant's name and a plain string, both give the same
            // icon. A default item with no matching name is then checked by its URL, and one whose
            // URL lacks that host also gets the generic icon.
            if(!item.isDefaultType()) {
                binding.icon.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_grid_web))
            } else {
                if (item.getWebName() == NetworkConfig.NetworkWebType.FACEBOOK.name) {
                    binding.icon.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_grid_facebook))
                } else if (item.getWebName() == "ssDownload") {
                    binding.icon.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_grid_ssytb_48))
                } else if (item.getWebName() == NetworkConfig.NetworkWebType.INSTAGRAM.name || item.getWebName() == "ssIG") {
                    binding.icon.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_grid_instagram))
                } else if (item.getWebName() == NetworkConfig.NetworkWebType.TIKTOK.name || item.getWebName() == "ssTiktok") {
                    binding.icon.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_grid_tiktok))
                } else if (item.getWebName() == "imdb") {
                    binding.icon.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_grid_imdb))
                } else if (item.getWebName() == "dailymotion") {
                    binding.icon.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_grid_dailymotion))
                } else if (item.getWebName() == "aparat") {
                    binding.icon.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_grid_aparat))
                } else if (item.getWebName() == "ssTwitter") {
                    binding.icon.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_grid_twitter_48))
                } else if (item.getWebName() == "Kaido") {
                    binding.icon.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_grid_kaido_48))
                } else if (item.getWebName() == "ssNaverTV") {
                    binding.icon.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_grid_navertv_48))
                } else if (item.getWebName() == "ssFb") {
                    binding.icon.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_grid_ssfb_48))
                } else if (item.getWebName() == "ssVimeo") {
                    binding.icon.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_grid_ssvimeo_48))
                }  else if(item.getWebUrl().contains("ssyoutube.com")) {
                    binding.icon.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_grid_ssytb_48))
                } else {
                    binding.icon.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_grid_web))
                }
            }
            // The title is set after the icon for every item, whatever its type.
            binding.title.text = item.getWebName()
        }

        companion object {
            fun create(parent: ViewGroup): FolderViewHolder {
                val binding = FolderGridItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return FolderViewHolder(binding)
            }
        }
    }

    private fun onItemClicked(position: Int, view: View) {
        if (position < folders.size) {
            onItemClick(folders[position])
        }
    }
}
