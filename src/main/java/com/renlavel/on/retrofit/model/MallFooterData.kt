/*
 * Holds one optional, mutable footer model that defaults to null.
 */
package com.renlavel.on.retrofit.model

data class MallFooterData(
    var footer: FooterMainModel? = null // 푸터
)
