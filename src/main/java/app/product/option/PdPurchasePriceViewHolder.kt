/*
 * Shows the total-price footer for a cart item state: it is hidden when showPurchasePrice is
 * false, otherwise one of two layouts is chosen by AppHelpers.isNotLoggedIn. In that branch the
 * price group stays hidden and only the divider follows selection; in the other, selection swaps
 * the price group in for the bottom group and fills the price text. In both branches the layout's
 * selected state mirrors selectedYn.
 */
package app.product.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.product.state.CartItemState
import app.ui.binding.PurchaseTotalPriceBinding
import app.util.AppHelpers
import app.util.SpanUtils

class PdPurchasePriceViewHolder(private val binding: PurchaseTotalPriceBinding) :
    BaseViewHolder(binding.root) {

    override fun bindItem(item: Any?, position: Int): Boolean {
        if (item !is CartItemState) return false

        if (item.showPurchasePrice) {
            binding.totalPriceLayout.visibility = View.VISIBLE
        } else {
            binding.totalPriceLayout.visibility = View.GONE
            // The inner groups keep their last state here, but the whole layout is gone.
            return true
        }

        if (AppHelpers.isNotLoggedIn(itemView.context.applicationContext, item.dlcrtYn, item.dlcrtPrcDpYn)) {
            if (item.selectedYn) {
                binding.divider.visibility = View.VISIBLE
                binding.priceGroup.visibility = View.GONE
                binding.bottomGroup.visibility = View.VISIBLE
                binding.totalPriceLayout.isSelected = item.selectedYn
            } else {
                binding.divider.visibility = View.GONE
                binding.priceGroup.visibility = View.GONE
                binding.bottomGroup.visibility = View.VISIBLE
                binding.totalPriceLayout.isSelected = item.selectedYn
            }
        } else {
            binding.divider.visibility = View.GONE
            // With selectedYn true the price group shows and the bottom group hides; false does
            // the reverse.
            binding.priceGroup.visibility = if (item.selectedYn) View.VISIBLE else View.GONE
            binding.bottomGroup.visibility = if (item.selectedYn) View.GONE else View.VISIBLE
            binding.totalPriceLayout.isSelected = item.selectedYn
            // The figure shown is cartNo passed through SpanUtils.formatNumber.
            binding.tvPrice.text = SpanUtils.formatNumber(item.cartNo)
        }

        return true
    }

    class PdPurchasePriceViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams
        ): BaseViewHolder {
            return PdPurchasePriceViewHolder(
                PurchaseTotalPriceBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }
}
