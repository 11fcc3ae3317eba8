/*
 * Keeps a coupon data value and a coupon init data value for one product detail state. Both start
 * null, and setting null clears them again.
 */
package app.product.purchase

import app.product.state.ProductDetailState
import com.renlavel.on.product.data.CouponData
import com.renlavel.on.product.retrofit.model.CouponInitData

class CouponHolder(val entity: ProductDetailState) {
    private var couponData: CouponData? = null
    private var couponInitData: CouponInitData? = null

    /**
     * Returns the same field as getCouponData, and currentCouponInitData likewise matches
     * getCouponInitData.
     */
    fun currentCouponData(): CouponData? {
        return couponData
    }

    fun getCouponData(): CouponData? {
        return couponData
    }

    fun currentCouponInitData(): CouponInitData? {
        return couponInitData
    }

    fun getCouponInitData(): CouponInitData? {
        return couponInitData
    }

    fun setCouponData(value: CouponData?) {
        couponData = value
    }

    fun setCouponInitData(value: CouponInitData?) {
        couponInitData = value
    }
}
