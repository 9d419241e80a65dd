/*
 * Flips the player between NORMAL and MIRROR rendering on each click, keeping the shared
 * renderMode stream and the view's activated state in step.
 */
package buttons

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import app.gesture.PlayerStateStore
import app.gesture.PlayerUiBinding
import extensions.addSubscription
import rx.subscriptions.CompositeSubscription
import tv.renlera.medialibrary.FFSurfaceView.RenderMode

/** Quick button that mirrors the picture and back; it looks pressed while the picture is mirrored. */
class ReflectButton(context: Context) : AppCompatImageView(context), PlayerUiBinding {
    override var uiContext: PlayerStateStore? = null
    override val subscriptions = CompositeSubscription()

    init {
        setOnClickListener {
            uiContext?.let {
                // Any mode other than NORMAL flips back to NORMAL.
                val mode = if (it.renderMode.value == RenderMode.NORMAL) RenderMode.MIRROR else RenderMode.NORMAL
                it.player.setRenderMode(mode)
                // Publishing after setting the player updates every renderMode subscriber, this
                // button's pressed look included.
                it.renderMode.onNext(mode)
            }
        }
    }

    override fun bind(uiContext: PlayerStateStore) {
        super.bind(uiContext)
        uiContext.renderMode.subscribe { isActivated = it != RenderMode.NORMAL }.addSubscription(subscriptions)
    }
}
