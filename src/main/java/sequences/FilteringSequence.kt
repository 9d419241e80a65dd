/*
 * Lazily filters a source sequence. Each call to iterator opens a new source iterator and pulls
 * only as far as the next element that passes the predicate. The matched element is cached until
 * next hands it out.
 */
package sequences

class FilteringSequence<T>(
    private val source: Sequence<T>, private val predicate: (T) -> Boolean
) : Sequence<T> {
    override fun iterator(): Iterator<T> = FilterIterator()

    private inner class FilterIterator : Iterator<T> {
        private val iterator = source.iterator()
        // -1 means look ahead is needed, 1 means current holds a match, and 0 means the source is
        // exhausted. Repeated hasNext calls therefore do not advance the source.
        private var state = -1
        private var current: T? = null

        // Skips elements that fail the predicate.
        fun computeNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item)) {
                    state = 1
                    current = item
                    return
                }
            }
            state = 0
        }

        override fun hasNext(): Boolean {
            if (state == -1) computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state == -1) computeNext()
            if (state == 0) throw NoSuchElementException()
            val item = current
            current = null
            @Suppress("UNCHECKED_CAST") val res = item as T
            // Resetting to -1 makes the following call search again. Clearing current drops the
            // reference to the returned item.
            state = -1
            return res
        }
    }
}
