/*
 * Three fixed owner values that PopupInfoRespModel.popupOwner can hold.
 */
package com.renlavel.on.retrofit.model

enum class PopupOwner {
    MAIN,
    MY_LOTTE,
    PRODUCT_DETAIL,
}
