package util.random

import java.io.Serializable
import suppress.PlatformImpl

abstract class RandomBase {
    /** Returns the next random number as an `Int` with a random number of bits in [bitCount] lower bits of the result, and the remaining starting bits are filled with zeros.  */
    abstract fun nextBits(bitCount: Int): Int

    /** Returns the next random `Float` from the random number generator.  */
    open fun nextFloat() = nextBits(24) / (1 shl 24).toFloat()

    /** Returns the next random `Int` from the random number generator.  */
    abstract fun nextRawInt(): Int

    /** Returns a random, uniformly distributed integer in the [0, until) range.  */
    open fun nextIntBound(until: Int): Int = nextIntRange(0, until)

    /** Returns a random, uniformly distributed integer in the range between [from] (inclusive) and [until] (exclusive).  */
    open fun nextIntRange(from: Int, until: Int): Int {
        checkRangeBounds(from, until)

        val range: Int = until - from

        // Int.MIN_VALUE here means the span is exactly 2^31, which still passes the power-of-two
        // test below.
        if (range > 0 || range == Int.MIN_VALUE) {
            // A power-of-two span needs no rejection step; its bits come straight from nextBits.
            val rnd: Int = if (range and -range == range) {
                nextBits(range.log2())
            } else {
                // Shifting right by one gives a non-negative 31-bit value.
                var n: Int = nextRawInt().ushr(1)
                var bits: Int = n % range
                // The sum overflows only when n falls in the last, incomplete block of range
                // values; redrawing then keeps low remainders from being favoured.
                while (n - bits + (range - 1) < 0) {
                    n = nextRawInt().ushr(1)
                    bits = n % range
                }
                bits
            }
            return from + rnd
        } else {
            // The range overflows Int: draw full values until one falls inside it
            while (true) {
                val randomInt: Int = nextRawInt()

                if (from <= randomInt && randomInt < until) {
                    return randomInt
                }
            }
        }
    }

    /** Returns a random, uniformly distributed long integer.  */
    open fun nextLong(): Long = nextRawInt().toLong().shl(32) + nextRawInt()

    /**
     * Returns a random, uniformly distributed long integer in the range between [from] (inclusive) and [until] (exclusive).
     */
    open fun nextLongRange(from: Long, until: Long): Long {
        checkLongRangeBounds(from, until)

        val range: Long = until - from

        // Unlike the Int version, a span of exactly 2^63 goes to the redraw loop.
        if (range > 0) {
            val rnd: Long

            if (range and -range == range) {
                val low: Int = range.toInt()

                val high: Int = range.ushr(32).toInt()

                // low != 0 means the span is below 2^32; high != 1 means it is 2^33 or more;
                // otherwise it is exactly 2^32, one full unsigned Int.
                rnd = when {
                    low != 0 -> nextBits(low.log2()).toLong() and 0xFFFFFFFFL
                    high != 1 -> (nextBits(high.log2()).toLong() shl 32) + (nextRawInt().toLong() and 0xFFFFFFFFL)
                    else -> nextRawInt().toLong() and 0xFFFFFFFFL
                }
            } else {
                var bits: Long = nextLong().ushr(1)
                var rem: Long = bits % range
                while (bits - rem + (range - 1) < 0) {
                    bits = nextLong().ushr(1)
                    rem = bits % range
                }
                rnd = rem
            }

            return from + rnd
        } else {
            // The range overflows Long: draw full values until one falls inside it
            while (true) {
                val randomLong: Long = nextLong()

                if (from <= randomLong && randomLong < until) {
                    return randomLong
                }
            }
        }
    }

    /**
     * Default generator; every call is delegated to the platform implementation.
     */
    companion object Default : RandomBase(), Serializable {
        /**
         * The platform generator is fetched once, when Default is first initialised.
         */
        private val defaultImpl: RandomBase = PlatformImpl.current.defaultRandom()

        /**
         * Serialising Default writes a marker whose readResolve returns this same singleton.
         */
        private fun writeReplace(): Any = SerializedDefault

        override fun nextBits(bitCount: Int): Int = defaultImpl.nextBits(bitCount)

        override fun nextFloat(): Float = defaultImpl.nextFloat()

        override fun nextRawInt(): Int = defaultImpl.nextRawInt()

        override fun nextIntBound(until: Int): Int = defaultImpl.nextIntBound(until)

        override fun nextIntRange(from: Int, until: Int): Int = defaultImpl.nextIntRange(from, until)

        override fun nextLong(): Long = defaultImpl.nextLong()

        override fun nextLongRange(from: Long, until: Long): Long = defaultImpl.nextLongRange(from, until)

        private object SerializedDefault : Serializable {
            private const val serialVersionUID: Long = 0L
            private fun readResolve(): Any = Default
        }
    }
}
