/*
 * Lists one folder of a network server and lets the user walk it and start playback. onViewCreated
 * reads the NetworkConfig from the arguments, derives the start path and calls load, which asks
 * the app's network manager for the folder through an Rx subscription. The result lands in
 * entries, and show() sorts a copy and submits it to PlayListAdapter. The header listeners change
 * order or isAsc and call show() again without reloading, while folder clicks and the up icon call
 * load with a new path. config must be set before the first load, since load and open both read
 * it.
 */
package app.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.DeviceListLayoutBinding
import app.main.MainActivityViewModel
import app.main.PlayRequestItem
import app.media.db.SortOrder
import app.player.callbacks.VideoClickHandler
import app.replay.files.FileFragment
import logging.Logger
import rx.subscriptions.CompositeSubscription
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.NetworkConfig
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.replay.ReplayApplication
import tv.renlera.replay.MainActivity

/**
 * One folder of a network server, from the server's start path down: folders first, then the
 * videos, in the header's order. A folder opens in place, the up icon goes back to the parent,
 * and a video posts its play request with the folder's videos and the server's config.
 */
class NetworkFileFragment : Fragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: DeviceListLayoutBinding
    private lateinit var adapter: PlayListAdapter
    private lateinit var config: NetworkConfig
    private val sharedViewModel: MainActivityViewModel by activityViewModels()
    private val subscriptions = CompositeSubscription()
    /**
     * root is the start folder and the floor for the up icon; folder is the one shown or being
     * loaded. Both begin and end with '/', and load sets folder before its request returns.
     */
    private var root = "/"
    private var folder = "/"
    /**
     * The unsorted listing of folder; show() sorts a copy on each call, so changing the order
     * needs no reload.
     */
    private var entries: List<VideoMetadata> = emptyList()
    private var order = SortOrder.NAME
    private var isAsc = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_network_file, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        config = requireArguments().getSerializable("config") as NetworkConfig
        // Trims the slashes and wraps the rest in single ones: "media/tv/" becomes "/media/tv/",
        // while null, "" or "//" give "/".
        root = config._path?.trim('/')?.takeIf { it.isNotEmpty() }?.let { "/$it/" } ?: "/"
        adapter = PlayListAdapter(sharedViewModel, false, VideoClickHandler { item, _ -> open(item) }, (requireActivity() as MainActivity).nativeAdClickHandler)
        binding.rvList.adapter = adapter
        binding.deviceHeaderUpfolerIcon.setOnClickListener {
            // Climbs one level: "/media/tv/" drops its last slash to "/media/tv", keeps what
            // precedes the last '/', "/media", and ends as "/media/". At root nothing happens, so
            // the user can't climb above the start folder.
            if (folder != root) load(folder.dropLast(1).substringBeforeLast('/') + "/")
        }
        binding.deviceHeaderSortTitle.setOnClickListener {
            // Cycles NAME, DATE, SIZE and back to NAME; any other order also resets to NAME.
            order = when (order) {
                SortOrder.NAME -> SortOrder.DATE
                SortOrder.DATE -> SortOrder.SIZE
                else -> SortOrder.NAME
            }
            show()
        }
        binding.deviceHeaderOrder.setOnClickListener {
            isAsc = !isAsc
            show()
        }
        load(root)
    }

    override fun onDestroyView() {
        // Unsubscribes the pending listing so its callback won't touch the binding or context once
        // the view is gone.
        subscriptions.clear()
        adapter.release()
        super.onDestroyView()
    }

    private fun load(path: String) {
        // Drops any listing still running, so a slow answer for an earlier folder can't replace
        // this one's entries.
        subscriptions.clear()
        folder = path
        binding.pbLoading.visibility = View.VISIBLE
        // With no manager for the config's type, no request is made.
        val manager = ReplayApplication.getInstance().getNetworkManager(config._type) ?: return
        subscriptions.add(manager.listFolder(config, path).subscribe({ list -> showEntries(list) }, { error ->
            Logger.error(error)
            Toast.makeText(requireContext(), R.string.network_list_err, Toast.LENGTH_SHORT).show()
            // On failure the list is emptied, which also hides the spinner.
            showEntries(emptyList())
        }))
    }

    private fun showEntries(list: List<VideoMetadata>) {
        binding.pbLoading.visibility = View.GONE
        entries = list
        show()
    }

    private fun show() {
        // Folders sort ahead of videos because false orders before true in !isDirectory; the
        // direction flips only the key, so folders stay first when descending. Names compare
        // case-insensitively: "b" and "A" give "A", "b".
        val key: Comparator<VideoMetadata> = when (order) {
            SortOrder.DATE -> compareBy { it._date }
            SortOrder.SIZE -> compareBy { it._size }
            else -> compareBy(String.CASE_INSENSITIVE_ORDER) { it._displayFileName }
        }
        adapter.submitVideos(entries.sortedWith(compareBy<VideoMetadata> { !it.isDirectory }.then(if (isAsc) key else key.reversed())))
        binding.deviceHeaderSortTitle.setText(FileFragment.sortTitle(order))
        binding.deviceHeaderOrder.isSelected = !isAsc
    }

    private fun open(item: VideoMetadata) {
        if (item.isDirectory) {
            // Builds the child path from the item's parent path and name, ending in '/' like every
            // folder value.
            load(item._dirPath + item._displayFileName + "/")
        } else {
            // The playlist is the adapter's current rows without folders, so it follows the order
            // on screen; a null list gives an empty one.
            val videos = ArrayList(adapter.videos.orEmpty().filter { !it.isDirectory })
            sharedViewModel.postInfo(PlayRequestItem(item, videos, config))
        }
    }
}
