/*
 * Lazily applies the transformer to each source element when next is called. flatMap passes the
 * source and transformer on to FlatMappingSequence.
 */
package sequences

class MappingSequence<T, R>(
    private val source: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {

    override fun iterator(): Iterator<R> = MapIterator()

    fun <E> flatMap(iterator: (R) -> Iterator<E>): Sequence<E> {
        return FlatMappingSequence(source, transformer, iterator)
    }

    private inner class MapIterator : Iterator<R> {
        private val iterator = source.iterator()
        override fun hasNext() = iterator.hasNext()
        override fun next() = transformer(iterator.next())
    }
}
