package extensions

import rx.Subscription
import rx.subscriptions.CompositeSubscription

/** Keeps the subscription in the composite, so that clearing the composite ends it. */
fun Subscription.addSubscription(subscriptions: CompositeSubscription) {
    subscriptions.add(this)
}

/** Runs the action for each index from 0 until count. */
inline fun forEachIndex(count: Int, action: (Int) -> Unit) {
    for (index in 0 until count) {
        action(index)
    }
}
