package tv.renlera.fplayer.view.component

import android.content.Context
import android.util.AttributeSet
import playback.DecoderType

/**
 * The button of the player top bar that switches between the software and the hardware decoder;
 * the player then asks the screen to build its view again.
 */
class DecoderButton(context: Context, attrs: AttributeSet?) : PlayerUiButton(context, attrs, {
    if (it.player.decoderType == DecoderType.SW) it.player.switchToFx() else it.player.switchToFfmpeg()
})
