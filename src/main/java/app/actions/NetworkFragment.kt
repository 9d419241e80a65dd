/*
 * Builds the network screen's server list and routes its clicks. Servers come from a
 * NetworkViewModel built on a NetworkRepository over the app's PlayDatabase and observed for the
 * view's lifetime. Each click becomes a menu action or network config posted to the shared
 * activity view model, or a navigation to the folder or download screen.
 */
package app.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ServerListBinding
import app.main.MainActivityViewModel
import app.main.MenuAction
import app.media.db.NetworkRepository
import tv.renlera.allformat.player.R
import tv.renlera.replay.database.PlayDatabase

/**
 * The network screen: the stream row, the saved servers and the add button. A server opens its
 * start folder; a long click opens its settings. The downloads button opens the download home.
 */
class NetworkFragment : Fragment() {

    private val sharedViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ServerListBinding>(inflater, R.layout.fragment_network, container, false)
        // The branches run in order: a null server is the add button, an empty title marks the
        // stream row, where a long click does nothing, and only after both does a long click mean
        // settings.
        val adapter = NetworkServerAdapter(NetworkItemClickListener { server, isLongClick ->
            when {
                server == null -> sharedViewModel.postMenuItem(MenuAction.MENU_NETWORK_ADD)
                server.serverTitle.isEmpty() -> if (!isLongClick) sharedViewModel.postMenuItem(MenuAction.MENU_NETWORK_STREAM)
                isLongClick -> sharedViewModel.postNetworkConfig(server.toNetworkConfig())
                else -> NavHostFragment.findNavController(this).navigate(R.id.networkFileFragment,
                    Bundle().apply {
                        // NetworkFileFragment reads the config under this same key, and a missing
                        // value fails its cast there.
                        putSerializable("config", server.toNetworkConfig())
                        putString("folder", server.serverTitle)
                    })
            }
        })
        binding.serverList.adapter = adapter
        // The !! throws if the layout has no view with this id.
        binding.root.findViewById<View>(R.id.network_downloads)!!.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.downloadFragment)
        }
        val factory = NetworkViewModelFactory(NetworkRepository(PlayDatabase.getInstance(requireContext())))
        // The view model is scoped to this fragment through the factory; observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        ViewModelProvider(this, factory)[NetworkViewModel::class.java].servers.observe(viewLifecycleOwner) { adapter.submitServers(it) }
        return binding.root
    }
}
