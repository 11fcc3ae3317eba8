/*
 * Draws a spacer strip from a MarginEntity. Height and side insets are given in dp and converted
 * with the system display density. An unset height falls back to 8dp, and an unset color leaves
 * the strip transparent.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renlavel.on.databinding.VhMarginBinding
import com.renlavel.on.ui.recyclerview.viewholder.MarginEntity
import com.renlavel.on.util.convertDpToPx
import kotlin.jvm.JvmOverloads

class ProductDetailMarginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProductDetailBaseCustomView<MarginEntity>(context, attrs, defStyleAttr) {

    private val defaultMargin = convertDpToPx(context, 8f).toInt()

    private val binding: VhMarginBinding =
        VhMarginBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bindView(data: MarginEntity) {
        with (binding.marginView.layoutParams as ViewGroup.MarginLayoutParams) {
            // A height of 0 or less uses the 8dp default. For example, height 12 at density 2.0
            // gives 24px. The insets are always converted, so 0 removes them.
            this.height = if (data.height > 0) (data.height * Resources.getSystem().displayMetrics.density).toInt() else defaultMargin
            this.marginStart = (data.insetStart * Resources.getSystem().displayMetrics.density).toInt()
            this.marginEnd = (data.insetEnd * Resources.getSystem().displayMetrics.density).toInt()
            // Reassigning the mutated params makes the view lay itself out again with the new
            // size.
            binding.marginView.layoutParams = this
        }

        // data.color is resolved as a color resource id. A value of 0 or less clears the
        // background instead.
        if (data.color > 0) {
            binding.marginView.setBackgroundColor(ContextCompat.getColor(context, data.color))
        } else {
            binding.marginView.background = null
        }
    }
}
