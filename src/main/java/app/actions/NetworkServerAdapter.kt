/*
 * Shows network servers in a RecyclerView list built from a nullable server list. submitServers
 * wraps each server in a ServerItem, puts one blank placeholder server before them and the add
 * button after, then hands the list to ListAdapter, which diffs it with
 * NetworkServerItemDiffCallback. getItemViewType gives row 0 its own type, onCreateViewHolder
 * turns types into holders, and onBindViewHolder passes every holder the same click listener.
 */
package app.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemRecentServerBinding
import app.databinding.ListItemServerEmptyBinding
import app.media.db.NetworkServer
import tv.renlera.allformat.player.R

class NetworkServerAdapter(private val clickListener: NetworkItemClickListener) :
    ListAdapter<NetworkServerItem, RecyclerView.ViewHolder>(NetworkServerItemDiffCallback()) {

    /**
     * Null and empty input give the same two rows, the placeholder and the add button. For servers
     * A and B the list is placeholder, A, B, add button, so real servers start at index 1 and the
     * add button is always last.
     */
    fun submitServers(servers: List<NetworkServer>?) {

        val dummyEmpty = NetworkServer()
        val adapterList: List<NetworkServerItem> = if (servers == null) {
            val empty = listOf(NetworkServerItem.ServerItem(dummyEmpty))
            empty + NetworkServerItem.AddButtonItem
        } else {
            if (servers.isEmpty()) {
                val empty = listOf(NetworkServerItem.ServerItem(dummyEmpty))
                empty + NetworkServerItem.AddButtonItem
            } else {
                val empty = listOf(NetworkServerItem.ServerItem(dummyEmpty))
                val server = servers.map {
                    NetworkServerItem.ServerItem(it)
                }
                val addButton = listOf(NetworkServerItem.AddButtonItem)
                empty + server + addButton
            }
        }

        submitList(adapterList)
    }

    override fun getItemViewType(position: Int): Int {
        // Row 0, the placeholder, gets type 3 whatever its item is, yet type 3 still creates a
        // ServerViewHolder, just as type 1 does.
        return if (position == 0) {
            3 // no background
        } else when(getItem(position)) {
            is NetworkServerItem.AddButtonItem -> 0
            is NetworkServerItem.ServerItem -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        when (holder) {
            is ServerViewHolder -> {
                // With lists from submitServers the cast holds: position 0 and every type 1 row
                // hold a ServerItem.
                val item = getItem(index) as NetworkServerItem.ServerItem
                item.server.let {
                    holder.bind(it, clickListener)
                }
            }
            is AddButtonViewHolder -> {
                holder.bind(clickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            3 -> ServerViewHolder.create(parent)
            0 -> AddButtonViewHolder.create(parent)
            1 -> ServerViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    class ServerViewHolder private constructor(private val binding: ListItemRecentServerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NetworkServer, clickListener: NetworkItemClickListener) {
            binding.serverItem = item
            binding.serverStatus = clickListener
            binding.executePendingBindings()
            // Long press reaches the listener with true; returning true consumes the event, so no
            // plain click follows it.
            binding.root.setOnLongClickListener {
                clickListener.onItemLongClick(item)
                true
            }

            val serverText = binding.root.context.getString(R.string.st_stream)
            // A server with no title, such as the blank placeholder, shows the stream string and
            // the word URL instead.
            if (item.serverTitle.isNullOrEmpty()) {
                binding.titleText.text = serverText
                binding.subtitleText.text = "URL"
            }
        }

        companion object {
            fun create(parent: ViewGroup): ServerViewHolder {
                val binding = ListItemRecentServerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ServerViewHolder(binding)
            }
        }
    }

    class AddButtonViewHolder private constructor(private val binding: ListItemServerEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(clickListener: NetworkItemClickListener) {
            // The add row binds no server; the listener goes into the layout's viewModel variable.
            binding.serverItem = null
            binding.viewModel = clickListener
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): AddButtonViewHolder {
                val binding = ListItemServerEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return AddButtonViewHolder(binding)
            }
        }
    }
}
