/*
 * Shows the settings of one group in a list. The group title comes from the fragment's arguments
 * and is handed, with the activity-scoped view model, to pe.SettingAdapter.
 */
package tv.renlera.replay.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.RecyclerListBindingBase
import app.main.MainActivityViewModel
import tv.renlera.allformat.player.R

/**
 * The settings of one group, named by the "title" argument.
 */
class SettingDetailFragment : Fragment() {

    /**
     * Scoped to the host activity, so this fragment gets the same instance as the activity and its
     * other fragments.
     */
    private val sharedViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<RecyclerListBindingBase>(inflater, R.layout.fragment_setting_detail, container, false)
        // requireArguments throws if the fragment has no arguments. A missing "title" key passes
        // null.
        binding.rvList.adapter = pe.SettingAdapter(requireArguments().getString("title"), sharedViewModel)
        return binding.root
    }
}
