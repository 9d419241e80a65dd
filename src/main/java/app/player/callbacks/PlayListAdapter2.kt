/*
 * Turns a list of video metadata into RecyclerView rows: video entries, plus a top banner row or
 * mid-list header rows backed by native or in-house ads. submitVideos() stores the raw list and
 * hands ListAdapter a matching list of ListItem entries, and getItemViewType() and
 * onCreateViewHolder() pick one of three holders for each entry. onBindViewHolder() fills a video
 * row's text and highlight, then its thumbnail, either from the cache at once or through an
 * asynchronous load. Each pending load is tracked in a shared CompositeSubscription, and release()
 * clears those loads and destroys the three ad objects.
 */
package app.player.callbacks

import android.content.res.ColorStateList
import android.util.Pair
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListHeaderFileBinding
import app.databinding.ListHeaderMiddleBinding
import app.databinding.ListItemPlaylistBinding
import app.fileutil.ContentTextFormatter
import app.fileutil.ThumbnailCache
import app.fileutil.TimeFormatter
import app.main.MainActivityViewModel
import app.settings.labels.Preferences
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.FxNativeAd
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.replay.models.NoticeModel

/**
 * Both click handlers are passed into every bind call rather than stored in the holders, so each
 * recycled holder always gets this adapter's handlers.
 */
class PlayListAdapter2(
    val sharedViewModel: MainActivityViewModel,
    val ableToAd: Boolean,
    val clickListener: VideoClickHandler,
    val adClickListener: NativeAdClickHandler
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(ListItemDiffCallback()) {

    /**
     * Raw list from the last submitVideos() call, used for counts and path lookups. When it is
     * non-null, each video maps to one row at the same index because submitVideos() adds no
     * headers. ListAdapter may apply its diff a little later than this field changes.
     */
    var videos: List<VideoMetadata>? = null
    /**
     * Read only while binding, so changing it affects rows only once they are rebound.
     */
    var selectionMode: Boolean = false
    /**
     * Compared with each item's _fullPath in VideoViewHolder.bind() to highlight the playing row.
     * setCurrentPath() triggers no rebind by itself.
     */
    private var currentPath: String? = null

    var bannerAd: FxNativeAd? = null
    var bigBannerAd: FxNativeAd? = null
    var smallBannerAd: FxNativeAd? = null

    /**
     * Holds every pending thumbnail load; rows remove their own entry when rebound and release()
     * clears the rest.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Read once when the adapter is built; any exception from the preference store counts as
     * disabled.
     */
    val adsEnabled: Boolean = try {
        Preferences.getBoolean(Preferences.ADS_ENABLED, false)
    } catch (e: Exception) {
        false
    }

    /**
     * Fallback for any ad slot whose ad is null, including after destroyAds(), so an empty slot
     * shows the share card.
     */
    var placeholderAd: FxNativeAd = FxNativeAd(FxNativeAd.AdType.FX_SHARE)

    val adsSupported: Boolean = true

    /**
     * Replaces the shown rows. A null list gives a single banner row, while a non-null list gives
     * exactly one data row per video in the same order; an empty list therefore shows no rows at
     * all.
     */
    fun submitVideos(videos: List<VideoMetadata>?) {
        this.videos = videos

        if (adsEnabled) {
            val adType = if (bigBannerAd?.adType == null) FxNativeAd.AdType.FX_EMPTY else FxNativeAd.AdType.ADMOB
        }

        val items = if (videos == null) {
            listOf<ListItem>(ListItem.AdHeader(AdSlotType.BANNER))
        } else {
            val listItems = ArrayList<ListItem>(videos.size)
            videos.forEach { listItems += ListItem.ListDataItem(it) }
            listItems
        }

        // ListAdapter diffs this list against the previous one with ListItemDiffCallback and
        // dispatches only the changed rows.
        submitList(items)
    }

    fun supportsAds(): Boolean = adsSupported

    /**
     * Destroys the ads first, then unsubscribes every pending thumbnail load.
     * CompositeSubscription.clear() leaves the composite usable, so loads can be added again if
     * the adapter is reused.
     */
    fun release() {
        destroyAds()
        subscriptions.clear()
    }

    /**
     * Each ad is destroyed and then nulled, so later binds fall back to placeholderAd and never
     * touch a destroyed ad.
     */
    fun destroyAds() {
        bannerAd?.destroyAd()
        bannerAd = null
        bigBannerAd?.destroyAd()
        bigBannerAd = null
        smallBannerAd?.destroyAd()
        smallBannerAd = null
    }

    /**
     * Returns -1 when no list has been submitted, which keeps that case apart from an empty list
     * (0).
     */
    fun getVideoCount(): Int {
        return videos?.size ?: -1
    }

    /**
     * Linear scan that returns the index of the first exact, case-sensitive path match. It returns
     * -1 when the path is absent or no list is set. For example, with paths [a, b, b], "b" gives
     * 1.
     */
    fun indexOfPath(fullPath: String): Int {

        var i = 0
        val list = videos
        if (list != null) {
            for (metadata in list) {
                if (metadata._fullPath == fullPath) return i
                i++
            }

            return -1
        }
        return -1
    }

    fun setCurrentPath(path: String) {
        currentPath = path
    }

    /**
     * An AdHeader at position 0 becomes the top banner and one at any other position becomes a
     * mid-list header. Data items always map to the video row type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ListItem.AdHeader -> {
                if (position == 0) {
                    VIEW_TYPE_BANNER
                } else {
                    VIEW_TYPE_HEADER
                }
            }
            is ListItem.ListDataItem -> VIEW_TYPE_ITEM
        }
    }

    /**
     * Any view type other than the three constants throws, so new ListItem kinds need a case here
     * and in getItemViewType().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_BANNER -> BannerAdViewHolder.from(parent)
            VIEW_TYPE_ITEM -> VideoViewHolder.from(parent)
            VIEW_TYPE_HEADER -> HeaderAdViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VideoViewHolder -> {
                // The cast matches because only ListDataItem entries produce VIEW_TYPE_ITEM
                // holders.
                val item = getItem(position) as ListItem.ListDataItem
                // bind() resets the thumbnail to the default icon, so the thumbnail steps below
                // must run after it or their image would be overwritten.
                holder.bind(item.content, currentPath, selectionMode, clickListener)

                // Read on every bind, so a changed setting applies to rows as they are rebound.
                val showThumb = Preferences.getBoolean(Preferences.SHOW_THUMBNAILS, true)
                val v = item.content
                // Drops the load started the last time this holder was bound, so a finished load
                // cannot replace the new row's thumbnail.
                holder.thumbSubscription?.let { subscriptions.remove(it) }
                holder.thumbSubscription = null

                if (showThumb) {
                    // Set before any async load starts; loadThumbnail() compares against it to
                    // reject results for a path this holder no longer shows.
                    holder.path = v._fullPath
                    // A cached thumbnail is loaded at once with center-crop. A null result falls
                    // through to the run block, which shows the default icon and asks the cache to
                    // produce the thumbnail in the background.
                    ThumbnailCache.getInstance()
                        .findThumb(v._fullPath, v._playedTimeSec, v._fromLocal)?.apply {
                            holder.thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
                            Glide.with(holder.itemView.context).load(this)
                                .apply(RequestOptions().placeholder(R.drawable.ic_re_default_thumb_24))
                                .into(holder.thumbnail)
                        }
                        ?: run {
                            holder.thumbnail.scaleType = ImageView.ScaleType.CENTER
                            holder.thumbnail.setImageResource(R.drawable.ic_re_default_thumb_24)
                            // Each pending load is kept in subscriptions so release() can
                            // unsubscribe it; rebinding the holder removes its earlier load.
                            val thumbSub = ThumbnailCache.getInstance()
                                .loadThumb(
                                    v._fullPath, v._playedTimeSec, v._fromLocal
                                ) { loadThumbnail(holder, it) }
                            holder.thumbSubscription = thumbSub
                            subscriptions.add(thumbSub)
                        }
                } else {
                    // With thumbnails off, no load starts and holder.path keeps its previous
                    // value.
                    holder.thumbnail.scaleType = ImageView.ScaleType.CENTER
                    holder.thumbnail.setImageResource(R.drawable.ic_re_default_thumb_24)
                }
            }
            is HeaderAdViewHolder -> {
                val item = getItem(position) as ListItem.AdHeader
                // BIG_BANNER slots use bigBannerAd and every other slot type uses smallBannerAd. A
                // null ad falls back to the placeholder.
                val ad = when (item.slotType) {
                    AdSlotType.BIG_BANNER -> bigBannerAd
                    else -> smallBannerAd
                }
                holder.bindAd(ad ?: placeholderAd, adClickListener)
            }
            is BannerAdViewHolder -> {
                holder.bindAd(bannerAd ?: placeholderAd, adClickListener)
            }
        }
    }

    /**
     * Top-of-list ad row. Its fields cache the binding's views so bindAd() can switch the whole
     * card in one pass.
     */
    class BannerAdViewHolder(val binding: ListHeaderFileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val headerRoot = binding.rootHeader
        val emptyView = binding.emptyView
        val houseRoot = binding.rootHouse
        val noticeArrow = binding.groupNoticeArrow
        val titleView = binding.tvHouseTitle
        val buttonView = binding.tvHouseButton
        val thumbView = binding.ivHouseThumb
        val thumbFrame = binding.groupHouseThumb

        /**
         * Each case sets visibility, click listener, texts and image for every view, because a
         * recycled holder may still show state from an earlier ad type. Notice, share and rating
         * types show the house card with the selector background. Notice hides the button and
         * shows an arrow instead.
         */
        fun bindAd(nativeAd: FxNativeAd, clickListener: NativeAdClickHandler) {
            val context = titleView.context
            when (nativeAd.adType) {
                FxNativeAd.AdType.FX_NOTICE -> {
                    headerRoot.background = context.getDrawable(R.drawable.selector_re_ad_background)
                    houseRoot.visibility = VISIBLE
                    emptyView.visibility = GONE
                    thumbFrame.visibility = VISIBLE
                    buttonView.visibility = GONE
                    noticeArrow.visibility = VISIBLE
                    titleView.visibility = VISIBLE
                    houseRoot.setOnClickListener {
                        clickListener.dispatchAdClick(nativeAd.adType)
                    }
                    // Uses the stored notice's message, or the literal "Notice" when no notice is
                    // saved.
                    titleView.text = loadNotice()?.descNewLineMsg() ?: "Notice"
                    buttonView.text = context.getString(R.string.more)
                    thumbView.setImageDrawable(context.getDrawable(R.drawable.ad_house_notice))
                }
                FxNativeAd.AdType.FX_SHARE -> {
                    headerRoot.background = context.getDrawable(R.drawable.selector_re_ad_background)
                    houseRoot.visibility = VISIBLE
                    emptyView.visibility = GONE
                    thumbFrame.visibility = VISIBLE
                    buttonView.visibility = VISIBLE
                    noticeArrow.visibility = GONE
                    titleView.visibility = VISIBLE
                    houseRoot.setOnClickListener {
                        clickListener.dispatchAdClick(nativeAd.adType)
                    }
                    titleView.text = context.getString(R.string.house_ad_share_detail)
                    buttonView.text = context.getString(R.string.house_ad_share_btn)
                    thumbView.setImageDrawable(context.getDrawable(R.drawable.ad_house_share))
                }
                FxNativeAd.AdType.FX_RATING -> {
                    headerRoot.background = context.getDrawable(R.drawable.selector_re_ad_background)
                    houseRoot.visibility = VISIBLE
                    emptyView.visibility = GONE
                    thumbFrame.visibility = VISIBLE
                    buttonView.visibility = VISIBLE
                    noticeArrow.visibility = GONE
                    titleView.visibility = VISIBLE
                    houseRoot.setOnClickListener {
                        clickListener.dispatchAdClick(nativeAd.adType)
                    }
                    titleView.text = context.getString(R.string.house_ad_rating_detail)
                    buttonView.text = context.getString(R.string.house_ad_rating_btn)
                    thumbView.setImageDrawable(context.getDrawable(R.drawable.ad_house_rating))
                }
                else -> {
                    headerRoot.background = context.getDrawable(R.color.colorBackground)
                    houseRoot.visibility = GONE
                    emptyView.visibility = GONE
                    thumbFrame.visibility = GONE
                    buttonView.visibility = GONE
                    noticeArrow.visibility = GONE
                    titleView.visibility = GONE
                    houseRoot.setOnClickListener {}
                    titleView.text = null
                    buttonView.text = null
                    thumbView.setImageDrawable(null)
                }
            }
        }

        /**
         * Parses the notice JSON from preferences on every call with a fresh Gson, and returns
         * null when nothing is stored. A malformed string makes Gson throw, which propagates out
         * of bindAd().
         */
        fun loadNotice(): NoticeModel? {
            val prefStr = Preferences.getString(Preferences.KEY_NOTICE, null)
            var result: NoticeModel? = null

            prefStr?.let {
                result = Gson().fromJson(it, NoticeModel::class.java)
            }

            return result
        }

        companion object {
            fun from(parent: ViewGroup): BannerAdViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListHeaderFileBinding.inflate(layoutInflater, parent, false)
                return BannerAdViewHolder(binding)
            }
        }
    }

    /**
     * Video row holder. path and thumbSubscription carry per-row state that onBindViewHolder() and
     * loadThumbnail() use to match async thumbnails to the row currently shown.
     */
    class VideoViewHolder(val binding: ListItemPlaylistBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var path: String? = null
        var thumbSubscription: Subscription? = null
        val thumbnail: ImageView = binding.fileImage

        fun bind(
            item: VideoMetadata,
            currentPath: String?,
            selectionMode: Boolean,
            clickListener: VideoClickHandler
        ) {
            // Data binding variables give the layout the item and the click handler to act on.
            binding.video = item
            binding.playlistViewModel = clickListener

            binding.progressBar.progress = item._playedPercent

            // Durations under 1000 leave the badge empty. Otherwise the formatted value is padded
            // with two spaces on each side, so 1000 gives a badge and 999 does not.
            binding.badgeText.text =
                if (item._duration < 1000) "" else "  ${TimeFormatter.formatDuration(item._duration)}  "
            binding.subtitleText.text = item._displayFileName
            val contentForm = ContentTextFormatter.formatDesc(item._fullPath)
            // Combines the description derived from the path with the formatted size, two spaces
            // apart.
            binding.titleText.text = "$contentForm  ${TimeFormatter.formatSize(item._size)} "
            // Rows other than the current path get a transparent stroke, with a background that
            // depends on selectionMode. The current path gets the play background and a white
            // stroke.
            if (item._fullPath != currentPath) {
                binding.rootLayout.background =
                    if (selectionMode)
                        itemView.context.getDrawable(R.drawable.selector_playlist_background)
                    else
                        itemView.context.getDrawable(R.drawable.selector_re_background)
                binding.thumbCard.setStrokeColor(
                    ColorStateList.valueOf(itemView.context.getColor(R.color.transparent))
                )
            } else {
                binding.rootLayout.background =
                    if (selectionMode)
                        itemView.context.getDrawable(R.drawable.selector_re_play_background)
                    else
                        itemView.context.getDrawable(R.drawable.selector_re_play_background)
                binding.thumbCard.setStrokeColor(
                    ColorStateList.valueOf(itemView.context.getColor(R.color.white))
                )
            }

            // The subtitle flag reuses durationText to show "Subs" and hides it otherwise,
            // resetting any recycled state.
            if (item._haveSubtitle) {
                binding.durationText.text = "Subs"
                binding.durationText.visibility = VISIBLE
            } else {
                binding.durationText.text = null
                binding.durationText.visibility = GONE
            }

            // Always resets to the default icon, and the adapter then applies the real thumbnail.
            binding.fileImage.scaleType = ImageView.ScaleType.CENTER
            binding.fileImage.setImageDrawable(
                itemView.context.getDrawable(R.drawable.ic_re_default_thumb_24)
            )
        }

        companion object {
            fun from(parent: ViewGroup): VideoViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListItemPlaylistBinding.inflate(layoutInflater, parent, false)
                return VideoViewHolder(binding)
            }
        }
    }

    /**
     * Mid-list ad row. It binds the same three house types as the banner, but always on the plain
     * background color.
     */
    class HeaderAdViewHolder(val binding: ListHeaderMiddleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val headerRoot = binding.rootHeader
        val emptyView = binding.emptyView
        val houseRoot = binding.rootHouse
        val noticeArrow = binding.groupNoticeArrow
        val titleView = binding.tvHouseTitle
        val buttonView = binding.tvHouseButton
        val thumbView = binding.ivHouseThumb
        val thumbFrame = binding.groupHouseThumb

        /**
         * Like the banner's bindAd(), every view is reset in each case so recycled holders show
         * nothing from their previous ad type.
         */
        fun bindAd(nativeAd: FxNativeAd, clickListener: NativeAdClickHandler) {
            val context = titleView.context
            when (nativeAd.adType) {
                FxNativeAd.AdType.FX_NOTICE -> {
                    headerRoot.background = context.getDrawable(R.color.colorBackground)
                    houseRoot.visibility = VISIBLE
                    emptyView.visibility = GONE
                    noticeArrow.visibility = VISIBLE
                    thumbFrame.visibility = VISIBLE
                    buttonView.visibility = GONE
                    titleView.visibility = VISIBLE
                    houseRoot.setOnClickListener {
                        clickListener.dispatchAdClick(nativeAd.adType)
                    }
                    titleView.text = loadNotice()?.descNewLineMsg() ?: "Notice"
                    buttonView.text = context.getString(R.string.more)
                    thumbView.setImageDrawable(context.getDrawable(R.drawable.ad_house_notice))
                }
                FxNativeAd.AdType.FX_SHARE -> {
                    headerRoot.background = context.getDrawable(R.color.colorBackground)
                    houseRoot.visibility = VISIBLE
                    emptyView.visibility = GONE
                    noticeArrow.visibility = GONE
                    thumbFrame.visibility = VISIBLE
                    buttonView.visibility = VISIBLE
                    titleView.visibility = VISIBLE
                    houseRoot.setOnClickListener {
                        clickListener.dispatchAdClick(nativeAd.adType)
                    }
                    titleView.text = context.getString(R.string.house_ad_share_detail)
                    buttonView.text = context.getString(R.string.house_ad_share_btn)
                    thumbView.setImageDrawable(context.getDrawable(R.drawable.ad_house_share))
                }
                FxNativeAd.AdType.FX_RATING -> {
                    headerRoot.background = context.getDrawable(R.color.colorBackground)
                    houseRoot.visibility = VISIBLE
                    emptyView.visibility = GONE
                    noticeArrow.visibility = GONE
                    thumbFrame.visibility = VISIBLE
                    buttonView.visibility = VISIBLE
                    titleView.visibility = VISIBLE
                    houseRoot.setOnClickListener {
                        clickListener.dispatchAdClick(nativeAd.adType)
                    }
                    titleView.text = context.getString(R.string.house_ad_rating_detail)
                    buttonView.text = context.getString(R.string.house_ad_rating_btn)
                    thumbView.setImageDrawable(context.getDrawable(R.drawable.ad_house_rating))
                }
                else -> {
                    headerRoot.background = context.getDrawable(R.color.colorBackground)
                    houseRoot.visibility = GONE
                    emptyView.visibility = GONE
                    noticeArrow.visibility = GONE
                    thumbFrame.visibility = GONE
                    buttonView.visibility = GONE
                    titleView.visibility = GONE
                    houseRoot.setOnClickListener {}
                    titleView.text = null
                    buttonView.text = null
                    thumbView.setImageDrawable(null)
                }
            }
        }

        /**
         * Same preference read and Gson parse as the banner holder, and it returns null when no
         * notice is stored.
         */
        fun loadNotice(): NoticeModel? {
            val prefStr = Preferences.getString(Preferences.KEY_NOTICE, null)
            var result: NoticeModel? = null

            prefStr?.let {
                result = Gson().fromJson(it, NoticeModel::class.java)
            }

            return result
        }

        companion object {
            fun from(parent: ViewGroup): HeaderAdViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListHeaderMiddleBinding.inflate(layoutInflater, parent, false)
                return HeaderAdViewHolder(binding)
            }
        }
    }

    companion object {
        /**
         * These three values only need to be distinct; getItemViewType() and onCreateViewHolder()
         * must agree on them.
         */
        private const val VIEW_TYPE_BANNER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_HEADER = 2

        // Shows a thumbnail that finished loading, if the holder still displays that path
        fun loadThumbnail(
            holder: RecyclerView.ViewHolder,
            pair: Pair<String, String>
        ) {
            // first is the video path the load was started for and second is the produced
            // thumbnail's path.
            val path = pair.first
            val thumbPath = pair.second

            // The cast throws for any holder that is not a video row. The case-insensitive check
            // skips results for a row that was rebound to another video before the load finished.
            if ((holder as VideoViewHolder).path.equals(path, ignoreCase = true)) {
                holder.thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
                // Glide shows a loading animation while decoding and default_thumb if the file
                // cannot be loaded.
                Glide.with(holder.itemView.context).load(thumbPath)
                    .apply(
                        RequestOptions().placeholder(R.drawable.loading_animation)
                            .error(R.drawable.default_thumb)
                    )
                    .into(holder.thumbnail)
            }
        }
    }
}
