/*
 * Carries a product list module's display settings and its quick-cart state. Constructor values
 * choose how the list shows: swipe or fixed rows, more and all-view links, popup titles and the
 * landing layout. cartResultMap stores cart results by list position. getQuickCartCount returns a
 * quantity only for positions already stored through setQuickCartTotalOrdQty.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity
import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.QuickCartItem
import com.renlavel.on.retrofit.model.RawProductItem

data class ProductMainSwipeListEntity(
    val productItemList: List<RawProductItem>? = null,
    val isMoreProduct: Boolean = false,
    val moreLinkUrl: String? = null,
    val popupTitle: String? = null,
    val popupTitleBold: String? = null,
    val scatNo: String? = null,
    val brdNo: String? = null,
    var isRefresh: Boolean = false,
    val isMoverWebView: Boolean = false,
    val moreLinkText: String? = null,
    val isMoreVisible: Boolean = false,          // 더보기 노출
    val allViewVisible: Boolean = false,         // 전체보기 노출
    val allViewTitle: String? = null,
    val allViewTitleEmphasis: String? = null,
    val isKeywordItem: Boolean = false,          // 키워드 모듈의 상품 목록
    val useSwipe: Boolean = true,                // 가로 스와이프 목록 (false: 고정 목록)
    val useDepartmentStoreLayout: Boolean = false,
    val isLandingModule: Boolean = false,        // 상품 대신 랜딩 버튼을 두는 모듈
    val isOnConnectApp: Boolean = false
) : ModuleHolderEntity(), QuickCartItem {

    var count: Int = 0
    var pageSize: Int = 24
    var rankDpYn: String? = null
    var unitType: String? = null
    /**
     * Keyed by list position; entries stay until overwritten, since nothing here removes them.
     */
    override val cartResultMap: HashMap<Int, Cart.CartResult> = hashMapOf()

    /**
     * Returns null when no result has been stored for that position.
     */
    override fun getQuickCartCount(position: Int): Int? {
        return cartResultMap[position]?.totalOrdQty
    }

    /**
     * Builds a new list on each call, with one entry per product in productItemList order. Each
     * entry carries only pdNo, spdNo and sitmNo. A null product list gives an empty list.
     */
    override fun getQuickCartListInfo(): List<Cart.CartResult> {
        return mutableListOf<Cart.CartResult>().apply {
            productItemList?.forEach {
                add(
                    Cart.CartResult(
                        pdNo = it.productNumber,
                        spdNo = it.sellerProductNumber,
                        sitmNo = it.sellerItemNumber
                    )
                )
            }
        }
    }

    /**
     * Replaces any result already stored at that position.
     */
    override fun setQuickCartTotalOrdQty(position: Int, result: Cart.CartResult) {
        cartResultMap[position] = result
    }


    var requestAdClickCall: ((clickUrl: String) -> Unit)? = null     // 광고 상품 클릭  처리를 하기위한 콜
    var requestAdImpCall: ((impUrl: String, adProduct: product.display.ProductItem?) -> Unit)? = null     // 광고 상품 노출 처리를 하기위한 콜
}
