/*
 * Shows a store row with a divider on the product detail screen. Tapping the row navigates through
 * Mover with the bound item and logs the post URL and parameters. bindView copies the entity's
 * viewType and shows or hides the row depending on whether a store count is present.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.renlavel.on.R
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.core.utils.log
import com.renlavel.on.databinding.VhPdStoreBinding
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.sub.POST_MOVER_TAG
import com.renlavel.on.product.entity.PDStoreEntity

class ProductDetailStoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProductDetailBaseCustomView<PDStoreEntity>(context, attrs, defStyleAttr) {
    private val binding: VhPdStoreBinding =
        VhPdStoreBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.layoutOfStore.setOnClickListener {
            Mover.moveWithProductProtocol(it.context, item = item) { param ->
                Logger.d(POST_MOVER_TAG, "linkAndParams linkUrl = ${param.postUrl}")

                Logger.d(POST_MOVER_TAG, "=============== postParamsFromLinkAndParams ============= ")
                param.postParams?.log()
                Logger.d(POST_MOVER_TAG, "=============== postParams ============= ")
            }
        }
    }

    override fun bindView(data: PDStoreEntity) {
        viewType = data.viewType
        // With no store count, the row and divider are hidden and the entity's getSaleStoreInfo
        // callback, if set, is invoked with 0. A later bind with a non-null count makes both
        // visible again.
        if (data.saleStoreCount == null) {
            binding.dividerView.visibility = View.GONE
            binding.layoutOfStore.visibility = View.GONE
            data.getSaleStoreInfo?.invoke(0)
        } else {
            binding.dividerView.visibility = View.VISIBLE
            binding.layoutOfStore.visibility = View.VISIBLE
        }
    }
}
