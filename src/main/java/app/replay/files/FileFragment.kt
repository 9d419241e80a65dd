/*
 * Shows one file list chosen by the "type" argument, and picks its layout, query and playlist from
 * that type. The sort order lives in the order LiveData; switchMap turns each new order into a
 * fresh repository query, and each result is stored in files and handed to the adapter, so files
 * matches what is shown. setOrder is the only writer of order, and its call at the end of
 * onViewCreated starts the first query. ContentActions carries out plays and sheets.
 */
package app.replay.files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.DeviceViewModel2
import app.device.DeviceViewModelFactory
import app.main.FolderType
import app.main.MainActivityViewModel
import app.media.db.FileRepository
import app.media.db.LibraryType
import app.media.db.MediaSource
import app.media.db.PlayContent
import app.media.db.SortOrder
import app.media.db.SortOrderQuery
import tv.renlera.allformat.player.R
import tv.renlera.replay.MainActivity

/**
 * The files of one folder, or of the list its type names (recent, camera, output), in the chosen
 * order. The header's title steps through name, date and size; its order button turns the direction
 * around. A tap on a video posts its play request, on a picture or a sound opens its sheet; a row's
 * more button opens the video sheet.
 */
class FileFragment : Fragment() {

    private lateinit var binding: ViewDataBinding
    private lateinit var adapter: FileListAdapter
    private lateinit var actions: ContentActions
    private val sharedViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Null until the first setOrder; current() throws before then, and the listeners avoid that
     * because they can only fire after onViewCreated has set it.
     */
    private val order = MutableLiveData<SortOrderQuery>()
    private var files: List<PlayContent> = emptyList()
    private val repository = FileRepository.getInstance()
    private val folder get() = arguments?.getString("folder")
    private val isSecret get() = arguments?.getBoolean("isSecret") ?: false
    /**
     * A var because the output layout's group buttons switch between the video, picture and sound
     * lists on the same screen.
     */
    private lateinit var type: FolderType

    /**
     * Throws if the inflated layout lacks the id, so every id fetched through it must exist in all
     * three layouts this fragment can inflate.
     */
    private fun <T : View> view(id: Int): T = binding.root.findViewById(id)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing "type" argument means RF_FOLDER; a name that is not a FolderType makes valueOf
        // throw.
        type = FolderType.valueOf(arguments?.getString("type") ?: FolderType.RF_FOLDER.name)
        val layout = when (type) {
            FolderType.RF_CAMERA -> R.layout.fragment_album
            FolderType.RF_OUT_V, FolderType.RF_OUT_I, FolderType.RF_OUT_A -> R.layout.fragment_output
            else -> R.layout.fragment_file
        }
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        actions = ContentActions(this, sharedViewModel)
        // The device view model keeps the shown files' thumbnails and details up to date.
        val details = ViewModelProvider(this, DeviceViewModelFactory(repository, false, isSecret))[DeviceViewModel2::class.java]
        val grid = arguments?.getBoolean("isGrid") ?: false
        adapter = FileListAdapter(sharedViewModel, grid, false, true, false, 0L,
            FileViewModel { content, isMore ->
                when {
                    content == null -> {}
                    isMore -> actions.showFileMore(content) { begin, audio -> play(content, begin, audio) }
                    // Content whose type code lies from IMAGE's to AUDIO's, both included, opens
                    // the info sheet; anything else plays.
                    content.contentType >= MediaSource.IMAGE.code && content.contentType <= MediaSource.AUDIO.code -> actions.showFileInfo(content)
                    else -> play(content)
                }
            },
            object : ThumbLoadListener {
                override fun onThumbLoaded(fullPath: String, thumbPath: String) = details.updateFileThumb(fullPath, thumbPath)
            },
            object : UpdateListener {
                override fun onNeedRefresh(content: PlayContent) = details.refreshContent(content, true, true)
            },
            (requireActivity() as MainActivity).adClickListener)
        if (grid) view<RecyclerView>(R.id.fileList).layoutManager = GridLayoutManager(requireContext(), 2)
        view<RecyclerView>(R.id.fileList).adapter = adapter
        // switchMap drops the previous query's LiveData whenever order changes, so results of an
        // older order never reach the adapter.
        Transformations.switchMap(order) { query(it) }
            .observe(viewLifecycleOwner) {
                files = it
                adapter.updateItems(it)
            }
        view<View>(R.id.file_header_sort_title).setOnClickListener { nextOrder() }
        view<View>(R.id.file_header_sort_icon).setOnClickListener { nextOrder() }
        // Keeps the sort field and flips only the direction.
        view<View>(R.id.file_header_order).setOnClickListener { setOrder(current().orderName, !current().isAsc) }
        // The output folders' groups: videos, pictures, sounds.
        mapOf(R.id.output_group_video to FolderType.RF_OUT_V, R.id.output_group_image to FolderType.RF_OUT_I,
            R.id.output_group_audio to FolderType.RF_OUT_A).forEach { (id, group) ->
            binding.root.findViewById<View>(id)?.setOnClickListener {
                // Setting the same order again re-runs the query, which now reads the new type;
                // setValue emits even when the new SortOrderQuery matches the old one.
                type = group
                setOrder(current().orderName, current().isAsc)
            }
        }
        // The recent list is always newest first.
        if (type == FolderType.RF_RECENT) view<View>(R.id.file_header).visibility = View.GONE
        // Must stay last: it gives order its first value and so starts the first query.
        setOrder(SortOrder.NAME, true)
    }

    /**
     * The recent list ignores the order; any type other than the five named reads a folder and
     * throws when no "folder" argument was given.
     */
    private fun query(order: SortOrderQuery): LiveData<List<PlayContent>> = when (type) {
        FolderType.RF_RECENT -> repository.getRecentFiles()
        FolderType.RF_CAMERA -> repository.getFileList(MediaSource.DCIM, false, order)
        FolderType.RF_OUT_V -> repository.getFileList(MediaSource.OUTPUT, false, order)
        // The picture list takes both the IMAGE and GIF sources.
        FolderType.RF_OUT_I -> repository.getFileList(MediaSource.IMAGE, MediaSource.GIF, order)
        FolderType.RF_OUT_A -> repository.getFileList(MediaSource.AUDIO, false, order)
        else -> repository.getFolderFiles(folder!!, isSecret, order)
    }

    private fun current() = order.value!!

    private fun nextOrder() {
        // Steps NAME to DATE to SIZE and back to NAME, keeping the direction; for example, DATE
        // descending becomes SIZE descending.
        val next = when (current().orderName) {
            SortOrder.NAME -> SortOrder.DATE
            SortOrder.DATE -> SortOrder.SIZE
            else -> SortOrder.NAME
        }
        setOrder(next, current().isAsc)
    }

    private fun setOrder(orderName: SortOrder, isAsc: Boolean) {
        // The query always carries the folder argument, which is null for the lists that are not
        // folders, and a new object is built on every call.
        order.value = SortOrderQuery(folder, "folder", null, LibraryType.FOLDER, orderName, isAsc)
        view<TextView>(R.id.file_header_sort_title).setText(sortTitle(orderName))
        // The order button shows as selected while the direction is descending.
        view<View>(R.id.file_header_order).isSelected = !isAsc
    }

    companion object {
        /** The header's title for an order. */
        fun sortTitle(order: SortOrder) = when (order) {
            SortOrder.DATE -> R.string.shell_sort_date
            SortOrder.SIZE -> R.string.shell_sort_size
            else -> R.string.shell_sort_name
        }
    }

    /** The tapped file plays with the shown files, in the shown order, as its playlist. */
    private fun play(content: PlayContent, begin: Boolean = false, audio: Boolean = false) =
        actions.play(content, files, type, folder, begin, audio)
}
