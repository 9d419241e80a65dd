/*
 * Shows a slide-in brightness panel whose seek bar sets the activity window's screen brightness as
 * a percentage. newInstance stores the orientation flag in the arguments, onCreate reads it back,
 * and onCreateView sizes the panel, wires the close taps and attaches the seek bar listener.
 * onViewCreated then loads the current window brightness into the bar, using the showing flag so
 * that this load updates only the label. Each later move of the bar writes the new level to the
 * window and saves it in Preferences.
 */
package ui.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.FragmentOptionBrightnessBinding
import app.fileutil.ScreenUtils
import app.settings.labels.Preferences
import tv.renlera.allformat.player.R

class BrightnessOptionFragment : Fragment() {

    companion object {
        /**
         * The flag travels in the arguments Bundle, so onCreate can read it again when the system
         * recreates the fragment from its arguments.
         */
        fun newInstance(isLandscape: Boolean): BrightnessOptionFragment {

            return BrightnessOptionFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isLandscape", isLandscape)
                }
            }
        }
    }


    /**
     * Keeps the default of true when no arguments were set, and chooses the panel's height share
     * in onCreateView.
     */
    private var isLandscape = true


    private lateinit var binding: FragmentOptionBrightnessBinding
    // True while showCurrentBrightness moves the bar, so showing the level does not set it.
    private var showing = false


    /**
     * Removes the fragment at once; allowing state loss keeps a close tap from throwing after the
     * activity has saved its state.
     */
    fun dismiss() {
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commitNowAllowingStateLoss()
    }



    fun showCurrentBrightness() {
        requireActivity().let {
            // Scales the window brightness fraction to a whole percent by truncation, so 0.427
            // gives 42.
            val brightness = (ScreenUtils.windowBrightness(it) * 100).toInt()
            // A fixed max of 100 lets progress read directly as a percent, which matches the
            // divide by 100 in onProgressChanged.
            binding.seekbarBrightness.max = 100
            // The listener is already attached here; it only shows the value while showing is set.
            showing = true
            binding.seekbarBrightness.progress = brightness
            showing = false
            // Sets the label again because SeekBar sends no callback when progress already equals
            // brightness.
            binding.tvBrightness.text = ("${brightness}%")
        }
    }






    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isLandscape = it.getBoolean("isLandscape")
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_option_bright, container, false
        )

        (binding.layoutContent.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // In landscape the content panel takes half of the parent's height; otherwise it takes
            // the full height.
            if(isLandscape) {
                it.matchConstraintPercentHeight = 0.5f
            } else {
                it.matchConstraintPercentHeight = 1.0f
            }
            binding.layoutContent.layoutParams = it
        }


        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Tapping outside the panel closes it the same way as the close button does.
        binding.viewOutside.setOnClickListener {
            dismiss()
        }

        binding.seekbarBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvBrightness.text = ("${progress}%")
                if (showing) return
                val lp = requireActivity().window.attributes
                // Progress 37 becomes 0.37, and the clamp keeps the value inside 0 to 1.
                lp.screenBrightness = (progress / 100.0f).coerceAtLeast(0.0f).coerceAtMost(1.0f)
                // The edited attributes take effect only once they are assigned back to the
                // window.
                requireActivity().window.attributes = lp
                // Stores the value just applied to the window, not the raw progress.
                Preferences.setFloat(Preferences.KEY_BRIGHTNESS, lp.screenBrightness)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned binding, because showCurrentBrightness reads the
        // lateinit binding.
        showCurrentBrightness()
    }
}
