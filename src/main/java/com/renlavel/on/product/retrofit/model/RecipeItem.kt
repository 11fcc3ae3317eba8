package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * One recipe entry of a recipe response (RecipeModel); nothing in the app reads its fields.
 */
@Keep
class RecipeItem
