package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * One value of a list-type input option.
 */
@Keep
data class ItypOptValJsnItem(
    val itypOptVal: String? = null,
)
