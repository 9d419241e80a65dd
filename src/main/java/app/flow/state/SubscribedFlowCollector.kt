package app.flow.state

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that runs [action] once it has subscribed, before the first value arrives.
 */
internal class SubscribedFlowCollector<T>(
    private val collector: FlowCollector<T>,
    private val action: suspend FlowCollector<T>.() -> Unit
) : FlowCollector<T> by collector {
    suspend fun onSubscription() {
        collector.action()
    }
}
