/*
 * Handles log-in-and-tab-move events that came from the home screen: stores the shop number for a
 * later move, then opens the login web view.
 */
package com.renlavel.on.main.activity

import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.mover.Mover
import kotlinx.coroutines.flow.FlowCollector
import link.LinkType

class LogInEventHandler(
    private val activity: LotteMainActivity
) : FlowCollector<BusEvent.LogInAndTabMove> {
    override suspend fun emit(value: BusEvent.LogInAndTabMove) {
        with(activity) {
            // Events whose origin is any other link type are ignored.
            if (value.from == LinkType.HOME) {
                setPendingMoveUrlCall(value.dShopNo)
                Mover.openLanding(Mover.Params(this, LinkType.LOGIN_WEBVIEW))
            }
        }
    }
}
