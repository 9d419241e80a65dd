package tv.renlera.fplayer.view.component

import android.content.Context
import android.util.AttributeSet

/** The button of the player bottom bar that goes back to the previous video. */
class PrevBackButton(context: Context, attrs: AttributeSet?) : PlayerUiButton(context, attrs, { it.prevRequests.onNext(Unit) })
