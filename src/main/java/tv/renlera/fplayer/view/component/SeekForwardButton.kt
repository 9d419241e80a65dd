package tv.renlera.fplayer.view.component

import android.content.Context
import android.util.AttributeSet

/** The button of the player centre controls that seeks forward by the seek step. */
class SeekForwardButton(context: Context, attrs: AttributeSet?) : PlayerUiButton(context, attrs, { it.forwardRequests.onNext(Unit) })
