/*
 * Renders one row of two products side by side, each half bound by bindItem into one of two
 * ContainerViewHolders that wrap the included item layouts. bindData accepts a ProductEntity
 * holding one or two products; when there is no second product, its half is hidden. bindItem sets
 * each part's visibility from the item's show flags, loads a resized image, fills in prices, and
 * then attaches click handlers and delivery info. Tapping a product applies a promotion area code,
 * logs a select-promotion Firebase event and opens product detail, while tapping the cart icon
 * applies the same code and adds the product to the cart.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewItem.ProductViewItem
import com.renlavel.on.databinding.VhProductTwoItemBinding
import com.renlavel.on.databinding.VhProductTwoBinding
import com.renlavel.on.ext.loadImage
import app.list.loadImageUrl
import app.list.loadProductImage
import product.display.ProductNavigation
import params.ViewHolderParams
import com.renlavel.on.ui.recyclerview.viewItem.MediaType
import com.renlavel.on.ui.recyclerview.viewItem.ProductType
import app.injection.BaseViewHolder
import app.injection.ContainerViewHolder
import app.injection.ViewHolderFactory
import app.util.ColorResolver
import app.util.DeviceUtils
import app.util.SpanUtils

/**
 * 2열 페어 형태 상품 영역
 * 레이아웃: [프로덕트1] [프로덕트2]
 */
open class ProductPairViewHolder(
    itemView: View,
    private val binding: VhProductTwoBinding
) : BaseViewHolder(itemView) {
    /**
     * Each half wraps the root of its included layout so that bindItem can show or hide the whole
     * half.
     */
    private val firstItem: ContainerViewHolder = ContainerViewHolder(binding.item01.root)
    private val secondItem: ContainerViewHolder = ContainerViewHolder(binding.item02.root)
    /**
     * Half the screen width in pixels, used for both sides of the resize suffix; for example, a
     * 1080 px screen gives 540 and the suffix "540x540".
     */
    private val imageSize = (DeviceUtils.getScreenWidth() * 0.5f).toInt()

    companion object

    /**
     * The area code is applied before the event is built and before navigation, so both happen
     * after it has been set.
     */
    private fun sendPromotionClickLog(item: ProductViewItem) {
        applyPromotionCode(item)

        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            // Falls back to the item's moduleId whenever resolvePromotionId returns null, that is,
            // for every module except "d_search_07".
            setPromotionId(resolvePromotionId(item) ?: item.moduleId)
            setCreativeName(item.pdNo)
            // The slot is 1-based; for example, index 0 in a module of 2 items gives "1/2".
            setCreativeSlot("${item.moduleItemIndex + 1}/${item.moduleItemSize}")
            setPdNo(item.pdNo)
            setPdNm(item.title)
            setSpdNo(item.spdNo)
            setSitmNo(item.sitmNo)
            setPromotionName(item.areaId)
            build().sendFirebaseEvent()
        }

        ProductNavigation.openProductDetail(item, itemView.context)
    }


    /**
     * Returns "BES3001" only for module "d_search_07" and null otherwise.
     */
    private fun resolvePromotionCode(item: ProductViewItem): String? {
        return if (item.moduleId == "d_search_07") "BES3001" else null
    }

    /**
     * Uses the same rule as resolvePromotionCode, so the event's promotion id and the applied area
     * code match for "d_search_07".
     */
    private fun resolvePromotionId(item: ProductViewItem): String? {
        return if (item.moduleId == "d_search_07") "BES3001" else null
    }

    /**
     * For any other module it returns early and leaves the application's entrance code untouched.
     */
    private fun applyPromotionCode(item: ProductViewItem) {
        val promotionCode = resolvePromotionCode(item) ?: return
        (itemView.context.applicationContext as LotteOnApplication).serviceEntranceCode.setAreaCode(promotionCode)
    }

    private fun addToCart(params: Cart.Params) {
        Cart.addToCart(params)
    }

    /**
     * Called once per half from bindData; a null item hides that half and skips all other binding.
     */
    fun bindItem(
        holder: ContainerViewHolder,
        itemBinding: VhProductTwoItemBinding,
        item: ProductViewItem?,
        quickCartCount: Int?
    ) {
        // Visibility is set before the null check so that a recycled half with no product is
        // hidden.
        holder.containerView.visibility = if (item == null) View.GONE else View.VISIBLE
        item ?: return
        //이미지
        itemBinding.imgItem.apply {
            // Built from imageSize, which is fixed when the holder is constructed, so every bind
            // requests the same dimensions.
            val resizeSize = "${imageSize}x$imageSize"
            // The layout has no separate age mark, so only the image itself is covered.
            loadProductImage(
                url = when (item.imgUrl.isEmpty()) {
                    // An empty imgUrl stays empty instead of becoming a bare resize suffix.
                    true -> ""
                    false -> item.imgUrl + "/dims/resize/" + resizeSize
                },
                errorDrawableId = R.color.black_alpha04,
                hasAge = item.hideAdultIcon,
                isAlcohol = item.isAlcoholCategory
            )
        }
        itemBinding.imgHeart.visibility = View.GONE
        //미디어타입
        itemBinding.mediaTypeIcon.apply {
            when (item.mediaType) {
                // IMAGE maps to 0, which clears the icon and hides it below.
                MediaType.IMAGE -> 0
                MediaType.VIDEO -> R.drawable.store_icon_video_white
                MediaType.BELTEVIK -> R.drawable.store_icon_360_white
            }.also {
                setImageResource(it)
                visibility = if (it != 0) View.VISIBLE else View.GONE
            }
        }
        itemBinding.rankTextView.apply {
            visibility = if (item.showRank) View.VISIBLE else View.GONE
            if (item.showRank) {
                text = item.rankValue
                // When the mall has no color mapping, a default rank background drawable is used.
                setBackgroundResource(
                    ColorResolver.getMallColor(item.mallNumber)
                        ?: R.drawable.dummy_img_d_search_rank_lotteon
                )
            }
        }
        itemBinding.tvItemName.apply {
            visibility = if (item.showNameInfo) View.VISIBLE else View.GONE
            if (item.showNameInfo) {
                // The name gets bold spans only when a bold fragment exists and the product is not
                // a BUNDLE; otherwise the plain text is shown.
                if (item.productNameBold.isNullOrEmpty() || item.productType == ProductType.BUNDLE) {
                    text = item.productNameText
                } else {
                    setSpannedBoldText(item.productNameText, listOf(item.productNameBold))
                }
            }
        }
        itemBinding.groupReview.visibility = View.GONE
        itemBinding.groupDiscount.visibility = if (item.showDiscountInfo) View.VISIBLE else View.GONE
        itemBinding.tvItemPercent.visibility = if (item.showDiscountInfo) View.VISIBLE else View.GONE
        if (item.showDiscountInfo) {
            // A non-numeric percent counts as 0 and hides the percent text; for example, "15"
            // shows "15%" with "15" in bold.
            val percent = item.percent.toIntOrNull() ?: 0
            itemBinding.tvItemPercent.apply {
                visibility = if (percent > 0) View.VISIBLE else View.GONE
                if (percent > 0) {
                    text = SpanUtils.boldAllChanges(
                        item.percent + "%",
                        listOf(item.percent)
                    )
                }
            }
            itemBinding.tvItemOriginPrice.text = item.originPrice
        }
        itemBinding.groupPrice.visibility = if (item.showPriceInfo) View.VISIBLE else View.GONE
        itemBinding.labelRentalPrice.visibility = if (item.showRentalPrice) View.VISIBLE else View.GONE
        if (item.showPriceInfo) {
            // Rental pricing is checked first, so a rental product shows its price even if its
            // type is CONSULTING.
            itemBinding.tvItemPrice.text = when {
                item.showRentalPrice -> item.price
                item.productType == ProductType.CONSULTING -> holder.context.getString(R.string.product_for_consulting)
                else -> item.price
            }
            itemBinding.tvItemPriceUnit.setText(
                when {
                    item.showRentalPrice -> R.string.price_unit
                    item.productType == ProductType.BUNDLE -> R.string.bundle_price_unit
                    item.productType == ProductType.CONSULTING -> R.string.empty_str
                    else -> R.string.price_unit
                }
            )
        }
        // The owners group needs the flag, a price and a rate that are not "0", and a price
        // different from the normal price.
        itemBinding.groupOwners.visibility = if (
            item.showOwnersInfo &&
            item.ownersPrice != "0" &&
            item.ownersDCRate != "0" &&
            item.ownersPrice != item.price
        ) View.VISIBLE else View.GONE
        if (item.ownersPrice != "0" && item.ownersDCRate != "0" && item.ownersPrice != item.price) {
            itemBinding.tvOwnersPrice.text = item.ownersPrice
            // The rate is shown after a fixed label with a percent sign.
            itemBinding.tvOwnersDc.text = "추가 ${item.ownersDCRate}%"
        }
        itemBinding.cartIcon.apply {
            if (item.showCart) {
                visibility = View.VISIBLE
                setMallNo(item.mallNumber)
                // The quick-cart count comes from the entity at this half's index and may be null.
                setCartCount(quickCartCount)
            } else {
                visibility = View.GONE
            }
        }
        itemBinding.ivChannelLogo.apply {
            // The channel logo is hidden when the image URL is null or empty, and an image is
            // loaded only when it is shown.
            visibility = if (item.broadCastStoreImgData?.imgUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (visibility == View.VISIBLE) {
                loadImage(
                    url = item.broadCastStoreImgData?.imgUrl ?: ""
                )
            }
        }
        itemBinding.emblemImage.apply {
            visibility = if (item.showNameInfo) View.VISIBLE else View.GONE
            if (item.showNameInfo) {
                loadImageUrl(item.emblemImg)
            }
        }
        itemBinding.flagContainer.apply {
            visibility = if (item.showNameInfo) View.VISIBLE else View.GONE
            if (item.showNameInfo) {
                setFlagData(item.flagInfoList, true, item.moduleId)
            }
        }

        // The text is set before bindDeliveryInfo, which decides visibility from whether this text
        // is empty.
        itemBinding.tvDeliveryArrivalInfo.text = item.arvInfo

        // Listeners are set on every bind so that they capture the item currently shown in this
        // half.
        bindClickListeners(itemBinding, item)
        // A null moduleId becomes "", which hides the arrival info.
        bindDeliveryInfo(itemBinding, item.moduleId ?: "")
    }

    fun bindClickListeners(itemBinding: VhProductTwoItemBinding, item: ProductViewItem) {
        itemBinding.root.setOnClickListener {
            sendPromotionClickLog(item)
        }

        if (item.showCart) {
            itemBinding.cartIcon.setOnClickListener {
                applyPromotionCode(item)
                // The cart parameters are built at tap time from the captured item; a null
                // quantity-discount flag counts as false.
                val params = Cart.Params(item.pdNo, item.brdNm, item.spdNm, item.price, item.imgUrl).apply {
                    spdNo = item.spdNo
                    sitmNo = item.sitmNo
                    slTypCd = item.slTypCd
                    isQuantityDcPromotion = item.isQuantityDcPromotion ?: false
                }
                addToCart(params)
            }
        }
    }

    /**
     * 도착 정보 영역
     */
    fun bindDeliveryInfo(itemBinding: VhProductTwoItemBinding, moduleId: String) {
        // Arrival info can appear only for module "product_05", and only when its text is
        // non-empty.
        val isVisible = moduleId == "product_05"

        if (isVisible) {
            itemBinding.tvDeliveryArrivalInfo.apply {
                visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            }
        } else {
            itemBinding.tvDeliveryArrivalInfo.visibility = View.GONE
        }
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        return if (data !is ProductEntity) {
            false
        } else {
            // A null list counts as empty, so both 0 products and more than 2 products are
            // rejected with false.
            val listSize = data.prodViewItemList.orEmpty().size
            if (listSize in 1..2) {
                // The module id is updated before either half is bound.
                updateModuleId(data.moduleId)
                bindItem(firstItem, binding.item01, data.prodViewItemList?.getOrNull(0), data.getQuickCartCount(0))
                // getOrNull returns null for a single-product list, so bindItem hides the second
                // half.
                bindItem(secondItem, binding.item02, data.prodViewItemList?.getOrNull(1), data.getQuickCartCount(1))
                true
            } else {
                false
            }
        }
    }

    /**
     * Inflates the row binding and passes both its root and the binding itself to the holder.
     */
    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, viewHolderParams: ViewHolderParams): BaseViewHolder {
            val binding = VhProductTwoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductPairViewHolder(binding.root, binding)
        }
    }

}
