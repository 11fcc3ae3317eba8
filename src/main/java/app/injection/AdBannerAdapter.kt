package app.injection

/**
 * A banner list adapter that may report more rows than it holds (an endless pager wraps its
 * positions); the real number of items is what decorations and trackers count with.
 *
 * The adapters name that count in several ways; each overrides one of them, and every name
 * reaches the overridden one.
 */
interface AdBannerAdapter {
    fun getRealItemCount(): Int = getRealCount()

    fun getRealCount(): Int = realCount()

    fun realCount(): Int = getDataCount()

    fun getDataCount(): Int = getProductCount()

    /** No items when an adapter names none of the counts above. */
    fun getProductCount(): Int = 0
}
