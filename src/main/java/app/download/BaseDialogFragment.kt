package app.download

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.fileutil.dpToPx
import kotlin.math.min

/**
 * A dialog of the download screens: no title, a transparent window so only the layout's own
 * background shows, and a width that leaves 40 dp on each side of the shorter screen side, at
 * most 340 dp.
 */
open class BaseDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window!!
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onResume() {
        val size = Point(0, 0)
        activity?.windowManager?.defaultDisplay?.getSize(size)
        val screenWidth = min(size.x, size.y)
        if (screenWidth > 0) {
            val maxWidth = dpToPx(340f)
            val width = min(screenWidth - dpToPx(80f), maxWidth - maxWidth % 10)
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        super.onResume()
    }
}
