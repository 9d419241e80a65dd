/*
 * Fills a list with track option labels, marks the selected one with a check icon and passes the
 * tapped position to a callback. With no names it shows one row holding the no-subtitles text, and
 * that row gets no click handler. selectedIndex is fixed at construction, since nothing here
 * changes it. View holders come from a shared factory that inflates the track item layout.
 */
package app.player.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.OptionTrackItemBinding

import tv.renlera.allformat.player.R

class OptionListAdapter(
    private val displayNames: ArrayList<String>,
    private var selectedIndex: Int,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<OptionListAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return OptionViewHolder.FACTORY.create(parent)
    }

    override fun getItemCount(): Int {
        // An empty list still yields one row (zero names gives a count of 1), so the placeholder
        // text has a slot to bind into.
        return if (displayNames.isEmpty()) 1 else displayNames.size
    }

    override fun onBindViewHolder(viewHolder: OptionViewHolder, position: Int) {
        when(displayNames.isEmpty()) {
            true -> {
                val option = viewHolder.itemView.context.getString(R.string.option_no_subtitles)
                viewHolder.bind(option, selectedIndex, position)
            }

            else -> {
                val option = displayNames[position]
                viewHolder.bind(option, selectedIndex, position)
                // The callback gets the adapter position, which matches the index into
                // displayNames.
                viewHolder.itemView.setOnClickListener { onItemClick(position) }
            }
        }
    }

    class OptionViewHolder(private val binding: OptionTrackItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(menu: String,selectedIndex: Int, position: Int) {
            val context = itemView.context
            // The first entry never shows the check mark
            val icon = if (position == 0) null else {
                // Any other row shows the check only when its position equals selectedIndex; for
                // example, selectedIndex 2 checks the third row, while selectedIndex 0 checks
                // nothing.
                if (selectedIndex == position) context.getDrawable(R.drawable.ic_re_check_24) else null
            }
            binding.labelView.text = menu
            binding.iconView.setImageDrawable(icon)
        }

        companion object {
            val FACTORY = OptionFactory()
        }

        class OptionFactory {
            /**
             * attachToRoot is false because the RecyclerView adds the item view to the parent
             * itself.
             */
            fun create(parent: ViewGroup): OptionViewHolder =
                OptionViewHolder(OptionTrackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
