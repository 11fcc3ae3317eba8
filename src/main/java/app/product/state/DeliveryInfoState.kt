/*
 * Holds the delivery data for a product detail module and derives yes/no answers from dlvInfo and
 * basicInfo. Where the predicates read the delivery list, they look only at the first dvList2
 * entry. Any missing data makes them return false. linkAndParams stores nothing itself and
 * forwards to the link held by LinkedModuleInfo.
 */
package app.product.state

import app.product.detail2.LinkedModuleInfo
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.DealInfoData
import com.renlavel.on.product.retrofit.model.DlvInfoData
import com.renlavel.on.product.retrofit.model.LinkAndParams

class DeliveryInfoState(
    var dlvInfo: DlvInfoData? = null,
    var basicInfo: BasicInfoData? = null,
    var dealInfo: DealInfoData? = null,
    var isSelected: Boolean = false
) : LinkedModuleInfo() {
    /** The same field LinkedModuleInfo holds; Java callers use its getLinkAndParams/setLinkAndParams. */
    @get:JvmName("getDeliveryLinkAndParams")
    @set:JvmName("setDeliveryLinkAndParams")
    var linkAndParams: LinkAndParams?
        get() = getLinkAndParams()
        set(value) {
            setLinkAndParams(value)
        }
    var dlvNotice: LinkAndParams? = null
    /** Set when the product shows no expected-arrival section (term text and arrival rows). */
    var isArrivalInfoHidden: Boolean = false
    /**
     * Free delivery needs a positive dvCst and a positive freeDvStdAmt on the first cost entry,
     * and no special-delivery code. For example, dvCst 3000 with freeDvStdAmt 50000 gives true,
     * but the same values with spicEusePdYn "Y" give false.
     */
    fun isFreeDeliveryEligible(): Boolean {
        val hasDelivery: Boolean = dlvInfo?.dvList2?.firstOrNull()?.dvCstInfo?.firstOrNull()?.dvCst?.let { it > 0 } ?: false
        val hasFreeDeliveryAmount: Boolean = dlvInfo?.dvList2?.firstOrNull()?.dvCstInfo?.firstOrNull()?.freeDvStdAmt?.let { it > 0L } ?: false
        val isSpecialDelivery: Boolean =
            dlvInfo?.dvProcTypCd == "LM_SHOP" || dlvInfo?.dvProcTypCd == "LM_DRECT_DPCL" || dlvInfo?.dvRsvDvsCd == "RSV_DV"
            || dlvInfo?.spicEusePdYn == "Y"

        return hasDelivery && hasFreeDeliveryAmount && !isSpecialDelivery

    }

    fun hasExtraCharge(): Boolean {
        // True if any one sign is present: a non-empty arvBgtDtInfoList, a positive inrmAdtnDvCst
        // or jejuAdtnDvCst, a dvRgsprGrpNm, or addText4 text on the first entry.
        val isAdditionalFee: Boolean = (dlvInfo?.arvBgtDtInfoList?.size ?: 0) > 0 ||
            (dlvInfo?.inrmAdtnDvCst ?: 0) > 0 ||
            (dlvInfo?.jejuAdtnDvCst ?: 0) > 0 ||
            !dlvInfo?.dvRgsprGrpNm.isNullOrEmpty() ||
            (dlvInfo?.dvList2?.firstOrNull()?.addText4 ?: "").isNotEmpty()

        return isAdditionalFee
    }

    fun isSpicDelivery(): Boolean {
        // All three must hold: a first-entry type of SPIC or SPIC_ONLY, LM_SHOP or spicEusePdYn
        // "Y", and trGrpCd "LM".
        val isSpic = (dlvInfo?.dvList2?.firstOrNull()?.type == "SPIC" || dlvInfo?.dvList2?.firstOrNull()?.type == "SPIC_ONLY")
                && (dlvInfo?.dvProcTypCd == "LM_SHOP" || dlvInfo?.spicEusePdYn == "Y")
                && (basicInfo?.trGrpCd == "LM")

    return isSpic
    }

    fun isPrmmDelivery(): Boolean {
        // The match ignores case, so "y" counts too.
        val isPrmm = basicInfo?.prmmDv?.equals("Y", true) ?: false
        return isPrmm
    }

}
