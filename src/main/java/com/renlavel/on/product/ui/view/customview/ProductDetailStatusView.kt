/*
 * Shows a product's condition text and, when the entity sets the flag, a tappable row. A tap sends
 * a select-content analytics event and then navigates through Mover with the bound item, logging
 * the post URL and parameters. The click listener is installed once in init and reads item when
 * tapped, so it acts on the most recently bound entity. bindView only updates the text and the
 * row's visibility.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.renlavel.on.R
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.core.utils.log
import com.renlavel.on.databinding.VhPdStatusBinding
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.sub.POST_MOVER_TAG
import com.renlavel.on.product.entity.PDStatusEntity

class ProductDetailStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProductDetailBaseCustomView<PDStatusEntity>(context, attrs, defStyleAttr) {
    /**
     * This fixed content type and name are sent with each tap on the condition-image row.
     */
    private val contentType = "pdd_detailinfo"
    private val contentNm = "pdd_condition_image_more"

    private val binding: VhPdStatusBinding =
        VhPdStatusBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.llLineOne.setOnClickListener {
            item?.setFirebaseSelectContentData?.invoke(contentType, contentNm, null)
            Mover.moveWithProductProtocol(it.context, item = item) { param ->
                Logger.d(POST_MOVER_TAG, "linkAndParams linkUrl = ${param.postUrl}")

                Logger.d(POST_MOVER_TAG, "=============== postParamsFromLinkAndParams ============= ")
                param.postParams?.log()
                Logger.d(POST_MOVER_TAG, "=============== postParams ============= ")
            }
        }
    }

    override fun bindView(data: PDStatusEntity) {
        binding.tvProductStatus.text = data.pdStatus
        // A null flag hides the row, because only an explicit true makes it visible.
        binding.llLineOne.isVisible = data.showImageButton == true
    }
}
