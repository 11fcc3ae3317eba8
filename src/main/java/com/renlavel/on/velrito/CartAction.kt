/*
 * Click handler that logs a "cart" selection event and then opens the cart, passing an empty mall
 * number when the activity has no header type.
 */
package com.renlavel.on.velrito

import app.header.HeaderNavigator

class CartAction(
    private val context: VelriToActivity,
    private val type: String,
    private val activity: VelriToActivity
) : Function1<Boolean, Unit> {

    override fun invoke(clicked : Boolean) {
        LotteScreenLogger.sendEvent(
            context = context,
            type = type,
            name = "cart"
        )
        HeaderNavigator.navigateToCart(
            context = activity,
            name = activity.headerType?.mallNo.orEmpty(),
            trackClick = false
        )
    }
}
