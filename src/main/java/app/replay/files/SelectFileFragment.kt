/*
 * Lets the user mark rows, then delete them or move them all in one action. Marks are stored
 * through repository.setChecked. Each list emission rebuilds rows from the stored times compared
 * with checkTime, and marked() reads rows, so the buttons act on the marks of the latest emission.
 * A folder argument picks the file list; without it the storage's folders are listed through the
 * device view model. Each action button leaves the screen right after starting its work.
 */
package app.replay.files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.databinding.FileSelectionBindingBase
import app.device.ContentClickHandler
import app.device.DeviceFragment
import app.device.DeviceListAdapter
import app.device.DeviceViewModel2
import app.device.DeviceViewModelFactory
import app.main.MainActivityViewModel
import app.media.db.DeviceFolder
import app.media.db.FileRepository
import app.media.db.LibraryType
import app.media.db.PlayContent
import app.media.db.SortOrder
import app.media.db.SortOrderQuery
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.FxNativeAd

/**
 * Marks files of a folder, or folders of a storage when no folder is given, to delete them or
 * move them into or out of the secret folder together. A mark is the time of the tap: a row is
 * marked when its time is at or after the screen's opening.
 */
class SelectFileFragment : Fragment() {

    private lateinit var binding: FileSelectionBindingBase
    private val sharedViewModel: MainActivityViewModel by activityViewModels()
    private val repository = FileRepository.getInstance()
    /**
     * Taken when the fragment is constructed, so marks written in earlier visits count as unmarked
     * without being cleared. For example, if the screen opens at 1000, a row stamped 500 shows
     * unmarked; a tap writes the current time, say 1200, which is not below 1000 and so marked; a
     * second tap finds 1200 not below 1000 and writes 0.
     */
    private val checkTime = System.currentTimeMillis()

    /** The shown rows' paths and whether each is marked. */
    private var rows: List<Pair<String, Boolean>> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_file, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val folder = arguments?.getString("folder")
        val isSecret = arguments?.getBoolean("isSecret") ?: false
        val isSdcard = arguments?.getBoolean("isSdcard") ?: false
        val isFolders = folder == null
        val noAds = object : AdClickListener {
            override fun onAdClick(adType: FxNativeAd.AdType) {}
        }
        binding.pbLoading.visibility = View.GONE
        if (isFolders) {
            val adapter = DeviceListAdapter(sharedViewModel, false, false, false, true, isSecret, checkTime,
                ContentClickHandler { item, _ -> mark(item.fullPath, item.checkedMilli < checkTime, true) },
                object : DeviceFragment.UpdateListener {
                    override fun onUpdate(folder: DeviceFolder) {}
                }, noAds)
            binding.rvList.adapter = adapter
            val folders = ViewModelProvider(this, DeviceViewModelFactory(repository, isSdcard, isSecret))[DeviceViewModel2::class.java]
            folders.folders.observe(viewLifecycleOwner) { list ->
                rows = list.map { it.fullPath to (it.checkedMilli >= checkTime) }
                adapter.submitFolders(list)
            }
            // The folders are listed by name, ascending.
            folders.setFolderOrder(SortOrderQuery(null, "device", null, LibraryType.FOLDER, SortOrder.NAME, true))
        } else {
            val adapter = FileListAdapter(sharedViewModel, false, false, false, true, checkTime,
                FileViewModel { item, _ -> item?.let { mark(it.fullPath, it.checkedMs < checkTime, false) } },
                object : ThumbLoadListener {
                    override fun onThumbLoaded(fullPath: String, thumbPath: String) {}
                },
                object : UpdateListener {
                    override fun onNeedRefresh(content: PlayContent) {}
                }, noAds)
            binding.rvList.adapter = adapter
            // folder is non-null in this branch, since isFolders is false only when it was given.
            repository.getFolderFiles(folder!!, isSecret, null).observe(viewLifecycleOwner) { list ->
                rows = list.map { it.fullPath to (it.checkedMs >= checkTime) }
                adapter.updateItems(list)
            }
        }
        // Sets every shown row to the box's checked state, marking all of them or clearing all of
        // them.
        binding.ivCheck.setOnClickListener { rows.forEach { mark(it.first, binding.ivCheck.isChecked, isFolders) } }
        binding.ivDelete.setOnClickListener {
            val actions = ContentActions(this, sharedViewModel)
            // Folders are deleted through their files that match the shown secret state, and files
            // by path. deleteFolders launches its work on the IO dispatcher in the shared view
            // model's scope, so that work goes on after the screen closes.
            if (isFolders) actions.deleteFolders(marked(), isSecret) else actions.delete(marked())
            close()
        }
        binding.ivMove.setOnClickListener {
            val actions = ContentActions(this, sharedViewModel)
            // Using !isSecret moves rows into the secret folder from the normal list, and out of
            // it from the secret list.
            if (isFolders) marked().forEach { sharedViewModel.changeFolderToSecretFiles(it, !isSecret) {} }
            else actions.setSecret(marked(), !isSecret)
            close()
        }
        binding.ivClose.setOnClickListener { close() }
    }

    /**
     * A mark writes the current time, which is always at or after checkTime; clearing writes 0.
     */
    private fun mark(path: String, checked: Boolean, isFolder: Boolean) =
        repository.setChecked(path, isFolder, if (checked) System.currentTimeMillis() else 0L)

    /**
     * Reads rows from the latest list emission, so a mark counts only once the repository's list
     * has reported it.
     */
    private fun marked() = rows.filter { it.second }.map { it.first }

    private fun close() {
        NavHostFragment.findNavController(this).popBackStack()
    }
}
