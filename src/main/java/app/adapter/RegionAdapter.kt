/*
 * Shows a fixed list of regions as selectable rows with exactly one highlighted at a time. bind
 * styles each row from whether its position equals selectedPosition, and a tap stores the new
 * position, reports the region, then redraws every row so the old highlight clears.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RegionItemBinding
import app.shared.Region
import tv.renlera.allformat.player.R

class RegionAdapter(
    private val regions: List<Region>,
    private val onItemClickListener: (Region) -> Unit
) : RecyclerView.Adapter<RegionAdapter.RegionViewHolder>() {

    /**
     * Starts at 0, so the first region shows as selected before any tap; with an empty list it
     * simply matches no row.
     */
    private var selectedPosition = 0

    class RegionViewHolder(private val binding: RegionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both branches set the text color and the background, because a recycled view would
         * otherwise keep the other state's styling.
         */
        fun bind(region: Region, isSelected: Boolean) {
            binding.nameText.text = region.label()
            val context = binding.nameText.context
            if (isSelected) {
                binding.nameText.setTextColor(context.getColor(R.color.text_region_selected))
                binding.nameText.background = context.getDrawable(R.drawable.shape_round_url_box)
            } else {
                binding.nameText.setTextColor(context.getColor(R.color.text_region_normal))
                binding.nameText.background = context.getDrawable(R.drawable.shape_round_url_box_normal)
            }
        }

        companion object {
            fun create(parent: ViewGroup): RegionViewHolder {
                val binding = RegionItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return RegionViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder =
        RegionViewHolder.create(parent)

    override fun getItemCount(): Int = regions.size

    override fun onBindViewHolder(viewHolder: RegionViewHolder, @SuppressLint("RecyclerView") position: Int) {
        viewHolder.bind(regions[position], selectedPosition == position)
        // The listener captures the position it was bound at, and regions is a read-only list, so
        // that index still names the same region when tapped.
        viewHolder.itemView.setOnClickListener {
            selectedPosition = position
            onItemClickListener(regions[position])
            // A full rebind is used because both the old and the new selected row must restyle.
            notifyDataSetChanged()
        }
    }
}
