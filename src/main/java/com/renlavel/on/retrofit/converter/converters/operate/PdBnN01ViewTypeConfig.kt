/*
 * Groups the aspect ratio text, theme and product count for one banner.
 */
package com.renlavel.on.retrofit.converter.converters.operate

data class PdBnN01ViewTypeConfig(
    val aspectRatio: String,
    val theme: PdBnN01Theme,
    val productUnitCount: Int,
)
