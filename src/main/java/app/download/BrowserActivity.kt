/*
 * Drives a WebView from the address field and toolbar buttons, and after each page finishes asks
 * readPageStreams for that page's video streams. The result goes into the activity-scoped
 * DownloadViewModel's items, which sets the floating button's visibility and is read by the stream
 * sheets this activity shows. A page start clears items before the next page is read. The stream
 * sheet reads folder back when a download starts.
 */
package app.download

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.BrowserBinding
import download.DownloadViewModel
import download.readPageStreams
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tv.renlera.allformat.player.R

/**
 * The download browser: a page of the address field, with back, forward, refresh and home. When
 * the page has video streams, the floating button opens them to be downloaded.
 */
class BrowserActivity : AppCompatActivity() {

    private lateinit var binding: BrowserBinding
    /**
     * Scoped to this activity, so the bottom sheets it shows find the same items through
     * activityViewModels.
     */
    private val viewModel by lazy { ViewModelProvider(this)[DownloadViewModel::class.java] }
    /**
     * Only the newest page's lookup may write items; each page start and finish cancels the one
     * before.
     */
    private var streamJob: Job? = null

    /** The favourite site the browser was opened from, under whose name downloads are saved. */
    val folder get() = intent.getStringExtra(EXTRA_FOLDER)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_downloader)
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.urlField.setText(url)
                binding.pbLoading.visibility = View.VISIBLE
                streamJob?.cancel()
                // Clearing here hides the floating button at once, so streams of the last page
                // can't be opened on the new one.
                viewModel.items.value = null
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.pbLoading.visibility = View.GONE
                streamJob?.cancel()
                // The lookup takes the finished page's address, which can differ from what was
                // typed once redirects are followed.
                streamJob = lifecycleScope.launch { viewModel.items.value = readPageStreams(url) }
            }
        }
        viewModel.items.observe(this) { binding.floatGroup.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
        binding.urlField.setOnEditorActionListener { field, _, _ ->
            load(field.text.toString())
            // Returning true consumes the editor action.
            true
        }
        binding.closeButtonView.setOnClickListener { finish() }
        binding.webViewPrevBtn.setOnClickListener { if (webView.canGoBack()) webView.goBack() }
        binding.webViewNextBtn.setOnClickListener { if (webView.canGoForward()) webView.goForward() }
        binding.webViewRefreshBtn.setOnClickListener { webView.reload() }
        // Home goes back to the address the activity was started with.
        binding.webViewHomeBtn.setOnClickListener { load(intent.getStringExtra(EXTRA_URL).orEmpty()) }
        binding.favButtonView.setOnClickListener {
            val dialog = WebFavoriteDialog(webView.url, null)
            // Only a non-null insert result closes the dialog.
            dialog.onInsertListener = { if (it != null) dialog.dismissAllowingStateLoss() }
            dialog.showDialog(this)
        }
        binding.managerButtonView.setOnClickListener { startActivity(Intent(this, DownloadListActivity::class.java)) }
        binding.floatGroup.setOnClickListener { StreamListSheet().show(supportFragmentManager, null) }
        load(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    /** An address without its scheme is taken as https. */
    private fun load(address: String) {
        val url = if (URLUtil.isNetworkUrl(address)) address else "https://$address"
        binding.urlField.setText(url)
        binding.webView.loadUrl(url)
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_FOLDER = "folder"

        fun start(context: Context, url: String, folder: String?) {
            context.startActivity(Intent(context, BrowserActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_FOLDER, folder))
        }
    }
}
