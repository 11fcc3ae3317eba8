/*
 * Function object that asks the activity to refresh its main content.
 */
package com.renlavel.on.main.activity

class RequestShippingPointRef(
    private val activity: LotteMainActivity
) : () -> Unit {
    override operator fun invoke() {
        with(activity) { refreshMainContent() }
    }
}
