package com.renlavel.on.cart

import app.eventbus.EventBus
import com.renlavel.on.eventBus.BusEvent

/**
 * Putting a product in the cart from a list. A screen hands the product over as Params; the cart
 * layer that listens for BusEvent.EventCart asks for options and registers it.
 */
object Cart {

    /** Asks the cart layer to add the product. */
    fun cart(params: Params) {
        EventBus.post(BusEvent.EventCart(params))
    }

    fun add(params: Params) = cart(params)

    fun addToCart(params: Params) = cart(params)

    fun startEvent(params: Params) = cart(params)

    /** Asks the cart layer to add several products at once. */
    fun addAll(params: List<MultiParams>) {
        EventBus.post(BusEvent.MultiCart(params))
    }

    /**
     * The product as the list shows it. The seller numbers are set after construction.
     */
    data class Params(
        val pdNo: String,
        val brandName: String,
        val title: String,
        val price: String,
        val imgUrl: String,
    ) {
        var spdNo: String? = null
        var sitmNo: String? = null
        var slTypCd: String? = null
        var dpInfwCd: String? = null

        /** The product has a quantity-discount promotion. */
        var quantityDcPromotion: Boolean = false

        var isQuantityDcPromotion: Boolean
            get() = quantityDcPromotion
            @JvmName("setIsQuantityDcPromotion")
            set(value) {
                quantityDcPromotion = value
            }

        // The builder forms list screens call; Java callers use the property setters.
        @JvmSynthetic
        fun setSpdNo(value: String?): Params = apply { spdNo = value }

        @JvmSynthetic
        fun setSitmNo(value: String?): Params = apply { sitmNo = value }

        @JvmSynthetic
        fun setSlTypCd(value: String?): Params = apply { slTypCd = value }

        @JvmSynthetic
        fun setQuantityDcPromotion(value: Boolean): Params = apply { quantityDcPromotion = value }
    }

    /** One product of a multi-product cart request, with its order quantity. */
    data class MultiParams(
        val pdNo: String?,
        val spdNo: String?,
        val sitmNo: String?,
        val ordQty: Int = 1,
        val cartDvsCd: String? = null,
        val lrtrNo: String? = null,
        val dvMthdCd: String? = null,
        val slTypCd: String? = null,
        val drtPurYn: String? = null,
        val pdOdTypCd: String? = null,
        val trNo: String? = null,
    )

    /**
     * What the cart holds for one product: its numbers, its quantity and any message of the
     * registration. index/arrayIndex place it in the list that asked.
     */
    data class CartResult(
        val pdNo: String?,
        val spdNo: String?,
        val sitmNo: String?,
        var totalOrdQty: Int? = null,
        val message: String? = null,
        val errorMessage: String? = null,
        val pdTypCd: String? = null,
        val extraCd: String? = null,
        val arrayIndex: Int? = null,
        val index: Int? = null,
    ) {
        /** Set when the quantity was changed after the list was built. */
        var updatedData: Boolean = false

        /** The same flag as updatedData, under the name the cart buttons read and clear. */
        var isUpdatedData: Boolean
            @JvmName("isUpdatedDataFlag") get() = updatedData
            @JvmName("setUpdatedDataFlag") set(value) {
                updatedData = value
            }
    }
}
