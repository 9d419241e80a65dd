/*
 * Shows the items of the browser's DownloadViewModel and, on a click, opens StreamSelectSheet with
 * the clicked index, which that sheet looks up in the same shared list.
 */
package app.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.FolderSelectBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import download.DownloadViewModel
import tv.renlera.allformat.player.R

/** The video streams found on the browser's page; a row opens its streams to pick one. */
class StreamListSheet : BottomSheetDialogFragment() {

    private lateinit var binding: FolderSelectBinding
    private val viewModel: DownloadViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stream_list_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each change of items builds a new adapter; null shows an empty list.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            binding.recyclerView.adapter = StreamListAdapter(items.orEmpty()) { index ->
                StreamSelectSheet.newInstance(index).show(parentFragmentManager, null)
                dismiss()
            }
        }
    }
}
