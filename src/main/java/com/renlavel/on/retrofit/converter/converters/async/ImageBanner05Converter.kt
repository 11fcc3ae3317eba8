/*
 * Turns an image banner module into recycler view items: a single banner holder entity followed by
 * a margin view. When async loading is enabled, createBaseItemList hands off to the base class,
 * and the banner is built later in onReceiveAsyncDataResponse from the response list. If the
 * response list is empty, that method reports an empty module instead. Otherwise the banner is
 * built straight away from the module's composite data. Both paths go through
 * createImageBannerBaseItemList, which sets the entity's common fields and impression flags.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.ImageBannerItem
import com.renlavel.on.retrofit.model.RefactImageBannerItem
import com.renlavel.on.ui.recyclerview.viewholder.RefactImageBannerEntity

class ImageBanner05Converter(moduleConvertParams: ModuleConvertParams)
    : DummyModuleBase<ImageBanner05Response>(moduleConvertParams){
    override val classInfo: Class<ImageBanner05Response>
        get() = ImageBanner05Response::class.java

    @Suppress("SameParameterValue")
    private fun createImageBannerBaseItemList(imageList: List<ImageBannerItem>): List<BaseItem> {
        val list = mutableListOf<BaseItem>()
        // Common holder fields are copied in first. Module impression is then always on, while
        // item impression depends on whether moduleId is a section name.
        val moduleHolderEntity = RefactImageBannerEntity(imgList = imageList, viewType = "mid_image_text_multi").apply {
            setCommonHolderEntityField(this)
            showModuleImpression = true
            isEnableImpression = PropertyBundleHelper.isSectionName(moduleId)
        }

        list.add(
            BaseItem(moduleHolderEntity, ViewHolderType.COMMON_IMAGE_BANNER_HOLDER.ordinal)
        )

        list.addMarginView()

        return list
    }

    override fun createBaseItemList(): List<BaseItem> {
        // This is set before the async check, so the flag holds on both the synchronous and the
        // async path.
        isEnableImpression = PropertyBundleHelper.isSectionName(moduleId)

        if (isAsyncEnabled()) {
            return super.createBaseItemList()
        }

        // This stays empty when compositeDataList is null or empty, so the module then yields no
        // items at all.
        var baseItemList = listOf<BaseItem>()
        // Keep only the sets that actually have an image to show
        moduleConvertParams.module.dpSetList = moduleConvertParams.module.dpSetList?.filterNot { dpSet ->
            dpSet.compositeData?.imageUrl.isNullOrEmpty()
        } as ArrayList<DpSet>?

        if(!moduleConvertParams.module.compositeDataList.isNullOrEmpty()){
            // Each composite data becomes one banner item that uses only its first image.
            // getOrNull gives a null image when the list is empty. For example, three entries give
            // three items inside one holder.
            val createImageBannerItemList = moduleConvertParams.module.compositeDataList.orEmpty().map { compositeData ->
                RefactImageBannerItem(
                    txt = compositeData.txt,
                    imgData = compositeData.img?.getOrNull(0)
                )
            }
            baseItemList = createImageBannerBaseItemList(createImageBannerItemList)
        }

        return baseItemList
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: ImageBanner05Response) {
        super.onReceiveAsyncDataResponse(requestUrl, response)

        // A missing or empty list sends empty module data rather than a banner with no images.
        if(response.responseData?.list.orEmpty().isNotEmpty()){
            sendNewBaseItemList(createImageBannerBaseItemList(response.responseData?.list.orEmpty()))
        }
        else{
            sendEmptyModuleData()
        }
    }
}
