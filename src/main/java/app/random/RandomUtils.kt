package app.random

/**
 * Range and bit helpers shared by the [RandomGenerator] implementations.
 */
internal object RandomUtils {

    /** Throws when [from] is not below [until], so the range would be empty. */
    fun checkRange(from: Int, until: Int) {
        require(until > from) { "Random range is empty: [$from, $until)." }
    }

    /** The index of the highest set bit of [value]. */
    fun log2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)

    /** The upper [bitCount] bits of [value], as a non-negative number; 0 for a bitCount of 0. */
    fun takeUpperBits(value: Int, bitCount: Int): Int =
        value.ushr(32 - bitCount) and (-bitCount).shr(31)
}
