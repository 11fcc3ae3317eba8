/*
 * Turns a hybrid banner display module into adapter rows, picking a row builder by module id.
 * Without async loading, createBaseItemList builds rows straight from the module's display sets.
 * With async loading, most ids first show one loading row and request data.
 * onReceiveAsyncDataResponse then rebuilds the rows from the response's target sets and pushes
 * them with sendNewBaseItemList. Ad-backed banners get a requestAdData callback on their entity.
 * When it is invoked, it fetches ads per display set in a coroutine, writes them into each set's
 * composite data, and rebuilds the row from that same entity.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import android.net.Uri
import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import util.orZero
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.ImgData
import com.renlavel.on.retrofit.model.TxtData
import com.renlavel.on.retrofit.model.VodData
import com.renlavel.on.retrofit.model.module.operate.AdEntity
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.retrofit.model.module.operate.requestAdClick
import com.renlavel.on.retrofit.model.module.operate.sendAdImpression
import com.renlavel.on.retrofit.model.module.operate.sendAdProductImpression
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import product.display.ProductItem

class HybridBannerConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<HybridBannerAsyncDataResponse>(moduleConvertParams) {

    /**
     * Builds the single ad banner row. With no entity, it creates one from the module, fills its
     * items from the module's display sets or from the async response when given, and returns an
     * empty list when none remain. With an entity, as the ad fetchers pass back, that setup is
     * skipped and only the holder type, module impression flag and margins are applied again.
     */
    private fun createADEntityBaseItemList(
        entity: AdEntity? = null,
        asyncResponse: HybridBannerAsyncDataResponse? = null
    ): List<BaseItem> {
        val baseItemList: MutableList<BaseItem> = ArrayList()
        var adEntity: AdEntity? = entity
        if (adEntity == null) {
            adEntity = AdEntity(moduleConvertParams.module)
            setCommonHolderEntityField(adEntity)

            adEntity.enableImpression = PropertyBundleHelper.isSectionName(adEntity.moduleId)

            adEntity.items = if (asyncResponse == null) {
                // Only best_image_banner_ad drops sets that lack composite data; that id also gets
                // no requestAdData fetcher below, so such sets would never be filled.
                if (adEntity.moduleId != "best_image_banner_ad") {
                    adEntity.module.dpSetList
                } else {
                    adEntity.module.dpSetList?.filter { it.compositeData != null }
                }
            } else {
                asyncResponse.data?.dpLnkDpTgtSetList
            }

            // A null and an empty item list both end here, so no entity is emitted for a module
            // without sets.
            if (adEntity.items.isNullOrEmpty()) return emptyList()

            adEntity.viewType = "empty"
            adEntity.hasDim = true

            // bn_n01 under async loading is marked with reqestAdData up front; both fetchers set
            // the same flag once they finish.
            if ((adEntity.moduleId == "bn_n01") && isAsyncEnabled) {
                adEntity.reqestAdData = true
            }

            // Chooses the fetcher the entity can invoke later. bn_n01 and banner_card_motion take
            // the alternate-ad path that also fills video and text, best_image_banner_ad gets
            // none, and every other id takes the image-only path.
            adEntity.requestAdData = when (adEntity.moduleId) {
                "bn_n01", "banner_card_motion" -> ::requestAdDataBannerCardMotion
                "best_image_banner_ad" -> null
                else -> ::requestAdData
            }
            // Impression and click callbacks hand this converter's safetyCoroutineScope and shop
            // repository to the shared ad helpers.
            adEntity.requestAdImpCall = { sendAdImpression(it, safetyCoroutineScope, moduleConvertParams.shopRepository) }
            adEntity.requestAdClickCall = {
                requestAdClick(it, safetyCoroutineScope, moduleConvertParams.shopRepository, moduleConvertParams.appConfig)
            }
        }

        // Any id not listed, banner_card_motion included, falls through to the card motion holder
        // type.
        val itemType = when (adEntity.moduleId) {
            "bn_n01" -> ViewHolderType.BN_N01.ordinal
            "best_image_banner_ad" -> ViewHolderType.BEST_IMAGE_BANNER_AD_VIEW_HOLDER.ordinal
            "banner_square_280" -> ViewHolderType.BANNER_SQUARE_280_VIEW_HOLDER.ordinal
            "banner_square" -> ViewHolderType.BANNER_SQUARE_VIEW_HOLDER.ordinal
            else -> ViewHolderType.BANNER_CARD_MOTION_VIEW_HOLDER.ordinal
        }

        adEntity.showModuleImpression=true

        baseItemList.add(BaseItem(adEntity, itemType))

        // Only bn_n01 rows are wrapped with the renewal margins; other ids return the single row
        // as is.
        return if (adEntity.moduleId == "bn_n01") {
            wrapListWithRenewalMargins(baseItemList)
        } else {
            baseItemList
        }
    }

    /**
     * Builds the banner_text_194 row from each set's composite data, dropping sets without it; for
     * example, three sets where one lacks data give a list of two.
     */
    private fun createBannerText194BaseItemList(asyncResponse: HybridBannerAsyncDataResponse? = null): List<BaseItem> {
        val items = (if (asyncResponse == null) {
            moduleConvertParams.module.dpSetList
        } else {
            asyncResponse.data?.dpLnkDpTgtSetList
        })?.mapNotNullTo(ArrayList(), DpSet::compositeData)

        val entity = CompositeDataListEntity(moduleConvertParams.module, items)
        setCommonHolderEntityField(entity)
        entity.enableImpression = PropertyBundleHelper.isSectionName(entity.moduleId)
        entity.showModuleImpression=true

        entity.isAsync = isAsyncEnabled
        entity.requestAdImpCall = { adImp: String, item: ProductItem? ->
            sendAdProductImpression(
                adImp,
                item, safetyCoroutineScope, moduleConvertParams.shopRepository
            )
        }
        entity.requestAdClickCall = {
            requestAdClick(it, safetyCoroutineScope, moduleConvertParams.shopRepository, moduleConvertParams.appConfig)
        }

        val baseItemList: MutableList<BaseItem> = mutableListOf()

        // Staff-targeted modules render only for an employee; a missing session, member info or
        // employee flag returns no rows, the same as false.
        if (entity.moduleAttr?.memberTarget == "staff") {
            val employee = moduleConvertParams.userSession?.memberInfo?.employee ?: return listOf()
            if (!employee) return listOf()
        }

        // The row is emitted only when the first composite entry has an image URL; a null or empty
        // list also yields no row.
        if (!entity.compositeDataList?.getOrNull(0)?.imageUrl.isNullOrEmpty()) {
            baseItemList.add(BaseItem(entity, ViewHolderType.BANNER_TEXT_194_VIEW_HOLDER.ordinal))
        }

        return baseItemList
    }

    /**
     * Builds the banner_twohalf_flag row, with the entity marked isRefresh.
     */
    private fun createBannerTwoHalfFlagBaseItemList(asyncResponse: HybridBannerAsyncDataResponse? = null): List<BaseItem> {
        val items = (if (asyncResponse == null) {
            moduleConvertParams.module.dpSetList
        } else {
            asyncResponse.data?.dpLnkDpTgtSetList
        })
        // Fewer than six sets, or a null list (orZero gives 0), yields no row. The count is taken
        // before sets without composite data are dropped, so six sets with one empty still pass
        // with five entries.
        if ((items?.size).orZero() < 6) return listOf()
        val dataList = items?.mapNotNullTo(ArrayList(), DpSet::compositeData)

        val entity = CompositeDataListEntity(moduleConvertParams.module, dataList)
        setCommonHolderEntityField(entity)
        entity.enableImpression = PropertyBundleHelper.isSectionName(entity.moduleId)
        entity.showModuleImpression=true

        entity.isRefresh = true

        val baseItemList: MutableList<BaseItem> = mutableListOf()
        baseItemList.add(BaseItem(entity, ViewHolderType.BANNER_TWOHALF_FLAG_VIEW_HOLDER.ordinal))
        return baseItemList
    }

    /**
     * Adjusts the base async URL per module. bn_n01 adds enrichAd=Y, the four listed ids use the
     * base URL unchanged, and any other id carries the A/B test value, which defaults to "a" when
     * appConfig or its value is null.
     */
    override fun getAsyncRequestUrl(): String {
        return when (moduleId) {
            "bn_n01" -> {
                val uriBuilder: Uri.Builder = Uri.parse(super.getAsyncRequestUrl()).buildUpon()
                uriBuilder.appendQueryParameter("enrichAd", "Y")
                uriBuilder.build().toString()
            }

            "best_image_banner_ad", "banner_card_motion", "banner_twohalf_flag", "banner_text_194" -> super.getAsyncRequestUrl()
            else -> {
                val uriBuilder: Uri.Builder = Uri.parse(super.getAsyncRequestUrl()).buildUpon()
                uriBuilder.appendQueryParameter(
                    "firebaseAbTestValue",
                    moduleConvertParams.appConfig?.abValue ?: "a"
                )
                uriBuilder.build().toString()
            }
        }
    }

    /**
     * Names the response class this converter's async data is handled as, matching the type
     * parameter of the base class.
     */
    override val classInfo = HybridBannerAsyncDataResponse::class.java

    /**
     * On the async path, the five listed ids defer to the base implementation, while any other id
     * returns one loading row and waits for onReceiveAsyncDataResponse. On the sync path, rows are
     * built directly by module id.
     */
    override fun createBaseItemList(): List<BaseItem> {
        if (isAsyncEnabled) {
            when (moduleId) {
                "best_image_banner_ad", "banner_card_motion", "banner_twohalf_flag", "bn_n01", "banner_text_194" -> {
                    // These modules use the base implementation below.
                }
                else -> {
                    val loadingItem = BaseItem(
                        moduleConvertParams.module.moduleId ?: "",
                        ViewHolderType.BANNER_SQUAER_LOADING_VIEW_HOLDER.ordinal
                    )
                    // The loading row is stored as the current list before the async request is
                    // started.
                    currentBaseItemList = listOf(loadingItem)

                    requestAsyncModuleData()
                    return currentBaseItemList
                }
            }

            return super.createBaseItemList()
        } else {
            return when (moduleId) {
                "banner_text_194" -> {
                    createBannerText194BaseItemList()
                }
                "banner_twohalf_flag" -> {
                    createBannerTwoHalfFlagBaseItemList()
                }
                else -> {
                    createADEntityBaseItemList()
                }
            }
        }

    }

    /**
     * Fetches an alternate ad for each set that has an ad module number, one after another, each
     * on the IO dispatcher. Sets without a number, or whose fetch returns no ad, keep their
     * existing data.
     */
    private fun requestAdDataBannerCardMotion(entity: AdEntity) {
        safetyCoroutineScope.launch {
            entity.items?.forEach { dpSet ->
                dpSet.adMdulNo?.let { adMdulNo ->
                    val shopAd = withContext(Dispatchers.IO) {
                        moduleConvertParams.shopRepository?.fetchAdAlternate(adMdulNo)
                    }
                    // Only the first returned ad is used; a set with no composite data gets a
                    // fresh one first so the writes below land.
                    shopAd?.ads?.getOrNull(0)?.let { adData ->
                        if (dpSet.compositeData == null) dpSet.compositeData = CompositeData()

                        dpSet.compositeData?.img = listOf(
                            ImgData(
                                lnkUrl = adData.lu,
                                imgFullUrl = adData.bannerImgUrl,
                                adClickCallUrl = adData.clickLogUrl,
                                impUrl = adData.impUrl
                            )
                        )
                        dpSet.compositeData?.vod = listOf(
                            VodData(
                                vdoFullUrl = adData.videoFullUrl
                            )
                        )

                        // Keep the analysis data of the first existing text.
                        val originData = dpSet.compositeData?.txt?.getOrNull(0)?.moduleContentAnalysisJsonData

                        // Replaces all text with the ad's two lines; only the first line keeps the
                        // saved analysis data.
                        dpSet.compositeData?.txt = listOf(
                            TxtData(
                                txtCnts = adData.textContent1,
                                moduleContentAnalysisJsonData = originData
                            ),
                            TxtData(
                                txtCnts = adData.textContent2
                            )
                        )

                        dpSet.compositeData?.isAd = true
                    }
                }
            }
            // After all fetches, sets still lacking an image URL are dropped; for example, four
            // sets where one got no ad and had no image leave three.
            entity.items = entity.items?.filter { !it.compositeData?.imageUrl.isNullOrEmpty() }

            // The flags are set before rebuilding, and the same entity is passed back so
            // createADEntityBaseItemList skips its setup and keeps these items.
            entity.reqestAdData = true
            entity.needUpdate = true
            sendNewBaseItemList(createADEntityBaseItemList(entity))
        }
    }

    /**
     * Same flow as requestAdDataBannerCardMotion but with fetchAd, and only the image is replaced.
     * Video and text are left as they were, and no impression URL is set on the image.
     */
    private fun requestAdData(entity: AdEntity) {
        safetyCoroutineScope.launch {
            entity.items?.forEach { dpSet ->
                dpSet.adMdulNo?.let { adMdulNo ->
                    val shopAd = withContext(Dispatchers.IO) {
                        moduleConvertParams.shopRepository?.fetchAd(adMdulNo)
                    }
                    shopAd?.ads?.getOrNull(0)?.let { adData ->
                        if (dpSet.compositeData == null) dpSet.compositeData = CompositeData()
                        dpSet.compositeData?.img = listOf(
                            ImgData(
                                lnkUrl = adData.lu,
                                imgFullUrl = adData.bannerImgUrl,
                                adClickCallUrl = adData.clickLogUrl,
                            )
                        )
                        dpSet.compositeData?.isAd = true
                    }
                }
            }
            entity.items = entity.items?.filter { !it.compositeData?.imageUrl.isNullOrEmpty() }

            entity.reqestAdData = true
            entity.needUpdate = true
            sendNewBaseItemList(createADEntityBaseItemList(entity))
        }
    }

    /**
     * Routes the response to the builder createBaseItemList would use for this id, then pushes the
     * rows. Ids other than the two composite ones get a new AdEntity whose items come from the
     * response.
     */
    override fun onReceiveAsyncDataResponse(requestUrl: String, response: HybridBannerAsyncDataResponse) {
        val baseItemList = when (moduleId) {
            "banner_text_194" -> {
                createBannerText194BaseItemList(asyncResponse = response)
            }
            "banner_twohalf_flag" -> {
                createBannerTwoHalfFlagBaseItemList(asyncResponse = response)
            }
            else -> {
                createADEntityBaseItemList(asyncResponse = response)
            }
        }
        sendNewBaseItemList(baseItemList)
    }
}
