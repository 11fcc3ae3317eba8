/*
 * Extends the sub-tab product combination holder for ProductComb08SubTabEntity. Once the base bind
 * succeeds, it registers the entity as PRODUCT_COMB08 sticky data and reports the adapter position
 * through the entity's callbacks, keyed by its uuid. An item click also reports the selected tab
 * and the clicked view's measured height.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import app.injection.ViewModelFactory
import com.renlavel.on.sticky.MainStickyData
import com.renlavel.on.sticky.MainStickyType
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import java.util.UUID
import javax.inject.Inject

class ProductComb08SubTabViewHolder(itemView: View) : SubTabProductCombViewHolder(itemView) {

    override fun bindView(data: Any?, position: Int): Boolean {

        if (data !is ProductComb08SubTabEntity) {
            return false
        }

        // A false result from the base bind is passed through, so the sticky callbacks never run
        // for an entity the base could not bind.
        if (!super.bindView(data, position)) {
            return false
        }

        val uuid: UUID? = data.uuid

        // Nothing is registered when the entity has no uuid or the bind position is negative; the
        // callbacks themselves receive adapterPosition.
        if (uuid != null && position >= 0) {
            // 스티키 데이터 등록 및 선택 위치 전달
            val productComb08 = MainStickyData.ProductComb08(data)
            data.registerDataCallBack?.invoke(uuid, adapterPosition, MainStickyType.PRODUCT_COMB08, productComb08)
            data.productCombSelectPosition?.invoke(uuid, adapterPosition)
        }

        return true
    }

    override fun onItemClick(view: View) {
        super.onItemClick(view)
        // measuredHeight comes from the view's last measure pass and is 0 if it has never been
        // measured.
        val contentsHeight = view.measuredHeight
        val entity = dataSet as ProductComb08SubTabEntity
        // Without a uuid no tab position is reported.
        entity.uuid?.let {
            entity.productCombTabPositionCallback?.invoke(
                it,
                adapterPosition,
                dataSet.selectedTabPos,
                contentsHeight
            )
        }
    }

    class Creator @Inject constructor(): HolderCreator {

        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            return LayoutInflater.from(parent.context).inflate(
                R.layout.vh_sub_tab_pd_comb, parent, false
            ).let {
                ProductComb08SubTabViewHolder(it)
            }
        }
    }


}
