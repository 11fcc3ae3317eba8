package offerwall.core

/**
 * The offerwall service's addresses per server. The hosts are placeholders (example.com names) for
 * the service's real hosts; with the shop.server.url setting, ServiceLocator's clients send every
 * call to the local server instead.
 */
object Endpoints {

    /**
     * appKey: the placeholder for the app's key on that server; endPoint: the event log address;
     * adUrl, contentUrl, postbackUrl: base URLs of the ad list, content and postback APIs.
     */
    data class Endpoint(
        val appKey: String,
        val endPoint: String,
        val adUrl: String,
        val contentUrl: String,
        val postbackUrl: String
    )

    private fun of(host: String) = Endpoint(
        appKey = "OFFERWALL_APP_KEY_PLACEHOLDER",
        endPoint = "https://log.$host/",
        adUrl = "https://api.$host/",
        contentUrl = "https://content.$host/",
        postbackUrl = "https://postback.$host/"
    )

    @JvmStatic
    fun production(): Endpoint = of("offerwall.example.com")

    @JvmStatic
    fun staging(): Endpoint = of("stg.offerwall.example.com")

    @JvmStatic
    fun development(): Endpoint = of("dev.offerwall.example.com")

    @JvmStatic
    fun test(): Endpoint = of("test.offerwall.example.com")
}
