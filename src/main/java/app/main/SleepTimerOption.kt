package app.main

/**
 * Timed entries are declared in ascending order of their numeric suffix.
 */
enum class SleepTimerOption {
    TIMER_NONE, TIMER_STOP_AFTER,
    TIMER_STOP_1M, TIMER_STOP_3M, TIMER_STOP_5M, TIMER_STOP_15M, TIMER_STOP_30M,
    TIMER_STOP_45M, TIMER_STOP_60M, TIMER_STOP_90M, TIMER_STOP_120M, TIMER_STOP_180M;
}
