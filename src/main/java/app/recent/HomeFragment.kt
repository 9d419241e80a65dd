/*
 * Builds the home screen and turns its taps into events on the activity-scoped
 * MainActivityViewModel: menu items, folder requests and, for a recent video, a play request made
 * through ContentActions. The recent list and the server list come from LiveData observed with the
 * view's lifecycle owner, so their updates stop with the view. binding is set in onCreateView and
 * read by everything in onViewCreated.
 */
package app.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.actions.NetworkItemClickListener
import app.actions.NetworkServerAdapter
import app.actions.NetworkViewModel
import app.actions.NetworkViewModelFactory
import app.databinding.HomeFragmentBase
import app.main.FolderRequestItem
import app.main.FolderType
import app.main.MainActivityViewModel
import app.main.MenuAction
import app.media.db.FileRepository
import app.media.db.NetworkRepository
import app.replay.files.ContentActions
import app.replay.files.FileViewModel
import app.settings.labels.SettingsHelper
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.SettingConst.SettingKey
import tv.renlera.replay.database.PlayDatabase

/**
 * The home screen: the played videos, a box for each list of the library, the trends while their
 * setting is on, and the network servers.
 */
class HomeFragment : Fragment() {

    private lateinit var binding: HomeFragmentBase
    private val sharedViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val actions = ContentActions(this, sharedViewModel)
        // Declared lateinit first so the click lambda can read recent.currentList; the lambda runs
        // only on a tap, after the adapter is assigned, so the played video's playlist is the
        // history list as currently shown.
        lateinit var recent: RecentVideoAdapter
        recent = RecentVideoAdapter(FileViewModel { content, _ ->
            content?.let { actions.play(it, recent.currentList, FolderType.RF_HISTORY, null) }
        })
        binding.rvRecentList.adapter = recent
        FileRepository.getInstance().loadHistoryItems().observe(viewLifecycleOwner) { recent.submitList(it) }
        binding.icRecentNext.setOnClickListener { sharedViewModel.postMenuItem(MenuAction.MENU_VIEW_HISTORY) }

        // Each library box asks the shared view model for its list through a FolderRequestItem
        // that carries only the FolderType; its two strings are empty and its flag is false.
        mapOf(
            binding.boxAll to FolderType.RF_DEVICE_ALL,
            binding.boxDevice to FolderType.RF_INTERNAL_ALL,
            binding.boxSdcard to FolderType.RF_EXTERNAL_ALL,
            binding.boxSecret to FolderType.RF_SECRET_ALL,
            binding.boxAlbum to FolderType.RF_CAMERA,
            binding.boxOutput to FolderType.RF_OUT_V
        ).forEach { (box, type) -> box.setOnClickListener { sharedViewModel.postDataEvent(FolderRequestItem("", "", false, type)) } }

        // The setting is read once per view, so turning it on or off shows here only when the view
        // is next created.
        binding.trendGroup.isVisible = SettingsHelper.getInstance().getBooleanSetting(SettingKey.TREND_SHOW_HOME_MENU_BOOLEAN)
        mapOf(
            binding.trendTitle to MenuAction.MENU_SEARCH_TREND,
            binding.groupTrendTop to MenuAction.MENU_TREND_TOP,
            binding.cardTrendTop to MenuAction.MENU_TREND_TOP,
            binding.groupTrendFavorite to MenuAction.MENU_TREND_FAVORITE,
            binding.cardTrendFavorite to MenuAction.MENU_TREND_FAVORITE
        ).forEach { (row, action) -> row.setOnClickListener { sharedViewModel.postMenuItem(action) } }

        // The servers as the network screen lists them; a tap opens that screen.
        val servers = NetworkServerAdapter(NetworkItemClickListener { _, _ -> sharedViewModel.postMenuItem(MenuAction.MENU_NETWORK_LIST) })
        binding.rvNetworkList.adapter = servers
        // The server view model is scoped to this fragment, and its repository uses the database
        // opened with the application context rather than the activity.
        val factory = NetworkViewModelFactory(NetworkRepository(PlayDatabase.getInstance(requireContext().applicationContext)))
        ViewModelProvider(this, factory)[NetworkViewModel::class.java].servers.observe(viewLifecycleOwner) { servers.submitServers(it) }
    }
}
