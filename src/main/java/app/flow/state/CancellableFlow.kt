package app.flow.state

/**
 * Marks a flow whose collector checks for cancellation on each value.
 */
internal interface CancellableFlow
