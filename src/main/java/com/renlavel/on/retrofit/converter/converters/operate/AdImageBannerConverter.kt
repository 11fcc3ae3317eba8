/*
 * Turns an ad or image-banner module into list items for display. The first call, with no entity,
 * builds an AdEntity from the module, fills in its display flags and attaches the ad-data and
 * ad-click callbacks. When requestAdData runs, it fetches one ad for each DpSet, writes the ad
 * images into the DpSets and drops the DpSets that end up without an image. It then calls
 * createADEntityBaseItemList again with the same entity, which skips the setup and only picks the
 * view holder, and pushes the result through sendNewBaseItemList.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import app.injection.BaseItem
import injection.ViewHolderType
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.ImgData
import com.renlavel.on.retrofit.model.module.operate.AdEntity
import com.renlavel.on.retrofit.model.module.operate.requestAdClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdImageBannerConverter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    /**
     * A null adEntity means an initial build. A non-null adEntity means a rebuild after ads were
     * fetched, so the setup block is skipped and the fields set earlier are kept.
     */
    fun createADEntityBaseItemList(adEntity:AdEntity?=null): List<BaseItem> {
        val moduleSspEntity = adEntity ?: AdEntity(moduleConvertParams.module)
        if(adEntity == null){
            setCommonHolderEntityField(moduleSspEntity)
            moduleSspEntity.enableImpression = PropertyBundleHelper.isSectionName(moduleSspEntity.moduleId)
            moduleSspEntity.items = moduleSspEntity.module.dpSetList
            // When the module has no DpSets, ad_08 with an ad module number gets one placeholder
            // DpSet whose empty CompositeData gives requestAdData a slot to fill, image_banner_20
            // carries on, and any other id returns an empty list, so nothing is shown.
            if(moduleSspEntity.items.isNullOrEmpty()){
                val adMdulNo = moduleSspEntity.module.adMdulNo
                if(moduleSspEntity.moduleId == "ad_08" && !adMdulNo.isNullOrEmpty()){
                    moduleSspEntity.items = listOf(
                        DpSet(
                            adMdulNo = moduleSspEntity.module.adMdulNo,
                            compositeData = CompositeData()
                        )
                    )
                }else if(moduleSspEntity.moduleId == "image_banner_20"){
                    val video = moduleSspEntity.items?.getOrNull(0)?.compositeData?.vod
                    val img = moduleSspEntity.items?.getOrNull(0)?.compositeData?.img
                    //비디오만 있는 경우에는 비디오 광고 사용 안함
                    if(video != null &&  img.isNullOrEmpty() ){
                        return emptyList()
                    }
                }else{
                    return emptyList()
                }
            }

            // For example, image_banner_13 maps to "big_image_multi", and any id other than 13 or
            // 14 maps to "empty".
            moduleSspEntity.viewType = when (moduleSspEntity.moduleId) {
                "image_banner_13" -> {
                    "big_image_multi"
                }
                "image_banner_14" -> {
                    "big_image_text_multi"
                }
                else -> {
                    "empty"
                }
            }

            // hasDim is false only for image_banner_20 and image_banner_22.
            moduleSspEntity.hasDim = !setOf("image_banner_20", "image_banner_22").contains(moduleSspEntity.moduleId)

            // Only the function reference is stored here, so nothing is fetched now; the ads load
            // when whoever holds the entity invokes requestAdData.
            moduleSspEntity.requestAdData = ::requestAdData
            moduleSspEntity.requestAdClickCall = {
                requestAdClick(
                    it,
                    safetyCoroutineScope,
                    moduleConvertParams.shopRepository,
                    moduleConvertParams.appConfig
                )
            }
            moduleSspEntity.showModuleImpression= when(moduleSspEntity.moduleId){
                "image_banner_20","image_banner_22","banner_square" -> true
                else -> false
            }

        }
        val resultList = ArrayList<BaseItem>()
        // The holder is chosen by the converter's own moduleId. Any id not listed uses the same
        // holder as image_banner_03, but only image_banner_03 also gets a margin view after its
        // item.
        when (moduleId) {
            "image_banner_03" -> {
                resultList.add(
                    BaseItem(
                        moduleSspEntity, ViewHolderType.IMAGE_BANNER_BIG_LOTTE_ON_TYPE_VIEW_HOLDER.ordinal
                    )
                )
                addMarginView(resultList)
            }
            "image_banner_18" -> resultList.add(
                BaseItem(moduleSspEntity, ViewHolderType.IMAGE_BANNER_BIG_MAGAZINE_VIEW_HOLDER.ordinal)
            )
            "image_banner_15", "image_banner_22" -> resultList.add(
                BaseItem(moduleSspEntity, ViewHolderType.IMAGE_BANNER_FASHION_MAGAZINE_VIEW_HOLDER.ordinal)
            )
            "image_banner_13", "image_banner_14" -> resultList.add(
                BaseItem(moduleSspEntity, ViewHolderType.IMAGE_BANNER_BIG_TYPE_VIEW_HOLDER.ordinal)
            )
            "banner_square" -> resultList.add(
                BaseItem(moduleSspEntity, ViewHolderType.BANNER_SQUARE_VIEW_HOLDER.ordinal)
            )
            "image_banner_20" -> resultList.add(
                BaseItem(moduleSspEntity, ViewHolderType.VIDEO_BANNER_FASHION_MAGAZINE_VIEW_HOLDER.ordinal)
            )
            "ad_08" -> resultList.add(
                BaseItem(moduleSspEntity, ViewHolderType.AD_SSP_IMAGE_BANNER_VIEW_HOLDER.ordinal)
            )
            else -> resultList.add(
                BaseItem(moduleSspEntity, ViewHolderType.IMAGE_BANNER_BIG_LOTTE_ON_TYPE_VIEW_HOLDER.ordinal)
            )
        }
        return resultList
    }

    private fun requestAdData(adEntity: AdEntity){
        // The fetches run one after another inside safetyCoroutineScope, and only the fetchAd call
        // is moved to Dispatchers.IO.
        safetyCoroutineScope.launch {
            adEntity.items?.forEachIndexed { _, dpSet ->
                val adMdulNo = dpSet.adMdulNo
                // A DpSet without an ad module number is not fetched, and its existing
                // compositeData is left as it was.
                if(adMdulNo != null){
                    val result = withContext(Dispatchers.IO){
                        moduleConvertParams.shopRepository?.fetchAd(adMdulNo)
                    }
                    // Only the first returned ad is used. A null result or an empty ads list
                    // leaves the DpSet unchanged, and a null compositeData makes both writes
                    // no-ops.
                    result?.ads?.getOrNull(0)?.let { imgData ->
                        dpSet.compositeData?.img = listOf( ImgData(
                            lnkUrl = imgData.lu,
                            imgFullUrl = imgData.bannerImgUrl,
                            adClickCallUrl = imgData.clickLogUrl,
                        ))
                        dpSet.compositeData?.isAd = true
                    }
                }
            }
            // keep only items that ended up with an image
            adEntity.items = adEntity.items?.filter {
                !it.compositeData?.imageUrl.isNullOrEmpty()
            }

            // These flags are set before the rebuild. Passing the entity back as non-null bypasses
            // the setup block, so the flags and callbacks survive the rebuild.
            adEntity.reqestAdData = true
            adEntity.needUpdate = true
            sendNewBaseItemList(this@AdImageBannerConverter.createADEntityBaseItemList(adEntity))
        }
    }

    override
    fun createBaseItemList(): List<BaseItem> {
        // The initial build always passes no entity, so a fresh AdEntity is created from the
        // module.
        return createADEntityBaseItemList();
    }
}
