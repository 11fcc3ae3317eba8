/*
 * Adopts a view handed in later as its item view, then requests a bind into it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.View
import com.renlavel.on.ui.FeedStoreTwoHorizontalListItem

class FeedStoreTwoHorizontalListItemViewStub(context: Context)
    : FeedStoreTwoHorizontalListItem(context) {
    override fun setView(view: View) {
        itemView = view
        requestBind()
    }
}
