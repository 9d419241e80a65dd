package app.lru

import org.junit.Assert.assertEquals
import org.junit.Test

class LruMapTest {

    @Test
    fun evictsLeastRecentlyUsedOnceSizeReachesCapacity() {
        val map = LruMap<String, Int>(3)
        map["a"] = 1
        map["b"] = 2
        map["a"]            // a is now the most recently used
        map["c"] = 3        // size reaches 3: the eldest, b, goes
        assertEquals(setOf("a", "c"), map.keys)
        map["d"] = 4
        assertEquals(listOf("c", "d"), map.keys.toList())
    }
}
