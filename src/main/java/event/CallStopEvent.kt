package event

/**
 * Asks the background audio player to stop; with isResume, playback goes on in the app.
 */
class CallStopEvent(val isResume: Boolean)
