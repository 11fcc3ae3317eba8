/*
 * Shows a product module's empty-state cell, sized to its product line count. bind accepts only an
 * EmptyProductListEntity, passes its module id to setSubtitle and turns productMaxLines into 1 or
 * 2. applyContainerHeight then converts the matching dp height to pixels, and Factory2 inflates
 * the layout into a new holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import params.ViewHolderParams
import app.ui.binding.ModuleEmptyBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import androidx.core.math.MathUtils
import app.model.EmptyProductListEntity
import app.number.NumberParser
import viewutil.ViewPaddingUtils

/**
 * 상품 리사이클러뷰 아이템 상품 정보 없는 경우
 */
class ModuleEmptyViewHolder(val binding: ModuleEmptyBinding) : BaseViewHolder(binding.root) {

    // 한 줄이면 254dp, 두 줄이면 528dp 높이
    fun applyContainerHeight(lines: Int) {
        val heightDp = if (lines <= 1) 254f else 528f
        // Density comes from system resources, not the view's context; at density 2.0 the short
        // height is 508px.
        val density = Resources.getSystem().displayMetrics.density
        val heightPx = (heightDp * density).toInt()
        ViewPaddingUtils.setHeight(binding.emptyContainer, heightPx)
    }

    override fun bind(item: Any?, position: Int): Boolean {
        val holder = item as? EmptyProductListEntity ?: return false
        setSubtitle(holder.moduleId)
        // Missing or unparsable text gives 2; "3" clamps to 2 and "0" clamps to 1.
        val desiredLines = holder.moduleAttr?.productMaxLines
            ?.let { NumberParser.parseIntOrNull(it) }
            ?.let { MathUtils.clamp(it, 1, 2) }
            ?: 2

        applyContainerHeight(desiredLines)
        
        return true
    }

    class Factory2  : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return ModuleEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .run { ModuleEmptyViewHolder(this) }
        }
    }
}
