package app.random

import java.util.Random

/**
 * An abstract implementation of [RandomGenerator] backed by
 * an underlying [java.util.Random] instance.
 */
public abstract class RandomBase : RandomGenerator() {

    /**
     * Returns an underlying java.util.Random instance.
     */
    public abstract val random: Random

    override fun nextInt(): Int = random.nextInt()

    /**
     * java.util.Random.nextInt(bound) throws IllegalArgumentException when until is zero or
     * negative.
     */
    override fun nextInt(until: Int): Int = random.nextInt(until)

    override fun nextBits(bitCount: Int): Int = RandomUtils.takeUpperBits(random.nextInt(), bitCount)
}
