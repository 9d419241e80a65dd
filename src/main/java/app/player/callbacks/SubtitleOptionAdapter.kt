/*
 * Shows subtitle track names as a list, marks the selected index with a check icon and passes the
 * tapped position to a callback. With no names it shows a single no-subtitles row that has no
 * click handler. Unlike the track option list, any position, including the first, can carry the
 * check. The selection can be changed afterwards through setSelectedIndex.
 */
package app.player.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.OptionTrackItemBinding

import tv.renlera.allformat.player.R

class SubtitleOptionAdapter(
    private val displayNames: ArrayList<String>,
    private var selectedIndex: Int,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<SubtitleOptionAdapter.SubtitleOptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubtitleOptionViewHolder {
        return SubtitleOptionViewHolder.FACTORY.create(parent)
    }

    override fun getItemCount(): Int {
        // Zero names still gives a count of 1, which makes room for the placeholder row.
        return if (displayNames.isEmpty()) 1 else displayNames.size
    }

    override fun onBindViewHolder(viewHolder: SubtitleOptionViewHolder, position: Int) {
        when(displayNames.isEmpty()) {
            true -> {
                val option = viewHolder.itemView.context.getString(R.string.option_no_subtitles)
                // The placeholder sits at position 0, so it shows the check when selectedIndex is
                // 0.
                viewHolder.bind(option, selectedIndex, position)
            }

            else -> {
                val option = displayNames[position]
                viewHolder.bind(option, selectedIndex, position)
                // The clicked position doubles as the index into displayNames.
                viewHolder.itemView.setOnClickListener { onItemClick(position) }
            }
        }
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        // Rebinding every row clears the old check and draws the new one, because only the index
        // is stored.
        notifyDataSetChanged()
    }

    class SubtitleOptionViewHolder(private val binding: OptionTrackItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(menu: String,selectedIndex: Int, position: Int) {
            val context = itemView.context
            // For example, selectedIndex 0 checks the first row, and an index past the end checks
            // none.
            val icon = if (selectedIndex == position) context.getDrawable(R.drawable.ic_re_check_24) else null
            binding.labelView.text = menu
            binding.iconView.setImageDrawable(icon)
        }

        companion object {
            val FACTORY = SubtitleOptionFactory()
        }

        class SubtitleOptionFactory {
            fun create(parent: ViewGroup): SubtitleOptionViewHolder =
                SubtitleOptionViewHolder(OptionTrackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
