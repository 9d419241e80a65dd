package scsi.base

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A SCSI command sent to a USB mass-storage device, wrapped in a command block wrapper (CBW).
 * [encodeCdb] writes the wrapper's header; subclasses then write their command bytes.
 * [readsResponseLength] tells that the real response size is read from the response itself
 * through [responseLength].
 */
abstract class ScsiCommand(
    val transferLength: Byte,
    val direction: Direction,
    val lun: Byte,
    val cdbLength: Byte,
    val readsResponseLength: Boolean
) {
    enum class Direction { NONE, IN, OUT }

    var tag: Int = 0

    open fun responseLength(buffer: ByteBuffer): Int = transferLength.toInt() and 0xff

    open fun encodeCdb(buffer: ByteBuffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        buffer.putInt(SIGNATURE)
        buffer.putInt(tag)
        buffer.putInt(transferLength.toInt() and 0xff)
        buffer.put(if (direction == Direction.IN) 0x80.toByte() else 0)
        buffer.put(lun)
        buffer.put(cdbLength)
    }

    companion object {
        /** "USBC", the signature that opens every command block wrapper. */
        const val SIGNATURE = 0x43425355
    }
}
