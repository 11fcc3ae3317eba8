/*
 * A pair of ints handed to BoundedCounter along with 9999999.
 */
package app.obreto

data class LPointNumber(
    var first: Int = 0,
    var second: Int = 0
) : BoundedCounter(
    first,
    second,
    9999999
) {
    override fun toString(): String = "LPointNumber(o=$first, n=$second)"
}
