package tv.renlera.fplayer.view.component

import android.content.Context
import android.util.AttributeSet

/** The button of the player top bar that folds the player to its bar; the screen takes the request. */
class FoldButton(context: Context, attrs: AttributeSet?) : PlayerUiButton(context, attrs, { it.hideRequests.onNext(Unit) })
