/*
 * A seek bar that, on construction, replaces its track and thumb with two app drawables and
 * declares the seek-bar change callbacks with empty bodies.
 */
package tv.renlera.replay.trends.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import tv.renlera.allformat.player.R

class TrendSeekBar : AppCompatSeekBar, SeekBar.OnSeekBarChangeListener{
    /**
     * The two-argument form passes a default style of 0, so both constructors reach the drawable
     * setup.
     */
    constructor(ctx: Context, attrs: AttributeSet?): this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int): super(ctx, attrs, defStyle) {
        // These are assigned after super, so they replace any track or thumb that the XML
        // attributes or style supplied.
        progressDrawable = ContextCompat.getDrawable(ctx, R.drawable.seekbar_cast_custom)
        thumb = ContextCompat.getDrawable(ctx, R.drawable.seekbar_thumb)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    companion object
}
