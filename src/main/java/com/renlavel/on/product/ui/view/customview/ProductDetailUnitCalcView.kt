/*
 * Shows the unit-calculation row of the product page. When tapped, it logs an analytics
 * select-content event and opens the item's linkUrl in a web view through Mover. bindView renders
 * nothing, so the row's look comes from the inflated layout alone.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.renlavel.on.databinding.VhPdUnitCalBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.entity.PdUnitCallEntity

class ProductDetailUnitCalcView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ProductDetailBaseCustomView<PdUnitCallEntity> (context, attrs, defStyleAttr) {

    private val contentType = "pdd_basicinfo"
    private val contentNm = "pdd_util_unit"
    
    private val binding = VhPdUnitCalBinding.inflate(
        LayoutInflater.from(context), this, true
    ).also { bind ->
        bind.layoutUnitCal.setOnClickListener(::onClick)
    }

    fun onClick(v: View) {
        item?.run {
            // With no URL, or with no item bound, a tap does nothing, not even the analytics call.
            if (linkUrl.isNullOrEmpty()) return
            setFirebaseSelectContentData?.invoke(contentType, contentNm)
            Mover.move(Mover.Params(v.context, LandingType.WEBVIEW).apply {
                webUrl = linkUrl
            })
        }
    }

    override fun bindView(data: PdUnitCallEntity) {

    }
}
