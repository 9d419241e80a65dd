/*
 * Turns a nullable list of device folders into RecyclerView rows of folder items plus trailing
 * placeholder items, then maps each row to a view holder by position and by list or grid mode.
 * submitFolders builds the item list through buildListItems or buildGridItems and hands it to
 * ListAdapter diffing. getItemViewType picks a view type from the position, onCreateViewHolder
 * picks a list or grid holder for that type, and onBindViewHolder fills it with a folder or with
 * one of three cached ads, falling back to emptyAd; releaseAds destroys and clears those shared ad
 * fields.
 */
package app.device

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FolderGridItemBinding2
import app.databinding.FolderItemBinding
import app.main.MainActivityViewModel
import app.media.db.DeviceFolder
import app.replay.files.AdClickListener
import app.replay.files.AdSlot
import app.replay.files.FileListAdapter
import app.settings.labels.Preferences
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.FxNativeAd
import tv.renlera.fplayer.model.FxNativeAd.AdType

/**
 * Every mode flag is a val, so all rows of one adapter get the same check, menu and count
 * treatment; a different mode needs a new adapter.
 */
class DeviceListAdapter(val sharedViewModel: MainActivityViewModel,
                        val isGridMode: Boolean,
                        val ableToAd: Boolean,
                        val ableMore: Boolean,
                        val checkMode: Boolean,
                        val isSecretMode: Boolean,
                        val checkTimeMs: Long,
                        val clickListener: ContentClickHandler,
                        val updateListener: DeviceFragment.UpdateListener,
                        val adClickListener: AdClickListener)
    : ListAdapter<DeviceListItem, RecyclerView.ViewHolder>(DeviceListDiffCallback()) {

    var folders: List<DeviceFolder>? = null

    /**
     * Read at bind time, so a null slot shows emptyAd; releaseAds destroys and nulls all three.
     */
    var houseBannerAd: FxNativeAd? = null
    var bigBannerAd: FxNativeAd? = null
    var bannerAd: FxNativeAd? = null

    /**
     * Read once when the adapter is built; a preference read that throws counts as disabled.
     */
    val adsEnabled: Boolean = try {
        Preferences.getBoolean(Preferences.ADS_ENABLED, false)
    } catch (e: Exception) {
        false
    }
    val isGrid: Boolean
    get() = true

    fun submitFolders(folders: List<DeviceFolder>?) {
        this.folders = folders

        // Elvis binds tighter than ==, so this is adsEnabled && (bigBannerAd's type, or FX_EMPTY
        // when absent) == ADMOB: true only with ads enabled and an ADMOB big banner set.
        val showBigAd = adsEnabled && bigBannerAd?.adType ?: AdType.FX_EMPTY == AdType.ADMOB
        // A null list yields a single BANNER item, which getItemViewType turns into a footer
        // because it is also the last position.
        val ads = if (folders == null) {
            listOf<DeviceListItem>(
                    DeviceListItem.DeviceAdHeaderItem(AdSlot.BANNER)
            )
        } else {
            if (!isGridMode) {
                buildListItems(showBigAd, folders)
            } else {
                buildGridItems(showBigAd, folders)
            }
        }
        // ListAdapter diffs the new list against the current one with DeviceListDiffCallback and
        // applies row changes once the diff is done.
        this.submitList(ads)
    }

    fun clearAds() {
        releaseAds()
    }

    /**
     * Each ad is destroyed before its field is nulled, so later binds fall back to emptyAd instead
     * of a destroyed ad.
     */
    fun releaseAds() {
        houseBannerAd?.destroyAd()
        houseBannerAd = null

        bigBannerAd?.destroyAd()
        bigBannerAd = null

        bannerAd?.destroyAd()
        bannerAd = null
    }

    /**
     * Fallback bound wherever a slot ad is null; releaseAds leaves it untouched.
     */
    var emptyAd: FxNativeAd = FxNativeAd(AdType.FX_SHARE)

    fun buildGridItems(showBigAd: Boolean, folders: List<DeviceFolder>): List<DeviceListItem> {
        // getItemViewType makes the last two items footers, so an odd folder count gets a third
        // EMPTY item that lands before them as a banner cell. Example: 3 folders give folders at
        // 0-2, a banner holder bound with FX_EMPTY at 3, footers at 4-5; 4 folders give folders at
        // 0-3 and footers at 4-5.
        val post = if (folders.isNotEmpty()) {
            if (folders.size % 2 == 0) {
                listOf<DeviceListItem>(
                        DeviceListItem.DeviceAdHeaderItem(AdSlot.EMPTY),
                        DeviceListItem.DeviceAdHeaderItem(AdSlot.EMPTY)
                )
            } else {
                listOf<DeviceListItem>(
                        DeviceListItem.DeviceAdHeaderItem(AdSlot.EMPTY),
                        DeviceListItem.DeviceAdHeaderItem(AdSlot.EMPTY),
                        DeviceListItem.DeviceAdHeaderItem(AdSlot.EMPTY)
                )
            }
        } else {
            // With no folders the two EMPTY items sit at positions 0 and 1, which are also the
            // last two, so the footer check wins and both become footers.
            listOf<DeviceListItem>(
                    DeviceListItem.DeviceAdHeaderItem(AdSlot.EMPTY),
                    DeviceListItem.DeviceAdHeaderItem(AdSlot.EMPTY)
            )
        }
        return folders.map { DeviceListItem.DeviceFolderItem(it) } + post
    }

    fun buildListItems(showBigAd: Boolean, folders: List<DeviceFolder>): List<DeviceListItem> {
        // Only ableMore adds a trailing EMPTY item, which becomes the single footer; without it
        // the list has folder rows only.
        return if (ableMore) {
            folders.map {
                DeviceListItem.DeviceFolderItem(it)
            } + DeviceListItem.DeviceAdHeaderItem(AdSlot.EMPTY)
        } else {
            folders.map {
                DeviceListItem.DeviceFolderItem(it)
            }
        }
    }

    /**
     * Header types depend on position, not slot type. The last item (the last two in grid) is a
     * footer, position 0 (0 and 1 in grid) is a house ad, and anything else is a banner.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is DeviceListItem.DeviceAdHeaderItem -> {
                if (isGridMode) {
                    // The footer test runs first, so positions 0 and 1 are footers whenever the
                    // list holds two or fewer items.
                    if ((position != (itemCount - 1)) && (position != (itemCount - 2))) {
                        if (position == 0 || position == 1) {
                            VIEW_TYPE_HOUSE_HEADER // house ads
                        } else {
                            VIEW_TYPE_BANNER_AD // banner ad
                        }
                    } else {
                        VIEW_TYPE_FOOTER // foot ads
                    }
                }else {
                    // List mode has one footer, the last item: 5 folders plus one EMPTY give
                    // itemCount 6 and a footer at position 5.
                    if (position != (itemCount - 1)) { // footer
                        if (position == 0) {
                            VIEW_TYPE_HOUSE_HEADER // house ads
                        } else {
                            VIEW_TYPE_BANNER_AD // banner ad
                        }
                    } else {
                        VIEW_TYPE_FOOTER // foot ads
                    }
                }
            }
            is DeviceListItem.DeviceFolderItem -> {
                VIEW_TYPE_DIRECTORY
            }
        }
    }

    companion object {
        const val VIEW_TYPE_HOUSE_HEADER = 0
        const val VIEW_TYPE_DIRECTORY = 1
        const val VIEW_TYPE_BANNER_AD = 2
        const val VIEW_TYPE_FOOTER = 3
    }

    /**
     * Dispatches on the holder class made in onCreateViewHolder, so each branch's cast of getItem
     * matches the item type getItemViewType saw at this position. FooterHolder matches no branch
     * and gets no bind call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DeviceFolderViewHolder -> {
                val folder = (getItem(position) as DeviceListItem.DeviceFolderItem).content

                holder.bind(folder,
                            checkMode,
                            ableMore, isSecretMode,
                            checkTimeMs,
                            clickListener,
                            updateListener)
            }
            is DeviceFileViewHolder -> {
                val folder = (getItem(position) as DeviceListItem.DeviceFolderItem).content
                holder.bind(folder,
                            ableMore,
                            isSecretMode,
                            clickListener,
                            updateListener)
            }
            is FileListAdapter.ListHouseHeaderHolder -> {
                // House header rows ignore the item's slot and always show houseBannerAd, or
                // emptyAd when none is set.
                val ad = houseBannerAd ?: emptyAd
                holder.bind(ad, adClickListener)
            }
            is FileListAdapter.ListHouseAdHolder -> {
                val item = getItem(position) as DeviceListItem.DeviceAdHeaderItem
                val ad: FxNativeAd = when {
                    (item.slotType == AdSlot.EMPTY) -> {
                        // A new FX_EMPTY ad is built on each bind rather than reusing emptyAd,
                        // which is FX_SHARE.
                        FxNativeAd(AdType.FX_EMPTY)
                    }
                    item.slotType == AdSlot.BIG_BANNER -> {
                        bigBannerAd?: emptyAd
                    }
                    else -> {
                        // Every other slot, including BANNER and HOUSE_BANNER, shows bannerAd
                        // here.
                        bannerAd?: emptyAd
                    }

                }
                holder.bind(ad, adClickListener)
            }
            is FileListAdapter.GridHouseAdHolder -> {
                val item = getItem(position) as DeviceListItem.DeviceAdHeaderItem
                // Grid cells serve both house-header and banner positions, so unlike the list
                // branch HOUSE_BANNER gets its own ad here.
                val ad: FxNativeAd = when {
                    (item.slotType == AdSlot.EMPTY) -> {
                        FxNativeAd(AdType.FX_EMPTY)
                    }
                    item.slotType == AdSlot.HOUSE_BANNER -> houseBannerAd?: emptyAd
                    item.slotType == AdSlot.BIG_BANNER -> bigBannerAd?: emptyAd
                    else -> bannerAd?: emptyAd
                }

                holder.bind(ad, position, adClickListener)
            }
        }
    }

    /**
     * ViewHolder for a device folder shown as a list row.
     */
    class DeviceFolderViewHolder(val binding: FolderItemBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Writes the folder into the list-row binding, then sets the name text, icon visibility,
         * check state and thumbnail by hand.
         */
        fun bind(item: DeviceFolder,
                 checkMode: Boolean,
                 ableMore: Boolean,
                 isSecretMode: Boolean,
                 checkTimeMs: Long,
                 clickListener: ContentClickHandler,
                 updateListener: DeviceFragment.UpdateListener) {
            binding.folder = item
            binding.actions = clickListener
            // Applies the binding right away so the view changes made below come after the values
            // the layout binding writes.
            binding.executePendingBindings()

            // The name view shows a number, not the folder name: count normally, secretCount in
            // secret mode.
            val title = if (!isSecretMode) {
                item.count.toString()
            } else {
                item.secretCount.toString()
            }

            binding.name.text = title

            var isDefault = true

            if (!ableMore) {
                // Never set back to visible; since ableMore is fixed for the adapter, every
                // recycled row gets the same value.
                binding.selectIcon.visibility = View.GONE
            }

            if (checkMode) {
                // A folder counts as checked when its checkedMilli is at or after checkTimeMs:
                // with checkTimeMs 1000, 1500 is checked and 999 is not.
                val isChecked = item.checkedMilli >= checkTimeMs

                binding.checkIcon.visibility = View.VISIBLE
                binding.checkIcon.isSelected = isChecked
            } else {
                binding.checkIcon.visibility = View.GONE
            }

            // A thumbnail loads only when thumbnails are on and thumbPath names an existing file;
            // in every other case isDefault stays true and the default icon is shown.
            if (Preferences.getBoolean(Preferences.SHOW_THUMBNAILS, true)) {
                val thumbFile = item.thumbPath
                if (thumbFile != null && File(thumbFile).exists()) {
                    binding.thumb.scaleType = ImageView.ScaleType.CENTER_CROP
                    isDefault = false
                    val path = File(thumbFile)
                    Glide.with(itemView.context).load(path)
                            .apply(RequestOptions()
                                    .placeholder(R.drawable.loading_animation)
                                    .error(R.drawable.default_thumb))
                            .into(binding.thumb)
                } else {
                    isDefault = true
                }
                // Called on every bind while thumbnails are on, whether or not a thumbnail file
                // was found.
                updateListener.onUpdate(item)
            }

            if (isDefault) {
                // Clearing cancels any Glide load still pending on this recycled view, so it
                // cannot replace the default icon later.
                Glide.with(itemView.context).clear(binding.thumb)
                binding.thumb.scaleType = ImageView.ScaleType.CENTER
                binding.thumb.setImageDrawable(itemView.getContext().getDrawable(R.drawable.ic_re_default_thumb_24))
            }
        }

        companion object Factory {
            fun create(parent: ViewGroup): DeviceFolderViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = FolderItemBinding.inflate(layoutInflater, parent, false)

                return DeviceFolderViewHolder(binding)
            }
        }
    }

    /**
     * ViewHolder for a device folder shown as a grid cell.
     */
    class DeviceFileViewHolder(val binding: FolderGridItemBinding2): RecyclerView.ViewHolder(binding.root) {
        /**
         * Grid-cell counterpart of the list-row bind, without the check icon; the same count and
         * menu-visibility rules apply to the grid views.
         */
        fun bind(item: DeviceFolder,
                 ableMore: Boolean,
                 isSecretMode: Boolean,
                 clickListener: ContentClickHandler,
                 updateListener: DeviceFragment.UpdateListener) {
            binding.folder = item
            binding.viewState = clickListener
            binding.executePendingBindings()

            val title = if (!isSecretMode) {
                item.count.toString()
            } else {
                item.secretCount.toString()
            }

            binding.nameTextView.text = title
            var isDefault = true

            if (!ableMore) {
                binding.menuImageView.visibility = View.GONE
            }

            // This follows the same thumbnail rule as the list row, and the scale type is set for
            // both the thumbnail and the default icon.
            if (Preferences.getBoolean(Preferences.SHOW_THUMBNAILS,  true)) {
                val thumbFile = item.thumbPath
                if (thumbFile != null && File(thumbFile).exists()) {
                    binding.thumbnailImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    isDefault = false
                    val path = File(thumbFile)
                    Glide.with(itemView.context).load(path)
                            .apply(RequestOptions()
                                    .placeholder(R.drawable.loading_animation)
                                    .error(R.drawable.default_thumb))
                            .into(binding.thumbnailImageView)
                }
                updateListener.onUpdate(item)
            }

            if (isDefault) {
                Glide.with(itemView.context).clear(binding.thumbnailImageView)
                binding.thumbnailImageView.scaleType = ImageView.ScaleType.CENTER
                binding.thumbnailImageView.setImageDrawable(itemView.getContext().getDrawable(R.drawable.ic_re_default_thumb_24))
            }
        }

        companion object Factory {
            fun create(parent: ViewGroup): DeviceFileViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = FolderGridItemBinding2.inflate(layoutInflater, parent, false)

                return DeviceFileViewHolder(binding)
            }
        }
    }

    /**
     * The view type picks the holder family and isGridMode picks list or grid form; in grid mode
     * house header and banner share GridHouseAdHolder, and both modes use the same footer holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HOUSE_HEADER -> {
                if (!isGridMode) {
                    FileListAdapter.ListHouseHeaderHolder.from(parent)
                } else {
                    FileListAdapter.GridHouseAdHolder.from(parent)
                }
            }
            VIEW_TYPE_DIRECTORY -> {
                if (!isGridMode) {
                    DeviceFolderViewHolder.create(parent)
                } else {
                    DeviceFileViewHolder.create(parent)
                }
            }
            VIEW_TYPE_BANNER_AD -> {
                if (!isGridMode) {
                    FileListAdapter.ListHouseAdHolder.from(parent)
                } else {
                    FileListAdapter.GridHouseAdHolder.from(parent)
                }
            }
            VIEW_TYPE_FOOTER -> {
                FileListAdapter.FooterHolder.from(parent)
            }
            else -> {
                // getItemViewType returns only the four constants above, so this is reached only
                // for any other value.
                throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }
}
