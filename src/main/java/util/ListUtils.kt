package util

/** Null-safe list reads for callers that go through the ListUtils name. */
object ListUtils {
    /** The element at [index], or null when the index is outside the list. */
    @JvmStatic
    fun <T> getOrNull(list: List<T>, index: Int): T? = list.getOrNull(index)

    /** The first element, or null when the list is null or empty. */
    @JvmStatic
    fun <T> elementOrNull(list: List<T>?): T? = list?.firstOrNull()
}
