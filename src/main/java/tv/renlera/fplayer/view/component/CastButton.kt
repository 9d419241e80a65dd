package tv.renlera.fplayer.view.component

import android.content.Context
import android.util.AttributeSet
import app.gesture.PlayerStateStore
import extensions.addSubscription
import tv.renlera.fplayer.service.LocalWebService

/**
 * The button of the player top bar that casts: it has the local web server stream the video (the
 * screen takes the server's addresses), or ends the cast. It looks pressed while casting.
 */
class CastButton(context: Context, attrs: AttributeSet?) : PlayerUiButton(context, attrs, {
    if (it.isCastControlMode.value) {
        LocalWebService.stop(context)
        it.isCastControlMode.onNext(false)
    } else {
        LocalWebService.startService(context, it.player.metadata, it.player.subtitlePath?.let { path -> arrayListOf(path) })
    }
}) {
    override fun bind(uiContext: PlayerStateStore) {
        super.bind(uiContext)
        uiContext.isCastControlMode.subscribe { isActivated = it }.addSubscription(subscriptions)
    }
}
