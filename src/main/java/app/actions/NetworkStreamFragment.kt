/*
 * Plays typed or saved stream addresses and keeps them in the file repository. Saved URL items
 * come from a repository LiveData observed for the view's lifetime and shown by FileListAdapter,
 * whose click callback either plays an item's path or opens the more sheet. play() builds remote
 * metadata, stores it on the IO dispatcher and posts the play request to the shared activity view
 * model at once. Rename and delete also go through that view model, keyed by the item's fullPath.
 */
package app.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.UrlInputBindingBase
import app.fileutil.FileUtils
import app.main.FolderType
import app.main.MainActivityViewModel
import app.main.PlayRequestItem
import app.media.db.FileRepository
import app.media.db.LibraryType
import app.media.db.MediaSource
import app.media.db.PlayContent
import app.media.db.SortOrder
import app.media.db.SortOrderQuery
import app.replay.files.FileListAdapter
import app.replay.files.FileViewModel
import app.replay.files.ThumbLoadListener
import app.replay.files.UpdateListener
import app.ui.sheet.VideoMoreAction
import app.ui.sheet.VideoMoreActions
import app.ui.sheet.VideoMoreSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.renlera.allformat.player.R
import tv.renlera.replay.MainActivity

/**
 * The stream screen: an address typed in plays and is kept as a URL item; the kept ones are
 * listed newest first, a tap plays one again and its more sheet renames or deletes it.
 */
class NetworkStreamFragment : Fragment() {

    private lateinit var binding: UrlInputBindingBase
    private val sharedViewModel: MainActivityViewModel by activityViewModels()
    private val repository by lazy { FileRepository.getInstance() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_network_stream, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null content is ignored, and isMore chooses the sheet over playback. The thumb and
        // refresh listeners do nothing here.
        val adapter = FileListAdapter(sharedViewModel, false, false, true, false, 0L,
            FileViewModel { content, isMore -> if (content != null) if (isMore) showMore(content) else play(content.fullPath) },
            object : ThumbLoadListener {
                override fun onThumbLoaded(fullPath: String, thumbPath: String) {}
            },
            object : UpdateListener {
                override fun onNeedRefresh(content: PlayContent) {}
            },
            (requireActivity() as MainActivity).adClickListener)
        binding.fileList.adapter = adapter
        // Asks for URL items of the stream library sorted by date; each change replaces the
        // adapter's items.
        repository.getFileList(MediaSource.URL, false, SortOrderQuery(null, "url", null, LibraryType.STREAM_URL, SortOrder.DATE, false))
            .observe(viewLifecycleOwner) { adapter.updateItems(it) }
        binding.imgBtn.setOnClickListener {
            val url = binding.urlInputText.text.toString().trim()
            if (url.contains("://")) play(url) else Toast.makeText(requireContext(), R.string.web_invalid_url, Toast.LENGTH_SHORT).show()
        }
        binding.clearBtn.setOnClickListener { binding.urlInputText.setText("") }
    }

    private fun play(url: String) {
        val metadata = FileUtils.createRemoteMetadata(url)
        // The insert runs on the IO dispatcher in the fragment's scope; the request below is
        // posted without waiting for it.
        lifecycleScope.launch(Dispatchers.IO) { repository.insertUrlContent(metadata) }
        // The playlist holds only this item, with no server config and the stream-URL folder type.
        sharedViewModel.postInfo(PlayRequestItem(metadata, arrayListOf(metadata), null,
            extraReqFolderType = FolderType.RF_STREAM_URL, isUrlType = true))
    }

    private fun showMore(content: PlayContent) {
        val sheet = VideoMoreSheet.newInstance(content.contentName, true, false, content.fullPath, isUrlMode = true)
        // Only RENAME and DELETE act; any other action is ignored.
        sheet.setListener(VideoMoreActions { action ->
            when (action) {
                VideoMoreAction.RENAME -> rename(content)
                VideoMoreAction.DELETE -> sharedViewModel.deleteRoomUrlContent(content.fullPath)
                else -> {}
            }
        })
        sheet.show(childFragmentManager, "more")
    }

    private fun rename(content: PlayContent) {
        val input = EditText(requireContext()).apply { setText(content.contentName) }
        // The field starts with the current name; OK passes its text untrimmed, and cancel just
        // closes the dialog.
        AlertDialog.Builder(requireContext()).setTitle(R.string.bind_more_rename).setView(input)
            .setPositiveButton(R.string.ok) { _, _ -> sharedViewModel.renameRoomUrlContent(content.fullPath, input.text.toString()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
