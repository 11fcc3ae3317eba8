/*
 * String constants that name the shop UI types, common and fashion.
 */
package com.renlavel.on.retrofit.converter.converters.async

object ShopUiType {
    const val COMMON = "common"
    const val FASHION = "fashion"
}
