package scsi

import scsi.base.ScsiCommand
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Six-byte SCSI command whose data flows from the device; [allocationLength]
 * caps the size of the response.
 */
class ScsiInquiryCommand(val allocationLength: Byte, lun: Byte) : ScsiCommand(allocationLength, ScsiCommand.Direction.IN, lun, 6, true) {

    /**
     * Total size is the byte at offset 7 plus the 8 bytes up to and including it, so a 31 there
     * gives 39.
     */
    override fun responseLength(buffer: ByteBuffer): Int {
        buffer.order(ByteOrder.BIG_ENDIAN)
        // The byte at offset 7 gives the length of the data following the first 8 bytes
        return buffer.get(Int.SIZE_BYTES + 3) + Int.SIZE_BYTES + 3 + 1
    }

    override fun encodeCdb(buffer: ByteBuffer) {
        super.encodeCdb(buffer)
        buffer.put(3.toByte())
        buffer.put(0.toByte())
        buffer.put(0.toByte())
        buffer.put(0.toByte())
        buffer.put(allocationLength)
    }

    companion object
}
