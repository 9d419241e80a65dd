package event

/**
 * Posted every second while the sleep timer runs: the time left and the time it ends, both in
 * milliseconds (the end as epoch time).
 */
class TimerEvent(val remainingMs: Long, val endTimeMs: Long)
