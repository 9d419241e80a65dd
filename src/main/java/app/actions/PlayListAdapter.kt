/*
 * Shows video metadata rows mixed with ad slots in a RecyclerView. submitVideos stores the videos
 * and builds a list of ListDataItem and AdHeader entries, picking slots from ableToAd, the ads
 * preference and whether the current big banner is an ADMOB ad. refreshAds, run from init, fetches
 * from the shared view model the ads that the holders later bind; refreshAdsIfStale repeats it
 * after 60 seconds, and release destroys the ads and cancels thumbnail loads. Thumbnails come from
 * ThumbnailCache and are drawn with Glide, with boundPath dropping results that arrive after a
 * holder has been reused.
 */
package app.actions

import android.content.res.ColorStateList
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NetworkListItemBinding
import app.fileutil.ContentTextFormatter
import app.fileutil.FileNameUtils
import app.fileutil.ThumbnailCache
import app.fileutil.TimeFormatter
import app.main.MainActivityViewModel
import app.player.callbacks.AdSlotType
import app.player.callbacks.ListItem
import app.player.callbacks.ListItemDiffCallback
import app.player.callbacks.NativeAdClickHandler
import app.player.callbacks.PlayListAdapter2.BannerAdViewHolder
import app.player.callbacks.PlayListAdapter2.HeaderAdViewHolder
import app.player.callbacks.VideoClickHandler
import app.replay.files.FileListAdapter.FooterHolder
import app.settings.labels.Preferences
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import rx.subscriptions.CompositeSubscription
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.FxNativeAd
import tv.renlera.fplayer.model.VideoMetadata

/**
 * ableToAd chooses between the ad-mixed and the plain layout in submitVideos; clickListener goes
 * to file rows and adClickListener to every ad holder.
 */
class PlayListAdapter(
    private val sharedViewModel: MainActivityViewModel,
    private val ableToAd: Boolean,
    private val clickListener: VideoClickHandler,
    private val adClickListener: NativeAdClickHandler,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(ListItemDiffCallback()) {

    // 동영상 리스트
    var videos: List<VideoMetadata>? = null
        /**
         * Set only through submitVideos, which stores the list even when it is null.
         */
        private set

    // 마지막 광고 로드 시간 (60초마다 갱신)
    private var lastAdLoadTime = 0L

    /**
     * Both are read only while rows bind, so a change shows once the affected rows are bound
     * again.
     */
    var playlistMode = false
    var playingPath: String? = null

    // thumbnail loading subscriptions
    private val subscriptions = CompositeSubscription()

    // Enable/disable ad injection in the list.
    private val adsEnabled =
        try {
            // Read once at construction; if reading the preference throws, ads stay off for this
            // adapter's whole life.
            Preferences.getBoolean(Preferences.ADS_ENABLED, false)
        } catch (e: Exception) {
            false
        }

    // top ad
    private var topAd: FxNativeAd? = null
    // big banner ad shown in the middle of the list
    private var bigBannerAd: FxNativeAd? = null
    // 다른 길이의 광고
    private var thirdBannerAd: FxNativeAd? = null
    /**
     * Bound into any ad slot whose ad is null, so ad holders are never given null.
     */
    private var emptyAd: FxNativeAd = FxNativeAd(FxNativeAd.AdType.FX_SHARE)

    /**
     * Passed as the load flag to every shared view model ad call in this class.
     */
    private val adLoadEnabled = true

    init {
        // Ads are fetched before the first submitVideos, so useHouseBanner can already see an
        // ADMOB big banner.
        refreshAds()
    }

    fun submitVideos(videos: List<VideoMetadata>?) {
        this.videos = videos

        // True only when ads are on and refreshAds kept an ADMOB big banner; it picks the top slot
        // type and decides whether mid-list slots are added.
        val useHouseBanner =
            adsEnabled && bigBannerAd?.adType == FxNativeAd.AdType.ADMOB

        val adapterList: List<ListItem> = if (videos == null) {
            // With no videos the single row is a BANNER at position 0, which getItemViewType
            // treats as the top banner.
            listOf(ListItem.AdHeader(AdSlotType.BANNER))
        } else {
            if (ableToAd) {
                val dataList = mutableListOf<ListItem>()
                // top banner
                if (useHouseBanner) {
                    val upperAd = ListItem.AdHeader(
                        AdSlotType.HOUSE_BANNER
                    )
                    dataList.add(upperAd)
                } else {
                    val upperAd = ListItem.AdHeader(
                        AdSlotType.BANNER
                    )
                    dataList.add(upperAd)
                }

                // 비디오 목록 넣기
                videos.mapNotNull {video ->
                    val videoItem = ListItem.ListDataItem(video)
                    dataList.add(videoItem)
                }

                // if currently house banner enabled
                if (useHouseBanner) {
                    // inject big banner on middle of the list
                    if (dataList.size >= 4) {
                        val adBanner = ListItem.AdHeader(
                            AdSlotType.BIG_BANNER
                        )
                        dataList.add(3, adBanner)
                    } else {
                        val adBanner = ListItem.AdHeader(
                            AdSlotType.BIG_BANNER
                        )
                        dataList.add(adBanner)
                    }

                    // 비율 달라지는 배너 넣기
                    if (dataList.size >= 8) {
                        // The third-banner ad is fetched once and then reused by later submits
                        // until destroyAds clears it; only an ADMOB pick is kept.
                        if (thirdBannerAd == null) {
                            val ad = sharedViewModel.pickAd(adLoadEnabled, true)
                            if (ad != thirdBannerAd) {
                                thirdBannerAd?.destroyAd()
                            }
                            thirdBannerAd = if (ad.adType == FxNativeAd.AdType.ADMOB) ad else null
                        }

                        // ad load 후 null 아니면 큰 bottom 배너 넣기
                        if (thirdBannerAd != null) {
                            // With ten videos the list is top, v1, v2, big, v3 to v8 at indices 4
                            // to 9, then BIG_BANNER_THIRD at 10, then v9, v10; with six to eight
                            // videos it is simply appended.
                            if (dataList.size >= 10) { // 10 이상일 때만 10번째
                                val adSquare = ListItem.AdHeader(
                                    AdSlotType.BIG_BANNER_THIRD
                                )
                                dataList.add(10, adSquare)
                            } else {
                                val adSquare = ListItem.AdHeader(
                                    AdSlotType.BIG_BANNER_THIRD
                                )
                                dataList.add(adSquare)
                            }
                        }
                    }
                }

                // bottom banner
                val lowerAd = ListItem.AdHeader(
                    AdSlotType.BANNER
                )
                // The bottom BANNER is always last in this branch, which getItemViewType relies on
                // to give it type 3.
                dataList.add(lowerAd)

                dataList.toList()
            } else {

                // Without ads the list is the videos plus one trailing BANNER; with no videos that
                // BANNER lands at position 0 and binds as the top banner.
                val normalList: MutableList<ListItem> = videos.mapNotNull {video ->
                    ListItem.ListDataItem(video)
                }.toMutableList()

                // bottom banner
                val lowerAd = ListItem.AdHeader(
                    AdSlotType.BANNER
                )
                normalList + lowerAd
            }
        }
        // ListAdapter diffs the new list against the previous one with ListItemDiffCallback.
        submitList(adapterList)
    }

    /**
     * Destroys all three ads and unsubscribes pending thumbnail loads; clear, unlike unsubscribe,
     * leaves the composite able to take new subscriptions, so later binds can still load
     * thumbnails.
     */
    fun release() {
        destroyAds()
        subscriptions.clear()
    }

    /**
     * emptyAd is left alone, so it stays bindable after this.
     */
    fun destroyAds() {
        topAd?.destroyAd()
        topAd = null

        bigBannerAd?.destroyAd()
        bigBannerAd = null

        thirdBannerAd?.destroyAd()
        thirdBannerAd = null
    }

    /**
     * The type depends on position as well as item: an AdHeader at 0 is the top banner (0), at the
     * last index the footer (3), anywhere else a big banner holder (2). The slot type is not read,
     * so a HOUSE_BANNER top slot still gets type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is ListItem.AdHeader -> {
                if (position == 0) {
                    0 // Top 배너
                } else if (position ==  itemCount - 1 ) {
                    3 // Bottom 배너
                } else {
                    2 // Big 배너
                }
            }
            is ListItem.ListDataItem -> 1
        }
    }

    /**
     * Resets the stale timer, destroys the old ads, then keeps a big banner only if it is ADMOB;
     * topAd then comes from pickFallbackAd when a big banner exists, else from pickAd.
     * thirdBannerAd stays null until the next submitVideos, and rows already bound keep their old
     * ads until they bind again.
     */
    fun refreshAds() {
        lastAdLoadTime = System.currentTimeMillis()
        destroyAds()

        // 큰 사이즈의 광고 결정
        bigBannerAd = if (adsEnabled) {
            sharedViewModel.nextNativeAd(adLoadEnabled)
        } else {
            null
        }
        // only AdMob ads are kept
        if (bigBannerAd?.adType ?: FxNativeAd.AdType.FX_EMPTY != FxNativeAd.AdType.ADMOB) {
            bigBannerAd?.destroyAd()
            bigBannerAd = null
        }

        // big banner가 있으면 fallback 가져오기, 없으면 정상 group ads 가져오기
        topAd = if (bigBannerAd != null) {
            sharedViewModel.pickFallbackAd(adLoadEnabled, true)
        } else {
            sharedViewModel.pickAd(adLoadEnabled,false)
        }
    }

    /**
     * 마지막 광고 갱신 시간으로부터 60초가 지났으면 광고 갱신
     */
    fun refreshAdsIfStale(): Boolean {

        // A refresh at t = 0 followed by a call at t = 60 001 ms refreshes; at exactly 60 000 ms
        // it does not, since the check is strict.
        val deltaTime = System.currentTimeMillis() - lastAdLoadTime
        return if (deltaTime > 60_000) {
            refreshAds()
            true
        } else {
            false
        }
    }

    /**
     * index: 몇번째 아이템인가 (holder position)
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        when (holder) {
            is FileViewHolder -> {
                // Only ListDataItem rows get type 1, which creates FileViewHolder, so the cast
                // holds.
                val item = getItem(index) as ListItem.ListDataItem
                val metadata = item.content

                // Bind runs first because it resets the image to the default icon, which the
                // cached or loaded thumbnail below then replaces.
                holder.bind(
                    item.content,
                    playingPath,
                    playlistMode,
                    clickListener
                )

                // load thumbnail
                holder.boundPath = null
                // Directories, and every row when SHOW_THUMBNAILS is off, keep the default image
                // that bind just set.
                if (!metadata.isDirectory &&
                    Preferences.getBoolean(Preferences.SHOW_THUMBNAILS, true)) {

                    // thumbnail
                    holder.boundPath = item.content._fullPath
                    // Looked up by path, played time and local flag; a hit is drawn at once, a
                    // miss shows the default icon and starts an async load.
                    val cached = ThumbnailCache.getInstance().findThumb(
                        metadata._fullPath, metadata._playedTimeSec, metadata._fromLocal
                    )
                    if (cached != null) {
                        // display cached image
                        holder.thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
                        Glide.with(holder.itemView.context)
                            .load(cached)
                            .apply(RequestOptions().placeholder(R.drawable.ic_re_default_thumb_24))
                            .into(holder.thumbnail)
                    } else {
                        // load default image & start loading
                        holder.thumbnail.scaleType = ImageView.ScaleType.CENTER
                        holder.thumbnail.setImageResource(R.drawable.ic_re_default_thumb_24)

                        // The subscription is kept so release can cancel it; its result goes
                        // through loadThumbnail, which checks boundPath before drawing.
                        subscriptions.add(
                            ThumbnailCache.getInstance().loadThumb(
                                metadata._fullPath,
                                metadata._playedTimeSec,
                                metadata._fromLocal
                            ) {data -> loadThumbnail(holder, data) }
                        )
                    }
                }
            }
            is HeaderAdViewHolder -> {
                val headerAd = getItem( index ) as ListItem.AdHeader

                // Only BIG_BANNER takes the big banner; any other mid-list slot, such as
                // BIG_BANNER_THIRD, takes thirdBannerAd, and a missing ad falls back to emptyAd.
                val adloadTarget = if (headerAd.slotType == AdSlotType.BIG_BANNER) {
                    bigBannerAd ?: emptyAd
                } else {
                    thirdBannerAd ?: emptyAd
                }
                holder.bindAd(adloadTarget, adClickListener)
            }
            is BannerAdViewHolder -> {
                // The top holder always shows topAd, whichever slot type the item carries.
                val ad = topAd ?: emptyAd
                holder.bindAd(ad, adClickListener)
            }
        }
    }

    /**
     * Type 3, the bottom slot, becomes the file list's FooterHolder, which has no branch of its
     * own in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> BannerAdViewHolder.from(parent)
            2 -> HeaderAdViewHolder.from(parent)
            3 -> FooterHolder.from(parent)
            1 -> FileViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType ${viewType}")
        }
    }

    // Remembers the path whose thumbnail was requested, so results for a recycled holder can be ignored.
    class FileViewHolder(private val binding: NetworkListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val thumbnail: ImageView = binding.fileImage
        /**
         * Path whose thumbnail was last requested; null when no thumbnail result should be drawn.
         */
        var boundPath: String? = null

        /**
         * Fills the row for either a file or a folder; both branches set the visibility of
         * durationText, fileCountText, container and checkIcon, so a recycled holder switches
         * cleanly between the two layouts, and both end on the default thumbnail.
         */
        fun bind(
            item: VideoMetadata,
            playingPath: String?,
            playlistMode: Boolean,
            clickListener: VideoClickHandler
        ) {

            // item은 null이 들어오지 않도록 코딩.
            binding.metadata = item
            binding.item = clickListener

            if (!item.isDirectory) {
                // progress
                binding.progressBar.progress = item._playedPercent

                // duration
                val durationText =
                    if (item._duration >= 1000L) {
                        val numText = TimeFormatter.formatDuration(item._duration)
                        "  $numText  "
                    } else {
                        ""
                    }
                binding.sizeText.text = durationText
                // File Name
                binding.titleText.text = item._displayFileName

                // 폴더 duration 표시 제거
                binding.durationText.visibility = View.GONE

                // 하단 정보
                binding.resolutionText.text =
                    FileNameUtils.getExtension(item._fullPath).uppercase()
                binding.codecText.text = "${TimeFormatter.formatSize(item._size)} "
                binding.dateText.text = TimeFormatter.format(item._date)

                // The playing file gets the play background in either mode and a white stroke;
                // other rows get the plain card.
                if (item._fullPath == playingPath) {
                    binding.itemLayout.background = if (playlistMode) {
                        itemView.context.getDrawable(R.drawable.selector_re_play_background)
                    } else {
                        itemView.context.getDrawable(R.drawable.selector_re_play_background)
                    }

                    val white = ColorStateList.valueOf(itemView.context.getColor(R.color.white))
                    binding.cardView.setStrokeColor(white)
                } else {
                    showPlainCard(playlistMode)
                }

                // 자막
                val subtitleList = item.networkSubExtentionList
                // A Subs badge shows only when the network subtitle extension list is non-empty.
                if (subtitleList != null && subtitleList.size > 0) {
                    binding.fileCountText.text = "Subs"
                    binding.fileCountText.visibility = View.VISIBLE
                } else {
                    binding.fileCountText.text = null
                    binding.fileCountText.visibility = View.GONE
                }

                binding.container.visibility = View.VISIBLE
                binding.checkIcon.visibility = View.GONE

                // default thumbnail
                binding.fileImage.scaleType = ImageView.ScaleType.CENTER
                binding.fileImage.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_re_default_thumb_24))
            } else { // 폴더 정보
                binding.titleText.text = item._displayFileName
                binding.durationText.visibility = View.VISIBLE
                binding.dateText.text = TimeFormatter.format(item._date)
                binding.resolutionText.text = ""
                binding.fileCountText.text = null
                binding.fileCountText.visibility = View.GONE
                binding.container.visibility = View.GONE
                binding.checkIcon.visibility = View.VISIBLE

                binding.progressBar.progress = 0
                binding.sizeText.text = ""
                showPlainCard(playlistMode)

                // Cancels any pending Glide load into this image view before the folder icon is
                // set.
                Glide.with(itemView.context).clear(binding.fileImage)
                binding.fileImage.scaleType = ImageView.ScaleType.CENTER
                binding.fileImage.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_re_default_thumb_24))
            }
        }

        /** The card of a row that is not playing: the list's own background and no stroke. */
        private fun showPlainCard(playlistMode: Boolean) {
            binding.itemLayout.background = if (playlistMode) {
                itemView.context.getDrawable(R.drawable.selector_playlist_background)
            } else {
                itemView.context.getDrawable(R.drawable.selector_re_background)
            }

            val transparent = ColorStateList.valueOf(itemView.context.getColor(R.color.transparent))
            binding.cardView.setStrokeColor(transparent)
        }

        companion object {
            fun create(parent: ViewGroup): FileViewHolder {
                val binding = NetworkListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return FileViewHolder(binding)
            }
        }
    }

    companion object {
        /**
         * Runs as the ThumbnailCache callback with the file path and the thumbnail path. The file
         * path is compared case-insensitively with boundPath, so a holder that was rebound to
         * another file, a folder or a row without thumbnails (boundPath null) ignores the result.
         */
        fun loadThumbnail(holder: RecyclerView.ViewHolder, data: Pair<String, String>) {
            val path = data.first
            val thumbPath = data.second
            // Callbacks are only registered from FileViewHolder binds, so the cast holds.
            val fileHolder = holder as FileViewHolder
            // only display when the holder still shows the same file
            if (path.equals(
                    fileHolder.boundPath, true
                )
            ) {
                // display
                fileHolder.thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(holder.itemView.context)
                    .load(thumbPath)
                    .apply(RequestOptions().placeholder(R.drawable.loading_animation).error(R.drawable.default_thumb))
                    .into(fileHolder.thumbnail)
            }
        }
    }
}
