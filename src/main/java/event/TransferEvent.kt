package event

/**
 * Asks the background audio player to hand its session over (isTransfer) and stop.
 */
class TransferEvent(val isTransfer: Boolean)
