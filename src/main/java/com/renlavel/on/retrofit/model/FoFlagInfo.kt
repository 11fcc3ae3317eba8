/*
 * Holds a flag's name, colors and image URLs, all optional.
 */
package com.renlavel.on.retrofit.model

data class FoFlagInfo(
    val flagName: String? = null,
    val flagTextColor: String? = null,
    val flagBorderColor: String? = null,
    val flagBackgroundColor: String? = null,
    val flagImageUrl: String? = null,
    val flagImgUrl: String? = null,
) {
    /**
     * If both URLs are set, flagImageUrl wins; if both are null, this is null.
     */
    val flagIconImageUrl: String?
        get() = flagImageUrl ?: flagImgUrl
}
