/*
 * Looks up one StreamInfo in the browser's shared items by the index in its arguments, fetches
 * each stream's length in parallel, and hands a clicked stream to DownloadRepository2 with the
 * browser's folder. The start runs in the activity's scope, so it carries on after this sheet is
 * dismissed. Its result picks the title the completion dialog is given.
 */
package app.download

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.StreamFolderBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import download.DownloadRepository2
import download.DownloadViewModel
import download.StreamInfo
import kotlinx.coroutines.launch
import tv.renlera.allformat.player.R

/**
 * The streams of one video of the page, with their lengths; a stream whose length is known starts
 * its download, and a dialog tells whether it was added.
 */
class StreamSelectSheet : BottomSheetDialogFragment(), StreamAdapter.OnStreamClickListener {

    private lateinit var binding: StreamFolderBinding
    private lateinit var adapter: StreamAdapter
    private val viewModel: DownloadViewModel by activityViewModels()
    private var info: StreamInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stream_select_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If a new page has cleared the items or the index is out of range, the sheet closes
        // without showing anything.
        val info = viewModel.items.value?.getOrNull(requireArguments().getInt(ARG_INDEX)) ?: return dismiss()
        this.info = info
        adapter = StreamAdapter(info.streams, this)
        binding.recyclerView.adapter = adapter
        loadLengths()
    }

    /** A length that can't be had is -1: the row shows the failure and its action asks again. */
    private fun loadLengths() {
        // One coroutine per stream in the view's scope, so the lookups end when the view is
        // destroyed; each result redraws only its own row.
        info?.streams?.forEachIndexed { index, stream ->
            viewLifecycleOwner.lifecycleScope.launch {
                stream.contentLength = stream.getContentLength() ?: -1
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun onStreamClick(position: Int) {
        val info = info ?: return
        val activity = requireActivity()
        // Null unless the host is BrowserActivity.
        val folder = (activity as? BrowserActivity)?.folder
        activity.lifecycleScope.launch {
            val started = DownloadRepository2.instance().start(info, info.streams[position], folder) != null
            // lateinit lets the dialog's own callback dismiss it.
            lateinit var dialog: StreamCompleteDialogFragment
            // The title is passed only when start returned non-null.
            dialog = StreamCompleteDialogFragment(if (started) info.getDisplayTitle() else null, true, null) { open ->
                dialog.dismissAllowingStateLoss()
                if (open) activity.startActivity(Intent(activity, DownloadListActivity::class.java))
            }
            dialog.show(activity.supportFragmentManager, null)
        }
        dismiss()
    }

    /**
     * Fetches every length again, not just the failed ones.
     */
    override fun onActionClick() = loadLengths()

    companion object {
        private const val ARG_INDEX = "index"

        fun newInstance(index: Int) = StreamSelectSheet().apply { arguments = Bundle().apply { putInt(ARG_INDEX, index) } }
    }
}
