package timer

import android.os.Handler
import android.os.Looper

/**
 * Calls its listener on the main thread when the wall clock reaches the end time given to start.
 * Starting again moves the end; cancel drops it.
 */
class CountdownTimer {
    private val handler = Handler(Looper.getMainLooper())
    private var onFinish: ((Unit) -> Unit)? = null
    private val finish = Runnable { onFinish?.invoke(Unit) }

    fun setOnFinishListener(listener: (Unit) -> Unit) {
        onFinish = listener
    }

    /** endTimeMs is epoch time in milliseconds; a time already past finishes at once. */
    fun start(endTimeMs: Long) {
        handler.removeCallbacks(finish)
        val delay = endTimeMs - System.currentTimeMillis()
        handler.postDelayed(finish, if (delay > 0) delay else 0)
    }

    fun cancel() {
        handler.removeCallbacks(finish)
    }
}
