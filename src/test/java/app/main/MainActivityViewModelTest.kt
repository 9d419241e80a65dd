/*
 * Tests the sleep timer in MainActivityViewModel. A timed option posts TimerEvents on the EventBus
 * with the end time and the time left, and resetting stops them. Choosing none clears the
 * duration. The stop-after-this-video option is kept as a preference.
 */
package app.main

import android.os.Looper
import app.settings.labels.Preferences
import event.TimerEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class MainActivityViewModelTest {
    private val viewModel = MainActivityViewModel(RuntimeEnvironment.getApplication())
    /**
     * Events may be added on the posting thread while the test thread reads, hence the
     * copy-on-write list.
     */
    private val events = CopyOnWriteArrayList<TimerEvent>()

    @Subscribe
    fun onTimer(event: TimerEvent) {
        events.add(event)
    }

    @After
    fun stop() = EventBus.getDefault().unregister(this)

    @Test
    fun theSleepTimerPostsTheTimeLeftForTheServices() {
        // Registered only in this test; the other tests read LiveData alone.
        EventBus.getDefault().register(this)
        val before = System.currentTimeMillis()
        viewModel.applySleepTimer(SleepTimerOption.TIMER_STOP_3M)
        // Waits up to about one second, 50 sleeps of 20 ms, for the first event.
        repeat(50) { if (events.isEmpty()) Thread.sleep(20) }
        val first = events.first()
        // Three minutes is 180,000 ms, so the end time must fall between the start plus that and
        // now plus that.
        assertTrue(first.endTimeMs in before + 180_000..System.currentTimeMillis() + 180_000)
        // Allows up to one second to pass before the first event.
        assertTrue(first.remainingMs in 179_000..180_000)
        assertEquals(180_000L, viewModel.timerLiveData.value)

        // Turning it off stops the events.
        viewModel.resetSleepTimer()
        // The first pause lets an event already under way arrive; during the second, no new event
        // may be added.
        Thread.sleep(1200)
        val count = events.size
        Thread.sleep(1200)
        assertEquals(count, events.size)
    }

    @Test
    fun turningTheSleepTimerOffClearsItsDuration() {
        viewModel.applySleepTimer(SleepTimerOption.TIMER_STOP_15M)
        // Fifteen minutes is 900,000 ms.
        assertEquals(15 * 60_000L, viewModel.timerLiveData.value)

        viewModel.applySleepTimer(SleepTimerOption.TIMER_NONE)
        assertEquals(0L, viewModel.timerLiveData.value)
    }

    @Test
    fun stopAfterTheCurrentVideoIsKeptInThePreferences() {
        viewModel.applyTimer(SleepTimerOption.TIMER_STOP_AFTER)
        assertTrue(Preferences.getStopRequested(Preferences.store, false))
        viewModel.applyTimer(SleepTimerOption.TIMER_STOP_5M)
        assertFalse(Preferences.getStopRequested(Preferences.store, false))
        // Runs pending main-looper work so that the type and duration values are set before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SleepTimerOption.TIMER_STOP_5M, viewModel.getTimerType().value)
        assertEquals(5 * 60_000L, viewModel.getTimerDuration().value)
    }
}
