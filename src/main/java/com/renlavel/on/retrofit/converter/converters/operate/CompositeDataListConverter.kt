/*
 * Turns one module's raw data into recycler list items, picking the view holder type and pruning
 * entries according to moduleId. createBaseItemList wraps the module data in a
 * CompositeDataListEntity and fills its shared holder fields. It then branches on moduleId, and
 * each branch may filter or trim the entity's compositeDataList in place, set its impression flags
 * and add it under one holder type, sometimes with margin or title items around it. When the data
 * left for a module is missing or empty, the result is an empty list. A moduleId that matches no
 * branch also yields an empty list.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import app.injection.BaseItem
import injection.ViewHolderType

class CompositeDataListConverter(
    moduleConvertParams: ModuleConvertParams,
) : BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {
        val itemList = mutableListOf<BaseItem>()

        val entity = CompositeDataListEntity(moduleConvertParams.moduleData).also { setCommonHolderEntityField(it) }
        // The return runs only when the left side is true, so each branch starts with at least one
        // entry in compositeDataList.
        entity.compositeDataList.isNullOrEmpty() && return emptyList()

        when (moduleId) {
            "image_banner_07" -> {
                itemList.add(
                    BaseItem(
                        entity,
                        ViewHolderType.IMAGE_BANNER_LIST_VIEW_HOLDER.ordinal,
                    ),
                )
            }

            "image_banner_06" -> {
                itemList.add(
                    BaseItem(
                        entity,
                        ViewHolderType.SLIDE_IMAGE_BANNER_VIEW_HOLDER.ordinal,
                    ),
                )
            }

            "brand_01" -> {
                // The layout depends only on the first entry: for example, a first entry whose
                // text is "" selects "brand_01_no_text", even if later entries have text.
                val viewType = if (entity.compositeDataList?.getOrNull(0)
                        ?.getText()?.isNotEmpty() == true
                ) {
                    "brand_01"
                } else {
                    "brand_01_no_text"
                }

                entity.viewType = viewType

                itemList.add(
                    BaseItem(
                        entity,
                        ViewHolderType.GRID_VIEW_HOLDER.ordinal,
                    ),
                )
            }

            "coupon_comb_01" -> {
                val compositeDataList = entity.compositeDataList ?: return emptyList()

                // An entry needs both non-empty text and a non-empty cpnGrp to be kept.
                val list = compositeDataList.filter {
                    it.getText().isNotEmpty() && it.cpnGrp.isNullOrEmpty().not()
                }

                if (list.isEmpty()) return emptyList()

                // At most 10 entries are kept: for example, 14 qualifying entries become the first
                // 10.
                val newList = list.take(10)

                entity.compositeDataList = newList

                itemList.add(
                    BaseItem(entity, ViewHolderType.COUPON_COMB_VIEW_HOLDER.ordinal),
                )
            }

            "coupon_comb_02" -> {
                // Only the first entry is checked here. If it lacks text or cpnGrp, nothing is
                // added and the empty itemList is returned at the end.
                entity.compositeDataList?.getOrNull(0)
                    ?.takeIf { it.getText().isNotEmpty() && !it.cpnGrp.isNullOrEmpty() }
                    ?.run {
                        itemList.add(
                            BaseItem(entity, ViewHolderType.COUPON_COMB_SLIM_VIEW_HOLDER.ordinal),
                        )
                    }
            }

            "coupon_comb_03" -> {
                // Impression reporting is turned on only when PropertyBundleHelper recognises this
                // module id as a section name.
                val enableImpression = PropertyBundleHelper.isSectionName(moduleId)

                val compositeDataList = entity.compositeDataList
                    ?.takeIf { it.isNotEmpty() }
                    ?: return emptyList()

                val newList = compositeDataList.take(4)

                // The module is dropped only when none of the first four entries has a cpnGrp.
                // Entries with a null cpnGrp stay in the list if at least one other entry among
                // the four has one.
                newList.none { it.cpnGrp != null }.takeIf { it }?.run {
                    return emptyList()
                }

                entity.compositeDataList = newList

                entity.showModuleImpression = true
                entity.enableImpression = enableImpression

                itemList.add(
                    BaseItem(entity, ViewHolderType.COUPON_COMB_03_VIEW_HOLDER.ordinal),
                )
            }

            "square_banner_swipe" -> {
                val enableImpression = PropertyBundleHelper.isSectionName(moduleId)

                val newList: ArrayList<CompositeData>? =
                    entity.compositeDataList?.filterTo(ArrayList()) {
                        // A label made only of whitespace counts as missing after trim, and so
                        // does a missing first text.
                        val isNoLabel = it.txt?.getOrNull(0)
                            ?.txtCnts
                            ?.let { cnts ->
                                cnts.trim()
                            }
                            .isNullOrEmpty()

                        if (isNoLabel) {
                            return@filterTo false
                        }

                        // The entry is kept only when its first image has a non-empty imgFullUrl.
                        it.img?.getOrNull(0)
                            ?.imgFullUrl
                            .isNullOrEmpty()
                            .not()
                    }

                if (newList.isNullOrEmpty()) return emptyList()

                entity.compositeDataList = newList

                entity.showModuleImpression = true
                entity.enableImpression = enableImpression

                itemList.add(
                    BaseItem(entity, ViewHolderType.SQUARE_BANNER_SWIPE_VIEW_HOLDER.ordinal),
                )
            }

            "keyword_01" -> {
                itemList.add(
                    BaseItem(
                        entity,
                        ViewHolderType.KEYWORD_VIEW_HOLDER.ordinal,
                    ),
                )
                addMarginView(itemList)
            }

            "shop_02" -> {
                // This chain only guards the branch: it needs a non-empty product list in the
                // first dshop of the first entry, and its value is discarded.
                entity.compositeDataList?.getOrNull(0)
                    ?.dshop
                    ?.getOrNull(0)
                    ?.pdList
                    ?.dataList
                    ?.takeIf { it.isNotEmpty() }
                    ?: return emptyList()

                // Margins are placed both before and after the product row.
                addMarginView(itemList)

                itemList.add(
                    BaseItem(entity, ViewHolderType.CATEGORY_PRODUCT_FIVE_VIEW_HOLDER.ordinal),
                )

                addMarginView(itemList)
            }

            "bn_cp_n02" -> {
                val mdulTtl = moduleConvertParams.moduleData.mdulTtl
                // A title row is added ahead of the banner only when the module has a title.
                if (mdulTtl.isNullOrEmpty().not()) {
                    // 타이틀
                    val newModuleData = RenewalTitleEntity(moduleConvertParams.moduleData)

                    setCommonHolderEntityField(newModuleData)

                    // The title's ad flag comes from the converter's isShowAdInTitle.
                    newModuleData.showAd = isShowAdInTitle

                    itemList.add(
                        BaseItem(
                            newModuleData,
                            ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER.ordinal,
                        ),
                    )

                    addMarginView(itemList)
                }

                // 데이터 가공
                entity.compositeDataList = entity.compositeDataList?.filter {
                    // Entries need non-blank text from getText(1) and a non-null cpnGrp.
                    it.getText(1).isNotBlank() && it.cpnGrp != null
                }

                // If the filter leaves nothing, the whole module is dropped, including any title
                // row already added above.
                entity.compositeDataList.isNullOrEmpty().takeIf { it }?.run {
                    return emptyList()
                }

                entity.showModuleImpression = true
                entity.enableImpression = PropertyBundleHelper.isSectionName(entity.moduleId)

                itemList.add(
                    BaseItem(entity, ViewHolderType.BN_CP_N02_VIEW_HOLDER.ordinal),
                )

                // This is the only branch that returns its items wrapped in renewal margins; the
                // others reach the plain return at the end.
                return wrapListWithRenewalMargins(itemList)
            }

            "product_comb_09" -> {
                // 이미지와 데이터가 있는 viewPageList만 바인딩한다.
                val viewPageList = (entity.compositeDataList ?: return emptyList())
                    .filter { it.imageUrl.isNotEmpty() && (it.pd?.size ?: 0) > 0 }

                // A page is kept only if it has a non-empty imageUrl and at least one product.
                if (viewPageList.isEmpty()) return emptyList()

                // Ad module numbers are assigned by position in the filtered list and set on the
                // existing data objects. For example, if original page 0 is removed, original page
                // 1 gets getAdModuleNo(0).
                val viewPageListWithAdMdulNo = viewPageList.mapIndexed { index, data ->
                    data.adMdulNo = (moduleConvertParams.moduleData.getAdModuleNo(index))
                    data
                }

                entity.compositeDataList = viewPageListWithAdMdulNo

                entity.showModuleImpression = true
                entity.enableImpression = PropertyBundleHelper.isSectionName(entity.moduleId)

                // Every product on every kept page receives the shared holder fields and shows the
                // wish button.
                entity.compositeDataList?.forEach { data ->
                    data.pd?.forEach {
                        setCommonHolderEntityField(it)
                        it.showWishButton = true
                    }
                }

                itemList.add(
                    BaseItem(
                        entity,
                        ViewHolderType.PRODUCT_COMB_BANNER_VIEW_HOLDER.ordinal,
                    ),
                )
            }
        }

        return itemList
    }
}
