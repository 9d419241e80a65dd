/*
 * Writes the formatted time of each progress update into the text; subclasses choose which number
 * of the progress is shown by overriding secondsOf.
 */
package tv.renlera.fplayer.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.fileutil.TimeFormatter
import app.gesture.PlayerStateStore
import app.gesture.PlayerUiBinding
import app.gesture.Progress
import extensions.addSubscription
import rx.subscriptions.CompositeSubscription

/** The playback position of the player controls. */
open class CurrentTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs), PlayerUiBinding {
    override var uiContext: PlayerStateStore? = null
    override val subscriptions = CompositeSubscription()

    /** The seconds of the progress this view shows. */
    protected open fun secondsOf(progress: Progress) = progress.position

    override fun bind(uiContext: PlayerStateStore) {
        super.bind(uiContext)
        // Seconds times 1000L give the milliseconds TimeFormatter takes, and the Long keeps a
        // large Int from overflowing: 75 becomes 75000.
        uiContext.progress.subscribe { text = TimeFormatter.formatDuration(secondsOf(it) * 1000L) }.addSubscription(subscriptions)
    }
}
