/*
 * Tracks whether two separate responses have arrived and dispatches a Braze event only once both
 * flags are true, building it with BrazeManager.Builder. sendTaxonomy takes type, key and value
 * from this object's own fields, while sendBrazeEvent copies every taxonomy part from
 * callAppEventData. In both, a showing popup turns into the DISCARD operation, and otherwise the
 * operation is null.
 */
package com.renlavel.on.braze

import android.content.Context
import com.braze.ui.inappmessage.InAppMessageOperation
import com.renlavel.on.eventBus.BusEvent
import org.json.JSONObject

data class BrazeEventStatus(
    var isFirstResponseReceived: Boolean = false,
    var isSecondResponseReceived: Boolean = false,
    var isEventPopupShow: Boolean = false,
    var taxonomyValue: JSONObject? = null,
    var callAppEventData: BusEvent.BrazeEvent? = null
) {
    /**
     * Set only by sendBrazeEvent after a dispatch; sendTaxonomy never changes it, and nothing here
     * resets it.
     */
    var eventSent: Boolean = false
        private set
    var taxonomyType: String? = null
    var taxonomyKey: String? = null

    fun sendTaxonomy(context: Context) {
        // If either flag is false or taxonomyType is null, the call does nothing and nothing is
        // queued for later, so callers must call again after the last flag is set.
        if (isFirstResponseReceived && isSecondResponseReceived && taxonomyType != null) {
            val builder = BrazeManager.Builder()
            builder.setContext(context)
            builder.setTaxonomyType(taxonomyType!!)
            builder.setTaxonomyKey(taxonomyKey)
            builder.setTaxonomyValue(taxonomyValue)
            builder.setOperation(if (isEventPopupShow) InAppMessageOperation.DISCARD else null)
            builder.build().dispatch()
        }
    }

    fun sendBrazeEvent(context: Context) {
        if (isFirstResponseReceived && isSecondResponseReceived && callAppEventData != null) {
            val builder = BrazeManager.Builder()
            builder.setContext(context)
            builder.setTaxonomyType(callAppEventData!!.taxonomyType)
            builder.setTaxonomyKey(callAppEventData!!.taxonomyKey)
            builder.setTaxonomyFunction(callAppEventData!!.taxonomyFunction)
            builder.setTaxonomyValue(callAppEventData!!.taxonomyValue)
            builder.setOperation(if (isEventPopupShow) InAppMessageOperation.DISCARD else null)
            builder.build().dispatch()
            eventSent = true
        }
    }
}
