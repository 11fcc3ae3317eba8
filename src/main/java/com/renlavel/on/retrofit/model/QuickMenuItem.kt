package com.renlavel.on.retrofit.model

import com.google.gson.JsonObject

/**
 * A module item shown as a quick-menu icon: image, text, badge, the link a tap opens and the
 * analysis data reported for it.
 */
interface QuickMenuItem {
    val quickMenuImagUrl: String
    val quickMenuLinkUrl: String
    val quickMenuText: String
    val quickMenuImgAltCnts: String?
    val quickMenuBadgeText: String?
    val quickMenuContentAnalysisJsonData: JsonObject?
    val quickMenuBrandNo: String
    val oputTgtCd: String
}
