/*
 * Parses a string to Int; null or non-numeric input throws.
 */
package app.di2

object ParseIntFunction : Function1<String?, Int> {
    override fun invoke(value: String?): Int {
        return value!!.toInt()
    }
}
