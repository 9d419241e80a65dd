/*
 * Shows a slide-in volume panel whose seek bar controls the music stream through AudioManager.
 * newInstance and onCreate pass the orientation flag, which sets the panel's height share in
 * onCreateView. onViewCreated copies the stream's maximum and current level into the bar. From
 * then on every progress change, including that first programmatic one, turns the bar position
 * into a fraction, shows it as a percent and writes it back to the stream.
 */
package ui.option

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.FragmentOptionVolumeBinding
import tv.renlera.allformat.player.R

class VolumeOptionFragment : Fragment() {

    companion object {
        fun newInstance(isLandscape: Boolean): VolumeOptionFragment {

            return VolumeOptionFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isLandscape", isLandscape)
                }
            }
        }
    }


    /**
     * Keeps the default of true when no arguments were set.
     */
    private var isLandscape = true

    private lateinit var binding: FragmentOptionVolumeBinding


    /**
     * Removes the fragment synchronously and tolerates a commit after state has been saved.
     */
    fun dismiss() {
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commitNowAllowingStateLoss()
    }


    fun showCurrentVolume() {
        requireActivity().let {
            val audioManager = it.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val currentVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // Max is set before progress, so the current level is placed on the stream's own scale
            // and is not clamped to the bar's old maximum.
            binding.seekbarVolume.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // This assignment also fires onProgressChanged, which writes the same level back to
            // the stream; when the value is unchanged no callback fires and the label keeps its
            // previous text.
            binding.seekbarVolume.progress = currentVol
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
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_option_volume, container, false
        )

        (binding.layoutContent.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // In landscape the panel takes half of the parent's height; otherwise it takes the
            // full height.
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

        binding.viewOutside.setOnClickListener {
            dismiss()
        }

        binding.seekbarVolume.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Works on a fraction of the bar's own max, so with max 15 and progress 5 the
                    // label reads 33%.
                    val volume = seekBar.progress / seekBar.max.toFloat()
                    binding.tvVolume.text = ("${(volume * 100).toInt()}%")
                    requireActivity().let {
                        val audioManager = it.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        // Multiplies the fraction by the stream maximum and truncates, which
                        // returns the bar position on the stream's scale; a flags value of 0 asks
                        // for no system volume UI or sound.
                        audioManager.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * volume).toInt(),
                            0
                        )
                    }

                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {

                }

            }
        )

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after binding is assigned, so showCurrentVolume can read the lateinit property.
        showCurrentVolume()
    }
}
