package offerwall.core

import java.util.UUID

/**
 * One visit of the offerwall list: the id that every impression and participation of the visit
 * carries, and where the user was (category and tag) when the visit last moved on.
 */
class ImpressionBatch {
    /** Sent as request_id with the impressions and the participations of this visit. */
    var requestId: String = UUID.randomUUID().toString()
        private set

    /** Added to a participation request; null values are left out. */
    val extras: MutableMap<String, String?> = linkedMapOf()

    /** The list is shown again: a new visit with a new id starts. */
    fun start() {
        requestId = UUID.randomUUID().toString()
    }

    /** Records the category and tag the user came from. */
    fun track(category: String?, tag: String?) {
        extras["category"] = category
        extras["tag"] = tag
    }

    /** Records where the user was and sends the impressions collected so far. */
    fun send(category: String?, tag: String?) {
        track(category, tag)
        OfferWallSdk.getInstanceOrNull()?.sendImpressions()
    }
}
