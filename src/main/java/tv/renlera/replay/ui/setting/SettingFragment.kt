/*
 * Builds the top settings screen as a list of group titles read from string resources. Tapping the
 * purchase group starts IapActivity. Tapping any other group navigates to the detail screen with
 * the tapped title as its "title" argument, which SettingDetailFragment reads back.
 */
package tv.renlera.replay.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListFragmentBinding
import tv.renlera.allformat.player.R
import tv.renlera.replay.IapActivity

/**
 * The settings screen: one row per group of settings; a row opens the group's settings.
 */
class SettingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ListFragmentBinding>(inflater, R.layout.fragment_setting, container, false)
        // The groups of SettingConst.SettingGroup; ad removal opens the purchase screen.
        val titles = listOf(R.string.setting_group_general, R.string.setting_group_player, R.string.setting_group_subtitle,
            R.string.setting_group_info, R.string.setting_group_iap, R.string.setting_group_dev, R.string.setting_group_locale, R.string.setting_group_decoder,
            R.string.tab_trend, R.string.setting_group_secret, R.string.setting_group_cast).map { getString(it) }.toTypedArray()
        // The double-bang throws if the layout has no rv_list view. The click lambda ignores its
        // first two parameters and matches on the displayed, localized title. If another group's
        // string equalled the purchase group's, it would open the purchase screen too.
        binding.root.findViewById<RecyclerView>(R.id.rv_list)!!.adapter = SettingAdapter(titles) { _, _, title ->
            if (title == getString(R.string.setting_group_iap)) startActivity(Intent(requireContext(), IapActivity::class.java))
            else NavHostFragment.findNavController(this).navigate(R.id.settingDetailFragment, bundleOf("title" to title))
        }
        return binding.root
    }
}
