/*
 * Supplies product rows to ProductViewHolder8 from a list that can be null. setProductList
 * replaces the whole list and refreshes every row. trackImpression sends a view-promotion event
 * for one position, using that product's module JSON and content JSON, with the module impression
 * flag turned off.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import params.ViewHolderParams
import app.ui.binding.ProductRenewalMainOneBinding
import util.unboxInt
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.module.operate.ProductEntity

class ProductAdapter(val listener: ViewHolderParams?) : RecyclerView.Adapter<ProductViewHolder8>() {

    private var productList: List<ProductEntity>? = null

    fun bindItem(holder: ProductViewHolder8, position: Int) {
        // A null list or an out-of-range position leaves the holder unbound rather than throwing.
        productList?.getOrNull(position)?.let {
            holder.bind(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder8 {
        return ProductViewHolder8(
            ProductRenewalMainOneBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }

    override fun getItemCount() = productList?.size.unboxInt()

    override fun onBindViewHolder(holder: ProductViewHolder8, position: Int) = bindItem(holder, position)

    fun trackImpression(context: Context, position: Int) {
        // A missing list or an invalid position sends no event.
        productList?.getOrNull(position)?.let { item ->
            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(item.productItem?.moduleAnalysisJsonData)
                setContentJsonObj(item.productItem?.moduleProductAnalysisJsonDataGA)
                setShowModuleImpression(false)
            }.build().sendFirebaseEvent()
        }
    }

    fun setProductList(list: List<ProductEntity>?) {
        productList = list
        // There is no diffing, so every visible row is bound again after any list change.
        notifyDataSetChanged()
    }
}
