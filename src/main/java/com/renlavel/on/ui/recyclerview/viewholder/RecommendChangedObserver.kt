package com.renlavel.on.ui.recyclerview.viewholder

import androidx.lifecycle.Observer

/**
 * Turns the text review card's helpful icon on once the server has accepted the holder's
 * "helpful" mark.
 */
class RecommendChangedObserver(private val holder: FeedTextReviewViewHolder) : Observer<String> {
    override fun onChanged(value: String) {
        holder.isHelpful = true
        holder.setHelpfulBtn()
    }
}
