/*
 * Lets a player UI part attach to a PlayerStateStore in bind, then clear its subscriptions and
 * drop the store in unbind.
 */
package app.gesture

import androidx.annotation.CallSuper
import rx.subscriptions.CompositeSubscription

interface PlayerUiBinding {
    val subscriptions : CompositeSubscription
    var uiContext: PlayerStateStore?

    @CallSuper
    fun bind(uiContext: PlayerStateStore) {
        this.uiContext = uiContext
    }

    @CallSuper
    fun unbind() {
        subscriptions.clear()
        this.uiContext = null
    }
}
