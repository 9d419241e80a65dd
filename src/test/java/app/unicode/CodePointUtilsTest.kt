package app.unicode

import app.collections.ListUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

@Suppress("DEPRECATION")
class CodePointUtilsTest {

    private val smile = String(Character.toChars(0x1F600))

    @Test
    fun codePointsMergeSurrogatePairsOnly() {
        assertArrayEquals(intArrayOf('a'.code, 0x1F600, 'b'.code), CodePointUtils.toCodePoints("a${smile}b"))
        // A lone low surrogate stays a char of its own.
        assertArrayEquals(intArrayOf(0xDC00, 'x'.code), CodePointUtils.toCodePoints("\uDC00x"))
    }

    @Test
    fun compareAndSingleCodePoint() {
        assertEquals(0, CodePointUtils.compareCodePoint(smile, 0x1F600))
        assertEquals(0, CodePointUtils.compareCodePoint("a", 'a'.code))
        assertEquals(-1, CodePointUtils.compareCodePoint("", 'a'.code))
        assertEquals(1, CodePointUtils.compareCodePoint("b", 'a'.code))
        assertEquals(0x1F600, CodePointUtils.getSingleCodePoint(smile))
        assertEquals(Int.MAX_VALUE, CodePointUtils.getSingleCodePoint("ab"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun compareRejectsInvalidCodePoint() {
        CodePointUtils.compareCodePoint("a", 0x110000)
    }

    @Test
    fun asListWritesThrough() {
        val array = arrayOf("x", "y")
        ListUtils.asList(array)[1] = "z"
        assertEquals("z", array[1])
    }
}
