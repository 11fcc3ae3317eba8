package com.renlavel.on.velrito

import com.google.gson.annotations.SerializedName
import com.renlavel.on.util.zeroIfNull

class VelriToData {
    data class ClaimList(
        @SerializedName("updateDttm")
        val updateDttm: String? = null,

        @SerializedName("list")
        val list: List<Claim>? = null
    ): PersonalizedInformation {
        /**
         * Null when the payload has no updateDttm.
         */
        override fun getUpdateDateTime(): String? {
            return updateDttm
        }

        /**
         * A missing list yields a null size, which goes through zeroIfNull instead of failing.
         */
        override fun getListSize(): Int {
            return list?.size.zeroIfNull()
        }
    }
}
