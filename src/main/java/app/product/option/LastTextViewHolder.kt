/*
 * Restyles AdditionalOptionViewHolder2 rows for the last position. Each stock-state style first
 * applies the parent's styling, then swaps the layout background for a bottom-rounded stroke:
 * light gray when in stock and gray when out of stock. Factory2 inflates the dedicated last-row
 * layout and binds it with ProductAdditionalTextBinding.
 */
package app.product.option

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.ProductAdditionalTextBinding
import com.renlavel.R
import params.ViewHolderParams

class LastTextViewHolder(
    b: ProductAdditionalTextBinding
) : AdditionalOptionViewHolder2(b) {

    override fun setInStockStyle() {
        // The parent runs first so this background replaces any background it set.
        super.setInStockStyle()
        binding.layout.background =
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.shape_stroke_lightgray3_1dp_rectangle_bottom_round4
            )
    }

    override fun setOutOfStockStyle() {
        super.setOutOfStockStyle()
        binding.layout.background =
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.shape_gray_stroke_lightgray_1dp_rectangle_bottom_round4
            )
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            // The layout is inflated by resource id and then bound, so it must contain the views
            // ProductAdditionalTextBinding expects.
            val binding =
                ProductAdditionalTextBinding
                    .bind(
                        LayoutInflater
                            .from(parent.context)
                            .inflate(
                                R.layout.vh_pd_additional_product_text_last,
                                parent,
                                false
                            )
                    )
            return LastTextViewHolder(binding)
        }
    }
}
