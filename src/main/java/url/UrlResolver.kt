package url

import android.net.Uri
import offerwall.core.OfferWallSdk

/**
 * Fills the placeholders of an offerwall landing URL ("{UID}", "{GOOGLE_AD_ID}", ...) with this
 * device's values, URL-encoded. Unknown placeholders stay as they are; before the SDK is set up
 * the URL is returned unchanged.
 */
object UrlResolver {
    fun resolveLandingUrl(landingUrl: String?): String? {
        if (landingUrl.isNullOrEmpty()) return landingUrl
        val variables = runCatching { OfferWallSdk.params.buildTemplateVariables() }.getOrNull()
            ?: return landingUrl
        var resolved: String = landingUrl
        variables.forEach { (placeholder, value) ->
            if (resolved.contains(placeholder)) {
                resolved = resolved.replace(placeholder, Uri.encode(value.orEmpty()))
            }
        }
        return resolved
    }
}
