/*
 * Shows a bottom sheet whose only content is the country code of the application's first
 * configured locale, prefixed with "RC : ". onCreate applies the sheet theme, onCreateView
 * inflates the layout and fills it, and onStart expands the sheet when the device is in landscape.
 * Any configuration change dismisses the sheet instead of rebuilding it.
 */
package app.ui.sheet

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tv.renlera.allformat.player.R
import tv.renlera.replay.ReplayApplication

class DebugInfoSheet : BottomSheetDialogFragment() {
    companion object FACTORY

    /**
     * Reads the country of the first locale in the application-wide configuration, not the
     * fragment's own; any exception thrown on the way yields an empty string, so the label then
     * reads just "RC : ".
     */
    fun getCountryCode(): String {
        return try {
            val locale =
                ReplayApplication.instance.resources.configuration.locales[0]
            locale.country
        } catch (e: Exception) {
            ""
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The state-loss variant lets the dismissal go through even after the host has already
        // saved its state.
        this.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<AbstractBottomSheetBinding>(
            inflater,
            R.layout.modal_fb_debug_sheet, container, false
        )

        binding.c.movementMethod = ScrollingMovementMethod()
        binding.c.text = "RC : " + getCountryCode()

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

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }

}
