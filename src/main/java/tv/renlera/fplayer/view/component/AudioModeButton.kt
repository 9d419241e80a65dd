package tv.renlera.fplayer.view.component

import android.content.Context
import android.util.AttributeSet
import tv.renlera.fplayer.model.PlayerOptionMenu

/** The button of the player top bar that goes on playing the sound in the background, or back to the picture. */
class AudioModeButton(context: Context, attrs: AttributeSet?) : PlayerUiButton(context, attrs, { it.optionMenuRequests.onNext(PlayerOptionMenu.QC_BACKGROUND_PLAY) })
