/*
 * Builds a title row and one horizontal product list from a DWish07Response, asking for up to 10
 * products for the current mall. The response is dropped, and the empty module sent, unless the
 * user is logged in and at least three products came back. When it passes, addTitleView runs
 * before addProductView, so the title sits above the list. Both rows read morePd, with null
 * treated as false, and popupTitle. Each helper adds nothing when its source field is null.
 */
package com.renlavel.on.retrofit.converter.converters

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import util.orZero
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.ui.recyclerview.viewholder.ProductMainSwipeListEntity
import java.util.ArrayList

class DWish07Converter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<DWish07Response>(moduleConvertParams) {

    override val classInfo: Class<DWish07Response>
        get() = DWish07Response::class.java

    /**
     * Gives every product the common fields and a 1-based slot, then puts the whole list into a
     * single swipe-list entity, not one item per product.
     */
    private fun addProductView(baseItemList: MutableList<BaseItem>, response: DWish07Response) {
        response.pdList?.let { itemList ->
            val itemSize = itemList.size.orZero()
            itemList.forEachIndexed { index, item ->
                setCommonHolderEntityField(item)
                // With 4 products, the slots run from Slot(1, 4) to Slot(4, 4).
                item.slot = Slot(index + 1, itemSize)
            }
            ProductMainSwipeListEntity(
                itemList,
                response.morePd ?: false,
                popupTitle = response.popupTitle
            )
                .also {
                    setCommonHolderEntityField(it)
                    baseItemList.add(
                        BaseItem(
                            holderEntity = it,
                            viewType = ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER.ordinal
                        )
                    )
                }
        }
    }

    /**
     * A null title adds no row; otherwise the title is also passed as its own emphasis list, and
     * popupTitle becomes the mover title.
     */
    private fun addTitleView(baseItemList: MutableList<BaseItem>, response: DWish07Response) {
        response.title?.let { title->
            val titleItem: CustomTitleItem =
                CustomTitleItem(title,
                    moverTitleEmphasisList = listOf(title),
                    moverTitle = response.popupTitle
                )
            TitleEntity(moduleConvertParams.module, titleItem)
                .also {
                    setCommonHolderEntityField(it)
                    // This string view type is set on the entity and is separate from the ordinal
                    // given to BaseItem below.
                    it.viewType = "vt_title_all_view_recommend"
                    it.showAllview = response.morePd ?: false
                    baseItemList.add(
                        BaseItem(
                            holderEntity = it,
                            viewType = ViewHolderType.TITLE_VIEW_HOLDER.ordinal
                        )
                    )
                }
        }
    }

    override fun getRequestParamsMap(): Map<String, String> = mapOf(
            "mallNo" to mallNo,
            "limit" to "10"
        )

    /**
     * A null login manager or a null container counts as logged out, because only an exact true
     * passes. isNullOrEmpty also lets the size check read pdList as non-null.
     */
    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DWish07Response) {
        // Shown only to logged-in members with at least three products
        if(moduleConvertParams.loginManager?.volatileContainer?.isLogin != true
            ||  response.pdList.isNullOrEmpty() || response.pdList.size < 3 ) {
            sendEmptyModuleData()
            return
        }

        val baseItemList  = ArrayList<BaseItem>()
        // Order matters: the title is added first so it shows above the product list.
        addTitleView(baseItemList, response)
        addProductView(baseItemList, response)
        sendNewBaseItemList(baseItemList)
    }
}
