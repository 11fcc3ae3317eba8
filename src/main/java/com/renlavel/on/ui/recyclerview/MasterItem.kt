/*
 * Groups mutable BaseItem rows with their master data index and a folded flag.
 */
package com.renlavel.on.ui.recyclerview

import androidx.annotation.Keep
import app.injection.BaseItem

@Keep
data class MasterItem(
        var masterDataIndex: Int,
        var baseItems: MutableList<BaseItem>,
        var isFolded:Boolean = false
) {
    /**
     * Declared in the class body, so this field is left out of equals, hashCode, copy and
     * toString.
     */
    var moreInfoDataModuleId: String? = null
}
