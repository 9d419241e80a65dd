/*
 * Defines the sleep timer choices and, through an extension property, each choice's countdown
 * length in milliseconds.
 */
package app.main

enum class SleepTimerOption {
    TIMER_NONE, TIMER_STOP_AFTER,
    TIMER_STOP_1M, TIMER_STOP_3M, TIMER_STOP_5M, TIMER_STOP_15M, TIMER_STOP_30M,
    TIMER_STOP_45M, TIMER_STOP_60M, TIMER_STOP_90M, TIMER_STOP_120M, TIMER_STOP_180M;
}

/** How long the timer runs, in milliseconds; 0 for the options that start no countdown. */
val SleepTimerOption.timePeriod: Long
    get() = when (this) {
        // TIMER_STOP_AFTER shares TIMER_NONE's 0, so the value alone cannot tell these two apart.
        SleepTimerOption.TIMER_NONE, SleepTimerOption.TIMER_STOP_AFTER -> 0L
        SleepTimerOption.TIMER_STOP_1M -> 60_000L
        SleepTimerOption.TIMER_STOP_3M -> 3 * 60_000L
        SleepTimerOption.TIMER_STOP_5M -> 5 * 60_000L
        SleepTimerOption.TIMER_STOP_15M -> 15 * 60_000L
        SleepTimerOption.TIMER_STOP_30M -> 30 * 60_000L
        SleepTimerOption.TIMER_STOP_45M -> 45 * 60_000L
        SleepTimerOption.TIMER_STOP_60M -> 60 * 60_000L
        SleepTimerOption.TIMER_STOP_90M -> 90 * 60_000L
        SleepTimerOption.TIMER_STOP_120M -> 120 * 60_000L
        // The when has no else, so a new constant won't compile without a branch; for example, 180
        // * 60_000 gives 10,800,000 ms.
        SleepTimerOption.TIMER_STOP_180M -> 180 * 60_000L
    }
