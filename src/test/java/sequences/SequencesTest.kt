/*
 * Checks FilteringSequence and MappingSequence on small inputs, including empty and exhausted
 * iterators.
 */
package sequences

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class SequencesTest {

    @Test
    fun filteringSkipsEveryFailure() {
        val seq = FilteringSequence(sequenceOf(1, 2, 4, 5, 6)) { it % 2 == 0 }
        assertEquals(listOf(2, 4, 6), seq.toList())
        val it = FilteringSequence(emptySequence<Int>()) { true }.iterator()
        assertFalse(it.hasNext())
    }

    @Test(expected = NoSuchElementException::class)
    fun filteringNextPastEndThrows() {
        // No element passes the predicate, so the first next() finds nothing and must throw.
        FilteringSequence(sequenceOf(1)) { false }.iterator().next()
    }

    @Test
    fun mappingFlatMapSkipsEmptyInnerIterators() {
        val mapped = MappingSequence(sequenceOf(0, 2, 1, 3)) { it * 10 }
        assertEquals(listOf(0, 20, 10, 30), mapped.toList())
        // Each value n yields n / 10 copies of itself: 0 yields none and is skipped, 20 yields
        // two, 10 yields one and 30 yields three.
        val flat = mapped.flatMap { n -> List(n / 10) { n }.iterator() }
        assertEquals(listOf(20, 20, 10, 30, 30, 30), flat.toList())
    }
}
