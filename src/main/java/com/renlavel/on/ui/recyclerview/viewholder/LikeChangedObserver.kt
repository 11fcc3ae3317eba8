package com.renlavel.on.ui.recyclerview.viewholder

import androidx.lifecycle.Observer

/** Hands each like-count answer to the story card holder that observes it. */
class LikeChangedObserver(val holder: MyStory01ViewHolder) : Observer<Any> {
    override fun onChanged(value: Any) {
        LikeCountCallback(this)(value)
    }
}
