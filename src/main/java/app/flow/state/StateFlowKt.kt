/*
 * Builds state flows and atomically adjusts integer state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.state

import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.internal.Symbol

/**
 * Loops on compareAndSet so concurrent changes are never lost; value 5 with delta 2 stores 7.
 */
internal inline fun MutableState<Int>.increment(delta: Int) {
    while (true) {
        val curValue = value
        val newValue = curValue + delta
        if (compareAndSet(curValue, newValue)) return
    }
}

/**
 * A null initial value becomes the NULL marker, which is mapped back to null on read.
 */
public fun <T> MutableStateFlow(value: T): MutableState<T> = StateFlowImpl(value ?: NULL)

/** @suppress */
internal val NONE = Symbol("NONE")

/** @suppress */
internal val PENDING = Symbol("PENDING")
