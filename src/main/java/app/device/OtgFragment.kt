/*
 * Lists the USB device's folders through the session read from the shared activity model, and
 * hands a clicked video to a child copy fragment whose result callback records the copies and
 * navigates. Every change of the shared progress info re-reads the session and relists the current
 * folder, so the page follows the session as it changes. Folder and ".." clicks go to show, and
 * video clicks go to the copy fragment. Cache clean-up waits for onDestroy.
 */
package app.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.NavHostFragment
import app.databinding.RecyclerLoadingBinding
import app.fileutil.FileNameUtils
import app.main.MainActivityViewModel
import app.media.db.FileRepository
import app.media.db.PlayContent
import app.remote.SessionInfo
import app.remote.item.SessionItem
import app.replay.ui.CacheCopyProgressFragment
import cc.FileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.FxNativeAd
import tv.renlera.replay.ReplayApplication
import java.io.File
import tv.renlera.replay.MainActivity

/**
 * The files of the attached USB device, folder by folder. A video is copied to the private cache
 * first; the copies join the library as USB items and their folder opens.
 */
class OtgFragment : Fragment(), CacheCopyProgressFragment.CopyResultListener {

    private lateinit var binding: RecyclerLoadingBinding
    private lateinit var adapter: OtgListAdapter
    private val sharedViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Built through a factory because the model takes the file repository as its argument.
     */
    private val viewModel: DeviceViewModel by viewModels {
        viewModelFactory { initializer { DeviceViewModel(FileRepository.getInstance()) } }
    }
    /**
     * Null until the progress info carries a session item; with no session every folder lists
     * empty.
     */
    private var session: SessionInfo? = null
    /**
     * The folder on screen, kept so that a new session relists the same place.
     */
    private var path = "/"
    /**
     * The listing in flight; show cancels it first so a slow folder can't replace a newer one on
     * screen.
     */
    private var listing: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_otg_file, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = OtgListAdapter(false, FileClickListener { onFileClick(it) }, (requireActivity() as MainActivity).adClickListener)
        binding.recyclerView.adapter = adapter
        sharedViewModel.getProgressInfo().observe(viewLifecycleOwner) { result ->
            session = (result?.items()?.firstOrNull() as? SessionItem)?.session()
            show(path)
        }
    }

    /** Lists a folder of the device; below its root, the ".." row comes first. */
    private fun show(folder: String) {
        path = folder
        val root = session?.rootFile()
        binding.loadingView.visibility = View.VISIBLE
        listing?.cancel()
        listing = viewLifecycleOwner.lifecycleScope.launch {
            // A missing root, a missing folder or a null listing all give an empty page rather
            // than an error.
            val files = withContext(Dispatchers.IO) { root?.findChild(folder)?.listFiles() } ?: emptyList()
            binding.loadingView.visibility = View.GONE
            @Suppress("UNCHECKED_CAST")
            val rows = (if (folder == "/") files else listOf(null) + files) as List<FileInfo>
            adapter.submitNativeAds(FxNativeAd(FxNativeAd.AdType.FX_EMPTY), null, rows)
        }
    }

    private fun onFileClick(file: FileInfo?) {
        when {
            // The parent of "/Movies/2020" is "/Movies"; the root has no parent, so it stays at
            // "/".
            file == null -> show(File(path).parent ?: "/")
            file.isDirectory -> show(file.path)
            // The extension is lower-cased first, so "CLIP.MP4" counts as a video; files of any
            // other kind do nothing on click.
            FileNameUtils.getExtension(file.name).lowercase() in FileNameUtils.getVideoExtensionList() -> {
                val copy = CacheCopyProgressFragment.newInstance(arrayListOf(file.path))
                copy.listener = this
                childFragmentManager.beginTransaction().add(R.id.otgFileLayout, copy).commit()
            }
        }
    }

    override fun onCopyFinished(fragment: CacheCopyProgressFragment, result: Boolean, numOfFiles: Int, files: ArrayList<PlayContent>?) {
        // Committed allowing state loss, as the result can arrive after the fragment's state is
        // saved.
        childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        if (!result || files.isNullOrEmpty()) {
            ReplayApplication.toaster().show(getString(R.string.otg_copy_failed))
            return
        }
        lifecycleScope.launch {
            // All copies are recorded before the navigation starts, and only the first copy's
            // contentPath is passed on.
            withContext(Dispatchers.IO) { files.forEach { viewModel.dataSource.insertFile(it.fullPath, true) } }
            NavHostFragment.findNavController(this@OtgFragment)
                .navigate(OtgFragmentDirections.actionDeviceOtgFragmentToFileFragment(files[0].contentPath, false))
        }
    }

    /** The copy stops at its next block and reports a failure, which removes what it wrote. */
    override fun onCopyCancelled(fragment: CacheCopyProgressFragment) {}

    override fun onDestroy() {
        super.onDestroy()
        // Skipped while the activity is only being recreated for a configuration change, so a
        // rotation does not run cleanOtgCache.
        if (activity?.isChangingConfigurations != true) sharedViewModel.cleanOtgCache(null, false)
    }
}
