package com.renlavel.on.ui.recyclerview.viewholder.storybbs

import androidx.lifecycle.Observer

/** Hands each like-count answer to the story holder that observes it. */
class LikeObserver(val holder: StoryBbsViewHolder) : Observer<Any> {
    override fun onChanged(value: Any) {
        LikeCountLambda(this)(value)
    }
}
