/*
 * Holds one display module that Gson fills from a response, with its linked display targets read
 * under their serialized name. Derived properties read the first display set or fall back to
 * module-level fields. screenType is declared in the body, so equals and copy ignore it.
 */
package com.renlavel.on.retrofit.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class DpShopModule(
    var dcornId: String? = null,
    var blnkCd: String?  = null,
    @SerializedName("dpLnkDpTgtSetList")
    var dpSetList: List<DpSet>? = null,
    var moduleAnalysisJsonData: JsonObject? = null,
    var moduleAmplitudeData: JsonObject? = null,
    var adMdulNo: String? = null,
    var pdNo: String? = null,
    var sitmNo: String? = null,
    var brdNo : String? = null,
    var scatNo : String? = null,
    var grpSeq : String? = null,
    var trNo : String? = null,

    var areaId: String? = null,
    var groceryDeliveryInfo: GroceryDeliveryInfo? = null,
    var asyncYn: String?  = null,
    var asyncUrl: String?  = null,
    var mdulAttr: ModuleAttribution?  = null,
    var dshopNo: String? = null,
    var mdulTtl: String? = null,
    var mdulOputTgtCd: String? = null,
    var mdulLnkUrl : String? = null,
    var mdulBlnkTVal : Int? = null,
    var mdulBlnkBVal : Int? = null
) {


    var screenType = ScreenType.DISPLAY

    enum class ScreenType { DISPLAY, ALLVIEW }

    /**
     * Tries the display set at index, then the module's own adMdulNo, then an empty string; index
     * 2 with a two-entry list falls through to adMdulNo.
     */
    fun getAdModuleNo(index: Int = 0): String {
        return dpSetList?.getOrNull(index)?.adMdulNo ?: adMdulNo.orEmpty()
    }

    val compositeData: CompositeData?
        get() = dpSetList?.getOrNull(0)?.compositeData

    /**
     * Sets without compositeData are dropped, so positions may not match dpSetList.
     */
    val compositeDataList: List<CompositeData>?
        get() = dpSetList?.mapNotNull { module ->   module.compositeData }
    /**
     * Reads and writes dcornId directly, so both always hold the same value.
     */
    var moduleId: String?
        get() = dcornId
        set(value) { dcornId = value }

    // Only the exact string "Y" in toolTipYn allows the title's tooltip.
    val isTooltipAble: Boolean
        get() = mdulAttr?.toolTipYn == "Y"
}
