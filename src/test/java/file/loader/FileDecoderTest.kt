package file.loader

import com.bumptech.glide.load.Options
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class FileDecoderTest {

    @Test
    fun passesTheFileThrough() {
        val file = File("movie.mp4")
        val decoder = FileDecoder()
        assertTrue(decoder.handles(file, Options()))
        assertSame(file, decoder.decode(file, 100, 100, Options())!!.get())
    }
}
