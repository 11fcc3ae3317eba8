/*
 * Function object that refreshes the activity's main page when invoked.
 */
package com.renlavel.on.main.activity

class RefreshMainRef(
    private val activity: LotteMainActivity
) : () -> Unit {
    override operator fun invoke() {
        with(activity) { refreshMainPage() }
    }
}
