/*
 * Checks SubtitleFileUtil.convert: SAMI and SRT files become WebVTT files of their own, and other
 * formats come back untouched.
 */
package app.fileutil

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubtitleFileUtilTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun samiCuesLastUntilTheNextSyncAndBlankCuesAreDropped() {
        val sami = File(folder.root, "clip.smi").apply {
            writeText("<SAMI><BODY>\n<SYNC Start=1000><P Class=KRCC>Hello<br>there\n" +
                "<SYNC Start=2500><P Class=KRCC>&nbsp;\n<SYNC Start=4000><P Class=KRCC>World\n</BODY></SAMI>\n")
        }
        // Each cue ends at the next SYNC start, so the first runs 1000 to 2500. The nbsp-only cue
        // yields nothing. The last cue has no SYNC after it and runs 5000 ms, from 4000 to 9000. A
        // br tag becomes a line break.
        assertEquals("WEBVTT\n\n00:00:01.000 --> 00:00:02.500\nHello\nthere\n\n00:00:04.000 --> 00:00:09.000\nWorld\n\n",
            SubtitleFileUtil.convert(sami.path).readText())
    }

    @Test
    fun subtitlesOfOneVideoConvertToFilesOfTheirOwn() {
        val srt = File(folder.root, "clip.srt").apply { writeText("1\n00:00:01,500 --> 00:00:03,000\nHello\n") }
        val sami = File(folder.root, "clip.smi").apply { writeText("<SAMI><BODY>\n<SYNC Start=1000><P>World\n</BODY></SAMI>\n") }
        val fromSrt = SubtitleFileUtil.convert(srt.path)
        // Converting the SAMI file of the same base name must not overwrite the SRT result read
        // below.
        SubtitleFileUtil.convert(sami.path)
        // SRT keeps its cue number, and the comma before the milliseconds becomes a dot.
        assertEquals("WEBVTT\n\n1\n00:00:01.500 --> 00:00:03.000\nHello\n", fromSrt.readText())
    }

    @Test
    fun otherFormatsAreServedAsTheyAre() {
        val ass = File(folder.root, "clip.ass").apply { writeText("[Script Info]") }
        // The very File passed in comes back.
        assertEquals(ass, SubtitleFileUtil.convert(ass.path))
    }
}
