package com.renlavel.on.main.category.holder

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.renlavel.on.main.category.LotteNavigationView
import i9.q_2

@Keep
data class ExpandFoldEntity(
    val updateItemType: LotteNavigationView.UpdateItemType,
    val updateCallBack: q_2<ViewHolder, String?, LotteNavigationView.UpdateItemType?, Unit>
) {
    /**
     * Mutable and declared outside the constructor, so it is not part of equals, hashCode,
     * toString or copy.
     */
    var isExpand: Boolean = false
}
