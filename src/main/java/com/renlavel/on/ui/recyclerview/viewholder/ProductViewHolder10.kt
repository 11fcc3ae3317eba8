/*
 * Binds a list row that shows one or two products side by side, each in its own card built from
 * the same item layout. The holder accepts a ProductEntity, rejects anything whose product list is
 * missing or does not hold one or two entries, then fills each card from the matching list entry
 * and its quick-cart count. For each card, the bind step sets image, badges, name, discount,
 * price, purchase history, review and cart widgets, then attaches click handlers. Tapping a card
 * sends a select-promotion analytics event and then opens the product detail screen, while tapping
 * the cart icon adds that product to the cart.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewItem.ProductViewItem
import app.ui.decor.runSafely
import app.ui.binding.ProductItemBinding5
import app.ui.binding.ProductWishTwoBinding
import app.util2.ImageLoader
import app.list.formatCappedCount
import app.list.isPositive
import app.list.wrapInParentheses
import app.injection.BaseViewHolder
import app.injection.ContainerViewHolder
import app.injection.ViewHolderFactory
import java.text.SimpleDateFormat
import java.util.Locale
import com.renlavel.on.ui.recyclerview.viewItem.MediaType
import com.renlavel.on.ui.recyclerview.viewItem.ProductType
import product.display.ProductNavigation
import params.ViewHolderParams
import app.util.DeviceUtils
import app.util.SpanUtils

class ProductViewHolder10(itemView: View, private val viewBinding: ProductWishTwoBinding) : BaseViewHolder(itemView) {

    /**
     * Each card gets its own container wrapper, so the second card can be hidden on its own when
     * the entity has only one product.
     */
    private val firstContainer = ContainerViewHolder(viewBinding.item01.root)
    private val secondContainer = ContainerViewHolder(viewBinding.item02.root)
    /**
     * Half the screen width, used as the square resize size for each card's image; on a
     * 1080-pixel-wide screen this is 540.
     */
    private val imageSize = (DeviceUtils.getScreenWidth() * 0.5f).toInt()
    private var productEntity: ProductEntity? = null

    /**
     * Returning false tells the caller this holder cannot show the data, either because it is not
     * a ProductEntity or because it has fewer than one or more than two products.
     */
    override fun bindData(data: Any?, position: Int): Boolean {
        if (data !is ProductEntity) return false
        val productViewItemEntity = data as ProductEntity
        // Only one or two products can be shown side by side
        if (!(productViewItemEntity.prodViewItemList?.size ?:0 in 0..2 && productViewItemEntity.prodViewItemList?.size ?:0 >= 1)) return false
        setSubtitle(productViewItemEntity.prodViewItemList?.let { it.getOrNull(0)?.moduleId })
        productEntity = productViewItemEntity
        // Index 1 may be absent; getOrNull then passes null and bindItem hides the second card
        // instead of throwing.
        bindItem(firstContainer, viewBinding.item01, productViewItemEntity.prodViewItemList?.let { it.getOrNull(0) }, productViewItemEntity.getQuickCartCount(0))
        bindItem(secondContainer, viewBinding.item02, productViewItemEntity.prodViewItemList?.let { it.getOrNull(1) }, productViewItemEntity.getQuickCartCount(1))
        return true
    }

    /**
     * Views are recycled, so every branch sets visibility both ways; skipping the hide case would
     * leave values from an earlier product on screen.
     */
    private fun bindItem(
        containerViewHolder: ContainerViewHolder,
        binding: ProductItemBinding5,
        item: ProductViewItem?,
        quickCartCount: Int?
    ) {
        containerViewHolder.containerView.isVisible = item != null
        // Returns before touching child views, so a hidden card keeps its old contents but is not
        // shown.
        if (item == null) return
        val imgItem = binding.imgItem
        // When hideAdultIcon is true the real product image is loaded; otherwise the fixed adult
        // placeholder drawable replaces it.
        if (item.hideAdultIcon) {
            imgItem.setBackgroundResource(R.color.defaultImageColor)
            ImageLoader.load(
                imgItem,
                item.imgUrl.run {
                    // An empty URL is passed through unchanged rather than given a resize suffix;
                    // with imageSize 540 a non-empty URL gets "/dims/resize/540x540" appended.
                    if (isEmpty()) "" else "${this}/dims/resize/${imageSize}x${imageSize}"
                }
            )
            imgItem.setColorFilter(Color.parseColor("#0A000000"))
        } else {
            imgItem.setColorFilter(Color.parseColor("#0A000000"))
            imgItem.setImageResource(R.drawable.product_img_adult)
        }
        binding.mediaTypeIcon.apply {
            // Only video and 360 media get an icon; IMAGE maps to 0, which hides the icon below.
            val res = when (item.mediaType) {
                MediaType.IMAGE -> 0
                MediaType.VIDEO -> R.drawable.store_icon_video_white
                MediaType.BELTEVIK -> R.drawable.store_icon_360_white
            }
            setImageResource(res)
            isVisible = res != 0
        }
        binding.emblemImage.apply {
            isVisible = item.showNameInfo
            if (item.showNameInfo) {
                ImageLoader.loadEmblem(this, item.emblemImg)
            }
        }
        binding.flagContainer.apply {
            isVisible = item.showNameInfo
            if (item.showNameInfo) {
                bindData(item.flagInfoList, isShortLine = true, moduleId = item.moduleId)
            }
        }
        binding.tvItemName.apply {
            isVisible = item.showNameInfo
            if (item.showNameInfo) {
                // Bundles, and names with no bold part, show as plain text; otherwise the bold
                // substring is styled inside the full name.
                if (item.productNameBold.isEmpty() || item.productType == ProductType.BUNDLE) {
                    setText(item.productNameText)
                } else {
                    setSpanText(item.productNameText, listOf(item.productNameBold))
                }
            }
        }
        binding.tvItemPercent.apply {
            isVisible = item.showDiscountInfo
            if (item.showDiscountInfo) {
                // A percent that is not a whole number becomes 0, and the inner visibility check
                // then hides the label even when showDiscountInfo is true; "15" shows as "15%"
                // with the number bold.
                var percent = item.percent.toIntOrNull() ?: 0
                isVisible = percent > 0
                if (percent > 0) {
                    setText(SpanUtils.boldAllChanges("${item.percent}%", listOf(item.percent)))
                }
            }
        }
        binding.groupPrice.apply {
            isVisible = item.showPriceInfo
            if (item.showPriceInfo) {
                // Consulting products show a fixed string instead of a price, unless the rental
                // price flag is set, which always shows item.price.
                binding.tvItemPrice.text = when {
                    item.showRentalPrice -> {
                        item.price
                    }
                    item.productType == ProductType.CONSULTING -> {
                        containerViewHolder.context.getString(R.string.product_for_consulting)
                    }
                    else -> {
                        item.price
                    }
                }
                // Rental prices always use the normal unit; otherwise bundles get their own unit
                // and consulting products get the empty string.
                binding.tvItemPriceUnit.setText(
                    if (!item.showRentalPrice) {
                        when (item.productType) {
                            ProductType.BUNDLE -> R.string.bundle_price_unit
                            ProductType.CONSULTING -> R.string.empty_str
                            else -> R.string.price_unit
                        }
                    } else {
                        R.string.price_unit
                    }
                )
            }
        }
        binding.countContainer.apply {
            isVisible = item.purchaseCount > 0
            if (isVisible) {
                binding.countTextView.text = "${item.purchaseCount}번 구매"
            }
        }
        binding.tvPurchaseDate.apply {
            // Converts the 14-digit yyyyMMddHHmmss timestamp to yy.MM.dd; the label shows only
            // when the result is non-null and non-empty.
            val formattedPurchaseDate = runSafely {
                val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)
                val date = dateFormat.parse(item.purchaseDttm)
                SimpleDateFormat("yy.MM.dd", Locale.KOREA).format(date)
            }
            isVisible = !formattedPurchaseDate.isNullOrEmpty()
            if (isVisible) {
                text = "최근구매 ${formattedPurchaseDate}"
            }
        }
        binding.groupReview.apply {
            // Score and count are filled only when the review count is positive; the count text is
            // capped at 1000 and wrapped in parentheses.
            isVisible = item.rvCnt.isPositive
            if (isVisible) {
                binding.tvReviewScore.text = "${item.stscrAvgScr}"
                binding.tvReviewCount.text = item.rvCnt.formatCappedCount(1000)
                    .wrapInParentheses()
            }
        }
        binding.cartIcon.apply {
            if (item.showCart) {
                setVisibility(View.VISIBLE)
                setMallNo(item.mallNumber)
                // The quick-cart count comes from the parent entity by card index, not from the
                // item itself.
                setCartCount(quickCartCount)
            } else {
                setVisibility(View.GONE)
            }
        }
        bindClickListeners(binding, item)
    }

    private fun bindClickListeners(binding: ProductItemBinding5, item: ProductViewItem) {
        binding.root.setOnClickListener {
            sendPromotionEvent(item)
        }
        // The cart listener is set only when the cart is shown; a recycled view may keep an older
        // listener, but the icon is then gone and cannot be tapped.
        if (item.showCart) {
            binding.cartIcon.setOnClickListener {
                addToCart(Cart.Params(item.pdNo, item.brdNm, item.spdNm, item.price, item.imgUrl).apply {
                    spdNo = item.spdNo
                    sitmNo = item.sitmNo
                    slTypCd = item.slTypCd
                    // A null promotion flag is sent as false.
                    quantityDcPromotion = item.isQuantityDcPromotion ?: false
                })
            }
        }
    }

    private fun addToCart(params: Cart.Params) {
        Cart.add(params)
    }

    private fun sendPromotionEvent(item: ProductViewItem) {
        LotteScreenFA.Builder().run {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(item.moduleId)
            setCreativeName(item.pdNo)
            // The slot is one-based, so the first item of a two-item module is reported as "1/2".
            setCreativeSlot("${item.moduleItemIndex + 1}/${item.moduleItemSize}")
            setPdNo(item.pdNo)
            setPdNm(item.title)
            setSpdNo(item.spdNo)
            setSitmNo(item.sitmNo)
            setPromotionName(item.areaId)
            build()
        }.sendFirebaseEvent()
        // Navigation runs after the event is sent, using the holder's own view context.
        ProductNavigation.openProductDetail(
            item,
            itemView.context
        )
    }

    class Factory : ViewHolderFactory {

        override fun createViewHolder(parent: ViewGroup, viewHolderParams: ViewHolderParams?): BaseViewHolder {
            // The layout is inflated without attaching to the parent, since the list adds the view
            // itself.
            val binding = ProductWishTwoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductViewHolder10(binding.root, binding)
        }
    }
}
