// Stand-in for the shop's server endpoints: the request handlers of the local shop server
// (ShopServer). Each answers in the JSON shape the app's models read, computed from ShopStore.
// Result codes follow the servers' envelope {returnCode, message, data}: "200" is success, an
// unknown product or account or a missing login answers with its own code and message; a path
// nobody serves answers HTTP 404 with the same envelope.
package server.stub

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShopRoutes(private val store: ShopStore, private val baseUrl: () -> String) : Dispatcher() {

    private companion object {
        /** Where uploaded app pictures are served from. */
        const val UPLOAD_PATH = "/upload/app/temp/"
    }

    private val gson = GsonBuilder().serializeNulls().create()

    /** One request: its path, parameters (query, form or JSON body) and session. */
    inner class Call(request: RecordedRequest) {
        val method: String = request.method ?: "GET"
        private val url = request.requestUrl
        val path: String = url?.encodedPath ?: (request.path ?: "/").substringBefore('?')
        /** The body as sent (an upload's file bytes stay whole) and as text. */
        val bodyBytes: ByteArray = request.body.readByteArray()
        val bodyText: String = String(bodyBytes, Charsets.UTF_8)
        val body: JsonElement? = bodyText.trim().let {
            if (it.startsWith("{") || it.startsWith("[")) runCatching { JsonParser.parseString(it) }.getOrNull() else null
        }
        private val form: Map<String, String> =
            if (body == null && bodyText.contains('=')) parseForm(bodyText) else emptyMap()
        private val headers = request.headers

        fun header(name: String): String? = headers[name]

        fun query(name: String): String? = url?.queryParameter(name)

        /** A parameter from the query, the form body or the JSON body object. */
        fun param(vararg names: String): String? {
            for (name in names) {
                query(name)?.let { return it }
                form[name]?.let { return it }
                (body as? JsonObject)?.get(name)?.takeIf { it.isJsonPrimitive }?.let { return it.asString }
            }
            return null
        }

        val sessionId: String?
            get() = headers["X-Auth-Token"]?.takeIf { it.isNotBlank() }
                ?: headers["Cookie"]?.split(';')?.map { it.trim() }
                    ?.firstOrNull { it.startsWith("on_sid=") }?.substringAfter("on_sid=")

        val member: Member? get() = store.memberForSession(sessionId)
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val call = Call(request)
        return try {
            route(call)
        } catch (e: Exception) {
            json(envelope("500", "Server error: ${e.message}", null), 500)
        }
    }

    private fun route(c: Call): MockResponse {
        val p = c.path
        return when {
            p.startsWith(UPLOAD_PATH) -> uploadedFile(p)
            isImage(p) -> png(p)
            // start, home and display modules
            p == "/display/json/preload/shop_APP_android_preload.json" -> json(preload())
            p == "/m/app/notice.json" -> json(noticeCheck())
            p == "/m/display/app/uptAppPicTempFile" -> uploadPicture(c)
            p == "/m/display/app/seltAppInfo" -> json(obj("appVer" to store.data.getAsJsonObject("appVersion")))
            p == "/display/o/v1/mall/mallList" -> json(mallList())
            p == "/display/v2/dpShop/mainGroup" -> json(envelope("200", "OK", obj("mainGroupList" to mainGroups())))
            p == "/display/v1/dpShop/seltDpShopTab" ->
                c.query("lnkMnGrpNo")?.takeIf { it.isNotEmpty() }?.let { subTabList(it) } ?: tabList(c.query("dshopNo"), c.query("appDvsCd"))
            p.startsWith("/m/display/shop/restSeltDpShopAppV2/") -> tabDetail(p.substringAfterLast('/'), c)
            p == "/m/display/module/products" -> moduleProducts(c.query("id"), c)
            p.startsWith("/m/display/module/selt") -> displayModuleByRequest(p.substringAfterLast('/'), c)
            // The category best's ranking (seltBRankingSpd) answers as the display modules do.
            p.startsWith("/p/display/module/selt") -> displayModuleByRequest(p.substringAfterLast('/'), c)
            // A product_comb_03 tab's products (seltDpShopAppAjax) answer as the display modules do.
            p == "/display/v1/dpShop/seltDpShopAppAjax" -> displayModuleByRequest("seltDpShopAppAjax", c)
            // The search modules' own lists (seltPriceFilterList, seltDSearch15ProductList) answer as the display modules do.
            p.startsWith("/display/o/v1/searchApi/selt") -> displayModuleByRequest(p.substringAfterLast('/'), c)
            // The search best's tabs and lists (bestcategory/rankingtab, bestcategory/paged...) answer as the display modules do.
            p.startsWith("/csearch/v1/best/") -> displayModuleByRequest(p.removePrefix("/csearch/v1/best/"), c)
            p == "/focommon/o/v1/popup/event/getAppEventPpupInfo" -> json(popups(c.query("ppupMallNo")))
            p == "/display/json/category/category_tab.json" -> json(categoryTabs())
            // product
            p.startsWith("/product/v2/detail/search/base/") -> productDetail(p.substringAfterLast('/'), c)
            p.startsWith("/product/v1/quickCartLayer/isQuickCartPossible/") -> productDetail(p.substringAfterLast('/'), c)
            p == "/review/v1/api/display/product/spd" -> reviews(c)
            p == "/review/v1/productDetail/getProductReviewSummaryInfo" -> reviewSummary(c)
            // recently viewed products: the detail page records the product it shows (amPdNo "spdNo#pdNo#bundle")
            p == "/velrito/v2/recent/products" -> c.param("amPdNo")?.substringBefore('#')?.let { store.product(it) }
                ?.let { store.recordView(c.member, it.spdNo); json(envelope("200", "OK", obj("apiCode" to "200", "resultCode" to "0000", "resultMsg" to "OK"))) }
                ?: error("404", "The product ${c.param("amPdNo")} does not exist.")
            p == "/velrito/v2/recent/products/lite" -> store.recentlyViewed(c.member).let { viewed ->
                json(envelope("200", "OK", obj("totalCount" to viewed.size, "imageList" to viewed.take(c.query("count")?.toIntOrNull() ?: 1)
                    .map { obj("sitmNo" to it.sitmNo, "imgUrl" to it.images.firstOrNull()) })))
            }
            p == "/product/v2/extlmsa/promotion/favorBox/benefits" -> favorBoxBenefits(c)
            p == "/promotion/v2/cart/orderFavorBox/updateCouponFullDownloadProcess" -> downloadCoupons(c)
            p == "/promotion/v1/api/display/selectDisplayCouponDownload" -> displayCouponDownload(c, listOfNotNull(c.param("cpnNo")))
            p == "/promotion/v1/api/display/selectDisplayCouponGroupDownload" -> displayCouponDownload(c, store.couponGroup(c.param("cpnGrpNo")))
            p == "/m/display/coupon/app/couponGrpDownload" -> couponGroupDownload(c)
            p == "/product/v1/productinforming/reinwarehousealarmsetup/insertReInWarehouseAlarmSetUp" -> registerRestockAlarm(c)
            // search
            p.endsWith("/render/render.ecn") -> search(c)
            p == "/search/fapi/v3/autoComplete" -> json(autoComplete(c.query("q"), c.query("mallCode")))
            p == "/display/v1/brands/" || p == "/display/v1/brands" -> json(brandSearch(c.query("brdNm")))
            // cart
            p == "/order/v1/cart/getCartCnt" ->
                json(obj("returnCode" to "200", "message" to "OK", "data" to store.cartCount(c.member).toString()))
            p == "/m/order/cart/registerCartItem" -> registerCart(c)
            p == "/m/order/cart/registerMultiCartItem" -> registerMultiCart(c)
            // wish
            p == "/velrito/external/app/v1/wish/products/all" -> wishProducts(c)
            p == "/velrito/external/app/v1/wish/product" -> addWish(c)
            p == "/velrito/external/app/v1/wish/product/delete" -> deleteWish(c)
            p == "/mylotte/v1/product/insertWishProduct" -> legacyWish(c, add = true)
            p == "/mylotte/v1/product/deleteWishProduct" -> legacyWish(c, add = false)
            p == "/mylotte/v1/product/memberWishProductYn" -> wishQuery(c)
            p == "/velrito/external/app/v1/wish/brand" -> brandWish(c, add = true)
            p == "/velrito/external/app/v1/wish/brand/delete" -> brandWish(c, add = false)
            p == "/velrito/external/app/v1/wish/brands/summary" -> brandWishSummary(c)
            p == "/velrito/v1/wish/display/shop" -> shopWish(c)
            p == "/velrito/v1/wish/display/shops/delete" -> deleteShopWishes(c)
            p == "/mylotte/v1/brand/insertWishBrand" -> legacyBrandWish(c, add = true)
            p == "/mylotte/v1/brand/deleteWishBrand" -> legacyBrandWish(c, add = false)
            p == "/mylotte/v1/api/wish/memberWishBrandYn" -> brandWishQuery(c)
            p == "/mylotte/v1/store/insertWishStore" -> storeWish(c, add = true)
            p == "/mylotte/v1/store/deleteWishStore" -> storeWish(c, add = false)
            p == "/mylotte/v1/store/memberWishStoreYnNew" -> storeWishQuery(c)
            // member
            p == "/member/v1/rest/login" -> login(c)
            p == "/member/v1/rest/nativeAutoLogin" ->
                loginAnswer(store.loginWithAutoToken(c.param("nativeAutoToken"), c.param("fo_mno")), "The auto-login token is not valid.")
            p == "/member/v1/rest/nativeSSOLoginParam" ->
                loginAnswer(store.loginWithSsoToken(c.param("ssoTkn")), "The SSO token is not valid.")
            p == "/member/v1/rest/loginsessioncheck" -> json(envelope("200", "OK", if (c.member != null) "Y" else "N"))
            p == "/member/v1/rest/sttscnv/memberBasicInfoInquiySession" -> memberInfo(c)
            p == "/member/v1/rest/memberLogout/app" -> {
                // The app sends its access token in the body (LogoutRequest) after it has dropped its session header.
                store.logout(c.sessionId, c.param("foAcTkn"))
                json(envelope("200", "Logged out", null)).addHeader("Set-Cookie", "on_sid=; Path=/; Max-Age=0")
            }
            p == "/member/v1/rest/saveInstallInfo" ->
                json(envelope("200", "OK", obj("osDvsCd" to c.param("osDvsCd"), "appDvsCd" to c.param("appDvsCd"))))
            p == "/mylotte/v2/index/getIndexInfo" -> myPage(c)
            p == "/mylotte/v2/index/getExtraIndexInfo" -> myPageExtra(c)
            p == "/mylotte/v1/index/getMemberAccmLPointTotal" -> myPageReviewPoints(c)
            // payment: the card signature drawn on the sign pad
            p == "/payment/v2/lpayDirectApi/createCardSignImage" -> cardSign(c)
            p.startsWith("/lotteplus/v3/") -> stamps(c)
            // the member's L.POINT balance, as the stamp exchange office shows it
            p == "/saving/v1/lotteplus/getBalanceLpointInfo" ->
                c.member?.let { json(obj("avlPt" to store.pointBalance(it))) } ?: error("401", "Please log in to see your points.")
            // stores (O4O): the stores around a position, for the store map
            p == "/o4o/v1/store/map" -> storeMap(c)
            p.startsWith("/o4o/v1/regularStore/pick/") -> storePick(c, p.substringAfterLast('/'))
            // ads: this build has no ads to show
            p.startsWith("/adv/v1/adReq/") -> json(envelope("204", "No ad", null))
            p.contains("/api/") && isOfferwallPath(p) -> offerwall(c)
            p.startsWith("/rmp/event/v1/platforms/") && p.endsWith("/userevents") -> userEvent(c)
            // sharing: a short link for the page address the app shares
            p == "/focommon/v1/Share/getShorturl/getShorturl" -> shortUrl(c.query("originUrl"))
            // tracer (traffic waiting room)
            p.endsWith("/TRACERAPI/checkBotIp.do") -> text(if (store.isBlocked(c.param("loginId"))) "T" else "F")
            p.endsWith("/TRACERAPI/inputQueue.do") -> tracerQueue(c.param("loginId") ?: "")
            else -> notFound("No endpoint for ${c.method} $p")
        }
    }

    // ---- responses ----

    private fun envelope(code: String, message: String, data: Any?): JsonObject =
        obj("returnCode" to code, "message" to message, "subMessages" to emptyList<String>(), "data" to data)

    private fun json(element: JsonElement, status: Int = 200): MockResponse =
        MockResponse().setResponseCode(status)
            .setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(gson.toJson(element).replace("{server}", baseUrl()))

    /** The servers' error form: HTTP 200, the envelope with a result code other than "200". */
    private fun error(code: String, message: String, data: Any? = null): MockResponse = json(envelope(code, message, data))

    private fun notFound(message: String): MockResponse = json(envelope("404", message, null), 404)

    private fun text(body: String, type: String = "text/plain; charset=utf-8"): MockResponse =
        MockResponse().setHeader("Content-Type", type).setBody(body)

    private fun png(path: String): MockResponse =
        MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(PlaceholderPng.forPath(path)))

    private fun isImage(path: String): Boolean {
        val lower = path.lowercase()
        // The preload downloads ask for a resized copy: <image url>/dims/resize/<w>x<h>.
        return lower.startsWith("/itemimage/") || lower.startsWith("/img/") || lower.contains("/dims/resize/") ||
            listOf(".png", ".jpg", ".jpeg", ".gif", ".webp").any { lower.endsWith(it) }
    }

    // ---- start and home ----

    private fun preload(): JsonObject {
        val preload = store.data.getAsJsonObject("preload") ?: JsonObject()
        val common = obj(
            "mallList" to mallList(),
            "tabDataLotteOn" to tabModel(store.tabs.filter { it.str("mallNo") == store.malls.firstOrNull()?.str("mallNo") }),
            "ltonMainGroups" to envelope("200", "OK", obj("mainGroupList" to mainGroups())),
            "appNotice" to noticeCheck().let { obj("noticeChk" to it.get("noticeChk"), "lotteOnAnd" to it.get("lotteOn_And")) },
            "searchBarList" to preload.strings("searchBar").map { text ->
                obj("dpLnkDpTgtSetList" to listOf(obj("dtgtJsn" to listOf(obj("dtgtDvsCd" to "TXT", "txtCnts" to text)))))
            },
        )
        // Any other section of the data file's preload block goes out as written; the sections of
        // its "mall" block (appMidImage, appCoachMark, refreshImg, appLoadingImage, appExitAd) go
        // out in the mall part.
        preload.entrySet().filter { it.key != "searchBar" && it.key != "mall" }.forEach { common.add(it.key, it.value) }
        val mall = obj("appVerInfo" to obj("appVer" to store.data.getAsJsonObject("appVersion")))
        preload.getAsJsonObject("mall")?.entrySet()?.forEach { mall.add(it.key, it.value) }
        return obj("common" to common, "mall" to mall)
    }

    private fun noticeCheck(): JsonObject {
        val active = store.data.objects("notices").firstOrNull { it.get("active")?.asBoolean == true }
        return obj("noticeChk" to (active != null), "lotteOn_And" to active?.get("url"))
    }

    private fun mallList(): JsonObject = obj(
        "mallGatherDetailList" to listOf(
            obj("dcornId" to "fc_act_tit_one_2", "dpLnkDpTgtSetList" to listOf(
                obj("dtgtJsn" to listOf(obj("dtgtDvsCd" to "TXT", "txtCnts" to "Malls"))))),
            obj("dcornId" to "fc_act_wing_main_2", "dpLnkDpTgtSetList" to store.malls.map { mall ->
                obj("dtgtJsn" to listOf(
                    obj("dtgtDvsCd" to "TXT", "txtCnts" to mall.str("mallNm"), "txtClrVal" to "#FFFFFF"),
                    // The app reads the mall number from the image's remarks.
                    obj("dtgtDvsCd" to "IMG", "imgFullUrl" to mall.str("image"), "rmksCnts" to mall.str("mallNo"),
                        "bgClrVal" to mall.str("color"), "lnkUrl" to shopUrl(mall.str("dshopNo"))),
                ))
            }),
        )
    )

    private fun shopUrl(dshopNo: String) = "{server}/m/display/shop/restSeltDpShopAppV2/$dshopNo"

    private fun mainGroups(): List<JsonObject> = store.malls.map { mall ->
        obj(
            "dshopNo" to mall.str("dshopNo"), "dshopNm" to mall.str("mallNm"), "mallNo" to mall.int("mallNo"),
            "mallNm" to mall.str("mallNm"), "dshopUrlFull" to shopUrl(mall.str("dshopNo")), "mnTabMenuUseYn" to "Y",
            "gnbDispYn" to "Y", "actvnClrVal" to mall.str("color"),
            "subDshopList" to store.tabs.filter { it.str("mallNo") == mall.str("mallNo") }.mapIndexed { i, tab ->
                obj(
                    "dshopNo" to tab.str("dshopNo"), "dshopNm" to tab.str("dshopNm"), "mallNo" to mall.int("mallNo"),
                    // A tab with a webUrl is a web tab: "07" shows the page in the tab, "02" opens it on top.
                    // A "05" tab with a lnkMnGrpNo shows the sub tabs of that group (its subTabs).
                    "mallNm" to mall.str("mallNm"), "dshopDthVal" to 2,
                    "dshopOputTypCd" to tab.str("dshopOputTypCd").ifEmpty { if (tab.has("webUrl")) "07" else "01" },
                    "tgtUrl" to tab.get("webUrl")?.asString, "lnkMnGrpNo" to tab.get("lnkMnGrpNo")?.asString,
                    "dshopUrlFull" to shopUrl(tab.str("dshopNo")), "lnkDshopNo" to tab.str("dshopNo"),
                    "mnTabPrirRnkg" to i + 1, "homeYn" to (tab.str("homeYn").ifEmpty { "N" }), "mnEpsrYn" to "Y",
                )
            },
        )
    }

    /** The category screen's tabs (the preload's ltonCategoryLayer points here). */
    private fun categoryTabs(): JsonObject = envelope("200", "OK", obj("rnklCatList" to store.categories.map {
        obj("dshopNo" to it.str("dshopNo"), "dshopNm" to it.str("dshopNm"), "dshopUrlFull" to shopUrl(it.str("dshopNo")), "isGen" to false)
    }))

    private fun tabModel(tabs: List<JsonObject>): JsonObject = obj("data" to tabs.map { tab ->
        val mall = store.mall(tab.str("mallNo"))
        obj(
            "dshopNo" to tab.str("dshopNo"), "dshopNm" to tab.str("dshopNm"), "mallNo" to tab.int("mallNo"),
            "mallNm" to mall?.str("mallNm"), "dshopOputTypCd" to tab.str("dshopOputTypCd").ifEmpty { "01" },
            "lnkMnGrpNo" to tab.get("lnkMnGrpNo")?.asString, "mnEpsrYn" to "Y", "lnkDshopNo" to tab.str("dshopNo"),
            "dshopUrlFull" to shopUrl(tab.str("dshopNo")), "homeYn" to (tab.str("homeYn").ifEmpty { "N" }),
        )
    })

    /** The sub tabs of the menu group [groupNo]: the display shops its tab lists as subTabs. */
    private fun subTabList(groupNo: String): MockResponse {
        val tab = store.tabs.firstOrNull { it.str("lnkMnGrpNo") == groupNo } ?: return notFound("No menu group $groupNo")
        return json(tabModel(tab.strings("subTabs").mapNotNull { store.tab(it) }))
    }

    /** The tabs of the mall that [dshopNo] (a mall's or a tab's display shop) belongs to, or of the mall whose code is [mallCd]. */
    private fun tabList(dshopNo: String?, mallCd: String? = null): MockResponse {
        val mallNo = store.malls.firstOrNull { it.str("dshopNo") == dshopNo }?.str("mallNo")
            ?: store.tab(dshopNo)?.str("mallNo")
            ?: store.malls.firstOrNull { !mallCd.isNullOrEmpty() && it.str("mallCd") == mallCd }?.str("mallNo")
            ?: return notFound("No display shop $dshopNo")
        return json(tabModel(store.tabs.filter { it.str("mallNo") == mallNo }))
    }

    /** The module list of a tab; a mall's display shop number gives its home tab. */
    private fun tabDetail(dshopNo: String, c: Call): MockResponse {
        val tab = store.tab(dshopNo)
            ?: store.malls.firstOrNull { it.str("dshopNo") == dshopNo }?.let { mall ->
                store.tabs.filter { it.str("mallNo") == mall.str("mallNo") }.let { tabs -> tabs.firstOrNull { it.str("homeYn") == "Y" } ?: tabs.firstOrNull() }
            }
            ?: return notFound("No display shop $dshopNo")
        val mall = store.mall(tab.str("mallNo"))
        return json(obj(
            "dshopNo" to tab.str("dshopNo"), "dshopNm" to tab.str("dshopNm"), "mallNo" to tab.int("mallNo"),
            "mallNm" to mall?.str("mallNm"), "dpYn" to "Y", "useYn" to "Y", "cartBtnEpsrYn" to "Y",
            "dpShopMdulList" to tab.strings("modules").mapNotNull { store.module(it) }.map { displayModule(it, tab, c.member) },
        ))
    }

    /** One display module: banners, menus and keywords carry their items; product modules load theirs from [moduleProducts]. */
    private fun displayModule(module: JsonObject, tab: JsonObject, member: Member?): JsonObject {
        val id = module.str("id")
        val sets = ArrayList<JsonObject>()
        if (module.has("title")) {
            sets += obj("dsetNo" to "$id-0", "compositeData" to obj("txt" to listOf(
                obj("txtCnts" to module.str("title")), obj("txtCnts" to module.str("subTitle")))))
        }
        module.objects("items").forEachIndexed { i, item ->
            // An image says where its link opens by the item's target (01 the app's web page, 02 another web page), else SELF.
            val img = if (item.has("image")) listOf(obj(
                "imgFullUrl" to item.str("image"), "lnkUrl" to item.str("link"), "imgAltCnts" to item.str("text"), "oputTgtCd" to item.str("target").ifEmpty { "SELF" },
            )) else null
            sets += obj("dsetNo" to "$id-${i + 1}", "compositeData" to obj(
                "img" to img,
                "txt" to listOf(obj("txtCnts" to item.str("text"), "lnkUrl" to item.str("link"))),
                // An item naming a brand (brdNo) or a seller (trNo) carries it as the brand and store modules read it.
                "brd" to store.brand(item.str("brdNo").ifEmpty { null })?.let { b ->
                    listOf(obj("brdNo" to b.str("brdNo"), "brdNm" to b.str("brdNm"), "imgFullUrl" to b.str("image")))
                },
                "tr" to store.brandByTrade(item.str("trNo").ifEmpty { null })?.let { b ->
                    listOf(obj("trNo" to b.str("trNo"), "trNm" to b.str("brdNm"), "imgFullUrl" to b.str("image")))
                },
            ))
        }
        // Product tabs (product_tab_mix): one set a tab with its name, its title and link, and its products;
        // a product page (product_comb_05) also has its background image and logo, each with its link.
        module.objects("tabs").forEachIndexed { i, tabItem ->
            sets += obj("dsetNo" to "$id-tab${i + 1}", "compositeData" to obj(
                "txt" to listOf(obj("txtCnts" to tabItem.str("text")), obj("txtCnts" to tabItem.str("title"), "lnkUrl" to tabItem.str("link"))),
                "pd" to tabItem.strings("products").mapNotNull { store.product(it) }.map { moduleProduct(it, member) },
                "img" to if (!tabItem.has("image")) null else listOf(
                    obj("imgFullUrl" to tabItem.str("image"), "lnkUrl" to tabItem.str("link"), "imgAltCnts" to tabItem.str("text")),
                    obj("imgFullUrl" to tabItem.str("logo"), "lnkUrl" to tabItem.str("logoLink"), "imgAltCnts" to tabItem.str("text")),
                ),
            ))
        }
        // Display sets written out in the data file ("sets", the server's dpLnkDpTgtSetList) go as written.
        // A product written as {"product": number} in a set or an async answer goes out as the module's products do.
        module.objects("sets").forEach { sets += withProducts(it, member).asJsonObject }
        // A written set may name its products by number ("pdNos"): they go out in its "pd" as the product modules read them.
        sets.filter { it.getAsJsonObject("compositeData")?.has("pdNos") == true }.forEach { set ->
            val data = set.getAsJsonObject("compositeData").deepCopy().apply {
                add("pd", tree(remove("pdNos").asJsonArray.mapNotNull { store.product(it.asString) }.map { moduleProduct(it, member) }))
            }
            sets[sets.indexOf(set)] = set.deepCopy().apply { add("compositeData", data) }
        }
        val products = module.strings("products").mapNotNull { store.product(it) }
        if (products.isNotEmpty()) {
            sets += obj("dsetNo" to "$id-pd", "compositeData" to obj("pd" to products.map { moduleProduct(it, member) }))
        }
        return obj(
            "dcornId" to module.str("dcornId"), "areaId" to id, "dshopNo" to tab.str("dshopNo"),
            "mdulTtl" to module.str("title"), "dpLnkDpTgtSetList" to sets,
            // The module's display attributes (mdulAttr: animation, tooltip...) go as the data file writes them.
            "mdulAttr" to module.get("mdulAttr"),
            // The title's link (mdulLnkUrl), as the data file writes it.
            "mdulLnkUrl" to module.get("mdulLnkUrl"),
            "moduleAnalysisJsonData" to obj("dcornId" to module.str("dcornId"), "areaId" to id),
            "asyncYn" to if (module.has("asyncData") || products.isNotEmpty() || module.has("bestTabs") || module.has("keywords") || module.has("keywordTabs") || module.has("loginBanner")) "Y" else "N",
            "asyncUrl" to if (module.has("asyncData") || products.isNotEmpty() || module.has("bestTabs") || module.has("keywords") || module.has("keywordTabs") || module.has("loginBanner")) "{server}/m/display/module/products?id=$id" else null,
        )
    }

    /**
     * A display module the app asks for by its request id (seltDSearch04, seltDLive...): the answer
     * of the data file's module that names that request ("dummyRequest", "dummyAnswer"), as the
     * request's parameters ask for it (see [askedPart]), with its products.
     */
    private fun displayModuleByRequest(requestId: String, c: Call): MockResponse =
        store.modules.firstOrNull { it.str("dummyRequest") == requestId }
            // A module with an answer per display set ("dummyAnswers", by dsetNo, or by the query parameter
            // its "dummyAnswersBy" names) answers the asked one's.
            ?.let { m -> c.query(m.str("dummyAnswersBy").ifEmpty { "dsetNo" })?.let { m.getAsJsonObject("dummyAnswers")?.get(it) } ?: m.get("dummyAnswer") }
            ?.let { json(withProducts(askedPart(it.deepCopy(), c), c.member)) }
            ?: notFound("No display module $requestId")

    /**
     * The part of a module's answer that a request asks for: product lists (pdList, dataList) cut to
     * its "limit"; of an event module's answer, the events ("evt") or winners (any other pageType) of
     * page "pageNo" of "rowPerPage", with their number in all (totalCount) unless the data file writes
     * it (then its list is one page of a longer one). Any other answer is one page: a later page
     * (pageNo, or page, above 1) is empty.
     */
    private fun askedPart(answer: JsonElement, c: Call): JsonElement {
        c.query("limit")?.toIntOrNull()?.let { cutLists(answer, it) }
        val page = (c.query("pageNo") ?: c.query("page"))?.toIntOrNull() ?: 1
        val pageType = c.query("pageType")?.takeIf { answer.isJsonObject }
            ?: return if (page > 1) JsonObject() else answer
        val o = answer.asJsonObject
        val name = if (pageType == "evt") "evtList" else "winList"
        val all = o.getAsJsonArray(name)?.toList().orEmpty()
        o.remove("evtList")
        o.remove("winList")
        val size = c.query("rowPerPage")?.toIntOrNull()?.coerceAtLeast(0) ?: all.size
        o.add(name, JsonArray().apply { all.drop(((page - 1) * size).coerceAtLeast(0)).take(size).forEach { add(it) } })
        if (!o.has("totalCount")) o.addProperty("totalCount", "${all.size}")
        return o
    }

    private fun cutLists(e: JsonElement, limit: Int) {
        when {
            e.isJsonArray -> e.asJsonArray.forEach { cutLists(it, limit) }
            e.isJsonObject -> e.asJsonObject.entrySet().forEach { entry ->
                val v = entry.value
                if ((entry.key == "pdList" || entry.key == "dataList") && v.isJsonArray && v.asJsonArray.size() > limit) {
                    entry.setValue(JsonArray().apply { v.asJsonArray.take(limit).forEach { add(it) } })
                } else {
                    cutLists(v, limit)
                }
            }
        }
    }

    /**
     * The products of a product module, with its title (the shape the product modules' converters read);
     * a best list (productList) takes those of the asked period from the module's periods, if it has them;
     * a best tab list (best_tab_double, "bestTabs") lists display shops as its tabs.
     */
    private fun moduleProducts(id: String?, c: Call): MockResponse {
        // An async answer written out in the data file ("asyncData", the answer's data) goes as written, with its products.
        store.module(id)?.get("asyncData")?.let { return json(envelope("200", "OK", withProducts(it, c.member))) }
        val module = store.module(id)?.takeIf { it.has("products") || it.has("bestTabs") || it.has("keywords") || it.has("keywordTabs") || it.has("loginBanner") } ?: return notFound("No product module $id")
        val periods = module.objects("periods")
        val period = periods.firstOrNull { it.str("code") == c.query("period") } ?: periods.firstOrNull()
        val products = (period?.strings("products")?.takeIf { it.isNotEmpty() } ?: module.strings("products")).mapNotNull { store.product(it) }
        return json(envelope("200", "OK", obj(
            "productList" to products.mapIndexed { i, p -> moduleProduct(p, c.member).also { it.addProperty("prirRnkg", "${i + 1}") } },
            "periodList" to periods.map { obj("code" to it.str("code"), "name" to it.str("name")) },
            "nextUrl" to null,
            // A best tab list (best_tab_double): each tab a display shop whose modules the page loads below it.
            "tabList" to if (!module.has("bestTabs")) null else module.strings("bestTabs").mapNotNull { store.tab(it) }.map {
                obj("dshopNo" to it.str("dshopNo"), "dshopNm" to it.str("dshopNm"), "displayCategoryId" to it.str("dshopNo"),
                    "api" to obj("webUrl" to shopUrl(it.str("dshopNo")), "appUrl" to shopUrl(it.str("dshopNo")) + "?bestTab=Y"))
            },
            "headAreaText" to obj(
                "titleText" to obj("text" to module.str("title"), "boldText" to module.str("title")),
                "subTitleText" to obj("text" to module.str("subTitle")),
            ),
            "pdList" to obj("dataList" to products.map { moduleProduct(it, c.member) }),
            "moreView" to obj("moreViewUrl" to "{server}/m/display/module/products?id=$id", "moreViewType" to "LNK"),
            "rankDpYn" to "N",
        ).also { data ->
            // Keyword modules: a ranking (keyword_search, "keywords") ranks its keywords in order, each with its rank
            // change or new mark; keyword tabs (keyword_product_two, "keywordTabs") list each keyword's products.
            if (module.has("keywords") || module.has("keywordTabs")) {
                data.add("keywords", tree(module.objects("keywords").mapIndexed { i, k ->
                    obj("keyword" to k.str("keyword"), "rank" to i + 1, "delta" to (k.get("delta")?.asInt ?: 0),
                        "isNewYn" to if (k.get("new")?.asBoolean == true) "Y" else "N")
                }))
                data.add("keywordPdList", tree(module.objects("keywordTabs").map { k ->
                    obj("keyword" to k.str("keyword"), "pdList" to k.strings("products").mapNotNull { store.product(it) }.map { moduleProduct(it, c.member) })
                }))
                data.add("title", obj("text" to module.str("title")))
                data.add("subTitle", obj("text" to module.str("subTitle"), "exceTitle" to module.str("emptyText")))
                data.add("updateDateTime", tree(module.str("updated")))
            }
            // A login banner (banner_login_text): its texts under the server's names, as the data file writes them.
            module.getAsJsonObject("loginBanner")?.entrySet()?.forEach { data.add(it.key, it.value) }
        }))
    }

    /** [e] with each {"product": number} in it replaced by that product as the module answers give it. */
    private fun withProducts(e: JsonElement, member: Member?): JsonElement = when {
        e.isJsonArray -> JsonArray().apply { e.asJsonArray.forEach { add(withProducts(it, member)) } }
        !e.isJsonObject -> e
        e.asJsonObject.size() == 1 && e.asJsonObject.get("product")?.isJsonPrimitive == true ->
            store.product(e.asJsonObject.str("product"))?.let { moduleProduct(it, member) } ?: JsonNull.INSTANCE
        else -> JsonObject().apply { e.asJsonObject.entrySet().forEach { (k, v) -> add(k, withProducts(v, member)) } }
    }

    private fun moduleProduct(p: Product, member: Member?): JsonObject {
        val brand = store.brand(p.brdNo)
        return obj(
            "pdNo" to p.pdNo, "spdNo" to p.spdNo, "sitmNo" to p.sitmNo, "spdNm" to p.name, "pdNm" to p.name,
            "brdNo" to p.brdNo, "brdNm" to brand?.str("brdNm"), "trNo" to brand?.str("trNo"),
            "imgFullUrl" to p.images.firstOrNull(), "slPrc" to p.price, "scndFvrPrc" to p.salePrice,
            "title" to p.name, "brand" to brand?.str("brdNm"), "imgUrl" to p.images.firstOrNull(), "percent" to p.discountRate,
            "price" to p.salePrice, "discountRate" to p.discountRate, "rvCount" to p.reviewCount,
            "rvAvgScore" to p.reviewScore, "slTypCd" to "GNRL", "pdSetYn" to "N", "stkQty" to p.stock,
            "slStatCd" to if (p.stock > 0) "SALE" else "SOUT",
            "wishYn" to if (store.isProductWished(member, p.spdNo)) "Y" else "N",
        )
    }

    private fun popups(mallNo: String?): JsonObject {
        val list = store.data.objects("popups").filter { mallNo == null || it.str("mallNo") == mallNo }.map {
            obj(
                "ppupNo" to it.str("ppupNo"), "ppupTypCd" to it.str("ppupTypCd"), "imgFullPath" to it.str("image"),
                "imgUrl" to it.str("link"), "imgAltCnts" to it.str("alt"), "lnkUrl" to it.str("link"),
                "popupCpnList" to it.get("popupCpnList"),
            )
        }
        // "POPUP": the event popup layer the home and my page open (imgUrl is where a tap on the image goes).
        return obj("ppupTyp" to "POPUP", "ppupTypList" to list, "ppupList" to list)
    }

    // ---- product detail ----

    /** The product detail of a pdNo, spdNo or sitmNo; an unknown number gets the error form. */
    private fun productDetail(number: String, c: Call): MockResponse {
        val p = store.product(number) ?: return error("404", "The product $number does not exist.")
        val member = c.member
        val brand = store.brand(p.brdNo)
        val saleState = if (p.stock > 0) "SALE" else "SOUT"
        val items = store.optionItems(p)
        val data = obj(
            "basicInfo" to obj(
                "pdNo" to p.pdNo, "spdNo" to p.spdNo, "sitmNo" to p.sitmNo, "pdNm" to p.name, "spdNm" to p.name,
                "brdNo" to p.brdNo, "brdNm" to brand?.str("brdNm"), "trNo" to brand?.str("trNo"), "lrtrNo" to "",
                "trGrpCd" to "SR", "mallNo" to c.query("mall_no"), "scatNo" to p.category, "pdTypCd" to "GNRL_GNRL",
                "minPurQty" to 1, "maxPurQty" to minOf(p.stock, 10), "spdSlStatCd" to saleState, "sitmSlStatCd" to saleState,
                "cartQty" to store.quantityInCart(member, p.spdNo, p.sitmNo), "pdStatCdNm" to p.description,
                "wishYn" to if (store.isProductWished(member, p.spdNo)) "Y" else "N",
                // The sale period ("saleStart"/"saleEnd" in the data file, yyyyMMddHHmmss); by default on sale throughout.
                "slStrtDttm" to (p.json.get("saleStart")?.asString ?: "20000101000000"),
                "slEndDttm" to (p.json.get("saleEnd")?.asString ?: "29991231235959"),
            ),
            // An adult product ("adult": true in the data file) hides its images from members not verified as adults.
            // A product's "video" in the data file follows its images in the list, as a video file.
            "imgInfo" to obj("vdoFileYn" to p.json.has("video"), "isAdultProduct" to (p.json.get("adult")?.asBoolean == true && member?.profile?.str("adltAthnYn") != "Y"),
                "imageList" to p.images.map { image ->
                val file = image.substringAfter("/itemimage", image)
                obj(
                    "epsrTypCd" to "IMG", "imgRteNm" to file.substringBeforeLast('/') + "/",
                    "imgFileNm" to file.substringAfterLast('/'), "imgFullUrl" to image, "initImage" to image,
                )
            } + listOfNotNull(p.json.get("video")?.asString).map { obj("epsrTypCd" to "VDO_FILE", "origImgFileNm" to it) }),
            // immdDcAplyTotAmt is the price after the immediate discount, as the app reads it.
            "priceInfo" to obj("slPrc" to p.price, "immdDcAplyTotAmt" to p.salePrice, "dcRt" to p.discountRate),
            "stckInfo" to obj("stkQty" to p.stock),
            "optionInfo" to obj(
                "optionList" to p.options.map { (title, values) ->
                    obj("title" to title, "name" to title, "output" to "select",
                        // Colour chip images of option values ("colorChips" in the data file).
                        "options" to values.map { obj("label" to it, "value" to it, "clrChipImgUrl" to p.json.getAsJsonObject("colorChips")?.get(it)?.asString) })
                },
                "optionMappingInfo" to items.associate { item ->
                    item.values.joinToString("_") to obj(
                        "spdNo" to p.spdNo, "sitmNo" to item.sitmNo, "stkQty" to p.stock.toString(),
                        "displayPrc" to p.salePrice, "minPurQty" to 1, "maxPurQty" to minOf(p.stock, 10),
                        "spdNoSlStatCd" to saleState, "sitmNoSlStatCd" to saleState,
                    ).also { mapping ->
                        // The sale state reasons of the product's "basicInfo" in the data file hold for its items too (restock alarms).
                        RESTOCK_CODES.forEach { code -> p.json.getAsJsonObject("basicInfo")?.get(code)?.let { mapping.add(code, it) } }
                    }
                },
            ),
            // The delivery rows ("delivery" in the data file) that the delivery module lists.
            "dlvInfo" to obj("dvPdTypCd" to "GNRL", "dvProcTypCd" to "LO_ENTP", "dvMnsCd" to "DPCL", "dvList2" to store.data.getAsJsonArray("delivery")),
            "slrInfo" to obj("sellerNm" to brand?.str("brdNm")),
            // The page's modules in the order the app lays them out ("modules" in the data file, else the usual ones).
            "moduleInfo" to obj("modules" to (p.json.getAsJsonArray("modules")?.map { it.asString } ?: PRODUCT_MODULES).map { obj("name" to it) }),
        )
        // A product's "basicInfo" and "dlvInfo" in the data file carry further codes the server sends for it
        // (product type, sale state reasons, gift and delivery flags); they take the place of those above.
        for (part in listOf("basicInfo", "dlvInfo")) {
            p.json.getAsJsonObject(part)?.entrySet()?.forEach { (name, value) -> data.getAsJsonObject(part).add(name, value) }
        }
        return json(envelope("200", "OK", data))
    }

    /**
     * The benefit box of a product (its "benefits" in the data file): the discount groups and their
     * promotions, each coupon marked issued or still to download for the caller.
     */
    private fun favorBoxBenefits(c: Call): MockResponse {
        val p = store.product(c.param("sitmNo", "spdNo")) ?: return error("404", "The product ${c.param("spdNo")} does not exist.")
        val member = c.member
        val groups = p.json.objects("benefits").map { group ->
            obj("title" to group.str("title"), "desc" to group.str("desc"),
                "discountApplyPromotionList" to group.objects("promotions").map { pr ->
                    val issueNo = store.couponIssueNo(member, pr.str("cpnNo"))
                    obj("prNo" to pr.str("prNo"), "prNm" to pr.str("prNm"), "dispName" to pr.str("prNm"),
                        "prKndCd" to pr.str("prKndCd"), "prTypCd" to pr.str("prTypCd"), "dcRt" to pr.int("dcRt"),
                        "dcAmt" to p.salePrice * pr.int("dcRt") / 100, "mainFlagTextArr" to pr.strings("flags"),
                        "couponInfo" to obj("cpnNo" to pr.str("cpnNo"), "cpnIssNo" to issueNo,
                            "downloadYn" to if (issueNo == null) "Y" else "N", "issYn" to if (issueNo == null) "N" else "Y"))
                })
        }
        return json(envelope("200", "OK", obj("spdNo" to p.spdNo, "sitmNo" to p.sitmNo, "slPrc" to p.salePrice,
            "slQty" to (c.param("slQty")?.toIntOrNull() ?: 1), "discountGroups" to groups)))
    }

    /** Issues the asked coupons (cpnNos) to the member; a coupon no product offers is refused. */
    private fun downloadCoupons(c: Call): MockResponse {
        val member = c.member ?: return error("401", "Please log in to download coupons.")
        val numbers = (c.body as? JsonObject)?.getAsJsonArray("cpnNos")?.mapNotNull { it.takeIf { e -> e.isJsonPrimitive }?.asString }.orEmpty()
        val results = numbers.map { cpnNo ->
            if (store.coupon(cpnNo) == null) {
                obj("cpnNo" to cpnNo, "cpnIssYn" to false, "returnMessage" to "The coupon $cpnNo does not exist.")
            } else {
                obj("cpnNo" to cpnNo, "cpnIssNo" to store.issueCoupon(member, cpnNo), "cpnIssYn" to true, "cpnIssCnt" to 1)
            }
        }
        return json(envelope("200", "OK", results))
    }

    /**
     * The display coupon downloads (one coupon, or the coupons of a group): issues them to the member;
     * an unknown or already issued coupon answers the error form with its message.
     */
    private fun displayCouponDownload(c: Call, cpnNos: List<String>): MockResponse {
        val member = c.member ?: return error("401", "Please log in to download coupons.")
        couponRefusal(member, cpnNos)?.let { return error("400", it, obj("cpnIssSucsYn" to "N", "cpnIssStncCnts" to it)) }
        cpnNos.forEach { store.issueCoupon(member, it) }
        return json(envelope("200", "OK", obj("cpnIssSucsYn" to "Y", "cpnIssStncCnts" to "The coupon has been issued.")))
    }

    /** The coupon group download with its check: the group's issue result (its number once issued) in couponDownInfo. */
    private fun couponGroupDownload(c: Call): MockResponse {
        val member = c.member ?: return error("401", "Please log in to download coupons.")
        val cpnGrpNo = c.param("cpnGrpNo")
        val cpnNos = store.couponGroup(cpnGrpNo)
        couponRefusal(member, cpnNos)?.let {
            return json(obj("returnCode" to "400", "message" to it, "couponDownInfo" to obj("message" to it, "returnCode" to "400")))
        }
        cpnNos.forEach { store.issueCoupon(member, it) }
        return json(obj("returnCode" to "200", "message" to "OK", "couponDownInfo" to obj("cpnGrpNo" to cpnGrpNo,
            "cpnIssStncCnts" to "The coupon has been issued.", "message" to "OK", "returnCode" to "200")))
    }

    /** Why the coupons cannot be issued to the member (unknown, or all issued already), or null. */
    private fun couponRefusal(member: Member, cpnNos: List<String>): String? = when {
        cpnNos.isEmpty() || cpnNos.any { store.coupon(it) == null } -> "The coupon does not exist."
        cpnNos.all { store.couponIssueNo(member, it) != null } -> "The coupon has already been issued."
        else -> null
    }

    // ---- search ----

    /**
     * The search render API: collection 10016 is the search main (keywords, category best, the
     * caller's recently viewed products); with a keyword (q or u1) it answers the matching products.
     */
    private fun search(c: Call): MockResponse {
        val keyword = c.query("q") ?: c.query("u1") ?: c.query("query")
        val member = store.memberForSession(c.sessionId)
        if (c.query("collection_id") == "10016" && keyword.isNullOrEmpty()) {
            val keywords = store.data.getAsJsonObject("keywords") ?: JsonObject()
            val updated = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.ROOT).format(Date())
            return json(obj(
                "recommendKeyword" to obj("title" to "Recommended", "data" to obj("itemList" to
                    keywords.strings("recommend").mapIndexed { i, k -> obj("keyword" to k, "rank" to i + 1) })),
                "popularKeyword" to obj("title" to "Popular", "data" to obj("updateTime" to updated, "itemList" to
                    keywords.strings("popular").mapIndexed { i, k -> obj("keyword" to k, "rank" to i + 1, "delta" to 0, "isNew" to "N") })),
                "categoryBest" to obj("title" to "Category best", "data" to obj("itemList" to
                    store.products.sortedByDescending { it.reviewCount }.take(6).map { bestItem(it) })),
                "recentlyWatchProduct" to obj("title" to "Recently viewed", "data" to obj("itemList" to
                    store.recentlyViewed(member).map { searchItem(it, member) })),
                "displayAdvertisement" to obj("data" to emptyList<Any>()),
            ))
        }
        if (c.query("collection_id") == "6" && c.query("u6") == "app") return json(sideMenu())
        // The catalogue's categories: as the category menu reads them (itemList) and as the brand best lists them (result).
        if (c.query("collection_id") == "6" && keyword.isNullOrEmpty()) {
            val categories = store.products.groupBy { it.category }
            return json(obj("itemList" to categories.map { (name, list) ->
                obj("catNo" to name, "catName" to name, "goodsCount" to list.size)
            }, "result" to categories.keys.map { obj("categoryId" to it, "categoryName" to it, "display_category_id" to it, "display_category_name" to it) }))
        }
        val found = store.search(keyword)
        return json(obj("query" to keyword, "totalCount" to found.size, "itemList" to found.map { searchItem(it, member) }))
    }

    /** The side menu of the app (collection 6 asked by the app): header links, the catalogue's categories, the customer center. */
    private fun sideMenu(): JsonObject = obj(
        "Header" to obj(
            "coupon" to obj("text" to "Coupons", "link" to "{server}/m/coupon"),
            "delivery" to obj("text" to "Orders", "link" to "{server}/m/order"),
            "like" to obj("text" to "Wishes", "link" to "{server}/m/wish"),
        ),
        "CategoryModel" to store.products.map { it.category }.distinct().map {
            obj("display_category_id" to it, "display_category_name" to it, "link" to "{server}/m/display/category/$it")
        },
        "Footer" to obj("customerCenter" to obj("text" to "Customer center", "link" to "{server}/m/cs")),
    )

    private fun searchItem(p: Product, member: Member?): JsonObject {
        val brand = store.brand(p.brdNo)
        return obj(
            "pdNo" to p.pdNo, "spdNo" to p.spdNo, "sitmNo" to p.sitmNo, "pdNm" to p.name, "spdNm" to p.name, "sitmNm" to p.name,
            "brdNo" to p.brdNo, "brdNm" to brand?.str("brdNm"), "trNo" to brand?.str("trNo"), "scatNo" to p.category,
            "price" to p.salePrice.toString(), "retailPrice" to p.price.toString(), "discountRate" to "${p.discountRate}%",
            "thumbnailImageUrl" to p.images.firstOrNull(), "reviewCnt" to p.reviewCount.toString(),
            "reviewScore" to p.reviewScore.toString(), "slStatNm" to if (p.stock > 0) "SALE" else "SOUT",
            "wishYn" to if (store.isProductWished(member, p.spdNo)) "Y" else "N",
            "productDetailUrl" to "{server}/product/v2/detail/search/base/pd/${p.pdNo}",
        )
    }

    private fun bestItem(p: Product): JsonObject {
        val brand = store.brand(p.brdNo)
        return obj(
            "goodsName" to p.name, "reviewCount" to p.reviewCount.toString(), "reviewScore" to p.reviewScore.toString(),
            "catName" to p.category, "catNo" to p.category, "pdId" to p.pdNo, "spdId" to p.spdNo, "sItemId" to p.sitmNo,
            "goodsNo" to p.pdNo, "brandNo" to p.brdNo, "brandName" to brand?.str("brdNm"), "imgUrl" to p.images.firstOrNull(),
            "orgPrice" to p.price.toString(), "salePrice" to p.salePrice.toString(), "benefitPrice1" to p.salePrice.toString(),
        )
    }

    /** Autocomplete: words, brands and categories that contain the typed text. */
    private fun autoComplete(q: String?, mallCode: String?): JsonObject {
        val lower = q?.trim()?.lowercase().orEmpty()
        fun meta(word: String) = word.lowercase().indexOf(lower).let { start ->
            obj("start" to start, "end" to start + lower.length, "highlight" to q, "tag" to "b")
        }
        val categories = store.products.map { it.category }.distinct().filter { lower.isNotEmpty() && it.lowercase().contains(lower) }
        return obj(
            "query" to q, "mallCode" to mallCode,
            "result" to obj(
                "keyword" to store.suggestions(q).map {
                    obj("keyword" to it, "searchKeyword" to it, "value" to it, "type" to "keyword", "meta" to meta(it))
                },
                "brand" to store.brandsMatching(q).map { b ->
                    obj(
                        "brandId" to b.str("brdNo"), "brandName" to b.str("brdNm"), "keyword" to b.str("brdNm"), "type" to "brand",
                        "brandLogoUrl" to b.str("image"), "goodsCount" to store.products.count { it.brdNo == b.str("brdNo") },
                        "meta" to meta(b.str("brdNm")),
                    )
                },
                "category" to categories.map { obj("keyword" to it, "searchKeyword" to it, "value" to it, "type" to "category", "meta" to meta(it)) },
                "exhibition" to emptyList<Any>(),
                "shortcut" to emptyList<Any>(),
            ),
        )
    }

    /** Brand search by name, grouped by first letter; an empty name lists every brand. */
    private fun brandSearch(name: String?): JsonObject {
        val found = if (name.isNullOrBlank()) store.brands else store.brandsMatching(name)
        val groups = found.groupBy { it.str("brdNm").take(1).uppercase() }.toSortedMap()
        return envelope("200", "OK", obj(
            "consonantList" to groups.keys.toList(),
            "searchResultCount" to found.size,
            "searchResult" to groups.map { (letter, brands) ->
                obj("firstWordType" to letter, "brandList" to brands.map {
                    obj("brandNo" to it.str("brdNo"), "brdNm" to it.str("brdNm"), "brdEnNm" to it.str("brdEnNm"),
                        "officialBrndStoreYn" to "Y", "deptBrndStoreYn" to "N")
                })
            },
        ))
    }

    // ---- cart ----

    private data class CartLine(val spdNo: String, val sitmNo: String, val quantity: Int)

    private fun cartLine(o: JsonObject) = CartLine(
        o.str("spdNo"), o.str("sitmNo"),
        listOf("odQty", "ordQty", "qty").map { o.int(it) }.firstOrNull { it > 0 } ?: 1,
    )

    /** Adds one line; null on success, else the (code, message) of the refusal. */
    private fun addLine(member: Member, line: CartLine): Pair<String, String>? {
        val p = store.product(line.sitmNo.ifEmpty { line.spdNo })?.takeIf { line.spdNo.isEmpty() || it.spdNo == line.spdNo }
            ?: return "404" to "The product ${line.spdNo} does not exist."
        val sitmNo = line.sitmNo.ifEmpty { p.sitmNo }
        val inCart = store.quantityInCart(member, p.spdNo, sitmNo)
        if (p.stock <= 0) return "409" to "${p.name} is sold out."
        if (inCart + line.quantity > p.stock) return "409" to "Only ${p.stock} of ${p.name} are in stock."
        store.addToCart(member, p.spdNo, sitmNo, line.quantity)
        return null
    }

    private fun registerCart(c: Call): MockResponse {
        val member = c.member ?: return error("401", "Please log in to use the cart.")
        val lines = (c.body as? JsonArray)?.filter { it.isJsonObject }?.map { cartLine(it.asJsonObject) }
            ?: (c.body as? JsonObject)?.let { listOf(cartLine(it)) }
            ?: return error("400", "No cart items were sent.")
        var total = 0
        for (line in lines) {
            addLine(member, line)?.let { (code, message) -> return error(code, message) }
            val p = store.product(line.sitmNo.ifEmpty { line.spdNo })!!
            total = store.quantityInCart(member, p.spdNo, line.sitmNo.ifEmpty { p.sitmNo })
        }
        return json(envelope("200", "Added to the cart.", obj("totalOrdQty" to total, "cartCount" to store.cartCount(member))))
    }

    private fun registerMultiCart(c: Call): MockResponse {
        val member = c.member ?: return error("401", "Please log in to use the cart.")
        val lines = (c.body as? JsonArray)?.flatMap { group -> (group as? JsonArray)?.toList() ?: listOf(group) }
            ?.filter { it.isJsonObject }?.map { it.asJsonObject }
            ?: return error("400", "No cart items were sent.")
        val results = lines.map { o ->
            val refusal = addLine(member, cartLine(o))
            obj("spdNo" to o.str("spdNo"), "sitmNo" to o.str("sitmNo"), "lrtrNo" to o.str("lrtrNo"),
                "errCd" to refusal?.first, "errMsg" to refusal?.second)
        }
        return json(envelope("200", "OK", obj("cartRegItemRes" to results)))
    }

    /** Signs the member up for the restock alarm of each sent item (pdLst); answers each with aplYn "Y". */
    private fun registerRestockAlarm(c: Call): MockResponse {
        val member = c.member ?: return error("401", "Please log in to get restock alarms.")
        val items = (c.body as? JsonObject)?.getAsJsonArray("pdLst")?.filter { it.isJsonObject }?.map { it.asJsonObject }
        if (items.isNullOrEmpty()) return error("400", "No products were sent.")
        val answers = items.map { item ->
            val p = store.product(item.str("sitmNo").ifEmpty { item.str("spdNo") })
                ?: return error("404", "The product ${item.str("spdNo")} does not exist.")
            store.addRestockAlarm(member, p.spdNo, item.str("sitmNo").ifEmpty { p.sitmNo })
            obj("aplYn" to "Y", "spdNo" to p.spdNo, "sitmNo" to item.str("sitmNo").ifEmpty { p.sitmNo })
        }
        return json(envelope("200", "You will be told when it is back in stock.", answers))
    }

    // ---- reviews ----

    /** The reviews of the asked seller products (each product's "reviews" in the data file), by seller product number. */
    private fun reviews(c: Call): MockResponse {
        val spdNos = (c.body as? JsonObject)?.getAsJsonArray("spdNos")?.map { it.asString }.orEmpty()
        val reviews = spdNos.associateWith { spdNo ->
            store.product(spdNo)?.json?.objects("reviews").orEmpty().map { r ->
                obj("reviewInfo" to obj("rvNo" to r.str("link"), "rvCnts" to r.str("text"), "atvtNm" to r.str("flag").ifEmpty { null },
                    "pdStfdVal" to r.get("score")?.asDouble))
            }
        }
        return json(envelope("200", "OK", listOf(reviews)))
    }

    /** The review summary of the asked item (sitmNoList): its product's review count and score in the data file. */
    private fun reviewSummary(c: Call): MockResponse {
        val sitmNo = (c.body as? JsonObject)?.getAsJsonArray("sitmNoList")?.firstOrNull()?.asString
        val p = sitmNo?.let { store.product(it) } ?: return error("404", "The product $sitmNo does not exist.")
        return json(envelope("200", "OK", obj("reviewCount" to p.reviewCount, "avgScore" to p.reviewScore)))
    }

    // ---- wish ----

    private fun wishProducts(c: Call): MockResponse {
        val member = c.member ?: return error("401", "Please log in to see your wishes.")
        return json(envelope("200", "OK", obj("products" to store.wishedProducts(member))))
    }

    private fun requestedSpdNo(c: Call): String? =
        c.param("sellerProductNo", "sellerPdNo", "spdNo", "productNo", "pdNo")?.let { store.product(it)?.spdNo ?: it }

    private fun addWish(c: Call): MockResponse {
        val member = c.member ?: return error("401", "Please log in to add wishes.")
        val spdNo = requestedSpdNo(c)
        store.product(spdNo) ?: return error("404", "The product $spdNo does not exist.")
        return if (store.addProductWish(member, spdNo!!)) error("201", "Added to wishes.") else error("204", "Already in wishes.")
    }

    private fun deleteWish(c: Call): MockResponse {
        val member = c.member ?: return error("401", "Please log in to change wishes.")
        val spdNo = requestedSpdNo(c) ?: return error("400", "No product was sent.")
        return if (store.removeProductWish(member, spdNo)) error("200", "Removed from wishes.") else error("204", "Not in wishes.")
    }

    /** The older wish API answers {resultCode, resultMsg}. */
    private fun result(code: String, message: String, extra: Pair<String, Any?>? = null): MockResponse =
        json(obj("returnCode" to code, "resultCode" to code, "resultMsg" to message, "message" to message).also { o ->
            extra?.let { o.add(it.first, tree(it.second)) }
        })

    private fun legacyWish(c: Call, add: Boolean): MockResponse {
        val member = c.member ?: return result("401", "Please log in to change wishes.")
        val spdNo = requestedSpdNo(c)
        store.product(spdNo) ?: return result("404", "The product $spdNo does not exist.")
        if (add) store.addProductWish(member, spdNo!!) else store.removeProductWish(member, spdNo!!)
        return result("200", if (add) "Added to wishes." else "Removed from wishes.")
    }

    /** Wish state of the products in the query body's data list. */
    private fun wishQuery(c: Call): MockResponse {
        val member = c.member ?: return result("401", "Please log in to see your wishes.")
        val asked = (c.body as? JsonObject)?.objects("data").orEmpty()
        return result("200", "OK", "items" to asked.map {
            obj("sellerProductNo" to it.str("sellerProductNo"), "sellerItemNo" to it.str("sellerItemNo"),
                "status" to if (store.isProductWished(member, it.str("sellerProductNo"))) "Y" else "N")
        })
    }

    private fun brandKey(trNo: String, lrtrNo: String?) = if (lrtrNo.isNullOrBlank() || lrtrNo == "0") trNo else "$trNo|$lrtrNo"

    private fun brandWish(c: Call, add: Boolean): MockResponse {
        val member = c.member ?: return error("401", "Please log in to change brand wishes.")
        val trNo = c.param("tradeNo", "trNo") ?: return error("400", "No brand was sent.")
        store.brandByTrade(trNo) ?: return error("404", "The brand $trNo does not exist.")
        val key = brandKey(trNo, c.param("lrtrNo"))
        return if (add) {
            if (store.addBrandWish(member, key)) error("201", "Added to brand wishes.") else error("204", "Already in brand wishes.")
        } else {
            if (store.removeBrandWish(member, key)) error("200", "Removed from brand wishes.") else error("204", "Not in brand wishes.")
        }
    }

    /** A display shop (a tab, as the store wish bar sends it by dshopNo) added to the member's wishes. */
    private fun shopWish(c: Call): MockResponse {
        val member = c.member ?: return error("401", "Please log in to wish a store.")
        val dshopNo = (c.body as? JsonObject)?.str("dshopNo")?.takeIf { it.isNotEmpty() } ?: return error("400", "No store was sent.")
        store.tab(dshopNo) ?: return error("404", "The store $dshopNo does not exist.")
        store.addShopWish(member, dshopNo)
        // The store wish's answer carries no list of sub messages.
        return json(obj("returnCode" to "200", "message" to "Added to store wishes."))
    }

    /** Display shops (items, each by dshopNo) taken off the member's wishes. */
    private fun deleteShopWishes(c: Call): MockResponse {
        val member = c.member ?: return error("401", "Please log in to change store wishes.")
        val items = (c.body as? JsonObject)?.objects("items").orEmpty()
        if (items.isEmpty()) return error("400", "No store was sent.")
        items.forEach { store.removeShopWish(member, it.str("dshopNo")) }
        return json(obj("returnCode" to "200", "message" to "Removed from store wishes."))
    }

    private fun brandWishSummary(c: Call): MockResponse {
        val member = c.member
        val asked = (c.body as? JsonArray)?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()
        return json(envelope("200", "OK", obj("summaries" to asked.map {
            val trNo = it.str("tradeNo").ifEmpty { it.str("trNo") }
            val key = brandKey(trNo, it.str("lrtrNo"))
            obj("trNo" to trNo, "lrtrNo" to it.str("lrtrNo").ifEmpty { null }, "wishCount" to store.brandWishCount(key),
                "wished" to (member != null && store.wishedBrands(member).contains(key)))
        })))
    }

    private fun legacyBrandWish(c: Call, add: Boolean): MockResponse {
        val member = c.member ?: return result("401", "Please log in to change brand wishes.")
        val brdNo = c.param("brandNo", "brdNo")
        val brand = store.brand(brdNo) ?: store.brandByTrade(brdNo) ?: return result("404", "The brand $brdNo does not exist.")
        if (add) store.addBrandWish(member, brand.str("trNo")) else store.removeBrandWish(member, brand.str("trNo"))
        return result("200", if (add) "Added to brand wishes." else "Removed from brand wishes.")
    }

    private fun brandWishQuery(c: Call): MockResponse {
        val member = c.member ?: return result("401", "Please log in to see your brand wishes.")
        fun wished(brdNo: String) = store.wishedBrands(member).contains(store.brand(brdNo)?.str("trNo") ?: brdNo)
        // The brand list modules ask by a plain list of brand numbers and read itemNo back.
        (c.body as? JsonObject)?.get("brandNo")?.takeIf { it.isJsonArray }?.let { numbers ->
            return result("200", "OK", "data" to numbers.asJsonArray.map { it.asString }.map { brdNo ->
                obj("itemNo" to brdNo, "status" to if (wished(brdNo)) "Y" else "N")
            })
        }
        val asked = (c.body as? JsonObject)?.objects("data").orEmpty()
        return result("200", "OK", "data" to asked.map {
            val brdNo = it.str("brandNo").ifEmpty { it.str("brdNo") }
            val trNo = store.brand(brdNo)?.str("trNo") ?: brdNo
            obj("brandNo" to brdNo, "status" to if (store.wishedBrands(member).contains(trNo)) "Y" else "N")
        })
    }

    /** A store is a brand's trade number with its store number (lrtrNo, "N" for none), wished under the brand wishes' key. */
    private fun storeKey(trNo: String, lrtrNo: String?) = brandKey(trNo, lrtrNo?.takeIf { it != "N" })

    private fun storeWish(c: Call, add: Boolean): MockResponse {
        val member = c.member ?: return result("401", "Please log in to change store wishes.")
        // The detail page's seller module sends the store's trade number as spdNo.
        val trNo = c.param("tradeNo", "trNo", "spdNo") ?: return result("400", "No store was sent.")
        store.brandByTrade(trNo) ?: return result("404", "The store $trNo does not exist.")
        val key = storeKey(trNo, c.param("lrtrNo"))
        if (add) store.addBrandWish(member, key) else store.removeBrandWish(member, key)
        return result("200", if (add) "Added to store wishes." else "Removed from store wishes.")
    }

    /** Wish state of the stores in the body's data list, each answered with the numbers it was asked by. */
    private fun storeWishQuery(c: Call): MockResponse {
        val member = c.member ?: return result("401", "Please log in to see your store wishes.")
        val asked = (c.body as? JsonObject)?.objects("data").orEmpty()
        return result("200", "OK", "items" to asked.map {
            val wished = store.wishedBrands(member).contains(storeKey(it.str("trNo"), it.str("lrtrNo")))
            obj("trNo" to it.str("trNo"), "lrtrNo" to it.str("lrtrNo"), "status" to if (wished) "Y" else "N")
        })
    }

    // ---- member ----

    private fun loginInfo(member: Member, tokens: LoginTokens): JsonObject = obj(
        "fo_succ" to "Y", "fo_dormancy" to "N", "autoYn" to "Y", "on_sid" to tokens.sessionId,
        "fo_mno" to member.mbNo, "fo_at_mno" to member.mbNo, "fo_ltmb_onl_cno" to member.mbNo, "fo_ltmb_cno" to member.mbNo,
        "fo_sso_tkn" to tokens.ssoToken, "fo_ac_tkn" to tokens.accessToken, "fo_at_tkn" to tokens.autoLoginToken,
        "fo_at_yn" to "Y", "fo_at_st_dt" to SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(Date()),
        "fo_at_mb_csf_cd" to member.profile.str("mbCsfCd"), "mbNm" to member.name,
    )

    /** A login answer: the session and tokens, or the error form with a refused login's data. */
    private fun loginAnswer(result: Pair<Member, LoginTokens>?, refusal: String): MockResponse {
        val (member, tokens) = result ?: return error("401", refusal, obj("fo_succ" to "N", "fo_dormancy" to "N", "autoYn" to "N"))
        return json(envelope("200", "OK", loginInfo(member, tokens)))
            .addHeader("Set-Cookie", "on_sid=${tokens.sessionId}; Path=/; HttpOnly")
    }

    /** ID and password login, checked against the members of the data file. */
    private fun login(c: Call): MockResponse =
        loginAnswer(store.login(c.param("loginId", "id", "mbLinId"), c.param("password", "pwd")), "The ID or password is incorrect.")

    private fun memberInfo(c: Call): MockResponse {
        val member = c.member ?: return error("401", "The session has ended; please log in again.")
        return json(envelope("200", "OK", member.profile))
    }

    /**
     * My page summary of the logged-in member: the member's points, coupons and stamps (also as the
     * asset cards), and the menus and events of the member's "myPage" entry.
     */
    private fun myPage(c: Call): MockResponse {
        val member = c.member ?: return error("401", "Please log in to see my page.")
        val asked = c.query("memberNo")
        if (!asked.isNullOrEmpty() && asked != member.mbNo) return error("403", "Another member's page cannot be read.")
        val points = store.pointBalance(member).toString()
        val coupons = store.couponCount(member).toString()
        val stamps = store.stampCount(member).toString()
        val page = obj(
            "memberName" to member.name, "nickName" to member.name, "greetings" to "Hello, ${member.name}",
            "mallNo" to c.query("mallNo"), "cartCount" to store.cartCount(member).toString(),
            "myWishCount" to store.wishedProducts(member).size.toString(),
            "recentShoppingCount" to store.recentlyViewed(member).size.toString(),
            "pointScore" to points, "couponeCount" to coupons, "stampCount" to stamps,
            "velritoAssetList" to listOf(
                obj("assetType" to "mb_lpoint", "assetName" to "L.POINT", "assetPoint" to points, "mainUrl" to "{server}/m/velrito/point"),
                obj("assetType" to "mb_coupon", "assetName" to "Coupons", "assetCount" to coupons, "mainUrl" to "{server}/m/coupon"),
                obj("assetType" to "mb_obreto", "assetName" to "Stamps", "assetCount" to stamps, "fullText" to "Join the stamps",
                    "joinYn" to if (member.json.has("stamps")) "Y" else "N", "mainUrl" to "{server}/m/velrito/stamp"),
            ),
            "myWishUrl" to "{server}/m/velrito/bmk/wish", "ownersDiscountsInfo" to JsonObject(),
        )
        member.json.getAsJsonObject("myPage")?.entrySet()?.forEach { (key, value) -> page.add(key, value) }
        return json(envelope("200", "OK", page))
    }

    /** My page's extra part: the member's wished products as its product ads. */
    private fun myPageExtra(c: Call): MockResponse {
        val member = c.member ?: return error("401", "Please log in to see my page.")
        val products = store.wishedProducts(member).mapNotNull { store.product(it) }
        return json(envelope("200", "OK", obj("adInfo" to obj("adTitle" to "From your wishes", "adProductTotalCnt" to products.size,
            "adProductList" to products.map { searchItem(it, member) }))))
    }

    /** The points the member's reviews earned (the member's "reviewPoints"), with my page's nudging text. */
    private fun myPageReviewPoints(c: Call): MockResponse {
        val member = c.member ?: return error("401", "Please log in to see my page.")
        val points = "${member.json.int("reviewPoints")}P"
        return json(obj("totalReviewAccmPoint" to member.json.int("reviewPoints"), "fullText" to "Your reviews earned $points", "boldText" to points))
    }

    // ---- payment ----

    /** Takes a card's signature: a base64 PNG image for a payment method; resultCode "0000" when taken. */
    private fun cardSign(c: Call): MockResponse {
        val method = c.param("pmtMthdId")
        val image = runCatching { java.util.Base64.getMimeDecoder().decode(c.param("signImg").orEmpty()) }.getOrNull()
        val isPng = image != null && image.size > 8 && image.copyOfRange(0, 8).contentEquals(
            byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A))
        val data = when {
            method.isNullOrEmpty() -> obj("resultCode" to "9001", "resultMsg" to "No payment method was given.")
            !isPng -> obj("resultCode" to "9002", "resultMsg" to "The signature is not a PNG image.")
            else -> obj("resultCode" to "0000", "resultMsg" to "The signature of $method was registered.")
        }
        return json(envelope("200", "OK", data))
    }

    // ---- app pictures: the image search uploads a photo as a temporary file, then searches by its address ----

    private class Upload(val type: String, val bytes: ByteArray)

    private val uploads = java.util.concurrent.ConcurrentHashMap<String, Upload>()

    /** Takes the multipart part "uploadFile" and answers where the file now lies (result.fileFullUrl). */
    private fun uploadPicture(c: Call): MockResponse {
        val boundary = c.header("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
            ?: return json(obj("returnCode" to "400", "message" to "The upload is not multipart.", "result" to JsonObject()))
        val file = MultipartReader(Buffer().write(c.bodyBytes), boundary).use { reader ->
            generateSequence { reader.nextPart() }.map { part ->
                val disposition = part.headers["Content-Disposition"].orEmpty()
                Triple(disposition, part.headers["Content-Type"] ?: "application/octet-stream", part.body.readByteArray())
            }.firstOrNull { (disposition, _, bytes) ->
                Regex("""(^|;)\s*name="uploadFile"""").containsMatchIn(disposition) && bytes.isNotEmpty()
            }
        } ?: return json(obj("returnCode" to "400", "message" to "No picture was uploaded.", "result" to JsonObject()))
        val name = Regex("""filename="([^"]+)"""").find(file.first)?.groupValues?.get(1)?.substringAfterLast('/') ?: "picture"
        val path = "$UPLOAD_PATH${uploads.size + 1}/$name"
        uploads[path] = Upload(file.second, file.third)
        return json(obj("returnCode" to "200", "message" to "OK", "result" to obj("fileFullUrl" to "{server}$path")))
    }

    private fun uploadedFile(path: String): MockResponse {
        val upload = uploads[path] ?: return notFound("No uploaded file $path")
        return MockResponse().setHeader("Content-Type", upload.type).setBody(Buffer().write(upload.bytes))
    }

    // ---- stamp rewards: a member with a "stamps" count has joined; the missions are the data file's ----

    private fun stamps(c: Call): MockResponse {
        val member = c.member ?: return error("401", "Please log in to collect stamps.")
        val joined = member.json.has("stamps")
        return when (c.path.removePrefix("/lotteplus/v3")) {
            "/stamp/common/base" ->
                json(envelope("200", "OK", obj("stampMember" to joined, "joinHistYn" to "N", "dispTutorial" to store.isTutorialDue(member, "step1"))))
            // A tutorial step the member has been through (step1: stamp home, step2: fixed office,
            // step3: random office) is not asked for again.
            "/stamp/subscriber/tutorial/step1", "/stamp/subscriber/tutorial/step2", "/stamp/subscriber/tutorial/step3" -> {
                if (c.method != "POST") return notFound("No endpoint for ${c.method} ${c.path}")
                store.recordTutorialStep(member, c.path.substringAfterLast('/'))
                json(envelope("200", "OK", null))
            }
            "/stamp/accm/stamp-cnt" -> json(envelope("200", "OK", obj("stmpAccmCnt" to store.stampCount(member))))
            // The member's purchase stamps of the data file's "stampPurchases" (its "stampList" and
            // the stamps a purchase gives); those still to be collected (PRECMPT) are counted apart.
            "/stamp/accm/stamps" -> {
                if (c.query("mbNo") != member.mbNo) return error("550", "The member number does not match.")
                val purchases = store.data.getAsJsonObject("stampPurchases")?.deepCopy() ?: JsonObject()
                val list = purchases.objects("stampList")
                list.filter { store.isPurchaseStampCollected(member, it.str("stmpId")) }.forEach { it.addProperty("stmpStatCd", "CMPT") }
                val open = list.filter { it.str("stmpStatCd") == "PRECMPT" }
                purchases.addProperty("mbNo", member.mbNo)
                purchases.addProperty("stampCnt", list.size)
                purchases.addProperty("notAccmStampCnt", open.sumOf { it.int("accmCnt") })
                purchases.addProperty("notAccmAdtnStampCnt", open.sumOf { it.int("adtnAccmCnt") })
                json(envelope("200", "OK", purchases))
            }
            // Collects the sent pending purchase stamps ("stmpList" of stmpId): the stamps collected now.
            "/stamp/accm/cmpt" -> {
                if (c.method != "POST") return notFound("No endpoint for ${c.method} ${c.path}")
                val ids = (c.body as? JsonObject)?.objects("stmpList").orEmpty().map { it.str("stmpId") }
                val collected = store.collectPurchaseStamps(member, ids)
                if (collected.isEmpty()) return error("422", "No stamps to collect.")
                json(envelope("200", "OK", obj("accmSucsCnt" to collected.sumOf { it.int("accmCnt") + it.int("adtnAccmCnt") },
                    "stmpList" to collected.map { obj("stmpId" to it.str("stmpId"), "odDt" to it.str("odDt"), "accmCnt" to it.int("accmCnt"), "adtnAccmCnt" to it.int("adtnAccmCnt")) },
                    "success" to true)))
            }
            // The data file's "stampExchangeOffices", each with the member's earned stamps, what an
            // exchange of them all (up to the office's maximum) would take and give, and whether the
            // office's tutorial step is still to be shown.
            "/api/stamp/exchange-office/list" -> json(envelope("200", "OK", store.data.objects("stampExchangeOffices").map { office ->
                office.deepCopy().also { o ->
                    val earned = store.stampCount(member)
                    val condition = o.getAsJsonObject("exchangeOfficeCondition") ?: JsonObject()
                    val used = condition.get("maxExchangeStampLimitValue")?.asInt?.let { minOf(it, earned) } ?: earned
                    val info = o.getAsJsonObject("memberExchangeInfo") ?: JsonObject().also { o.add("memberExchangeInfo", it) }
                    info.addProperty("earnedStampCount", earned)
                    info.get("todayExchangeableCount")?.asInt?.let { info.addProperty("todayExchangeableCount", maxOf(0, it - store.exchangesMade(member, o.str("exchangeOfficeNumber")))) }
                    info.addProperty("stampsToBeConsumedOnExchange", used)
                    info.addProperty("maxPointsToBeAccumulatedOnExchange", used * (condition.get("pointPerStamp")?.asInt ?: 0))
                    val tutorial = when (o.str("exchangeOfficeTypeCode")) { "LP_DEFA" -> "step2"; "LP_RAND" -> "step3"; else -> null }
                    info.addProperty("dispTutorial", tutorial != null && store.isTutorialDue(member, tutorial))
                }
            }))
            "/api/missions" -> when {
                !joined -> error("403", "Join the stamp event first.")
                c.method == "POST" -> completeMission(member, c)
                else -> json(envelope("200", "OK", store.data.objects("stampMissions").map { mission ->
                    mission.deepCopy().also { if (store.isMissionDone(member, mission.int("misnNo"))) it.addProperty("stmpAccmStatCd", "CMPT") }
                }))
            }
            else -> Regex("/api/missions/cumulative-attendance/(\\d+)").matchEntire(c.path.removePrefix("/lotteplus/v3"))?.let { m ->
                // The cumulative attendance of a mission of the data file's "stampAttendance".
                store.data.objects("stampAttendance").firstOrNull { it.str("misnNo") == m.groupValues[1] }
                    ?.let { json(envelope("200", "OK", it)) } ?: error("404", "No attendance mission ${m.groupValues[1]}.")
            } ?: Regex("/api/stamp/exchange-office/apply/(\\d+)").matchEntire(c.path.removePrefix("/lotteplus/v3"))
                ?.takeIf { c.method == "POST" }?.let { exchangeStamps(member, c, it.groupValues[1]) }
                ?: notFound("No endpoint for ${c.method} ${c.path}")
        }
    }

    /**
     * The data file's stores ("o4oStores") nearest first to the position lttdVal/lngtdVal, each
     * with its distance ("1.2km"), under the map module's id as the store map reads them.
     */
    private fun storeMap(c: Call): MockResponse {
        val lat = c.query("lttdVal")?.toDoubleOrNull()
        val lng = c.query("lngtdVal")?.toDoubleOrNull()
        if (lat == null || lng == null) return error("400", "No position was sent.")
        val stores = store.data.objects("o4oStores").map { shop ->
            val km = distanceKm(lat, lng, shop.str("lttdVal").toDoubleOrNull() ?: 0.0, shop.str("lngtdVal").toDoubleOrNull() ?: 0.0)
            km to shop.deepCopy().also { it.addProperty("distance", String.format(java.util.Locale.US, "%.1fkm", km)) }
        }.sortedBy { it.first }.map { it.second }
        return json(envelope("200", "OK", obj("d_O4O_07" to obj("data" to stores))))
    }

    /** Each member's regular stores (store codes), the representative one first. */
    private val regularStores = HashMap<String, MutableList<String>>()

    /**
     * A regular-store pick of the member mbNo: "insert" adds the store (the first one becomes the
     * representative), "delete" removes it (the next one takes over), "representative" puts it
     * first. The answer names the store, the representative before an insert and the one after a
     * delete, as the data file's "o4oStores" describe them.
     */
    private fun storePick(c: Call, action: String): MockResponse {
        val mbNo = c.param("mbNo")?.takeIf { it.isNotEmpty() } ?: return error("401", "No member was sent.")
        val code = c.param("sstrCd")
        val info = { sstrCd: String?, main: Boolean ->
            store.data.objects("o4oStores").firstOrNull { it.str("sstrCd") == sstrCd }?.let { shop ->
                obj("mallNo" to shop.str("mallNo"), "sstrCd" to sstrCd, "oflnAfflCd" to shop.str("oflnAfflCd"),
                    "strKndCdText" to shop.str("strKndCdText"), "strNm" to shop.str("strNm"), "rprtRglBstrYn" to if (main) "Y" else "N")
            }
        }
        if (info(code, false) == null) return error("404", "No such store.")
        synchronized(regularStores) {
            val picks = regularStores.getOrPut(mbNo) { mutableListOf() }
            val before = picks.firstOrNull()
            when (action) {
                "insert" -> if (code !in picks) picks.add(code!!)
                "delete" -> picks.remove(code)
                "representative" -> if (picks.remove(code)) picks.add(0, code!!)
                else -> return notFound("No endpoint for ${c.method} ${c.path}")
            }
            val main = picks.firstOrNull()
            return json(envelope("200", "OK", obj(
                "targetStore" to info(code, code == main),
                "currentMainStore" to before?.let { info(it, true) },
                "nextMainStore" to main?.takeIf { it != before }?.let { info(it, true) },
            )))
        }
    }

    /** Great-circle distance in km (haversine). */
    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }

    /**
     * Exchanges the stamps asked (stampsToExchange) at the office [number] of the data file's
     * "stampExchangeOffices", at its rate (pointPerStamp): the member's stamps are spent and the
     * points join the member's balance, and one of today's exchanges (todayExchangeableCount) is
     * used. No exchange left today, stamps outside the office's limits or more than the member has:
     * the error form, its reason also in data's exchangeStateMessage, where the app reads it.
     */
    private fun exchangeStamps(member: Member, c: Call, number: String): MockResponse {
        val office = store.data.objects("stampExchangeOffices").firstOrNull { it.str("exchangeOfficeNumber") == number }
            ?: return error("404", "The exchange office $number does not exist.")
        val condition = office.getAsJsonObject("exchangeOfficeCondition") ?: JsonObject()
        val refuse = { reason: String -> error("422", reason, obj("exchangeStateMessage" to reason)) }
        val today = office.getAsJsonObject("memberExchangeInfo")?.get("todayExchangeableCount")?.asInt
        if (today != null && store.exchangesMade(member, number) >= today) return refuse("No exchange is left today.")
        val stamps = c.param("stampsToExchange")?.toIntOrNull() ?: 0
        val max = condition.get("maxExchangeStampLimitValue")?.asInt ?: Int.MAX_VALUE
        if (stamps < maxOf(1, condition.int("minExchangeStampLimitValue")) || stamps > max) return refuse("$stamps stamps cannot be exchanged here.")
        val points = stamps * condition.int("pointPerStamp")
        val left = store.exchangeStamps(member, number, stamps, points) ?: return refuse("You have fewer than $stamps stamps.")
        return json(envelope("200", "OK", obj("mbNo" to member.mbNo, "usedStampCount" to stamps, "leftStampCount" to left,
            "exchangeOfficeNumber" to number.toInt(), "exchangeStateCode" to "SUCCESS", "exchangeStateMessage" to "SUCCESS",
            "favorKindCode" to "LPNT", "favorValue" to points.toString(), "favorName" to "$points L.POINT")))
    }

    /** A mission done: its stamps are added once; a mission done before answers 422. */
    private fun completeMission(member: Member, c: Call): MockResponse {
        val misnNo = c.param("misnNo")?.toIntOrNull() ?: return error("400", "No mission was sent.")
        val mission = store.data.objects("stampMissions").firstOrNull { it.int("misnNo") == misnNo }
            ?: return error("404", "The mission $misnNo does not exist.")
        val total = store.completeMission(member, misnNo, mission.int("stmpAccmCnt"))
            ?: return error("422", "The mission $misnNo was completed before.")
        return json(envelope("200", "OK", obj("totalStmpCnt" to total)))
    }

    // ---- offerwall: the offers and tabs of the data file's "offerwall" (none when it has none) ----

    private val offerwallLists = mapOf("banners" to "banners", "popups" to "popups", "ads" to "ads", "tags" to "tags", "placements" to "placements")

    private fun isOfferwallPath(path: String): Boolean {
        val tail = path.substringAfter("/api/")
        return tail in offerwallLists || tail.startsWith("ads/") || tail.startsWith("uids/") ||
            tail.startsWith("postbacks/") || tail.startsWith("share_links/")
    }

    private fun offerwallData(name: String): List<JsonObject> = store.data.getAsJsonObject("offerwall")?.objects(name).orEmpty()

    private fun offerwall(c: Call): MockResponse {
        val tail = c.path.substringAfter("/api/")
        offerwallLists[tail]?.let { name ->
            val answer = obj(name to offerwallData(name))
            // The ad list comes with the tabs its ads are sorted into.
            if (name == "ads") answer.add("tabs", tree(offerwallData("tabs")))
            return json(answer)
        }
        val ad = Regex("ads/(\\d+)(/participate)?").matchEntire(tail)?.let { m ->
            offerwallData("ads").firstOrNull { it.str("id") == m.groupValues[1] }?.let { it to m.groupValues[2].isNotEmpty() }
        }
        return when {
            tail == "ads/impression" || tail.startsWith("uids/") || tail.startsWith("postbacks/") -> json(JsonObject())
            // Joining an offer hands out the click key the postback later sends back, and the page the member goes to.
            ad != null && ad.second -> json(obj("click_key" to "click-${ad.first.str("id")}", "landing_url" to ad.first.str("landingUrl")))
            ad != null -> json(ad.first)
            else -> notFound("No offer for $tail")
        }
    }

    /** An ad platform user event: kept in the store; an event without a type or user is refused. */
    private fun userEvent(c: Call): MockResponse {
        val event = c.body as? JsonObject ?: return json(obj("message" to "No event was sent."), 400)
        if (event.str("eventType").isEmpty() || event.str("userId").isEmpty()) return json(obj("message" to "An event needs its type and user."), 400)
        store.recordUserEvent(event)
        return json(JsonObject())
    }

    // ---- sharing ----

    private val shortLinks = ArrayList<String>()

    /** The short link of a page address: this server's host and the link's number, without the scheme (the app adds it). */
    private fun shortUrl(origin: String?): MockResponse {
        if (origin.isNullOrEmpty()) return json(obj("resultCode" to "400", "shortenUrl" to null))
        val number = synchronized(shortLinks) { shortLinks.indexOf(origin).takeIf { it >= 0 } ?: shortLinks.apply { add(origin) }.lastIndex } + 1
        return json(obj("resultCode" to "200", "shortenUrl" to "${baseUrl().substringAfter("://").trimEnd('/')}/s/$number"))
    }

    // ---- tracer ----

    private fun tracerQueue(loginId: String): MockResponse {
        val ahead = store.tracerPlacesAhead(loginId)
        val wait = if (ahead > 0) "T" else "F"
        return text(
            "<Root><Parameters><Parameter id=\"isWait\" type=\"String\">$wait</Parameter>" +
                "<Parameter id=\"waitCnt\" type=\"String\">$ahead</Parameter></Parameters></Root>",
            "text/xml; charset=utf-8",
        )
    }

    /** A form body (the tracer URL-encodes it); a value that does not decode is kept as sent. */
    private fun parseForm(text: String): Map<String, String> = text.split('&').mapNotNull { pair ->
        val i = pair.indexOf('=')
        if (i <= 0) null else decode(pair.substring(0, i)) to decode(pair.substring(i + 1))
    }.toMap()

    private fun decode(text: String): String = runCatching { URLDecoder.decode(text, "UTF-8") }.getOrDefault(text)
}

// ---- JSON building ----

internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject().apply { pairs.forEach { (name, value) -> add(name, tree(value)) } }

internal fun tree(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject().apply { value.forEach { (k, v) -> add(k.toString(), tree(v)) } }
    is Iterable<*> -> JsonArray().apply { value.forEach { add(tree(it)) } }
    else -> JsonPrimitive(value.toString())
}

/** The codes of an item's sale state and its reasons that restock alarms go by (OptionMappingInfoItem). */
internal val RESTOCK_CODES = listOf("pdSlStatCd", "itmSlStatCd", "sitmSlStatRsnCd", "spdSlStatRsnCd")

/** The product page modules the detail answer lists (moduleInfo), in page order. */
internal val PRODUCT_MODULES = listOf("ProductImage", "PdWidget1", "ProductPrice", "DiscountInfoArea", "ProductDelivery", "ProductSellerInfo")
