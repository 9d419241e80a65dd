/*
 * Lists playback speeds and reports the tapped speed to a callback. ableToMax picks between a
 * quarter-step scale up to 4.0 and a finer scale that stops at 2.0. The current speed is pushed in
 * through setSelectedRate, which rebinds every row so that the check icon moves. Until then
 * selectedRate is null and no row is checked.
 */
package app.player.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ListItemOptionPlayRateBinding

import tv.renlera.allformat.player.R

class PlaybackSpeedAdapter(
    private val ableToMax: Boolean,
    private val onItemClick: (Double) -> Unit
) :
    RecyclerView.Adapter<PlaybackSpeedAdapter.PlaybackSpeedViewHolder>() {
    /**
     * Sixteen speeds from 0.25 to 4.0 in steps of 0.25.
     */
    private val fullRates = arrayOf(
        0.25, 0.5, 0.75, 1.0, 1.25, 1.5, 1.75, 2.0,
        2.25, 2.5, 2.75, 3.0, 3.25, 3.5, 3.75, 4.0
    ).toList()
    /**
     * Seventeen speeds up to 2.0 that mix tenth steps with quarter values.
     */
    private val limitedRates = arrayOf(
        0.25,
        0.5,
        0.6,
        0.75,
        0.8,
        0.9,
        1.0,
        1.1,
        1.25,
        1.3,
        1.4,
        1.5,
        1.6,
        1.75,
        1.8,
        1.9,
        2.0
    ).toList()
    private var selectedRate: Double? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaybackSpeedViewHolder =
        PlaybackSpeedViewHolder.FACTORY.create(parent)


    /**
     * The count and the bind both branch on the same flag, so positions always index the list that
     * was counted.
     */
    override fun getItemCount(): Int = if (ableToMax) fullRates.size else limitedRates.size

    override fun onBindViewHolder(viewHolder: PlaybackSpeedViewHolder, position: Int) {
        val menu = if (ableToMax) fullRates[position] else limitedRates[position]

        viewHolder.bind(menu, selectedRate)
        viewHolder.itemView.setOnClickListener { onItemClick(menu) }
    }

    fun setSelectedRate(rate: Double) {
        selectedRate = rate
        // A full refresh is used because neither the old nor the new checked row is tracked.
        notifyDataSetChanged()
    }


    class PlaybackSpeedViewHolder(private val binding: ListItemOptionPlayRateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(menu: Double, selectedRate: Double?){
            val context = itemView.context
            // The check needs an exact Double match with a listed value: setSelectedRate(1.5)
            // checks the 1.5 row, while 1.45 checks none.
            val icon = if (selectedRate == menu) context.getDrawable(R.drawable.ic_re_check_24) else null
            // The label comes from Double.toString, so 1.0 shows as "1.0".
            binding.mRateTextView.text = menu.toString()
            binding.mIconView.setImageDrawable(icon)
        }

        companion object {
            val FACTORY =  PlaybackSpeedFactory()
        }

        class PlaybackSpeedFactory {
            fun create(parent: ViewGroup): PlaybackSpeedViewHolder =
                PlaybackSpeedViewHolder(ListItemOptionPlayRateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
