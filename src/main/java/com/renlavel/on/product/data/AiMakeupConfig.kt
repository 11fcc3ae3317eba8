/*
 * Gson maps JSON whose ai_makeup_config key holds an enableDisplay flag and an mbno string list
 * onto these two nested classes.
 */
package com.renlavel.on.product.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AiMakeupConfig(
    @SerializedName("ai_makeup_config")
    val aiMakeupConfig : AiMakeupConfigData
) {
    @Keep
    data class AiMakeupConfigData(
        @SerializedName("enableDisplay")
        val enableDisplay: Boolean,
        @SerializedName("mbno")
        val mbno: List<String>
    )
}
