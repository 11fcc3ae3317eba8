/*
 * Declares the contract a mall header exposes to its host. The host injects callbacks for tab
 * moves, the mall popup, mall switching, and Lottie and search-text loading, then drives view
 * setup, teardown and expansion of the event header.
 */
package com.renlavel.on.main.header

import com.renlavel.on.main.dialog.MallPopupItem
import com.renlavel.on.retrofit.model.SearchTextInfoModel

interface HeaderDecoratorInterface {
    fun setMoveTabPositionInvoker(action: (() -> Unit)?)
    fun setMallPopupInvoker(action: (() -> Unit)?)
    fun showMallPopup(items: List<MallPopupItem>)
    /**
     * Each invoker setter takes a nullable function, and the host's function receives a
     * continuation that it calls with a SearchTextInfoModel to update the header.
     */
    fun setHeaderBackgroundLottieInvoker(action: ((invokeBackgroundAfter: (searchTextInfoModel: SearchTextInfoModel) -> Unit) -> Unit)?)
    fun setHeaderEventLottieInvoker(action: ((url: String, invokeEventAvailable: () -> Boolean, invokeEventAfter: (searchTextInfoModel: SearchTextInfoModel) -> Unit) -> Unit)?)
    fun setHeaderLogoLottieInvoker(action: ((url: String, invokeLogoAvailable: () -> Boolean, invokeLogoAfter: (searchTextInfoModel: SearchTextInfoModel) -> Unit) -> Unit)?)
    fun setSearchViewInfoInvoker(action: ((onFetchedSearchTextInfo: (searchTextInfoModel: SearchTextInfoModel) -> Unit)->Unit)?)
    fun setMallMoveInvoker(action:  ((headerType: HeaderDecorateFactory.HeaderType) -> Unit)?)
    fun headerViewCustom()
    fun destroyView()
    fun expandEventHeader()
    fun collapsedEventHeader()
}
