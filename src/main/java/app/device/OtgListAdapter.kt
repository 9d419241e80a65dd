/*
 * Shows Otg files in a RecyclerView mixed with native ad rows. submitNativeAds builds the item
 * list and hands it to ListAdapter for diffing; getItemViewType picks a type from item kind and
 * position, onCreateViewHolder turns that type into a holder, and onBindViewHolder binds ads or
 * files and wires file clicks to the click listener.
 */
package app.device

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.replay.files.AdClickListener
import app.replay.files.FileListAdapter.FooterHolder
import app.replay.files.FileListAdapter.ListHouseAdHolder
import app.replay.files.FileListAdapter.ListHouseHeaderHolder
import cc.FileInfo
import app.databinding.ListItemOtgBinding
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.FxNativeAd

/**
 * adEnabled only matters when a file list is given; with a null list the header ad is shown
 * regardless.
 */
class OtgListAdapter(
    private val adEnabled: Boolean,
    private val clickListener: FileClickListener,
    private val adClickListener: AdClickListener
) : ListAdapter<OtgListItem, RecyclerView.ViewHolder>(OtgDiffCallback()) {

    /**
     * Example: ten files with ads enabled and a half ad give header, files 1 to 5, the half ad at
     * index 6, files 6 to 10, then the empty footer, 13 items in all.
     */
    fun submitNativeAds(nativeAd: FxNativeAd, nativeAdHalf: FxNativeAd?, fileList: List<FileInfo>?) {
        val OtgList = when (fileList) {
            // Without a file list only the header ad is shown, followed by the empty footer ad so
            // the header is not the last item.
            null -> {
                (listOf<OtgListItem>(
                    OtgListItem.AdHeaderItem(
                        nativeAd
                    ),
                    OtgListItem.AdHeaderItem(FxNativeAd(FxNativeAd.AdType.FX_EMPTY))
                ))
            }
            else -> {
                val emptyAd = FxNativeAd(FxNativeAd.AdType.FX_EMPTY)
                if (adEnabled) {
                    val list = arrayListOf<OtgListItem>(
                        OtgListItem.AdHeaderItem(
                            nativeAd
                        )
                    )

                    fileList.forEach { list.add(OtgListItem.FileItem(it)) }
                    // The mid-list slot is added only when nativeAdHalf is given, and shows it.
                    if (nativeAdHalf != null) {
                        // At least six files are needed for index 6 to exist; with fewer, the half
                        // ad goes after the last file.
                        if (list.size >= 7) {
                            list.add(6, OtgListItem.AdHeaderItem(nativeAdHalf))
                        } else {
                            list.add(OtgListItem.AdHeaderItem(nativeAdHalf))
                        }
                    }

                    // The empty ad sits last so getItemViewType treats it as the footer.
                    list.add(OtgListItem.AdHeaderItem(emptyAd))
                    list.toList()
                } else {
                    // With ads disabled no real ad is shown, only the files and the empty footer.
                    val items = fileList.map { OtgListItem.FileItem(it) }
                    items + listOf(OtgListItem.AdHeaderItem(emptyAd))
                }
            }
        }
        submitList(OtgList)
    }

    /**
     * An ad row's type depends only on position, and the last position is checked before 0; with a
     * null file list the first ad is the header and the empty one the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is OtgListItem.AdHeaderItem -> {
                when (position) {
                    itemCount - 1-> ITEM_VIEW_TYPE_FOOTER
                    0 -> ITEM_VIEW_TYPE_HEADER
                    else -> ITEM_VIEW_TYPE_AD
                }

            }
            is OtgListItem.FileItem -> ITEM_VIEW_TYPE_ITEM
        }
    }

    // item view
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ListHouseHeaderHolder -> {
                // The casts hold because header and inline ad holders are only created for
                // AdHeaderItem positions, and FileViewHolder only for FileItem positions.
                val headerItem = getItem(position) as OtgListItem.AdHeaderItem
                holder.bind(headerItem.nativeAd, adClickListener)
            }

            is FileViewHolder -> {
                val item = getItem(position) as OtgListItem.FileItem
                // The listener is replaced on every bind, so a recycled holder reports the file it
                // currently shows.
                holder.itemView.setOnClickListener {
                    clickListener.onItemClick(item.content)
                }

                holder.bind(item.content)
            }

            is ListHouseAdHolder -> {
                val headerItem = getItem(position) as OtgListItem.AdHeaderItem
                holder.bind(headerItem.nativeAd, adClickListener)
            }
        }
    }


    /**
     * Unknown types throw, so a new view type needs both a constant and a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_HEADER -> ListHouseHeaderHolder.from(parent)
            ITEM_VIEW_TYPE_ITEM -> FileViewHolder.from(parent)
            ITEM_VIEW_TYPE_AD -> ListHouseAdHolder.from(parent)
            ITEM_VIEW_TYPE_FOOTER -> FooterHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    class FileViewHolder(val binding: ListItemOtgBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FileInfo?) {
            binding.executePendingBindings()

            // A null FileInfo is the parent entry, titled ".." and given the folder icon;
            // directories also get the folder icon, other files the default thumbnail.
            binding.title.text = item?.name ?: ".."
            val context = binding.icon.context
            item?.apply {
                if (this.isDirectory) {
                    binding.icon.apply {
                        scaleType = ImageView.ScaleType.CENTER
                        setImageDrawable(context.getDrawable(R.drawable.ico_folder_drawer))
                    }
                } else {
                    binding.icon.apply {
                        scaleType = ImageView.ScaleType.CENTER
                        setImageDrawable(context.getDrawable(R.drawable.ic_re_default_thumb_24))
                    }
                }
            } ?: binding.icon.apply {
                scaleType = ImageView.ScaleType.CENTER
                setImageDrawable(context.getDrawable(R.drawable.ico_folder_drawer))
            }
        }

        companion object {
            /**
             * Inflates without attaching to the parent, since RecyclerView attaches item views
             * itself.
             */
            fun from(parent: ViewGroup): FileViewHolder {
                val binding = ListItemOtgBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return FileViewHolder(
                    binding
                )
            }
        }
    }

    companion object {
        private const val ITEM_VIEW_TYPE_HEADER = 0
        private const val ITEM_VIEW_TYPE_ITEM = 1
        private const val ITEM_VIEW_TYPE_AD = 2
        private const val ITEM_VIEW_TYPE_FOOTER = 3
    }
}
