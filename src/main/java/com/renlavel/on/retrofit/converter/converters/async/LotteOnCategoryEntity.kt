/*
 * Holds a category list and two callbacks that tell a listener when the main or sub category
 * changes.
 */
package com.renlavel.on.retrofit.converter.converters.async

import androidx.compose.runtime.internal.StabilityInferred
import app.model.ModuleHolderEntity

@StabilityInferred(parameters = 0)
class LotteOnCategoryEntity(
    val categoryList: List<CategoryResponse.Category>? = null
) : ModuleHolderEntity() {

    var mainCategoryChangedListener: ((position: Int) -> Unit)? = null

    var subCategoryChangeListener: ((List<CategoryResponse.Category>?) -> Unit)? = null

    var subCategoryList: List<CategoryResponse.Category>? = null
        set(value) {
            // Listener is notified before the new list is stored
            subCategoryChangeListener?.invoke(value)
            // Because the listener runs first, reading subCategoryList inside it still returns the
            // previous list.
            field = value
        }
}
