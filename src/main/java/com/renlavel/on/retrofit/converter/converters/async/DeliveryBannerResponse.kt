package com.renlavel.on.retrofit.converter.converters.async

import app.model.ModuleHolderEntity
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * delivery banner: the member's base delivery address and the delivery kinds (shop delivery,
 * parcel ...) that reach it. The view picks its layout (uiType) from both.
 */
data class DeliveryBannerResponse(
    @SerializedName("data")
    val data: Data? = null,
) {
    class Data : ModuleHolderEntity() {
        @SerializedName("address") var address: Address? = null
        @SerializedName("delivery") var delivery: List<Delivery>? = null
        // Where the "delivery guide" popup of the banner links to.
        @SerializedName("sqncDscrptPopupLinkUrl") var sqncDscrptPopupLinkUrl: String? = null

        class Address {
            @SerializedName("isLoggedIn") var isLoggedIn: Boolean? = null
            @SerializedName("hasBaseDvpInfo") var hasBaseDvpInfo: Boolean? = null
            @SerializedName("zipAddr") var zipAddr: String? = null
            @SerializedName("linkUrl") var linkUrl: String? = null
        }

        class Delivery {
            @SerializedName("afflSqncTypCd") var afflSqncTypCd: String? = null
            @SerializedName("sqncTitle") var sqncTitle: String? = null
            @SerializedName("sqncFullText") var sqncFullText: String? = null
            @SerializedName("sqncTimeText") var sqncTimeText: String? = null
            @SerializedName("hasSqncTimeText") var hasSqncTimeText: Boolean? = null
            @SerializedName("fontColor") var fontColor: String? = null
            @SerializedName("dvImgUrl") var dvImgUrl: String? = null
            @SerializedName("linkUrl") var linkUrl: String? = null
            // How a tap moves: "TOGGLE", "TAB" (to the direct delivery shop drtDvDshopNo) or "MAIN".
            @SerializedName("dvLnkMvngTypCd") var dvLnkMvngTypCd: String? = null
            @SerializedName("drtDvDshopNo") var drtDvDshopNo: String? = null
            // Analytics content of this delivery kind, sent with the banner's click event.
            var moduleContentAnalysisJsonData: JsonObject? = null
            var uiType: DeliveryUiType? = null
        }
    }
}
