/*
 * Displays a fixed list of PlayerOptionMenu entries, each row with an icon and a title chosen by
 * its entry, and passes the tapped entry to onItemClickListener. Mute and favorite states live in
 * the adapter and are handed to every bind, where they switch the icon and title of the mute and
 * favorite rows. updateMute and updateFavorite change that state and return the position of the
 * affected row, or -1. The adapter sends no change notification itself, so a row shows the new
 * state only after it is bound again.
 */
package app.player.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.QuickMenuItemBinding
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.PlayerOptionMenu

class PlayerOptionAdapter(
    initialMuteState: Boolean,
    initialFavoriteState: Boolean,
    menus: List<PlayerOptionMenu>,
    private val onItemClickListener: (PlayerOptionMenu) -> Unit) :
    RecyclerView.Adapter<PlayerOptionAdapter.OptionViewHolder>() {

    /**
     * Fixed at construction; the positions returned by updateMute and updateFavorite index into
     * this list.
     */
    private val menus = menus
    /**
     * One flag shared by the QC_MUTE and QC_CAST_MUTE rows.
     */
    private var muteState = initialMuteState
    /**
     * Readable by callers but changed only through updateFavorite.
     */
    var favoriteState = initialFavoriteState
        private set

    class OptionViewHolder(val binding: QuickMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets both the icon and the title on every call. Each when block has an else branch, so a
         * recycled holder never keeps the previous entry's icon or text.
         */
        fun bind(menu: PlayerOptionMenu, mute: Boolean, isFavorite: Boolean) {
            val context = itemView.context

            // Each of these two icons is used by two entries below.
            val icMute = R.drawable.ic_re_mute_24
            val icCC = R.drawable.ic_re_cc_24
            // icon
            when(menu) {
                // QC_SUBTITLE_TRACK and QC_CAST_SUBTITLE_TRACK share this icon, and
                // QC_SUBTITLE_SELECT and QC_CAST_SUBTITLE_FILE share the CC icon.
                PlayerOptionMenu.QC_SUBTITLE_TRACK -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_subtitle_track_24))
                }

                PlayerOptionMenu.QC_SUBTITLE_SELECT -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(icCC))
                }

                PlayerOptionMenu.QC_LINK -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_copy_24))
                }

                PlayerOptionMenu.QC_LINK_DL -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_download_24))
                }

                PlayerOptionMenu.QC_FAVORITE -> {
                    // A true isFavorite shows the "on" icon, and the title block below switches to
                    // the unfavorite string in step with it.
                    if (isFavorite == false) binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_favorite_24))
                    else binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_favorite_on_24))
                }

                PlayerOptionMenu.QC_MUTE -> {
                    // For example, mute = true gives ic_re_audio_active_24 with the qc_menu_unmute
                    // title, and mute = false gives ic_re_mute_24 with qc_menu_mute.
                    if (mute) binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_audio_active_24))
                    else binding.iconImageView.setImageDrawable(context.getDrawable(icMute))
                }

                PlayerOptionMenu.QC_CAPTURE -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_capture_24))
                }

                PlayerOptionMenu.QC_BACKGROUND_PLAY -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_backgroundplay_24))
                }

                PlayerOptionMenu.QC_SYNC_AUDIO -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_sync_audio))
                }

                PlayerOptionMenu.QC_SYNC_SUBTITLE -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_sync_subtitle))
                }

                PlayerOptionMenu.QC_EQ -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_equalizer_24))
                }

                PlayerOptionMenu.QC_PLAY_RATE -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_speed_24))
                }

                PlayerOptionMenu.QC_SHARE -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_share_24))
                }

                PlayerOptionMenu.QC_ENCODE_VIDEO -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_videomodify_24))
                }

                PlayerOptionMenu.QC_ENCODE_AUDIO -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_convert_24))
                }

                PlayerOptionMenu.QC_ENCODE_GIF -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_gif_24))
                }

                PlayerOptionMenu.QC_CAST_MUTE -> {
                    // Same mapping as QC_MUTE, driven by the same muteState flag.
                    if (mute) binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_audio_active_24))
                    else binding.iconImageView.setImageDrawable(context.getDrawable(icMute))
                }

                PlayerOptionMenu.QC_CAST_SUBTITLE_FILE -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(icCC))
                }

                PlayerOptionMenu.QC_CAST_SUBTITLE_TRACK -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_subtitle_track_24))
                }

                PlayerOptionMenu.QC_CAST_SUBTITLE_SETTING -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_subtitle_setting_24))
                }

                PlayerOptionMenu.QC_MORE -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_file_row_more))
                }

                PlayerOptionMenu.QC_CAST_TIMER -> {
                    binding.iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_re_timer_24))
                }

                else -> {
                    // Entries not listed get no icon; setting null clears any icon left on a
                    // recycled holder.
                    binding.iconImageView.setImageDrawable(null)
                }
            }
            // title
            when(menu) {
                // Titles cover the same entries as the icons. Both subtitle track entries use
                // qc_menu_subs_track.
                PlayerOptionMenu.QC_SUBTITLE_TRACK -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_subs_track)
                }

                PlayerOptionMenu.QC_SUBTITLE_SELECT -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_subs_select)
                }

                PlayerOptionMenu.QC_LINK -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_copy_link)
                }

                PlayerOptionMenu.QC_LINK_DL -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_copy_link_dl)
                }

                PlayerOptionMenu.QC_FAVORITE -> {
                    // isFavorite == false equals !isFavorite here because the parameter is a
                    // non-null Boolean.
                    if (isFavorite == false) binding.titleTextView.text = context.getString(R.string.qc_menu_favorite)
                    else binding.titleTextView.text = context.getString(R.string.qc_menu_unfavorite)
                }
                PlayerOptionMenu.QC_MUTE -> {
                    if (mute) binding.titleTextView.text = context.getString(R.string.qc_menu_unmute)
                    else binding.titleTextView.text = context.getString(R.string.qc_menu_mute)
                }

                PlayerOptionMenu.QC_CAPTURE -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_capture)
                }

                PlayerOptionMenu.QC_BACKGROUND_PLAY -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_audio_mode)
                }

                PlayerOptionMenu.QC_SYNC_AUDIO -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_sync_audio)
                }

                PlayerOptionMenu.QC_SYNC_SUBTITLE -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_sync_subtitle)
                }

                PlayerOptionMenu.QC_EQ -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_eq)
                }

                PlayerOptionMenu.QC_PLAY_RATE -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_play_rate)
                }

                PlayerOptionMenu.QC_SHARE -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_share_file)
                }

                PlayerOptionMenu.QC_ENCODE_VIDEO -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_encode_cut)
                }

                PlayerOptionMenu.QC_ENCODE_AUDIO -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_encode_audio)
                }

                PlayerOptionMenu.QC_ENCODE_GIF -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_encode_gif)
                }

                //---------------- Cast player
                PlayerOptionMenu.QC_CAST_MUTE -> {
                    // Same strings and the same flag as QC_MUTE.
                    if (mute) binding.titleTextView.text = context.getString(R.string.qc_menu_unmute)
                    else binding.titleTextView.text = context.getString(R.string.qc_menu_mute)
                }

                PlayerOptionMenu.QC_CAST_SUBTITLE_FILE -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_subs_file)
                }

                PlayerOptionMenu.QC_CAST_SUBTITLE_TRACK -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_subs_track)
                }

                PlayerOptionMenu.QC_CAST_SUBTITLE_SETTING -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_subs_setting)
                }

                PlayerOptionMenu.QC_MORE -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_option_more)
                }

                PlayerOptionMenu.QC_CAST_TIMER -> {
                    binding.titleTextView.text = context.getString(R.string.qc_menu_sleep_timer)
                }

                else -> {
                    // Unlisted entries show menu.value as their title.
                    binding.titleTextView.text = menu.value
                }
            }
        }
        companion object {
            fun create(parent: ViewGroup): OptionViewHolder {
                // Inflating with attachToRoot false leaves attaching the row to RecyclerView.
                val binding = QuickMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return OptionViewHolder(binding)
            }
        }
    }

    /**
     * Checks QC_MUTE first and returns its position at once, so QC_CAST_MUTE is looked up only
     * when QC_MUTE is absent. When neither is present, muteState is left as it was and -1 is
     * returned. Example: for menus [QC_CAPTURE, QC_CAST_MUTE], the QC_MUTE lookup gives -1 and the
     * QC_CAST_MUTE lookup gives 1, so the flag is set and 1 is returned.
     */
    fun updateMute(muteState: Boolean) : Int {
        var resetFocus = -1
        // indexOf gives the first occurrence, so a duplicated entry reports only its first
        // position.
        menus.indexOf(PlayerOptionMenu.QC_MUTE).let {
            if (it >= 0) {
                this.muteState = muteState
                return it
            }
        }

        menus.indexOf(PlayerOptionMenu.QC_CAST_MUTE).let {
            if (it >= 0) {
                this.muteState = muteState
                resetFocus = it
            }
        }

        return resetFocus
    }

    /**
     * Same pattern for the single QC_FAVORITE row. The state changes only when that row exists,
     * and its position or -1 is returned.
     */
    fun updateFavorite(favoriteState: Boolean) : Int {
        var resetFocus = -1
        menus.indexOf(PlayerOptionMenu.QC_FAVORITE).let {
            if (it >= 0) {
                this.favoriteState = favoriteState
                resetFocus = it
            }
        }

        return resetFocus
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return OptionViewHolder.create(parent)
    }

    /**
     * One row per entry, in list order.
     */
    override fun getItemCount(): Int {
        return menus.size
    }

    override fun onBindViewHolder(viewHolder: OptionViewHolder, position: Int) {
        val item = menus.get(position)
        // The states are read at bind time, so rows bound before an update keep the old icon and
        // title.
        viewHolder.bind(item, muteState, favoriteState)
        // The listener is set again on every bind and captures the entry shown now, so a recycled
        // holder reports the right entry.
        viewHolder.itemView.setOnClickListener {
            onItemClickListener(item)
        }
    }
}
