/*
 * Holds a brand banner's name, number, text and brand image, plus a non-null banner image list.
 */
package com.renlavel.on.retrofit.model.module.operate

import com.renlavel.on.retrofit.model.ImgData
import app.model.ModuleHolderEntity

class BrandBannerEntity(
    val brdNm: String?,
    val brdNo: String?,
    val txtCnts: String?,
    val brandImg: ImgData?,
    val bannerImgs: List<ImgData>
) : ModuleHolderEntity()
