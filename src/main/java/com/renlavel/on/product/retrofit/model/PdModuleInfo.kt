package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * Order of the product page modules as the server lays them out.
 */
@Keep
data class PdModuleInfo(
    val modules: List<PdModuleItem?>? = null,
) {
    /** One module: its name (for example "ProductSellerInfo") and CSS classes. */
    @Keep
    data class PdModuleItem(
        val name: String? = null,
        val classes: List<String>? = null,
    )
}
