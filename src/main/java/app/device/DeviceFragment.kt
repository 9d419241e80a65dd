/*
 * Creates a DeviceViewModel2 through a factory given the sdcard and secret flags from the
 * arguments, then observes its folder list and feeds each list to the RecyclerView's adapter. View
 * mode, sort order and direction sit in plain fields that are never saved, so a recreated fragment
 * starts again at NORMAL, NAME, ascending. Menu choices change those fields and then either
 * rebuild the adapter or send a new SortOrderQuery to the view model. The last list is cached so
 * an adapter rebuilt for a new layout gets it at once.
 */
package app.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FolderPasswordBinding
import app.main.MainActivityViewModel
import app.media.db.DeviceFolder
import app.media.db.FileRepository
import app.media.db.LibraryType
import app.media.db.SortOrder
import app.media.db.SortOrderQuery
import app.media.db.ViewMode
import app.replay.files.ContentActions
import tv.renlera.allformat.player.R
import tv.renlera.replay.MainActivity

/**
 * The folders of the device storage (or the SD card) that hold videos, as a list or a grid, in the
 * chosen order. A tap on a folder opens its files.
 */
class DeviceFragment : Fragment() {

    /** Told when a shown folder may need its thumbnail taken again. */
    interface UpdateListener {
        /**
         * The fragment's implementation hands the folder to viewModel.updateFolderThumbnail.
         */
        fun onUpdate(folder: DeviceFolder)
    }

    /**
     * Inflated from fragment_device. Only its deviceList and emptyText are touched.
     */
    private lateinit var binding: FolderPasswordBinding
    private lateinit var viewModel: DeviceViewModel2
    private val sharedViewModel: MainActivityViewModel by activityViewModels()
    private var viewMode = ViewMode.NORMAL
    private var order = SortOrder.NAME
    private var isAsc = true
    /**
     * The last list from the view model. It is null until the first emission and lets showFolders
     * fill a fresh adapter.
     */
    private var folders: List<DeviceFolder>? = null

    /**
     * A missing Bundle or key reads as false.
     */
    private val isSecret get() = arguments?.getBoolean("isSecret") ?: false
    private val isSdcard get() = arguments?.getBoolean("isSdcard") ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val factory = DeviceViewModelFactory(FileRepository.getInstance(), isSdcard, isSecret)
        viewModel = ViewModelProvider(this, factory)[DeviceViewModel2::class.java]
        // Must run before observing, because the observer casts the list's adapter to
        // DeviceListAdapter.
        showFolders()
        viewModel.folders.observe(viewLifecycleOwner) { list ->
            folders = list
            (binding.deviceList.adapter as DeviceListAdapter).submitFolders(list)
            // An empty list shows the empty text, and any other list hides it.
            binding.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        // Sends the starting order, NAME ascending, to the view model.
        applyOrder()
    }

    /** Builds the adapter for the current view mode and hands it the folders already loaded. */
    private fun showFolders() {
        val grid = viewMode == ViewMode.GRID
        // Only the grid flag and isSecret vary between rebuilds. The other flags and 0L stay the
        // same each time.
        val adapter = DeviceListAdapter(sharedViewModel, grid, false, true, false, isSecret, 0L,
            // The second value tells the row's menu icon from the row.
            ContentClickHandler { folder, isMenu ->
                if (isMenu) ContentActions(this, sharedViewModel).showFolderMore(folder, isSecret, isSdcard) else openFolder(folder)
            },
            object : UpdateListener {
                override fun onUpdate(folder: DeviceFolder) = viewModel.updateFolderThumbnail(folder)
            },
            (requireActivity() as MainActivity).adClickListener)
        // Grid mode uses two columns.
        binding.deviceList.layoutManager = if (grid) GridLayoutManager(requireContext(), 2) else LinearLayoutManager(requireContext())
        binding.deviceList.adapter = adapter
        // On the first call folders is null and the observer fills the adapter later. After a mode
        // switch the cached list goes in at once.
        folders?.let { adapter.submitFolders(it) }
    }

    private fun applyOrder() {
        viewModel.setFolderOrder(SortOrderQuery(null, "device", null, LibraryType.FOLDER, order, isAsc))
    }

    private fun openFolder(folder: DeviceFolder) {
        val nav = NavHostFragment.findNavController(this)
        // The directions class that supplies the action depends on whether the current destination
        // is deviceAllFragment. Both take the folder path and the secret flag.
        val directions = if (nav.currentDestination?.id == R.id.deviceAllFragment) {
            DeviceFragmentDirections.toFileFragment(folder.fullPath, isSecret)
        } else {
            DeviceFragmentDirections2.actionDeviceFragmentToFileFragment(folder.fullPath, isSecret)
        }
        // The current mode is added as isGrid to the action's argument Bundle before navigating by
        // action id.
        nav.navigate(directions.actionId, directions.arguments.apply { putBoolean("isGrid", viewMode == ViewMode.GRID) })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The title names the mode a tap switches to: in grid mode it offers the list.
        menu.add(0, R.id.shell_menu_view_mode, 0, if (viewMode == ViewMode.GRID) R.string.shell_list else R.string.shell_grid)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, R.id.shell_menu_sort_name, 1, R.string.shell_sort_name)
        menu.add(0, R.id.shell_menu_sort_date, 2, R.string.shell_sort_date)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.shell_menu_view_mode -> {
                viewMode = if (viewMode == ViewMode.GRID) ViewMode.NORMAL else ViewMode.GRID
                showFolders()
                // Rebuilds the menu so the view-mode title flips.
                requireActivity().invalidateOptionsMenu()
            }
            // Picking the order in use again turns its direction around.
            R.id.shell_menu_sort_name -> sortBy(SortOrder.NAME)
            R.id.shell_menu_sort_date -> sortBy(SortOrder.DATE)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun sortBy(newOrder: SortOrder) {
        // From NAME ascending, picking NAME gives NAME descending. Picking DATE next gives DATE
        // ascending, whatever the old direction was.
        isAsc = if (newOrder == order) !isAsc else true
        order = newOrder
        applyOrder()
    }
}
