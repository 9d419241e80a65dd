package app.media.db

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.robolectric.Shadows.shadowOf

/**
 * Observes this LiveData and runs the main looper until its value satisfies [until]: Room fills
 * LiveData from a background thread and posts the result to the main thread.
 */
fun <T> LiveData<T>.awaitValue(until: (T?) -> Boolean): T? {
    val observer = Observer<T> { }
    observeForever(observer)
    try {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val current = value
            if (until(current)) return current
            check(System.currentTimeMillis() < end) { "LiveData never matched; last value $current" }
            Thread.sleep(10)
        }
    } finally {
        removeObserver(observer)
    }
}
