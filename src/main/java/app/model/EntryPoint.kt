package app.model

/**
 * Where the user entered an offerwall ad page from; [from] is sent with the page's intent as its
 * "from" extra and on to the ad server.
 */
enum class EntryPoint(val from: String) {
    BANNER("banner"),
    POPUP("popup"),
}
