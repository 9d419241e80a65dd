package buttons

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import app.gesture.PlayerStateStore
import app.gesture.PlayerUiBinding
import rx.subscriptions.CompositeSubscription

/** Quick button that saves the frame on screen as a picture; the player reports the result. */
class CaptureButton(context: Context) : AppCompatImageView(context), PlayerUiBinding {
    override var uiContext: PlayerStateStore? = null
    override val subscriptions = CompositeSubscription()

    init {
        setOnClickListener { uiContext?.player?.captureView() }
    }
}
