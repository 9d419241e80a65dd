/*
 * Tests the MutableStateFlow of this package: a collector's first value and the skipping of equal
 * writes, then compareAndSet, increment and tryEmit.
 */
package app.flow.state

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric: coroutines look up android.os.Build, which only works in its sandbox.
@RunWith(RobolectricTestRunner::class)
class StateFlowTest {

    @Test
    fun collectorGetsCurrentValueThenDistinctChanges() = runBlocking {
        val state = MutableStateFlow<String?>(null)
        val seen = mutableListOf<String?>()
        // UNDISPATCHED runs the collector at once up to its first suspension, so it is subscribed
        // and has seen null before any write.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { state.collect { seen.add(it) } }
        state.value = "a"
        // runBlocking runs on one thread, so yield is what lets the collector take the new value.
        yield()
        state.value = "a"      // equal: no new emission
        state.emit("b")
        yield()
        job.cancel()
        assertEquals(listOf(null, "a", "b"), seen)
    }

    @Test
    fun compareAndSetAndIncrement() {
        val state = MutableStateFlow(1)
        assertFalse(state.compareAndSet(2, 5))
        assertTrue(state.compareAndSet(1, 5))
        // Swapping in an equal value still counts as a success.
        assertTrue(state.compareAndSet(5, 5))
        state.increment(Int.MAX_VALUE)
        // The expected sum is computed in Int arithmetic and wraps to Int.MIN_VALUE + 4; the check
        // holds only if increment wraps the same way.
        assertEquals(5 + Int.MAX_VALUE, state.value)
        assertTrue(state.tryEmit(0))
        assertEquals(0, state.value)
    }
}
