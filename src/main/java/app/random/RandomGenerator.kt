package app.random

import java.io.Serializable

/**
 * An abstraction for generating random numbers.
 */
public abstract class RandomGenerator {

    /**
     * Generates a random [Int] value.
     */
    public abstract fun nextInt(): Int

    /**
     * Returns a random [Int] value made of [bitCount] random bits.
     */
    public abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns a random [Int] number between the specified [from] (inclusive) and
     * [until] (exclusive) bounds.
     */
    public open fun nextInt(from: Int, until: Int): Int {
        RandomUtils.checkRange(from, until)

        val diff = until - from
        // A diff of Int.MIN_VALUE means a span of exactly 2^31. Any other negative diff overflowed
        // and falls through to the loop below.
        if (diff > 0 || diff == Int.MIN_VALUE) {
            // This test is true only when diff has a single set bit.
            if ((-diff and diff) == diff) {
                // diff is a power of 2
                return from + nextBits(RandomUtils.log2(diff))
            } else {
                // diff is not a power of 2

                var r: Int
                do {
                    // ushr(1) keeps r in 0 until 2^31. Draws in the last partial block of diff
                    // values overflow the test and are redrawn, so every remainder is equally
                    // likely.
                    r = nextInt().ushr(1)
                } while (r - (r % diff) + (diff - 1) < 0)

                return from + (r % diff)
            }
        }

        // The span doesn't fit in an Int, so full Ints are drawn until one lands in range.
        while (true) {
            val rnd = nextInt()
            if (rnd in from until until) return rnd
        }
    }

    /** Returns a random [Int] number that is less than the specified [until] bound. */
    public open fun nextInt(until: Int): Int = nextInt(0, until)

    /**
     * Provides a [RandomGenerator] based on the default random number generator.
     */
    public companion object Default : RandomGenerator(), Serializable {

        private val defaultRandom: RandomGenerator = ThreadLocalRandomImpl()

        override fun nextInt(): Int = defaultRandom.nextInt()

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        override fun nextInt(from: Int, until: Int): Int = defaultRandom.nextInt(from, until)

        override fun nextInt(until: Int): Int = defaultRandom.nextInt(until)
    }
}
