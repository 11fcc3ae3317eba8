package com.renlavel.on.velrito

import com.google.gson.annotations.SerializedName
import com.renlavel.on.util.zeroIfNull

/**
 * Gson fills the private reviewMaxPoint by reflection even though nothing here reads it. Every
 * parameter has a default, so a key missing from the JSON leaves the value null.
 */
data class VelriToData (
    /**
     * 최대렙슈리뷰포인트
     */
    @SerializedName("reviewMaxPoint")
    private val reviewMaxPoint: String? = null,
) {
    /**
     * Read through the PersonalizedInformation interface. Either field may be null when the
     * response omits it.
     */
    data class OrderList(
        /**
         * 업데이트 일시
         */
        @SerializedName("updateDttm")
        val updateDttm: String? = null,
        /**
         * 주문목록
         */
        @SerializedName("list")
        val list: List<Order>? = null,
    ) : PersonalizedInformation {
        /**
         * Returned as the raw string, unparsed and possibly null.
         */
        override fun getUpdateDateTime() = updateDttm
        /**
         * A null list gives a null size, which zeroIfNull handles before it is reported as the
         * count.
         */
        override fun getListSize() = list?.size.zeroIfNull()

        /**
         * All fields are nullable strings, including the count odTotCnt and the flag pdrvWrtYn.
         * Callers convert and null-check them themselves.
         */
        data class Order (
            @SerializedName("hdcCd") val hdcCd: String? = null,
            @SerializedName("hdcNm") val hdcNm: String? = null,
            @SerializedName("dvBgtCnts") val dvBgtCnts: String? = null,
            /**
             * 상품번호
             */
            @SerializedName("pdNo") val pdNo: String? = null,
            /**
             * 최대렙슈리뷰포인트
             */
            @SerializedName("reviewMaxPoint") val reviewMaxPoint: String? = null,
            /**
             * 상품평작성여부
             */
            @SerializedName("pdrvWrtYn") val pdrvWrtYn: String? = null,
            /**
             * 주문번호
             */
            @SerializedName("odNo") val odNo: String? = null,
            @SerializedName("odTypNm") val odTypNm: String? = null,
            @SerializedName("odTypCd") val odTypCd: String? = null,
            @SerializedName("pdNm") val pdNm: String? = null,
            @SerializedName("trNo") val trNo: String? = null,
            @SerializedName("lrtrNo") val lrtrNo: String? = null,
            @SerializedName("trNm") val trNm: String? = null,
            @SerializedName("lrtrNm") val lrtrNm: String? = null,
            @SerializedName("pdOdTypCd") val pdOdTypCd: String? = null,
            @SerializedName("pdOdTypNm") val pdOdTypNm: String? = null,
            @SerializedName("odPrgsStepCd") val odPrgsStepCd: String? = null,
            @SerializedName("odPrgsStepNm") val odPrgsStepNm: String? = null,
            @SerializedName("url") val url: String? = null,
            @SerializedName("pdImg") val pdImg: String? = null,
            @SerializedName("dvCmptDttm") val dvCmptDttm: String? = null,
            /**
             * 아이템 번호
             */
            @SerializedName("itmNo") val itmNo: String? = null,
            @SerializedName("itmNm") val itmNm: String? = null,
            @SerializedName("odTotCnt") val odTotCnt: String? = null,
            @SerializedName("rvUrl") val rvUrl: String? = null,
        )
    }
}
