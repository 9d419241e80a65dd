/*
 * Shows a dialog that reports whether a download was queued, choosing success or failure text by
 * whether contentTitle is null. onCreateView inflates the binding, onViewCreated hides the open
 * button for non-video content and wires both buttons, and onActivityCreated then fills in the
 * texts and image. Each button passes the choice to onStreamDialogDismiss (true for open, false
 * for close). dismiss() runs only when no callback is set, so a supplied callback has to close the
 * dialog itself.
 */
package app.download

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentStreamCompleteBinding
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.FxNativeAd

class StreamCompleteDialogFragment(
    private var contentTitle : String? = null,
    private var isVideoContent : Boolean = false,
    private val fxNativeAd: FxNativeAd? = null,
    private val onStreamDialogDismiss: ((isTogglePlayer: Boolean) -> Unit)? = null
) : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before that throws.
     */
    private lateinit var binding: FragmentStreamCompleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog made again by the fragment manager keeps its title and content type. The
        // caller's callback is not kept, so its buttons then only close it.
        savedInstanceState?.let {
            contentTitle = it.getString("contentTitle")
            isVideoContent = it.getBoolean("isVideoContent")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("contentTitle", contentTitle)
        outState.putBoolean("isVideoContent", isVideoContent)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A non-null title means the download was added to the queue; null selects the failure
        // image, status and description.
        if (contentTitle != null) {
            binding.messageText.text = contentTitle
            context?.let {
                binding.statusImage.setImageDrawable(it.getDrawable(R.drawable.ic_download_addqueue))
                binding.statusText.text = it.getString(R.string.dl_download_start)
            }
        }
        else {
            context?.let {
                binding.statusImage.setImageDrawable(it.getDrawable(R.drawable.ic_download_add_fail))
                binding.statusText.text = it.getString(R.string.dl_download_fail)
                binding.messageText.text = it.getString(R.string.dl_download_fail_desc)
            }
        }

        // The localized open label gets a trailing ">".
        binding.openButton.text = context?.getString(R.string.dl_open) + ">"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_stream_complete,
            container,
            false
        )
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isVideoContent == false) {
            binding.openButton.visibility = View.GONE
        }

        binding.openButton.setOnClickListener() {
            // This check repeats the one that hides the button, so a non-video dialog never
            // reports open.
            if (isVideoContent) {
                // The elvis branch runs only when the callback is null, because invoke otherwise
                // returns Unit.
                onStreamDialogDismiss?.invoke(true) ?: dismiss()
            }
        }

        binding.closeButton.setOnClickListener() {
            // Close always reports false, and it dismisses directly only when no callback was
            // given.
            onStreamDialogDismiss?.invoke(false) ?: dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
       super.onDismiss(dialog)
    }
}
