/*
 * Function object that, when invoked, refreshes the activity's header mall type.
 */
package com.renlavel.on.main.activity

class RetryOnNetworkErrorRef(
    private val activity: LotteMainActivity
) : () -> Unit {
    override operator fun invoke() {
        with(activity) { refreshHeaderMallType() }
    }
}
