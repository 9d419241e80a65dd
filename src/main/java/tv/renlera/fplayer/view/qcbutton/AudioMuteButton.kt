package tv.renlera.fplayer.view.qcbutton

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import app.gesture.PlayerStateStore
import app.gesture.PlayerUiBinding
import extensions.addSubscription
import rx.subscriptions.CompositeSubscription
import tv.renlera.allformat.player.R

/**
 * Quick button that mutes and unmutes the player. Like the quick menu's row, it shows the action
 * it offers: the sound icon while muted, the mute icon otherwise.
 */
class AudioMuteButton(context: Context) : AppCompatImageView(context), PlayerUiBinding {
    override var uiContext: PlayerStateStore? = null
    override val subscriptions = CompositeSubscription()

    init {
        setOnClickListener {
            uiContext?.let {
                val mute = !it.muted.value
                it.player.setMuted(mute)
                it.muted.onNext(mute)
            }
        }
    }

    override fun bind(uiContext: PlayerStateStore) {
        super.bind(uiContext)
        uiContext.muted.subscribe {
            setImageResource(if (it) R.drawable.ic_re_audio_active_24 else R.drawable.ic_re_mute_24)
        }.addSubscription(subscriptions)
    }
}
