/*
 * Feeds a RecyclerView with PlayContent entries, shown as list rows or grid cells depending on a
 * fixed grid flag, plus ad-slot and footer entries. updateItems stores the raw list, wraps each
 * entry as a ListDataItem, appends AdHeader slots and hands the result to ListAdapter.submitList.
 * getItemViewType turns each AdHeader's position into a header, in-between-ad or footer type, and
 * onCreateViewHolder picks the holder class from that type and the grid flag. onBindViewHolder
 * fills content holders and then starts their thumbnail load. A cached thumbnail is shown at once;
 * otherwise an asynchronous load is kept in a shared CompositeSubscription, and it only touches a
 * holder whose recorded playing path still matches. release destroys the ad objects and cancels
 * pending loads, so the owner should call it when the list goes away.
 */
package app.replay.files

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson

import app.fileutil.ThumbnailCache
import app.fileutil.TimeFormatter

import app.databinding.FileGridHeaderBinding
import app.databinding.ListGridItemFileBinding
import app.databinding.ListHeaderFileBinding
import app.databinding.ListHeaderMiddleBinding
import app.databinding.ListItemFileBinding

import app.main.MainActivityViewModel

import app.media.db.MediaSource
import app.media.db.PlayContent

import app.settings.labels.Preferences

import java.io.File

import rx.subscriptions.CompositeSubscription

import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.FxNativeAd
import tv.renlera.replay.models.NoticeModel

/**
 * ListAdapter diffs each submitted list against the current one off the main thread using
 * ListDataDiffCallback, so getItem reads the latest applied list, not the raw PlayContent list in
 * items. Each constructor flag is copied into a val, so a given adapter keeps one mode (grid or
 * list, check mode, load-more) for its whole life.
 */
class FileListAdapter(sharedViewModel: MainActivityViewModel, isGridMode: Boolean, ableToAd: Boolean, ableMore: Boolean, checkMode: Boolean, checkTimeMs: Long, clickListener: FileViewModel, thumbListener: ThumbLoadListener, updateListener: UpdateListener, adClickListener: AdClickListener) : ListAdapter<ListDataItem, RecyclerView.ViewHolder>(
    ListDataDiffCallback()
) {
    val sharedViewModel = sharedViewModel
    val gridMode = isGridMode
    val canShowAd = ableToAd
    /**
     * Decides whether list mode appends a trailing footer slot, and whether content holders keep
     * their more and check buttons; both content binds hide them when this is false and never show
     * them again, which holds only because this value cannot change.
     */
    val canLoadMore = ableMore
    val checkMode = checkMode
    /**
     * Threshold for check mode: a row counts as checked when its checkedMs is at least this value.
     */
    val checkTimeMs = checkTimeMs
    val clickListener = clickListener
    val thumbListener = thumbListener
    val updateListener = updateListener
    val adClickListener = adClickListener
    /**
     * Read once at construction, defaulting to true; when false both thumbnail loaders return
     * before touching the cache and clear the holder's playing path.
     */
    var thumbsEnabled = Preferences.getBoolean(Preferences.SHOW_THUMBNAILS, true)
    var admobEnabled = false
    /**
     * The raw list last passed to updateItems, which may be null; it never includes the ad and
     * footer slots that the submitted list carries.
     */
    private var items: List<PlayContent>? = null
    private var selectedPosition: Int? = null
    /**
     * A content row whose fullPath equals this string is drawn with the playing background and a
     * white card stroke; all other rows get a transparent stroke.
     */
    var selectedPath: String? = null
    /**
     * The three ad slots are filled from outside; while a slot is null, binding falls back to
     * emptyAd, and destroyAds sets all three back to null.
     */
    var houseBannerAd: FxNativeAd? = null
    var bigBannerAd: FxNativeAd? = null
    var bannerAd: FxNativeAd? = null
    /**
     * Holds one subscription per thumbnail load started on a cache miss; clearing it cancels the
     * callbacks, so a finished load no longer writes into views.
     */
    val subscriptions = CompositeSubscription()
    /**
     * Fallback for any empty ad slot; its type is FX_SHARE, so an empty slot still shows the share
     * card, not a hidden row.
     */
    var emptyAd = FxNativeAd(FxNativeAd.AdType.FX_SHARE)

    /**
     * If the preference read throws, the exception is swallowed and admobEnabled keeps its false
     * default.
     */
    init {
        try {
            admobEnabled = Preferences.getBoolean(Preferences.ADMOB_ENABLED, false)
        } catch (e: Exception) {
        }
    }

    fun isAdsSupported(): Boolean {
        return true
    }

    /**
     * Ads are destroyed first, then every pending thumbnail load is unsubscribed;
     * CompositeSubscription.clear leaves the container usable, so loads added by later binds are
     * still tracked.
     */
    fun release() {
        destroyAds()

        subscriptions.clear()
    }

    /**
     * Each slot's destroyAd runs before the field is nulled. Afterwards a bind falls back to
     * emptyAd, so for example the list header switches to the FX_SHARE card on its next bind.
     */
    fun destroyAds() {
        if (houseBannerAd != null) {
            houseBannerAd?.destroyAd()
        }
        houseBannerAd = null

        if (bigBannerAd != null) {
            bigBannerAd?.destroyAd()
        }
        bigBannerAd = null

        if (bannerAd != null) {
            bannerAd?.destroyAd()
        }
        bannerAd = null
    }

    /**
     * Returns the list exactly as given to updateItems, so its indices do not match adapter
     * positions once slots are appended.
     */
    fun getItems(): List<PlayContent>? {
        return items
    }

    // 0: top ad header, 1: content, 2: ad between items, 3: footer
    override fun getItemViewType(position: Int): Int {
        // Footer positions are tested before header positions. Grid with 3 items gives
        // [c,c,c,A,A,A] with itemCount 6: positions 5 and 4 give 3, position 3 gives 2. Grid with
        // an empty list gives [A,A]: position 1 equals itemCount-1 and position 0 equals
        // itemCount-2, so both are footers. List mode with canLoadMore and 2 items gives [c,c,A]:
        // position 2 is the footer. The when covers both ListDataItem kinds without an else.
        return when (val item = getItem(position)) {
            is ListDataItem.AdHeader -> {
                if (gridMode) {
                    if (position == itemCount - 1 || position == itemCount-2) {
                        3
                    } else if (position == 0 || position == 1) {
                        0
                    } else {
                        2
                    }
                } else {
                    if (position == itemCount - 1) {
                        3
                    } else if (position == 0) {
                        0
                    } else {
                        2
                    }
                }
            }
            is ListDataItem.PlayContentItem -> 1
        }
    }

    /**
     * Every slot it adds uses AdSlot.EMPTY. For 4 items the result is 4 content entries plus 2
     * slots (6 entries); for 3 items it is 3 plus 3 slots (6 entries); for none it is just 2
     * slots.
     */
    fun buildGridItems(canDrawBigAd: Boolean, list: List<PlayContent>): List<ListDataItem> {
        val BANNER_TYPE = AdSlot.EMPTY

        if (list.isEmpty()) {
            return listOf(ListDataItem.AdHeader(BANNER_TYPE), ListDataItem.AdHeader(BANNER_TYPE))
        }

        // With an odd count the third slot sits at itemCount-3, so getItemViewType gives it type 2
        // and it binds as an in-between ad holder, not a footer.
        return if (list.size % 2 == 0) {
            list.map { ListDataItem.PlayContentItem(it) } + listOf(
                ListDataItem.AdHeader(BANNER_TYPE),
                ListDataItem.AdHeader(BANNER_TYPE)
            )
        } else {
            list.map { ListDataItem.PlayContentItem(it) } + listOf(
                ListDataItem.AdHeader(BANNER_TYPE),
                ListDataItem.AdHeader(BANNER_TYPE),
                ListDataItem.AdHeader(BANNER_TYPE)
            )
        }
    }

    /**
     * Only appends a slot when canLoadMore is set; that single trailing AdHeader becomes the
     * footer (type 3) in getItemViewType. Without it the submitted list holds only content
     * entries.
     */
    fun buildListItems(canDrawBigAd: Boolean, list: List<PlayContent>): List<ListDataItem> {
        val BANNER_TYPE = AdSlot.EMPTY
        val newList = list.map { ListDataItem.PlayContentItem(it) }

        return if (canLoadMore) {
            newList + listOf(ListDataItem.AdHeader(BANNER_TYPE))
        } else {
            newList
        }
    }

    fun setSelectedPosition(selected: Int?) {
        selectedPosition = selected
    }

    /**
     * Returns -1 while items is null, so callers can tell "no list yet" apart from an empty list
     * (0).
     */
    fun getItemSize(): Int {
        if (items == null) {
            return -1
        }
        return items?.size!!
    }

    /**
     * Stores the raw list first so getItems reflects it right away, even though submitList applies
     * the wrapped list later. A null list submits one BANNER AdHeader; at position 0 of a
     * one-entry list it is itemCount-1, so it becomes a footer in both modes.
     */
    fun updateItems(newItems: List<PlayContent>?) {
        this.items = newItems

        var canDrawBigAd = false
        if (admobEnabled) {
            if ((bigBannerAd?.adType ?: FxNativeAd.AdType.FX_EMPTY) == FxNativeAd.AdType.ADMOB) {
                canDrawBigAd = true
            }
        }

        if (newItems == null) {
            submitList(
                listOf(
                    ListDataItem.AdHeader(
                        AdSlot.BANNER
                    )
                )
            )
        } else if (!gridMode) {
            submitList(buildListItems(canDrawBigAd, newItems))
        } else {
            submitList(buildGridItems(canDrawBigAd, newItems))
        }
    }

    /**
     * Called right after GridContentHolder.bind, so it can replace the image that bind just set.
     * It records the file's path on the holder, tries a synchronous cache lookup, and on a miss
     * shows the default icon and starts an async load whose result is applied only if the holder
     * still shows the same path.
     */
    fun loadGridThumbnail(item: PlayContent, holder: GridContentHolder) {
        var showThumb = thumbsEnabled
        // Audio, image and GIF entries keep the image that bind already chose, so they skip the
        // cache.
        if (item.contentType == MediaSource.AUDIO.code ||
            item.contentType == MediaSource.IMAGE.code ||
            item.contentType == MediaSource.GIF.code ) {
            showThumb = false
        }
        if (item.contentType == MediaSource.URL.code && item.folderName == "ytb") {
            showThumb = false
        }
        // Clearing the playing path makes a callback still pending from this holder's previous
        // file, which reports that file's name, fail the match check and leave the view alone.
        if (!showThumb) {
            holder.setPlayingPath(null)
            return
        }
        holder.setPlayingPath(item.fullPath)
        // playTimeSec is passed as the cache's duration argument for both the lookup and the load.
        val durationMs = item.playTimeSec
        // NETWORK and URL entries count as non-local; every other content type counts as local for
        // the cache.
        val isLocal = item.contentType != MediaSource.NETWORK.code && item.contentType != MediaSource.URL.code
        val bitmap = ThumbnailCache.getInstance().findThumb(item.fullPath, durationMs, isLocal)
        val thumbPath = item.thumbPath
        if (bitmap != null) {
            holder.getThumbView().scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(holder.itemView.context)
                .load(bitmap).into(holder.getThumbView())
            // The listener hears about a thumbnail only when the entry's stored thumbPath is null
            // or differs from the cached path; e.g. stored "a.jpg" against cached "a.jpg" sends
            // nothing.
            if (thumbPath == null || thumbPath != bitmap.path) {
                thumbListener.onThumbLoaded(item.fullPath, bitmap.path)
            }
        } else {
            // On a cache miss the centered default icon stays until the async load calls back, if
            // it ever does.
            holder.getThumbView().scaleType = ImageView.ScaleType.CENTER
            holder.getThumbView().setImageResource(R.drawable.ic_re_default_thumb_24)
            // The callback gets a pair of file name and thumbnail path; its subscription goes into
            // subscriptions so release can cancel it.
            subscriptions.add(
                ThumbnailCache.getInstance().loadThumb(item.fullPath, durationMs, isLocal) {
                    val name = it.first
                    val path = it.second
                    // the holder may have been rebound to another file meanwhile
                    if (name.equals(holder.getPlayingPath(), ignoreCase = true)) {
                        holder.getThumbView().scaleType = ImageView.ScaleType.CENTER_CROP
                        Glide.with(holder.itemView.context)
                            .load(path)
                            .apply(RequestOptions().placeholder(R.drawable.loading_animation).error(R.drawable.default_thumb))
                            .into(holder.getThumbView())

                        // thumbPath was captured when the load started, so the comparison is
                        // against the entry's value at bind time, not at callback time.
                        if (thumbPath == null || thumbPath != path) {
                            thumbListener.onThumbLoaded(name, path)
                        }
                    }
                }
            )
        }
    }

    /**
     * Runs the same steps as loadGridThumbnail, but for ListContentHolder. It is called after
     * ListContentHolder.bind, which has already set a type-specific or default image that this may
     * replace.
     */
    fun loadListThumbnail(item: PlayContent, holder: ListContentHolder) {
        var showThumb = thumbsEnabled
        if (item.contentType == MediaSource.AUDIO.code ||
            item.contentType == MediaSource.IMAGE.code ||
            item.contentType == MediaSource.GIF.code ) {
            showThumb = false
        }

        // For "ytb" URL rows, bind has already loaded contentPath through Glide, and returning
        // here keeps that image.
        if (item.contentType == MediaSource.URL.code && item.folderName == "ytb") {
            showThumb = false
        }

        if (!showThumb) {
            holder.setPlayingPath(null)
            return
        }

        holder.setPlayingPath(item.fullPath)
        val durationMs = item.playTimeSec
        // NETWORK and URL entries are marked non-local, the same split as in the grid loader.
        val isLocal = item.contentType != MediaSource.NETWORK.code && item.contentType != MediaSource.URL.code
        val bitmap = ThumbnailCache.getInstance().findThumb(item.fullPath, durationMs, isLocal)
        val thumbPath = item.thumbPath
        if (bitmap != null) {
            holder.getThumbView().scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(holder.itemView.context)
                .load(bitmap).into(holder.getThumbView())
            // Same rule as the grid: notify only when the stored thumbPath is null or different
            // from the cached one.
            if (thumbPath == null || thumbPath != bitmap.path) {
                thumbListener.onThumbLoaded(item.fullPath, bitmap.path)
            }
        } else {
            holder.getThumbView().scaleType = ImageView.ScaleType.CENTER
            holder.getThumbView().setImageResource(R.drawable.ic_re_default_thumb_24)
            // Each load on a cache miss adds one subscription; they stay in the composite until
            // release clears them.
            subscriptions.add(
                ThumbnailCache.getInstance().loadThumb(item.fullPath, durationMs, isLocal) {
                    val name = it.first
                    val path = it.second
                    // the holder may have been rebound to another file meanwhile
                    if (name.equals(holder.getPlayingPath(), ignoreCase = true)) {
                        holder.getThumbView().scaleType = ImageView.ScaleType.CENTER_CROP
                        Glide.with(holder.itemView.context)
                            .load(path)
                            .apply(RequestOptions().placeholder(R.drawable.loading_animation).error(R.drawable.default_thumb))
                            .into(holder.getThumbView())

                        // Compared against the thumbPath captured when the load started.
                        if (thumbPath == null || thumbPath != path) {
                            thumbListener.onThumbLoaded(name, path)
                        }
                    }
                }
            )
        }
    }

    /**
     * The casts rely on getItemViewType returning 1 only for PlayContentItem, since content
     * holders are created only for type 1. FooterHolder matches no branch, so footers are never
     * bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ListContentHolder -> {
                holder.bind(
                    (getItem(position) as ListDataItem.PlayContentItem).playContent,
                    selectedPath,
                    canLoadMore,
                    checkMode,
                    checkTimeMs,
                    clickListener,
                    updateListener,
                )
                // Must follow bind: bind sets the type-specific or default image, and the
                // thumbnail step may then overwrite it with a cached or loaded one.
                loadListThumbnail((getItem(position) as ListDataItem.PlayContentItem).playContent, holder)
            }
            is GridContentHolder -> {
                holder.bind(
                    (getItem(position) as ListDataItem.PlayContentItem).playContent,
                    canLoadMore,
                    clickListener,
                    updateListener
                )

                loadGridThumbnail((getItem(position) as ListDataItem.PlayContentItem).playContent, holder)
            }
            is ListHouseHeaderHolder -> {
                // The list header ignores the entry's slot and always shows houseBannerAd, or
                // emptyAd when that is null.
                val dataItem = houseBannerAd ?: emptyAd

                holder.bind(dataItem, adClickListener)
            }
            is ListHouseAdHolder -> {
                // List mode has no HOUSE_BANNER case, so that slot falls to the else branch and
                // shows bannerAd.
                val item = (getItem(position) as ListDataItem.AdHeader).adSlot
                val dataItem = when (item) {
                    AdSlot.BANNER -> {
                        bannerAd ?: emptyAd
                    }
                    AdSlot.BIG_BANNER -> {
                        bigBannerAd ?: emptyAd
                    }
                    AdSlot.EMPTY -> {
                        // A new FX_EMPTY ad is built on each bind; the holder's else branch hides
                        // every part of it.
                        FxNativeAd(FxNativeAd.AdType.FX_EMPTY)
                    }
                    else -> {
                        bannerAd ?: emptyAd
                    }
                }

                holder.bind(dataItem, adClickListener)
            }
            is GridHouseAdHolder -> {
                // Grid mode maps HOUSE_BANNER to houseBannerAd, and BANNER falls to the else
                // branch, which gives bannerAd too.
                val item = (getItem(position) as ListDataItem.AdHeader).adSlot
                val dataItem = when (item) {
                    AdSlot.HOUSE_BANNER -> {
                        houseBannerAd ?: emptyAd
                    }
                    AdSlot.BIG_BANNER -> {
                        bigBannerAd ?: emptyAd
                    }
                    AdSlot.EMPTY -> {
                        FxNativeAd(FxNativeAd.AdType.FX_EMPTY)
                    }
                    else -> {
                        bannerAd ?: emptyAd
                    }
                }

                // The adapter position goes to the holder so applyPositionLayout can choose the
                // thumbnail or text half by its parity.
                holder.bind(dataItem, position, adClickListener)
            }
        }
    }

    /**
     * Types 0 and 2 share GridHouseAdHolder in grid mode, but use separate header and middle
     * layouts in list mode; type 3 uses the same footer in both modes. Any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                if (gridMode) {
                    GridHouseAdHolder.from(parent)
                } else {
                    ListHouseHeaderHolder.from(parent)
                }
            }
            1 -> {
                if (gridMode) {
                    GridContentHolder.from(parent)
                } else {
                    ListContentHolder.from(parent)
                }
            }
            2 -> {
                if (gridMode) {
                    GridHouseAdHolder.from(parent)
                } else {
                    ListHouseAdHolder.from(parent)
                }
            }
            3 -> {
                FooterHolder.from(parent)
            }
            else -> throw ClassCastException("Unknown viewType ${viewType}")
        }
    }

    /**
     * Holds the list-mode top header, bound from houseBannerAd; the init block caches each needed
     * view from the binding once.
     */
    class ListHouseHeaderHolder(val binding: ListHeaderFileBinding): RecyclerView.ViewHolder(binding.root) {
        val headerRoot: ViewGroup
        val emptyView: View
        val noticeArrow: ViewGroup
        val houseRoot: ViewGroup
        val titleView: TextView
        val buttonView: TextView
        val thumbView: ImageView
        val thumbGroup: ViewGroup

        init {
            headerRoot = binding.rootHeader
            emptyView = binding.emptyView
            noticeArrow = binding.groupNoticeArrow
            houseRoot = binding.rootHouse
            titleView = binding.tvHouseTitle
            buttonView = binding.tvHouseButton
            thumbView = binding.ivHouseThumb
            thumbGroup = binding.groupHouseThumb
        }

        /**
         * Every branch sets the background, all visibilities, the click listener and all content,
         * so a recycled holder keeps nothing from the ad it showed before. House types use the
         * selector background; all others use the plain background.
         */
        fun bind(nativeAd: FxNativeAd, clickListener: AdClickListener) {
            val context = titleView.context

            when (nativeAd.adType) {
                FxNativeAd.AdType.FX_NOTICE -> {
                    headerRoot.background = context.getDrawable(R.drawable.selector_re_ad_background)
                    houseRoot.visibility = View.VISIBLE
                    emptyView.visibility = View.GONE
                    noticeArrow.visibility = View.VISIBLE
                    thumbGroup.visibility = View.VISIBLE
                    buttonView.visibility = View.GONE
                    titleView.visibility = View.VISIBLE

                    houseRoot.setOnClickListener { onNoticeClick(clickListener, nativeAd, it) }

                    // The title comes from the stored notice; if no notice is stored, or its
                    // message is null, the literal "Notice" is shown.
                    val viewModel = loadNotice()
                    titleView.text = viewModel?.descNewLineMsg() ?: "Notice"
                    buttonView.text = context.getString(R.string.more)
                    thumbView.setImageDrawable(context.getDrawable(R.drawable.ad_house_notice))
                }
                FxNativeAd.AdType.FX_SHARE -> {
                    headerRoot.background = context.getDrawable(R.drawable.selector_re_ad_background)
                    houseRoot.visibility = View.VISIBLE
                    emptyView.visibility = View.GONE
                    noticeArrow.visibility = View.GONE
                    thumbGroup.visibility = View.VISIBLE
                    buttonView.visibility = View.VISIBLE
                    titleView.visibility = View.VISIBLE

                    houseRoot.setOnClickListener { onShareClick(clickListener, nativeAd, it) }

                    titleView.text = context.getString(R.string.house_ad_share_detail)
                    buttonView.text = context.getString(R.string.house_ad_share_btn)
                    thumbView.setImageDrawable(context.getDrawable(R.drawable.ad_house_share))
                }
                FxNativeAd.AdType.FX_RATING -> {
                    headerRoot.background = context.getDrawable(R.drawable.selector_re_ad_background)
                    houseRoot.visibility = View.VISIBLE
                    emptyView.visibility = View.GONE
                    noticeArrow.visibility = View.GONE
                    thumbGroup.visibility = View.VISIBLE
                    buttonView.visibility = View.VISIBLE
                    titleView.visibility = View.VISIBLE

                    houseRoot.setOnClickListener { onRatingClick(clickListener, nativeAd, it) }

                    titleView.text = context.getString(R.string.house_ad_rating_detail)
                    buttonView.text = context.getString(R.string.house_ad_rating_btn)
                    thumbView.setImageDrawable(context.getDrawable(R.drawable.ad_house_rating))
                }

                else -> {
                    // Types other than notice, share and rating, including FX_EMPTY, hide the
                    // whole card. The no-op listener replaces any listener left from an earlier
                    // bind.
                    headerRoot.background = context.getDrawable(R.color.colorBackground)
                    houseRoot.visibility = View.GONE
                    emptyView.visibility = View.GONE
                    noticeArrow.visibility = View.GONE
                    thumbGroup.visibility = View.GONE
                    buttonView.visibility = View.GONE
                    titleView.visibility = View.GONE

                    houseRoot.setOnClickListener { onEmptyClick(it) }

                    titleView.text = null
                    buttonView.text = null
                    thumbView.setImageDrawable(null)
                }
            }
        }

        /**
         * Reads the notice JSON from preferences and parses it with Gson; a missing key gives
         * null. Malformed JSON makes Gson throw, and nothing here catches it, so the exception
         * reaches bind.
         */
        fun loadNotice(): NoticeModel? {
            val string = Preferences.getString(Preferences.KEY_NOTICE, null)
            return if (string != null) {
                Gson().fromJson(string, NoticeModel::class.java)
            } else {
                null
            }
        }

        /**
         * Each click helper passes only the ad type to AdClickListener.onAdClick; the clicked view
         * is not used.
         */
        companion object {
            private fun onNoticeClick(clickListener: AdClickListener, nativeAd: FxNativeAd, view: View) {
                clickListener.onAdClick(nativeAd.adType)
            }

            private fun onShareClick(clickListener: AdClickListener, nativeAd: FxNativeAd, view: View) {
                clickListener.onAdClick(nativeAd.adType)
            }

            private fun onRatingClick(clickListener: AdClickListener, nativeAd: FxNativeAd, view: View) {
                clickListener.onAdClick(nativeAd.adType)
            }

            private fun onEmptyClick(view: View) {

            }

            /**
             * Inflates without attaching to the parent, because RecyclerView attaches the item
             * view itself.
             */
            fun from(parent: ViewGroup): ListHouseHeaderHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListHeaderFileBinding.inflate(layoutInflater, parent, false)
                return ListHouseHeaderHolder(binding)
            }
        }
    }

    /**
     * Grid ad cell used for view types 0 and 2 in grid mode; unlike the list holders it has no
     * separate empty view.
     */
    class GridHouseAdHolder(val binding: FileGridHeaderBinding): RecyclerView.ViewHolder(binding.root) {
        val headerRoot: ViewGroup
        val houseRoot: ViewGroup
        val noticeArrow: ViewGroup
        val thumbGroup: ViewGroup
        val titleView: TextView
        val buttonView: TextView
        val thumbView: ImageView

        init {
            headerRoot = binding.rootGridHeader
            houseRoot = binding.rootGridHouse
            noticeArrow = binding.groupNoticeArrow
            thumbGroup = binding.groupGridHouseThumb
            titleView = binding.tvGridHouseTitle
            buttonView = binding.tvGridHouseButton
            thumbView = binding.ivGridHouseThumb
        }

        /**
         * i is the adapter position, used only for the even/odd layout split.
         */
        fun bind(nativeAd: FxNativeAd, i: Int, clickListener: AdClickListener) {
            val context = titleView.context
            val adType = nativeAd.adType

            when (adType) {
                FxNativeAd.AdType.FX_NOTICE -> {
                    headerRoot.background = context.getDrawable(R.drawable.selector_re_ad_background)
                    houseRoot.visibility = View.VISIBLE
                    thumbGroup.visibility = View.VISIBLE
                    titleView.visibility = View.VISIBLE
                    buttonView.visibility = View.VISIBLE

                    // The listener captures adType, not the whole ad object, and forwards only
                    // that.
                    houseRoot.setOnClickListener { onNoticeClick(clickListener, adType, it) }

                    val viewModel = loadNotice()
                    // Falls back to the lowercase literal "notice" when no notice is stored.
                    titleView.text = viewModel?.descNewLineMsg() ?: "notice"
                    buttonView.text = context.getString(R.string.more)
                    thumbView.setImageDrawable(context.getDrawable(R.drawable.ad_house_notice))

                    // Runs last in each house branch, so its visibility choices override the ones
                    // the branch just set.
                    applyPositionLayout(i, adType)
                }
                FxNativeAd.AdType.FX_SHARE -> {
                    headerRoot.background = context.getDrawable(R.drawable.selector_re_ad_background)
                    houseRoot.visibility = View.VISIBLE
                    thumbGroup.visibility = View.VISIBLE
                    titleView.visibility = View.VISIBLE
                    buttonView.visibility = View.VISIBLE

                    houseRoot.setOnClickListener { onShareClick(clickListener, adType, it) }

                    titleView.text = context.getString(R.string.house_ad_share_detail)
                    buttonView.text = context.getString(R.string.house_ad_share_btn)
                    thumbView.setImageDrawable(context.getDrawable(R.drawable.ad_house_share))

                    applyPositionLayout(i, adType)
                }
                FxNativeAd.AdType.FX_RATING -> {
                    headerRoot.background = context.getDrawable(R.drawable.selector_re_ad_background)
                    houseRoot.visibility = View.VISIBLE
                    thumbGroup.visibility = View.VISIBLE
                    titleView.visibility = View.VISIBLE
                    buttonView.visibility = View.VISIBLE

                    houseRoot.setOnClickListener { onRatingClick(clickListener, adType, it) }

                    titleView.text = context.getString(R.string.house_ad_rating_detail)
                    buttonView.text = context.getString(R.string.house_ad_rating_btn)
                    thumbView.setImageDrawable(context.getDrawable(R.drawable.ad_house_rating))

                    applyPositionLayout(i, adType)
                }

                else -> {
                    // The else branch does not call applyPositionLayout; it hides every part no
                    // matter the position.
                    headerRoot.background = context.getDrawable(R.color.colorBackground)
                    houseRoot.visibility = View.GONE
                    noticeArrow.visibility = View.GONE
                    thumbGroup.visibility = View.GONE
                    titleView.visibility = View.GONE
                    buttonView.visibility = View.GONE

                    houseRoot.setOnClickListener { onEmptyClick(it) }

                    titleView.text = null
                    buttonView.text = null
                    thumbView.setImageDrawable(null)
                }
            }
        }

        /**
         * Same preference read and Gson parse as the list holders, including letting a parse
         * exception escape.
         */
        fun loadNotice(): NoticeModel? {
            val string = Preferences.getString(Preferences.KEY_NOTICE, null)
            return if (string != null) {
                Gson().fromJson(string, NoticeModel::class.java)
            } else {
                null
            }
        }

        // Even grid cells show only the thumbnail, odd cells show the text part.
        fun applyPositionLayout(i: Int, adType: FxNativeAd.AdType) {
            // Example: position 4 is even, so only the thumbnail group shows; position 5 is odd,
            // so the title shows and the thumbnail is hidden.
            if (i % 2 == 0) {
                thumbGroup.visibility = View.VISIBLE
                titleView.visibility = View.GONE
                buttonView.visibility = View.GONE
                noticeArrow.visibility = View.GONE
                noticeArrow.visibility = View.GONE
            } else {
                thumbGroup.visibility = View.GONE
                titleView.visibility = View.VISIBLE

                // On the text half a notice shows the arrow and no button, while share and rating
                // show the button and no arrow.
                if (adType == FxNativeAd.AdType.FX_NOTICE) {
                    buttonView.visibility = View.GONE
                    noticeArrow.visibility = View.VISIBLE
                } else {
                    buttonView.visibility = View.VISIBLE
                    noticeArrow.visibility = View.GONE
                }
            }
        }

        /**
         * As in the list holders, the click helpers forward only the ad type.
         */
        companion object {
            private fun onNoticeClick(clickListener: AdClickListener, adType: FxNativeAd.AdType, view: View) {
                clickListener.onAdClick(adType)
            }

            private fun onShareClick(clickListener: AdClickListener, adType: FxNativeAd.AdType, view: View) {
                clickListener.onAdClick(adType)
            }

            private fun onRatingClick(clickListener: AdClickListener, adType: FxNativeAd.AdType, view: View) {
                clickListener.onAdClick(adType)
            }

            private fun onEmptyClick(view: View) {

            }

            /**
             * Inflates the grid ad layout without attaching it; RecyclerView attaches the view.
             */
            fun from(parent: ViewGroup): GridHouseAdHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = FileGridHeaderBinding.inflate(layoutInflater, parent, false)
                return GridHouseAdHolder(
                    binding
                )
            }
        }
    }

    /**
     * Same branches as ListHouseHeaderHolder, but it uses the plain background in every branch,
     * house types included.
     */
    class ListHouseAdHolder(val binding: ListHeaderMiddleBinding): RecyclerView.ViewHolder(binding.root) {
        val headerRoot: ViewGroup
        val emptyView: View
        val noticeArrow: ViewGroup
        val houseRoot: ViewGroup
        val titleView: TextView
        val buttonView: TextView
        val thumbView: ImageView
        val thumbGroup: ViewGroup

        init {
            headerRoot = binding.rootHeader
            emptyView = binding.emptyView
            noticeArrow = binding.groupNoticeArrow
            houseRoot = binding.rootHouse
            titleView = binding.tvHouseTitle
            buttonView = binding.tvHouseButton
            thumbView = binding.ivHouseThumb
            thumbGroup = binding.groupHouseThumb
        }

        fun bind(nativeAd: FxNativeAd, clickListener: AdClickListener) {
            val context = titleView.context

            when (nativeAd.adType) {
                FxNativeAd.AdType.FX_NOTICE -> {
                    // The middle card keeps the plain background even for a notice, where the
                    // header holder uses the selector.
                    headerRoot.background = context.getDrawable(R.color.colorBackground)
                    houseRoot.visibility = View.VISIBLE
                    emptyView.visibility = View.GONE
                    noticeArrow.visibility = View.VISIBLE
                    thumbGroup.visibility = View.VISIBLE
                    buttonView.visibility = View.GONE
                    titleView.visibility = View.VISIBLE

                    houseRoot.setOnClickListener { onNoticeClick(clickListener, nativeAd, it) }

                    // Title falls back to "Notice" when no notice is stored or it has no message.
                    val viewModel = loadNotice()
                    titleView.text = viewModel?.descNewLineMsg() ?: "Notice"
                    buttonView.text = context.getString(R.string.more)
                    thumbView.setImageDrawable(context.getDrawable(R.drawable.ad_house_notice))
                }
                FxNativeAd.AdType.FX_SHARE -> {
                    headerRoot.background = context.getDrawable(R.color.colorBackground)
                    houseRoot.visibility = View.VISIBLE
                    emptyView.visibility = View.GONE
                    noticeArrow.visibility = View.GONE
                    thumbGroup.visibility = View.VISIBLE
                    buttonView.visibility = View.VISIBLE
                    titleView.visibility = View.VISIBLE

                    houseRoot.setOnClickListener { onShareClick(clickListener, nativeAd, it) }

                    titleView.text = context.getString(R.string.house_ad_share_detail)
                    buttonView.text = context.getString(R.string.house_ad_share_btn)
                    thumbView.setImageDrawable(context.getDrawable(R.drawable.ad_house_share))
                }
                FxNativeAd.AdType.FX_RATING -> {
                    headerRoot.background = context.getDrawable(R.color.colorBackground)
                    houseRoot.visibility = View.VISIBLE
                    emptyView.visibility = View.GONE
                    noticeArrow.visibility = View.GONE
                    thumbGroup.visibility = View.VISIBLE
                    buttonView.visibility = View.VISIBLE
                    titleView.visibility = View.VISIBLE

                    houseRoot.setOnClickListener { onRatingClick(clickListener, nativeAd, it) }

                    titleView.text = context.getString(R.string.house_ad_rating_detail)
                    buttonView.text = context.getString(R.string.house_ad_rating_btn)
                    thumbView.setImageDrawable(context.getDrawable(R.drawable.ad_house_rating))
                }

                else -> {
                    // Hides every part and swaps in a no-op click listener, so a recycled holder
                    // cannot forward the ad type it showed before.
                    headerRoot.background = context.getDrawable(R.color.colorBackground)
                    houseRoot.visibility = View.GONE
                    emptyView.visibility = View.GONE
                    noticeArrow.visibility = View.GONE
                    thumbGroup.visibility = View.GONE
                    buttonView.visibility = View.GONE
                    titleView.visibility = View.GONE

                    houseRoot.setOnClickListener { onEmptyClick(it) }

                    titleView.text = null
                    buttonView.text = null
                    thumbView.setImageDrawable(null)
                }
            }
        }

        /**
         * Returns null when no notice is stored; malformed JSON makes Gson throw out of bind.
         */
        fun loadNotice(): NoticeModel? {
            val string = Preferences.getString(Preferences.KEY_NOTICE, null)
            return if (string != null) {
                Gson().fromJson(string, NoticeModel::class.java)
            } else {
                null
            }
        }

        /**
         * The click helpers forward only nativeAd.adType; the clicked view is not used.
         */
        companion object {
            private fun onNoticeClick(clickListener: AdClickListener, nativeAd: FxNativeAd, view: View) {
                clickListener.onAdClick(nativeAd.adType)
            }

            private fun onShareClick(clickListener: AdClickListener, nativeAd: FxNativeAd, view: View) {
                clickListener.onAdClick(nativeAd.adType)
            }

            private fun onRatingClick(clickListener: AdClickListener, nativeAd: FxNativeAd, view: View) {
                clickListener.onAdClick(nativeAd.adType)
            }

            private fun onEmptyClick(view: View) {

            }

            /**
             * Inflates the middle ad layout without attaching it to the parent.
             */
            fun from(parent: ViewGroup): ListHouseAdHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListHeaderMiddleBinding.inflate(layoutInflater, parent, false)
                return ListHouseAdHolder(binding)
            }
        }
    }

    /**
     * Grid cell for one PlayContent; playingPath is the guard that the async thumbnail callback
     * checks before it writes into thumbView.
     */
    class GridContentHolder(val binding: ListGridItemFileBinding): RecyclerView.ViewHolder(binding.root) {
        private var playingPath: String? = null
        private val thumbView: ImageView

        init {
            thumbView = binding.fileImage
        }

        fun bind(item: PlayContent,
                 canLoadMore: Boolean,
                 clickListener: FileViewModel,
                 updateListener: UpdateListener
        ) {
            // executePendingBindings applies the data binding at once, so the manual view changes
            // below and the later thumbnail load act on views that are already filled.
            binding.fileItem = item
            binding.fileViewModel = clickListener
            binding.executePendingBindings()

            if (!canLoadMore) {
                binding.checkImage.visibility = View.GONE
            }

            // Entries with subtitles show the literal "Subs" in the duration text; others clear
            // and hide it, so a recycled cell never keeps the old label.
            if (item.subtitles) {
                binding.durationText.text = "Subs"
                binding.durationText.visibility = View.VISIBLE
            } else {
                binding.durationText.text = null
                binding.durationText.visibility = View.GONE
            }

            // Starts false, and only the final else branch sets it to true.
            var useDefaultThumb = false
            if (item.contentType == MediaSource.AUDIO.code) {
                binding.fileImage.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.fileImage.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_re_bg_thumb_audio))
            } else if ((item.contentType == MediaSource.IMAGE.code) || (item.contentType == MediaSource.GIF.code)) {
                // Image and GIF cells load the file itself through Glide. The catch handles only
                // exceptions thrown while the request is set up; a load that fails later shows
                // Glide's error drawable.
                try {
                    binding.fileImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    val uri = File(item.fullPath)
                    Glide.with(itemView.context)
                        .load(uri)
                        .apply(RequestOptions().placeholder(R.drawable.loading_animation).error(R.drawable.default_thumb))
                        .into(binding.fileImage)
                } catch (e: Exception) {
                    binding.fileImage.scaleType = ImageView.ScaleType.CENTER
                    binding.fileImage.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_re_bg_thumb_image))
                }
            } else {
                // Every other type, video, URL and network alike, asks the listener to refresh the
                // entry and gets the default icon, which the thumbnail loader may replace.
                updateListener.onNeedRefresh(item)
                useDefaultThumb = true
            }

            if (useDefaultThumb) {
                binding.fileImage.scaleType = ImageView.ScaleType.CENTER
                binding.fileImage.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_re_default_thumb_24))
            }
        }

        fun getThumbView(): ImageView {
            return thumbView
        }

        fun getPlayingPath(): String? {
            return playingPath
        }

        fun setPlayingPath(playingPath: String?) {
            this.playingPath = playingPath
        }

        companion object {
            fun from(parent: ViewGroup): GridContentHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListGridItemFileBinding.inflate(layoutInflater, parent, false)
                return GridContentHolder(
                    binding
                )
            }
        }
    }

    /**
     * List row for one PlayContent; as in the grid holder, playingPath is the value the async
     * thumbnail callback compares against before it updates thumbView.
     */
    class ListContentHolder(val binding: ListItemFileBinding): RecyclerView.ViewHolder(binding.root) {
        private var playingPath: String? = null
        private val thumbView: ImageView

        init {
            thumbView = binding.fileImage
        }

        fun bind(
            item: PlayContent,
            selectedPath: String?,
            canLoadMore: Boolean,
            checkMode: Boolean,
            checkTimeMs: Long,
            clickListener: FileViewModel,
            updateListener: UpdateListener
        ) {

            binding.fileInfo = item
            binding.viewModel = clickListener
            binding.executePendingBindings()

            if (checkMode) {
                // Example: with checkTimeMs 1000, checkedMs 1500 or 1000 shows the icon selected,
                // and 999 shows it unselected.
                val isChecked = (item.checkedMs >= checkTimeMs)
                binding.iconImage.visibility = View.VISIBLE
                binding.iconImage.isSelected = isChecked
            } else {
                binding.iconImage.visibility = View.GONE
            }

            if (!canLoadMore) {
                binding.moreButton.visibility = View.GONE
            }

            // URL rows show their insert time, formatted by TimeFormatter, in the date line (nameText, file_date);
            // pathText holds the title.
            if (item.contentType == MediaSource.URL.code) {
                binding.nameText.visibility = View.VISIBLE
                binding.nameText.text = TimeFormatter.format(item.insertTimeMilli)
            }

            // A null selectedPath matches only a row whose fullPath is also null, so in practice
            // every row is drawn unselected.
            if (item.fullPath != selectedPath) {
                binding.itemLayout.setBackground(itemView.context.getDrawable(R.drawable.selector_re_background))

                val color = ColorStateList.valueOf(itemView.context.getColor(R.color.transparent))
                binding.cardView.setStrokeColor(color)
            } else {
                binding.itemLayout.setBackground(itemView.context.getDrawable(R.drawable.selector_re_play_background))

                val color = ColorStateList.valueOf(itemView.context.getColor(R.color.white))
                binding.cardView.setStrokeColor(color)
            }

            if (item.subtitles) {
                binding.dateText.text = "Subs"
                binding.dateText.visibility = View.VISIBLE
            } else {
                binding.dateText.text = null
                binding.dateText.visibility = View.GONE
            }

            // Starts true, and each handled type clears it, so only the final else branch keeps
            // the default icon.
            var useDefaultThumb = true
            if (item.contentType == MediaSource.AUDIO.code) {
                binding.fileImage.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.fileImage.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_re_bg_thumb_audio))
                useDefaultThumb = false
            } else if ((item.contentType == MediaSource.IMAGE.code) || (item.contentType == MediaSource.GIF.code)) {
                try {
                    binding.fileImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    val uri = File(item.fullPath)
                    Glide.with(itemView.context)
                        .load(uri)
                        .apply(RequestOptions().placeholder(R.drawable.loading_animation).error(R.drawable.default_thumb))
                        .into(binding.fileImage)
                } catch (e: Exception) {
                    binding.fileImage.scaleType = ImageView.ScaleType.CENTER
                    binding.fileImage.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_re_bg_thumb_image))
                }
                useDefaultThumb = false
            } else if (item.contentType == MediaSource.URL.code) {
                // "ytb" rows load contentPath as their image. Other URL rows load thumbPath, and
                // the thumbnail loader may then replace it, because only "ytb" URLs are skipped
                // there.
                if (item.folderName == "ytb") {
                    try {
                        binding.fileImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        Glide.with(itemView.context)
                            .load(item.contentPath)
                            .apply(RequestOptions().placeholder(R.drawable.loading_animation).error(R.drawable.ic_re_bg_thumb_image))
                            .into(binding.fileImage)
                    } catch (e: Exception) {
                        binding.fileImage.scaleType = ImageView.ScaleType.CENTER
                        binding.fileImage.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_re_bg_thumb_image))
                    }
                 } else {
                    try {
                        binding.fileImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        Glide.with(itemView.context)
                            .load(item.thumbPath)
                            .apply(RequestOptions().placeholder(R.drawable.loading_animation).error(R.drawable.ic_re_bg_thumb_image))
                            .into(binding.fileImage)
                    } catch (e: Exception) {
                        binding.fileImage.scaleType = ImageView.ScaleType.CENTER
                        binding.fileImage.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_re_bg_thumb_image))
                    }
                }
                useDefaultThumb = false
            } else {
                // Like the grid cell, remaining types ask the listener to refresh the entry and
                // fall back to the default icon until the thumbnail loader runs.
                updateListener.onNeedRefresh(item)
                useDefaultThumb = true
            }

            if (useDefaultThumb) {
                binding.fileImage.scaleType = ImageView.ScaleType.CENTER
                binding.fileImage.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_re_default_thumb_24))
            }
        }

        fun getThumbView(): ImageView {
            return thumbView
        }

        fun getPlayingPath(): String? {
            return playingPath
        }

        fun setPlayingPath(playingPath: String?) {
            this.playingPath = playingPath
        }

        companion object {
            fun from(parent: ViewGroup): ListContentHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListItemFileBinding.inflate(layoutInflater, parent, false)
                return ListContentHolder(
                    binding
                )
            }
        }
    }

    /**
     * A plain footer view with no bind step; onBindViewHolder has no branch for it, so the
     * inflated layout shows as is.
     */
    class FooterHolder(view: View): RecyclerView.ViewHolder(view) {
        companion object {
            fun from(parent: ViewGroup): FooterHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.list_footer, parent, false)
                return FooterHolder(
                    view
                )
            }
        }
    }
}
