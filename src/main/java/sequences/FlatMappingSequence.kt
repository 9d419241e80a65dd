package sequences

/**
 * Maps each source element with [transformer] and yields every element of the iterator that
 * [iterator] gives for it, in order.
 */
class FlatMappingSequence<T, R, E>(
    private val source: Sequence<T>,
    private val transformer: (T) -> R,
    private val iterator: (R) -> Iterator<E>
) : Sequence<E> {

    override fun iterator(): Iterator<E> = object : Iterator<E> {
        private val sourceIterator = source.iterator()
        private var itemIterator: Iterator<E>? = null

        override fun hasNext(): Boolean {
            while (itemIterator?.hasNext() != true) {
                if (!sourceIterator.hasNext()) return false
                itemIterator = iterator(transformer(sourceIterator.next()))
            }
            return true
        }

        override fun next(): E {
            if (!hasNext()) throw NoSuchElementException()
            return itemIterator!!.next()
        }
    }
}
