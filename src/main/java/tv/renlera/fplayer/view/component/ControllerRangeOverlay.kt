/*
 * Draws the A-B repeat range as one full-height rectangle, scaled from the store's range to this
 * view's width, and redraws it whenever the range or the progress changes.
 */
package tv.renlera.fplayer.view.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.gesture.PlayerStateStore
import app.gesture.PlayerUiBinding
import extensions.addSubscription
import rx.subscriptions.CompositeSubscription
import tv.renlera.allformat.player.R

/** The overlay over the player progress that marks the A-B repeat range within the length. */
class ControllerRangeOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs), PlayerUiBinding {
    override var uiContext: PlayerStateStore? = null
    override val subscriptions = CompositeSubscription()
    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.range_overlay) }

    override fun bind(uiContext: PlayerStateStore) {
        super.bind(uiContext)
        uiContext.repeatProgress.subscribe { invalidate() }.addSubscription(subscriptions)
        uiContext.progress.subscribe { invalidate() }.addSubscription(subscriptions)
    }

    override fun onDraw(canvas: Canvas) {
        val s = uiContext ?: return
        val range = s.repeatProgress.value
        val total = s.progress.value.total.toFloat()
        // Nothing is drawn without a total, which also avoids dividing by zero, nor with a
        // negative start or with an end not past the start.
        if (total > 0 && range.start >= 0 && range.end > range.start) {
            // With width 400, total 200 and a range of 50 to 100, the rectangle runs from x 100 to
            // x 200.
            canvas.drawRect(width * range.start / total, 0f, width * range.end / total, height.toFloat(), paint)
        }
    }
}
