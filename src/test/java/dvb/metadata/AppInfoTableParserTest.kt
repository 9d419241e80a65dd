package dvb.metadata

import com.google.android.exoplayer2.metadata.MetadataInputBuffer
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class AppInfoTableParserTest {

    private fun section(tableId: Int, base: String, path: String?): ByteArray {
        val descriptors = ByteArrayOutputStream().apply {
            val text = base.toByteArray()
            // Profile 3, a label, the base text and no parameters.
            write(byteArrayOf(2, (text.size + 5).toByte(), 0, 3, 1, text.size.toByte()))
            write(text)
            write(0)
            if (path != null) {
                write(byteArrayOf(0x15, path.length.toByte()))
                write(path.toByteArray())
            }
        }.toByteArray()
        val app = ByteArrayOutputStream().apply {
            write(ByteArray(6))                      // organisation and application ids
            write(1)                                 // the id the table keeps
            write(byteArrayOf((0xF0 or (descriptors.size shr 8)).toByte(), descriptors.size.toByte()))
            write(descriptors)
        }.toByteArray()
        val body = ByteArrayOutputStream().apply {
            write(ByteArray(5))                      // type, version, section numbers
            write(byteArrayOf(0xF0.toByte(), 0))     // no common descriptors
            write(byteArrayOf((0xF0 or (app.size shr 8)).toByte(), app.size.toByte()))
            write(app)
            write(ByteArray(4))                      // CRC
        }.toByteArray()
        return byteArrayOf(tableId.toByte(), (0xF0 or (body.size shr 8)).toByte(), body.size.toByte()) + body
    }

    private fun decode(bytes: ByteArray) =
        AppInfoTableParser().decode(MetadataInputBuffer().apply { data = ByteBuffer.wrap(bytes) })

    @Test
    fun decodesApplicationUrl() {
        val metadata = decode(section(0x74, "http://tv.example/", "app/index.html"))!!
        assertEquals(1, metadata.length())
        val table = metadata.get(0) as AppInfoTable
        assertEquals(1, table.controlCode)
        assertEquals("http://tv.example/app/index.html", table.url)
    }

    @Test
    fun otherTablesAndIncompleteEntriesGiveNothing() {
        assertNull(decode(section(0x42, "http://tv.example/", "a")))
        // Without the location descriptor the entry is dropped.
        assertNull(decode(section(0x74, "http://tv.example/", null)))
    }
}
