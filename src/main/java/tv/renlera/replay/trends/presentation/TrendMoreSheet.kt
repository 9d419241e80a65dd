/*
 * Shows one menu row for the TrendItem passed in its arguments. The row gets its label and action
 * only after the stored favourite state has been read. A tap writes the change on an IO coroutine
 * and dismisses at once; of builds the sheet with the item in place.
 */
package tv.renlera.replay.trends.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.BottomSheetMenuBinding
import app.vod.VodInfo
import app.vod.VodRepository
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.renlera.allformat.player.R
import tv.renlera.replay.trends.data.model.TrendItem
import tv.renlera.replay.trends.room.VodDatabase

/** The more sheet of a trend video: its row adds the video to the favourites, or removes it. */
class TrendMoreSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetMenuBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_trend_more_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val item = requireArguments().getSerializable("item") as TrendItem
        val repository = VodRepository(VodDatabase.getDatabase(requireContext()).getVodDao())
        viewLifecycleOwner.lifecycleScope.launch {
            // Until this lookup ends the row has no action, so earlier taps do nothing. favorite
            // is fixed at this moment and decides which write a tap makes.
            val favorite = isFavorite(requireContext(), item.videoId)
            binding.trendMoreFavorite.setText(if (favorite) R.string.trend_delete_favorite else R.string.trend_menu_add_favorite)
            binding.trendMoreFavorite.setOnClickListener {
                // The change outlives the sheet, which closes at once.
                CoroutineScope(Dispatchers.IO).launch {
                    // Removing clears the flag for the video id. Adding inserts or updates a row
                    // built from the id, the title (empty when null), the channel and the
                    // thumbnail.
                    if (favorite) repository.updateFavorite(false, item.videoId)
                    else repository.insertOrUpdateFavorite(true, VodInfo.create(item.videoId, item.title ?: "")
                        .apply { ownerTitle = item.channelTitle; thumbUrl = item.thumbUrl })
                }
                dismiss()
            }
        }
    }

    companion object {
        /**
         * The item travels in the arguments as a Serializable under "item", where onViewCreated
         * reads it back, so it survives the sheet being recreated.
         */
        fun of(item: TrendItem) = TrendMoreSheet().apply { arguments = bundleOf("item" to item) }
    }
}
