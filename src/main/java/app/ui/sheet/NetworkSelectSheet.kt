/*
 * Offers a choice of network source type in a bottom sheet and reports the pick through a
 * NetworkTypeListener. newInstance stores whether the URL option is skipped in the arguments,
 * onCreate reads it back, and onCreateView hides or wires d from that flag before wiring the FTP,
 * WebDAV and SMB handlers. Every handler calls the listener, if set, and then dismisses the sheet;
 * a configuration change dismisses it too.
 */
package app.ui.sheet

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.BottomSheetSourceBase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tv.renlera.allformat.player.R

class NetworkSelectSheet : BottomSheetDialogFragment() {
    companion object FACTORY {
        fun newInstance(needToSkipUrl: Boolean): NetworkSelectSheet {
            return NetworkSelectSheet().apply {
                arguments = Bundle().apply {
                    putBoolean("needToSkipUrl", needToSkipUrl)
                }
            }
        }

    }

    /**
     * Not part of the arguments, so it is lost when the system re-creates the sheet and must be
     * set again through setListener.
     */
    private var listener: NetworkTypeListener? = null
    /**
     * Stays true only when the fragment has no arguments; once arguments exist, getBoolean returns
     * false for a missing key.
     */
    var needToSkipUrl = true

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Dismissal uses the state-loss variant so it succeeds even after the host has saved its
        // state.
        this.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let {
            needToSkipUrl = it.getBoolean("needToSkipUrl")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<BottomSheetSourceBase>(
            inflater, R.layout.modal_network_select_sheet, container, false
        )
        // d gets a click listener only when shown, so with needToSkipUrl true, as in
        // newInstance(true), no URL callback can fire.
        if (needToSkipUrl) {
            binding.d.visibility = View.GONE
        } else {
            binding.d.visibility = View.VISIBLE
            binding.d.setOnClickListener { onUrl(this, it) }
        }
        binding.b.setOnClickListener { onFtp(this, it) }
        binding.e.setOnClickListener { onWebDav(this, it) }
        binding.c.setOnClickListener { onSmb(this, it) }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart(), which shows the dialog, so the view is attached to the
        // sheet's container; an exception leaves the sheet in its default state.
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

    private fun onUrl(sheet: NetworkSelectSheet, @Suppress("UNUSED_PARAMETER") view: View) {
        sheet.listener?.onUrl()
        sheet.dismissAllowingStateLoss()
    }

    private fun onFtp(sheet: NetworkSelectSheet, @Suppress("UNUSED_PARAMETER") view: View) {
        sheet.listener?.onFtp()
        sheet.dismissAllowingStateLoss()
    }

    private fun onWebDav(sheet: NetworkSelectSheet, @Suppress("UNUSED_PARAMETER") view: View) {
        sheet.listener?.onWebDav()
        sheet.dismissAllowingStateLoss()
    }

    private fun onSmb(sheet: NetworkSelectSheet, @Suppress("UNUSED_PARAMETER") view: View) {
        sheet.listener?.onSmb()
        sheet.dismissAllowingStateLoss()
    }

    fun setListener(listener: NetworkTypeListener?) {
        this.listener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }

}
