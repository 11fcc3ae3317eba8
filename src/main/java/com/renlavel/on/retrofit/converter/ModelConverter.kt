/*
 * Turns raw server responses into ordered lists of ModuleDataModel entries, each tagged with a
 * view-type string that the screens render as one module. Home responses go through
 * ModuleEntityFactory. O4O, map and TV responses are serialised back to JSON with Gson and rebuilt
 * as typed models. Product-detail and quick-cart responses are split up by a chain of private add*
 * helpers that all append to one shared mutable list, so call order is display order. Several
 * helpers return Booleans that later helpers use to decide where margins and dividers go, and the
 * object keeps the last computed group-buy entity between calls.
 */
package com.renlavel.on.retrofit.converter

import com.google.gson.Gson
import com.renlavel.on.config.DomainInfo
import com.renlavel.on.core.ui.tryOrNull
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.lotteplus.retrofit.model.O4ODataEntity
import com.renlavel.on.lotteplus.retrofit.model.O4OModuleId
import com.renlavel.on.lotteplus.retrofit.model.O4Omember
import app.product.GroupBuyStatus
import com.renlavel.on.product.activity.QuestionPopupType
import com.renlavel.on.product.activity.SellerTalkType
import com.renlavel.on.product.config.ProductCodeInfo
import com.renlavel.on.product.entity.PDAddInfoEntity
import com.renlavel.on.product.entity.PDDeliveryEntity
import com.renlavel.on.product.entity.PDImageEntity
import com.renlavel.on.product.entity.PDPriceEntity
import com.renlavel.on.product.entity.PDSellerTokEntity
import com.renlavel.on.product.entity.PDSizeGuideEntity
import com.renlavel.on.product.entity.PDStatusEntity
import com.renlavel.on.product.entity.PDStoreEntity
import com.renlavel.on.product.entity.PDSummaryPriceEntity
import com.renlavel.on.product.entity.PDValidDateEntity
import com.renlavel.on.product.entity.PdAdditionalProductEntity
import com.renlavel.on.product.entity.PdBenefitToBuyEntity
import com.renlavel.on.product.entity.PdDeliverySelectEntity
import com.renlavel.on.product.entity.PdPurchasePriceEntity
import com.renlavel.on.product.entity.PdSummaryForRestockAlarmEntity
import com.renlavel.on.product.entity.PdUnitCallEntity
import com.renlavel.on.product.manager.PurchaseButtonManager
import com.renlavel.on.product.recyclerview.viewholder.PRODUCT_IMAGE_AREA
import com.renlavel.on.product.recyclerview.viewholder.PRODUCT_IMAGE_AREA_HOMESHOP_TYPE
import com.renlavel.on.product.recyclerview.viewholder.PRODUCT_IMAGE_AREA_IMAGE_TYPE
import com.renlavel.on.product.recyclerview.viewholder.PdPurchaseTotalPriceEntity
import com.renlavel.on.product.retrofit.model.AdditionalOptionDetail
import com.renlavel.on.product.retrofit.model.AddtionalProductInfo
import com.renlavel.on.product.retrofit.model.AttrInfoData
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.BundleBaseData
import com.renlavel.on.product.retrofit.model.BundleOptionItem
import com.renlavel.on.product.retrofit.model.BundleOptionListData
import com.renlavel.on.product.retrofit.model.DealInfoData
import com.renlavel.on.product.retrofit.model.DeliveryMethodCode
import com.renlavel.on.product.retrofit.model.DeliveryProcessTypeCode
import com.renlavel.on.product.retrofit.model.DeliveryProductTypeCode
import com.renlavel.on.product.retrofit.model.DescInfoData
import com.renlavel.on.product.retrofit.model.DlvInfoData
import com.renlavel.on.product.retrofit.model.EcpnInfoData
import com.renlavel.on.product.retrofit.model.EmblInfo
import com.renlavel.on.product.retrofit.model.GiftInfoData
import com.renlavel.on.product.retrofit.model.GiftListData
import com.renlavel.on.product.retrofit.model.ImgInfoData
import com.renlavel.on.product.retrofit.model.ImgInfoItemData
import com.renlavel.on.product.retrofit.model.LinkAndParams
import com.renlavel.on.product.retrofit.model.OpngInfoData
import com.renlavel.on.product.retrofit.model.OptionInfoData
import com.renlavel.on.product.retrofit.model.OtherPeopleReactionData
import com.renlavel.on.product.retrofit.model.PriceInfoData
import com.renlavel.on.product.retrofit.model.ProductBundle
import com.renlavel.on.product.retrofit.model.ProductDetailDataModel
import com.renlavel.on.product.retrofit.model.ProductDetailModel
import com.renlavel.on.product.retrofit.model.ProductGift
import com.renlavel.on.product.retrofit.model.QuickCartModel
import com.renlavel.on.product.retrofit.model.QuickCartRawModel
import com.renlavel.on.product.retrofit.model.RntlInfoData
import com.renlavel.on.product.retrofit.model.SlrInfoData
import com.renlavel.on.product.retrofit.model.StckInfoData
import com.renlavel.on.product.retrofit.model.TradeGroupCode
import com.renlavel.on.product.retrofit.model.WebViewLinkV2
import com.renlavel.on.product.retrofit.model.isStoreShippingType
import com.renlavel.on.product.ui.view.customview.PDGroupBuyEntity
import com.renlavel.on.product.ui.view.customview.PDGroupBuyState
import com.renlavel.on.product.ui.view.customview.PDProductEntity
import com.renlavel.on.product.util.orEquals
import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.retrofit.model.DpLnkDpTgtSetList
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.MainRawModel
import com.renlavel.on.retrofit.model.ModuleDataModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.PdData
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.TabDetailModel
import com.renlavel.on.ui.recyclerview.viewholder.PdMarginEntity
import com.renlavel.on.webview.WebConfig

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.floor
import kotlin.math.min

/**
 * A singleton whose only mutable state is pdGroupBuyEntity. Every other helper works on the
 * arguments it receives and appends to the moduleDataList the caller passes in.
 */
object ModelConverter {

    // MainModel
    fun convertMainModel(rawModel: MainRawModel): BaseResModel<TabDetailModel> {
        // Builds one ModuleDataModel per display module that ModuleEntityFactory can turn into an
        // entity. Modules for which the factory returns null are dropped without notice, so the
        // result can be shorter than dpShopMdulList. It is empty when that list is null.
        val moduleDataList = mutableListOf<ModuleDataModel>()
        rawModel.dpShopMdulList?.forEach { list ->
            val moduleInfo: ModuleInfo<ModuleItemInfo> = ModuleInfo()
            // A missing corner id becomes the literal "Empty" for the factory lookup, but the
            // ModuleDataModel type further down still receives the raw, possibly null, dcornId.
            moduleInfo.viewType = list.dcornId ?: "Empty"
            moduleInfo.dShopNo = rawModel.dshopNo
            // When a module carries a non-empty ad module number or product number, its
            // link-target list is replaced by one new entry holding only that number.
            // getModuleItemInfoList then yields at most one item. If both numbers are set, the
            // pdNo branch runs second and its entry is the one kept.
            list.adMdulNo?.let {
                if (it.isNotEmpty()) {
                    moduleInfo.adMdulNo = it
                    list.dpLnkDpTgtSetList = listOf(DpLnkDpTgtSetList(adMdulNo = list.adMdulNo))
                }
            }
            list.pdNo?.let {
                if (it.isNotEmpty()) {
                    moduleInfo.pdNo = it
                    // sitmNo is copied only together with a non-empty pdNo. A module with an item
                    // number but no product number leaves moduleInfo.sitmNo unset.
                    moduleInfo.sitmNo = list.sitmNo

                    list.dpLnkDpTgtSetList = listOf(DpLnkDpTgtSetList(pdNo = list.pdNo))
                }
            }

            // This runs after the two overrides above, so items are built from the replacement
            // list whenever one was set. Otherwise they come from the server's own list.
            list.dpLnkDpTgtSetList?.let {
                moduleInfo.items = getModuleItemInfoList(it)
            }

            // The same response-level cart-button flag is copied onto every ModuleInfo and,
            // further down, onto the TabDetailModel.
            moduleInfo.cartBtnEpsrYn = rawModel.cartBtnEpsrYn

            moduleInfo.groceryDeliveryInfo = list.groceryDeliveryInfo

            // moduleId and areaId are written through last() right after the add because the
            // constructor call here does not set them. last() is the entry just appended, so the
            // order of these statements matters.
            ModuleEntityFactory.getModuleEntity(moduleInfo)?.let { moduleItemData ->
                moduleDataList.add(ModuleDataModel(
                    type = list.dcornId,
                    moduleData = moduleItemData,
                    blnkCd = list.blnkCd,
                    brdNo = list.brdNo,
                    grpSeq = list.grpSeq,
                    trNo = list.trNo))
                moduleDataList.last().moduleData?.moduleId = list.dcornId
                moduleDataList.last().moduleData?.areaId = list.areaId
            }

        }
        // The tab id is fixed at "1" for every converted home response.
        val tabDetailModel = TabDetailModel(tabId = "1", moduleDataList = moduleDataList)
        tabDetailModel.cartBtnEpsrYn = rawModel.cartBtnEpsrYn
        return BaseResModel(tabDetailModel)
    }

    // PROCESS: 같은 {TabDetailModel} 사용
    fun convertMainModel(
        rawModel: BaseResModel<MainDummyRawModel>?,
        cartBtnEpsrYn: String? = null,
        areaId: String? = null
    ): BaseResModel<TabDetailModel> {
        // Wraps a single dummy-module response, so the result holds at most one module. It holds
        // none when rawModel is null or the factory returns null. The request id becomes the
        // module type and moduleId, and the caller's areaId is stamped on the entity after it is
        // added.
        val moduleDataList = mutableListOf<ModuleDataModel>()

        rawModel?.let { model ->
            val dummyResponseModuleEntity =
                ModuleEntityFactory.getDummyResponseModuleEntity(model, cartBtnEpsrYn)
            dummyResponseModuleEntity?.let { moduleEntity ->
                moduleDataList.add(ModuleDataModel(
                    type = model.dummyModuleRequestId,
                    moduleData = moduleEntity))
                moduleDataList.last().moduleData?.moduleId = model.dummyModuleRequestId
                moduleDataList.last().moduleData?.areaId = areaId
            }
        }
        return BaseResModel(TabDetailModel(tabId = "1", moduleDataList = moduleDataList))
    }

    // O4OModel
    fun convertO4OModel(rawModel: Map<String, Any>?): BaseResModel<TabDetailModel> {
        // Walks the response map in its own key order. The "member" key is parsed into an
        // O4Omember, and every key visited after it gets that member attached to its
        // O4ODataEntity. Keys visited before "member" get no member, so the result depends on the
        // map's iteration order.
        val moduleDataList = mutableListOf<ModuleDataModel>()

        rawModel?.let { it ->
            var member: O4Omember? = null
            it.keys.forEach { key ->
                val anyDt = it[key] ?: Any()
                if (key == "member") {
                    member = getO4OJsonToClass(key, anyDt) as? O4Omember
                } else {
                    val dataAny = O4ODataEntity()
                    dataAny.dataAny = getO4OJsonToClass(key, anyDt)
                    member?.let { dataAny.member = it }
                    // Each non-member key becomes one module typed by the key itself. This happens
                    // even when getO4OJsonToClass returns null for an id it has no branch for or
                    // for a failed parse.
                    moduleDataList.add(ModuleDataModel(type = key, moduleData = dataAny))
                }
            }
        }

        return BaseResModel(TabDetailModel(tabId = "1", moduleDataList = moduleDataList))
    }

    /**
     * Round-trips the untyped value through JSON text so Gson can rebuild it as the concrete class
     * paired with the module id, through the matching o4oJsonTypeN token. Ids with no branch fall
     * through and return null. Any exception thrown by Gson is printed and also ends in null, so
     * callers cannot tell a parse failure from an unknown id.
     */
    private fun getO4OJsonToClass(strModuleID: String, anyDt: Any): Any? {
        val gson = Gson()
        // responseJson is already a String, so the toString() calls in each branch return it
        // unchanged.
        val responseJson = gson.toJson(anyDt)

        try {
            if (strModuleID == O4OModuleId.MEMBER.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType1().type)
            } else if (strModuleID == O4OModuleId.MODULE01.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType2().type)
            } else if (strModuleID == O4OModuleId.MODULE02.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType3().type)
            } else if (strModuleID == O4OModuleId.MODULE03.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType4().type)
            } else if (strModuleID == O4OModuleId.MODULE04.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType5().type)
            } else if (strModuleID == O4OModuleId.MODULE05.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType6().type)
            } else if (strModuleID == O4OModuleId.MODULE06.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType7().type)
            } else if (strModuleID == O4OModuleId.MODULE07.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType8().type)
            } else if (strModuleID == O4OModuleId.MODULE08.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType9().type)
            } else if (strModuleID == O4OModuleId.MODULE09.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType10().type)
            } else if (strModuleID == O4OModuleId.MODULE10.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType11().type)
            } else if (strModuleID == O4OModuleId.MODULE11.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType12().type)
            } else if (strModuleID == O4OModuleId.MODULE12.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType13().type)
            }else if (strModuleID == O4OModuleId.MODULE13.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType14().type)
            }else if (strModuleID == O4OModuleId.MODULE14.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType15().type)
            }else if (strModuleID == O4OModuleId.MODULE15.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType16().type)
            }else if (strModuleID == O4OModuleId.MODULE16.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType17().type)
            }else if (strModuleID == O4OModuleId.MODULE18.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType18().type)
            }else if (strModuleID == O4OModuleId.MODULE19.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType19().type)
            }else if (strModuleID == O4OModuleId.MODULE20.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType20().type)
            }else if (strModuleID == O4OModuleId.MODULE22.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType21().type)
            }else if (strModuleID == O4OModuleId.MODULE26.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType22().type)
            }else if (strModuleID == O4OModuleId.MODULE27.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType23().type)
            }else if (strModuleID == O4OModuleId.MODULE28.id) {
                return gson.fromJson(responseJson.toString(), o4oJsonType24().type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
    // ProductDetail Model
    private fun addPdAdditionalOption(
        adtnOptionMap: LinkedHashMap<String, AdditionalOptionDetail>,
        moduleDataList: MutableList<ModuleDataModel>
    ) {
        // Adds one module per map entry in the LinkedHashMap's insertion order, ignoring the keys.
        // The order in which the caller inserted the additional options is therefore the order
        // they are shown.
        adtnOptionMap.forEach { (_, detail) ->
            moduleDataList.add(ModuleDataModel(type = "pd_purchase_additional_option", moduleData = detail))
        }
    }


    fun convertMapModel(rawModel: Map<String, Any>?): O4ODataEntity {
        // Every key is converted with the same target type and written to the same dataAny. With
        // several keys, only the value of the last key iterated remains. A null or empty map
        // leaves dataAny unset, and Gson exceptions are not caught here.
        val moduleDataModel = O4ODataEntity()
        rawModel?.let { it ->
            it.keys.forEach { key ->
                val anyDt = it[key] ?: Any()
                val responseJson = Gson().toJson(anyDt)
                moduleDataModel.dataAny = Gson().fromJson(responseJson.toString(), convertMapModelType().type)
            }
        }
        return moduleDataModel
    }

    fun convertOnTvModel(rawModel: Map<String, Any>?): O4ODataEntity {
        // Uses the same last-key-wins pattern as convertMapModel, but the loop sits inside try. A
        // parse failure is printed and ends the loop, leaving dataAny as the last key that
        // converted successfully set it, or unset.
        val moduleDataModel = O4ODataEntity()
        rawModel?.let { it ->
            try {
                it.keys.forEach { key ->
                    val anyDt = it[key] ?: Any()
                    val responseJson = Gson().toJson(anyDt)
                    moduleDataModel.dataAny = Gson().fromJson(responseJson.toString(), convertOnTvModelType().type)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return moduleDataModel
    }

    /**
     * Shared across calls. convertProductDetailModel clears it and refills it only for group-buy
     * products, so it always reflects the most recent product-detail conversion and nothing older.
     */
    internal var pdGroupBuyEntity: PDGroupBuyEntity? = null
    fun convertProductDetailModel(
        rawModel: ProductDetailDataModel,
        adtnOptionMap: LinkedHashMap<String, AdditionalOptionDetail>
    ): BaseResModel<ProductDetailModel> {
        // The order of the add* calls below is the on-screen order. It runs image, then the
        // product block (bundle options, product, options, gifts, unit calculation, size guide,
        // price), then delivery, validity dates, benefits, add-info, status, store, seller, input
        // options, purchase price, additional options, total price, add-option button, delivery
        // select and the restock alarm.
        val moduleDataList = mutableListOf<ModuleDataModel>()

        addPdImage(
            rawModel.imgInfo,
            rawModel.bundleInfo,
            rawModel.basicInfo,
            rawModel.priceInfo,
            rawModel.nudgingInfo,
            moduleDataList,
        )

        addPdProduct(
            rawModel.imgInfo,
            rawModel.basicInfo,
            rawModel.priceInfo,
            rawModel.optionInfo,
            rawModel.stckInfo,
            rawModel.rntlInfo,
            rawModel.attrInfo,
            rawModel.bundleInfo,
            rawModel.opngInfo,
            rawModel.webviewlinkV2,
            rawModel.gftInfo,
            moduleDataList
        )

        addPdDelivery(
            rawModel.dealInfo,
            rawModel.dlvInfo,
            rawModel.webviewlinkV2,
            rawModel.basicInfo,
            moduleDataList
        )

        addPdValidDate(rawModel.ecpnInfo, moduleDataList)
        addPdBenefit(
            moduleDataList,
            rawModel.webviewlinkV2?.promotionAdditionFavor,
            rawModel.linkUrlInfo,
            rawModel.webviewlinkV2?.cardInstallment,
        )

        // addInfoAdded and pdStateAdded are passed forward so that exactly one square divider sits
        // before whichever of the add-info, status and store blocks appears first. No divider is
        // added when none of them appears.
        val addInfoAdded = addPdAddInfo(rawModel.basicInfo, moduleDataList)

        val pdStateAdded = addPdState(
            rawModel.basicInfo,
            rawModel.descInfo,
            rawModel.webviewlinkV2,
            moduleDataList,
            addInfoAdded
        )

        addSaleStoreInfoForElLotte(
            rawModel.basicInfo,
            rawModel.dlvInfo,
            rawModel.stckInfo,
            rawModel.webviewlinkV2,
            moduleDataList,
            addInfoAdded,
            pdStateAdded
        )

        addSellerInfo(
            rawModel.basicInfo,
            rawModel.dlvInfo,
            rawModel.slrInfo,
            moduleDataList
        )

        // The sale status is computed once and shared by the purchase-price and delivery-select
        // blocks, so both always show the same state.
        val slStatCd = saleStateCode(
            rawModel.basicInfo,
            rawModel.stckInfo
        )

        // On the detail screen, input options come after the seller block, apart from the regular
        // options built inside addPdProduct. Quick cart places them directly after its regular
        // options.
        addPdInputOption(
            rawModel.optionInfo,
            moduleDataList
        )

        addPdPurchasePrice(
            rawModel.basicInfo,
            rawModel.priceInfo,
            rawModel.dlvInfo,
            rawModel.slrInfo,
            rawModel.stckInfo,
            rawModel.optionInfo,
            slStatCd,
            moduleDataList
        )

        // 추가구성상품
        val addOptionBtnZoneEnabled =  adtnOptionMap.isNotEmpty()
        // The additional-option modules come from the caller's adtnOptionMap, not from rawModel.
        // The same flag tells the total-price block that such options are present.
        if (addOptionBtnZoneEnabled) {
            addPdAdditionalOption(adtnOptionMap, moduleDataList)
        }

        addPdTotalPrice(
            rawModel.priceInfo,
            addOptionBtnZoneEnabled,
            moduleDataList
        )

        // The add-option button depends only on rawModel.adtnPdInfo, whether or not adtnOptionMap
        // already holds selections.
        addPdAdditionalOptionBtn(
            rawModel.adtnPdInfo,
            moduleDataList
        )

        addPdDeliverySelect(
            rawModel.basicInfo,
            rawModel.dlvInfo,
            slStatCd,
            rawModel.webviewlinkV2,
            moduleDataList
        )



        // 공동구매 관련
        pdGroupBuyEntity = null

        // Only products with jntPurPdYn "Y" get a group-buy entity. The reset just above keeps
        // every other product at null instead of the previous product's value.
        if (rawModel.basicInfo?.jntPurPdYn == "Y") {
            pdGroupBuyEntity = getGroupBuy(
                rawModel.dealInfo,
                rawModel.stckInfo
            )
        }
        // The state is carried over to GroupBuyStatus by enum constant name, so both enums need
        // the same names or valueOf throws IllegalArgumentException. dealState becomes null when
        // there is no group-buy entity or its state is null.
        rawModel.dealInfo?.dealState = pdGroupBuyEntity?.state?.let { GroupBuyStatus.valueOf(it.name) }

        // When the restock alarm applies, its two modules are appended last and end the list.
        if (PurchaseButtonManager.isRestockAlarmProduct(rawModel.basicInfo)) {
            addPdRestockAlarm(
                rawModel.basicInfo,
                rawModel.imgInfo,
                rawModel.optionInfo,
                moduleDataList
            )
        }

        // The result keeps rawModel itself, including fields changed above: the corrected
        // minPurQty, the radio-button list written into dlvInfo, the extended image list and
        // dealState. Callers reading rawData see those edits.
        return BaseResModel(
            ProductDetailModel(
                moduleData = moduleDataList,
                rawData = rawModel,
                optionMappingInfo = rawModel.optionInfo?.optionMappingInfo,
                webviewLinkV2 = rawModel.webviewlinkV2
            )
        )
    }

    // QuickCart Model
    fun convertQuickCartModel(rawData: QuickCartRawModel?): BaseResModel<QuickCartModel> {
        // A missing payload short-circuits to an empty QuickCartModel that carries only the
        // response's return code and message.
        if (rawData?.data == null) { // 에러 처리
            return BaseResModel(QuickCartModel()).apply {
                this.returnCode = rawData?.returnCode
                this.message = rawData?.message
            }
        }

        val moduleDataList = mutableListOf<ModuleDataModel>()
        val representativeImageUrl = productRepresentationImageUrl(rawData.data?.imgInfo)

        // pd_summary
        val pdData = RawProductItem().apply {
            // Bundle values take precedence over the basic info. A bundle product's quick cart
            // therefore shows the bundle's number, name and brand in the summary.
            pdNo = rawData.data?.bundleInfo?.spdNo ?: rawData.data?.basicInfo?.pdNo
            title = rawData.data?.bundleInfo?.spdNm ?: rawData.data?.basicInfo?.pdNm
            imgFullUrl = representativeImageUrl
            brdNm = rawData.data?.bundleInfo?.brdNm ?: rawData.data?.basicInfo?.brdNm
        }
        val productEntity = ProductEntity("pd_summary").apply {
            items = listOf(ModuleItemInfo().apply { pd = listOf(pdData) })
        }

        // pd_summary_price
        val slPrc = rawData.data?.priceInfo?.slPrc ?: 0L
        // minPurQty keeps the raw value from before the fix-up below. A raw 0 therefore still
        // serves as the stock fallback further down, while the summary entity reads the corrected
        // 1 back from basicInfo.
        val minPurQty = rawData.data?.basicInfo?.minPurQty ?: 0L // 최소 구매 수량
        if (minPurQty <= 0L) {
            rawData.data?.basicInfo?.minPurQty = 1
        }
        val slStatCd = saleStateCode(
            rawData.data?.basicInfo,
            rawData.data?.stckInfo
        ) // 판매 상태

        // A maxPurQty of 0 means no separate cap and falls back to the stock quantity. For
        // example, stock 5 with maxPurQty 0 gives 5, and stock 5 with maxPurQty 3 gives 3. Missing
        // stock falls back to the raw minimum quantity.
        val stkQty = rawData.data?.stckInfo?.stkQty ?: minPurQty
        val intMaxPurQty = rawData.data?.basicInfo?.maxPurQty?.let {
            if (it == 0L) stkQty else it
        } ?: stkQty // 최대 구매 수량

        // The quantity selector is capped by whichever is lower. For example, stock 4 with a
        // maxPurQty of 10 gives 4.
        val quantityLimit = min(stkQty, intMaxPurQty)

        val summaryPriceEntity = PDSummaryPriceEntity(
            minPurQty = rawData.data?.basicInfo?.minPurQty,
            salesPrice = slPrc,
            slStatCd = slStatCd,
            maxPurQty = quantityLimit,
            hasOption = (rawData.data?.optionInfo?.optionList?.size ?: 0) > 0
        )

        // The bundle dropdown is appended before pd_summary, so it appears above the summary. Its
        // result is passed to addPdOption, which then skips its own leading margin.
        val addBundleOption = addBundleOption(
            rawData.data?.bundleInfo,
            moduleDataList,
            true,
            optionInfo = rawData.data?.optionInfo
        )

        moduleDataList.add(ModuleDataModel(type = "pd_summary", moduleData = productEntity))

        val addOption = addPdOption(
            rawData.data?.optionInfo,
            moduleDataList,
            true,
            addBundleOption,
            false
        )


        // 옵션
        val isExistInputOption =
            addPdInputOption(rawData.data?.optionInfo, moduleDataList)

        // 번들 옵션, 일반 옵션, 입력형 옵션이 모두 없는 경우 간격 추가
        if (!addBundleOption && !addOption && !isExistInputOption) {
            // When there is no bundle, regular or input option block, this margin keeps the gap
            // between the summary and the price rows.
            val pdMarginEntity = PdMarginEntity(12, "quickCart")
            moduleDataList.add(ModuleDataModel(type = "pd_custom_size_margin", moduleData = pdMarginEntity))
        }

        // The price row is appended after all option rows, directly above the delivery selector.
        moduleDataList.add(ModuleDataModel(type = "pd_summary_price", moduleData = summaryPriceEntity))

        // PROCESS 배송 수단 - 라디오 버튼 처리 분기
        addQuickCartDeliverySelect(
            rawData.data?.basicInfo,
            rawData.data?.dlvInfo,
            slStatCd,
            moduleDataList
        )

        // 옵션 연결
        val optionMappingInfo = rawData.data?.optionInfo?.optionMappingInfo

        // The returned model carries the edited list, the raw payload, the option mapping used to
        // link option selections, and whether input options exist.
        return BaseResModel(QuickCartModel(moduleDataList, rawData.data, optionMappingInfo, isExistInputOption))
    }

    private fun productRepresentationImageUrl(imageInfo: ImgInfoData?): String {
        // Builds the URL from the first image's route name followed by its file name under the
        // product image domain's /itemimage path.
        return DomainInfo.DOMAIN_PRODUCT_IMAGE + "/itemimage" +
                imageInfo?.imageList?.getOrNull(0)?.imgRteNm +
                imageInfo?.imageList?.getOrNull(0)?.imgFileNm
    }

    // PROCESS QuickCart 배송 수단
    private fun addQuickCartDeliverySelect(
        basicInfoData: BasicInfoData?,
        dlvInfoData: DlvInfoData?,
        slStatCd: String,
        moduleDataList: MutableList<ModuleDataModel>
    ) {
        // Products with pdTypCd "CNSL_CNSL", rgnLmtPdYn "Y" or prmmInstPdYn "Y" get no delivery
        // selector in quick cart.
        if(basicInfoData?.pdTypCd == "CNSL_CNSL" ||
            (basicInfoData?.rgnLmtPdYn == "Y") ||
            (basicInfoData?.prmmInstPdYn == "Y")
        ) {
            return
        }

        // In quick cart the selector appears only for the regular-delivery case, and then always
        // with exactly buttons 0 and 1. The module is a new DlvInfoData, so unlike
        // addPdDeliverySelect the response's dlvInfo is not modified.
        if(  isRegularDeliveryCase(basicInfoData, dlvInfoData) ) {
                val radioButtonList = arrayListOf<Int>()
            // 기본 일반 배송
            radioButtonList.add(0)
            // 정기배송
            radioButtonList.add(1)

            moduleDataList.add(ModuleDataModel(type = "pd_delivery_select", moduleData = DlvInfoData().apply {
                this.radioButtonList = radioButtonList
                this.slStatCd = slStatCd
            }))
        }
    }

    // PROCESS 배송 수단
    private fun addPdDeliverySelect(
        basicInfoData: BasicInfoData?,
        dlvInfoData: DlvInfoData?,
        slStatCd: String,
        webviewlinkV2: WebViewLinkV2?,
        moduleDataList: MutableList<ModuleDataModel>
    ) {
        // The same three exclusions as in quick cart. Those products get no selector on the detail
        // screen either.
        if(basicInfoData?.pdTypCd == "CNSL_CNSL"  ||
            (basicInfoData?.rgnLmtPdYn == "Y") ||
            (basicInfoData?.prmmInstPdYn == "Y")
        ) {
            return
        }

        // Button codes are chosen as follows. 0 is always present. LE with qckDvUseYn "Y" adds 7
        // when qckDvEuseYn is "Y", else 6. LH with qckDvUseYn "Y" adds 4. LH or ctrtTypCd "D" with
        // crdayDvPsbYn "Y" adds 2. For example, an LH product with both flags set yields [0, 4,
        // 2].
        val radioButtonList = arrayListOf<Int>()
        // 기본 일반 배송
        radioButtonList.add(0)
        // 빠른배송
        if ((basicInfoData?.trGrpCd == TradeGroupCode.LE.name) &&
            dlvInfoData?.qckDvUseYn == "Y"){
            if ( dlvInfoData.qckDvEuseYn == "Y"){
                radioButtonList.add(7)
            } else {
                radioButtonList.add(6)
            }
        }

        if ((basicInfoData?.trGrpCd == "LH") &&
            dlvInfoData?.qckDvUseYn == "Y"){
            radioButtonList.add(4)
        }
        // 당일배송, 매장 상품 관련
        if ((basicInfoData?.trGrpCd == "LH" ||
                    basicInfoData?.ctrtTypCd == "D" ) &&
            dlvInfoData?.crdayDvPsbYn == "Y"){
            radioButtonList.add(2)
        }

        // Because 0 is always added, a size below 2 means no other method qualified. No module is
        // added and dlvInfo is left untouched.
        if (radioButtonList.size < 2) { // 라디오 버튼이 2개 미만일 경우 제외
            return
        }

        // The button list and sale status are written into the response's own dlvInfo. That same
        // object is passed to the entity and kept in rawData, so the selector and later readers
        // share it.
        dlvInfoData?.let {
            it.radioButtonList = radioButtonList
            it.slStatCd = slStatCd
        }

        moduleDataList.add(ModuleDataModel(type = "pd_delivery_select", moduleData = PdDeliverySelectEntity(dlvInfoData, basicInfoData).apply {
            linkAndParams = webviewlinkV2?.dlvNotice
        }))
    }

    /**
     * 무조건 정기배송 Case
     * #### addPdDeliverySelect / addQuickCartDeliverySelect
     */
    fun isRegularDeliveryCase(basicInfoData: BasicInfoData?,dlvInfoData: DlvInfoData?): Boolean {
        // All conditions must hold: trade group LM or LF, fprdDvPsbYn "Y", clrncYn not "Y",
        // dvRsvDvsCd not "RSV_DV", and isStoreShippingType true. The plain member access after the
        // first checks compiles because those equality tests already prove both arguments
        // non-null.
        return (
                (basicInfoData?.trGrpCd == "LM" ||
                        basicInfoData?.trGrpCd == "LF") &&
                    dlvInfoData?.fprdDvPsbYn == "Y" &&
                    (basicInfoData.clrncYn != "Y") &&
                    dlvInfoData.dvRsvDvsCd != "RSV_DV" &&
                    isStoreShippingType(dlvInfoData.dvProcTypCd, dlvInfoData.dvList)
        )
    }

    // 구매 금액 영역
    private fun addPdPurchasePrice(
        basicInfo: BasicInfoData?,
        priceInfo: PriceInfoData?,
        dlvInfo: DlvInfoData?,
        slrInfo: SlrInfoData?,
        stckInfo: StckInfoData?,
        optionInfo: OptionInfoData?,
        slStatCd: String,
        moduleDataList: MutableList<ModuleDataModel>
    ) {
        // 할인가격
        val dcPrc = priceInfo?.immdDcAplyTotAmt.takeIf { it != 0L } ?: priceInfo?.slPrc ?: 0L

        // 배송예정일
        var dlvEpctDd: String? = null
        // dcPrc above falls back to slPrc when immdDcAplyTotAmt is 0 or null, then to 0. dayText
        // is the first delivery entry's dayTxt. It is used only for LM_SHOP with DGNN_DV;
        // otherwise the expected arrival text is used, and otherwise null.
        val dayText = (dlvInfo?.let { it.dvList?.firstOrNull() }?.dayTxt)
        // The expected delivery text stays null whenever dvList is null or empty, whatever
        // epctArrDtTxt holds.
        if (dlvInfo?.dvList?.isNotEmpty() == true) {
            dlvInfo.dvList?.firstOrNull()?.let {
                dlvEpctDd = when {
                    (dlvInfo.dvProcTypCd == DeliveryProcessTypeCode.LM_SHOP.name &&
                            dlvInfo.dvMnsCd == DeliveryMethodCode.DGNN_DV.name) -> {
                        dayText
                    }
                    !dlvInfo.epctArrDtTxt.isNullOrEmpty() -> dlvInfo.epctArrDtTxt
                    else -> null
                }
            }
        }

        // 예상 배송비
        val expectedShipping =
            if ((dlvInfo?.spicEusePdYn == "Y") ||
                (dlvInfo?.qckDvEuseYn == "Y" &&
                        basicInfo?.trGrpCd == TradeGroupCode.LE.name) ||
                (orEquals(
                    listOf(
                        DeliveryProcessTypeCode.LM_SHOP.name,
                        DeliveryProcessTypeCode.LF_SHOP.name
                    ), dlvInfo?.dvProcTypCd
                ) &&
                        dlvInfo?.dvMnsCd == DeliveryMethodCode.DGNN_DV.name) ||
                (dlvInfo?.dvPdTypCd == DeliveryProductTypeCode.CHRG_INST.name &&
                        dlvInfo.chargeInstallCategoryYn == "Y") ||
                dlvInfo?.dvPdTypCd == DeliveryProductTypeCode.ECPN.name
            )
                // The shipping cost is hidden (null) in any of these cases: spicEusePdYn "Y"; LE
                // quick delivery with qckDvEuseYn; LM_SHOP or LF_SHOP with DGNN_DV; CHRG_INST with
                // chargeInstallCategoryYn; or ECPN products. In all other cases dvCst is passed
                // through as is.
                null
            else {
                dlvInfo?.dvCst
            }

        // 수량(최소, 최대)
        val minPurQty = basicInfo?.minPurQty ?: 0L // 최소 구매 수량
        // The fix-up writes 1 back into basicInfo, and the entity below reads basicInfo.minPurQty.
        // The entity therefore sees 1 instead of 0 or a negative value.
        if (minPurQty <= 0L) {
            basicInfo?.minPurQty = 1
        }
        // Missing quantities count as Long.MAX_VALUE so they never win the min. For example, with
        // itmByMaxPurPsbQtyYn "Y", maxPurQty 3, stkQty 10 and no dealStkQty, the result is 3. With
        // the flag off, maxPurQty is ignored and the result is 10. When every value is missing,
        // the result is Long.MAX_VALUE.
        val intMaxPurQty = if (basicInfo?.itmByMaxPurPsbQtyYn == "Y"){
            val maxPurQty = basicInfo.maxPurQty ?: Long.MAX_VALUE // 최대 구매 수량
            val stkQty =  stckInfo?.stkQty ?: Long.MAX_VALUE // 재고 수량
            val itemPurQty = stckInfo?.dealStkQty ?: Long.MAX_VALUE // 아이템 구매 가능 수량
            min(maxPurQty, min(stkQty,itemPurQty))
        } else {
            val stkQty =  stckInfo?.stkQty ?: Long.MAX_VALUE // 재고 수량
            val itemPurQty = stckInfo?.dealStkQty ?: Long.MAX_VALUE // 아이템 구매 가능 수량
            min(stkQty,itemPurQty)
        }
        // 개별 최대구매제한 상품 / 재고 수량이 여의치 않을 때 타입 2개로 구분
        val maxCountLimitSt = if (basicInfo?.itmByMaxPurPsbQtyYn == "Y") {
            // 재고수량과 개별 최대구매수량 중 최소 값
           if (stckInfo?.stkQty is Long && intMaxPurQty == stckInfo?.stkQty ) {
                // 재고 수량
                "STOCK_COUNT"
            } else {
                // 개별 최대구매수량
                "MAX_PUR_QTY"
            }
        } else {
           // 재고 수량
           "STOCK_COUNT"
        }

        // Trade groups accepted by ProductCodeInfo's trade-group check map to fixed mall display
        // names, and unlisted codes in that set give an empty string. Every other product shows
        // the seller's name, or an empty string when there is none.
        val mallNm = when {
            ProductCodeInfo.checkTrGrpCdInLotte(basicInfo?.trGrpCd) -> when (basicInfo?.trGrpCd) {
                "LB" -> "롭스"
                "LM" -> "롯데마트"
                "LO" -> "롯데ON"
                "LE" -> "롯데백화점"
                "LF" -> "롯데슈퍼프레시"
                "LH" -> "하이마트"
                "LI" -> "롯데홈쇼핑"
                else -> ""
            }
            else -> slrInfo?.sellerNm ?: ""
        }

        // The purchase-price module carries the values derived above. The courier name is set only
        // when hdcCdNm is non-empty, and hasOption is true when at least one option group exists.
        moduleDataList.add(ModuleDataModel(type = "pd_purchase_price", moduleData = PdPurchasePriceEntity(
            dvBgtDtTxt = dlvEpctDd,
            hdcCdNm = if (!dlvInfo?.hdcCdNm.isNullOrEmpty()) dlvInfo?.hdcCdNm else null,
            dvDeliveryPrice = expectedShipping,
            seller = mallNm,
            salesPrice = dcPrc,
            stkQty = stckInfo?.stkQty,
            slStatCd = slStatCd,
            hasOption = (optionInfo?.optionList?.size ?: 0) > 0
        ).apply {
            // 최소 구매 및 최대 구매 수량
            this.minPurQty = basicInfo?.minPurQty
            // This cap is the min computed above and may be Long.MAX_VALUE when no stock or limit
            // is known.
            this.maxPurQty = intMaxPurQty
            // The type is STOCK_COUNT when the flag is off or when the cap equals stkQty. It is
            // MAX_PUR_QTY otherwise, including when stkQty is null. For example, maxPurQty 3 with
            // stock 10 gives MAX_PUR_QTY, and maxPurQty 20 with stock 10 gives STOCK_COUNT.
            this.maxCountLimitType = maxCountLimitSt
            }))
    }

    // 총 구매 금액 영역
    private fun addPdTotalPrice(
        priceInfo: PriceInfoData?,
        addOptionBtnZoneEnabled : Boolean, // 추가구성 옵션이 존재할 경우
        moduleDataList: MutableList<ModuleDataModel>
    ) {
        // 할인가격(즉시 할인적용 총 금액)
        val pdDcPrc = priceInfo?.immdDcAplyTotAmt ?: priceInfo?.slPrc ?: 0L

        // The total uses immdDcAplyTotAmt whenever it is non-null, even when it is 0, and only
        // then falls back to slPrc and finally 0.
        moduleDataList.add(ModuleDataModel(type = "pd_purchase_total_price", moduleData = PdPurchaseTotalPriceEntity(pdDcPrc, addOptionBtnZoneEnabled)))
    }

    // 추가 옵션 넣기 버튼
    private fun addPdAdditionalOptionBtn(
        adtnInfo: AddtionalProductInfo?,
        moduleDataList: MutableList<ModuleDataModel>
    ) {
        // The button appears only when adtnPdList has at least one entry. Its entity carries no
        // product data.
        val withAdditionalOptionBtnAvailable = !adtnInfo?.adtnPdList.isNullOrEmpty()

        if (withAdditionalOptionBtnAvailable.not()) {
            return
        }

        moduleDataList.add(ModuleDataModel(type = "pd_purchase_additional_option_btn", moduleData = PdAdditionalProductEntity()))
    }

    // 판매 상태 코드
    fun saleStateCode(basicInfo: BasicInfoData?, stckInfo: StckInfoData?): String {
        // "SOUT" on either the product or the item status forces "END". Otherwise only a positive
        // stock quantity gives "SALE", and missing stock counts as -1, so it also ends. For
        // example, non-SOUT statuses with stkQty 0 give "END".
        val slStatCd = if (basicInfo?.spdSlStatCd == "SOUT" || basicInfo?.sitmSlStatCd == "SOUT") {
            "END"
        } else {
            val stkQty = stckInfo?.stkQty ?: -1L
            if (stkQty > 0) "SALE" else "END"
        }
        return slStatCd
    }

    // 번들 옵션 추가 메소드
    private fun addBundleOption(
        bundleInfo: ProductBundle?,
        moduleDataList: MutableList<ModuleDataModel>,
        isQuickCart: Boolean = false,
        optionInfo: OptionInfoData?,
    ): Boolean {
        // Returns false and adds nothing when there is no bundle seller list. An empty but
        // non-null list still adds the dropdown, with no items, and returns true.
        if (bundleInfo == null || bundleInfo.bundleSellerProductList == null) return false

        val bundleOptions = BundleOptionListData()
        bundleOptions.bundleBaseData = BundleBaseData(
            spdNo =  bundleInfo.spdNo,
            spdNm =  bundleInfo.spdNm,
            dpImgUrl = getBundleRepresentativeImageUrl(bundleInfo),
            brdNm = bundleInfo.brdNm,
            pblcStnc = bundleInfo.pblcStnc
        )
        bundleOptions.isQuickCart = isQuickCart

        // Per-item prices are shown only when the first option group has no options. For example,
        // a first group with 3 options gives 3, so showPriceOfBundleList is false.
        val isPriceShowBundleList = (optionInfo?.optionList?.getOrNull(0)?.options?.size ?: 0)

        bundleOptions.showPriceOfBundleList = (isPriceShowBundleList <= 0)

        bundleInfo.bundleSellerProductList?.forEachIndexed { i, product ->
            val brdNm = product.brdNm
            val brd = if (brdNm.isNullOrEmpty()) "" else " [" + product.brdNm  + "]"
            // Items are labelled with a two-digit, one-based index. The third item, with brand X
            // and name Y, becomes "[상품03] [X] Y". Without a brand, the bracketed part and its
            // leading space are omitted.
            val no = String.format("%02d", i + 1)

            val spdNm = "[상품$no]" + brd + " " + product.spdNm
            // The item price is dcPrc, else slPrc, else 0.
            val price = product.dcPrc ?: product.slPrc ?: 0L
            val imgUrl =
                "https://" + (product.bundleSellerItemList?.getOrNull(0)?.sitmImgUrl + "/dims/resizemc/500x500")

            val bundleOptionItem = BundleOptionItem(
                itemTitle = spdNm,
                brdNo = product.brdNo,
                dcRt = product.dcRt,
                representitive = product.representitive,
                salesPrice = price,
                spdNo = product.spdNo,
                imageFullUrl = imgUrl,
                slStatCd = product.slStatCd
            )

            // Items are added only when BundleOptionListData supplies a non-null bundleOptions
            // list, because of the ?. call.
            bundleOptions.bundleOptions?.add(bundleOptionItem)
        }

        moduleDataList.add(
            ModuleDataModel(type = "pd_bundle_option_dropdown_btn",
                moduleData = bundleOptions))

        return true
    }

    /**
     * 일반 옵션 유무
     */
    private fun addPdOption(
        optionInfo: OptionInfoData?,
        moduleDataList: MutableList<ModuleDataModel>,
        isQuickCart: Boolean = false,
        isAddBundle: Boolean,
        isCompareColorLohbs: Boolean = false
    ): Boolean {
        // Returns whether an option block was added. It is false for a null optionInfo or an empty
        // option list. The leading margin is skipped when a bundle dropdown or the colour-compare
        // block already sits above.
        if (optionInfo == null) return false
        if (optionInfo.optionList.isNullOrEmpty()) return false

        if (!isAddBundle && !isCompareColorLohbs) {
            moduleDataList.add(
                ModuleDataModel(
                    type = "pd_custom_size_margin",
                    moduleData = PdMarginEntity(12, "all")
                )
            )
        }

        // Radio groups become image or text button rows, and select groups become image or text
        // dropdowns. Groups with any other output value add nothing but still let the function
        // return true. The module data is the option group object itself, changed in place.
        optionInfo.optionList?.forEachIndexed { index, optionListData ->
            when (optionListData.output) {
                "radio" -> {
                    if (optionListData.imageType == true) {
                        moduleDataList.add(
                            ModuleDataModel(
                                type = "pd_option_image_btn",
                                moduleData = optionListData.apply { this.isQuickCart = isQuickCart }
                            )
                        )
                    } else {
                        moduleDataList.add(
                            ModuleDataModel(
                                type = "pd_option_text_btn",
                                moduleData = optionListData.apply { this.isQuickCart = isQuickCart }
                            )
                        )
                    }
                }
                "select" -> {
                    // isLastOptionList compares the index with the whole list, so it is true only
                    // for the final group. A select group followed by a radio group never gets
                    // true.
                    val lastOptionList = (optionInfo.optionList?.size ?: 0) - 1 == index
                    if (optionListData.imageType == true) {
                        moduleDataList.add(
                            ModuleDataModel(
                                type = "pd_option_image_dropdown_btn",
                                moduleData = optionListData.apply {
                                    this.isQuickCart = isQuickCart
                                    this.isLastOptionList = lastOptionList
                                }
                            )
                        )
                    } else {
                        moduleDataList.add(
                            ModuleDataModel(
                                type = "pd_option_text_dropdown_btn",
                                moduleData = optionListData.apply {
                                    this.isQuickCart = isQuickCart
                                    this.isLastOptionList = lastOptionList
                                }
                            )
                        )
                    }
                }
            }
        }

        return true
    }

    /**
     * 입력 옵션 유무
     */
    private fun addPdInputOption(
        optionInfo: OptionInfoData?,
        moduleDataList: MutableList<ModuleDataModel>
    ): Boolean {
        // Maps itypOptDvsCd to an input view, with TXT and NO sharing the text input. Unknown
        // codes add nothing, yet the function still returns true for any non-empty list. Quick
        // cart uses that result to decide whether to add its spacing margin.
        if (optionInfo == null) return false
        if (optionInfo.addInputOption.isNullOrEmpty()) return false

        optionInfo.addInputOption?.forEach { dataOption ->
            when(dataOption.itypOptDvsCd){
                "TXT", "NO" -> {
                    moduleDataList.add(ModuleDataModel(type = "pd_option_input_text", moduleData = dataOption))
                }
                "LIST" -> {
                    moduleDataList.add(ModuleDataModel(type = "pd_option_input_list", moduleData = dataOption))
                }
                "DATE" -> {
                    moduleDataList.add(ModuleDataModel(type = "pd_option_input_date", moduleData = dataOption))
                }
                "TIME" -> {
                    moduleDataList.add(ModuleDataModel(type = "pd_option_input_time", moduleData = dataOption))
                }
            }
        }

        return true
    }

    private fun addGift(
        giftInfoData: GiftInfoData?,
        moduleDataList: MutableList<ModuleDataModel>,
        isAddBundle: Boolean,
        isCompareColorLohbs: Boolean = false,
        isAddOption: Boolean
    ) {
        if (giftInfoData == null) return
        // Nothing is added when all three gift lists are null. Lists that are non-null but empty
        // pass this check, so the margin below can be added with no gift module after it.
        if (giftInfoData.estlGiftList == null && giftInfoData.chcGiftList == null && giftInfoData.seqGiftList == null) return

        // The leading margin is added only when no bundle, colour-compare or option block sits
        // directly above.
        if (!isAddBundle && !isCompareColorLohbs && !isAddOption) {
            moduleDataList.add(
                ModuleDataModel(
                    type = "pd_custom_size_margin",
                    moduleData = PdMarginEntity(12, "all")
                )
            )
        }

        // Choice gifts are wrapped in a GiftListData and shown as a selector before the other gift
        // kinds.
        if (!giftInfoData.chcGiftList.isNullOrEmpty()) {
            moduleDataList.add(
                ModuleDataModel(
                    type = "pd_gift_select",
                    moduleData = GiftListData(giftInfoData.chcGiftList)
                )
            )
        }

        if (!giftInfoData.estlGiftList.isNullOrEmpty()) {
            moduleDataList.add(
                ModuleDataModel(
                    type = "pd_gift_normal",
                    moduleData = ModuleInfo<ModuleItemInfo>().apply {
                        // Essential gifts are numbered "1", "2" and so on, in place on the
                        // response's own gift objects, before the list is used as the module's
                        // items.
                        giftInfoData.estlGiftList?.forEachIndexed { i, giftData ->
                            giftData?.index = (i + 1).toString()
                        }
                        items = giftInfoData.estlGiftList
                    }
                )
            )
        }

        if (!giftInfoData.seqGiftList.isNullOrEmpty()) {
            // The first-come gift is numbered after the essential gifts: 3 essential gifts give
            // "4", and none give "1". Only the first entry of seqGiftList is used.
            val seqGiftListCnt = if ((giftInfoData.estlGiftList?.size ?: 0) > 0) {
                ((giftInfoData.estlGiftList?.size ?: 0) + 1).toString()
            } else  {
                "1"
            }

            // Only index 0 is kept. If that first entry is null, pdGift stays null and no module
            // is added, even when later entries exist.
            var pdGift: ProductGift? = null
            giftInfoData.seqGiftList?.forEachIndexed { i, seqGift ->
                if (i == 0) {
                    seqGift?.index = seqGiftListCnt
                    pdGift = seqGift
                }
            }
            if (pdGift != null) {
                moduleDataList.add(
                    ModuleDataModel(
                        type = "pd_gift_fcfs",
                        moduleData = ModuleInfo<ModuleItemInfo>().apply {
                            // pdGift is a var reassigned inside the lambda above, so the compiler
                            // cannot smart-cast it. The explicit cast supplies the list's element
                            // type.
                            items = listOf(pdGift as ModuleItemInfo?)
                        }
                    )
                )
            }
        }
    }

    private fun addPdUnitCal(
        basicInfoData: BasicInfoData?,
        webviewlinkV2: WebViewLinkV2?,
        moduleDataList: MutableList<ModuleDataModel>,
        isAddBundle: Boolean,
        isAddOption: Boolean
    ): Boolean {
        // Only HMAP-template products whose pdTypCd is not "GNRL_ZRWON" get the unit-calculation
        // module.
        val isFoodCategory = basicInfoData?.templateType == "HMAP"
        if (isFoodCategory && basicInfoData?.pdTypCd != "GNRL_ZRWON") {
            // The margin is added only when neither a bundle nor an option block already separates
            // this module from the product block.
            if (!isAddBundle && !isAddOption) {
                val pdMarginEntity = PdMarginEntity(layoutType = "productDetail")
                moduleDataList.add(
                    ModuleDataModel(
                        type = "pd_custom_size_margin",
                        moduleData = pdMarginEntity
                    )
                )
            }

            moduleDataList.add(
                ModuleDataModel(
                    type = "pd_unit_cal",
                    moduleData = PdUnitCallEntity().apply {
                        // The link is the web domain joined with unitCal.url, or null when that
                        // path is null or empty.
                        linkUrl = if (webviewlinkV2?.unitCal?.url.isNullOrEmpty()) null else DomainInfo.webDomain +
                                (webviewlinkV2?.unitCal?.url ?: "")
                    }
                )
            )

            // A true result makes addPdProduct close the product area with the unit-calculation
            // divider instead of the default one.
            return true
        }

        return false
    }

    /**
     * pd_seller
     */
    private fun addSellerInfo(
        basicInfoData: BasicInfoData?,
        dlvInfoData: DlvInfoData?,
        slrInfoData: SlrInfoData?,
        moduleDataList: MutableList<ModuleDataModel>
    ) {
        // Without seller info, no pd_seller module is added at all.
        if (slrInfoData == null) return

        val moduleDataModel = ModuleDataModel(type = "pd_seller")

        var dpTelNo: String? = null
        var questionPopupType: QuestionPopupType = QuestionPopupType.NONE
        var sellerTalkType: SellerTalkType = SellerTalkType.NONE



        // Contract type A gets the seller question popup, plus seller talk when rtmCtngOprYn is
        // "Y". Types B, C and D get the service-center popup, chatting unless the trade group is
        // LF or toysPdYn is "Y", and a fallback phone number chosen by trade group. Any other or
        // null type keeps NONE for both and no fallback number.
        when (basicInfoData?.ctrtTypCd) {
            "A" -> {
                questionPopupType = QuestionPopupType.SELLER
                if (basicInfoData?.rtmCtngOprYn == "Y") {
                    sellerTalkType = SellerTalkType.SELLER_TALK
                }
            }
            "B", "C", "D" -> {
                questionPopupType = QuestionPopupType.SERVICE_CENTER
                if (basicInfoData?.trGrpCd != "LF") {
                    if(basicInfoData?.toysPdYn != "Y") {
                        sellerTalkType = SellerTalkType.CHATTING
                    }
                }
                dpTelNo = when (basicInfoData?.trGrpCd) {
                    "LM" -> "0000-0001"
                    "LF" -> "0000-0002"
                    else -> "0000-0003"
                }
            }
        }

        // The seller's own phone number takes precedence. The fallback number chosen above is used
        // only when sellerPhone is null.
        moduleDataModel.moduleData = PDSellerTokEntity(
            sellerNm = slrInfoData.sellerNm,
            sellerImg = slrInfoData.sellerImg,
            url = WebConfig.URL_STORE_DETAIL,
            basicInfoData = basicInfoData,
            dlvInfoData = dlvInfoData,
            fromLOTTE = ProductCodeInfo.checkTrGrpCdInLotte(basicInfoData?.trGrpCd),
            questionPopupType = questionPopupType,
            sellerTalkType = sellerTalkType,
            dpTelNo = slrInfoData.sellerPhone ?: dpTelNo,
            sellerDvsType = slrInfoData.sellerDvsType,
            lrtrStoreDpYn = slrInfoData.lrtrStoreDpYn,
            respondRate = slrInfoData.respondRate,
            deliverRate = slrInfoData.deliverRate)

        moduleDataList.add(moduleDataModel)
    }

    // 판매 매장 정보 (엘롯데)
    private fun addSaleStoreInfoForElLotte(
        basicInfo: BasicInfoData?,
        dlvInfoData: DlvInfoData?,
        stckInfo: StckInfoData?,
        webviewlinkV2: WebViewLinkV2?,
        moduleDataList: MutableList<ModuleDataModel>,
        addInfoAdded: Boolean = false, pdStateAdded: Boolean = false
    ) {
        // Products with pdTypCd "GNRL_ZRWON" or "CNSL_CNSL" never get the store block.
        if (basicInfo?.pdTypCd == "GNRL_ZRWON" ||
            basicInfo?.pdTypCd == "CNSL_CNSL") {
            return
        }

        // The store block is shown only for trade group LE with "STR" in spicTypCdLst and positive
        // stock. Otherwise nothing is added, not even a divider.
        val isSuperMartOnlineDelivery = (basicInfo?.trGrpCd == TradeGroupCode.LE.name &&
                (dlvInfoData?.spicJsn?.spicTypCdLst?.contains("STR") == true) &&
                (stckInfo?.stkQty ?: 0L) > 0)

        if (isSuperMartOnlineDelivery) {
            // 추가 정보나 상품 상태 영역이 없으면 구분선 추가
            if (!addInfoAdded and !pdStateAdded) {
                addSquareDivider(moduleDataList)
            }

            // The store entity carries only the saleStoreInfo link, which may be null.
            var pdStoreEntity = PDStoreEntity().apply {
                linkAndParams = webviewlinkV2?.saleStoreInfo
            }
            moduleDataList.add(ModuleDataModel(type="pd_store", moduleData = pdStoreEntity))
        }
    }

    // 유의 사항 영역 (태그)
    private fun addPdState(
        basicInfoData: BasicInfoData?,
        descInfoData: DescInfoData?,
        webViewLinkV2: WebViewLinkV2?,
        moduleDataList: MutableList<ModuleDataModel>,
        isAddInfoAdded: Boolean = false
    ): Boolean {
        // Returns whether a status module was added. It is skipped for null basic info, for the
        // status name "새상품", and for the three listed product types.
        if (basicInfoData == null) return false

        if (basicInfoData.pdStatCdNm == "새상품") {
            return false
        }

        if (basicInfoData.pdTypCd == "GNRL_ZRWON" ||
            basicInfoData.pdTypCd == "CNSL_CNSL" ||
            basicInfoData.pdTypCd == "GNRL_ECPN") {
            return false
        }

        // The divider is added here only when the add-info block did not already add one.
        if (!isAddInfoAdded) {
            addSquareDivider(moduleDataList)
        }

        // hasFile is true when the description's fileJsn is non-empty.
        val pdStatusEntity = PDStatusEntity(
            hasFile = !descInfoData?.fileJsn.isNullOrEmpty(),
            pdStatCdNm = basicInfoData.pdStatCdNm
        ).apply {
            this.linkAndParams = webViewLinkV2?.productStatusImg
        }
        moduleDataList.add(ModuleDataModel(type = "pd_status", moduleData = pdStatusEntity))

    return true
    }

    /**
     * A divider is a module with a type and no data.
     */
    private fun addSquareDivider(moduleDataList: MutableList<ModuleDataModel>){
        moduleDataList.add(ModuleDataModel(type = "pd_square_divider"))
    }

    private fun addPdDelivery(
        dealInfoData: DealInfoData?,
        dlvInfoData: DlvInfoData?,
        webViewLinkV2: WebViewLinkV2?,
        basicInfoData : BasicInfoData?,
        moduleDataList: MutableList<ModuleDataModel>
    ) {
        // Without delivery info, no delivery module is added. The entity receives two links:
        // dvCstSavingProduct as the main one and dlvNotice as the extra one.
        if (dlvInfoData == null) return

        val pdDelivery = PDDeliveryEntity().apply {
            this.dlvInfoData = dlvInfoData
            this.dealInfoData = dealInfoData
            linkAndParams = webViewLinkV2?.dvCstSavingProduct
            extraLinkAndParams = webViewLinkV2?.dlvNotice
            this.basicInfoData = basicInfoData
        }
        moduleDataList.add(ModuleDataModel(type = "pd_delivery", moduleData = pdDelivery))
    }

    private fun addPdAddInfo(basicInfoData: BasicInfoData?, moduleDataList: MutableList<ModuleDataModel>) : Boolean {
        // CNSL_CNSL products are skipped. Otherwise the divider and module are added when any of
        // the six flags below is "Y". A true result stops the status and store blocks from adding
        // their own divider.
        if (basicInfoData?.pdTypCd == "CNSL_CNSL") return false

        val presentPackageYn = basicInfoData?.prstPckPsbYn == "Y" // 선물포장 가능 여부
        val presentMessageYn = basicInfoData?.prstMsgPsbYn == "Y" // 선물메시지 가능 여부

        val bookCultureYn = basicInfoData?.bookCultCstDdctYn == "Y"
        val collectingYn = basicInfoData?.brkHmapPkcpPsbYn == "Y"
        val cashabilityYn = basicInfoData?.cshbltyPdYn == "Y"
        val clearanceYn = basicInfoData?.clrncYn == "Y"

        return if (presentPackageYn || presentMessageYn || bookCultureYn || collectingYn || cashabilityYn || clearanceYn) {
                addSquareDivider(moduleDataList)
            moduleDataList.add(
                ModuleDataModel(
                    type = "pd_add_info", moduleData = PDAddInfoEntity().apply {
                        presentPackage = presentPackageYn
                        presentMessage = presentMessageYn

                        bookCultureDC = bookCultureYn
                        collectingHomeApplicaton = collectingYn
                        cashabilityProduct = cashabilityYn

                        // isbnCode defaults to an empty string when the product has none.
                        this.isbnCode = basicInfoData?.isbnCd ?: ""
                        this.clearance = clearanceYn
                    }
                )
            )
             true
        } else {
                false
        }
    }

    private fun addPdBenefit(
        moduleDataList: MutableList<ModuleDataModel>,
        linkAndParams: LinkAndParams?,
        linkUrlInfo: Map<String, String>?,
        cardLinkAndParams: LinkAndParams?
    ) : Boolean {
        // The module is always added, even when every link is null. lpointJoinUrl is empty without
        // a link map and null when the map lacks that key. The returned false is ignored by the
        // caller.
        moduleDataList.add(ModuleDataModel(type = "pd_benefit_to_buy", moduleData = PdBenefitToBuyEntity().apply {
            linkUrl = linkAndParams?.url
            lpointJoinUrl = if (linkUrlInfo != null) linkUrlInfo["lpointJoinUrl"] else ""
            interestFreeUrl = cardLinkAndParams?.url
        }))
        return false
    }

    private fun addPdValidDate(ecpnInfoData: EcpnInfoData?, moduleDataList: MutableList<ModuleDataModel>) : Boolean {
        // Each of the four text parts is filled independently and left empty when its inputs are
        // missing or did not convert. The module is added only when at least one part has text,
        // and the return value reports that.
        var hasData = false

        val moduleDataModel = ModuleDataModel(type = "pd_valid_date")
        var pdValidDateEntity: PDValidDateEntity? = null

        var vldNday: String = ""
        var vldPrdUseStrtTm: String = ""
        var vldPrdUseEndTm: String = ""
        var vldPrdStrtDttm: String = ""
        var vldPrdEndDttm: String = ""
        var vldPrdUseWkdyNm: String = ""

        var strFrom: String = ""
        var strFromToday: String = ""
        var strTime: String = ""
        var strWkdy: String = ""

        ecpnInfoData?.let {
            vldNday = it.vldNday?.trim() ?: ""
            vldPrdUseStrtTm = it.vldPrdUseStrtTm?.trim() ?: ""
            vldPrdUseEndTm = it.vldPrdUseEndTm?.trim() ?: ""
            vldPrdStrtDttm = it.vldPrdStrtDttm?.trim() ?: ""
            vldPrdEndDttm = it.vldPrdEndDttm?.trim() ?: ""
            vldPrdUseWkdyNm = it.vldPrdUseWkdyNm ?: ""

            if(vldNday.isNotEmpty()) {
                // For example, a vldNday of " 30 " is trimmed to "30" and gives "발행일로부터 30일".
                strFrom = "발행일로부터 ${vldNday}일"
                hasData = true
            }

            if (vldPrdStrtDttm.isNotEmpty() && vldPrdEndDttm.isNotEmpty()) {
                // The range is set only when both the start and the end come back non-null from
                // tryOrNull. Otherwise strFromToday stays empty while the other parts still apply.
                val start = tryOrNull(it) { getDayString(vldPrdStrtDttm) }
                if(start != null) {
                    val end = tryOrNull(it){ getDayString(vldPrdEndDttm) }
                    if(end != null) {
                        strFromToday = "$start ~ $end"
                        hasData = true
                    }
                }
            }

            if (vldPrdUseStrtTm.isNotEmpty() && vldPrdUseEndTm.isNotEmpty()) {
                // The same rule applies to the daily usage times: both ends must convert for
                // strTime to be set.
                val start = tryOrNull(it) { getTimeString(vldPrdUseStrtTm) }
                if(start != null) {
                    val end = tryOrNull(it){ getTimeString(vldPrdUseEndTm) }
                    if(end != null) {
                        strTime = "$start ~ $end"
                        hasData = true
                    }
                }
            }

            // The weekday names are passed through untrimmed, exactly as received.
            if (vldPrdUseWkdyNm.isNotEmpty()) {
                strWkdy = vldPrdUseWkdyNm
                hasData = true
            }
        }

        if (hasData) {
            pdValidDateEntity = PDValidDateEntity(strFrom, strFromToday, strTime, strWkdy)
        }

        if (hasData && pdValidDateEntity != null){
            moduleDataModel.moduleData = pdValidDateEntity
            moduleDataList.add(moduleDataModel)
        }
        return  hasData
    }

    // 날짜 형식 변경 yyyy-MM-dd HH:mm:ss -> yyyy.MM.dd
    private fun getDayString(timeString: String) : String {
        // SimpleDateFormat and Calendar both use the device's default time zone, so the printed
        // year, month and day match the input text. parse throws ParseException on text that does
        // not match the pattern, which is why callers wrap this in tryOrNull.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timeString)
        val cal: Calendar = Calendar.getInstance()
        cal.time = date

        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH) + 1
        val day = cal.get(Calendar.DAY_OF_MONTH)
        Logger.v("cow getDayString year:$year month:$month day:$day")

        return String.format("%04d.%02d.%02d", year, month, day)
    }

    // 시간 형식 변경 HH:mm:ss -> 오전/오후 hh:mm
    private fun getTimeString(timeString: String) : String {
        // Calendar.HOUR runs from 0 to 11. Noon therefore reads as 0 with PM and is printed as 12,
        // while midnight stays 00 with AM. For example, "14:30:00" gives "오후 02:30", "12:05:00"
        // gives "오후 12:05", and "00:10:00" gives "오전 00:10".
        val date = SimpleDateFormat("HH:mm:ss").parse(timeString)
        val cal: Calendar = Calendar.getInstance()
        cal.time = date

        var hour = cal.get(Calendar.HOUR)
        val minute = cal.get(Calendar.MINUTE)
        val amPm = cal.get(Calendar.AM_PM)

        val am_pm: String
        if (amPm == Calendar.AM){
            am_pm = "오전"
        } else {
            am_pm = "오후"
            if (hour == 0) {
                hour = 12
            }
        }

        return String.format("%s %02d:%02d", am_pm, hour, minute)
    }

    private fun addPdProduct(
        imgInfoData: ImgInfoData?,
        basicInfoData: BasicInfoData?,
        priceInfoData: PriceInfoData?,
        optionInfoData: OptionInfoData?,
        stckInfo: StckInfoData?,
        rntlInfoData: RntlInfoData?,
        attrInfo: AttrInfoData?,
        bundleInfo: ProductBundle?,
        opngInfoData: OpngInfoData?,
        webviewlinkV2: WebViewLinkV2?,
        giftInfoData: GiftInfoData?,
        moduleDataList: MutableList<ModuleDataModel>
    ) {
        /*번들 옵션*/
        val addBundleOption = addBundleOption(bundleInfo, moduleDataList,false, optionInfoData)

        /*컬러 먼저 구매 해보세요! 조건*/
        val compareColorLohbs = optionInfoData?.colorLohbs == true


        // The bundle dropdown has already been appended above, so it appears before pd_product.
        // Its result and compareColorLohbs decide which later blocks skip their leading margin.
        val pdProductEntity = PDProductEntity()

        val moduleDataModel = ModuleDataModel(type = "pd_product")

        // When basic info is null, the entity keeps its defaults apart from the review and colour
        // links set below.
        basicInfoData?.let {
            pdProductEntity.apply {
                brdNm = it.brdNm
                dispPdNm = it.pdNm ?: ""
                brdNo = it.brdNo
                brdFlag = it.brdFlag
                promotionComment = it.pblcStnc
                monthlyCnt = it.monthlyPurchaseCnt
                // Builds the same first-image URL as productRepresentationImageUrl, inline.
                imgUrl = DomainInfo.DOMAIN_PRODUCT_IMAGE + "/itemimage" + imgInfoData?.imageList?.getOrNull(0)?.imgRteNm + imgInfoData?.imageList?.getOrNull(0)?.imgFileNm
                pdNo = it.pdNo
                spdNo = it.spdNo
                sitmNo = it.sitmNo
                slTypCd = it.slTypCd
                // For group-buy products, targetQuantity is dealLmtQty converted to Int, or -1
                // when it is missing.
                if (it.jntPurPdYn == "Y") {
                    isGroupBuy = true
                    targetQuantity = stckInfo?.dealLmtQty?.toInt() ?: -1
                }
                trGrpCd = it.trGrpCd

                templateType = it.templateType
            }
        }

        // Only FSHN and HMAP templates show up to two attributes, each formatted as "name :
        // value".
        if ((basicInfoData?.templateType == "FSHN" || basicInfoData?.templateType == "HMAP") && attrInfo != null) {
            attrInfo.attrList?.getOrNull(0)?.let {
                pdProductEntity.specOne = it.attrDispNm + " : " + it.attrValDispNm
            }
            attrInfo.attrList?.getOrNull(1)?.let {
                pdProductEntity.specTwo = it.attrDispNm + " : " + it.attrValDispNm
            }
        }

        pdProductEntity.apply {
            isCompareColorLohb = compareColorLohbs
            linkAndParams = webviewlinkV2?.colorLohbs
            reviewList = webviewlinkV2?.reviewList
            reviewBList = webviewlinkV2?.reviewBList
        }

        moduleDataModel.moduleData = pdProductEntity

        moduleDataList.add(moduleDataModel)

        /*일반 옵션*/
        val addOption = addPdOption(optionInfoData, moduleDataList, false, addBundleOption, compareColorLohbs)

        /*사은품*/
        addGift(giftInfoData, moduleDataList,  addBundleOption, compareColorLohbs, addOption)

        /*단위 계산*/
        val addUnitCal = addPdUnitCal(
            basicInfoData, webviewlinkV2,
            moduleDataList, addBundleOption, addOption
        )

        /*사이즈 가이드*/
        val addSizeGuide = addPdSizeGuide(basicInfoData, moduleDataList)


        // One closing margin-with-divider ends the options area. The unit-calculation variant
        // takes precedence when that block was added; otherwise the default variant appears if
        // bundle options, options or a size guide were added. Gifts alone add no closing divider.
        if (addUnitCal) {
            moduleDataList.add(ModuleDataModel(
                type = "pd_unit_cal_margin_with_divider")
            )
        } else if (addBundleOption || addOption || addSizeGuide) {
            moduleDataList.add(ModuleDataModel(
                type = "pd_default_margin_with_divider")
            )
        }

        /*가격*/
        val priceViewType = if  (basicInfoData?.pdTypCd == "GNRL_ZRWON")
             "pd_price_zero_won"
         else if (basicInfoData?.pdTypCd == "CNSL_CNSL")
             "pd_price_consult"
         else
             "pd_price"
         // The module type is always "pd_price". priceViewType only sets the entity's viewType,
         // which is "pd_price_zero_won" for GNRL_ZRWON and "pd_price_consult" for CNSL_CNSL. No
         // price module is added when priceInfo is null.
         priceInfoData?.let {
            moduleDataList.add(ModuleDataModel(type = "pd_price", moduleData = PDPriceEntity().apply {
                viewType = priceViewType
                salesPrice = it.slPrc
                priceInfo = it
                opngInfo = opngInfoData
                // The sale-store display flag is true only for trade group LB.
                showSaleStoreForLohbs = basicInfoData?.trGrpCd == "LB"
                // The promotion link is the web domain plus eventProductPutbox.url, or null when
                // that path is null or empty.
                morePromotionLinkUrl = if (webviewlinkV2?.eventProductPutbox?.url.isNullOrEmpty()) null
                    else DomainInfo.webDomain + webviewlinkV2?.eventProductPutbox?.url
                linkAndParams = webviewlinkV2?.saleStoreInfo
            }))
        }
    }

    /**
     * bundle
     */

    private fun getBundleRepresentativeImageUrl(bundle: ProductBundle): String? {
        // Returns null unless the first contents entry exists and has both a route name and a file
        // name. The elvis returns leave the function at the first missing piece.
        val fileRteNm =
            (bundle.productContentsList?.getOrNull(0) ?: return null).fileRteNm ?: return null
        val fileNm =
            (bundle.productContentsList?.getOrNull(0) ?: return null).fileNm ?: return null
        val imgUrl = DomainInfo.DOMAIN_PRODUCT_IMAGE + "/itemimage" + fileRteNm + fileNm

        Logger.d(PRODUCT_IMAGE_AREA, "imgUrl = $imgUrl")
        return imgUrl
    }

    private fun getBundleRepresentativeImage(bundle: ProductBundle): ImgInfoItemData? {
        val item = ImgInfoItemData()
        // The bundle image is tagged with the plain image type so the image area treats it like
        // any other picture.
        val imgUrl = getBundleRepresentativeImageUrl(bundle) ?: return null
        item.initImage = imgUrl
        item.epsrTypCd = PRODUCT_IMAGE_AREA_IMAGE_TYPE
        return item
    }

    private fun getEmblemImageUrl(emblInfo: EmblInfo): String? {
        // A URL is returned only when dpYn is "Y", both image parts are non-empty and the current
        // time lies within the display window, with both ends inclusive.
        val formatter =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S")
        // Both timestamps are parsed before any field is checked, so a null or malformed value
        // makes this return null.
        val dpStrtDttm = runCatching { formatter.parse(emblInfo.dpStrtDttm).time }.getOrNull() ?: return null
        val dpEndDttm = runCatching { formatter.parse(emblInfo.dpEndDttm).time }.getOrNull() ?: return null
        val now = System.currentTimeMillis()

        if (!emblInfo.emblImgRteNm.isNullOrEmpty() && !emblInfo.emblImgFileId.isNullOrEmpty() && !emblInfo.dpStrtDttm.isNullOrEmpty() && !emblInfo.dpEndDttm.isNullOrEmpty() && emblInfo.dpYn == "Y" &&
            now in dpStrtDttm..dpEndDttm
        ) {
            // The emblem URL is the product image domain, a slash, the route name, the file id and
            // a trailing "/file".
            return DomainInfo.DOMAIN_PRODUCT_IMAGE + "/" + emblInfo.emblImgRteNm + emblInfo.emblImgFileId + "/file"
        }
        return null
    }

    /**
     * pd_image
     */
    private fun addPdImage(
        imageInfo: ImgInfoData?,
        bundleInfo: ProductBundle?,
        basicInfo: BasicInfoData?,
        priceInfo: PriceInfoData?,
        nudgingInfo: OtherPeopleReactionData?,
        moduleDataList: MutableList<ModuleDataModel>,
    ) {
        // Changes imageInfo.imageList in place. Live home-shop streams are appended at the end,
        // the bundle image is inserted first, and emblems are stamped before the entity is built
        // from the same object.
        if (imageInfo == null) return


        /* Homeshop 상품 이미지에 추가 */
        imageInfo.homeShopInfo?.let {
            for (homeShop in it) {
                // Each live home-shop entry becomes an image item of the home-shop type whose
                // origImgFileNm holds the stream URL. When imageList is null, nothing is appended.
                if (homeShop.liveYn != "Y") continue
                imageInfo.imageList = imageInfo.imageList?.toMutableList()?.apply {
                    add(ImgInfoItemData().apply {
                        epsrTypCd = PRODUCT_IMAGE_AREA_HOMESHOP_TYPE
                        origImgFileNm = homeShop.strmUrl
                    })
                }
            }
        }

        /* Bundle 상품 이미지에 추가 */
        bundleInfo?.let {
            // The bundle image gets its own emblem from bundleInfo.emblInfo, or an empty string,
            // and isRepresentativeImage true, which keeps the loop below from overwriting that
            // emblem. A null imageList stays null.
            getBundleRepresentativeImage(bundleInfo)?.let {
                val emblem =
                    bundleInfo.emblInfo?.let { emblInfo -> getEmblemImageUrl(emblInfo) } ?: ""
                imageInfo.imageList =
                    (imageInfo.imageList?.toMutableList()
                        ?.apply {
                            it.emblemUrl = emblem
                            it.isRepresentativeImage = true
                            add(
                                0,
                                it
                            )
                        })
            }
        }

        /* 엠블럼 */
        val moduleDataModel = ModuleDataModel(type = "pd_image")

        // The product emblem applies to every image that is not the representative one, and is an
        // empty string when no emblem is currently valid.
        var emblem = ""
        imageInfo.emblInfo?.let { getEmblemImageUrl(it) }?.let {
            emblem = it
        }

        imageInfo.imageList?.forEach {
            if (it.isRepresentativeImage) {
                // return@forEach skips to the next image, acting like continue.
                return@forEach
            }

            it.emblemUrl = emblem
        }

        // The entity wraps the same, now edited, imageInfo; nudgingInfo is assigned after
        // construction.
        moduleDataModel.moduleData = PDImageEntity(
            imgInfo = imageInfo,
            basicInfo = basicInfo,
            priceInfo = priceInfo
        ).apply { this.nudgingInfo = nudgingInfo }

        moduleDataList.add(moduleDataModel)

    }

    /**
     * Targets with a JSON map become fully populated items that carry the target's display times
     * and identifiers. Targets without a map still yield a bare item when they carry an adMdulNo,
     * and are dropped otherwise.
     */
    private fun getModuleItemInfoList(dpLnkDpTgtSetList: List<DpLnkDpTgtSetList>): List<ModuleItemInfo> {
        val items = mutableListOf<ModuleItemInfo>()
        dpLnkDpTgtSetList.forEach {
            it.dtgtJsnMap?.let { jsonMap ->
                val moduleItemInfo = ModuleItemInfo(
                    img = jsonMap.img,
                    txt = jsonMap.txt,
                    html = jsonMap.html,
                    vod = jsonMap.vod,
                    adImg = jsonMap.adImg,
                    pd = jsonMap.pd,
                    spdp = jsonMap.spdp,
                    brd = jsonMap.brd,
                    dcat = jsonMap.dcat,
                    bltn = jsonMap.bltn,
                    tr = jsonMap.tr,
                    pdCnd = jsonMap.pdCnd,
                    dshop = jsonMap.dshop,
                    dpStrtDttm = it.dpStrtDttm,
                    dpEndDttm = it.dpEndDttm,
                    cpnGrp = jsonMap.cpnGrp
                )

                moduleItemInfo.text = ""
                moduleItemInfo.adMdulNo = it.adMdulNo
                moduleItemInfo.tmplSeq = it.tmplSeq
                moduleItemInfo.dsetNo = it.dsetNo
                items.add(moduleItemInfo)
            } ?: run {
                it.adMdulNo?.let {
                    val moduleItemInfo = ModuleItemInfo()
                    moduleItemInfo.adMdulNo = it
                    items.add(moduleItemInfo)
                }
            }
        }

        return items
    }

    /**
     * 공동구매 정보
     */
    internal fun getGroupBuy(dealInfoData: DealInfoData?, stckInfo: StckInfoData?): PDGroupBuyEntity {
        // Dates and state come from dealInfo and quantities come from stckInfo. Either source
        // being null leaves its fields untouched on the new entity.
        val pdGroupBuyEntity = PDGroupBuyEntity()

        dealInfoData?.let {
            // orderPeriod is the whole number of days from now to the deal end, as computed by
            // getOrderPeriod.
            pdGroupBuyEntity.orderPeriod = getOrderPeriod(it.dealEndDttm)
            pdGroupBuyEntity.startFunding = getMonthPointDay("yyyyMMddHHmmss", it.dealStrtDttm)
            pdGroupBuyEntity.endFunding = getMonthPointDay("yyyyMMddHHmmss", it.dealEndDttm)
            // The shipping start uses a dashed format, unlike the compact deal dates above.
            pdGroupBuyEntity.productDelivery = getMonthPointDay("yyyy-MM-dd HH:mm:ss", it.sndStrtDttm)
            pdGroupBuyEntity.state = getGroupBuyState(
                it.dealStrtDttm,
                it.dealEndDttm,
                stckInfo?.dealStkQty,
                stckInfo?.dealLmtQty?.toInt()
            )
        }

        stckInfo?.let {
            // With stock info present, all three counters start at "0" and are then replaced by
            // whichever quantities are non-null.
            pdGroupBuyEntity.remaining = "0"
            pdGroupBuyEntity.quantitySold = "0"
            pdGroupBuyEntity.targetQuantity = "0"
            it.dealStkQty?.let {
                pdGroupBuyEntity.remaining = it.toString()
            }
            it.dealOdQty?.let {
                pdGroupBuyEntity.quantitySold = it.toString()
            }
            it.dealLmtQty?.let {
                pdGroupBuyEntity.targetQuantity = it.toString()
            }
        }


        return pdGroupBuyEntity
    }

    private fun addPdGroupBuy(pdGroupBuyEntity: PDGroupBuyEntity, moduleDataList: MutableList<ModuleDataModel>) {
        moduleDataList.add(ModuleDataModel(type = "pd_group_buy", moduleData = pdGroupBuyEntity))
    }

    private fun getOrderPeriod(dealEndDttm: String?): String {
        // Returns whole days from now to the deal end, rounded down, as a string. For example, an
        // end 36 hours ahead gives "1" and an end 12 hours past gives "-1". Empty input or a parse
        // failure gives "0".
        if (dealEndDttm.isNullOrEmpty()) return "0"

        var timeDiff = "0"
        try {
            val startDate = SimpleDateFormat("yyyyMMddHHmmss").parse(dealEndDttm)
            val endDate = Date()

            val timeDiffMSec = (startDate.time - endDate.time).toFloat()
            timeDiff = floor((timeDiffMSec / (1000 * 60 * 60 * 24))).toInt().toString()
        } catch (e: Exception) {
        }

        return timeDiff
    }

    private fun getMonthPointDay(format: String?, dttm: String?): String {
        // Returns two-digit month and day joined by a dot. An empty format or value gives "00.00",
        // while a parse failure gives "0".
        if (format.isNullOrEmpty() || dttm.isNullOrEmpty()) return "00.00"

        return try {
            val calendar = Calendar.getInstance()
            val simpleDateFormat = SimpleDateFormat(format)
            val date = simpleDateFormat.parse(dttm)
            calendar.time = date
            String.format(
                "%02d.%02d",
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        } catch (e: Exception) {
            "0"
        }
    }

    /**
     * 판매 기간과 재고/목표 수량으로 공동구매 상태 판단
     */
    private fun getGroupBuyState(
        dealStrtDttm: String?,
        dealEndDttm: String?,
        dealStkQty: Long?,
        dealLmtQty: Int?
    ): PDGroupBuyState? {
        // The state is FINISH, without parsing, when either date is empty or the deal stock or
        // limit is missing or not positive. Otherwise the window includes its start and excludes
        // its end: before the start gives BEFORE, inside gives NOW, and from the end on gives
        // FINISH.
        val pdGroupBuyState = if (dealStrtDttm.isNullOrEmpty() || dealEndDttm.isNullOrEmpty() || (dealStkQty ?: 0L) <= 0 || (dealLmtQty ?: 0) <= 0) {
            PDGroupBuyState.GROUP_BUY_FINISH
        } else {
            val formatter = SimpleDateFormat("yyyyMMddHHmmss")
            val startDate = formatter.parse(dealStrtDttm)
            val endDate = formatter.parse(dealEndDttm)
            val nowDate = Date()
            // Date comparisons use Date.compareTo through Kotlin's comparison operators. The three
            // branches cover every ordering of valid dates.
            if (nowDate < startDate) {
                PDGroupBuyState.GROUP_BUY_BEFORE
            } else if (startDate <= nowDate && nowDate < endDate) {
                PDGroupBuyState.GROUP_BUY_NOW
            } else if (nowDate >= endDate) {
                PDGroupBuyState.GROUP_BUY_FINISH
            } else {
                null
            }
        }
        return pdGroupBuyState
    }

    /**
     * 사이즈 가이드
     */
    private fun addPdSizeGuide(
        basicInfoData: BasicInfoData?,
        moduleDataList: MutableList<ModuleDataModel>
    ): Boolean {

        // Only FSHN-template products with a non-empty sizeLktbImgUrl get the size guide. Its
        // image URL is the product image domain plus "/search/brand" plus that path.
        val isFashionCategory = basicInfoData?.templateType == "FSHN"   // 패션 카테고리 코드

        if (isFashionCategory) {
            basicInfoData?.sizeLktbImgUrl?.let {
                if (it.isNotEmpty()) {
                    moduleDataList.add(
                        ModuleDataModel(type = "pd_size_guide", moduleData = PDSizeGuideEntity().apply {
                            this.imageUrl = DomainInfo.DOMAIN_PRODUCT_IMAGE + "/search/brand" + it
                            this.brandName = basicInfoData?.brdNm ?: ""
                        })
                    )

                    // A true result lets addPdProduct add the default closing divider even when no
                    // option block exists.
                    return true
                }
            }
        }

        return false
    }

    /**
     * 재입고 알림 요청 영역
     */
    private fun addPdRestockAlarm(
        basicInfoData: BasicInfoData?,
        imageInfo: ImgInfoData?,
        optionInfo: OptionInfoData?,
        moduleDataList: MutableList<ModuleDataModel>
    ){
        // The alarm summary uses the same first-image URL as quick cart plus the brand and product
        // name. It is followed by a request-info module that carries no data.
        val imageUrl = productRepresentationImageUrl(imageInfo)
        val brandName = basicInfoData?.brdNm
        val productName = basicInfoData?.pdNm

        moduleDataList.add(ModuleDataModel(type = "pd_summary_for_restock_alarm", moduleData = PdSummaryForRestockAlarmEntity().apply {
            this.imageUrl = imageUrl
            this.brandName = brandName
            this.productName = productName
        }))

        moduleDataList.add(ModuleDataModel(type = "pd_request_info_for_restock_alarm"))
    }
}
