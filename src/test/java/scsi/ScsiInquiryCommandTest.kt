/*
 * Checks the 31-byte wrapper that an inquiry command writes into a buffer, and the length it reads
 * from a response.
 */
package scsi

import org.junit.Assert.assertEquals
import org.junit.Test
import java.nio.ByteBuffer

class ScsiInquiryCommandTest {

    @Test
    fun encodesWrapperAndCommandAndReadsResponseLength() {
        val command = ScsiInquiryCommand(36, 2)
        val buffer = ByteBuffer.allocate(31)
        command.encodeCdb(buffer)
        val bytes = buffer.array()
        assertEquals("USBC", String(bytes, 0, 4, Charsets.US_ASCII))
        assertEquals(36, bytes[8].toInt())          // transfer length
        assertEquals(0x80.toByte(), bytes[12])      // data flows in
        assertEquals(2, bytes[13].toInt())          // lun
        assertEquals(6, bytes[14].toInt())          // command length
        // Bytes 15 to 19 are the start of the command block that follows the wrapper header.
        assertEquals(listOf<Byte>(3, 0, 0, 0, 36), bytes.slice(15..19))

        // A zeroed 18-byte response with only byte 7 set to 10 must report a length of 18.
        val response = ByteBuffer.wrap(ByteArray(18).also { it[7] = 10 })
        assertEquals(18, command.responseLength(response))
    }
}
