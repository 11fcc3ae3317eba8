// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.Version: a dotted version such as
// "8.1.0", compared part by part as numbers ("10" is after "9", "8" equals "8.0").
package co.vellezo.offerwall.data

class Version(version: String) : Comparable<Version> {

    // Each part counts by its leading digits, so "1-beta" is 1; a part without digits counts as 0.
    private val parts: List<Int> =
        version.trim().split('.').map { part -> part.trim().takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }

    override fun compareTo(other: Version): Int {
        val count = maxOf(parts.size, other.parts.size)
        for (i in 0 until count) {
            val result = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (result != 0) return result
        }
        return 0
    }
}
