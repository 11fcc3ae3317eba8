package com.renlavel.on.product.manager

import com.renlavel.on.product.retrofit.model.BasicInfoData

/** Decides which purchase button the product detail shows. */
object PurchaseButtonManager {

    /**
     * True when the product is sold out in a way a restock alarm can be asked for: the product is
     * on sale, the item is sold out for stock, stop or admin reasons and the seller product is on
     * sale or sold out with its item. Same-day mart items sold out for stock are left out.
     */
    fun isRestockAlarmProduct(basicInfo: BasicInfoData?): Boolean {
        basicInfo ?: return false
        return basicInfo.pdSlStatCd in listOf("01", "02") &&
                basicInfo.itmSlStatCd == "02" &&
                basicInfo.sitmSlStatCd == "SOUT" &&
                (basicInfo.spdSlStatCd == "SALE" ||
                        basicInfo.spdSlStatRsnCd in listOf("SOUT_ITM", "SOUT_STP_CLS")) &&
                basicInfo.sitmSlStatRsnCd in listOf("SOUT_STK", "SOUT_STP_CLS", "SOUT_ADMR") &&
                !(basicInfo.trGrpCd == "LM" && basicInfo.thdyPdYn == "Y" &&
                        basicInfo.sitmSlStatRsnCd == "SOUT_STK")
    }
}
