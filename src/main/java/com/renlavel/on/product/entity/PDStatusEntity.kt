package com.renlavel.on.product.entity

import app.product.detail2.LinkedModuleInfo

/**
 * The product's condition (e.g. refurbished); when the seller attached files, a button opens them
 * through the module's link.
 */
class PDStatusEntity(
    val hasFile: Boolean = false,
    val pdStatCdNm: String? = null
) : LinkedModuleInfo() {
    val pdStatus: String? get() = pdStatCdNm
    val showImageButton: Boolean get() = hasFile
}
