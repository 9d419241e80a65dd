package app.lru

import org.junit.Assert.assertEquals
import org.junit.Test

class LruMapTest {

    @Test
    fun evictsLeastRecentlyUsedOnceSizeExceedsCapacity() {
        val map = LruMap<String, Int>(3)
        map["a"] = 1
        map["b"] = 2
        map["c"] = 3
        map["a"]            // a is now the most recently used
        map["d"] = 4        // size passes 3: the eldest, b, goes
        assertEquals(setOf("a", "c", "d"), map.keys)
        map["e"] = 5
        assertEquals(listOf("a", "d", "e"), map.keys.toList())
    }
}
