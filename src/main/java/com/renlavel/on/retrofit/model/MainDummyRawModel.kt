/*
 * Holds the data for one module of the main dummy screen as Gson reads it from JSON. Every
 * property is a nullable var that starts as null, and the class has an implicit no-arg
 * constructor, so any key missing from the response leaves its property null and each read needs a
 * null check. Nearly every property carries @Expose for both directions. That mark only has an
 * effect when the Gson instance is built with excludeFieldsWithoutExposeAnnotation. The class
 * holds no logic; it only receives and carries values.
 */
package com.renlavel.on.retrofit.model

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.converter.converters.DAd03Response.Banner as Ad03ImageBannerEntity
import com.renlavel.on.retrofit.converter.converters.DCxReco02Response.PdResult
import com.renlavel.on.retrofit.converter.converters.async.ProductSmalltabTwoResponse.CategoryData as DispCateList

/**
 * 메인 더미 화면
 *
 * 화면 오픈 위한 보여지기 위한 데이터 바인딩 위한....
 */
class MainDummyRawModel {
    //---Raw Item---//
    @Expose(serialize = true, deserialize = true)
    var dummyModuleRequestId: String? = null //request code

    /**
     * Typed Any?, so Gson fills it with its generic tree: a JSON object becomes a LinkedTreeMap,
     * an array an ArrayList, and a number a Double. For example, {"n":3} arrives as a map whose
     * value is 3.0, and callers must cast it to use it.
     */
    @Expose(serialize = true, deserialize = true)
    var result: Any? = null

    @Expose(serialize = true, deserialize = true)
    var subtitle: String? = null //"text"

    @Expose(serialize = true, deserialize = true)
    var boldText: String? = null //"text"

    @Expose(serialize = true, deserialize = true)
    var title: String? = null //"text"

    @Expose(serialize = true, deserialize = true)
    var apiKey: String? = null

    @Expose(serialize = true, deserialize = true)
    var moreLinkUrl: String? = null

    @Expose(serialize = true, deserialize = true)
    var recomm: String? = null

    /**
     * Gson maps each array element to SearchProductData. If the key holds an object or a string
     * instead of an array, Gson throws during parsing and the whole model fails, not just this
     * field.
     */
    @Expose(serialize = true, deserialize = true)
    var itemList: List<SearchProductData>? = null

    @Expose(serialize = true, deserialize = true)
    var pdResult: List<PdResult>? = null

    /**
     * A null here means the key was absent, which is different from false. Gson's boolean adapter
     * also accepts the quoted strings "true" and "false", and any other string, such as "Y", reads
     * as false.
     */
    @Expose(serialize = true, deserialize = true)
    var isPickupShopSet: Boolean? = null

    @Expose(serialize = true, deserialize = true)
    var categoryList: List<DealCategoryData>? = null

    @Expose(serialize = true, deserialize = true)
    var linkUrl: String? = null

    @Expose(serialize = true, deserialize = true)
    var dealInfoList: List<DealPdDataItem>? = null

    @Expose(serialize = true, deserialize = true)
    var cntResult: DMy01CntResult? = null //count

    /**
     * Like result, data, pdList and the other Any? properties keep whatever shape the server
     * sends, so their contents are only known to the code that casts them.
     */
    @Expose(serialize = true, deserialize = true)
    var data: Any? = null

    @Expose(serialize = true, deserialize = true)
    var pdList : Any? = null

    @Expose(serialize = true, deserialize = true)
    var dpShopInfo : DpShopInfo? = null

    /**
     * Gson reads this through its integer adapter: 20 and the quoted "20" both give 20, while 20.5
     * throws and stops the parse.
     */
    @Expose(serialize = true, deserialize = true)
    var rowsPerPage: Int? = null

    @Expose(serialize = true, deserialize = true)
    var catList: List<CatListData>? = null

    @Expose(serialize = true, deserialize = true)
    var rankList: List<RankListData>? = null

    @Expose(serialize = true, deserialize = true)
    var evtList : List<EventListData>? = null

    @Expose(serialize = true, deserialize = true)
    var feedList: List<feedListData>? = null

    @Expose(serialize = true, deserialize = true)
    var mainImgList: List<mainImgListData>? = null

    @Expose(serialize = true, deserialize = true)
    var timedealShopNo : String? = null

    @Expose(serialize = true, deserialize = true)
    var mgeData: List<mgeDataList>? = null

    @Expose(serialize = true, deserialize = true)
    var productResult: List<productResultData>? = null

    @Expose(serialize = true, deserialize = true)
    var totalCount: Int? = null

    @Expose(serialize = true, deserialize = true)
    var resultData: List<ReviewResultData>? = null

    @Expose(serialize = true, deserialize = true)
    var onerData: List<onerData>? = null

    @Expose(serialize = true, deserialize = true)
    var memPrIg: memPrIgData? = null

    @Expose(serialize = true, deserialize = true)
    var sellerProfile: SellerProfileData? = null

    @Expose(serialize = true, deserialize = true)
    var myStoryList: myStoryListData? = null

    @Expose(serialize = true, deserialize = true)
    var bltnPdList: List<PdData>? = null

    @Expose(serialize = true, deserialize = true)
    var review: myStoryReviewData? = null

    @Expose(serialize = true, deserialize = true)
    var storeList: List<StoreListData>? = null

    @Expose(serialize = true, deserialize = true)
    var dealShopNo : String? = null

    @Expose(serialize = true, deserialize = true)
    var dealPdList: List<DealPdDataItem>? = null

    @Expose(serialize = true, deserialize = true)
    var memberInfo: MemberBasicInfo? = null

    @Expose(serialize = true, deserialize = true)
    var cateNm: String? = null

    @Expose(serialize = true, deserialize = true)
    var isLoggedIn: Boolean? = null

    @Expose(serialize = true, deserialize = true)
    var cartList: List<DataListItem>? = null

    @Expose(serialize = true, deserialize = true)
    var fundingShopNo: String? = null

    @Expose(serialize = true, deserialize = true)
    var dispCateList: List<DispCateList>? = null

    @Expose(serialize = true, deserialize = true)
    var zipNo : String? = null

    @Expose(serialize = true, deserialize = true)
    var zipAddr : String? = null

    @Expose(serialize = true, deserialize = true)
    var zipNoSeq : String? = null

    @Expose(serialize = true, deserialize = true)
    var scatNo : String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("dispCatPlanInfo")
    var dispCatPlanInfoJsonObj: JsonObject? = null


    var cartBtnEpsrYn: String? = null

    /**
     * This property is bound to its own key, "dispCatPlanInfoEntity". Nothing in this class copies
     * or converts the JsonObject above into it.
     */
    @Expose(serialize = true, deserialize = true)
    var dispCatPlanInfoEntity: List<DispCatPlanInfoEntity>? = null

    @Expose(serialize = true, deserialize = true)
    var hasBaseDvpInfo: Boolean? = null

    @Expose(serialize = true, deserialize = true)
    var morePd: Boolean? = null

    @Expose(serialize = true, deserialize = true)
    var bestBrList : Any? = null

    @Expose(serialize = true, deserialize = true)
    var brdNm : String? = null

    @Expose(serialize = true, deserialize = true)
    var popupTitle : String? = null

    @Expose(serialize = true, deserialize = true)
    var popupBoldText : String? = null

    @Expose(serialize = true, deserialize = true)
    var mphnNoCk : String? = null

    @Expose(serialize = true, deserialize = true)
    var atclList : Any? = null

    /**
     * Ad03ImageBannerEntity is an import alias for DAd03Response.Banner. The alias renames the
     * type only inside this file, and the JSON key stays "banner".
     */
    @Expose(serialize = true, deserialize = true)
    var banner : Ad03ImageBannerEntity? = null

    /**
     * This property and the other day and time properties through deliTime stay the raw strings
     * from the server. No parsing or time-zone handling happens here, so callers must format and
     * compare them.
     */
    @Expose(serialize = true, deserialize = true)
    var afDay : String? = null

    @Expose(serialize = true, deserialize = true)
    var afTime : String? = null

    @Expose(serialize = true, deserialize = true)
    var bfDay : String? = null

    @Expose(serialize = true, deserialize = true)
    var bfTime : String? = null

    @Expose(serialize = true, deserialize = true)
    var curTime : String? = null

    @Expose(serialize = true, deserialize = true)
    var nowDay : String? = null

    @Expose(serialize = true, deserialize = true)
    var nowTime : String? = null

    @Expose(serialize = true, deserialize = true)
    var deliType : String? = null

    @Expose(serialize = true, deserialize = true)
    var deliTime : String? = null

    /**
     * This list shares the DataListItem element type with cartList and wishList, so the same item
     * binding can serve all three.
     */
    @Expose(serialize = true, deserialize = true)
    var orderList: List<DataListItem>? = null

    @Expose(serialize = true, deserialize = true)
    var tmDealList: Any? = null

    @Expose(serialize = true, deserialize = true)
    var rnkList: Any? = null

    @Expose(serialize = true, deserialize = true)
    var wishList: List<DataListItem>? = null

    @Expose(serialize = true, deserialize = true)
    var dataList: List<DCategoryData>? = null

    @Expose(serialize = true, deserialize = true)
    var brdPdList: Any? = null

    @Expose(serialize = true, deserialize = true)
    var bannerList: Any? = null

    @Expose(serialize = true, deserialize = true)
    var resultList: Any? = null

    @Expose(serialize = true, deserialize = true)
    var searchBestCategoryTotalItemList: Any? = null

    @Expose(serialize = true, deserialize = true)
    var bfCntTime: String? = null

    @Expose(serialize = true, deserialize = true)
    var deliMallNo: String? = null

    @Expose(serialize = true, deserialize = true)
    var nowCntTime: String? = null

    @Expose(serialize = true, deserialize = true)
    var nearstSqncInfo: DeliveryEndTimeData? = null

    /**
     * This list reuses EventListData, the same element type as evtList, under a separate key.
     */
    @Expose(serialize = true, deserialize = true)
    var winList: List<EventListData>? = null
}
