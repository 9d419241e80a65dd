/*
 * Writes SAMI text to a temporary movie.smi and parses it with SamiParser. The tests check the
 * returned track, which holds the first style class, and the separate tracks the parser keeps per
 * class.
 */
package subtitle.parser

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class SamiParserTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun write(text: String) = folder.newFile("movie.smi").apply { writeText(text, Charsets.UTF_8) }.path

    @Test
    fun parsesCuesOfTheFirstLanguageIntoTheReturnedTrack() {
        val path = write(
            """
            <SAMI><HEAD><STYLE>.KRCC {Name:Korean;} .ENCC {Name:English;}</STYLE></HEAD>
            <BODY>
            <SYNC Start=1000><P Class=KRCC>안녕
            <SYNC Start=1000><P Class=ENCC>Hello
            <SYNC Start=2500 End=3000><P Class=KRCC>잘 가&nbsp;
            <SYNC Start=4000><P Class=KRCC>
            </BODY></SAMI>
            """.trimIndent()
        )
        val parser = SamiParser()
        // Captions are keyed by start time in milliseconds. The second SYNC at 1000 belongs to
        // ENCC, so this track keeps one cue there. The trailing &nbsp; is trimmed off, and the
        // empty paragraph at 4000 still yields a cue with empty text.
        val track = parser.parse(path, "UTF-8")
        assertTrue(track.completed)
        assertEquals(path, track.filePath)
        assertEquals(listOf(1000L, 2500L, 4000L), track.captions.keys.toList())
        assertEquals("안녕", track.captions[1000L]!!.text)
        assertEquals("잘 가", track.captions[2500L]!!.text)
        assertEquals(2500L, track.captions[2500L]!!.start.milliseconds)
        assertEquals("", track.captions[4000L]!!.text)
        // The second language has a track of its own.
        val english = parser.trackByIndex[parser.classIds["encc"]]!!
        assertEquals("Hello", english.captions[1000L]!!.text)
    }

    @Test
    fun fileWithoutSyncHasNoCues() {
        val track = SamiParser().parse(write("<SAMI><BODY><P>text only</P></BODY></SAMI>"), "UTF-8")
        assertTrue(track.completed)
        assertTrue(track.captions.isEmpty())
        // A null path yields null rather than an empty track.
        assertNull(SamiParser().parse(null, "UTF-8"))
    }
}
