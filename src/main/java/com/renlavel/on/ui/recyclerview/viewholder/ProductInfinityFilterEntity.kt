/*
 * Module entity holding a filter list and an optional callback.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity

data class ProductInfinityFilterEntity(var filterList: List<Any?>?) : ModuleHolderEntity() {
    var callback: ((Any?) -> Unit)? = null
}
