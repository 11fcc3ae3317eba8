/*
 * Gson-mapped remote config payload. The outer object holds one nested entry under
 * "ellotte_require_lotteon", which carries android and ios integers, a test-mode flag and a test
 * block. Every field is nullable and defaults to null, so any key missing from the JSON stays
 * null.
 */
package com.renlavel.on.retrofit.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class RemoteConfigVersionInfo(
    @SerializedName("ellotte_require_lotteon") val ellotteRequireLotteon: EllotteRequireLotteon? = null
) {
    @Keep
    @StabilityInferred(parameters = 0)
    data class EllotteRequireLotteon(
        @SerializedName("android") val android: Int? = null,
        @SerializedName("ios") val ios: Int? = null,
        @SerializedName("test_mode") val testMode: Boolean? = null,
        @SerializedName("test") val test: Test? = null,
    ) {
        /**
         * The test block has its own android and ios integers next to a list of member strings.
         */
        @Keep
        @StabilityInferred(parameters = 0)
        data class Test(
            @SerializedName("members") val members: List<String>? = null,
            @SerializedName("android") val android: Int? = null,
            @SerializedName("ios") val ios: Int? = null,
        )
    }
}
