package app.replay.files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import app.databinding.FileListBindingBase
import app.device.DeviceViewModel2
import app.device.DeviceViewModelFactory
import app.fileutil.FileUtils
import app.main.MainActivityViewModel
import app.main.PlayRequestItem
import app.media.db.FileRepository
import app.media.db.LibraryType
import app.media.db.PlayContent
import app.media.db.SortOrder
import app.media.db.SortOrderQuery
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.FxNativeAd
import tv.renlera.fplayer.model.VideoMetadata

/**
 * The files of one folder in the chosen order. The header's title steps through name, date and
 * size; its order button turns the direction around. A tap on a file posts its play request.
 */
class FileFragment : Fragment() {

    private lateinit var binding: FileListBindingBase
    private lateinit var adapter: FileListAdapter
    private val sharedViewModel: MainActivityViewModel by activityViewModels()
    private val order = MutableLiveData<SortOrderQuery>()
    private var files: List<PlayContent> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_file, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val folder = requireArguments().getString("folder")!!
        val isSecret = requireArguments().getBoolean("isSecret")
        val repository = FileRepository.getInstance()
        // The device view model keeps the shown files' thumbnails and details up to date.
        val details = ViewModelProvider(this, DeviceViewModelFactory(repository, false, isSecret))[DeviceViewModel2::class.java]
        adapter = FileListAdapter(sharedViewModel, false, false, true, false, 0L,
            FileViewModel { content, isMore -> if (content != null && !isMore) play(content) },
            object : ThumbLoadListener {
                override fun onThumbLoaded(fullPath: String, thumbPath: String) = details.updateFileThumb(fullPath, thumbPath)
            },
            object : UpdateListener {
                override fun onNeedRefresh(content: PlayContent) = details.refreshContent(content, true, true)
            },
            object : AdClickListener {
                override fun onAdClick(adType: FxNativeAd.AdType) {}
            })
        binding.fileList.adapter = adapter
        Transformations.switchMap(order) { repository.getFolderFiles(folder, isSecret, it) }
            .observe(viewLifecycleOwner) {
                files = it
                adapter.updateItems(it)
            }
        binding.fileHeaderSortTitle.setOnClickListener { nextOrder() }
        binding.fileHeaderSortIcon.setOnClickListener { nextOrder() }
        binding.fileHeaderOrder.setOnClickListener { setOrder(current().orderName, !current().isAsc) }
        setOrder(SortOrder.NAME, true)
    }

    private fun current() = order.value!!

    private fun nextOrder() {
        val next = when (current().orderName) {
            SortOrder.NAME -> SortOrder.DATE
            SortOrder.DATE -> SortOrder.SIZE
            else -> SortOrder.NAME
        }
        setOrder(next, current().isAsc)
    }

    private fun setOrder(orderName: SortOrder, isAsc: Boolean) {
        order.value = SortOrderQuery(requireArguments().getString("folder"), "folder", null, LibraryType.FOLDER, orderName, isAsc)
        binding.fileHeaderSortTitle.setText(sortTitle(orderName))
        binding.fileHeaderOrder.isSelected = !isAsc
    }

    companion object {
        /** The header's title for an order. */
        fun sortTitle(order: SortOrder) = when (order) {
            SortOrder.DATE -> R.string.shell_sort_date
            SortOrder.SIZE -> R.string.shell_sort_size
            else -> R.string.shell_sort_name
        }
    }

    /** The tapped file plays with the folder's files, in the shown order, as its playlist. */
    private fun play(content: PlayContent) {
        val playlist = ArrayList<VideoMetadata>()
        files.forEach { file -> FileUtils.createMetadataWithDuration(file.fullPath, file.durationTimeMs)?.let { playlist.add(it) } }
        val metadata = playlist.firstOrNull { it._fullPath == content.fullPath } ?: return
        metadata._playedTimeSec = content.playTimeSec
        sharedViewModel.postInfo(PlayRequestItem(metadata, playlist, null))
    }
}
