/*
 * Plays the trend request posted in MainActivityViewModel, and holds the helpers that trend lists
 * use to open it. The fragment reads the request once, fills the playlist and waits for the web
 * player to become ready; only then are TrendPlayerControls built and wired. Favourites go through
 * the repository, while fullscreen, fold and item changes arrive as PlayerUiEvents subjects
 * gathered in one CompositeSubscription, which onDestroyView clears before releasing the player.
 * openTrend either shows the more sheet or posts a fresh request carrying the item's favourite
 * state.
 */
package tv.renlera.replay.trends.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.adapter.TrendRowAdapter
import app.databinding.PlayerScreenBinding
import app.main.MainActivityViewModel
import app.main.TrendPlayRequestItem
import app.vod.HistoryListener
import app.vod.VodInfo
import app.vod.VodRepository
import app.youtube.AutoHideController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import trend.player.PlayerUiEvents
import trend.player.TrendPlayerControls
import tv.renlera.allformat.player.R
import tv.renlera.replay.trends.data.model.TrendItem
import tv.renlera.replay.trends.room.VodDatabase

/**
 * The trend player in the main screen's player container, for the view model's player request:
 * the web player with layout_trends_player as its controls, and the playlist under it marking the
 * video playing. Plays and favourite taps are stored in the trend database; folding closes it.
 */
class TrendPlayerFragment : Fragment() {

    private lateinit var binding: PlayerScreenBinding
    private val sharedViewModel: MainActivityViewModel by activityViewModels()
    private val events = PlayerUiEvents()
    private val subscriptions = CompositeSubscription()
    /**
     * Null until the player is ready, so playlist taps and the duration and second callbacks that
     * arrive earlier are dropped.
     */
    private var controls: TrendPlayerControls? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trend_player, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no request posted there is nothing to play, and the view stays empty.
        val request = sharedViewModel.getPlayerInfo().value ?: return
        val playerView = binding.trendPlayerView
        viewLifecycleOwner.lifecycle.addObserver(playerView)
        val playerUi = playerView.inflateCustomPlayerUi(R.layout.layout_trends_player)
        val playlist = TrendRowAdapter(request.playlist.toMutableList(), false) { position, _ -> controls?.loadVideoAt(position) }
        binding.trendPlaylist.adapter = playlist
        // The page starts once the device is online; the controls are built when it is ready.
        playerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The controls get their own copy of the list, separate from the adapter's mutable
                // one.
                val controls = TrendPlayerControls(requireContext(), events, playerUi, youTubePlayer, playerView,
                    request.playItem, ArrayList(request.playlist), false, false, null)
                this@TrendPlayerFragment.controls = controls
                youTubePlayer.addListener(controls)
                playerView.addFullScreenListener(controls)
                youTubePlayer.addListener(AutoHideController(playerUi.findViewById<View>(R.id.prevGroupControl)!!))
                val repository = VodRepository(VodDatabase.getDatabase(requireContext()).getVodDao())
                // Passes every HistoryListener call to the repository except favourite changes,
                // which also update the favourite button on the controls.
                controls.setHistoryListener(object : HistoryListener by repository {
                    override fun onFavoriteChanged(isFavorite: Boolean, videoId: String) {
                        repository.onFavoriteChanged(isFavorite, videoId)
                        controls.setFavorite(isFavorite)
                    }
                })
                // Starts from the favourite state read when the request was posted, not from a new
                // lookup.
                controls.setFavorite(request.defaultFavoriteState)
                controls.setFullscreenLayout(false)
                // A fullscreen request resizes the controls, reports the new state back to them,
                // tells the activity through the view model, and only then switches the player
                // view.
                subscriptions.add(events.fullscreenRequestSubject.subscribe { full ->
                    controls.setFullscreenLayout(full)
                    events.fullscreenStateSubject.onNext(full)
                    sharedViewModel.postFullscreen(full)
                    if (full) playerView.enterFullScreen() else playerView.exitFullScreen()
                })
                // Folding removes this fragment from its parent, which brings on onDestroyView and
                // the cleanup there.
                subscriptions.add(events.foldSubject.subscribe { parentFragmentManager.beginTransaction().remove(this@TrendPlayerFragment).commit() })
                subscriptions.add(events.itemChangedSubject.subscribe { item ->
                    playlist.setPlayingItem(item)
                    // The favourite lookup suspends, so it runs in the view's lifecycle scope and
                    // is cancelled if the view goes first.
                    viewLifecycleOwner.lifecycleScope.launch { controls.setFavorite(isFavorite(requireContext(), item.videoId)) }
                })
                controls.loadVideoWithPlaylist(request.playItem, 0, ArrayList(request.playlist))
            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                // The reported seconds are cut to whole numbers; 212.8 becomes 212.
                controls?.setDuration(duration.toInt())
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                controls?.setPreviewProgress(second.toInt())
            }
        }, true)
    }

    override fun onDestroyView() {
        // Clears the subscriptions first, so no subject callback can reach the released player.
        subscriptions.clear()
        binding.trendPlayerView.release()
        super.onDestroyView()
    }
}

/** Whether the video is one of the stored favourites. */
suspend fun isFavorite(context: Context, videoId: String) =
    VodDatabase.getDatabase(context).getVodDao().findByUri(VodInfo.buildWatchUrl(videoId))?.favorite == true

/** A trend row's tap plays the video with its list in the trend player; its more button opens the favourite sheet. */
fun Fragment.openTrend(item: TrendItem, isMore: Boolean, list: List<TrendItem>) {
    // A more tap shows the sheet through this fragment's child manager and stops there; otherwise
    // the request goes to the activity-scoped view model.
    if (isMore) return TrendMoreSheet.of(item).show(childFragmentManager, "trend")
    val viewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
    // The request is posted only after the suspending favourite lookup, from this fragment's
    // lifecycle scope.
    lifecycleScope.launch { viewModel.postPlayerInfo(TrendPlayRequestItem(item, list, isFavorite(requireContext(), item.videoId))) }
}

/**
 * Only the id, title, owner and thumbnail carry over; rank, previous rank, format and duration
 * stay null.
 */
fun VodInfo.toTrendItem() = TrendItem(videoId, title, ownerTitle, thumbUrl)
