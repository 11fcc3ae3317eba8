/*
 * A pair of ints handed to BoundedCounter along with 99999.
 */
package app.obreto

data class ObreToNumber(
    var first: Int = 0,
    var second: Int = 0
) : BoundedCounter(
    first,
    second,
    99999
) {
    override fun toString(): String = "ObreToNumber(o=$first, n=$second)"
}
