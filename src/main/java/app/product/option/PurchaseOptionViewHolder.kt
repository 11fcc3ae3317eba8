/*
 * Shows an options button for paid gifts or additional products. bindItem stores the
 * PaidGiftOptions, hides the container when showPurchasePrice is false, and otherwise sets a
 * description whose highlighted part is colored primary1. The choice of title and highlight
 * strings depends on paidGiftMsgUseYn. Tapping the row hands the item's option list to its
 * giftOptionGroup callback.
 */
package app.product.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.product.state.PaidGiftOptions
import com.renlavel.on.databinding.VhPdPurchaseAdditionalOptionBtnBinding
import app.util.SpanUtils
import com.renlavel.R

class PurchaseOptionViewHolder(private val binding: VhPdPurchaseAdditionalOptionBtnBinding) : BaseViewHolder(binding.root) {
    private var item: PaidGiftOptions? = null
    init {
        // Registered once, but it reads item at tap time, so it follows the latest bind; before
        // any bind item is null and a tap does nothing.
        binding.root.setOnClickListener {
            // A null option list becomes an empty ArrayList, so the callback always receives a
            // list.
            item?.giftOptionGroup?.invoke(item?.giftOptionList ?: arrayListOf<Any?>())
        }
    }
    override fun bindItem(item: Any?, position: Int): Boolean {
        if (item !is PaidGiftOptions) return false
        this.item = item

        if (item.showPurchasePrice) {
            binding.moduleContainer.visibility = View.VISIBLE

            // Only true selects the paid-gift strings; false or null falls through to the
            // additional-product strings.
            val spannableText = if (item.paidGiftMsgUseYn == true) {
                SpanUtils.getHighlightedSpannable(
                    context = itemView.context.getString(R.string.pd_purchase_additional_option_paid_title),
                    text = itemView.context.getString(R.string.pd_purchase_additional_option_paid_highlight),
                    spanColor = ContextCompat.getColor(binding.root.context, R.color.primary1)
                )
            } else {
                SpanUtils.getHighlightedSpannable(
                    context = itemView.context.getString(R.string.pd_purchase_additional_option_title),
                    text = itemView.context.getString(R.string.additional_product),
                    spanColor = ContextCompat.getColor(binding.root.context, R.color.primary1)
                )
            }
            binding.tvDesc.text = spannableText
        } else {
            // The bind still returns true when the container is hidden.
            binding.moduleContainer.visibility = View.GONE
        }
        return true
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = VhPdPurchaseAdditionalOptionBtnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PurchaseOptionViewHolder(binding)
        }
    }
}
