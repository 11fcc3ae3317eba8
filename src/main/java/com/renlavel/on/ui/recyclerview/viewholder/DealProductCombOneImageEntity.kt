/*
 * Holds one required image plus optional main and sub texts, tagged with module and area ids.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ImgData
import com.renlavel.on.retrofit.model.TxtData

data class DealProductCombOneImageEntity(
    val moduleId: String?,
    val areaId: String?,
    val imageData: ImgData,
    val mainTextData: TxtData?,
    val subTextData: TxtData?
)
