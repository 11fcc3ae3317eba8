package app.product.option

import android.view.LayoutInflater
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.product.state.ProductDetailState2
import app.ui.binding.PdPurchasePriceBinding
import app.util.SpanUtils
import params.ViewHolderParams

/**
 * The price and quantity row of the purchase layer (PD_PURCHASE_PRICE_VIEW_HOLDER): the unit price
 * and the quantity, which the minus and plus buttons move between the minimum purchase quantity
 * (sellPrice) and the purchasable limit (minQty), handing each new quantity to the page
 * (customerServiceType).
 */
class PurchaseQuantityViewHolder(private val binding: PdPurchasePriceBinding) : BaseViewHolder(binding.root) {

    private var state: ProductDetailState2? = null
    private var quantity = 1L

    init {
        binding.minusBtn.setOnClickListener { changeQuantity(quantity - 1) }
        binding.plusBtn.setOnClickListener { changeQuantity(quantity + 1) }
    }

    private val minQuantity: Long get() = state?.sellPrice?.takeIf { it > 0L } ?: 1L

    private val maxQuantity: Long get() = state?.minQty ?: Long.MAX_VALUE

    private fun changeQuantity(newQuantity: Long) {
        if (newQuantity < minQuantity || newQuantity > maxQuantity) return
        quantity = newQuantity
        binding.tvQuantity.setText(quantity.toString())
        @Suppress("UNCHECKED_CAST")
        (state?.customerServiceType as? (Long) -> Unit)?.invoke(quantity)
    }

    override fun bindItem(data: Any?, position: Int): Boolean {
        if (data !is ProductDetailState2) return false
        // A new product starts at its minimum quantity; a redraw of the same row keeps the chosen one.
        if (state !== data) {
            state = data
            quantity = minQuantity
        }
        binding.tvPrice.text = SpanUtils.formatNumber(data.pdPrice ?: 0L)
        binding.tvQuantity.setText(quantity.toString())
        return true
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder =
            PurchaseQuantityViewHolder(PdPurchasePriceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
