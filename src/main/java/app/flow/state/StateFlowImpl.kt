@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.state

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbstractSharedFlow
import kotlinx.coroutines.flow.internal.NULL
import kotlin.coroutines.coroutineContext

/**
 * Holds one value, with null stored as NULL. Collectors receive the current value and then each
 * later value that differs by equality. Values that change faster than a collector runs are
 * conflated.
 */
internal class StateFlowImpl<T>(
    initialState: Any // T | NULL
) : AbstractSharedFlow<StateFlowSlot>(), MutableState<T>, CancellableFlow {
    @Volatile
    private var _state: Any = initialState // T | NULL

    internal var sequence = 0 // serializes updates, value update is in process when sequence is odd

    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() {
            val state = _state
            // Map NULL back to null so callers never see the internal marker.
            return if (state === NULL) null as T else state as T
        }
        set(value) {
            updateState(null, value ?: NULL)
        }

    override fun compareAndSet(expect: T, update: T): Boolean =
        updateState(expect ?: NULL, update ?: NULL)

    /**
     * A null expectedState means an unconditional set. Returns false only when a compare-and-set
     * expectation does not match.
     */
    private fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>? = slots // benign race, we will not use it
        synchronized(this) {
            val oldState = _state
            // Uses equals rather than identity, so an equal but distinct expected value still
            // matches.
            if (expectedState != null && oldState != expectedState) return false // CAS support
            // An equal new value wakes no collectors, yet compare-and-set still reports success.
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
            _state = newState
            curSequence = sequence
            if (curSequence and 1 == 0) { // even sequence means quiescent state flow (no ongoing update)
                curSequence++ // make it odd
                sequence = curSequence
            } else {
                // update is already in process, notify it, and return
                sequence = curSequence + 2 // change sequence to notify, keep it odd
                return true // updated
            }
            curSlots = slots // read current reference to collectors under lock
        }
        /*
           Fire value updates outside of the lock to avoid deadlocks with unconfined coroutines.
           Loop until we're done firing all the changes. This is a sort of simple flat combining that
           ensures sequential firing of concurrent updates and avoids the storm of collector resumes
           when updates happen concurrently from all threads.
         */
        while (true) {
            // Benign race on element read from array
            curSlots?.forEach {
                it?.wakeUp()
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                val sequence = sequence
                // Example: the first setter moves sequence from 0 to 1, and two concurrent setters
                // move it to 3 and then 5. Seeing 5 != 1, the first setter rereads and fires
                // again. Next pass it sees 5 == 5 and stores 6.
                if (sequence == curSequence) { // nothing changed, we are done
                    this.sequence = curSequence + 1 // make sequence even again
                    return true // done, updated
                }
                // reread everything for the next loop under the lock
                curSequence = sequence
                curSlots = slots
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        // The slot is taken before onSubscription, so any update from then on marks it.
        val slot = allocateSlot()
        try {
            if (collector is SubscribedFlowCollector) collector.onSubscription()
            val collectorJob = coroutineContext[Job]
            // null is distinct from NULL, so the first value is always emitted, even a null one.
            var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                // Here the coroutine could have waited for a while to be dispatched,
                // so we use the most recent state here to ensure the best possible conflation of stale values
                val newState = _state
                // always check for cancellation
                collectorJob?.ensureActive()
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit((if (newState === NULL) null else newState) as T)
                    oldState = newState
                }
                // Note: if await is cancelled, then it bails out of this loop and calls freeSlot
                if (!slot.takeAndReset())  {
                    slot.await()
                }
            }
        } finally {
            // collect never returns normally; this runs on cancellation or when emit throws.
            freeSlot(slot)
        }
    }

    override suspend fun emit(value: T) {
        this.value = value
    }

    /**
     * Setting the value never suspends, so this always succeeds.
     */
    override fun tryEmit(value: T): Boolean {
        this.value = value
        return true
    }

    override fun createSlot() = StateFlowSlot()
    override fun createSlotArray(size: Int): Array<StateFlowSlot?> = arrayOfNulls(size)
}
