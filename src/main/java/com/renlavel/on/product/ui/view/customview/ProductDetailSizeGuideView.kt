/*
 * Shows an underlined size-guide link that, when tapped, logs a select-content event and opens the
 * size-guide screen with the item's brand name and image URL. bindView only underlines the text
 * and neither reads data nor assigns item, so the click uses whatever item holds when it is
 * tapped.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import com.renlavel.on.R
import com.renlavel.on.databinding.VhPdSizeGuideBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.entity.PDSizeGuideEntity
import com.renlavel.on.ui.extension.resize

/**
 * 사이즈 가이드
 *
 */
class ProductDetailSizeGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductDetailBaseCustomView<PDSizeGuideEntity>(context, attrs, defStyleAttr) {

    /**
     * Lazy, so bind(this) first runs after the inflate in init has added the layout's children.
     */
    private val binding by lazy { VhPdSizeGuideBinding.bind(this) }

    private val contentType = "pdd_basicinfo"
    private val contentNm = "pdd_util_size"

    init {
        ViewGroup.inflate(context, R.layout.vh_pd_size_guide, this)
        // Forces full width and content height whatever layout params the parent gives.
        resize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.textSizeGuide.setOnClickListener {
            item?.setFirebaseSelectContentData?.invoke(contentType, contentNm)

            Mover.move(Mover.Params(it.context, LandingType.SIZE_GUIDE).apply {
                brandNm = item?.brandName
                imageUrl = item?.imageUrl
            })
        }
    }

    override fun bindView(data: PDSizeGuideEntity) {
        // The OR keeps the existing paint flags, so repeated binds leave the underline set only
        // once.
        binding.textSizeGuide.paintFlags = binding.textSizeGuide.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
