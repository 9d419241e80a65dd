@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.state

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import kotlinx.coroutines.flow.internal.EMPTY_RESUMES
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One per collector. _state moves between the values listed below, using STATE for atomic updates.
 */
internal class StateFlowSlot : AbstractSharedFlowSlot<StateFlowImpl<*>>() {
    /**
     * Each slot can have one of the following states:
     *
     * - `null` -- it is not used right now.
     * - `Continuation` -- it is used by a collector that has suspended and is waiting for notification.
     * - [NONE] -- it is used, but neither suspended nor resumed at the moment.
     * - [PENDING] -- a notification arrived before the collector suspended, so the collector
     *   continues immediately instead of suspending.
     */
    @JvmField
    @Volatile
    var _state: Any? = null // null | Continuation | NONE | PENDING

    override fun allocateLocked(flow: StateFlowImpl<*>): Boolean {
        // Only a free slot can be taken, and it starts at NONE.
        if (_state != null) return false // not free
        _state = NONE // allocated
        return true
    }

    override fun freeLocked(flow: StateFlowImpl<*>): Array<Continuation<Unit>?> {
        _state = null // free now
        return EMPTY_RESUMES
    }

    // Suspends until woken up, unless a notification is already pending
    suspend fun await() {
        // Here the state is PENDING because a wakeUp came after takeAndReset, so resume at once
        // rather than drop it.
        suspendCancellableCoroutine<Unit> { cont ->
            if (!STATE.compareAndSet(this, NONE, cont))  {
                // CAS failed -> slot state is not NONE
                cont.resume(Unit)
            }
        }
    }

    fun takeAndReset(): Boolean  {
        // The caller holds this slot, so the state is not null; a null would throw.
        val oldValue = STATE.getAndSet(this, NONE)!!
        return oldValue === PENDING
    }

    fun wakeUp() {
        atState@while (true) { // looping on the current state
            val oldValue = _state ?: return // return if already free
            if (oldValue === PENDING) return // return if already pending
            if (oldValue === NONE) {
                // try CAS the state of this slot from NONE to PENDING
                if (STATE.compareAndSet(this, oldValue, PENDING)) return
                // The collector changed the state between the read and the CAS, so reread it.
                continue@atState // failed -- repeat from the beginning
            } else {
                // CAS slot state to NONE
                if (STATE.compareAndSet(this, oldValue, NONE)) {
                    @Suppress("UNCHECKED_CAST")
                    (oldValue as CancellableContinuationImpl<Unit>).resume(Unit) // and resume the waiting collector
                    return
                }
            }
        }
    }

    companion object {
        val STATE: AtomicReferenceFieldUpdater<StateFlowSlot, Any?> = AtomicReferenceFieldUpdater.newUpdater(
            StateFlowSlot::class.java, Any::class.java, "_state")
    }
}
