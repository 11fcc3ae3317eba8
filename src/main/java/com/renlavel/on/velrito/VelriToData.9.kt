package com.renlavel.on.velrito

import com.google.gson.annotations.SerializedName

class VelriToData {

    /**
     * Every field is a nullable String, so absent JSON keys give null rather than failing; order
     * and the display dates compare as text, not numbers or times.
     */
    data class Notice(
        @SerializedName("code") val code: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("order") val order: String? = null,
        @SerializedName("noticeTypCd") val noticeTypCd: String? = null,
        @SerializedName("noticeMsg") val noticeMsg: String? = null,
        @SerializedName("noticeCtgr") val noticeCtgr: String? = null,
        @SerializedName("linkUrl") val linkUrl: String? = null,
        @SerializedName("imgUrl") val imgUrl: String? = null,
        @SerializedName("disStartDate") val disStartDate: String? = null,
        @SerializedName("disEndDate") val disEndDate: String? = null,
    )

    /**
     * Both fields stay null when the response omits them, so callers must treat a null list
     * separately from an empty one.
     */
    data class ClaimList(
        @SerializedName("updateDttm") val updateDttm: String? = null,
        @SerializedName("list") val list: List<Claim>? = null
    ) : PersonalizedInformation

    class LnbInfo {

        data class VelriToCustomerCenter(
            @SerializedName("groupTitle") val groupTitle: String? = null,
            @SerializedName("groupList") val groupList: List<Group>? = null,
            @SerializedName("groupUrl") val groupUrl: String? = null,
        ) {
            data class Group(
                @SerializedName("menuUrl") val menuUrl: String? = null,
                @SerializedName("menuTitle") val menuTitle: String? = null,
                @SerializedName("iconUrl") val iconUrl: String? = null,
                @SerializedName("menuTel") val menuTel: String? = null,
                @SerializedName("menuMall") val menuMall: String? = null,
                @SerializedName("menuText") val menuText: String? = null,
                @SerializedName("childMenu") val childMenu: List<ChildMenu>? = null
            ) {
                /**
                 * The SerializedName keys fix the JSON names, so renaming a property does not
                 * change parsing.
                 */
                data class ChildMenu(
                    @SerializedName("isUpdateYN") val isUpdateYN: String? = null,
                    @SerializedName("menuUrl") val menuUrl: String? = null,
                    @SerializedName("menuTitle") val menuTitle: String? = null,
                    @SerializedName("iconUrl") val iconUrl: String? = null,
                )

            }

        }

    }
}
