/*
 * Shows the first ten products of a DSearch04Response and keeps any further ones in
 * foldableItemList behind a more button. When there are more than ten products, the button starts
 * folded. Its click callback runs changeFoldableData, which toggles the state and sends a new list
 * with the hidden products removed or inserted just before the button.
 */
package com.renlavel.on.retrofit.converter.converters

import com.renlavel.R
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.retrofit.model.module.operate.toProductViewItem
import com.renlavel.on.ui.recyclerview.viewholder.MoreBtnViewEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

class DSearch07Converter(
    moduleConvertParams: ModuleConvertParams
) : DummyModuleBase<DSearch04Response>(moduleConvertParams) {
    override val classInfo: Class<DSearch04Response> = DSearch04Response::class.java

    /**
     * Filled by onReceiveAsyncDataResponse with the products from the eleventh on;
     * changeFoldableData adds or removes these exact instances.
     */
    private val foldableItemList: MutableList<BaseItem> = mutableListOf()

    /**
     * Flips the button's folded state and its arrow drawable, then sends an updated copy of the
     * shown list. Folding removes the hidden products; unfolding inserts them.
     */
    private fun changeFoldableData(moreBtnViewEntity: MoreBtnViewEntity) {
        moreBtnViewEntity.apply {
            isFolded = isFolded.not()
            btnDrawableEndResId = if (isFolded) {
                R.drawable.bg_btn_more_arrow_down_selector
            } else {
                R.drawable.bg_btn_more_arrow_up_selector
            }
            needUpdate = true
        }
        // Works on a copy of the shown list, so the shown list is not changed until the new one is
        // sent.
        val updatedList = currentBaseItemList.toMutableList()
        if (moreBtnViewEntity.isFolded) {
            // By identity: the product items are equal by value (their entities differ only outside the constructor).
            updatedList.removeAll { item -> foldableItemList.any { it === item } }
        } else {
            // Inserts just before the last element, which is the more button in a list built by
            // onReceiveAsyncDataResponse. For example, 10 products plus the button, with 4 hidden,
            // give 15 items: the hidden products sit at indices 10 to 13 and the button stays
            // last.
            updatedList.addAll(updatedList.size - 1, foldableItemList)
        }
        sendNewBaseItemList(updatedList)
    }

    override fun getRequestParamsMap(): Map<String, String> {
        return mapOf("mallNo" to mallNo)
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DSearch04Response) {
        // Any non-empty list is accepted here, so even a single product is shown.
        val pdList = response.pdList?.takeIf { it.isNotEmpty() } ?: kotlin.run {
            sendEmptyModuleData()
            return
        }
        val tmpSize = pdList.size
        val itemToAddList = mutableListOf<BaseItem>()
        // 10개 까지는 리스트에 추가 하고 11번부터는 접힘 여부에 따라 렌더링
        val shouldAppendFoldableBtn = pdList.size > 10
        pdList.forEachIndexed { idx, resItem ->
            resItem.index = idx + 1
            val prodViewItem = resItem.toProductViewItem(
                moduleId,
                mallNo,
                isAdult,
                cartBtnEpsrYn
            )
            val dataItem = BaseItem(
                holderData = ProductEntity(
                    module = moduleConvertParams.module,
                ).also { entity ->
                    setCommonHolderEntityField(entity)
                    entity.prodViewItem = prodViewItem
                    // moduleItemSize is the full response count, hidden products included, so 14
                    // products give 14 even while only 10 are shown.
                    entity.moduleItemSize = tmpSize
                },
                injectionId = ViewHolderType.PRODUCT_HALF_VIEW_HOLDER.ordinal,
                size = 3,
                sideMargin = 16,
                middleMargin = 12,
            )

            // Indices 0 to 9 go into the sent list, and index 10 onward goes only into
            // foldableItemList, so those products appear only after unfolding.
            if (idx < 10) {
                itemToAddList.add(dataItem)
            } else {
                foldableItemList.add(dataItem)
            }
        }
        // The button starts folded with the down arrow, which matches the initial list without the
        // extra products. Its callback ignores any entity that is not a MoreBtnViewEntity.
        if (shouldAppendFoldableBtn) {
            val moreViewModuleItem = BaseItem(
                holderData = MoreBtnViewEntity(
                    btnDrawableEndResId = R.drawable.bg_btn_more_arrow_down_selector,
                    moreBtnClickCallback = { (it as? MoreBtnViewEntity)?.let(::changeFoldableData) },
                    isFolded = true,
                ).also {
                    setCommonHolderEntityField(it)
                },
                injectionId = ViewHolderType.MORE_BTN_VIEW_HOLDER.ordinal,
            )
            itemToAddList.add(moreViewModuleItem)
        } else {
            // Without a button the list ends in an empty view. With a button, the button is the
            // last item, which the insert in changeFoldableData relies on.
            itemToAddList.addEmptyView()
        }

        sendNewBaseItemList(itemToAddList)
    }
}
