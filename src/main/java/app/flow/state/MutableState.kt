package app.flow.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that holds one value; collectors get the current value and then every change.
 */
interface MutableState<T> : Flow<T>, FlowCollector<T> {
    var value: T

    fun compareAndSet(expect: T, update: T): Boolean

    override suspend fun collect(collector: FlowCollector<T>): Nothing

    fun tryEmit(value: T): Boolean
}
