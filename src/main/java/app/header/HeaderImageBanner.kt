package app.header

import com.google.gson.JsonObject

/**
 * Header image banner data class
 */
data class HeaderImageBanner(val imageBannerUrl: String?, val isAd: Boolean, val contentAnalysisJsonObj: JsonObject?)
