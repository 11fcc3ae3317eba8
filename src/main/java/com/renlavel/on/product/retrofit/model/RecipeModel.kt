/*
 * Pairs an optional item count with an optional list of recipe items.
 */
package com.renlavel.on.product.retrofit.model

data class RecipeModel(
    val dataCount: Int? = null,
    val data: List<RecipeItem>? = null
)
