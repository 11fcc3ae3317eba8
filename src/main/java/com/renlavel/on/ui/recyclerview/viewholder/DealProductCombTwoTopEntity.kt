/*
 * Pairs the top image data with an optional end date-time string.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ImgData

class DealProductCombTwoTopEntity(
    val imgData: ImgData,
    val endDateTime: String?,
)
