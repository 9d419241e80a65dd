/*
 * Observes the downloads of this activity's own DownloadViewModel and redraws the whole list on
 * each change, showing the empty view when there are none.
 */
package app.download

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.DownloadListBinding
import download.DownloadViewModel
import tv.renlera.allformat.player.R
import tv.renlera.replay.MainActivity
import tv.renlera.replay.ReplayApplication

/** The downloads, newest first. A finished row plays its file in the main screen's player. */
class DownloadListActivity : AppCompatActivity() {

    private lateinit var binding: DownloadListBinding
    private val viewModel by lazy { ViewModelProvider(this)[DownloadViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_downloader_list)
        binding.toolbar.setTitle(R.string.dl_home_title)
        // The list starts empty until the first value arrives. A null path shows a message instead
        // of opening the player.
        val adapter = DownloadListAdapter(this, emptyList()) { path ->
            if (path == null) {
                ReplayApplication.toaster().show(getString(R.string.dl_file_missing))
            } else {
                // The path goes to the main activity under EXTRA_PLAY_PATH.
                startActivity(Intent(this, MainActivity::class.java).putExtra(MainActivity.EXTRA_PLAY_PATH, path))
            }
        }
        binding.rvDownloadList.adapter = adapter
        viewModel.downloads.observe(this) { downloads ->
            adapter.items = downloads
            // Every change replaces the list, so all rows are rebound.
            adapter.notifyDataSetChanged()
            binding.emptyView.visibility = if (downloads.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
