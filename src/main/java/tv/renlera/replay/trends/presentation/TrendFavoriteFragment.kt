/*
 * Lists the stored favourite videos in the repository's sorted order, refreshing whenever the
 * database changes. A tap goes to openTrend together with the whole displayed list, turned into
 * trend items, so the player gets the videos around the one tapped.
 */
package tv.renlera.replay.trends.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.adapter.VideoListAdapter
import app.databinding.FileListBindingImpl
import app.vod.VodRepository
import tv.renlera.allformat.player.R
import tv.renlera.replay.trends.data.model.TrendItem
import tv.renlera.replay.trends.room.VodDatabase

/** The favourite trend videos, in the stored order: a tap plays them, the more button opens the favourite sheet. */
class TrendFavoriteFragment : Fragment() {

    private lateinit var binding: FileListBindingImpl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trend_favorite, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer below replaces this list and the click lambda reads it when it runs, so a
        // tap gets the list shown at that moment, not the empty one from creation.
        var shown = emptyList<TrendItem>()
        val adapter = VideoListAdapter { vod, isMore -> openTrend(vod.toTrendItem(), isMore, shown) }
        binding.favoriteList.adapter = adapter
        VodRepository(VodDatabase.getDatabase(requireContext()).getVodDao()).getSortedVods().observe(viewLifecycleOwner) {
            adapter.submitVideos(it)
            shown = it.map { vod -> vod.toTrendItem() }
        }
    }
}
