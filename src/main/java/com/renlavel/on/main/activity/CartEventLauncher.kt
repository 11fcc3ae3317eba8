package com.renlavel.on.main.activity

import app.eventbus.EventBus
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.main.allviewpopup.AllViewPopupFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class CartEventLauncher(
    private val activity: OnMainActivity
) {
    /**
     * Collection runs until the given scope is cancelled. A still-running handler for an older
     * cart event is cancelled when a newer one arrives. While the all-view popup is open, its own
     * collector handles the event, so it is left to the popup.
     */
    fun launch(scope: CoroutineScope) {
        scope.launch {
            EventBus.instance.eventFlow
                .filter { it is BusEvent.EventCart && activity.supportFragmentManager.fragments.none { f -> f is AllViewPopupFragment } }
                .collectLatest { event ->
                    (event as BusEvent.EventCart?)?.let {
                        // A logged-out user only gets the login prompt, and no cart request is
                        // sent.
                        if (!activity.userSession.isLoggedIn()) {
                            activity.showLoginRequired()
                        } else {
                            activity.quickCartViewModel.sendCartRequest(
                                pdNo = it.paramsOfCart.pdNo,
                                spdNo = it.paramsOfCart.spdNo,
                                sitmNo = it.paramsOfCart.sitmNo,
                                slTypCd = it.paramsOfCart.slTypCd,
                                dpInfwCd = it.paramsOfCart.dpInfwCd,
                                pdPrcChkYn = it.paramsOfCart.isQuantityDcPromotion
                            )
                        }
                    }
                }
        }
    }
}
