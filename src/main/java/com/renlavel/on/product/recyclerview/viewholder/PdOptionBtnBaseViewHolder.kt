/*
 * Serves as the base holder for a purchase-area option button. bindView copies the
 * OptionListData's title and selected value label into the binding. It adds a stock message
 * derived from the getStockCountIfLastOption callback, called with the item's stock-manager
 * position and selected item. It also keeps the data's notifyOptionItemChanged callback.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.view.View
import app.ui.binding.PdOptionBinding as VhPdOptionBinding
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.ui.recyclerview.BaseViewHolder

open class PdOptionBtnBaseViewHolder(itemView: View, binding: VhPdOptionBinding) :
    BaseViewHolder(itemView) {

    val mBinding = binding

    /**
     * [OptionListData]은 구매영역옵션리스트 아이템으로 뷰타입을 갖고 있어서 모든 옵션아이템에 대해 뷰홀더와 1:1 관계로 뷰타입이 결정됩니다.
     * */
    var data: OptionListData? = null

    /**
     * Replaced from the bound data on each successful bind, and it is null when the data carries
     * none.
     */
    var notifyOptionItemChanged: ((viewType: Int, data: OptionListData) -> Unit)? = null

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data is OptionListData) {
            this.data = data
            viewType = data.viewType

            // The label is null when the callback is absent, when it returns null, or when stkQty
            // is null.
            val stockCntLabel: String? = data.getStockCountIfLastOption?.run {
                invoke(this@PdOptionBtnBaseViewHolder.data?.positionInStockManager, this@PdOptionBtnBaseViewHolder.data?.innerSelectedItem)
            }?.stkQty

            // 재고 수량에 따라 표시할 재고 문구
            val stockLeftTV: String? = stockCntLabel?.toIntOrNull()?.let {
                // For stkQty "3" this gives "3개 남음 (품절임박)" and "8" gives "8개 남음". "0" or a
                // negative gives "품절", while 11 or more, or a non-numeric value, leaves the
                // comment text null.
                when {
                    it <= 0 -> "품절"
                    it in 1..5 -> "${stockCntLabel}개 남음 (품절임박)"
                    it in 6..10 -> "${stockCntLabel}개 남음"
                    else -> null
                }
            }

            mBinding.run {
                tvOption.text = data.title
                tvOptionValue.text = data.innerSelectedItem?.label
                tvOptionComment.text = stockLeftTV
            }

            this.notifyOptionItemChanged = data.notifyOptionItemChanged

            return true
        }
        // Other data types leave every field and view untouched.
        return false
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

}
