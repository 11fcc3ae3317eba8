/*
 * Binds a DividerEntity to a divider view that sits inside a padded root view. onBind converts the
 * entity's dp values to pixels using the system display density. It applies them as the divider's
 * height and margins and as the root's vertical padding, then sets or clears both backgrounds from
 * color resource ids. Any other item makes onBind return false without touching a view.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.binding.DividerBinding
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory

/**
 * 구분선
 */
class DividerViewHolder(val binding: DividerBinding) : BaseViewHolder(binding.root) {
    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder =
            DividerViewHolder(DividerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBind(item: Any?, position: Int): Boolean {
        // A null item or any non-DividerEntity item returns false before any view is changed.
        val divider = (item as? DividerEntity) ?: return false

        with(binding.dividerView) {
            // This cast requires the parent layout to supply MarginLayoutParams. Reassigning
            // layoutParams makes the view request a new layout. Each value is dp times density,
            // truncated by toInt: 1 dp at density 2.75 gives 2 px, and 0.5 dp at density 1 gives
            // 0.
            layoutParams =  (layoutParams as ViewGroup.MarginLayoutParams).apply {
                height      = (divider.height * Resources.getSystem().displayMetrics.density).toInt()
                topMargin   = (divider.topMargin * Resources.getSystem().displayMetrics.density).toInt()
                bottomMargin = (divider.bottomMargin * Resources.getSystem().displayMetrics.density).toInt()
                marginStart = (divider.startMargin * Resources.getSystem().displayMetrics.density).toInt()
                marginEnd   = (divider.endMargin * Resources.getSystem().displayMetrics.density).toInt()
            }

            // Colors are resource ids. Zero or less clears the background, so a recycled holder
            // does not keep the previous item's color.
            if (divider.backgroundColor > 0)
                setBackgroundColor(ContextCompat.getColor(itemView.context, divider.backgroundColor))
            else
                background = null
        }

        with(binding.root) {
            // Only top and bottom padding come from the entity; left and right are forced to 0.
            setPadding(
                0,  (divider.paddingTop * Resources.getSystem().displayMetrics.density).toInt(),
                0, (divider.paddingBottom * Resources.getSystem().displayMetrics.density).toInt()
            )

            if (divider.rootBackgroundColor > 0)
                setBackgroundColor(ContextCompat.getColor(itemView.context, divider.rootBackgroundColor))
            else
                background = null
        }

        return true
    }
}
