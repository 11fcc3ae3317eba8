package com.renlavel.on.product.entity

import androidx.annotation.Keep
import app.product.detail2.LinkedModuleInfo
import com.renlavel.on.product.retrofit.model.OnnuriInfo

/**
 * The Onnuri gift-certificate banner of the product page.
 */
@Keep
data class PdOnnuriEntity(
    val onnuriInfo: OnnuriInfo? = null,
) : LinkedModuleInfo()
