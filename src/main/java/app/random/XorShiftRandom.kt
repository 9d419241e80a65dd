/*
 * Pseudo-random generator built from five shifting state words plus an addend that grows by a
 * fixed step on each call. The constructor checks the state and then runs 64 warm-up steps before
 * first use. nextBits keeps the upper bits of nextInt's result.
 */
package app.random

import java.io.Serializable

internal class XorShiftRandom internal constructor(
    x: Int,
    y: Int,
    z: Int,
    w: Int,
    v: Int,
    addend: Int
) : RandomGenerator(), Serializable {

    private var x: Int
    private var y: Int
    private var z: Int
    private var w: Int
    private var v: Int
    private var addend: Int

    init {
        this.x = x
        this.y = y
        this.z = z
        this.w = w
        this.v = v
        this.addend = addend

        // With all five words zero the shift part stays zero forever. The addend is not part of
        // this check.
        require(x or y or z or w or v != 0) { "Initial state must have at least one non-zero element." }

        // warm up the generator state before first use
        for (i in 0 until 64) {
            nextInt()
        }
    }

    /**
     * v gets the complement of seed1, so if seed1 is 0 then v is -1; either way the nonzero check
     * passes.
     */
    constructor(seed1: Int, seed2: Int) : this(seed1, seed2, 0, 0, seed1.inv(), (seed1 shl 10) xor (seed2.ushr(4)))

    override fun nextInt(): Int {
        val t0 = x
        var t1 = t0
        t1 = t1 xor (t1 ushr 2)
        x = y
        y = z
        z = w
        val v0 = v
        w = v0
        // The new v mixes the old v with the word that left x. The earlier words then move down
        // one slot.
        v = v0 xor (v0 shl 4) xor (t1 xor (t1 shl 1))
        addend += 362437
        return v + addend
    }

    override fun nextBits(bitCount: Int): Int {
        return RandomUtils.takeUpperBits(nextInt(), bitCount)
    }

    companion object
}
