package app.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.BrowserBinding2
import app.shared.VideoSites
import download.DownloadViewModel
import tv.renlera.allformat.player.R

/**
 * The download home: an address field and the tiles of the default video sites and of the
 * favourite sites. A tile or an address opens the browser; a favourite's long click offers to
 * delete it; the site icon shows the download guide.
 */
class DownloadFragment : Fragment() {

    private lateinit var binding: BrowserBinding2
    private val viewModel: DownloadViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_download, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sites = VideoSites.getVideoSites().toSortedMap().map { (name, url) -> GridWebItem(true, name, url) }
        val adapter = DownloadFolderAdapter(sites, { open(it) }) { item ->
            if (!item.isDefaultType()) {
                val dialog = WebFavoriteDialog(item.getWebUrl(), item.getWebName())
                dialog.onDeleteListener = { dialog.dismissAllowingStateLoss() }
                dialog.showDialog(requireActivity())
            }
        }
        binding.homeListView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.homeListView.adapter = adapter
        viewModel.folders.observe(viewLifecycleOwner) { folders ->
            adapter.folders = sites + folders.map { GridWebItem(false, it.name, it.url) }
            adapter.notifyDataSetChanged()
        }
        binding.urlField.setOnEditorActionListener { field, _, _ ->
            BrowserActivity.start(requireContext(), field.text.toString(), null)
            true
        }
        binding.webIconView.setOnClickListener { GuideDialogFragment().show(requireActivity()) }
    }

    /** A favourite's downloads are saved under its name. */
    private fun open(item: GridWebItem) =
        BrowserActivity.start(requireContext(), item.getWebUrl(), if (item.isDefaultType()) null else item.getWebName())
}
