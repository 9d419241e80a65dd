/*
 * A dialog that either adds a web favorite (a site URL with a short name) or deletes an existing
 * one; the mode depends on whether folderName is set. onViewCreated sets up one shared layout for
 * the chosen mode, and onClick sends the action button to saveFavorite or deleteFolderAsync.
 * Saving checks the fields, rejects reserved names and blocked sites, and trims the name with
 * sanitizeFileName. insertFavoriteAsync then stores a DownloadEntity on a main-thread coroutine
 * and reports the result through onInsertListener. The job field holds the latest database
 * coroutine. cancelJob cancels it before a save or delete starts and when the view is destroyed.
 */
package app.download

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.databinding.AddFolderDialogBase
import app.fileutil.FileUtils
import app.fileutil.dpToPx
import download.DownloadEntity
import download.DownloadRepository
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.NetworkConfig
import tv.renlera.replay.ReplayApplication
import tv.renlera.replay.database.dl.DownloadDatabase

/**
 * A non-empty folderName selects delete mode, and a non-empty siteUrl fills in and locks the URL
 * field. Both are constructor arguments, so onCreate restores them from the saved bundle.
 */
class WebFavoriteDialog(
    var siteUrl: String? = null,
    var folderName: String? = null
) : DialogFragment(),
    View.OnClickListener {
    lateinit var binding: AddFolderDialogBase

    /**
     * Replaced by each insert or delete launch. It is not tied to the fragment lifecycle, so only
     * cancelJob stops it.
     */
    var job: Job? = null
    /**
     * Receives the saved name when the repository accepts the insert, or null when it refuses it
     * and the duplicate toast is shown.
     */
    var onInsertListener: ((String?) -> Unit)? = null
    /**
     * Receives the dialog's folderName after a successful delete, or null when the repository
     * reports failure.
     */
    var onDeleteListener: ((String?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog made again by the fragment manager keeps its site and folder.
        savedInstanceState?.let {
            siteUrl = it.getString("siteUrl")
            folderName = it.getString("folderName")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("siteUrl", siteUrl)
        outState.putString("folderName", folderName)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window!!
        // Title removal has to be requested before the dialog gets its content, which is why it
        // happens here rather than after the view is created.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_dl_folder, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancelJob()
    }

    override fun onResume() {
        val size = Point(0, 0)
        activity?.windowManager?.defaultDisplay?.getSize(size)
        // Uses the shorter screen side, so the dialog width is the same in portrait and landscape.
        val screenWidth = min(size.x, size.y)
        if (screenWidth > 0) {
            // 가로 너비는 양쪽 최소로 40 dp의 여백을 둔다.
            var width = screenWidth - dpToPx(80f)
            // 가로 크기 340 dp 보다 크면 340 dp로 제한한다.
            val dialogWidth = dpToPx(340f)
            // The cap is rounded down to a multiple of ten pixels. For example, if the 340 dp cap
            // is 935 px and the 80 dp margin is 220 px on a 1080 px side, the result is min(860,
            // 930) = 860.
            width = min(width, dialogWidth - (dialogWidth % 10))
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The window size is set before the base resume runs.
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Add mode and delete mode share one layout; only the title, the button text and which
        // fields are editable differ.
        if (folderName.isNullOrEmpty()) {
            binding.cancelButton?.setOnClickListener(this)
            binding.insertButton?.setOnClickListener(this)
            binding.title?.text = context?.getString(R.string.trend_menu_add_favorite)
            if (siteUrl.isNullOrEmpty()) {
                binding.editUrlText?.isEnabled = true
            } else {
                binding.editUrlText?.setText(siteUrl)
                binding.editUrlText?.isEnabled = false
            }
            // Fills in a suggested name when the URL is already known.
            updateSiteName(siteUrl)

        } else {
            binding.title?.text = context?.getString(R.string.trend_delete_favorite)
            if (!siteUrl.isNullOrEmpty()) binding.editUrlText?.setText(siteUrl)
            if (!folderName.isNullOrEmpty()) binding.insertFolderNameEt?.setText(folderName)
            binding.insertButton?.text = context?.getString(R.string.menu_delete)
            // In delete mode both fields are read-only, so the delete acts only on the values
            // passed in.
            binding.editUrlText?.isEnabled = false
            binding.insertFolderNameEt?.isEnabled = false
            binding.cancelButton?.setOnClickListener(this)
            binding.insertButton?.setOnClickListener(this)
        }

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.cancelButton -> {
                dismissAllowingStateLoss()
            }

            R.id.insertButton -> {
                // The non-null assertion is reached only when folderName is non-empty.
                if (folderName.isNullOrEmpty()) saveFavorite() else deleteFolderAsync(folderName!!)
            }
        }
    }

    /**
     * Names are cut to this many characters by sanitizeFileName.
     */
    val maxNameLength = 12
    fun updateSiteName(siteUrl: CharSequence?) {
        if (siteUrl == null) return
        try {
            val url = siteUrl.toString()
            if (isValidUrl(url)) {
                val domains = Uri.parse(url).host?.split(".") ?: url.split(".")
                if (domains.isNotEmpty()) {
                    if (domains.size <= 2)
                        binding.insertFolderNameEt?.setText(domains.first())
                    else
                        binding.insertFolderNameEt?.setText(domains[1])
                } else {
                    binding.insertFolderNameEt?.setText("")
                }
            } else {
                binding.insertFolderNameEt?.setText("")
            }
        } catch (e: Exception) {
            binding.insertFolderNameEt?.setText("")
        }
    }

    fun cancelJob() {
        job?.cancel()
        job = null
    }

    /**
     * Replaces spaces and cuts the name to maxNameLength. For example, "my video site" becomes
     * "my_video_sit". FileUtils cleans the name further only when it rejects the trimmed result.
     */
    fun sanitizeFileName(name: String): String {
        var newName = name.replace(" ", "_")
        if (newName.isEmpty()) return ""
        if (newName.length >= maxNameLength) newName = newName.substring(0, maxNameLength)
        if (!FileUtils.isValidFileName(newName)) {
            newName = FileUtils.sanitizeFileName(newName, "_")
        }
        return newName
    }

    /**
     * Takes the window token from the URL field and the input service from the application
     * context.
     */
    fun hideKeyboard() {
        binding.editUrlText?.apply {
            clearFocus()
            val manager =
                ReplayApplication.appContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.hideSoftInputFromWindow(this.windowToken, 0)
        }
    }

    /**
     * Returns the name that will be saved, or null after showing a toast. The checks run in this
     * order: empty fields, reserved names, URL validity, then the YouTube block.
     */
    fun saveFavorite(): String? {
        val urlString = binding.editUrlText?.text?.toString()
        val favoriteName = binding.insertFolderNameEt?.text?.toString()
        if (urlString.isNullOrEmpty() || favoriteName.isNullOrEmpty()) {
            val msg = if (urlString.isNullOrEmpty()) {
                requireActivity().getString(R.string.web_invalid_url)
            } else {
                requireActivity().getString(R.string.web_invalid_favorite_name)
            }
            ReplayApplication.toaster()
                .show(msg)
            return null
        }
        // Compared case-insensitively against four enum names, so a name such as "tiktok" is
        // refused.
        val check = favoriteName.uppercase(Locale.ROOT)
        if (check == NetworkConfig.NetworkWebType.FXDOWNLOAD.name ||
            check == NetworkConfig.NetworkWebType.TIKTOK.name ||
            check == NetworkConfig.NetworkWebType.FACEBOOK.name ||
            check == NetworkConfig.NetworkWebType.INSTAGRAM.name
        ) {
            ReplayApplication.toaster().show(
                requireActivity().applicationContext.getString(R.string.web_favorite_dlg_toast_duple)
            )
            return null
        } else if (!isValidUrl(urlString)) {
            ReplayApplication.toaster().show(
                requireActivity().applicationContext.getString(R.string.web_invalid_url)
            )
            return null
        } else if (!urlString.contains("ssyoutube.com") && urlString.contains("youtube.com")) {
            ReplayApplication.toaster().show(
                requireActivity().applicationContext.getString(R.string.ytb_site_block_msg)
            )
            return null
        }

        val newName = sanitizeFileName(favoriteName) ?: run {
            ReplayApplication.toaster().show(
                requireActivity().applicationContext.getString(R.string.web_favorite_dlg_toast_duple)
            )
            return null
        }
        // Any earlier insert or delete is cancelled before the new insert starts.
        cancelJob()
        insertFavoriteAsync(newName, urlString, false)
        return newName
    }

    fun insertFavoriteAsync(newName: String, url: String, isFolder: Boolean) {
        hideKeyboard()
        job = CoroutineScope(Dispatchers.Main).launch {
            val repository = DownloadRepository(
                DownloadDatabase
                    .getInstance(ReplayApplication.appContext())
                    .downloadDao()
            )
            val newUrl =
                if (url.isNotEmpty() && !url.startsWith("http://", true) && !url.startsWith(
                        "https://",
                        true
                    )
                ) "https://$url" else url
            // saveFavorite passes false for isFolder; the creation time is the current wall-clock
            // time in milliseconds.
            val folder = DownloadEntity(newName, newUrl).apply {
                createdAt = System.currentTimeMillis()
                this.isFolder = isFolder
            }
            // A false result is reported with the duplicate-name message.
            if (repository.insertDownloadFolder(folder)) {
                ReplayApplication.toaster().show(
                    ReplayApplication.appContext().getString(R.string.web_favorite_created)
                )
                onInsertListener?.invoke(newName)
            } else {
                ReplayApplication.toaster().show(
                    ReplayApplication.appContext()
                        .getString(R.string.web_favorite_dlg_toast_duple)
                )
                onInsertListener?.invoke(null)
            }
        }
    }

    fun deleteFolderAsync(folderName: String) {
        cancelJob()
        job = CoroutineScope(Dispatchers.Main).launch {
            val repository = DownloadRepository(
                DownloadDatabase
                    .getInstance(ReplayApplication.appContext())
                    .downloadDao()
            )
            if (repository.deleteDownloadFolder(folderName)) {
                ReplayApplication.toaster().show(
                    ReplayApplication.appContext().getString(R.string.delete_web_favorite_msg)
                )
                // Reports the dialog's own folderName, not the parameter; the two match when the
                // call comes from onClick.
                onDeleteListener?.invoke(this@WebFavoriteDialog.folderName)
            } else {
                onDeleteListener?.invoke(null)
            }
        }
    }

    fun isValidUrl(urlString: String): Boolean =
        if (urlString.startsWith("http://") || urlString.startsWith("https://")) {
            URLUtil.isValidUrl(urlString)
        } else {
            val uri = Uri.parse(urlString)
            if (uri.scheme != null) {
                false
            } else {
                Patterns.WEB_URL.matcher(urlString).matches()
            }
        }

    fun showDialog(activity: FragmentActivity) {
        // The fragment tag is the simple class name.
        show(activity.supportFragmentManager , WebFavoriteDialog::class.java.simpleName)
    }
}
