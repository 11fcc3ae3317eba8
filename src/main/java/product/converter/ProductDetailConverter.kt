/*
 * Turns product-detail responses into module lists. convertProductDetailModel walks the server's
 * module order to fill the page list and, through the option, bundle and gift builders, the
 * purchase-layer list; it then appends the webview module and a fixed run of layer modules ending
 * in the purchase and total price. The builders mutate the response objects they get and register
 * option groups on the callback's OptionManager. addTitleModule or addProductWidgetModule2 create
 * that manager when it is missing, so groups built before either has run go unregistered.
 * convertQuickCartModel reuses the bundle, select and input builders, and the date helpers feed
 * the group-buy deal state.
 */
package product.converter

import app.injection.BaseItem
import injection.ViewHolderType
import app.link.containsString
import app.logging.Log2
import app.product.ContactType
import app.product.GroupBuyStatus
import app.product.ImageLayoutEvent
import app.product.InquiryType
import app.product.ModuleDetail
import app.product.OptionSelectable
import app.product.detail2.LinkParamsResolver
import app.product.detail2.ProductDetailCallbacks
import app.product.option.ItemTypeCodes
import app.product.purchase.OptionManager
import app.product.state.AdditionalOptionItem
import app.product.state.AppProductInfo
import app.product.state.CostInfoHolder
import app.product.state.DealcretTimerState
import app.product.state.DiscountInfoState
import app.product.state.FreeGiftState
import app.product.state.LinkPair
import app.product.state.PaidGiftOptions
import app.product.state.PrstPckState
import app.product.state.ProductAdditionalInfo
import app.product.state.ProductDetailInfo
import app.product.state.ProductDetailState
import app.product.state.ProductDetailState2
import app.product.state.ProductPointDenefitInfo
import app.product.state.ProductPriceState
import app.product.state.PurchaseEventState
import app.product.state.ServiceBannerItem
import app.product.state.CartItemState
import app.product.state.WebViewLinkState
import app.search.codes.CodeMatcher
import com.renlavel.on.core.ui.tryOrNull
import app.util.AppHelpers
import mall.config.DomainConfig

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.renlavel.on.product.entity.PDImageEntity
import com.renlavel.on.product.entity.PdBenefitTimerEntity
import com.renlavel.on.product.entity.PdBundleLayerOptionEntity
import com.renlavel.on.product.entity.PdGiftLayerItemEntity
import com.renlavel.on.product.entity.PdInputOptionLayerItemEntity
import com.renlavel.on.product.entity.PdOnnuriEntity
import com.renlavel.on.product.entity.PdOptionLayerGiftEntity
import com.renlavel.on.product.entity.PdOptionLayerOptionEntity
import com.renlavel.on.product.retrofit.model.AddtionalProductInfo
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.BnftInfoData
import com.renlavel.on.product.retrofit.model.BundleBaseData
import com.renlavel.on.product.retrofit.model.BundleOptionItem
import com.renlavel.on.product.retrofit.model.BundleOptionListData
import com.renlavel.on.product.retrofit.model.CostInfo
import com.renlavel.on.product.retrofit.model.DealInfoData
import com.renlavel.on.product.retrofit.model.DlvInfoData
import com.renlavel.on.product.retrofit.model.EcpnInfoData
import com.renlavel.on.product.retrofit.model.EmblInfo
import com.renlavel.on.product.retrofit.model.GiftInfoData
import com.renlavel.on.product.retrofit.model.GiftListData
import com.renlavel.on.product.retrofit.model.ImgInfoData
import com.renlavel.on.product.retrofit.model.ImgInfoItemData
import com.renlavel.on.product.retrofit.model.LinkAndParams
import com.renlavel.on.product.retrofit.model.OptionInfoData
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.product.retrofit.model.OptionsItem
import com.renlavel.on.product.retrofit.model.OtherPeopleReactionData
import com.renlavel.on.product.retrofit.model.PriceInfoData
import com.renlavel.on.product.retrofit.model.ProductBundle
import com.renlavel.on.product.retrofit.model.ProductContents
import com.renlavel.on.product.retrofit.model.ProductDetailDataModel
import com.renlavel.on.product.retrofit.model.ProductDetailModel
import com.renlavel.on.product.retrofit.model.isStoreRegularShippingType
import com.renlavel.on.product.retrofit.model.PrstPckData
import com.renlavel.on.product.retrofit.model.QuickCartModel
import com.renlavel.on.product.retrofit.model.QuickCartRawModel
import com.renlavel.on.product.retrofit.model.SlrInfoData
import com.renlavel.on.product.retrofit.model.StckInfoData
import com.renlavel.on.product.retrofit.model.WebViewLinkV2
import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.retrofit.model.ModuleDataModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.ui.recyclerview.viewholder.PdMarginEntity

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import kotlin.math.floor
import app.product.state.DeliveryInfoState

/**
 * Converts product detail responses into the module lists shown on the product page and in the purchase layer.
 */
object ProductDetailConverter {

    /**
     * Held on the singleton, so each convertProductDetailModel call overwrites it: a
     * joint-purchase product sets it from buildDealState, and any other product resets it to null.
     */
    var dealState: ModuleDetail? = null

    /**
     * Used for "ProductOptionPrmPd" modules. Every option list becomes its own module of that
     * type, wired with the callback's matching, stock and select functions and marked with the
     * "pd_option_btn" type; a null or empty optionList adds nothing.
     */
    fun addOptionModules(
        optionInfo: OptionInfoData?,
        isQuickCart: Boolean = false,
        callback: ProductDetailCallbacks? = null,
        responseList: MutableList<ModuleDataModel>,
    ) {
        if (optionInfo != null && !optionInfo.optionList.isNullOrEmpty()) {
            optionInfo.optionList?.forEachIndexed { index, options ->
                val itemTitleModule = ModuleDataModel(type = "ProductOptionPrmPd")
                options.apply {
                    this.isQuickCart = isQuickCart
                    this.getMatchingItem = callback?.getMatchingItem
                    this.getStockCountIfLastOption = callback?.getOptionMappingInfoItem
                    this.updateOptionSelected = callback?.onSelect
                    this.optionType = "pd_option_btn"
                    // Example: with three option lists, size 3 minus 1 is 2, so only the list at
                    // index 2 is marked last.
                    isLastOptionList = (optionInfo.optionList?.size ?: 0) - 1 == index
                }
                itemTitleModule.moduleData = options
                responseList.add(itemTitleModule)
            }
        }
    }

    fun addDeliveryInfoModuleD(
        basicInfo: BasicInfoData?,
        webviewLinkV2: WebViewLinkV2?,
        productList: MutableList<ModuleDataModel>,
        callback: ProductDetailCallbacks?,
    ) {
        // Added unconditionally near the end of every page conversion; the module carries the
        // callback's webViewCallback together with the response's links.
        val webViewModule = ModuleDataModel(type = "PD_WEBVIEW")
        webViewModule.moduleData = WebViewLinkState(linkParams = callback?.webViewCallback, webViewLink = webviewLinkV2)
        productList.add(webViewModule)
    }

    fun addPurchasePriceModule(
        basicInfo: BasicInfoData?,
        priceInfo: PriceInfoData?,
        dlvInfo: DlvInfoData?,
        slrInfo: SlrInfoData?,
        stckInfo: StckInfoData?,
        gftInfo: GiftInfoData?,
        saleStatus: String?,
        callback: ProductDetailCallbacks,
        responseList: MutableList<ModuleDataModel>,
        bundleInfo: ProductBundle?,
        isBundle: Boolean,
        isOverseas: Boolean,
    ) {
        // takeIf treats a zero discounted total like a missing one. immdDcAplyTotAmt 0 with slPrc
        // 15000 gives 15000, and both missing give 0.
        val displayPrice = priceInfo?.immdDcAplyTotAmt?.takeIf { it != 0L } ?: priceInfo?.slPrc ?: 0L
        if (dlvInfo?.dvList2 != null && (dlvInfo.dvList2?.size ?: 0) > 0) {
            val firstDelivery = dlvInfo.dvList2?.getOrNull(0)
            if (firstDelivery != null) {
                if (dlvInfo.dvProcTypCd == "LM_SHOP" && dlvInfo.dvMnsCd == "DGNN_DV") {
                    firstDelivery.dayTxt
                } else if (!dlvInfo.epctArrDtTxt.isNullOrEmpty()) {
                    dlvInfo.epctArrDtTxt
                }
            }
        }
        // minPurQty is raised to 1 in place when it is missing, zero or negative, and the state
        // built below reads the mutated basicInfo; a null basicInfo stays null.
        if ((basicInfo?.minPurQty ?: 0L) <= 0L) {
            if (basicInfo != null) {
                basicInfo.minPurQty = 1L
            }
        }
        // Missing limits count as Long.MAX_VALUE so they never win the minimum. maxPurQty 5,
        // stkQty 3 and no dealStkQty give 3; with all three missing the result stays
        // Long.MAX_VALUE.
        val maxPurQty = basicInfo?.maxPurQty ?: Long.MAX_VALUE
        val stkQty = stckInfo?.stkQty ?: Long.MAX_VALUE
        val dealStkQty = stckInfo?.dealStkQty ?: Long.MAX_VALUE
        val minOf = minOf(maxPurQty, minOf(stkQty, dealStkQty))

        // An affiliated seller ("Y") shows its own sellerNm. Otherwise a trGrpCd that CodeMatcher
        // knows is mapped to a fixed display name, with known but unlisted codes giving an empty
        // string, and an unknown code falls back to sellerNm.
        val sellerName = if (slrInfo?.afflYn == "Y") {
            slrInfo?.sellerNm
        } else if (CodeMatcher.isKnownCode(basicInfo?.trGrpCd)) {
            when (basicInfo?.trGrpCd) {
                "LM" -> "샘플몰M"
                "LO" -> "샘플몰O"
                "LI" -> "샘플몰I"
                "LE" -> "샘플몰E"
                "LH" -> "샘플몰H"
                "LF" -> "샘플몰F"
                "LB" -> "샘플몰B"
                else -> ""
            }
        } else {
            slrInfo?.sellerNm
        }
        // The gift list comes from buildEssentialGiftList, which also renumbers gftNum on the gift
        // objects inside gftInfo.
        val giftString = if (gftInfo == null) {
            null
        } else {
            buildEssentialGiftList(gftInfo)
        }
        responseList.add(
            ModuleDataModel(
                type = "pd_purchase_price",
                moduleData = ProductDetailState2(
                    sellerName,
                    displayPrice,
                    stckInfo?.stkQty,
                    saleStatus,
                ).apply {
                    // sellPrice receives the normalized minPurQty and minQty the smallest purchase
                    // limit computed above, while expiryDate and productGiftOptionsView receive
                    // the two Yn flags from basicInfo.
                    this.sellPrice = basicInfo?.minPurQty
                    this.minQty = minOf
                    this.vendItmId = this.companyName
                    this.expiryDate = basicInfo?.itmByMinPurMtpYn
                    this.productGiftOptionsView = basicInfo?.itmByMaxPurPsbQtyYn
                    this.promoType = callback.dataSource
                    this.basicInfo = basicInfo
                    this.priceInfo = priceInfo
                    this.dlvInfo = dlvInfo
                    // Both display flags come from the AppHelpers selectors fed with isBundle and
                    // the basic and bundle info, the same pair every builder in this object uses.
                    this.dlcrtYn = AppHelpers.selectDlcrtYn(isBundle, basicInfo, bundleInfo)
                    this.dlcrtPrcDpYn =
                        AppHelpers.selectDlcrtPrcDpYn(isBundle, basicInfo, bundleInfo)
                    this.showPurchasePrice = isOverseas
                    this.onnuriInfo = basicInfo?.onnuriInfo
                    this.hideStkQty = stckInfo?.hideStkQty
                    this.giftList = giftString
                    this.customerServiceType = callback.onPrepare
                },
            ),
        )
    }

    fun addServiceBannerModule(
        rawModel: ProductDetailDataModel,
        productList: MutableList<ModuleDataModel>,
        isBundle: Boolean,
    ) {
        val serviceBannerInfo = rawModel.dispCategoryInfo?.serviceBannerInfo
        // Requires a banner object whose isAppVisible is anything but "N" (null counts as visible)
        // and a non-empty mobile image URL; otherwise nothing is added.
        if (serviceBannerInfo != null && serviceBannerInfo.isAppVisible != "N") {
            val imgUrl = serviceBannerInfo.moInfo?.imgUrl
            if (!imgUrl.isNullOrEmpty()) {
                val bannerModule = ModuleDataModel(type = "DynamicDisplayBanner")
                val bannerItem = ServiceBannerItem()
                // The banner's view type follows the product type code through getPriceViewType.
                bannerItem.viewType = getPriceViewType(rawModel.basicInfo?.pdTypCd)
                bannerItem.bannerInfo = serviceBannerInfo
                bannerItem.dlcrtYn = AppHelpers.selectDlcrtYn(isBundle, rawModel.basicInfo, rawModel.bundleInfo)
                bannerModule.moduleData = bannerItem
                productList.add(bannerModule)
            }
        }
    }

    fun addTotalPriceModule(
        basicInfo: BasicInfoData?,
        priceInfo: PriceInfoData?,
        bundleInfo: ProductBundle?,
        hasOption: Boolean,
        responseList: MutableList<ModuleDataModel>,
        isBundleProduct: Boolean,
        showPurchasePrice: Boolean,
    ) {
        // Unlike the purchase price module, only null falls through here, so immdDcAplyTotAmt 0
        // with slPrc 15000 gives a total of 0.
        val totalPrice = priceInfo?.immdDcAplyTotAmt ?: priceInfo?.slPrc ?: 0L
        responseList.add(
            ModuleDataModel(
                type = "pd_purchase_total_price",
                moduleData = CartItemState(
                    totalPrice,
                    hasOption,
                    AppHelpers.selectDlcrtYn(isBundleProduct, basicInfo, bundleInfo),
                    AppHelpers.selectDlcrtPrcDpYn(isBundleProduct, basicInfo, bundleInfo),
                ).apply {
                    this.showPurchasePrice = showPurchasePrice
                },
            ),
        )
    }

    fun addLogoPremiumBrandModule(
        basicInfo: BasicInfoData?,
        responseList: MutableList<ModuleDataModel>,
    ) {
        val logoModule = ModuleDataModel(type = "ProductLogoPremiumBrand")
        logoModule.moduleData = AppProductInfo(basicInfo)
        responseList.add(logoModule)
    }

    fun addTitleModule(
        rawModel: ProductDetailDataModel,
        productList: MutableList<ModuleDataModel>,
        callback: ProductDetailCallbacks,
    ) {
        // The callback's OptionManager is created, from the option mapping or else an empty map,
        // only when none exists yet, so option builders that run later can register their groups;
        // an existing manager is kept with its contents.
        if (callback.dataSource == null) {
            rawModel.optionInfo?.optionMappingInfo?.let {
                callback.dataSource = OptionManager(it)
            } ?: run {
                callback.dataSource = OptionManager(emptyMap())
            }
        }
        val titleModule = ModuleDataModel(type = "ProductTitlePrmPd")
        titleModule.moduleData = AppProductInfo(rawModel.basicInfo, rawModel.appInfo)
        productList.add(titleModule)
    }

    /**
     * Pairs the minimum and maximum purchase messages from basicInfo into one module whose
     * showPurchasePrice flag receives isBundle.
     */
    fun addPurchaseAvailableQtyModule(
        basicInfo: BasicInfoData?,
        responseList: MutableList<ModuleDataModel>,
        isBundle: Boolean,
    ) {
        responseList.add(
            ModuleDataModel(
                type = "pd_purchase_available_qty",
                moduleData = LinkPair(
                    basicInfo?.itmByMinPurMsg,
                    basicInfo?.itmByMaxPurMsg,
                ).apply {
                    this.showPurchasePrice = isBundle
                },
            ),
        )
    }

    fun addSellerInfoModule(
        basicInfo: BasicInfoData?,
        slrInfo: SlrInfoData?,
        productList: MutableList<ModuleDataModel>,
        isBundle: Boolean,
        webViewLink: WebViewLinkV2?,
        isVisibleModuleLine: Boolean,
    ) {
        // Without seller info neither the margin nor the seller module is added.
        if (slrInfo == null) return
        // When isBundle is true, a 20-unit margin module goes in front of the seller module;
        // convertProductDetailModel passes isOverseas for this parameter.
        if (isBundle) {
            productList.add(
                ModuleDataModel(
                    type = "pd_custom_size_margin",
                    moduleData = PdMarginEntity(20, "all"),
                ),
            )
        }
        val sellerModule = ModuleDataModel(type = "ProductSellerInfo")
        var contactType = ContactType.NONE
        var inquiryType = InquiryType.NONE
        // Assigned once in each branch below. Contract type "A" contacts the seller, with seller
        // talk only when rtmCtngOprYn is "Y", and has no fallback phone. Types "B", "C" and "D"
        // contact the service center with one of two fixed numbers, picked by whether trGrpCd is
        // "LF". Any other type contacts no one.
        val phoneNum: String?
        if (basicInfo?.ctrtTypCd == "A") {
            contactType = ContactType.SELLER
            if (basicInfo?.rtmCtngOprYn == "Y") {
                inquiryType = InquiryType.SELLER_TALK
            }
            phoneNum = null
        } else if (containsString(listOf("B", "C", "D"), basicInfo?.ctrtTypCd)) {
            contactType = ContactType.SERVICE_CENTER
            phoneNum = if (basicInfo?.trGrpCd == "LF") "0000-1111" else "0000-2222"
        } else {
            phoneNum = null
        }
        // A phone number present in the seller info always takes precedence over the fallback
        // chosen above.
        val sellerPhone = slrInfo.sellerPhone ?: phoneNum
        // The question-registration and store-recommendation link URLs are passed through the
        // sellerName and regionCode parameters.
        val sellerInfo = ProductDetailInfo(
            slrInfo,
            basicInfo,
            contactType,
            inquiryType,
            sellerPhone,
            slrInfo.overseasSellerYn,
            sellerName = webViewLink?.qnaRegistration?.url,
            regionCode = webViewLink?.storeRecommendProduct?.url,
        )
        sellerInfo.isVisibleModuleLine = isVisibleModuleLine
        sellerModule.moduleData = sellerInfo
        productList.add(sellerModule)
    }

    /**
     * Returns the page model first and the purchase-layer model second; both reference the same
     * rawModel, option mapping and webview links.
     */
    fun convertProductDetailModel(
        rawModel: ProductDetailDataModel,
        optionConverterParams: ProductDetailCallbacks,
        isOverseas: Boolean,
        isVisibleModuleLine: Boolean,
        isBundle: Boolean,
    ): Pair<ProductDetailModel, ProductDetailModel> {
        val productList = ArrayList<ModuleDataModel>()
        val subProductList: MutableList<ModuleDataModel> = ArrayList()
        // The whole response is serialized with Gson and reparsed, so LinkParamsResolver receives
        // it as a generic JsonElement tree; this runs once per conversion.
        val gson = Gson().toJson(rawModel)
        val jsonElement: JsonElement = JsonParser.parseString(gson)
        val linkAndParams = LinkParamsResolver(jsonElement)
        // These flags are set inside the loop and decide the margin above the purchase price after
        // it; when several modules assign the same flag, the last one in the server's order wins.
        var isProductOptionFactor = false
        var isChekedOptionGroup = false
        var isBundleOption = false
        run {
            // Modules are handled in the server's order, so the page list follows that order.
            // Inside the loop the isOverseas argument is what the builders receive as their bundle
            // flag and what the AppHelpers selectors receive first. Names with no branch, and null
            // entries, add nothing.
            rawModel.moduleInfo?.modules?.forEach { item ->
                Log2.log("convertProductDetailModelAll modules name : ${item?.name}")
                // Only the first entry of the module's classes is checked; "module-lineType3"
                // there turns the module line on for the builders that accept it.
                val isModuleLineVisible = item?.classes?.getOrNull(0) == "module-lineType3"
                Log2.log("convertProductDetailModelAll isVisibleModuleLine : $isModuleLineVisible")
                when (item?.name) {
                    "ProductSellerInfo" -> {
                        addSellerInfoModule(
                            basicInfo = rawModel.basicInfo,
                            slrInfo = rawModel.slrInfo,
                            productList = productList,
                            isBundle = isOverseas,
                            webViewLink = rawModel.webviewlinkV2,
                            isVisibleModuleLine = isModuleLineVisible,
                        )
                    }

                    "ProductOptionPrmPd" -> {
                        addOptionModules(
                            optionInfo = rawModel.optionInfo,
                            isQuickCart = false,
                            callback = optionConverterParams,
                            responseList = productList,
                        )
                    }

                    "PdDWidget1" -> {
                        // The timer widget is added only when the selected display flag equals
                        // "Y".
                        val forAppItem = AppHelpers.selectDlcrtYn(
                            isOverseas,
                            rawModel.basicInfo,
                            rawModel.bundleInfo,
                        )
                        if (forAppItem == "Y") {
                            addProductWidgetModule(
                                rawModel,
                                productList,
                                isOverseas,
                            )
                        }
                    }

                    "ProductLogoPremiumBrand" -> {
                        addLogoPremiumBrandModule(
                            basicInfo = rawModel.basicInfo,
                            responseList = productList,
                        )
                    }

                    "PdWidget1" -> {
                        // Builds the bundle dropdown into the layer list and the widget into the
                        // page list, returning true only when the response has a bundle seller
                        // product list.
                        isBundleOption = addProductWidgetModule2(
                            rawModel,
                            linkAndParams,
                            productList,
                            subProductList,
                            optionConverterParams,
                            isVisibleModuleLine,
                        )
                        val status = rawModel.optionInfo?.optionList?.getOrNull(0)?.output
                        // Select options are added here for a bundle or when the first option
                        // list's output is "select"; a plain product whose first list has another
                        // output gets no select modules from this branch.
                        if (isBundleOption || status == "select") {
                            isProductOptionFactor =
                                addSelectOptionModules(
                                    rawModel.optionInfo,
                                    subProductList,
                                    false,
                                    optionConverterParams,
                                    AppHelpers.selectDlcrtYn(
                                        isOverseas,
                                        rawModel.basicInfo,
                                        rawModel.bundleInfo,
                                    ),
                                    AppHelpers.selectDlcrtPrcDpYn(
                                        isOverseas,
                                        rawModel.basicInfo,
                                        rawModel.bundleInfo,
                                    ),
                                    isVisibleModuleLine,
                                    isOverseas,
                                )
                        }
                        // Choice gifts go into the layer after any options, and the result also
                        // feeds the margin choice after the loop.
                        isChekedOptionGroup = addPurchaseOptionGroup(
                            rawModel.gftInfo,
                            subProductList,
                            optionConverterParams,
                        )
                    }

                    "FreeGift" -> {
                        // Like the present package, delivery, point benefit and additional info
                        // modules, this one is left out when isOverseas is true.
                        if (!isOverseas) {
                            addFreeGiftModule(
                                productList,
                                rawModel.webviewlinkV2?.promotionAdditionFavor,
                                isModuleLineVisible,
                            )
                        }
                    }

                    "DynamicDisplayBanner" -> {
                        addServiceBannerModule(rawModel, productList, isOverseas)
                    }

                    "BenefitTimeBanner" -> {
                        val pddHeaderCustomType = rawModel.dispCategoryInfo?.pddHeaderCustomType
                        // The benefit timer is added only when no custom header type is set or
                        // AppHelpers does not recognise the set value as a custom header.
                        if (pddHeaderCustomType == null || !AppHelpers.isCustomHeaderType(pddHeaderCustomType)) {
                            addBenefitTimeBanner(
                                rawModel.basicInfo,
                                rawModel.bnftInfo,
                                productList,
                            )
                        }
                    }

                    "ExtraPriceInfo" -> addExtraPriceModule(rawModel.basicInfo?.costInfo, productList)

                    "PresentPackage" -> if (!isOverseas) addPresentPackageModule(
                        rawModel.basicInfo,
                        rawModel.prstPckInfo,
                        productList,
                        isModuleLineVisible,
                    )

                    "ProductDelivery" -> if (!isOverseas) addDeliveryModule(
                        rawModel.dealInfo,
                        rawModel.dlvInfo,
                        rawModel.webviewlinkV2,
                        rawModel.basicInfo,
                        rawModel.ecpnInfo,
                        productList,
                        isModuleLineVisible,
                    )

                    "PurchaseEvent" -> addPurchaseEventModule(productList, isModuleLineVisible)
                    "ProductImage" -> addImageModule(
                        rawModel.imgInfo,
                        rawModel.bundleInfo,
                        rawModel.basicInfo,
                        rawModel.priceInfo,
                        rawModel.nudgingInfo,
                        isOverseas,
                        productList,
                    )

                    "ProductPriceBundle", "ProductPrice" -> addPriceModule(
                        rawModel,
                        productList,
                        isOverseas,
                    )

                    "DiscountInfoArea", "BundleDiscountInfoArea" -> {
                        addDiscountInfoModule(rawModel, productList, isOverseas)
                    }

                    "PointBenefit" -> if (!isOverseas) addPointBenefitModule(
                        productList,
                        rawModel.webviewlinkV2?.promotionAdditionFavor,
                        rawModel.linkUrlInfo,
                        rawModel.webviewlinkV2?.cardInstallment,
                        rawModel.bnftInfo,
                        isModuleLineVisible,
                    )

                    "ProductTitlePrmPd" -> {
                        // The title module also creates the OptionManager when missing, so the
                        // select options built right after it are registered.
                        addTitleModule(rawModel, productList, optionConverterParams)
                        isProductOptionFactor =
                            addSelectOptionModules(
                                rawModel.optionInfo,
                                subProductList,
                                false,
                                optionConverterParams,
                                AppHelpers.selectDlcrtYn(
                                    isOverseas,
                                    rawModel.basicInfo,
                                    rawModel.bundleInfo,
                                ),
                                AppHelpers.selectDlcrtPrcDpYn(
                                    isOverseas,
                                    rawModel.basicInfo,
                                    rawModel.bundleInfo,
                                ),
                                isVisibleModuleLine,
                                isOverseas,
                            )
                    }

                    "ProductAdditionalInfo" -> if (!isOverseas) addAdditionalInfoModule(
                        rawModel.basicInfo,
                        rawModel.dlvInfo,
                        rawModel.stckInfo,
                        rawModel.webviewlinkV2,
                        linkAndParams,
                        productList,
                        isModuleLineVisible,
                    )

                    "ProductOption" -> {
                        // This branch does not create an OptionManager itself; without an earlier
                        // title or widget module, the option groups are built but not registered
                        // on dataSource.
                        isProductOptionFactor =
                            addSelectOptionModules(
                                rawModel.optionInfo,
                                subProductList,
                                false,
                                optionConverterParams,
                                AppHelpers.selectDlcrtYn(
                                    isOverseas,
                                    rawModel.basicInfo,
                                    rawModel.bundleInfo,
                                ),
                                AppHelpers.selectDlcrtPrcDpYn(
                                    isOverseas,
                                    rawModel.basicInfo,
                                    rawModel.bundleInfo,
                                ),
                                isVisibleModuleLine,
                                isOverseas,
                            )
                    }

                    "OnnuriBanner" -> addOnnuriBannerModule(
                        rawModel.basicInfo,
                        productList,
                        isModuleLineVisible,
                    )
                }
            }
        }

        // From here on, modules are added regardless of the server's list: the webview module to
        // the page, then the layer modules in this fixed order.
        addDeliveryInfoModuleD(
            rawModel.basicInfo,
            rawModel.webviewlinkV2,
            productList,
            optionConverterParams,
        )
        // Computed before the price module so it can carry "SALE" or "END".
        val saleStatus = getSaleStatus(rawModel.basicInfo, rawModel.stckInfo)
        addAdditionalProductModules(
            rawModel.basicInfo,
            rawModel.adtnPdInfo,
            subProductList,
            optionConverterParams,
            AppHelpers.selectDlcrtYn(isOverseas, rawModel.basicInfo, rawModel.bundleInfo),
            AppHelpers.selectDlcrtPrcDpYn(isOverseas, rawModel.basicInfo, rawModel.bundleInfo),
            isBundle,
        )
        addPurchaseAvailableQtyModule(
            rawModel.basicInfo,
            subProductList,
            isBundle,
        )
        // Input options are registered on the OptionManager, when one exists, before the margin is
        // chosen.
        val hasInputOption = addInputOptionModules(
            rawModel.optionInfo,
            subProductList,
            optionConverterParams,
        )
        // Top margin of the purchase layer depends on which option blocks were added above it
        var optionFixedTopMargin = 8
        // Worked cases: an input option or choice gift keeps 8. Select options whose last list is
        // "radio" give 20, while other select outputs keep 8. A bundle alone keeps 8. No options,
        // bundle or gifts give 0, and a zero margin adds no module.
        if (!hasInputOption && !isChekedOptionGroup) {
            if (isProductOptionFactor) {
                val optionList = rawModel.optionInfo?.optionList
                if (optionList != null) {
                    if (optionList.getOrNull(optionList.lastIndex)?.output == "radio") {
                        optionFixedTopMargin = 20
                    }
                } else {
                    optionFixedTopMargin = 0
                }
            } else if (!isBundleOption) {
                optionFixedTopMargin = 0
            }
        }
        if (optionFixedTopMargin > 0) {
            subProductList.add(
                ModuleDataModel(type = "pd_custom_size_margin", moduleData = PdMarginEntity(optionFixedTopMargin, "all")),
            )
        }
        addPurchasePriceModule(
            rawModel.basicInfo,
            rawModel.priceInfo,
            rawModel.dlvInfo,
            rawModel.slrInfo,
            rawModel.stckInfo,
            rawModel.gftInfo,
            saleStatus,
            optionConverterParams,
            subProductList,
            rawModel.bundleInfo,
            isOverseas,
            isBundle,
        )
        // The callback's cache decides hasOption, and each cached entry becomes an additional
        // option module placed before the total price.
        val dataIsEmpty = optionConverterParams.cache.isEmpty()
        val hasOption = !dataIsEmpty
        if (!dataIsEmpty) {
            addAdditionalOptionModules(
                optionConverterParams.cache,
                subProductList,
            )
        }
        addTotalPriceModule(
            rawModel.basicInfo,
            rawModel.priceInfo,
            rawModel.bundleInfo,
            hasOption,
            subProductList,
            isOverseas,
            isBundle,
        )
        // String?.equals is false for null, so only jntPurPdYn "Y" builds deal state.
        dealState = if (rawModel.basicInfo?.jntPurPdYn.equals("Y")) {
            buildDealState(rawModel.dealInfo, rawModel.stckInfo)
        } else {
            null
        }
        // The group-buy status is copied onto the response's deal info, or cleared to null when no
        // deal state was built.
        rawModel.dealInfo?.dealState = dealState?.groupBuyState
        val productModel = ProductDetailModel(
            "1",
            productList,
            rawModel,
            rawModel.optionInfo?.optionMappingInfo,
            rawModel.webviewlinkV2,
            null,
        )
        val optionModel = ProductDetailModel(
            "1",
            subProductList,
            rawModel,
            rawModel.optionInfo?.optionMappingInfo,
            rawModel.webviewlinkV2,
            null,
        )
        return Pair(productModel, optionModel)
    }

    fun convertQuickCartModel(model: QuickCartRawModel?): BaseResModel<QuickCartModel> {
        // A missing body still yields a response object with an empty QuickCartModel, carrying the
        // server's return code and message.
        if (model?.data == null) {
            val emptyModel = BaseResModel(QuickCartModel())
            emptyModel.returnCode = model?.returnCode
            emptyModel.message = model?.message
            return emptyModel
        }
        val data = model.data
        val quickCartList: MutableList<ModuleDataModel> = ArrayList()
        // The same minimum-quantity normalization as in addPurchasePriceModule, applied in place
        // to the quick-cart data.
        if ((data.basicInfo?.minPurQty ?: 0L) <= 0L) {
            data.basicInfo?.minPurQty = 1L
        }
        getSaleStatus(data.basicInfo, data.stckInfo)
        // No callback is passed, so the quick cart's bundle group is not registered on any
        // OptionManager and its rows get no dropdown update function.
        val bundleResult = addBundleOptionModule(
            data.basicInfo,
            data.bundleInfo,
            quickCartList,
            isQuickCart = true,
            isSelectCurrent = false,
        )
        val isBundleOption = bundleResult.first
        // The bundle result serves both as the bundle-product flag and as the first argument to
        // the display-flag selectors.
        val hasSelectOption = addSelectOptionModules(
            data.optionInfo,
            quickCartList,
            true,
            null,
            AppHelpers.selectDlcrtYn(isBundleOption, data.basicInfo, data.bundleInfo),
            AppHelpers.selectDlcrtPrcDpYn(isBundleOption, data.basicInfo, data.bundleInfo),
            false,
            isBundleOption,
        )
        val hasInputOption = addInputOptionModules(data.optionInfo, quickCartList)
        // A 12-unit "quickCart" margin is added only when no bundle, select or input option module
        // was added.
        if (!isBundleOption && !hasSelectOption && !hasInputOption) {
            quickCartList.add(
                ModuleDataModel(type = "pd_custom_size_margin", moduleData = PdMarginEntity(12, "quickCart")),
            )
        }
        return BaseResModel(
            QuickCartModel(quickCartList, data, data.optionInfo?.optionMappingInfo, hasInputOption),
        )
    }

    /**
     * Replaces productContentsList on the bundle with a filtered copy, so entries with the
     * excluded file code are gone for every later reader too.
     */
    fun getBundleImageList(bundleInfo: ProductBundle): MutableList<ImgInfoItemData> {
        // The emblem URL is computed once for all images; an inactive or incomplete emblem gives
        // an empty string.
        val emblemUrl = bundleInfo.emblInfo?.let { getEmblemUrl(it) } ?: ""
        bundleInfo.productContentsList = bundleInfo.productContentsList?.filter {
            it.fileDvsCd != ItemTypeCodes.excludedFileDvsCd()
        }
        val imageList = emptyList<ImgInfoItemData>().toMutableList()
        bundleInfo.productContentsList?.forEach { contents ->
            val imageUrl = getContentsImageUrl(contents)
            if (imageUrl != null) {
                val image = ImgInfoItemData()
                image.initImage = imageUrl
                image.emblemUrl = emblemUrl
                image.origImgFileNm = contents.origImgFileNm
                // An image keeps its own file code as epsrTypCd unless that code is the
                // representative or excluded one, which both map to the default code.
                image.epsrTypCd = if (contents.fileDvsCd != ItemTypeCodes.representFileDvsCd() &&
                    contents.fileDvsCd != ItemTypeCodes.excludedFileDvsCd()
                ) {
                    contents.fileDvsCd
                } else {
                    ItemTypeCodes.defaultEpsrTypCd()
                }
                // Every bundle image is flagged representative, which makes addImageModule skip it
                // when it later stamps the product emblem.
                image.isRepresentativeImage = true
                imageList.add(image)
            }
        }
        return imageList
    }

    /**
     * Built from the first content only; null if that entry, its route or its file name is
     * missing. Example: route "/a/" and name "b.jpg" give the image server URL followed by
     * "/itemimage/a/b.jpg".
     */
    fun getBundleImageUrl(bundleInfo: ProductBundle): String? {
        val fileRteNm = bundleInfo.productContentsList?.getOrNull(0)?.fileRteNm ?: return null
        val fileNm = bundleInfo.productContentsList?.getOrNull(0)?.fileNm ?: return null
        val imgUrl = "${DomainConfig.imageServerUrl()}/itemimage$fileRteNm$fileNm"
        Log2.logWithTag(ItemTypeCodes.logTag(), "imgUrl = $imgUrl")
        return imgUrl
    }

    /**
     * Any non-null contents gives a URL, even when route or name is null, since Kotlin string
     * templates print null as "null".
     */
    fun getContentsImageUrl(contents: ProductContents?): String? {
        if (contents != null) {
            val fileRteNm = contents.fileRteNm
            val fileNm = contents.fileNm
            val imgUrl = "${DomainConfig.imageServerUrl()}/itemimage$fileRteNm$fileNm"
            Log2.logWithTag(ItemTypeCodes.logTag(), "imgUrl = $imgUrl")
            return imgUrl
        }
        return null
    }

    /**
     * Reformats "yyyy-MM-dd HH:mm:ss" into a two-digit-year "yy.MM.dd"; SimpleDateFormat.parse
     * throws ParseException on malformed input rather than returning null.
     */
    private fun formatDate(date: String): String {
        val parsed = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date) ?: return ""
        return SimpleDateFormat("yy.MM.dd").format(parsed)
    }

    /**
     * dpStrtDttm and dpEndDttm are parsed with this millisecond pattern; a missing or malformed
     * value gives null.
     */
    fun getEmblemUrl(emblInfo: EmblInfo): String? {
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S")
        val startTime = runCatching { format.parse(emblInfo.dpStrtDttm).time }.getOrNull() ?: return null
        val endTime = runCatching { format.parse(emblInfo.dpEndDttm).time }.getOrNull() ?: return null
        val now = System.currentTimeMillis()
        var emblemUrl: String? = null
        // Besides the period check, a route, a file id and dpYn "Y" are all required; if any is
        // missing, null is returned.
        if (emblInfo.emblImgRteNm.isNullOrEmpty() ||
            emblInfo.emblImgFileId.isNullOrEmpty() ||
            emblInfo.dpYn != "Y"
        ) {
            return emblemUrl
        }
        // The emblem is shown only inside its display period
        if (now >= startTime && now <= endTime) {
            // Both ends of the period are inclusive. The URL joins the image server, the route,
            // the file id and a trailing "/file".
            emblemUrl = "${DomainConfig.imageServerUrl()}/${emblInfo.emblImgRteNm}${emblInfo.emblImgFileId}/file"
        }
        return emblemUrl
    }

    /**
     * Deal start and end use the compact "yyyyMMddHHmmss" pattern while the send start uses a
     * dashed one; each becomes "MM.dd" through formatMonthDay.
     */
    fun buildDealState(dealInfo: DealInfoData?, stckInfo: StckInfoData?): ModuleDetail {
        val state = ModuleDetail()
        if (dealInfo != null) {
            state.remainDays = getRemainDays(dealInfo.dealEndDttm)
            state.startDate = formatMonthDay("yyyyMMddHHmmss", dealInfo.dealStrtDttm)
            state.endDate = formatMonthDay("yyyyMMddHHmmss", dealInfo.dealEndDttm)
            state.sendStartDate = formatMonthDay("yyyy-MM-dd HH:mm:ss", dealInfo.sndStrtDttm)
            // dealLmtQty is narrowed to Int for getGroupBuyStatus.
            state.groupBuyState = getGroupBuyStatus(
                dealInfo.dealStrtDttm,
                dealInfo.dealEndDttm,
                stckInfo?.dealStkQty,
                stckInfo?.dealLmtQty?.toInt(),
            )
        }
        // With stock info present, each quantity becomes a decimal string defaulting to "0";
        // without it, the three fields keep whatever ModuleDetail starts with.
        if (stckInfo != null) {
            state.stockQty = "0"
            state.orderQty = "0"
            state.limitQty = "0"
            if (stckInfo.dealStkQty != null) {
                state.stockQty = stckInfo.dealStkQty.toString()
            }
            if (stckInfo.dealOdQty != null) {
                state.orderQty = stckInfo.dealOdQty.toString()
            }
            if (stckInfo.dealLmtQty != null) {
                state.limitQty = stckInfo.dealLmtQty.toString()
            }
        }
        return state
    }

    fun getGroupBuyStatus(startDttm: String?, endDttm: String?, stkQty: Long?, lmtQty: Int?): GroupBuyStatus? {
        // All four inputs must be present and both quantities positive; otherwise, including zero
        // stock, the deal counts as finished.
        if (!startDttm.isNullOrEmpty() && !endDttm.isNullOrEmpty() && (stkQty ?: 0L) > 0L && (lmtQty ?: 0) > 0) {
            val format: DateFormat = SimpleDateFormat("yyyyMMddHHmmss")
            val startDate = format.parse(startDttm)
            val endDate = format.parse(endDttm)
            val now = Date()
            // The start is inclusive and the end exclusive, so at exactly the end time the status
            // is finished.
            return when {
                now < startDate -> GroupBuyStatus.GROUP_BUY_BEFORE
                startDate <= now && now < endDate -> GroupBuyStatus.GROUP_BUY_NOW
                now >= endDate -> GroupBuyStatus.GROUP_BUY_FINISH
                else -> null
            }
        }
        return GroupBuyStatus.GROUP_BUY_FINISH
    }

    /**
     * An empty pattern or date gives "00.00", while a parse failure gives "0".
     */
    fun formatMonthDay(pattern: String?, date: String?): String {
        if (!pattern.isNullOrEmpty() && !date.isNullOrEmpty()) {
            return runCatching {
                val calendar = Calendar.getInstance()
                calendar.time = SimpleDateFormat(pattern).parse(date)
                // Calendar months start at zero, hence the +1, and both parts are zero-padded to
                // two digits: month index 2 and day 5 give "03.05".
                String.format("%02d.%02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
            }.getOrDefault("0")
        }
        return "00.00"
    }

    /**
     * Gives whole days until the end, floored. 36 hours left gives 1.5 and "1", and 12 hours past
     * gives -0.5 and "-1"; a missing or unparsable date gives "0".
     */
    fun getRemainDays(date: String?): String {
        var remainDays = "0"
        if (!date.isNullOrEmpty()) {
            remainDays = runCatching {
                val endDate = SimpleDateFormat("yyyyMMddHHmmss").parse(date)
                val now = Date()
                // 8.64E7 milliseconds per day
                floor(((endDate.time - now.time) / 8.64E7f).toDouble()).toInt().toString()
            }.getOrDefault("0")
        }
        return remainDays
    }

    /**
     * Only the consult and zero-won type codes get their own price layouts; every other code,
     * including null, gets "pd_price".
     */
    fun getPriceViewType(pdTypCd: String?): String {
        return when (pdTypCd) {
            "CNSL_CNSL" -> "pd_price_consult"
            "GNRL_ZRWON" -> "pd_price_zero_won"
            else -> "pd_price"
        }
    }

    /**
     * The adult restriction outranks the layout choice, and a null imgInfo gives the square
     * layout.
     */
    fun getImageLayoutEvent(imgInfo: ImgInfoData?): ImageLayoutEvent {
        return if (imgInfo?.isAdultProduct == true) {
            ImageLayoutEvent.SHOW_ADULT_LIMIT_IMAGE
        } else if (imgInfo?.isVerticalTopImage == true) {
            ImageLayoutEvent.SET_VERTICAL_TOP_IMAGE_LAYOUT
        } else {
            ImageLayoutEvent.SET_SQURE_TOP_IMAGE_LAYOUT
        }
    }

    /**
     * All conditions must hold: trGrpCd "LM" or "LF", fprdDvPsbYn "Y", clrncYn not "Y", dvRsvDvsCd
     * not "RSV_DV", and a delivery type that isStoreRegularShippingType accepts.
     */
    fun isStoreRegularShipping(basicInfo: BasicInfoData?, dlvInfo: DlvInfoData?): Boolean {
        return (basicInfo?.trGrpCd == "LM" || basicInfo?.trGrpCd == "LF") &&
            dlvInfo?.fprdDvPsbYn == "Y" &&
            basicInfo?.clrncYn != "Y" &&
            dlvInfo?.dvRsvDvsCd != "RSV_DV" &&
            isStoreRegularShippingType(dlvInfo?.dvProcTypCd, dlvInfo?.dvList2)
    }

    /**
     * "SALE" only when neither sale status code is "SOUT" and stock is positive; missing stock
     * counts as -1, so it gives "END".
     */
    fun getSaleStatus(basicInfo: BasicInfoData?, stckInfo: StckInfoData?): String {
        if (basicInfo?.spdSlStatCd != "SOUT" && basicInfo?.sitmSlStatCd != "SOUT") {
            if ((stckInfo?.stkQty ?: -1L) > 0L) {
                return "SALE"
            }
        }
        return "END"
    }

    /**
     * Records an option row's index both on its entity and in the OptionManager's index lists. It
     * returns false only when a row's item is not the expected entity type; unhandled view types
     * change nothing and return true.
     */
    fun setPurchaseLayerIndex(
        baseItem: BaseItem,
        index: Int,
        callback: ProductDetailCallbacks?,
        showPurchasePrice: Boolean,
    ): Boolean {
        when (baseItem.viewType) {
            ViewHolderType.PD_OPTION_DROPDOWN_VIEW_HOLDER.ordinal -> {
                val optionEntity = baseItem.item as? PdOptionLayerOptionEntity ?: return false
                callback?.dataSource?.dropdownIndexes?.add(index)
                callback?.dataSource?.layerIndexes?.add(index)
                // Dropdown rows enter both the dropdown and layer index lists, and every option in
                // the dropdown's layer data set gets the same index.
                optionEntity.optionListData?.dataSetForOptionLayer?.forEach { layerItem ->
                    optionEntity.indexOfOptionInPurchaseLayer = index
                    (layerItem.item as? PdOptionLayerOptionEntity)?.indexOfOptionInPurchaseLayer = index
                }
            }

            ViewHolderType.PD_PRM_OPTION_VIEW_HOLDER.ordinal -> {
                val optionEntity = baseItem.item as? PdOptionLayerOptionEntity ?: return false
                callback?.dataSource?.prmOptionIndexes?.add(index)
                optionEntity.indexOfOptionInPurchaseLayer = index
            }

            ViewHolderType.PD_GIFT_DROPDOWN_VIEW_HOLDER.ordinal -> {
                val giftEntity = baseItem.item as? PdOptionLayerGiftEntity ?: return false
                // Gift rows get the price flag and per-option indexes but are not added to any
                // index list.
                giftEntity.showPurchasePrice = showPurchasePrice
                giftEntity.giftListData?.dataSetForGiftListLayer?.forEach { layerItem ->
                    (layerItem.item as? PdOptionLayerOptionEntity)?.indexOfOptionInPurchaseLayer = index
                }
            }

            // The three input rows and the input layer item share this branch and are recorded in
            // inputIndexes.
            ViewHolderType.PD_OPTION_INPUT_TEXT.ordinal,
            ViewHolderType.PD_OPTION_INPUT_DATE.ordinal,
            ViewHolderType.PD_OPTION_INPUT_TIME.ordinal,
            ViewHolderType.PD_INPUT_OPTION_LAYER_ITEM_VIEW_HOLDER.ordinal,
            -> {
                val optionEntity = baseItem.item as? PdOptionLayerOptionEntity ?: return false
                optionEntity.indexOfOptionInPurchaseLayer = index
                optionEntity.addInputOptionListData?.indexInPurchaseLayer = index
                optionEntity.showPurchasePrice = showPurchasePrice
                callback?.dataSource?.inputIndexes?.add(index)
            }

            // Bundle dropdown rows have no entity update; their index goes into the input and
            // layer index lists.
            ViewHolderType.PD_BUNDLE_OPTION_DROPDOWN_VIEW_HOLDER.ordinal -> {
                callback?.dataSource?.inputIndexes?.add(index)
                callback?.dataSource?.layerIndexes?.add(index)
            }
        }
        return true
    }

    /**
     * Returns (false, empty data) without adding anything when there is no bundle seller product
     * list; otherwise it returns (true, the bundle data) after appending one
     * "pd_bundle_option_dropdown_btn" module.
     */
    fun addBundleOptionModule(
        basicInfo: BasicInfoData?,
        bundleInfo: ProductBundle?,
        responseList: MutableList<ModuleDataModel>? = null,
        callback: ProductDetailCallbacks? = null,
        isQuickCart: Boolean = false,
        isSelectCurrent: Boolean,
    ): Pair<Boolean, BundleOptionListData> {
        if (bundleInfo?.bundleSellerProductList == null) {
            return Pair(false, BundleOptionListData())
        }
        val bundleOptionData = BundleOptionListData()
        bundleOptionData.bundleBaseData = BundleBaseData(
            bundleInfo.spdNo,
            bundleInfo.spdNm,
            getBundleImageUrl(bundleInfo),
            bundleInfo.brdNm,
            bundleInfo.pblcStnc,
        )
        bundleOptionData.isQuickCart = isQuickCart
        bundleOptionData.optionIndexType = 9
        // indexForKey is the OptionManager's list size before the add, so it is this group's
        // position there; with two groups already registered the key is 2.
        bundleOptionData.indexForKey = AppHelpers.orZero(callback?.dataSource?.optionDataList?.size)
        callback?.dataSource?.optionDataList?.add(bundleOptionData)
        bundleInfo.bundleSellerProductList?.forEachIndexed { index, product ->
            val brandText = if (!product.brdNm.isNullOrEmpty()) " [${product.brdNm}]" else ""
            // The label is a fixed prefix plus a two-digit one-based number, so index 0 gives "01"
            // and index 11 gives "12".
            val bundleIndex = String.format("상품%02d", index + 1)
            val optionName = "$brandText ${product.spdNm}"
            // The discounted price wins, then the sale price, then 0.
            val price = product.dcPrc ?: product.slPrc ?: 0L
            val imageUrl = "${product.optionRprtImgUrl}/dims/resizemc/500x500"
            val optionItem = BundleOptionItem(
                optionName,
                product.brdNo,
                product.dcRt,
                product.representitive,
                price,
                product.spdNo,
                imageUrl,
                product.slStatCd,
            )
            optionItem.bundleIndex = bundleIndex
            // With isSelectCurrent, the product whose spdNo equals the current product's starts
            // out selected.
            if (isSelectCurrent && basicInfo?.spdNo == optionItem.spdNo) {
                OptionSelectable.OptionSelectableHelper.selectInner(bundleOptionData, index, optionItem)
            }
            // The last product uses the last-row layout and every other product the image row.
            val viewType = if (index == (bundleInfo.bundleSellerProductList?.size ?: 0) - 1) {
                ViewHolderType.PD_BUNDLE_LAYER_LAST_OPTION_VIEW_HOLDER.ordinal
            } else {
                ViewHolderType.PD_BUNDLE_LAYER_IMAGE_OPTION_VIEW_HOLDER.ordinal
            }
            // Every row receives the list size from before the module is appended, which is the
            // index the bundle module then takes; it is 0 when no list is given.
            val optionEntity = PdBundleLayerOptionEntity(
                optionItem,
                bundleOptionData.indexForKey,
                responseList?.size ?: 0,
                isQuickCart,
            )
            optionEntity.updateDropdownOption = callback?.updateDropdownOption
            bundleOptionData.dataSetForBundleOptionLayer.add(BaseItem(optionEntity, viewType))
            bundleOptionData.bundleOptions?.add(optionItem)
        }
        val bundleModule = ModuleDataModel(type = "pd_bundle_option_dropdown_btn")
        bundleModule.moduleData = bundleOptionData
        responseList?.add(bundleModule)
        return Pair(true, bundleOptionData)
    }

    /**
     * Only choice gifts (chcGiftList) form this group; a null or empty list returns false and adds
     * nothing.
     */
    fun addPurchaseOptionGroup(
        gftInfo: GiftInfoData?,
        responseList: MutableList<ModuleDataModel>?,
        callback: ProductDetailCallbacks?,
    ): Boolean {
        if (gftInfo == null) {
            return false
        }
        var hasGiftGroup = false
        if (!gftInfo.chcGiftList.isNullOrEmpty()) {
            val giftListData = GiftListData(gftInfo.chcGiftList)
            // The key is taken before the group is added to optionDataList at the end, the same
            // scheme the bundle and option groups use.
            giftListData.indexForKey = AppHelpers.orZero(callback?.dataSource?.optionDataList?.size)
            giftListData.optionIndexType = 4
            giftListData.giftClickListener = callback?.giftClickListener
            val giftCount = giftListData.giftItems?.size ?: 0
            giftListData.giftItems?.forEachIndexed { index, gift ->
                val giftEntity = PdGiftLayerItemEntity(
                    gift,
                    giftListData.indexForKey,
                    responseList?.size,
                    callback?.onGiftSelected,
                )
                // The last gift uses the last-item layout and every other gift the regular item
                // row.
                if (index == giftCount - 1) {
                    giftListData.dataSetForGiftListLayer.add(
                        BaseItem(giftEntity, ViewHolderType.PD_GIFT_LAYER_LAST_ITEM_VIEW_HOLDER.ordinal),
                    )
                } else {
                    giftListData.dataSetForGiftListLayer.add(
                        BaseItem(giftEntity, ViewHolderType.PD_GIFT_LAYER_ITEM_VIEW_HOLDER.ordinal),
                    )
                }
            }
            val giftModule = ModuleDataModel(type = "pd_purchase_gift_select")
            giftModule.moduleData = giftListData
            responseList?.add(giftModule)
            callback?.dataSource?.optionDataList?.add(giftListData)
            hasGiftGroup = true
        }
        return hasGiftGroup
    }

    /**
     * Builds the gift list shown with the purchase price from the essential gifts plus only the
     * first sequential gift, renumbering gftNum on the gift objects in place; when both lists are
     * empty it returns null.
     */
    fun buildEssentialGiftList(gftInfo: GiftInfoData): GiftListData? {
        var giftListData: GiftListData? = null
        if (!gftInfo.estlGiftList.isNullOrEmpty()) {
            giftListData = GiftListData(gftInfo.estlGiftList)
            // Only the first ten essential gifts are numbered, 1 to 10; any later ones keep their
            // existing gftNum.
            gftInfo.estlGiftList?.take(10)?.forEachIndexed { index, gift ->
                gift.gftNum = (index + 1).toString()
            }
        }
        if (!gftInfo.seqGiftList.isNullOrEmpty()) {
            // The first sequential gift is numbered after the essential gifts
            val giftNum = if ((gftInfo.estlGiftList?.size ?: 0) > 0) {
                (gftInfo.estlGiftList?.let { 1 + it.size } ?: 1).toString()
            } else {
                "1"
            }
            // The sequential gift's number counts every essential gift, not just the numbered ten:
            // three essential gifts give "4", and twelve give "13".
            val firstSeqGift = gftInfo.seqGiftList?.getOrNull(0)?.also { it.gftNum = giftNum }
            if (firstSeqGift != null) {
                if (giftListData == null) {
                    giftListData = GiftListData(listOf(firstSeqGift))
                } else {
                    // The first sequential gift is appended to a mutable copy of the items, and
                    // that copy then replaces giftItems.
                    val giftItems = giftListData.giftItems?.toMutableList() ?: ArrayList()
                    giftItems.add(firstSeqGift)
                    giftListData.giftItems = giftItems
                }
            }
        }
        return giftListData
    }

    fun addOnnuriBannerModule(
        basicInfoModel: BasicInfoData?,
        productList: MutableList<ModuleDataModel>,
        isVisibleModuleLine: Boolean,
    ) {
        // Without onnuriInfo on the basic info, nothing is added.
        val onnuriInfo = basicInfoModel?.onnuriInfo ?: return
        val onnuriModule = ModuleDataModel(type = "OnnuriBanner")
        val onnuriEntity = PdOnnuriEntity(onnuriInfo)
        onnuriEntity.isVisibleModuleLine = isVisibleModuleLine
        onnuriModule.moduleData = onnuriEntity
        productList.add(onnuriModule)
    }

    /**
     * Returns false and adds nothing for consult products or when none of the six flags holds;
     * otherwise it adds one "ProductAdditionalInfo" module with the flags and links.
     */
    fun addAdditionalInfoModule(
        basicInfo: BasicInfoData?,
        dlvInfo: DlvInfoData?,
        stockInfoDataModel: StckInfoData?,
        webViewLink: WebViewLinkV2?,
        linkAndParams: LinkParamsResolver,
        productList: MutableList<ModuleDataModel>,
        isVisibleModuleLine: Boolean,
    ): Boolean {
        if (basicInfo?.pdTypCd == "CNSL_CNSL") {
            return false
        }
        val isBookCultCstDdct = basicInfo?.bookCultCstDdctYn == "Y"
        val isBrkHmapPkcpPsb = basicInfo?.brkHmapPkcpPsbYn == "Y"
        val isCshbltyPd = basicInfo?.cshbltyPdYn == "Y"
        val isClrnc = basicInfo?.clrncYn == "Y"
        // A product counts as used when its status name differs from the new-product literal,
        // unless its type is zero-won, consult or GNRL_ECPN; a null basicInfo therefore counts as
        // used.
        val isUsedProduct = basicInfo?.pdStatCdNm != "새상품" &&
            (basicInfo?.pdTypCd != "GNRL_ZRWON" && basicInfo?.pdTypCd != "CNSL_CNSL" && basicInfo?.pdTypCd != "GNRL_ECPN")
        // Store pickup needs trGrpCd "LE", "STR" among the pickup type codes and positive stock,
        // and is still excluded for zero-won and consult types.
        val isStorePickupStock = basicInfo?.trGrpCd == "LE" &&
            dlvInfo?.spicJsn?.spicTypCdLst?.contains("STR") == true &&
            (stockInfoDataModel?.stkQty ?: 0L) > 0L
        val isStorePickup = if ((basicInfo?.pdTypCd == "GNRL_ZRWON" || basicInfo?.pdTypCd == "CNSL_CNSL") || !isStorePickupStock) {
            false
        } else {
            true
        }
        if (!isBookCultCstDdct && !isBrkHmapPkcpPsb && !isCshbltyPd && !isClrnc && !isUsedProduct && !isStorePickup) {
            return false
        }
        val additionalModule = ModuleDataModel(type = "ProductAdditionalInfo")
        val additionalInfo = ProductAdditionalInfo()
        additionalInfo.isBookCultCstDdct = isBookCultCstDdct
        additionalInfo.isBrkHmapPkcpPsb = isBrkHmapPkcpPsb
        additionalInfo.isCshbltyPd = isCshbltyPd
        additionalInfo.isClrnc = isClrnc
        additionalInfo.isUsedProduct = isUsedProduct
        additionalInfo.isStorePickup = isStorePickup
        // A null isbnCd is stored as an empty string.
        additionalInfo.isbnCd = basicInfo?.isbnCd ?: ""
        additionalInfo.webViewLink = webViewLink
        additionalInfo.pdStatCdNm = basicInfo?.pdStatCdNm
        additionalInfo.linkAndParamsManager = linkAndParams
        additionalInfo.sitmNo = basicInfo?.sitmNo
        additionalInfo.isVisibleModuleLine = isVisibleModuleLine
        additionalModule.moduleData = additionalInfo
        productList.add(additionalModule)
        return true
    }

    /**
     * Every value must be a ModuleInfo, since the as cast throws ClassCastException for anything
     * else; modules are added in the map's insertion order.
     */
    fun addAdditionalOptionModules(
        additionalOptions: LinkedHashMap<*, *>,
        responseList: MutableList<ModuleDataModel>,
    ) {
        for (entry in additionalOptions.entries) {
            responseList.add(
                ModuleDataModel(
                    type = "pd_purchase_additional_option",
                    moduleData = entry.value as ModuleInfo<*>,
                ),
            )
        }
    }

    /**
     * Adds nothing when adtnPdList is null or empty; otherwise each group becomes one dropdown
     * button item, and all groups go into a single "pd_purchase_additional_option_btn" module.
     */
    fun addAdditionalProductModules(
        basicInfo: BasicInfoData?,
        addProductInfo: AddtionalProductInfo?,
        responseList: MutableList<ModuleDataModel>,
        optionConverterParams: ProductDetailCallbacks?,
        dlcrtYn: String?,
        dlcrtPrcDpYn: String?,
        isBundle: Boolean,
    ) {
        if (!addProductInfo?.adtnPdList.isNullOrEmpty()) {
            val dropDownItems = ArrayList<BaseItem>()
            addProductInfo?.adtnPdList?.forEach { optionInfo ->
                val detailList = optionInfo.detailList
                detailList?.forEachIndexed { index, detail ->
                    detail.adtnTypNo = optionInfo.no
                    detail.additionalOptionInfoName = optionInfo.name
                    val optionItem = AdditionalOptionItem(detail)
                    optionItem.actionInfo = optionConverterParams?.onAdditionalOptionSelected
                    optionItem.dlcrtYn = dlcrtYn
                    optionItem.dlcrtPrcDpYn = dlcrtPrcDpYn
                    // The group's last detail uses the last-row layout and every other detail the
                    // regular text row.
                    val viewType = if (index == detailList.lastIndex) {
                        ViewHolderType.PD_ADDITIONAL_PRODUCT_TEXT_LAST_VIEW_HOLDER.ordinal
                    } else {
                        ViewHolderType.PD_ADDITIONAL_PRODUCT_TEXT_VIEW_HOLDER.ordinal
                    }
                    // Items are appended to the group's existing data set, so converting the same
                    // response objects again adds them a second time.
                    optionInfo.additionalOptionSelectDataSet.add(BaseItem(optionItem, viewType))
                    optionInfo.addOptionClickListener = optionConverterParams?.addOptionClickListener
                }
                dropDownItems.add(
                    BaseItem(optionInfo, ViewHolderType.PD_ADDITIONAL_PRODUCT_DROP_DOWN_BTN_VIEW_HOLDER.ordinal),
                )
            }
            val paidGiftOptions = PaidGiftOptions()
            paidGiftOptions.giftOptionGroup = optionConverterParams?.additionalOptionListener
            paidGiftOptions.giftOptionList.addAll(dropDownItems)
            // paidGiftMsgUseYn is true only for "Y".
            paidGiftOptions.paidGiftMsgUseYn = basicInfo?.paidGiftMsgUseYn == "Y"
            paidGiftOptions.showPurchasePrice = isBundle
            responseList.add(
                ModuleDataModel(
                    type = "pd_purchase_additional_option_btn",
                    moduleData = paidGiftOptions,
                ),
            )
        }
    }

    /**
     * The module is always added and the result is always false. lpointJoinUrl is read from the
     * link map; it is empty when the map is null and null when the key is absent.
     */
    fun addPointBenefitModule(
        productList: MutableList<ModuleDataModel>,
        promotionAdditionFavor: LinkAndParams?,
        linkUrlInfo: Map<String, String>?,
        cardInstallment: LinkAndParams?,
        bnftInfoData: BnftInfoData?,
        isVisibleModuleLine: Boolean,
    ): Boolean {
        val pointModule = ModuleDataModel(type = "PointBenefit")
        val pointBenefitInfo = ProductPointDenefitInfo()
        pointBenefitInfo.linkUrl = promotionAdditionFavor?.url
        pointBenefitInfo.lpointJoinUrl = if (linkUrlInfo != null) linkUrlInfo["lpointJoinUrl"] else ""
        pointBenefitInfo.cardInstallmentUrl = cardInstallment?.url
        pointBenefitInfo.bnftInfo = bnftInfoData
        pointBenefitInfo.isVisibleModuleLine = isVisibleModuleLine
        pointModule.moduleData = pointBenefitInfo
        productList.add(pointModule)
        return false
    }

    fun addBenefitTimeBanner(
        basicInfo: BasicInfoData?,
        bnftInfo: BnftInfoData?,
        productList: MutableList<ModuleDataModel>,
    ) {
        // Nothing is added unless the nudging info carries an end time.
        if (bnftInfo?.bnftNotiNudgingInfo?.bnftEndDttm != null) {
            val bannerModule = ModuleDataModel(type = "BenefitTimeBanner")
            bannerModule.moduleData = PdBenefitTimerEntity(basicInfo, bnftInfo.bnftNotiNudgingInfo)
            productList.add(bannerModule)
        }
    }

    /**
     * Adds a "DealcretTimer" module with the price view type, basic and bundle info, and whatever
     * bundle flag the caller passes.
     */
    fun addProductWidgetModule(
        rawModel: ProductDetailDataModel,
        productList: MutableList<ModuleDataModel>,
        isBundle: Boolean,
    ) {
        val timerModule = ModuleDataModel(type = "DealcretTimer")
        val timerState = DealcretTimerState()
        timerState.viewType = getPriceViewType(rawModel.basicInfo?.pdTypCd)
        timerState.basicInfo = rawModel.basicInfo
        timerState.bundleInfo = rawModel.bundleInfo
        timerState.isBundleProduct = isBundle
        timerModule.moduleData = timerState
        productList.add(timerModule)
    }

    fun addDeliveryModule(
        resGetProductDealInfoModel: DealInfoData?,
        resGetProductDlvModel: DlvInfoData?,
        webViewLinkV2: WebViewLinkV2?,
        basicInfoModel: BasicInfoData?,
        ecpnInfoData: EcpnInfoData?,
        productList: MutableList<ModuleDataModel>,
        isVisibleModuleLine: Boolean,
    ) {
        // Needs delivery info with at least one entry in dvList2; otherwise nothing is added.
        if (resGetProductDlvModel != null && (resGetProductDlvModel.dvList2?.size ?: 0) >= 1) {
            val deliveryModule = ModuleDataModel(type = "ProductDelivery")
            val transportInfo = DeliveryInfoState()
            transportInfo.dlvInfo = resGetProductDlvModel
            transportInfo.dealInfo = resGetProductDealInfoModel
            transportInfo.linkAndParams = webViewLinkV2?.dvCstSavingProduct
            transportInfo.dlvNotice = webViewLinkV2?.dlvNotice
            transportInfo.basicInfo = basicInfoModel
            transportInfo.isVisibleModuleLine = isVisibleModuleLine
            val deliveryInfo = transportInfo.dlvInfo
            if (deliveryInfo != null) {
                // The trimmed validity day count fills validDateText inside a fixed phrase; with
                // no day count the field is set to null.
                deliveryInfo.validDateText = ecpnInfoData?.vldNday?.trim()?.let { "발급일로부터 ${it}일" }
            }
            val validStart = ecpnInfoData?.vldPrdStrtDttm?.trim() ?: ""
            val validEnd = ecpnInfoData?.vldPrdEndDttm?.trim() ?: ""
            // The period text needs both ends non-empty after trimming. Each end is reformatted by
            // formatDate, joined with " ~ ", and written onto the response's dlvInfo.
            if (validStart.isNotEmpty() && validEnd.isNotEmpty()) {
                val startText = transportInfo.tryOrNull { formatDate(validStart) }
                val endText = transportInfo.tryOrNull { formatDate(validEnd) }
                transportInfo.dlvInfo?.validPeriodText = "$startText ~ $endText"
            }
            deliveryModule.moduleData = transportInfo
            productList.add(deliveryModule)
        }
    }

    /**
     * Adds one row for an option to the list's layer data set. The row carries the list's key and
     * stock position, the callback's update, restock, stock and matching functions, and the
     * quick-cart, last-list and display flags.
     */
    fun addOptionLayerItem(
        optionListData: OptionListData,
        optionItem: OptionsItem,
        callback: ProductDetailCallbacks?,
        isLastOptionList: Boolean,
        isQuickCart: Boolean,
        optionType: String,
        viewType: Int,
        dlcrtYn: String?,
        dlcrtPrcDpYn: String?,
    ) {
        val optionEntity = PdOptionLayerOptionEntity(
            optionItem,
            optionListData.indexForKey,
            positionInStockManager = optionListData.positionInStockManager,
        )
        optionEntity.optionType = optionType
        optionEntity.updateOption = callback?.updateOption
        optionEntity.showRestockAlarmPopup = callback?.showRestockAlarmPopup
        optionEntity.getStockCount = callback?.getStockCount
        optionEntity.getOptionMappingInfoItem = callback?.getOptionMappingInfoItem
        optionEntity.getMatchingItem = callback?.getMatchingItem
        optionEntity.isQuickCart = isQuickCart
        optionEntity.lastOptionListItem = isLastOptionList
        optionEntity.dlcrtYn = dlcrtYn
        optionEntity.dlcrtPrcDpYn = dlcrtPrcDpYn
        optionListData.dataSetForOptionLayer.add(BaseItem(optionEntity, viewType))
    }

    /**
     * Without cost info, nothing is added.
     */
    fun addExtraPriceModule(costInfo: CostInfo?, productList: MutableList<ModuleDataModel>) {
        if (costInfo == null) return
        val extraPriceModule = ModuleDataModel(type = "ExtraPriceInfo")
        extraPriceModule.moduleData = CostInfoHolder(costInfo)
        productList.add(extraPriceModule)
    }

    /**
     * Always adds the module and returns false.
     */
    fun addFreeGiftModule(
        productList: MutableList<ModuleDataModel>,
        promotionAdditionFavor: LinkAndParams?,
        isVisibleModuleLine: Boolean,
    ): Boolean {
        val freeGiftModule = ModuleDataModel(type = "FreeGift")
        val freeGiftState = FreeGiftState()
        freeGiftState.linkUrl = promotionAdditionFavor?.url
        freeGiftState.isVisibleModuleLine = isVisibleModuleLine
        freeGiftModule.moduleData = freeGiftState
        productList.add(freeGiftModule)
        return false
    }

    /**
     * Returns without a module when imgInfo is null; otherwise it mutates imgInfo's image list
     * before wrapping it.
     */
    fun addImageModule(
        imgInfo: ImgInfoData?,
        bundleInfo: ProductBundle?,
        basicInfo: BasicInfoData?,
        priceInfo: PriceInfoData?,
        nudgingInfo: OtherPeopleReactionData?,
        isBundleProduct: Boolean?,
        productList: MutableList<ModuleDataModel>,
    ) {
        if (imgInfo == null) return
        // Each live home-shop entry appends one live image, with the stream URL as its file name,
        // to a copy of the list that replaces imageList; a null imageList stays null.
        imgInfo.homeShopInfo?.forEach { homeShopInfo ->
            if (homeShopInfo.liveYn == "Y") {
                val imageList = imgInfo.imageList?.toMutableList()?.also { images ->
                    val liveImage = ImgInfoItemData()
                    liveImage.epsrTypCd = ItemTypeCodes.liveEpsrTypCd()
                    liveImage.origImgFileNm = homeShopInfo.strmUrl
                    images.add(liveImage)
                }
                imgInfo.imageList = imageList
            }
        }
        // A bundle replaces the image list wholesale, dropping any live images added just above,
        // and takes the bundle's video flag.
        if (bundleInfo != null) {
            imgInfo.imageList = getBundleImageList(bundleInfo)
            imgInfo.vdoFileYn = bundleInfo.vdoFileYn
        }
        val imageModule = ModuleDataModel(type = "ProductImage")
        val emblemUrl = imgInfo.emblInfo?.let { getEmblemUrl(it) } ?: ""
        // Representative images are skipped, because bundle images already received the bundle
        // emblem in getBundleImageList.
        imgInfo.imageList?.forEach { image ->
            if (!image.isRepresentativeImage) {
                image.emblemUrl = emblemUrl
            }
        }
        val imageEntity = PDImageEntity(imgInfo, basicInfo, priceInfo)
        imageEntity.uiChangeOperator = getImageLayoutEvent(imgInfo)
        imageEntity.nudgingInfo = nudgingInfo
        imageEntity.bundleInfo = bundleInfo
        imageEntity.isBundleProduct = isBundleProduct
        imageModule.moduleData = imageEntity
        productList.add(imageModule)
    }

    /**
     * Returns true when at least one input option of a known type (NO, TXT, DATE, LIST, TIME)
     * became a module; other type codes are still registered on the OptionManager but add no
     * module.
     */
    fun addInputOptionModules(
        optionInfo: OptionInfoData?,
        responseList: MutableList<ModuleDataModel>,
        callback: ProductDetailCallbacks? = null,
    ): Boolean {
        var hasInputOption = false
        if (optionInfo != null && !optionInfo.addInputOption.isNullOrEmpty()) {
            optionInfo.addInputOption?.forEach { inputOption ->
                val position = callback?.dataSource?.addInputOption(inputOption)
                if (position != null) {
                    inputOption.positionInOptionManager = position
                }
                inputOption.updateInputOption = callback?.updateInputOption
                when (inputOption.itypOptDvsCd) {
                    "NO", "TXT" -> {
                        val textModule = ModuleDataModel(type = "pd_option_input_text")
                        textModule.moduleData = inputOption
                        responseList.add(textModule)
                        hasInputOption = true
                    }

                    "DATE" -> {
                        val dateModule = ModuleDataModel(type = "pd_option_input_date")
                        dateModule.moduleData = inputOption
                        responseList.add(dateModule)
                        hasInputOption = true
                    }

                    "LIST" -> {
                        val listModule = ModuleDataModel(type = "pd_option_input_list")
                        inputOption.moduleId = "pd_option_input_list"
                        inputOption.optionClickListener = callback?.inputOptionClickListener
                        // The list size from before the module is appended is the index the module
                        // will get, and each value row receives the same number.
                        inputOption.indexInPurchaseLayer = responseList.size
                        val lastIndex = inputOption.itypOptValJsn?.lastIndex
                        inputOption.itypOptValJsn?.forEachIndexed { index, valueItem ->
                            val viewType = if (lastIndex == null || index != lastIndex) {
                                ViewHolderType.PD_INPUT_OPTION_LAYER_ITEM_VIEW_HOLDER.ordinal
                            } else {
                                ViewHolderType.PD_INPUT_OPTION_LAYER_LAST_ITEM_VIEW_HOLDER.ordinal
                            }
                            val itemEntity = PdInputOptionLayerItemEntity(
                                valueItem,
                                responseList.size,
                                callback?.onInputOptionItemSelected,
                                position,
                            )
                            inputOption.dataSetForInputOptionListLayer.add(BaseItem(itemEntity, viewType))
                        }
                        listModule.moduleData = inputOption
                        responseList.add(listModule)
                        hasInputOption = true
                    }

                    "TIME" -> {
                        val timeModule = ModuleDataModel(type = "pd_option_input_time")
                        timeModule.moduleData = inputOption
                        responseList.add(timeModule)
                        hasInputOption = true
                    }
                }
            }
        }
        return hasInputOption
    }

    /**
     * Returns true whenever optionList is non-empty, even if no list has "select" output and no
     * module is added; otherwise it returns false.
     */
    fun addSelectOptionModules(
        optionInfo: OptionInfoData?,
        responseList: MutableList<ModuleDataModel>? = null,
        isQuickCart: Boolean = false,
        callback: ProductDetailCallbacks? = null,
        dlcrtYn: String? = "N",
        dlcrtPrcDpYn: String?,
        isBundleOptionUpdate: Boolean,
        isBundleProduct: Boolean,
    ): Boolean {
        if (optionInfo != null && !optionInfo.optionList.isNullOrEmpty()) {
            optionInfo.optionList?.forEachIndexed { index, optionListData ->
                optionListData.options?.forEachIndexed { optionIndex, option ->
                    if (option.active == true) {
                        OptionSelectable.OptionSelectableHelper.selectInner(optionListData, optionIndex, option)
                    }
                }
                callback?.dataSource?.addOption(optionListData.innerSelectedItem)
                // positionInStockManager is the list's index in optionList, while indexForKey is
                // its position among all registered groups, bundle and gift groups included.
                optionListData.positionInStockManager = index
                optionListData.indexForKey = AppHelpers.orZero(callback?.dataSource?.optionDataList?.size)
                callback?.dataSource?.optionDataList?.add(optionListData)
                val isLastOptionList = (optionInfo.optionList?.size ?: 0) - 1 == index
                // Only "select" lists produce a dropdown module, with an image or text layout
                // chosen by imageType; lists with other outputs are registered but get no module
                // here.
                if (optionListData.output == "select") {
                    val moduleId = if (optionListData.imageType == true) {
                        "pd_option_image_dropdown_btn"
                    } else {
                        "pd_option_text_dropdown_btn"
                    }
                    val optionModule = ModuleDataModel(type = moduleId)
                    optionListData.moduleId = moduleId
                    optionListData.isQuickCart = isQuickCart
                    optionListData.isLastOptionList = isLastOptionList
                    optionListData.optionClickListener = callback?.optionClickListener
                    optionListData.getIsEnableSelectOption = callback?.getIsEnableSelectOption
                    optionListData.optionIndexType = 5
                    optionListData.isBundleOptionUpdate = isBundleOptionUpdate
                    optionListData.isBundleProduct = isBundleProduct
                    optionModule.moduleData = optionListData
                    optionListData.options?.forEachIndexed { optionIndex, option ->
                        val viewType = if (optionIndex == (optionListData.options?.size ?: 0) - 1) {
                            if (optionListData.imageType == true) {
                                ViewHolderType.PD_OPTION_LAYER_IMAGE_LAST_OPTION.ordinal
                            } else {
                                ViewHolderType.PD_OPTION_LAYER_TEXT_LAST_OPTION.ordinal
                            }
                        } else {
                            if (optionListData.imageType == true) {
                                ViewHolderType.PD_OPTION_LAYER_IMAGE_OPTION.ordinal
                            } else {
                                ViewHolderType.PD_OPTION_LAYER_TEXT_OPTION.ordinal
                            }
                        }
                        addOptionLayerItem(
                            optionListData,
                            option,
                            callback,
                            isLastOptionList,
                            isQuickCart,
                            "pd_option_dropdown",
                            viewType,
                            dlcrtYn,
                            dlcrtPrcDpYn,
                        )
                    }
                    responseList?.add(optionModule)
                }
            }
            return true
        }
        return false
    }

    /**
     * Returns false and adds nothing for consult products, or when neither gift packing nor a gift
     * message is possible.
     */
    fun addPresentPackageModule(
        basicInfo: BasicInfoData?,
        prstPckInfo: PrstPckData?,
        productList: MutableList<ModuleDataModel>,
        isVisibleModuleLine: Boolean,
    ): Boolean {
        if (basicInfo?.pdTypCd == "CNSL_CNSL") {
            return false
        }
        val isPrstPckPsb = basicInfo?.prstPckPsbYn == "Y"
        val isPrstMsgPsb = basicInfo?.prstMsgPsbYn == "Y"
        if (!isPrstPckPsb && !isPrstMsgPsb) {
            return false
        }
        val packageModule = ModuleDataModel(type = "PresentPackage")
        val packageState = PrstPckState()
        packageState.isPrstPckVisible = isPrstPckPsb
        // isPrstPckSelected receives the message flag.
        packageState.isPrstPckSelected = isPrstMsgPsb
        packageState.prstPck = prstPckInfo
        packageState.isVisibleModuleLine = isVisibleModuleLine
        packageModule.moduleData = packageState
        productList.add(packageModule)
        return true
    }

    fun addPriceModule(
        rawModel: ProductDetailDataModel,
        productList: MutableList<ModuleDataModel>,
        isBundle: Boolean,
    ) {
        val priceInfo = rawModel.priceInfo
        // Without priceInfo, no price module is added.
        if (priceInfo != null) {
            val priceModule = ModuleDataModel(type = "ProductPrice")
            val priceState = ProductPriceState()
            priceState.viewType = getPriceViewType(rawModel.basicInfo?.pdTypCd)
            priceState.basePrice = priceInfo.slPrc
            // A discounted product's sale price is the total after the immediate discount; the holder
            // reads its rate off the list price from productName.
            priceState.discountPrice = priceInfo.immdDcAplyTotAmt?.takeIf { it != 0L && it != priceInfo.slPrc }
            // Example: slPrc 10000 with discountPrice 8000 gives (10000 - 8000) * 100 / 10000 =
            // "20". Integer division truncates, and a missing discount or a non-positive list
            // price leaves the value null.
            priceState.productName = priceState.discountPrice?.let { sale -> priceInfo.slPrc?.takeIf { it > 0 }?.let { ((it - sale) * 100 / it).toString() } }
            priceState.priceInfo = priceInfo
            priceState.opngInfo = rawModel.opngInfo
            priceState.linkAndParams = rawModel.webviewlinkV2?.saleStoreInfo
            priceState.dlcrtYn = AppHelpers.selectDlcrtYn(isBundle, rawModel.basicInfo, rawModel.bundleInfo)
            priceState.dlcrtPrcDpYn = AppHelpers.selectDlcrtPrcDpYn(isBundle, rawModel.basicInfo, rawModel.bundleInfo)
            priceModule.moduleData = priceState
            productList.add(priceModule)
        }
    }

    fun addDiscountInfoModule(
        rawModel: ProductDetailDataModel,
        productList: MutableList<ModuleDataModel>,
        isBundle: Boolean,
    ) {
        if (rawModel.priceInfo != null) {
            val discountModule = ModuleDataModel(type = "DiscountInfoArea")
            val discountState = DiscountInfoState()
            discountState.viewType = getPriceViewType(rawModel.basicInfo?.pdTypCd)
            discountState.opngInfo = rawModel.opngInfo
            val putboxUrl = rawModel.webviewlinkV2?.eventProductPutbox?.url
            // The putbox path is prefixed with the web server URL only when it is non-empty;
            // otherwise the field is null.
            discountState.eventProductPutboxUrl = if (putboxUrl != null && putboxUrl.isNotEmpty()) {
                DomainConfig.webServerUrl() + rawModel.webviewlinkV2?.eventProductPutbox?.url
            } else {
                null
            }
            discountState.linkAndParams = rawModel.webviewlinkV2?.saleStoreInfo
            discountState.promotionAdditionFavorUrl = rawModel.webviewlinkV2?.promotionAdditionFavor?.url
            discountState.isBundleProduct = isBundle
            discountState.basicInfo = rawModel.basicInfo
            discountState.bundleInfo = rawModel.bundleInfo
            discountState.marketingAgreementUrl = rawModel.webviewlinkV2?.marketingAgreement?.url
            discountModule.moduleData = discountState
            productList.add(discountModule)
        }
    }

    /**
     * Ensures an OptionManager exists, then builds the bundle dropdown into the layer list and the
     * "PdWidget1" widget into the page list; it returns whether a bundle was found.
     */
    fun addProductWidgetModule2(
        rawModel: ProductDetailDataModel,
        linkAndParams: LinkParamsResolver,
        productList: MutableList<ModuleDataModel>,
        subProductList: MutableList<ModuleDataModel>,
        callback: ProductDetailCallbacks?,
        isSelectCurrent: Boolean,
    ): Boolean {
        if (callback?.dataSource == null) {
            rawModel.optionInfo?.optionMappingInfo?.let {
                callback?.dataSource = OptionManager(it)
            } ?: run {
                callback?.dataSource = OptionManager(emptyMap())
            }
        }
        val bundleResult = addBundleOptionModule(
            rawModel.basicInfo,
            rawModel.bundleInfo,
            subProductList,
            callback,
            isSelectCurrent = isSelectCurrent,
        )
        val widgetModule = ModuleDataModel(type = "PdWidget1")
        val widgetState = ProductDetailState()
        val basicInfo = rawModel.basicInfo
        if (basicInfo != null) {
            widgetState.brdNm = basicInfo.brdNm
            widgetState.pdNm = basicInfo.pdNm ?: ""
            widgetState.brdNo = basicInfo.brdNo
            widgetState.brdFlag = basicInfo.brdFlag
            widgetState.brdFlags = basicInfo.brdFlags
            widgetState.brdImgUrl = basicInfo.brdImgUrl
            widgetState.pblcStnc = basicInfo.pblcStnc
            // The image URL joins the image server, "/itemimage" and the first image's route and
            // file name; a missing image prints null in both places.
            val firstImage = rawModel.imgInfo?.imageList?.getOrNull(0)
            widgetState.imgUrl =
                "${DomainConfig.imageServerUrl()}/itemimage${firstImage?.imgRteNm}${firstImage?.imgFileNm}"
            widgetState.pdNo = basicInfo.pdNo
            widgetState.spdNo = basicInfo.spdNo
            widgetState.sitmNo = basicInfo.sitmNo
            widgetState.slTypCd = if (bundleResult.first) "BNDL" else basicInfo.slTypCd
            widgetState.trGrpCd = basicInfo.trGrpCd
            widgetState.trNo = basicInfo.trNo
            widgetState.templateType = basicInfo.templateType
            widgetState.sizeGdeYn = basicInfo.sizeGdeYn
            widgetState.sizeGdeTyp = basicInfo.sizeGdeTyp
            widgetState.sizeLktbImgUrl = "${DomainConfig.imageServerUrl()}/search/brand${basicInfo.sizeLktbImgUrl}"
            widgetState.sitmNoList = basicInfo.sitmNoList
            widgetState.scatNo = basicInfo.scatNo
            // The four category level ids are joined with "|", for example "1|2|3|4".
            widgetState.stdCatIds = "${basicInfo.stdCatLevel1Id}|${basicInfo.stdCatLevel2Id}|" +
                "${basicInfo.stdCatLevel3Id}|${basicInfo.stdCatLevel4Id}"
            widgetState.mallNo = basicInfo.mallNo
            widgetState.bundleSitmNoList = rawModel.bundleInfo?.sitmNoList
            widgetState.basicInfo = basicInfo
            widgetState.affiliateSellerNm = if (rawModel.slrInfo?.afflYn == "Y") rawModel.slrInfo?.sellerNm else null
            widgetState.bundleSpdNo = rawModel.bundleInfo?.spdNo
            widgetState.flagShipStoreYn = rawModel.slrInfo?.flagShipStoreYn
            widgetState.bundleSellerProductList = rawModel.bundleInfo?.bundleSellerProductList
        }
        // Only for templateType FSHN or HMAP, the first two attributes each become a "name :
        // value" text.
        if (rawModel.basicInfo?.templateType == "FSHN" || rawModel.basicInfo?.templateType == "HMAP") {
            val attrInfo = rawModel.attrInfo
            if (attrInfo != null) {
                val firstAttr = attrInfo.attrList?.getOrNull(0)
                if (firstAttr != null) {
                    widgetState.firstAttrText = "${firstAttr.attrDispNm} : ${firstAttr.attrValDispNm}"
                }
                val secondAttr = attrInfo.attrList?.getOrNull(1)
                if (secondAttr != null) {
                    widgetState.secondAttrText = "${secondAttr.attrDispNm} : ${secondAttr.attrValDispNm}"
                }
            }
        }
        widgetState.linkAndParams = rawModel.webviewlinkV2?.colorLohbs
        widgetState.reviewListLink = rawModel.webviewlinkV2?.reviewList
        widgetState.reviewBList = rawModel.webviewlinkV2?.reviewBList
        widgetState.linkAndParamsManager = linkAndParams
        // A bundle overrides the product's number, name, promotion text and image with the
        // bundle's and marks both view and sale type "BNDL".
        if (bundleResult.first) {
            widgetState.viewType = "BNDL"
            widgetState.spdNo = bundleResult.second.bundleBaseData?.spdNo
            widgetState.pdNm = bundleResult.second.bundleBaseData?.spdNm ?: widgetState.pdNm
            widgetState.pblcStnc = bundleResult.second.bundleBaseData?.promotionName ?: ""
            widgetState.imgUrl = bundleResult.second.bundleBaseData?.imgUrl
            widgetState.slTypCd = "BNDL"
        }
        widgetModule.moduleData = widgetState
        productList.add(widgetModule)
        return bundleResult.first
    }

    /**
     * Always adds the module and returns false.
     */
    fun addPurchaseEventModule(
        productList: MutableList<ModuleDataModel>,
        isVisibleModuleLine: Boolean,
    ): Boolean {
        val eventModule = ModuleDataModel(type = "PurchaseEvent")
        val eventState = PurchaseEventState()
        eventState.isVisibleModuleLine = isVisibleModuleLine
        eventModule.moduleData = eventState
        productList.add(eventModule)
        return false
    }

    /**
     * Keeps one of the price view types getPriceViewType gives; anything else falls back to "pd_price".
     */
    fun resolvePriceViewType(priceViewType: String): String {
        return when (priceViewType) {
            "pd_price_consult", "pd_price_zero_won" -> priceViewType
            else -> "pd_price"
        }
    }

    /**
     * A function object over DeliveryInfoState that ignores its argument and returns
     * resolvePriceViewType of the stored type; DisplayTextMapperB behaves the same way.
     */
    class DisplayTextMapperA(val priceViewType: String) : (DeliveryInfoState) -> String {
        override fun invoke(state: DeliveryInfoState): String {
            return resolvePriceViewType(priceViewType)
        }
    }
    class DisplayTextMapperB(val priceViewType: String) : (DeliveryInfoState) -> String {
        override fun invoke(state: DeliveryInfoState): String {
            return resolvePriceViewType(priceViewType)
        }
    }
}
