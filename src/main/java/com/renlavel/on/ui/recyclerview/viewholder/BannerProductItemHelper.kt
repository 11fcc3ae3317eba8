package com.renlavel.on.ui.recyclerview.viewholder

import androidx.core.view.isVisible
import app.ui.binding.BannerProductBinding
import app.util2.ImageLoader
import com.renlavel.R
import com.renlavel.on.cart.Cart
import image.ImageScaleType
import product.display.ProductItem
import productbinder.CartHelper
import productbinder.ProductItemBinder

/**
 * Fills the product card of a banner (image, price, rental label, video mark and the adult cover)
 * through the views its holder hands over as a ProductItemBinder. The card has no cart button, so
 * the module's cart flag and the last cart result change nothing here.
 */
class BannerProductItemHelper(
    private val binding: BannerProductBinding,
    private val views: ProductItemBinder,
) : CartHelper {

    private val defaultImageRes = R.drawable.drawable_module_default_image_10dp

    override fun bind(
        item: ProductItem,
        mallNo: String?,
        moduleId: String?,
        areaId: String?,
        cartBtnEpsrYn: String?,
        cartResult: Cart.CartResult?,
    ) {
        val context = binding.root.context

        // An adult product shows the cover instead of its image.
        val isAdult = item.validateAdultProduct()
        views.cartContainer?.isVisible = isAdult
        views.mainImage?.let { image ->
            ImageLoader.loadImage(
                image,
                if (isAdult) null else item.defaultProductImage,
                ImageScaleType.FIT,
                defaultImageRes,
                defaultImageRes
            )
        }
        views.playIconImage?.isVisible = !isAdult && !item.productVideoUrl.isNullOrEmpty()

        // Rental is checked first, so a rental item shows its monthly price, not the consulting
        // text.
        val isRental = item.shouldShowRentalPrice()
        val isConsulting = !isRental && item.sellTypeCode == "CNSL"
        views.actionView?.isVisible = isRental
        views.subText?.text = when {
            isRental -> item.monthlyRentalPrice
            isConsulting -> context.getString(R.string.product_for_consulting)
            else -> item.salesPrice
        }
        views.priceTextView?.apply {
            isVisible = !isConsulting
            text = context.getString(
                if (item.sellTypeCode == "BNDL") R.string.bundle_price_unit else R.string.price_unit
            )
        }
    }
}
