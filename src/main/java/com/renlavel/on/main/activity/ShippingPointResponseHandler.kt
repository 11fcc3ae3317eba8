/*
 * Function object that hands each shipping point response to the activity's
 * applyShippingPointCall.
 */
package com.renlavel.on.main.activity

import com.renlavel.on.retrofit.model.ShippingPointModel

class ShippingPointResponseHandler(
    private val activity: LotteMainActivity,
) : Function1<ShippingPointModel, Unit> {
    override
    operator fun invoke(response: ShippingPointModel) {
        activity.applyShippingPointCall(response)
    }
}
