/*
 * Shows the action menu for one video, folder or URL item in a bottom sheet and reports each
 * choice through a VideoMoreActions callback. newInstance packs the display flags into the
 * fragment arguments, onCreate copies them into fields, and onCreateView labels the entries, wires
 * every handler and then hides entries according to folder, secret and URL mode. Each handler
 * calls the listener, if set, and dismisses the sheet, except when moving to or from secret
 * storage still needs storage access.
 */
package app.ui.sheet

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.MoreMenuBindingBase
import app.fileutil.FileUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tv.renlera.allformat.player.R

class VideoMoreSheet : BottomSheetDialogFragment() {
    companion object FACTORY {
        fun newInstance(
            title: String,
            playBeginning: Boolean,
            secretMode: Boolean,
            folderPath: String?,
            isFolderMode: Boolean = false,
            isUrlMode: Boolean = false
        ): VideoMoreSheet {
            val args = Bundle().apply {
                putString("title", title)
                putBoolean("playBeginning", playBeginning)
                putBoolean("secret", secretMode)
                // The path is stored only when given, so getString later returns null for it and
                // the path field keeps that null.
                if (folderPath != null) {
                    putString("path", folderPath)
                }
                putBoolean("isFolderMode", isFolderMode)
                putBoolean("isUrl", isUrlMode)
            }
            return VideoMoreSheet().apply {
                arguments = args
            }
        }
    }

    /**
     * Set only through setListener and not saved in the arguments, so after system re-creation
     * taps only dismiss until a listener is set again.
     */
    private var listener: VideoMoreActions? = null
    var title: String = ""
    var playBeginning: Boolean = true
    var secret: Boolean = false
    var path: String? = null
    var folderMode = false
    var urlMode = false

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        this.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let {
            title = it.getString("title") ?: ""
            playBeginning = it.getBoolean("playBeginning")
            secret = it.getBoolean("secret")
            path = it.getString("path")
            folderMode = it.getBoolean("isFolderMode")
            urlMode = it.getBoolean("isUrl")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<MoreMenuBindingBase>(
            inflater, R.layout.modal_video_more_sheet, container, false
        )
        // Parsed as if (!urlMode) title else (path ?: title): a URL item shows its path, falling
        // back to the title when no path was passed.
        binding.l.text = if (!urlMode) title else path ?: title
        // When playing from the start is the default, m takes the plain play label and the resume
        // entry f is hidden; otherwise f is shown and m takes the play-from-beginning label.
        if (playBeginning) {
            binding.m.text = getString(R.string.menu_play)
            binding.f.visibility = View.GONE
        } else {
            binding.f.visibility = View.VISIBLE
            binding.m.text = getString(R.string.menu_play_beginning)
        }
        if (secret) {
            // The label is set only while the fragment has a context; getString inside apply
            // resolves on that context, and o then takes the not-secret label.
            context?.apply {
                binding.o.text = getString(R.string.menu_not_secret)
            }
        }
        // All handlers are wired before the mode checks, so the checks below only hide entries and
        // never need to attach anything.
        binding.f.setOnClickListener { onResume(this, it) }
        binding.e.setOnClickListener { onPlayBegin(this, it) }
        binding.b.setOnClickListener { onPlayAudio(this, it) }
        binding.c.setOnClickListener { onDelete(this, it) }
        binding.g.setOnClickListener { onRename(this, it) }
        binding.h.setOnClickListener { onMoveSecret(this, it) }
        binding.j.setOnClickListener { onSelect(this, it) }
        binding.k.setOnClickListener { onShare(this, it) }
        binding.d.setOnClickListener { onCodecInfo(this, it) }
        // The mode checks only ever hide, and they run after the playBeginning branch, so a hidden
        // f stays hidden even if that branch showed it; combined flags hide the union. A folder
        // keeps only c, h and j.
        if (folderMode) {
            binding.e.visibility = View.GONE
            binding.f.visibility = View.GONE
            binding.b.visibility = View.GONE
            binding.k.visibility = View.GONE
            binding.d.visibility = View.GONE
            binding.g.visibility = View.GONE
        }

        if (secret) {
            // On API 30 and above a secret item also loses k, d and g.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                binding.k.visibility = View.GONE
                binding.d.visibility = View.GONE
                binding.g.visibility = View.GONE
            }
        }
        // A URL item keeps only c and g; with both the folder and URL flags set, only c remains.
        if (urlMode) {
            binding.e.visibility = View.GONE
            binding.f.visibility = View.GONE
            binding.j.visibility = View.GONE
            binding.h.visibility = View.GONE
            binding.b.visibility = View.GONE
            binding.k.visibility = View.GONE
            binding.d.visibility = View.GONE
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        try {
            val orientation = resources.configuration.orientation
            // In landscape the sheet is opened fully expanded
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                (requireView().parent as View).let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun onResume(sheet: VideoMoreSheet, @Suppress("UNUSED_PARAMETER") view: View) {
        sheet.listener?.onResume()
        sheet.dismissAllowingStateLoss()
    }

    private fun onPlayBegin(sheet: VideoMoreSheet, @Suppress("UNUSED_PARAMETER") view: View) {
        sheet.listener?.onPlayBegin()
        sheet.dismissAllowingStateLoss()
    }

    private fun onSelect(sheet: VideoMoreSheet, @Suppress("UNUSED_PARAMETER") view: View) {
        sheet.listener?.onSelect()
        sheet.dismissAllowingStateLoss()
    }

    private fun onDelete(sheet: VideoMoreSheet, @Suppress("UNUSED_PARAMETER") view: View) {
        sheet.listener?.onDelete()
        sheet.dismissAllowingStateLoss()
    }

    private fun onRename(sheet: VideoMoreSheet, @Suppress("UNUSED_PARAMETER") view: View) {
        sheet.listener?.onRename()
        sheet.dismissAllowingStateLoss()
    }

    private fun onMoveSecret(sheet: VideoMoreSheet, @Suppress("UNUSED_PARAMETER") view: View) {
        val itemPath = sheet.path
        // Without the needed access the permission dialog is shown and the sheet stays open
        if (itemPath != null && FileUtils.isUnderSafRoot(itemPath) && FileUtils.getSafTreeUri() == null) {
            // With no attached activity the dialog is skipped, but the method still returns, so
            // the tap does nothing at all.
            val activity = sheet.activity
            if (activity != null) {
                FileUtils.showSafPermissionDialog(activity)
            }
            return
        }

        // The direction follows the sheet's secret flag: a secret item reports onToLocal, any
        // other item onToSecret.
        if (sheet.secret) {
            sheet.listener?.onToLocal()
        } else {
            sheet.listener?.onToSecret()
        }

        // Reached only after a callback fired, so a sheet blocked by the access check stays open
        // for another tap.
        sheet.dismissAllowingStateLoss()
    }

    private fun onPlayAudio(sheet: VideoMoreSheet, @Suppress("UNUSED_PARAMETER") view: View) {
        sheet.listener?.onPlayAudio()
        sheet.dismissAllowingStateLoss()
    }

    private fun onShare(sheet: VideoMoreSheet, @Suppress("UNUSED_PARAMETER") view: View) {
        sheet.listener?.onShare()
        sheet.dismissAllowingStateLoss()
    }

    private fun onCodecInfo(sheet: VideoMoreSheet, @Suppress("UNUSED_PARAMETER") view: View) {
        sheet.listener?.onCodecInfo()
        sheet.dismissAllowingStateLoss()
    }


    fun setListener(listener: VideoMoreActions?) {
        this.listener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }

}
