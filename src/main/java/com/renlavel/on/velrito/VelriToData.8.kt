package com.renlavel.on.velrito

import com.google.gson.annotations.SerializedName

/**
 * Holds no state of its own and only groups the nested response types. Every field keeps an
 * explicit SerializedName, so renaming a property leaves its JSON key unchanged.
 */
class VelriToData {
    /**
     * LNB Menu Info
     */
    data class LnbInfo(
        @SerializedName("bannerImgUrl")
        val bannerImgUrl: String? = null,
        @SerializedName("bannerLnkUrl")
        val bannerLnkUrl: String? = null,
        @SerializedName("velriToMenuGroup")
        val velriToMenuGroup: List<VelriToMenuGroup>? = null,
        @SerializedName("velriToCustomerCenter")
        val velriToCustomerCenter: VelriToCustomerCenter? = null,

    ) {
        /**
         * Every parameter has a default, so Kotlin emits a no-argument constructor and keys
         * missing from the JSON stay null. An absent list is null rather than empty.
         */
        data class VelriToMenuGroup(
            @SerializedName("lnbMenuList")
            val lnbMenuList: List<LnbMenu>? = null,
            @SerializedName("groupTitle")
            val groupTitle: String? = null

        ) {
            /**
             * order is kept as text, so ordering on it compares characters: "10" sorts before "2".
             */
            data class LnbMenu(
                @SerializedName("code")
                val code: String? = null,
                @SerializedName("text")
                val text: String? = null,
                @SerializedName("menuGrp")
                val menuGrp: String? = null,
                @SerializedName("order")
                val order: String? = null,
                @SerializedName("inUseYN")
                val inUseYN: String? = null,
                @SerializedName("lpointMbYN")
                val lpointMbYN: String? = null,
                @SerializedName("corpMbYN")
                val corpMbYN: String? = null,
                @SerializedName("easnMbYN")
                val easnMbYN: String? = null,
                @SerializedName("url")
                val url: String? = null,
                @SerializedName("iconUrl")
                val iconUrl: String? = null,
                @SerializedName("isAddendumTyp")
                val isAddendumTyp: String? = null,
                @SerializedName("isUpdateYN")
                val isUpdateYN: String? = null,
                @SerializedName("isUpdateNum1")
                val isUpdateNum1: String? = null,
                @SerializedName("isUpdateNum2")
                val isUpdateNum2: String? = null
            )
        }
    }

}
