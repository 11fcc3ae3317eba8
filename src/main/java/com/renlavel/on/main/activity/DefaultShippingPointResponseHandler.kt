/*
 * Wraps the activity's applyDefaultShippingPoint as a one-argument function that receives each
 * default shipping point response.
 */
package com.renlavel.on.main.activity

import com.renlavel.on.retrofit.model.DefaultShippingPointModel

class DefaultShippingPointResponseHandler(
    private val activity: LotteMainActivity
) : Function1<DefaultShippingPointModel, Unit> {
    override operator fun invoke(response: DefaultShippingPointModel) {
        with(activity) { applyDefaultShippingPoint(response) }
    }
}
