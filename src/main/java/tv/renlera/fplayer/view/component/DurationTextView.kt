/*
 * Reuses CurrentTextView's formatting and binding, but shows the progress total instead of the
 * position.
 */
package tv.renlera.fplayer.view.component

import android.content.Context
import android.util.AttributeSet
import app.gesture.Progress

/** The duration of the player controls. */
open class DurationTextView(context: Context, attrs: AttributeSet?) : CurrentTextView(context, attrs) {
    override fun secondsOf(progress: Progress) = progress.total
}
