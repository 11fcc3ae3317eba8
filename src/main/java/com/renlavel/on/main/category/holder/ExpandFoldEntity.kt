/*
 * Carries an update item type, a callback and an expanded flag.
 */
package com.renlavel.on.main.category.holder

import androidx.annotation.Keep
import com.renlavel.on.main.category.LotteNavigationView

@Keep
data class ExpandFoldEntity(
    val updateItemType: LotteNavigationView.UpdateItemType,
    val updateCallBack: (LotteNavigationView.UpdateItemType, Int, Boolean) -> Unit
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isExpand: Boolean = false
}
