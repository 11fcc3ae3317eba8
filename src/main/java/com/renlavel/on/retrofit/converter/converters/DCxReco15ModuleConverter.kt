/*
 * Turns a recommendation response into a title row followed by one horizontally swiped product
 * list. If fewer than four products came back, it sends an empty module instead. The request asks
 * for at most ten products, and ten is also the count at which the title and the list enable their
 * all-view entry. addTitleView must run before addProductView because it writes the member name
 * into response.userName. The allViewTitle getter reads that name for both the title's mover text
 * and the list's popup title.
 */
package com.renlavel.on.retrofit.converter.converters

import app.injection.BaseItem
import injection.ViewHolderType
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.ui.recyclerview.viewholder.ProductMainSwipeListEntity
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import util.unboxInt
import app.list.nullIfEmpty

class DCxReco15ModuleConverter(
    moduleConvertParams: ModuleConvertParams,
) : DummyModuleBase<DCxReco15Response>(moduleConvertParams) {
    override val classInfo: Class<DCxReco15Response> = DCxReco15Response::class.java


    override fun getRequestParamsMap(): Map<String, String> {
        return mapOf(
            "mallNo" to mallNo,
            "limit" to "10",
        )
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DCxReco15Response) {
        val newBaseItemList = mutableListOf<BaseItem>()
        val pdSize = response.data?.pdList?.size.unboxInt()

        // Fewer than four products: the module is not shown
        if (pdSize < 4) {
            sendEmptyModuleData()
            return
        }

        val pdList = response.data?.pdList
        if (!pdList.isNullOrEmpty()) {
            addTitleView(response, newBaseItemList, pdSize)
            addProductView(response, newBaseItemList, pdSize)
        }

        newBaseItemList.sendNewBaseItemList()
    }

    private fun addTitleView(
        response: DCxReco15Response,
        newBaseItemList: MutableList<BaseItem>,
        pdSize: Int
    ) {
        // With no member name, a fixed fallback word is used instead.
        response.userName = moduleConvertParams.loginManager?.getMemberName().nullIfEmpty() ?: "고객"
        // For example, the title "{userName} picks" with member name X becomes "X님 picks"; a
        // missing title yields an empty string.
        val title = response.data?.title?.replace("{userName}", "${response.userName}님") ?: ""
        val item = CustomTitleItem(
            mainTitle = title,
            moverTitleEmphasisList = listOf(title),
            moverTitle = response.allViewTitle ?: ""
        )
        val titleItem = TitleEntity(moduleConvertParams.module, item).also {
            // The all-view link appears only when the full requested limit of ten products came
            // back.
            it.showAllview = pdSize >= 10
            it.viewType = "vt_title_all_view_recommend"

            setCommonHolderEntityField(it)
        }

        newBaseItemList += BaseItem(
            data = titleItem,
            viewHolderType = ViewHolderType.TITLE_VIEW_HOLDER.ordinal,
        )
    }

    private fun addProductView(
        response: DCxReco15Response,
        newBaseItemList: MutableList<BaseItem>,
        pdSize: Int,
    ) {
        response.data?.pdList?.let { pdInfo ->
            pdInfo.forEachIndexed { index, item ->
                val slotIndex = index + 1
                val logIndex = String.format("%02d", slotIndex)

                // Items are tagged in place, so the same list objects passed to the swipe entity
                // carry the slot, area code and zero-padded index ("01" for the first).
                item.apply {
                    setCommonHolderEntityField(item)
                    slot = Slot(slotIndex, pdSize)
                    areaCode = "RCM1111"
                    this.index = logIndex
                }
            }

            val allViewTitle = response.allViewTitle
            val swipeListEntity = ProductMainSwipeListEntity(pdInfo, pdSize >= 10, popupTitle = allViewTitle).also {
                setCommonHolderEntityField(it)
            }

            val baseItem = BaseItem(
                data = swipeListEntity,
                viewHolderType = ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER.ordinal,
            )
            newBaseItemList.add(baseItem)
        }
    }

}
