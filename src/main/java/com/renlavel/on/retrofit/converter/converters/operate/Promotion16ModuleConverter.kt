/*
 * Turns a promotion module into a header image item followed by product cards, showing three
 * products and keeping any others behind a more button. The held-back items live in remainList.
 * changeFoldableData later inserts them into, or removes them from, a copy of currentBaseItemList
 * and sends that copy as the new list.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import app.list.dropFirstIfEvenSize
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.R
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewholder.MoreBtnViewEntity

class Promotion16ModuleConverter(
    moduleConvertParams: ModuleConvertParams
) : BaseModuleConverter(moduleConvertParams) {

    /**
     * Products past the third; when unfolded they sit after the header image and the three visible
     * cards.
     */
    private val remainList = mutableListOf<BaseItem>()

    override fun createBaseItemList(): List<BaseItem> {
        val tempBaseItemList = mutableListOf<BaseItem>()
        // Only the first plan's products are used, after dropFirstIfEvenSize is applied.
        val productList =
            moduleConvertParams.module
                .compositeData?.plan?.getOrNull(0)?.run { planPdList?.dataList }
                ?.dropFirstIfEvenSize()
        if (!productList.isNullOrEmpty()) {
            // Add first image item
            tempBaseItemList.add(
                BaseItem(
                    data = ProductEntity(
                        moduleConvertParams.module
                    ).apply {
                        setCommonHolderEntityField(this)
                        // The header reuses ProductEntity but takes its image and link from the
                        // module's composite data instead of from a product.
                        imgUrl = moduleConvertParams.module.compositeData?.imageUrl
                        linkUrl = moduleConvertParams.module.compositeData?.getImageLinkUrl()
                    },
                    viewHolderType = ViewHolderType.PROMOTION_MULTIPLE_TYPE_IMAGE_VIEW_HOLDER.ordinal,
                    size = 3,
                    sideMargin = 16,
                    middleMargin = 16
                )
            )
            productList.forEachIndexed { index, rawProduct ->
                val baseItem = BaseItem(
                    data = ProductEntity(
                        moduleConvertParams.module,
                        productItem = rawProduct.apply { setCommonHolderEntityField(this) }
                    ).apply {
                        setCommonHolderEntityField(this)
                        moduleItemSize = productList.size
                    },
                    viewHolderType = ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal,
                    size = 3,
                    sideMargin = 16,
                    middleMargin = 16
                )
                // Example: seven products give the image, three cards, a more button and a margin,
                // with four items in remainList.
                if(index < 3) tempBaseItemList.add(baseItem)
                else remainList.add(baseItem)
            }
            // With three or fewer products there is no more button and no trailing margin.
            if(productList.size - 3 <= 0) return tempBaseItemList
            val moreBtnViewEntity = MoreBtnViewEntity(
                btnDrawableEndResId = R.drawable.bg_btn_more_arrow_down_selector,
                isFolded = true,
                moreBtnClickCallback = { moreEntity -> (moreEntity as? MoreBtnViewEntity)?.let(::changeFoldableData) }
            ).also { setCommonHolderEntityField(it) }
            tempBaseItemList.add(
                BaseItem(
                    data = moreBtnViewEntity,
                    viewHolderType = ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER.ordinal
                )
            )
            // The trailing margin is added only in the branch that has a more button.
            addMarginView(tempBaseItemList)
            return tempBaseItemList
        }
        return emptyList()
    }

    /**
     * Flips the fold state and arrow icon, marks the button for redraw, then rebuilds the list to
     * match the new state.
     */
    private fun changeFoldableData(moreBtnViewEntity: MoreBtnViewEntity) {
        moreBtnViewEntity.let {
            it.isFolded = !it.isFolded
            it.btnDrawableEndResId =
                if (it.isFolded) R.drawable.bg_btn_more_arrow_down_selector
                else R.drawable.bg_btn_more_arrow_up_selector
            it.needUpdate = true
        }

        val newList = currentBaseItemList.toMutableList()
        if (moreBtnViewEntity.isFolded) newList.removeAll(remainList)
        else newList.addAll(4, remainList)
        sendNewBaseItemList(newList)
    }
}
