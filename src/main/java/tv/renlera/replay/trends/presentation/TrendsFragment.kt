/*
 * Shows trending videos by region. The region chips come from TrendRegions. Picking one, or the
 * first one at start, runs load, which cancels any load in flight, fetches that chart from
 * TrendClient and keeps it in videos. showVideos then builds a row list or a two-column grid over
 * a snapshot of it, and the menu item flips between the two and rebuilds. The setup frame opens a
 * dialog of checkable regions whose OK saves the choice.
 */
package tv.renlera.replay.trends.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RegionAdapter
import app.adapter.TrendListAdapter
import app.adapter.TrendRowAdapter
import app.databinding.RegionDialogBinding
import app.databinding.RegionDialogRowBinding
import app.databinding.RegionListBinding
import app.net.ApiResult
import app.net.TrendClient
import app.shared.Region
import app.shared.TrendRegionItem
import app.shared.TrendRegions
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tv.renlera.allformat.player.R
import tv.renlera.replay.trends.data.model.TrendItem

/**
 * The top videos: the chosen regions as chips, the first one's chart loaded, a picked region's
 * chart from the trend API in rank rows (or a grid), and the region dialog behind the setup frame.
 */
class TrendsFragment : Fragment() {

    private lateinit var binding: RegionListBinding
    /**
     * The menu item toggles this; showVideos and the menu title both read it.
     */
    private var grid = false
    private var videos: List<TrendItem> = emptyList()
    /**
     * The load in flight, cancelled when another region is picked, so an older result cannot
     * overwrite a newer one.
     */
    private var loading: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trends, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.regionSetupFrame.setOnClickListener { showRegionDialog() }
        showRegions()
    }

    private fun showRegions() {
        val regions = TrendRegions.getSelectedRegions()
        binding.regionListView.adapter = RegionAdapter(regions) { load(it) }
        // The selected list must hold at least one region, since first() throws on an empty one.
        load(regions.first())
    }

    /** The region's chart replaces the one loading; no videos or an HTTP error show the empty view. */
    private fun load(region: Region) {
        loading?.cancel()
        loading = viewLifecycleOwner.lifecycleScope.launch {
            // Any result other than Success, such as an HTTP error, counts as no videos.
            videos = (TrendClient.trends(region) as? ApiResult.Success)?.videos ?: emptyList()
            binding.emptyView.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
            showVideos()
        }
    }

    private fun showVideos() {
        // A snapshot: the click lambdas keep this list even after a later load replaces videos.
        val shown = videos
        // Both the layout manager and the adapter are rebuilt, because the grid and the rows use
        // different adapters.
        binding.rvList.layoutManager = if (grid) GridLayoutManager(requireContext(), 2) else LinearLayoutManager(requireContext())
        binding.rvList.adapter = if (grid) {
            TrendListAdapter(true) { item, isMore -> openTrend(item, isMore, shown) }.apply { submitItems(null, shown) }
        } else {
            // The row adapter reports a position, which is looked up in the snapshot; position 2
            // opens shown[2] with the whole list.
            TrendRowAdapter(shown.toMutableList(), true) { position, isMore -> openTrend(shown[position], isMore, shown) }
        }
    }

    /** A row toggles its region; OK saves the selection, and a changed one reloads the chips. */
    private fun showRegionDialog() {
        val items = TrendRegions.buildRegionItems()
        val dialog: RegionDialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_trend_setup, null, false)
        // Rows change the selected flags of these items in place, and only OK passes them on, so
        // Cancel discards the changes.
        dialog.regionDialogList.adapter = RegionRows(items)
        AlertDialog.Builder(requireContext()).setTitle(R.string.trend_regions).setView(dialog.root)
            .setPositiveButton(R.string.ok) { _, _ -> if (TrendRegions.saveSelection(items)) showRegions() }
            .setNegativeButton(R.string.cancel, null).show()
    }

    /**
     * Binds rows straight to the shared TrendRegionItem objects; a tap flips selected and redraws
     * that row's icon.
     */
    private class RegionRows(private val items: List<TrendRegionItem>) : RecyclerView.Adapter<RegionRows.Holder>() {
        class Holder(val row: RegionDialogRowBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(RegionDialogRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.row.title.text = item.region.label()
            holder.row.flag.setImageResource(if (item.selected) R.drawable.ic_re_favorite_on_24 else R.drawable.ic_re_favorite_24)
            holder.row.root.setOnClickListener {
                item.selected = !item.selected
                // Redraws only this row; the bound position can be used because rows never move in
                // this list.
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The title names the mode the item switches to: grid mode offers the list, and list mode
        // offers the grid.
        menu.add(0, R.id.shell_menu_view_mode, 0, if (grid) R.string.shell_list else R.string.shell_grid)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.shell_menu_view_mode) return super.onOptionsItemSelected(item)
        grid = !grid
        showVideos()
        // Rebuilds the menu so that its title follows the new mode.
        requireActivity().invalidateOptionsMenu()
        return true
    }
}
