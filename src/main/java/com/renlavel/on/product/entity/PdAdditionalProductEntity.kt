/*
 * A module entity that adds one optional add-button callback to the base module info.
 */
package com.renlavel.on.product.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

class PdAdditionalProductEntity : ModuleInfo<ModuleItemInfo>() {
    var addButtonClickListener: (() -> Unit)? = null
}
