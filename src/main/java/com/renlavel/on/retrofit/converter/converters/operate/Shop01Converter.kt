/*
 * Turns a shop module into a tabbed product section: a category header, then rows of two products
 * and a more button for the selected set. createBaseItemList picks the qualifying sets, trims
 * them, and builds every set's rows up front into productBaseItemList. It shows only the first
 * set's rows at first. The header's item callback calls changeItems, which swaps in another set's
 * prebuilt rows, so createBaseItemList must run before any tab change.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.renlavel.R
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewItem.ProductViewItem
import com.renlavel.on.retrofit.model.module.operate.toProductViewItem
import com.renlavel.on.ui.recyclerview.viewholder.MoreBtnViewEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams

class Shop01Converter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    /**
     * Holds one entry per qualifying set, in header order: that set's product rows followed by its
     * more button. changeItems looks the rows up by the index it receives.
     */
    val productBaseItemList: MutableList<List<BaseItem>> = ArrayList()

    override fun createBaseItemList(): List<BaseItem> {
        val baseItemList = ArrayList<BaseItem>()

        moduleConvertParams.dpShopModule
            .dpSetList
            ?.take(8)
            ?.let {

                val eightList = it

                // Only the first 8 sets are considered. Of those, a set is kept only if its first
                // dshop entry lists at least 4 products; a null anywhere in that chain counts as
                // 0, so the set is dropped.
                val eightFourType = eightList
                    .filter { dpSet -> (dpSet.compositeData?.dshop?.getOrNull(0)?.pdList?.dataList?.size ?: 0) >= 4 }

                // Copies up to 8 of those products into compositeData.pd. Every kept set therefore
                // has between 4 and 8 products, and later steps read pd instead of the nested
                // list.
                eightFourType.map { dpSet ->
                    dpSet.compositeData?.also { comp ->
                        val chunkPd = dpSet.compositeData?.dshop
                            ?.getOrNull(0)
                            ?.pdList
                            ?.dataList
                            ?.take(8)
                        comp.pd = chunkPd
                    }
                    dpSet
                }
                    .also { fit ->
                        if (fit.size < 4) {
                            // Fewer than 4 qualifying sets drops the whole module. This return
                            // leaves createBaseItemList itself, not just the lambda.
                            return emptyList()
                        } else {
                            val categoryTextViewEntity = CompositeDataListEntity(moduleConvertParams.dpShopModule, fit.mapNotNull { it.compositeData })
                            setCommonHolderEntityField(categoryTextViewEntity)

                            // Selecting a header entry rebuilds the visible list from the rows
                            // stored below.
                            categoryTextViewEntity.itemCallback = { index ->
                                changeItems(index)
                            }

                            baseItemList.add(
                                BaseItem(categoryTextViewEntity, ViewHolderType.CATEGORY_TEXT_VIEW_HOLDER.ordinal)
                            )

                            val newBaseItemList = ArrayList<BaseItem>()
                            val tempList = ArrayList<ProductViewItem>()

                            // Each set's rows are built in newBaseItemList, copied into
                            // productBaseItemList, then cleared for the next set.
                            fit.forEach { set ->
                                val pdSize = set.compositeData
                                    ?.pd
                                    ?.size ?: 0

                                set.compositeData?.pd?.forEachIndexed { index, entity ->

                                    tempList.add(entity.toProductViewItem(moduleId, mallNo, isAdult, cartBtnEpsrYn, areaId))

                                    // Closes a row after every second product or at the last one.
                                    // With 5 products the rows are [0,1], [2,3] and [4], and the
                                    // last row holds a single product.
                                    if ((index + 1) % 2 == 0 || pdSize - 1 == index) {
                                        newBaseItemList.add(
                                            BaseItem(
                                                ProductEntity(moduleConvertParams.dpShopModule)
                                                    .also {
                                                        setCommonHolderEntityField(it)
                                                        // A copy is needed because tempList is cleared right
                                                        // after; sharing the same list would empty the row.
                                                        it.prodViewItemList = tempList.toMutableList()
                                                        // Counts the items already added for this set, so
                                                        // the rows are numbered 0, 1, 2 and so on within
                                                        // each set.
                                                        it.moduleItemSize = newBaseItemList.size
                                                    },
                                                ViewHolderType.PRODUCT_TWO_VIEW_HOLDER.ordinal
                                            )
                                        )
                                        tempList.clear()
                                    }
                                }

                                // A set with products ends with a "more" button
                                set.compositeData?.pd?.let {
                                    // Always true here, because every kept set has at least 4
                                    // products. The label falls back to a fixed default and the
                                    // link to an empty string.
                                    if (it.isNotEmpty()) {
                                        newBaseItemList.add(
                                            BaseItem(
                                                MoreBtnViewEntity(
                                                    prefix = set.compositeData?.getText(1) ?: "더보기",
                                                    btnDrawableEndResId = R.drawable.more_btn_icon_arrow_right_selector,
                                                    linkUrl = set.compositeData?.getTextLinkUrl(1) ?: ""
                                                ).also { setCommonHolderEntityField(it) },
                                                ViewHolderType.MORE_BTN_VIEW_HOLDER.ordinal
                                            )
                                        )
                                    }
                                }

                                productBaseItemList.add(newBaseItemList.toList())
                                newBaseItemList.clear()
                            }

                            // Only the first set's rows are shown at first. The list has an entry
                            // at index 0 because at least 4 sets qualified.
                            baseItemList.addAll(productBaseItemList[0])
                        }
                    }
            } ?: return emptyList()

        return baseItemList
    }

    private fun changeItems(position: Int) {
        val changedList = arrayListOf<BaseItem>()
        // Keeps the first entry of the current list, which in the list built above is the category
        // header, and appends the chosen set's rows. A position out of range leaves only the
        // header.
        changedList.add(currentBaseItemList[0])
        productBaseItemList.getOrNull(position)?.let {
            changedList.addAll(it)
        }
        sendNewBaseItemList(changedList)
    }
}
