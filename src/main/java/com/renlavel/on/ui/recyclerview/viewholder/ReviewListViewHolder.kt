/*
 * Shows a review entity as a vertical list inside the row and records the entity's module id. The
 * list uses a nested adapter that lives as long as the holder. The factory inflates the layout and
 * passes its root, the params and the binding.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlavel.on.retrofit.model.module.operate.ReviewEntity
import app.ui.binding.ReviewThreeBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import params.ViewHolderParams

class ReviewListViewHolder(
    itemView: View,
    param: ViewHolderParams,
    private val binding: ReviewThreeBinding
) : ViewModelOwnerViewHolder(itemView) {
    /**
     * Null until the first successful bind, then reused for every later entity bound to this
     * holder.
     */
    private var reviewAdapter: ReviewAdapter? = null

    init {
        // The layout manager is set once at construction, so the nested list has it before any
        // adapter is attached.
        binding.reviewThreeRecyclerView.layoutManager = LinearLayoutManager(itemView.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    override fun bind(item: Any?, position: Int): Boolean {
        // Non-review items return false without touching the adapter or the subtitle.
        val reviewEntity = (item as? ReviewEntity)
            ?: return false

        // The adapter is created only on the first bind. Every bind applies the entity and
        // the module id.
        if (reviewAdapter == null) {
            reviewAdapter = ReviewAdapter().also {
                binding.reviewThreeRecyclerView.adapter = it
            }
        }
        reviewAdapter?.setReviewEntity(reviewEntity)

        setSubtitle(reviewEntity.moduleId)
        return true
    }

    class ReviewListViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, param: ViewHolderParams): BaseViewHolder {
            val binding = ReviewThreeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ReviewListViewHolder(binding.root, param, binding)
        }
    }
}
