/*
 * Shows one of three lists in a shared file-browser layout, chosen by the activity-scoped view
 * model's mode: local search results, the local play history, or the trend search. onViewCreated
 * builds a SearchViewModel over the file repository and a VOD repository, then either hands off to
 * showTrends or connects a FileListAdapter to the history or search LiveData. Text typed into the
 * options-menu SearchView goes into the presenter's query channel, and each list the observed
 * LiveData emits replaces the adapter's items. The list last shown is kept in a local variable so
 * that a tap plays the item within that list.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.adapter.TrendAdapter
import app.databinding.FileBrowserBindingBase
import app.main.FolderType
import app.main.MainActivityViewModel
import app.main.ViewKind
import app.media.db.FileRepository
import app.media.db.PlayContent
import app.replay.files.ContentActions
import app.replay.files.FileListAdapter
import app.replay.files.FileViewModel
import app.replay.files.ThumbLoadListener
import app.replay.files.UpdateListener
import app.vod.VodRepository
import tv.renlera.allformat.player.R
import tv.renlera.replay.MainActivity
import tv.renlera.replay.trends.data.model.TrendItem
import tv.renlera.replay.trends.presentation.openTrend
import tv.renlera.replay.trends.presentation.toTrendItem
import tv.renlera.replay.trends.room.VodDatabase

/**
 * The local search (the tool bar's search field lists the matching files) or the local play
 * history (with its clear button), as the main view model's mode type says.
 */
class SearchFragment : Fragment() {

    /**
     * Set in onCreateView, so onViewCreated and the menu code may use it only after the view
     * exists.
     */
    private lateinit var binding: FileBrowserBindingBase
    /**
     * Created in onViewCreated; the search field's listener and the thumbnail listener read it
     * later, when they fire.
     */
    private lateinit var presenter: SearchViewModel
    private val sharedViewModel: MainActivityViewModel by activityViewModels()
    /**
     * A getter, so the mode is read again on each use rather than fixed at creation.
     */
    private val isHistory get() = sharedViewModel.getModeType() == ViewKind.VIEW_HISTORY_LOCAL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the search field never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The same repository goes to the presenter's factory and to showTrends, so both read one
        // VOD table.
        val vods = VodRepository(VodDatabase.getDatabase(requireContext()).getVodDao())
        // Scoped to this fragment, so the presenter and its LiveData outlive configuration changes
        // of the view.
        presenter = ViewModelProvider(this, SearchViewModel.SearchViewModelFactory(FileRepository.getInstance(), vods))[SearchViewModel::class.java]
        binding.setPresenter(presenter)
        // The web view and loading indicator are hidden in every mode.
        binding.webView.visibility = View.GONE
        binding.searchLoading.visibility = View.GONE
        // Trend mode returns here and sets up none of the local-list views below.
        if (sharedViewModel.getModeType() == ViewKind.VIEW_SEARCH_TREND) return showTrends(vods)
        // The clear button empties the local history (the trend history is the trend search's tab).
        binding.setShowEmpty(true)
        val actions = ContentActions(this, sharedViewModel)
        // Captured by the tap callback and replaced by the observer, so a tap always plays within
        // the list currently on screen.
        var shown: List<PlayContent> = emptyList()
        // Tells play which folder the tapped item and its list came from.
        val type = if (isHistory) FolderType.RF_HISTORY else FolderType.RF_SEARCH
        // The tap callback ignores null content; any other tap plays that item with the whole
        // shown list.
        val adapter = FileListAdapter(sharedViewModel, false, false, false, false, 0L,
            FileViewModel { content, _ -> content?.let { actions.play(it, shown, type, null) } },
            object : ThumbLoadListener {
                // Reports a ready thumbnail back to the presenter so it can be stored for the
                // file.
                override fun onThumbLoaded(fullPath: String, thumbPath: String) = presenter.updateFileThumb(fullPath, thumbPath)
            },
            object : UpdateListener {
                // Refresh requests for shown files are ignored in this view.
                override fun onNeedRefresh(content: PlayContent) {}
            },
            (requireActivity() as MainActivity).adClickListener)
        binding.fileList.adapter = adapter
        // Only history mode sets a title here.
        if (isHistory) (requireActivity() as MainActivity).supportActionBar?.setTitle(R.string.bind_menu_history)
        binding.searchHeader.visibility = if (isHistory) View.VISIBLE else View.GONE
        // The clear button follows the header, so it shows only in history mode.
        binding.clearButton.visibility = binding.searchHeader.visibility
        // The trend tab belongs only to trend mode.
        binding.tabTrend.visibility = View.GONE
        (if (isHistory) presenter.getHistoryItems() else presenter.getSearchResults()).observe(viewLifecycleOwner) {
            // Updated before the adapter so a tap during the update plays within the new list.
            shown = it
            adapter.updateItems(it)
            binding.emptyList.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * The trend search: a query lists the trend API's matches; the trend tab lists the trend videos
     * played, which the clear button forgets, until the next query's matches come.
     */
    private fun showTrends(vods: VodRepository) {
        (requireActivity() as MainActivity).supportActionBar?.setTitle(R.string.bind_menu_search_trend)
        // Unlike the local modes, trend mode does not turn the empty view on.
        binding.setShowEmpty(false)
        binding.tabLocal.visibility = View.GONE
        // True while the trend tab is shown; it lets newly played videos refresh the tab without
        // replacing query matches.
        var history = false
        var shown = emptyList<TrendItem>()
        // The open callback receives the shown list, so the opened trend knows its neighbours.
        val adapter = TrendAdapter(mutableListOf()) { item, isMore -> openTrend(item, isMore, shown) }
        binding.fileList.adapter = adapter
        // Every switch between matches and the tab goes through here, keeping the flag, the list,
        // the header and the empty view in step.
        fun show(items: List<TrendItem>, isHistory: Boolean) {
            history = isHistory
            shown = items
            binding.searchHeader.visibility = if (isHistory) View.VISIBLE else View.GONE
            binding.clearButton.visibility = binding.searchHeader.visibility
            adapter.updateVideos(items)
            binding.emptyList.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
        // Starts with an empty match list and no header until a query or a tab tap fills it.
        show(emptyList(), false)
        // Any new match list switches the view back from the tab to matches.
        presenter.getTrendResults().observe(viewLifecycleOwner) { show(it, false) }
        // While the tab is shown, a change in the played videos redraws it; while matches are
        // shown, the change is ignored.
        vods.recentlyPlayed.observe(viewLifecycleOwner) { if (history) show(it.map { vod -> vod.toTrendItem() }, true) }
        // orEmpty covers a tab tap before the played videos have loaded, showing an empty tab.
        binding.tabTrend.setOnClickListener { show(vods.recentlyPlayed.value.orEmpty().map { it.toTrendItem() }, true) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // History mode gets no search field.
        if (isHistory) return
        val field = SearchView(requireContext()).apply {
            // Opens the field expanded, ready for typing, instead of as an icon.
            isIconified = false
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submit handling to the SearchView's default; queries are
                // driven by text changes instead.
                override fun onQueryTextSubmit(query: String) = false

                override fun onQueryTextChange(newText: String): Boolean {
                    // trySend does not suspend, so the main-thread listener never waits; each
                    // change, including clearing the field, is offered.
                    presenter.getQueryFlow().trySend(newText)
                    return true
                }
            })
        }
        // SHOW_AS_ACTION_ALWAYS keeps the field in the tool bar rather than the overflow menu.
        menu.add(0, R.id.library_menu_search, 0, R.string.bind_menu_search).setActionView(field).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }
}
