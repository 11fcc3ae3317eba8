package com.renlavel.on.retrofit.model.module.operate

import app.model.ModuleHolderEntity
import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.DpShopModule
import com.renlavel.on.retrofit.model.QuickCartItem
import com.renlavel.on.ui.recyclerview.viewholder.ProductCombPageListItem

data class ProductCombPageListEntity(val module: DpShopModule) : ModuleHolderEntity(), QuickCartItem { // 모듈 정보를 가지고 있는 엔티티

     var list: List<ProductCombPageListItem>? = null

    // 퀵 장바구니
    val cartResult = hashMapOf<Int, HashMap<Int, Cart.CartResult>>()
    override val cartResultMap = hashMapOf<Int, Cart.CartResult>()

    /**
     * Always null for this module.
     */
    override fun getQuickCartCount(index: Int): Nothing? {
        return null
    }

    /**
     * One result per product, tagged with its item's position (arrayIndex) and its position in
     * that item's pd (index). A null list or pd adds nothing.
     */
    override fun getQuickCartListInfo(): MutableList<Cart.CartResult> {

        val list = mutableListOf<Cart.CartResult>()
        this.list?.forEachIndexed { outerIndex, item ->
            item.pd?.forEachIndexed { innerIndex,  innerItem->
                list.add(Cart.CartResult(innerItem.pdNo, innerItem.spdNo, innerItem.sitmNo,
                    arrayIndex = outerIndex, index = innerIndex))
            }
        }

        return list
    }

    override fun setQuickCartTotalOrdQty(key: Int, result: Cart.CartResult) {
        // A result missing arrayIndex or index is dropped, and key is not used. Every cartResult
        // entry holds its own map, keyed by the inner index.
        result.arrayIndex?.let {array->
            result.index?.let {index->
                cartResultMap[index] = result // 모듈 내에서 상품의 인덱스를 저장함
                cartResult.getOrPut(array) { hashMapOf() }[index] = result // 컴포지트 데이터의 인덱스를 저장함
            }
        }
    }

}
