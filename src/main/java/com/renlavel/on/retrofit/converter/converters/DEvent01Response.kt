package com.renlavel.on.retrofit.converter.converters

import app.model.ModuleHolderEntity
import com.google.gson.annotations.SerializedName

/**
 * d_event_01: one page of ongoing events (pageType "evt") or of winner notices (any other
 * pageType). The response itself is the header row: viewType carries the requested pageType,
 * requestCallback reloads the module with another request, and the two positions keep the
 * header's tab and mall choice across rebinds.
 */
class DEvent01Response : ModuleHolderEntity() {
    @SerializedName("totalCount")
    var totalCount: String? = null

    @SerializedName("evtList")
    var evtList: List<Evt>? = null

    @SerializedName("winList")
    var winList: List<Win>? = null

    var viewType: String = ""
    var requestCallback: ((DEvent01Request) -> Unit)? = null
    var selectedTabPosition: Int = 0
    var selectedSpinnerPosition: Int = -1

    class Evt : ModuleHolderEntity() {
        @SerializedName("evNo") var evNo: String? = null
        @SerializedName("evNm") var evNm: String? = null
        @SerializedName("bnrFileUrl") var bnrFileUrl: String? = null
        @SerializedName("rprtDpMallNm") var rprtDpMallNm: String? = null
        @SerializedName("evtStDate") var evtStDate: String? = null
        @SerializedName("evtEdDate") var evtEdDate: String? = null
        @SerializedName("lnkUrl") var lnkUrl: String? = null
    }

    class Win : ModuleHolderEntity() {
        @SerializedName("evNo") var evNo: String? = null
        @SerializedName("evNm") var evNm: String? = null
        @SerializedName("rprtDpMallNm") var rprtDpMallNm: String? = null
        @SerializedName("winDate") var winDate: String? = null
        var showDivider: Boolean = true
    }
}
