/*
 * Binds a brand recommendation response's title to a single text view, and its Factory2 inflates
 * that title layout without attaching it to the parent.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.ui.binding.VhBrandRecoTitleBinding
import com.renlavel.on.retrofit.converter.converters.operate.BrandReco2by4Response

/**
 * 브랜드 추천 - 타이틀
 */
internal class BrandRecoViewHolder2(
    val binding: VhBrandRecoTitleBinding
) : BaseViewHolder(binding.root) {

    override fun bind(bindData: Any?, position: Int): Boolean {
        // Any other data type returns false without touching the views, which tells the caller
        // this holder did not bind it.
        if (bindData !is BrandReco2by4Response.Data) return false
        with(binding) {
            brandRecoTitleText.run {
                // A null or empty title hides the view, and the same title is also used as the
                // accessibility description.
                visibility = if (bindData.title.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = bindData.title
                contentDescription = bindData.title
            }
        }
        return true
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder =
            BrandRecoViewHolder2(
                binding = VhBrandRecoTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }
}
