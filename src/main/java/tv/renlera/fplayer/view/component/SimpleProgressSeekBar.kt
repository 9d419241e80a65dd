package tv.renlera.fplayer.view.component

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import app.gesture.PlayerStateStore
import app.gesture.PlayerUiBinding
import extensions.addSubscription
import rx.subscriptions.CompositeSubscription

/**
 * The plain seek bar of the player controls, in seconds: it follows the progress, except while
 * dragged, and asks for a seek where it is let go.
 */
class SimpleProgressSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs), PlayerUiBinding {
    override var uiContext: PlayerStateStore? = null
    override val subscriptions = CompositeSubscription()
    private var dragging = false

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                dragging = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                dragging = false
                uiContext?.seekRequests?.onNext(progress)
            }
        })
    }

    override fun bind(uiContext: PlayerStateStore) {
        super.bind(uiContext)
        uiContext.progress.subscribe {
            max = it.total
            if (!dragging) progress = it.position
        }.addSubscription(subscriptions)
    }
}
