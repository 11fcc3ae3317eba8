package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import com.renlavel.on.R
import com.renlavel.on.ui.FeedStoreTwoHorizontalListItem

class FeedStoreTwoHorizontalListItemWithLayout(context: Context)
    : FeedStoreTwoHorizontalListItem(context) {
    init {
        // Inflates and attaches into this view; itemView must be set before requestBind.
        itemView = LayoutInflater.from(context)
            .inflate(
                R.layout.vh_feed_store_item,
                this,
                true)
        requestBind()
    }
}
