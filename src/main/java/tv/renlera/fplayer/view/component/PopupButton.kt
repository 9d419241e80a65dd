package tv.renlera.fplayer.view.component

import android.content.Context
import android.util.AttributeSet

/** The button of the player top bar that moves playback to the popup player; the screen hands it over. */
class PopupButton(context: Context, attrs: AttributeSet?) : PlayerUiButton(context, attrs, { it.resizeRequests.onNext(true) })
