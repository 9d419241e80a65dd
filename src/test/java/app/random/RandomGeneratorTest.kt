/*
 * Checks the random helpers: equal seeds give XorShiftRandom the same sequence, draws stay inside
 * a half-open range, and an empty range throws.
 */
package app.random

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RandomGeneratorTest {

    @Test
    fun seededXorShiftRepeatsAndStaysInRange() {
        val a = XorShiftRandom(42, 7)
        val b = XorShiftRandom(42, 7)
        val first = List(20) { a.nextInt(10, 17) }
        assertEquals(first, List(20) { b.nextInt(10, 17) })
        // The upper bound is exclusive, so nextInt(10, 17) gives values from 10 to 16.
        assertTrue(first.all { it in 10 until 17 })
        // A power-of-two span takes the upper bits only.
        assertTrue(List(50) { a.nextInt(0, 8) }.all { it in 0 until 8 })
        assertTrue(List(50) { a.nextBits(3) }.all { it in 0 until 8 })
    }

    @Test
    fun defaultAndThreadLocalDrawWithinBounds() {
        assertTrue(List(50) { RandomGenerator.nextInt(-5, 5) }.all { it in -5 until 5 })
        assertTrue(List(50) { ThreadLocalRandomImpl().nextInt(3) }.all { it in 0 until 3 })
        // A span wider than Int.MAX_VALUE takes the full-Int path.
        assertTrue(List(20) { RandomGenerator.nextInt(Int.MIN_VALUE + 1, Int.MAX_VALUE) }.all { it != Int.MIN_VALUE && it != Int.MAX_VALUE })
    }

    @Test(expected = IllegalArgumentException::class)
    fun emptyRangeThrows() {
        // A from equal to until leaves no value to draw.
        XorShiftRandom(1, 2).nextInt(5, 5)
    }
}
