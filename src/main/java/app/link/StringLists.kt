/*
 * Tells whether a list holds search; a null list or null search gives false.
 */
package app.link

fun containsString(stringList: List<String>?, search: String?): Boolean {
    return stringList?.any { it == search } ?: false
}
