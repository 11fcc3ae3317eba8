/*
 * Binds one makeup colour option to a chip: a missing colour code hides the chip, otherwise the
 * label gets its colour and weight and an oval swatch is drawn, ringed in white when selected.
 * Clicks report only the adapter position through the callback passed in, so the owner maps
 * positions back to options.
 */
package app.product.option

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.list.parseColorOr
import app.list.setPretendardFont
import app.ui.binding.ColorChipItemBinding
import com.renlavel.R
import com.renlavel.on.product.data.AiMakeupColorOption

class ColorOptionViewHolder(
    private val binding: ColorChipItemBinding,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One drawable per holder is mutated on every bind, so a recycled holder reuses it instead of
     * allocating a new one.
     */
    private val swatchDrawable = GradientDrawable().apply { shape = GradientDrawable.OVAL }

    init {
        binding.root.setOnClickListener {
            // A holder that is detached or not yet bound has NO_POSITION, and such clicks never
            // reach the callback.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onItemClick(bindingAdapterPosition)
            }
        }
    }

    fun bind(colorOption: AiMakeupColorOption) {
        val colorCode = colorOption.colorCode
        if (colorCode.isNullOrEmpty()) {
            // The early return skips label and swatch, so they keep whatever an earlier bind left.
            binding.root.isVisible = false
            return
        }
        // A recycled holder may have been hidden by an earlier option that had no colour code.
        binding.root.isVisible = true

        val labelView = binding.labelText
        labelView.text = colorOption.label.orEmpty()
        labelView.setTextColor(
            if (colorOption.isSelected) {
                ContextCompat.getColor(binding.root.context, R.color.makeup_highlight_color)
            } else {
                Color.WHITE
            }
        )
        labelView.setPretendardFont(
            if (colorOption.isSelected) {
                Typeface.BOLD
            } else {
                Typeface.NORMAL
            }
        )

        // The fallback passed here is TRANSPARENT, which applySwatch then uses as the fill.
        val colorInt = colorOption.colorCode.parseColorOr(Color.TRANSPARENT)
        applySwatch(colorInt, colorOption.isSelected)
    }

    private fun applySwatch(colorInt: Int, isSelected: Boolean) {
        val swatchView = binding.colorCircleView
        val drawable = swatchDrawable
        if (colorInt != Color.TRANSPARENT) {
            drawable.setColor(colorInt)
        } else {
            drawable.setColor(Color.TRANSPARENT)
        }
        // Selected gets an 8px white stroke; the zero-width stroke clears a ring left by an
        // earlier bind.
        if (isSelected) {
            drawable.setStroke(8, Color.WHITE)
        } else {
            drawable.setStroke(0, Color.TRANSPARENT)
        }
        swatchView.background = drawable
    }
}
