package tv.renlera.fplayer.view.component

import android.content.Context
import android.util.AttributeSet

/** The button of the player centre controls that seeks back by the seek step. */
class SeekRewindButton(context: Context, attrs: AttributeSet?) : PlayerUiButton(context, attrs, { it.backRequests.onNext(Unit) })
