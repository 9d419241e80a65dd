/*
 * Shows a guide dialog from the dialog_dl_guide layout, with a close button. onCreateDialog
 * removes the title and makes the window background transparent, and onCreateView inflates the
 * layout into binding. onViewCreated wires the close button, and onResume sizes the window before
 * the dialog appears. show attaches the dialog to an activity's fragment manager, using the
 * class's simple name as the tag.
 */
package app.download

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.databinding.DownloadGuideBase
import app.fileutil.dpToPx
import tv.renlera.allformat.player.R
import kotlin.math.min

class GuideDialogFragment :DialogFragment() {
    private lateinit var binding: DownloadGuideBase

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        val window = dialog.window!!
        // The title feature must be requested before any content is set on the window, which is
        // why it is done while the dialog is created.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_dl_guide, container, false
        )
        return binding.root
    }

    override fun onResume() {
        val point = Point(0, 0)
        activity?.windowManager?.defaultDisplay?.getSize(point)
        // The shorter screen side is used, so the width is the same in portrait and landscape.
        val screenWidth = min(point.x, point.y)

        // If the activity, window manager or display is missing, the point stays at 0 and the
        // dialog keeps its default size.
        if (screenWidth > 0) {
            val maxWidth = dpToPx(MAX_DIALOG_WIDTH)
            // the maximum width is rounded down to a multiple of 10 px
            val widthOffsetPixels = min(
                screenWidth - dpToPx(MAX_DIALOG_MARGIN_X),
                maxWidth - maxWidth % 10
            )
            dialog?.window?.setLayout(widthOffsetPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { onDismissClick(it) }
    }

    fun onDismissClick(view: View) {
        // Allowing state loss lets the close button dismiss the dialog even after the activity has
        // saved its state, without throwing.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun show(activity: FragmentActivity) {
        val fm: FragmentManager = activity.supportFragmentManager
        val dialogName: String = GuideDialogFragment::class.java.simpleName
        this.show(fm, dialogName)
    }

    companion object {
        private const val MAX_DIALOG_MARGIN_X = 80f
        private const val MAX_DIALOG_WIDTH = 340f
    }
}
