package app.stacktrace

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class StackTraceTrimmerTest {

    private fun trace(n: Int) = Array(n) { StackTraceElement("C", "m$it", "C.java", it) }

    @Test
    fun headTailKeepsFirstAndLastFrames() {
        val trimmed = HeadTailStackTraceTrimmer(5).trim(trace(10))
        assertEquals(listOf("m0", "m1", "m2", "m8", "m9"), trimmed.map { it.methodName })
        val short = trace(3)
        assertSame(short, HeadTailStackTraceTrimmer(5).trim(short))
    }

    @Test
    fun chainedUsesFirstTrimmerThatFitsElseHeadTail() {
        val dropOdd = StackTraceTrimmer { t -> t.filter { it.lineNumber % 2 == 0 }.toTypedArray() }
        val fits = ChainedStackTraceTrimmer(6, dropOdd).trim(trace(12))
        assertEquals(listOf(0, 2, 4, 6, 8, 10), fits.map { it.lineNumber })
        val cut = ChainedStackTraceTrimmer(4, dropOdd).trim(trace(12))
        assertEquals(listOf(0, 2, 8, 10), cut.map { it.lineNumber })
    }

    @Test
    fun throwableInfoTrimsEveryCause() {
        val cause = IllegalStateException("inner").apply { stackTrace = trace(9) }
        val error = RuntimeException("outer", cause).apply { stackTrace = trace(20) }
        val info = ThrowableInfo(error, HeadTailStackTraceTrimmer(4))
        assertEquals("java.lang.RuntimeException", info.className)
        assertEquals(4, info.stackTrace.size)
        assertEquals("inner", info.cause.message)
        assertEquals(4, info.cause.stackTrace.size)
        assertNull(info.cause.cause)
    }
}
