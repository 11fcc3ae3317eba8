/*
 * Binds a ProductInfinityBrandEntity into a title and a row of brand views, and
 * BrandViewHolderFactory inflates the binding and wraps it in this holder. bind returns false and
 * leaves the views untouched when data is of another type or has no brandData.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.ProductInfinityBrandBinding
import com.renlavel.on.product.ui.view.customview.ProductInfinityBrandView
import params.ViewHolderParams

/**
 * 무한 스크롤 모듈의 추천 브랜드 영역: 제목과 브랜드 목록 (브랜드 탭 시 브랜드 샵으로 이동).
 * The title view follows the shop's ui type ("common" or another, e.g. "fashion").
 */
class BrandViewHolder4(
    val binding: ProductInfinityBrandBinding
) : BaseViewHolder(binding.root) {

    override fun bind(data: Any?, position: Int): Boolean {
        val entity = data as? ProductInfinityBrandEntity ?: return false
        val brand = entity.brandData ?: return false

        // Any ui type other than "fashion", null included, counts as common, and only the chosen
        // title view stays visible.
        val isCommon = entity.shopUiType != "fashion"
        val titleView = if (isCommon) binding.titleCommon else binding.titleNonCommon
        binding.titleCommon.visibility = if (isCommon) View.VISIBLE else View.GONE
        binding.titleNonCommon.visibility = if (isCommon) View.GONE else View.VISIBLE
        titleView.text = brand.title.orEmpty()

        // Recycled holders keep earlier brand views, so the row is emptied first; a null result
        // leaves it empty.
        binding.brandList.removeAllViews()
        brand.result.orEmpty().forEach { result ->
            val brandView = ProductInfinityBrandView(itemView.context)
            brandView.setData(result)
            // Width 0 with weight 1 splits the row equally, e.g. three brands take a third each.
            binding.brandList.addView(
                brandView,
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            )
        }
        return true
    }

    class BrandViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = ProductInfinityBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BrandViewHolder4(binding)
        }
    }
}
