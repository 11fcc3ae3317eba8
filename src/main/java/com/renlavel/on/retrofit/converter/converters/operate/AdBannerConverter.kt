/*
 * Builds one ad banner list item from a module's ad data. The entity is prepared first, with a
 * view type picked by module id and a click callback. The ad is then fetched on the IO dispatcher,
 * and the first ad's link, image and click-log URLs are placed into the entity. A missing module
 * number or no ad sends an empty module instead.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.renlavel.on.retrofit.model.AdBaseResModel
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.ImgData
import com.renlavel.on.retrofit.model.module.operate.AdEntity
import com.renlavel.on.retrofit.model.module.operate.requestAdClick
import app.injection.BaseItem
import injection.ViewHolderType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

/**
 * 광고 배너 모듈 컨버터
 */
class AdBannerConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<AdBaseResModel>(moduleConvertParams) {

    override fun requestAsyncModuleData() {
        // Without an ad module number nothing can be fetched, so an empty module is sent and the
        // method returns.
        val mdulNo = moduleConvertParams.moduleData.adMdulNo ?: return sendEmptyModuleData()
        val data = AdEntity(moduleConvertParams.moduleData).apply {
            setCommonHolderEntityField(this)
            // For example, "ad_07" gives "big_image_one", and any id other than the two listed
            // gives "empty".
            viewType = when (moduleId) {
                "ad_01" -> "mid_image_one"
                "ad_07" -> "big_image_one"
                else -> "empty"
            }
            // A clicked URL is passed to requestAdClick with this converter's scope, repository
            // and config.
            requestAdClickCall = { url: String ->
                requestAdClick(
                    url,
                    safetyCoroutineScope,
                    moduleConvertParams.shopRepository,
                    moduleConvertParams.appConfig
                )
            }

        }
        safetyCoroutineScope.launch {
            val adResData = withContext(Dispatchers.IO) {
                // A null shopRepository yields null here, which leads to the empty path below.
                moduleConvertParams.shopRepository?.fetchAd(mdulNo)
            }
            // Only the first ad is used; a null response, null list or empty list all send an
            // empty module.
            val adData = adResData?.ads?.firstOrNull() ?: return@launch sendEmptyModuleData()
            data.items = listOf(
                DpSet(
                    adMdulNo = mdulNo,
                    compositeData = CompositeData(
                        img = listOf(
                            ImgData(
                                lnkUrl = adData.lu,
                                imgFullUrl = adData.bannerImgUrl,
                                adClickCallUrl = adData.clickLogUrl
                            )
                        )
                    )
                )
            )
            // The banner is sent as a single item whose item type is the holder enum's ordinal.
            sendNewBaseItemList(addMarginView(
                mutableListOf(
                    BaseItem(
                        data = data,
                        itemType = ViewHolderType.AD_IMAGE_BANNER_VIEW_HOLDER.ordinal
                    )
                )
            ))
        }
    }

    /**
     * Gives the base class the response model type.
     */
    override val classInfo: Class<AdBaseResModel>
        get() = AdBaseResModel::class.java
}
