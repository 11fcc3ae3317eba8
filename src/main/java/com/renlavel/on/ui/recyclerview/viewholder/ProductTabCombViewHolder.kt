/*
 * Binds the header row of a product tab contents combination: title, subtitle and, when enabled,
 * impression tracking. It returns true only for a ProductTabContentsCombHeader. Other items leave
 * the views untouched and return false. Factory2 inflates the binding for the list.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.operate.ProductTabContentsCombHeader
import app.ui.binding.ProductTabCombBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams

class ProductTabCombViewHolder constructor(
    val binding: ProductTabCombBinding
): BaseViewHolder(binding.root) {
    override fun onBindItem(item: Any?, position: Int): Boolean {
        return if (item is ProductTabContentsCombHeader) {
            setSubtitle(item.moduleId)
            // A null title or subtitle shows an empty string instead of leftover text from a
            // recycled row.
            binding.titleTextView.text = item.title ?: ""
            binding.subTitleTextView.text = item.subTitle ?: ""

            // A new tracker is built on every bind that has enableImpression. The adapter
            // position, as a string, is its impression number.
            if (item.enableImpression) {
                ImpressionTracker().run {
                    initImpression2(
                        view = binding.titleTextView,
                        screenName = item.shopNo,
                        itemName = item.moduleId,
                        theImpressionNo = position.toString(),
                        theHolderName = ImpressionTracker::class.java.simpleName
                    )
                    // The attach listener is set up after initImpression2 and before setScreenFa.
                    // It attaches a view-promotion event built from the module's JSON and its
                    // showModuleImpression flag.
                    setupAttachListener()
                    setScreenFa(
                        LotteScreenFA.Builder().apply {
                            setContextForBuilder(itemView.context)
                            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                            setModuleJsonObj(item.moduleAnalysisJsonData)
                            setShowModuleImpression(item.showModuleImpression)
                        }.build()
                    )
                }
            }
            true
        } else {
            false
        }
    }

    class Factory2: ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            return ProductTabCombViewHolder(
                ProductTabCombBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
