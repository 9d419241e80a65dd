/*
 * Shows a bottom sheet for one file with its title, an optional thumbnail and three actions that
 * report through an ItemActions callback. newInstance packs title, path and thumbnail flag into
 * the fragment arguments, onCreate copies them into fields, and onCreateView builds the view from
 * those fields, so the arguments must be set before the fragment is created. Each action forwards
 * to the listener, if one is set, and then dismisses the sheet.
 */
package app.ui.sheet

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.databinding.ContentMoreSheetBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import tv.renlera.allformat.player.R

class FileInfoSheet : BottomSheetDialogFragment() {
    companion object FACTORY {
        fun newInstance(title: String, fullPath: String, needThumb: Boolean): FileInfoSheet {
            return FileInfoSheet().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("path", fullPath)
                    putBoolean("thumb", needThumb)
                }
            }
        }
    }

    /**
     * Set only through setListener and not kept in the arguments, so a sheet re-created by the
     * system has no listener until it is set again; clicks then only dismiss.
     */
    private var listener: ItemActions? = null
    var title: String = ""
    var path: String = ""
    var thumb = false

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        this.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Arguments survive fragment re-creation, which is why the values are read back here
        // rather than passed in directly; a missing title or path becomes an empty string.
        arguments?.let {
            title = it.getString("title") ?: ""
            path = it.getString("path") ?: ""
            thumb = it.getBoolean("thumb")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ContentMoreSheetBinding>(
            inflater, R.layout.modal_content_more_sheer, container, false
        )
        binding.e.text = title
        // The thumbnail is loaded only when requested and a path exists; for example needThumb
        // true with an empty path still hides b.
        if (thumb) {
            if (path.isNotEmpty()) {
                binding.b.scaleType = ImageView.ScaleType.CENTER_CROP
                // Glide loads the file asynchronously and shows the loading placeholder until the
                // image is ready.
                Glide.with(binding.b.context)
                    .load(File(path))
                    .apply(RequestOptions().placeholder(R.drawable.loading_animation))
                    .into(binding.b)
            } else {
                binding.b.visibility = View.GONE
            }

        } else {
            binding.b.visibility = View.GONE
        }
        binding.c.setOnClickListener { onDelete(this, it) }
        binding.d.setOnClickListener { onShare(this, it) }
        binding.f.setOnClickListener { onView(this, it) }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart(), which shows the dialog, so the view already has a parent; an
        // exception, such as a parent without a BottomSheetBehavior, leaves the sheet in its
        // default state.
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

    private fun onView(sheet: FileInfoSheet, @Suppress("UNUSED_PARAMETER") view: View) {
        sheet.listener?.onView()
        sheet.dismissAllowingStateLoss()
    }

    private fun onDelete(sheet: FileInfoSheet, @Suppress("UNUSED_PARAMETER") view: View) {
        sheet.listener?.onDelete()
        sheet.dismissAllowingStateLoss()
    }

    private fun onShare(sheet: FileInfoSheet, @Suppress("UNUSED_PARAMETER") view: View) {
        sheet.listener?.onShare()
        sheet.dismissAllowingStateLoss()
    }


    fun setListener(listener: ItemActions?) {
        this.listener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
