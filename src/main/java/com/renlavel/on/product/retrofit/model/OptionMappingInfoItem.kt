/*
 * Holds one option's price, stock, purchase limits and sale-status codes as nullable fields, and
 * derives sold-out and restock-alarm flags from those codes. isSoldOutOrRestock combines the other
 * derived flags, so changing any of them changes it too.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class OptionMappingInfoItem(
    val clrChipImgUrl: String? = null,
    val displayPrc: Long? = null,
    val rprtImgUrl: String? = null,
    val sitmNo: String? = null,
    val sitmNoSlStatCd: String? = null,
    val spdNo: String? = null,
    val spdNoSlStatCd: String? = null,
    val stkQty: String? = null,
    val minPurQty: Long? = null,
    val maxPurQty: Long? = null,
    val hideStkQty: Boolean? = null,
    val pdSlStatCd: String? = null,
    val itmSlStatCd: String? = null,
    val sitmSlStatRsnCd: String? = null,
    val spdSlStatRsnCd: String? = null,
    val trGrpCd: String? = null,
    val thdyPdYn: String? = null,
) {
    // Same-day "LM" items sold out for stock reasons are not eligible for restock alarms.
    @Suppress("SimplifyBooleanWithConstants")
    val isRestockAlarmProduct
        get() = (pdSlStatCd in listOf("01", "02")) &&
                (itmSlStatCd == "02") &&
                (sitmNoSlStatCd == "SOUT") &&
                (
                    spdNoSlStatCd == "SALE" ||
                        (spdSlStatRsnCd in listOf("SOUT_ITM", "SOUT_STP_CLS"))
                    ) &&
                (sitmSlStatRsnCd in listOf("SOUT_STK", "SOUT_STP_CLS", "SOUT_ADMR")) &&
                !((true == (trGrpCd == "LM" && thdyPdYn == "Y")) &&
                    sitmSlStatRsnCd == "SOUT_STK")

    /**
     * Reads only sitmNoSlStatCd; for example "SOUT_STK_TEMP" gives true, while null or "SALE"
     * gives false.
     */
    val isSoldOut: Boolean
        get() =
            sitmNoSlStatCd == "SOUT" || sitmNoSlStatCd == "SOUT_STK" || sitmNoSlStatCd == "SOUT_STK_TEMP"

    /**
     * Evaluated left to right with short-circuiting, so the alarm checks run only when isSoldOut
     * is false.
     */
    val isSoldOutOrRestock: Boolean
        get() = isSoldOut || isRestockAlarmProduct || isTempSoldOutRestockAlarmProduct

    /**
     * Requires reason "SOUT_STK_TEMP", which isRestockAlarmProduct's reason list excludes, so the
     * two alarm flags are never both true.
     */
    val isTempSoldOutRestockAlarmProduct: Boolean
        get() =
            itmSlStatCd == "02" &&
                    sitmNoSlStatCd == "SOUT" &&
                    sitmSlStatRsnCd == "SOUT_STK_TEMP"
}
