/*
 * Keeps shared tracking state and copies it into request bodies for brands, display shops, stores,
 * products and recent shopping. The state covers the current, previous and default mall codes, a
 * history of mall type codes capped at seven, and the promotion and area codes. pushMallCd should
 * run as the user moves between malls, so that the history, previous mall code and count are up to
 * date before any build method reads them. buildProductBody also writes its arguments back into
 * the member fields, so those fields hold the last product built. Display shop numbers are kept
 * per main shop number in a separate map.
 */
package app.di2

import com.renlavel.common.analytics.entrance.DibsBrandBody
import com.renlavel.common.analytics.entrance.DibsDsShopBody
import com.renlavel.common.analytics.entrance.DibsProductBody
import com.renlavel.common.analytics.entrance.DibsStoreBody
import com.renlavel.on.product.retrofit.model.RecentShoppingReqModel
import mall.config.MallConfig
import java.net.URLEncoder
import java.util.LinkedList
import java.util.Queue

/**
 * 찜 추적 이력 관리 클래스
 */
class DibsTracker {

    companion object

    // 몰 이력 관리
    private val mallHistoryQueue: Queue<String> = LinkedList()

    // 멤버 변수들
    var mbNo: String = ""
    var sellerPdNo: String = ""
    var setItem: String = "N"
    var gender: String = ""
    var age: String = ""
    var itemNo: String = ""
    var pdNo: String = ""
    var siteNo: String = "100195"
    var affiliateNo: String = "1000617"
    val apiVersion: String = "1"
    var tradeType: String = ""
    val channelType: String = "APP"
    /**
     * Starts at MallConfig.defaultMallId and is replaced on each pushMallCd call. buildProductBody
     * can override it for one body without changing this field.
     */
    var currentMallCd: String = MallConfig.defaultMallId
    var defaultMallCd: String = MallConfig.defaultMallId
    var mallHistory: String = ""
    /**
     * Queue size as a string, refreshed by pushMallCd and buildProductBody. buildDsShopBody sends
     * this stored value rather than reading the queue.
     */
    var historyCount: String = "0"
    /**
     * Stays empty until a second pushMallCd call, because the first push finds the queue empty.
     */
    var previousMallCd: String = ""

    var promoCode: String = ""
    /**
     * Keyed by main shop number; putting an existing key replaces the old display shop number.
     */
    private val dshopNoMap = mutableMapOf<String, String>()

    var displayCode: String = ""

    /** The area code of the item just shown; it is sent as area_code. */
    fun setAreaCode(areaCode: String) {
        // Shares the field with buildProductBody, so a non-empty displayCode passed there also
        // changes getAreaCode and entryPoint.
        displayCode = areaCode
    }

    /** The area code set last by [setAreaCode]; empty when none. */
    fun getAreaCode(): String = displayCode

    /** The channel number sent as ch_no. */
    fun getChannelNo(): String = siteNo

    /** The channel detail number sent as ch_dtl_no. */
    fun getChannelDetailNo(): String = affiliateNo

    /** The display inflow code sent as dp_infw_cd: the promotion code set last. */
    fun getDisplayInfwCode(): String = promoCode

    /** The entry point a product detail opened from a display module is sent with: the area code shown last. */
    val entryPoint: String
        get() = displayCode
    var lastShopNo: String = ""
    var pageId: String = ""
    var screenId: String = ""

    /**
     * 히스토리 크기 정보
     */
    fun getHistorySize(): String = mallHistoryQueue.size.toString()

    /**
     * 몰 코드 이력 추가
     */
    fun pushMallCd(mallCd: String) {
        // Unknown codes fall back to "LO". For example, "3" maps to "LO" and is stored the same
        // way as "1".
        val screenTypeCode = toMallTypeCode(mallCd)

        // 이전 몰 코드 업데이트
        if (mallHistoryQueue.size > 0) {
            // Records the mall being left. Pushing "1" and then "2" leaves previousMallCd as "1"
            // and currentMallCd as "2".
            previousMallCd = currentMallCd
        }
        currentMallCd = mallCd

        // 큐 크기 제한
        if (mallHistoryQueue.size >= 7) {
            // Drops the oldest entry before adding, so an eighth push leaves seven entries with
            // the first one gone.
            mallHistoryQueue.poll()
        }

        mallHistoryQueue.add(screenTypeCode)
        historyCount = mallHistoryQueue.size.toString()
    }

    /**
     * 몰 타입 코드
     */
    fun toMallTypeCode(mallCd: String): String {
        return when (mallCd) {
            "1" -> "LO"
            "2" -> "LE"
            "4" -> "LM"
            else -> "LO"
        }
    }

    /**
     * MAT 코드 설정
     */
    fun setMatCode(code: String) {
        // Prefixes the code, so "123" becomes "MAT123". This value is the default
        // displayInflowCode for product bodies and is what getDisplayInfwCode returns.
        promoCode = "MAT$code"
    }

    /**
     * 브랜드 Body 생성
     */
    fun buildBrandBody(memberNo: String, brandNo: String, areaCode: String = "RCM2000"): DibsBrandBody {
        // Encodes the history fresh from the queue. areaCode defaults to "RCM2000" and does not
        // read displayCode.
        return DibsBrandBody(
            memberNo = memberNo,
            brandNo = brandNo,
            siteNo = siteNo,
            affiliateNo = affiliateNo,
            apiVersion = apiVersion,
            tradeType = tradeType,
            channelType = channelType,
            currentMallCd = currentMallCd,
            defaultMallCd = defaultMallCd,
            mallHistory = encodeMallHistory(),
            historyCount = getHistorySize(),
            previousMallCd = previousMallCd,
            promoCode = promoCode,
            areaCode = areaCode,
        )
    }

    /**
     * 전시 매장 Body 생성
     */
    fun buildDsShopBody(dshopType: Int?, dshopNo: String?): DibsDsShopBody {
        // The arguments are positional, so their order must match the DibsDsShopBody constructor.
        // The trade type comes from MallConfig.defaultMall.type, and mallHistory is the stored
        // field, which only buildProductBody refreshes.
        return DibsDsShopBody(
            siteNo,
            affiliateNo,
            MallConfig.defaultMall.type,
            channelType,
            currentMallCd,
            defaultMallCd,
            mallHistory,
            historyCount,
            previousMallCd,
            promoCode,
            dshopType,
            dshopNo,
        )
    }

    /**
     * 스토어 Body 생성
     */
    fun buildStoreBody(memberNo: String, tradeNo: String, lrtrNo: String): DibsStoreBody {
        // Same shared fields as the brand body, with a freshly encoded history and queue size,
        // plus the store identifiers.
        return DibsStoreBody(
            memberNo = memberNo,
            tradeNo = tradeNo,
            lrtrNo = lrtrNo,
            siteNo = siteNo,
            affiliateNo = affiliateNo,
            apiVersion = apiVersion,
            tradeType = tradeType,
            channelType = channelType,
            currentMallCd = currentMallCd,
            defaultMallCd = defaultMallCd,
            mallHistory = encodeMallHistory(),
            historyCount = getHistorySize(),
            previousMallCd = previousMallCd,
            promoCode = promoCode,
        )
    }

    /**
     * 상품 Body 생성
     */
    fun buildProductBody(
        mbNo: String,
        sellerPdNo: String,
        setItem: String,
        itemNo: String,
        pdNo: String,
        gender: String,
        age: String,
        displayCode: String? = null,
        mallCd: String? = null,
        displayInflowCode: String = this.promoCode,
        dshopType: Int? = null,
    ): DibsProductBody {

        // 멤버 필드 업데이트
        this.mbNo = mbNo
        this.sellerPdNo = sellerPdNo
        this.setItem = setItem
        this.itemNo = itemNo
        this.pdNo = pdNo

        // Refreshes the stored history and count so that this body, and later reads of the fields,
        // match the queue.
        this.mallHistory = encodeMallHistory()
        this.historyCount = getHistorySize()

        // 전시 코드 처리
        if (!displayCode.isNullOrEmpty()) {
            // A null or empty displayCode keeps the previous value, so an area code set earlier
            // through setAreaCode carries into this body.
            this.displayCode = displayCode
        }

        // 성별/연령대 처리
        this.gender = gender
        // Stores the group returned by AgeGroupUtils, not the raw age passed in.
        this.age = AgeGroupUtils.getAgeGroup(age)

        // 몰 코드 결정
        val resolvedMallCd = if (!mallCd.isNullOrEmpty()) mallCd else currentMallCd

        return DibsProductBody(
            mbNo = this.mbNo,
            sellerPdNo = this.sellerPdNo,
            setItem = this.setItem,
            gender = this.gender,
            age = this.age,
            itemNo = this.itemNo,
            pdNo = this.pdNo,
            siteNo = this.siteNo,
            affiliateNo = this.affiliateNo,
            apiVersion = this.apiVersion,
            tradeType = this.tradeType,
            channelType = this.channelType,
            currentMallCd = resolvedMallCd,
            defaultMallCd = this.defaultMallCd,
            mallHistory = this.mallHistory,
            historyCount = this.historyCount,
            previousMallCd = this.previousMallCd,
            displayInflowCode = displayInflowCode,
            displayCode = this.displayCode,
            dshopType = dshopType
        )
    }

    /**
     * 최근 쇼핑 요청 Body 생성
     */
    fun buildRecentShoppingReq(
        sitmNo: String,
        spdNo: String,
        pdNo: String,
        isBundle: String,
        mallNo: String,
        lrtrNo: String,
        areaCode: String,
        displayInflowCode: String,
        position: String?,
    ): RecentShoppingReqModel {
        // Joins the three parts with '#', so spdNo "A", pdNo "B" and isBundle "N" give "A#B#N".
        val amPdNo = "$spdNo#$pdNo#$isBundle"
        // currentMallCd comes from the mallNo argument, not from the tracked field, and position
        // is passed through as pevScreenId even when null.
        return RecentShoppingReqModel(
            sitmNo = sitmNo,
            amPdNo = amPdNo,
            displayInflowCode = displayInflowCode,
            areaCode = areaCode,
            siteNo = siteNo,
            affiliateNo = affiliateNo,
            apiVersion = apiVersion,
            tradeType = MallConfig.defaultMall.type,
            channelType = channelType,
            currentMallCd = mallNo,
            defaultMallCd = defaultMallCd,
            mallHistory = encodeMallHistory(),
            historyCount = getHistorySize(),
            previousMallCd = previousMallCd,
            lrtrNo = lrtrNo,
            pevScreenId = position,
        )
    }

    /**
     * 상점 디숍 번호 맵
     */
    fun putDshopNo(mainShopNo: String, dshopNo: String) {
        dshopNoMap[mainShopNo] = dshopNo
    }

    fun getDshopNo(mainShopNo: String): String? {
        // Returns null when no display shop number was stored for that main shop number.
        return dshopNoMap[mainShopNo]
    }

    /**
     * 히스토리 인코딩
     */
    fun encodeMallHistory(): String {
        val builder = StringBuilder()
        val queueSize = mallHistoryQueue.size

        // Puts ">" only between entries, so LO then LE gives "LO>LE", oldest first, with no
        // trailing separator.
        for ((index, item) in mallHistoryQueue.withIndex()) {
            builder.append(item)
            if (index < queueSize - 1) {
                builder.append(">")
            }
        }

        // URL-encodes the joined string as UTF-8, so "LO>LE" is returned as "LO%3ELE".
        return URLEncoder.encode(builder.toString(), "utf-8")
    }
}
