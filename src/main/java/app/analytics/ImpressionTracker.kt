/*
 * Impression record with a mutable number, a name and a fixed toString format.
 */
package app.analytics

data class LotteImpressionTracker(var impressionNo: String? = null, val name: String? = null) {
    override fun toString(): String = "LotteImpressionTracker(impressionNo=$impressionNo, name=$name)"
}
