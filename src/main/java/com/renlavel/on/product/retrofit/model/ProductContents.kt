/*
 * Describes one content file entry as four nullable strings that default to null.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class ProductContents(
    var fileDvsCd: String? = null,
    var fileNm: String? = null,
    var fileRteNm: String? = null,
    var origImgFileNm: String? = null
)
