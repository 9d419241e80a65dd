/*
 * Binds a fixed list of StreamInfo to rows and reports a click by the row's position, which the
 * caller maps back to its own list.
 */
package app.download

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StreamItemBinding2
import download.StreamInfo
import tv.renlera.allformat.player.R

/** The video streams of a page, one row each: its title and the kinds of its streams. */
class StreamListAdapter(private val items: List<StreamInfo>, private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<StreamListAdapter.ViewHolder>() {

    class ViewHolder(val binding: StreamItemBinding2) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_stream_list_row, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvStreamTitle.text = item.getDisplayTitle()
        /**
         * The quality of each stream, joined: streams of qualities "720p" and "1080p" show "720p ·
         * 1080p".
         */
        holder.binding.tvStreamSize.text = item.streams.joinToString(" · ") { it.quality }
        /**
         * The position is taken at bind time; the list never changes inside the adapter, so it
         * stays valid. The row and its download icon do the same thing.
         */
        holder.itemView.setOnClickListener { onItemClick(position) }
        holder.binding.ivStreamDown.setOnClickListener { onItemClick(position) }
    }

    override fun getItemCount() = items.size
}
