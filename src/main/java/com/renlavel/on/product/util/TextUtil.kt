/*
 * Extension helpers that put a count or a name into template text, and return the receiver
 * unchanged when either the template or the value is null or empty.
 */
package com.renlavel.on.product.util

object TextUtil {
    fun String?.changeCountText(count: String?): String? {
        var text = this
        if (text.isNullOrEmpty().not() && count.isNullOrEmpty().not()) {
            // Every "N개" is replaced, e.g. "최대 N개" with count "3" gives "최대 3개".
            text = text?.replace("N개", "${count}개")
        }
        return text
    }

    fun String?.changeLimitAdditionalText(name: String?): String? {
        var text = this
        if (text.isNullOrEmpty().not() && name.isNullOrEmpty().not()) {
            text = text?.replace("%추가상품값%", "$name")
        }
        return text
    }
}
