/*
 * Holds fixed connection values for the user-event endpoint in a companion object, and an enum
 * that pairs each event constant with the text code it sends.
 */
package moloco

abstract class MolocoConfig {
    companion object Statics {
        private const val BASE_URL = "https://shop-evt.rmp-api.example"
        private const val PLATFORM = "LOTTEON"

        val platform: String
            get() = PLATFORM

        val baseUrl: String
            get() = BASE_URL
    }

    enum class EventType(val type: String) {
        EVENT_HOME("HOME"),
        EVENT_ITEM_PAGE_VIEW("ITEM_PAGE_VIEW"),
        EVENT_ADD_TO_WISHLIST("ADD_TO_WISHLIST"),
        EVENT_ADD_TO_CART("ADD_TO_CART")
    }
}
