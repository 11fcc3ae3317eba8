package com.renlavel.on.main.fragment

/**
 * The success branch of QuickCartDataChanged: the widget progress goes away and the home asks
 * for the cart count again. The payload itself is not read.
 */
class QuickCartSuccessHandler(private val dataChanged: QuickCartDataChanged) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        dataChanged.fragment.hideWidgetProgress()
        dataChanged.fragment.refreshQuickCartCount()
    }
}
