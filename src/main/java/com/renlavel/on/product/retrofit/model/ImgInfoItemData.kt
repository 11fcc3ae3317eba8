package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * One entry of the product image pager: an image, a video or a live stream (see epsrTypCd).
 * An adult-limited entry shows a placeholder instead of its image.
 */
@Keep
data class ImgInfoItemData(
    var epsrTypCd: String? = null,           // 노출 유형 코드
    val imgRteNm: String? = null,            // 이미지 경로
    val imgFileNm: String? = null,           // 이미지 파일명
    var origImgFileNm: String? = null,       // 원본 파일명 또는 영상 URL
    var initImage: String? = null,           // 완성된 이미지 URL
    val dstrcIgnrcPrvntPgmEpsrYn: String? = null,
    val epsrFileAloc: String? = null,
    val isAdultImage: Boolean = false,
) {
    var emblemUrl: String? = null
    var isRepresentativeImage: Boolean = false

    val isAdultProduct: Boolean
        get() = isAdultImage
}
