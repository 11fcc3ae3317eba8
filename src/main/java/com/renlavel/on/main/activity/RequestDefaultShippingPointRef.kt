/*
 * Function object that makes the main view model load the default shipping point.
 */
package com.renlavel.on.main.activity

class RequestDefaultShippingPointRef(
    private val activity: LotteMainActivity
) : () -> Unit {
    override operator fun invoke() {
        with(activity) { mainViewModel.loadDefaultShippingPoint() }
    }
}
