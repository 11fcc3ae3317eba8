/*
 * Derives shop numbers, content type and link type for a main tab item, with each extension
 * property delegating to the matching top-level read function that takes the model as an argument.
 */
package com.renlavel.on.main.fragment

import com.renlavel.on.retrofit.model.MainTabItemModel
import com.renlavel.on.main.fragment.MainTabType

val MainTabItemModel.dshopNo: String?
    get () = readDshopNo(this)

val MainTabItemModel.orderDshopNo: String?
    get () = readOrderDshopNo(this)

val MainTabItemModel.tabContentType: ContentType
    get () = readTabContentType(this)

val MainTabItemModel.tabLinkType: MainTabType
    get () = readTabLinkType(this)

fun readDshopNo(model: MainTabItemModel): String? {
    return model.dshopNo
}

// 출력 유형이 "05"이면 연결 전시매장 번호를 사용
fun readOrderDshopNo(model: MainTabItemModel): String? {
    // Any other output type code, null included, uses the tab's own dshopNo.
    return when (model.dshopOputTypCd) {
        "05" -> model.lnkDshopNo
        else -> model.dshopNo
    }
}

fun readTabContentType(model: MainTabItemModel): ContentType {
    // Matching ignores case, so "image" counts as "IMAGE", while a null type falls through to
    // TEXT.
    val requestedTabType = model.mnTabType?.uppercase()
    return when (requestedTabType) {
        "IMAGE" -> {
            val searchedImageUrl = model.mnTabImageInfo?.imageUrl
            // An IMAGE tab whose URL is null or empty falls back to TEXT, and a LOTTIE tab is
            // handled the same way below.
            if ((searchedImageUrl == null) || searchedImageUrl.isEmpty()) ContentType.TEXT
            else ContentType.IMAGE
        }
        "LOTTIE" -> {
            val searchedLottieUrl = model.mnTabLottieInfo?.lottieUrl
            if ((searchedLottieUrl == null) || searchedLottieUrl.isEmpty()) ContentType.TEXT
            else ContentType.LOTTIE
        }
        else -> ContentType.TEXT
    }
}

fun readTabLinkType(model: MainTabItemModel): MainTabType {
    // MOVE_WEB only when isMoveWebview() returns true, and every other result maps to Native.
    return when (model.isMoveWebview()) {
        true -> MainTabType.MOVE_WEB
        else -> MainTabType.Native
    }
}
