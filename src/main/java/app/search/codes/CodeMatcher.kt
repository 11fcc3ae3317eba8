/*
 * Reports whether a nullable string is exactly one of seven fixed codes; null yields false.
 */
package app.search.codes

object CodeMatcher {
    fun isKnownCode(value: String?): Boolean {
        return value == "LO" ||
                value == "LE" ||
                value == "LM" ||
                value == "LB" ||
                value == "LF" ||
                value == "LH" ||
                value == "LI"
    }
}
