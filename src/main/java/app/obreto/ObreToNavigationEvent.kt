package app.obreto

import app.nodes.ObreToInvokers

/**
 * What the stamp nav host does for each navigation event the view model raises. Each setter
 * replaces the previous handler in the shared invokers.
 */
class ObreToNavigationEvent(private val invokers: ObreToInvokers) {

    fun setOnGoHome(handler: () -> Unit) {
        invokers.moveHome = handler
    }

    fun setOnBack(handler: () -> Unit) {
        invokers.moveBack = handler
    }

    fun setOnBackWithRefresh(handler: () -> Unit) {
        invokers.moveBackWithRefresh = handler
    }

    fun setOnGoExchangeRandom(handler: () -> Unit) {
        invokers.moveExchangeRandom = handler
    }

    fun setOnGoExchangeRandomWinText(handler: () -> Unit) {
        invokers.moveExchangeRandomWinText = handler
    }

    fun setOnGoExchangeRandomGet(handler: () -> Unit) {
        invokers.moveExchangeRandomGet = handler
    }

    fun setOnShortVibrate(handler: () -> Unit) {
        invokers.performHapticFeedback = handler
    }

    fun setOnLongVibrate(handler: () -> Unit) {
        invokers.performStrongHapticFeedback = handler
    }
}
