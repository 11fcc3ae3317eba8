/*
 * Produces pseudo-random ints from five state words shifted and xored each step, plus a counter
 * added to every output. The constructor rejects a state whose five words are all zero and then
 * discards 64 outputs. nextBits passes the next raw int and bitCount to takeUpperBits.
 */
package util.random

import java.io.Serializable

class XorWowRandom(
    private var x: Int,
    private var y: Int,
    private var z: Int,
    private var w: Int,
    private var v: Int,
    private var addend: Int
) : RandomBase(), Serializable {

    constructor(seed1: Int, seed2: Int) : this(seed1, seed2, 0, 0, seed1.inv(), (seed1 shl 10) xor (seed2 ushr 4))

    init {
        if ((x or y or z or w or v) == 0) throw IllegalArgumentException("Initial state must have at least one non-zero element.")
        for (i in 0..63) nextRawInt()
    }

    override fun nextBits(bitCount: Int): Int = takeUpperBits(nextRawInt(), bitCount)

    override fun nextRawInt(): Int {
        var t: Int = x
        t = t xor (t ushr 2)

        x = y
        y = z
        z = w

        val v0: Int = v
        w = v0

        v = (v0 xor (v0 shl 4)) xor (t xor (t shl 1))
        addend += 362437

        return v + addend
    }

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
