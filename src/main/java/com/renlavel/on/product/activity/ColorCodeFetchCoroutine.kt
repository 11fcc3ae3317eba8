/*
 * Fills in missing color codes by extracting a color from each option's chip image, changing the
 * options in place.
 */
package com.renlavel.on.product.activity

import app.logging.Log2
import com.renlavel.on.product.data.AiMakeupColorOption

internal suspend fun `ColorCodeFetchCoroutine`(options: List<AiMakeupColorOption>, activity: AiMakeupActivity) {
    // colorCode가 없으면서 clrChipImgUrl이 있는 옵션만 필터링
    val optionsToExtract: List<AiMakeupColorOption> = options.filter { 
        (it.colorCode.isNullOrEmpty()) && !it.clrChipImgUrl.isNullOrEmpty()
    }

    // 각 옵션의 이미지에서 색상 추출
    for (option in optionsToExtract) {
        try {
            // The !! cannot fail here because the filter kept only options with a non-empty
            // clrChipImgUrl; a null result leaves colorCode null.
            val extractedColor: Pair<Int, String>? = AiMakeupActivity.extractColorFromUrl(activity, option.clrChipImgUrl!!)
            option.colorCode = extractedColor?.second
        } catch (e: Exception) {
            Log2.`logError`(AiMakeupActivity.tag, "Failed to extract color for option: ${option.clrChipImgUrl}, error : ${e.message}")
        }
    }
}
