package com.renlavel.on.main.fragment

import com.renlavel.on.eventBus.BusEvent
import app.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

open class MainBaseFragment {
    /**
     * 메인 팝업 관련 데이터 구독자
     */
    private suspend fun mainPopupCollector() {
        // Logout events, where isLogin is false, are skipped. A newer login event cancels a
        // refresh still in progress.
        LogInEventFlow(EventBus.getEventFlow()).collectLatest {
            if (!it.isLogin)
                return@collectLatest
            onPopupDataRefresh()
        }
    }

    /**
     * 장바구니 담기 요청 구독자
     */
    private fun cartEventLauncher(scope: CoroutineScope) = scope.launch {
        cartEventCollector()
    }

    private suspend fun cartEventCollector() {
        // collectLatest cancels a cartEventHandler that is still suspended when the next cart
        // event arrives, so with rapid taps only the last addToCart may finish.
        CartEventFlow(EventBus.getEventFlow()).collectLatest {
            cartEventHandler(it)
        }
    }

    private suspend fun cartEventHandler(event: BusEvent.EventCart?) {
        // A null event does nothing.
        event?.also {
            // A guest is sent to the login web view and this cart request is dropped. Nothing here
            // keeps it for after login.
            if (!getUserSession().currentShopNo().isLogin()) {
                openLoginWebView()
            } else {
                quickCartViewModel.addToCart(
                    it.paramsOfCart.pdNo,
                    it.paramsOfCart.spdNo,
                    it.paramsOfCart.sitmNo,
                    it.paramsOfCart.slTypCd,
                    it.paramsOfCart.dpInfwCd,
                    it.paramsOfCart.isQuantityDcPromotion
                )
            }
        }

    }

    /**
     * 여기서 수신하는 데이터는 QuickCart 영향-> MultiCart
     */
    private suspend fun multiCartEventCollector() {
        // As with cart events, a newer MultiCart cancels a registerMultiCart call that has not
        // finished.
        MultiCartEventFlow(EventBus.getEventFlow()).collectLatest {
            multiCartEventHandler(it)
        }
    }


    private suspend fun multiCartEventHandler(event: BusEvent.MultiCart) {
        quickCartViewModel.registerMultiCart(event.paramsOfCart)
    }

    private suspend fun logInEventCollector() {
        LogInEventFlow(EventBus.getEventFlow()).collectLatest {
            logInEventHandler(it)
        }
    }

    private fun logInEventHandler(event: BusEvent.LogIn) {
        if (event.isLogin) {
            onPopupDataRefresh()
        }
    }

    /**
     * setMartPopupInfoData 로 전달
     */
    private inner class MartPopupInfoSetter(private val owner: MainBaseFragment) :
        (Any?) -> Unit {
        /**
         * Any value, null included, is passed on unchanged.
         */
        override fun invoke(param: Any?) {
            owner.setMartPopupInfoData(param)
        }
    }

    /**
     * setMainPopupData 로 전달
     */
    private inner class MainPopupDataSetter(private val owner: MainBaseFragment) :
        (Any?) -> Unit {
        override fun invoke(param: Any?) {
            owner.setMainPopupData(param)
        }
    }

    /**
     * Each collect call starts its own collection of upstream. The other flow and filter pairs
     * below follow the same pattern for their own event types.
     */
    private class CartEventFlow(
        private val upstream: Flow<Any>,
    ) : Flow<BusEvent.EventCart> {
        override suspend fun collect(collector: FlowCollector<BusEvent.EventCart>) {
            upstream.collect(CartEventFilter(collector))
        }
    }

    private class CartEventFilter(
        private val downstream: FlowCollector<BusEvent.EventCart>,
    ) : FlowCollector<Any> {
        /**
         * Values that are not EventCart are dropped silently, so the downstream only ever receives
         * its own type from the shared bus.
         */
        override suspend fun emit(value: Any) {
            if (value is BusEvent.EventCart) downstream.emit(value)
        }
    }

    private class MultiCartEventFlow(
        private val upstream: Flow<Any>,
    ) : Flow<BusEvent.MultiCart> {
        override suspend fun collect(collector: FlowCollector<BusEvent.MultiCart>) {
            upstream.collect(MultiCartEventFilter(collector))
        }
    }

    private class MultiCartEventFilter(
        private val downstream: FlowCollector<BusEvent.MultiCart>,
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            if (value is BusEvent.MultiCart) downstream.emit(value)
        }
    }

    private class LogInEventFlow(
        private val upstream: Flow<Any>,
    ) : Flow<BusEvent.LogIn> {
        override suspend fun collect(collector: FlowCollector<BusEvent.LogIn>) {
            upstream.collect(LogInEventFilter(collector))
        }
    }

    private class LogInEventFilter(
        private val downstream: FlowCollector<BusEvent.LogIn>,
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            if (value is BusEvent.LogIn) downstream.emit(value)
        }
    }

    private class PushConsentEventFlow(
        private val upstream: Flow<Any>,
    ) : Flow<BusEvent.ShowPushConsentPopup> {
        override suspend fun collect(collector: FlowCollector<BusEvent.ShowPushConsentPopup>) {
            upstream.collect(PushConsentEventFilter(collector))
        }
    }

    private class PushConsentEventFilter(
        private val downstream: FlowCollector<BusEvent.ShowPushConsentPopup>,
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            if (value is BusEvent.ShowPushConsentPopup) downstream.emit(value)
        }
    }

}
