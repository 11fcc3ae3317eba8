/*
 * A gift dropdown row that adds a 21dp bottom margin, hides the separator and gives the container
 * a bottom-rounded outline that differs between available and sold-out states. The inherited bind
 * picks which style method runs; each override keeps the parent styling and then replaces the
 * background.
 */
package app.product.option

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.OptionTextItemBinding
import com.renlavel.R

class PdGiftSoldOutViewHolder(itemView: View, private val binding: OptionTextItemBinding) : PdGiftLayerViewHolder(itemView,binding) {
    class PdGiftSoldOutViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams
        ): BaseViewHolder {
            val binding = OptionTextItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            return PdGiftSoldOutViewHolder(binding.root, binding)
        }
    }

    init {
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.bottomMargin = (21 * Resources.getSystem().displayMetrics.density).toInt()
            itemView.layoutParams = it
        }
        with(binding) {
            separator.visibility = View.GONE
        }

    }

    override fun setAvailableStyle() {
        // The parent styling runs first, so the background set next replaces any it applied.
        super.setAvailableStyle()
        binding.container.background = ContextCompat.getDrawable(
            itemView.context,
            R.drawable.shape_stroke_lightgray3_1dp_rectangle_bottom_round4
        )
    }

    override fun setSoldOutStyle() {
        super.setSoldOutStyle()
        binding.container.background = ContextCompat.getDrawable(
            itemView.context,
            R.drawable.shape_gray_stroke_lightgray_1dp_rectangle_bottom_round4
        )
    }

}
