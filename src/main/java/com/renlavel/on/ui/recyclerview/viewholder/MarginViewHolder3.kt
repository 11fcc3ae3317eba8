/*
 * Renders a spacer row whose height, side insets and color come from a MarginEntity. The factory
 * inflates MarginBinding, hides its root from accessibility services, and hands the binding to the
 * new holder through setBinding. Because binding is lateinit, setBinding must run before bindData,
 * which the factory does at once. On each bind the size and background of view2 are set again, so
 * a recycled row keeps nothing from its previous item.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.setAccessibilityImportant
import app.ui.binding.MarginBinding
import app.util.dpToPx

class MarginViewHolder3(
    itemView: View,
) : BaseViewHolder(itemView) {
    private lateinit var binding: MarginBinding
    /**
     * Fallback height of 8dp, converted to pixels once per holder and used when the entity gives
     * no positive height.
     */
    private val defaultHeightPx = itemView.context.dpToPx(8f).toInt()

    fun setBinding(viewbind: MarginBinding) {
        binding = viewbind
    }

    fun dpToPx(dp: Int): Int = itemView.context.dpToPx(dp.toFloat()).toInt()

    override fun bindData(
        data: Any?,
        positionInAdapter: Int,
    ): Boolean {
        // Any other data type returns false without touching the views.
        if (data !is MarginEntity) return false
        val layout = binding.view2
        val lp = layout.layoutParams as ViewGroup.MarginLayoutParams
        // For example, a height of 0 keeps the 8dp default, while a height of 12 becomes 12dp
        // converted to pixels.
        lp.height = if (data.height > 0) dpToPx(data.height) else defaultHeightPx
        lp.marginStart = dpToPx(data.insetStart)
        lp.marginEnd = dpToPx(data.insetEnd)
        layout.layoutParams = lp
        // The color is passed to ContextCompat.getColor as a resource id. A value of zero or below
        // clears the background, so a recycled row drops any earlier color.
        if (data.color > 0) {
            binding.view2.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    data.color,
                ),
            )
        } else {
            binding.view2.background = null
        }
        return true
    }

    class MarginViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?,
        ): BaseViewHolder {
            val binding =
                MarginBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            binding.root.setAccessibilityImportant(false)
            return MarginViewHolder3(binding.root).apply { setBinding(binding) }
        }
    }
}
