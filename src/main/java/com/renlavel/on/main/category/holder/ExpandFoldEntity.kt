package com.renlavel.on.main.category.holder

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.renlavel.on.main.category.LotteNavigationView

@Keep
data class ExpandFoldEntity(
    val updateItemType: LotteNavigationView.UpdateItemType,
    val updateCallBack: Function3<ViewHolder, String?, LotteNavigationView.UpdateItemType?, Unit>
) {
    /**
     * Mutable and declared outside the constructor, so it is not part of equals, hashCode,
     * toString or copy.
     */
    var isExpand: Boolean = false
}
