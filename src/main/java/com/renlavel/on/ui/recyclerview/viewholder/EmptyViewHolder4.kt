/*
 * Fills an empty-result card for a module. It shows a bold title only for the tab-mix module and
 * takes its message from the entity's own emptyMessage or else from a string resource chosen by
 * moduleId. It also resizes or re-margins the card for two specific module ids. bind returns false
 * for items that are not a ModuleHolderEntity, leaving the views untouched. The nested factory
 * inflates the swipe empty layout without attaching it, leaving that to the RecyclerView.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.model.EmptyProductListEntity
import app.model.ModuleHolderEntity
import app.ui.binding.NoResultBinding
import app.view.setMargins
import app.view.setWidth
import com.renlavel.R
import params.ViewHolderParams

class EmptyViewHolder4(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Holds the last bound module; it changes only on a successful bind, because a rejected item
     * returns before the assignment.
     */
    var module: ModuleHolderEntity? = null
    val binding: NoResultBinding = NoResultBinding.bind(itemView)

    override fun bind(item: Any?, realPosition: Int): Boolean {
        module = (item as? ModuleHolderEntity) ?: return false

        setSubtitle(module?.moduleId)

        binding.boldTextView.apply {
            if (module?.moduleId == "product_tab_mix") {
                isVisible = true
                text = itemView.context.getString(R.string.product_tab_mix_no_product_title)
            } else {
                isVisible = false
            }
        }

        // A non-empty emptyMessage from an EmptyProductListEntity takes priority; an empty or
        // missing message falls through to the moduleId table, and unknown ids leave the text
        // blank.
        binding.textView.text =
            (item as? EmptyProductListEntity)?.emptyMessage?.takeIf {
                it.isNotEmpty()
            } ?: when (module?.moduleId) {
                "product_two_layer_refresh" -> itemView.context.getString(R.string.product_two_layer_refresh_product_empty)
                "product_infinity" -> itemView.context.getString(R.string.product_infinity_product_empty)
                "keyword_product_two" -> itemView.context.getString(R.string.product_twohalf_refresh_product_empty)
                "product_smalltab_two" -> itemView.context.getString(R.string.product_smalltab_two_product_empty)
                "product_tab_mix" -> itemView.context.getString(R.string.product_tab_mix_no_product_description)
                "product_tab_swipe_three" -> itemView.context.getString(R.string.product_tab_swipe_three_product_empty)
                "product_smalltab_two_more" -> itemView.context.getString(R.string.product_smalltab_two_more_product_empty)
                else -> ""
            }

        if (module?.moduleId == "product_infinity") {
            // Sizes are written in dp and converted with the system display density; at density
            // 2.0 the card becomes 800 px wide, with a 264 px top and 12 px bottom icon margin.
            binding.root.setWidth((400 * Resources.getSystem().displayMetrics.density).toInt())
            binding.noresultIcon.setMargins(
                0,
                (132 * Resources.getSystem().displayMetrics.density).toInt(),
                0,
                (6 * Resources.getSystem().displayMetrics.density).toInt()
            )
        } else if (module?.moduleId == "keyword_product_two") {
            binding.root.apply {
                // The cast assumes the root's layout params support margins; at density 2.0 both
                // vertical margins become 32 px, and assigning layoutParams back makes the view
                // lay out again with them.
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = (16f * Resources.getSystem().displayMetrics.density).toInt()
                params.bottomMargin = (16f * Resources.getSystem().displayMetrics.density).toInt()
                this.layoutParams = params
            }

        }

        return true
    }

    class Factory2 : ViewHolderFactory {

        override fun createViewHolder(
            parent: ViewGroup,
            viewHolderParams: ViewHolderParams
        ): BaseViewHolder = EmptyViewHolder4(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_product_main_swipe_empty, parent, false)
        )
    }

}
