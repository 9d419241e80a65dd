/*
 * Delivers each set value at most once. setValue raises a pending flag, and every observer is
 * wrapped so that it forwards the value only if it is the one that clears the flag.
 */
package app.shared

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * The first wrapper to receive a value clears this atomically, so later observers and
     * re-deliveries after a lifecycle restart are skipped.
     */
    private val pending = AtomicBoolean(false);

    companion object {
        val TAG = "SingleLiveEvent"
        private fun <T> notifyPending(liveEvent: SingleLiveEvent<T>, observer: Observer<in T>, o: T) {
            if (liveEvent.pending.compareAndSet(true, false)) {
                observer.onChanged(o)
            }
        }

    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        val liveEvent = this@SingleLiveEvent
        // Forward a change only once per set value
        super.observe(owner, Observer<T> { o->
            notifyPending(liveEvent, observer, o);
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before super dispatches, because dispatch reads it synchronously.
        pending.set(true)
        super.setValue(t)
    }
}
