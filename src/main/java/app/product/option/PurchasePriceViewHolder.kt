/*
 * Shows purchase-quantity messages from a LinkPair: its url text fills the minimum message view
 * and its label fills the maximum message view. onBind shows the whole block only when
 * showPurchasePrice is set and hasPrice finds at least one non-empty text. bindPrices then shows
 * each message that is non-empty and hides any that is not.
 */
package app.product.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.product.state.LinkPair
import app.ui.binding.PurchaseAvailableQtyBinding
import params.ViewHolderParams

class PurchasePriceViewHolder(
    itemView: View,
    private val binding: PurchaseAvailableQtyBinding
) : BaseViewHolder(itemView) {
    /**
     * Example: url "" and label "x" hide the minimum line and show "x" as the maximum line.
     */
    fun bindPrices(data: LinkPair) {
        data.url?.takeIf { it.isNotEmpty() }?.let {
            binding.minPurchaseMsgTextView.text = data.url
            binding.minPurchaseMsgTextView.visibility = View.VISIBLE
        } ?: run {
            binding.minPurchaseMsgTextView.visibility = View.GONE
        }
        data.label?.takeIf { it.isNotEmpty() }?.let {
            binding.maxPurchaseMsgTextView.text = data.label
            binding.maxPurchaseMsgTextView.visibility = View.VISIBLE
        } ?: run {
            binding.maxPurchaseMsgTextView.visibility = View.GONE
        }
    }

    fun hasPrice(data: LinkPair): Boolean {
        // True when url or label is non-empty; null and empty strings both count as absent.
        return data.url?.takeIf { it.isNotEmpty() }?.let {
            true
        } ?: data.label?.takeIf { it.isNotEmpty() }?.let {
            true
        } ?: false
    }

    override fun onBind(item: Any?, position: Int): Boolean {
        if (item !is LinkPair) {
            return false
        }
        if (item.showPurchasePrice && hasPrice(item)) {
            binding.layoutAvailableQty.visibility = View.VISIBLE
            bindPrices(item)
        } else {
            // Hidden when the flag is off or both texts are missing, even if the other check
            // passes.
            binding.layoutAvailableQty.visibility = View.GONE
        }
        return true
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val binding =
                PurchaseAvailableQtyBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            // The binding's root is also passed as the holder's item view.
            return PurchasePriceViewHolder(binding.root, binding)
        }
    }
}
