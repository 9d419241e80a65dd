package tv.renlera.fplayer.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.gesture.PlayerStateStore
import app.gesture.PlayerUiBinding
import rx.subscriptions.CompositeSubscription

/** An image button of the player controls: a tap acts on the state store it is bound to, and does nothing unbound. */
open class PlayerUiButton(context: Context, attrs: AttributeSet?, onClick: (PlayerStateStore) -> Unit) :
    AppCompatImageView(context, attrs), PlayerUiBinding {
    override var uiContext: PlayerStateStore? = null
    override val subscriptions = CompositeSubscription()

    init {
        setOnClickListener { uiContext?.let(onClick) }
    }
}
