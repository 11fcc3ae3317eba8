/*
 * A function object that resolves PostbackService against the SDK's postback URL when it is
 * invoked.
 */
package offerwall.api

import network.ServiceLocator
import offerwall.core.OfferWallSdk

object PostbackServiceProvider : () -> PostbackService {
    override fun invoke(): PostbackService {
        return ServiceLocator.instance.resolve(
            PostbackService::class.java,
            baseUrl = OfferWallSdk.getEndpoint().postbackUrl
        )
    }
}
