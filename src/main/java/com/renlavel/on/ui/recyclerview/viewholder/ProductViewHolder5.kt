/*
 * Fills a product card from the ProductViewItem prepared on a ProductEntity: image, media badge,
 * rank, name, discount, price, owners price, cart icon, channel logo, emblem, flags and delivery
 * text. bindData checks the type and item, then bindProductItem sets each group's visibility from
 * the item's show flags on every bind before filling its content. Tapping the card sends a
 * Firebase select-promotion event and then opens product detail; tapping the cart icon adds a
 * Cart.Params built from the item. Both paths first register a promotion code on the application,
 * which happens only for moduleId "d_search_07".
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ContainerViewHolder
import app.injection.ViewHolderFactory
import app.list.loadEmblemImage
import com.renlavel.on.ext.loadImage
import app.list.loadProductImage
import com.renlavel.on.ui.recyclerview.viewItem.MediaType
import com.renlavel.on.ui.recyclerview.viewItem.ProductType
import params.ViewHolderParams
import app.ui.binding.ProductViewBinding
import app.util.ColorResolver
import app.util.DeviceUtils
import app.util.SpanUtils
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewItem.ProductViewItem
import product.display.ProductNavigation

open class ProductViewHolder5(itemView: View, val binding: ProductViewBinding) :
    BaseViewHolder(itemView)  {

    /**
     * Wraps the same root; its containerView is hidden for a null item and its context resolves
     * the consulting price string.
     */
    private val containerHolder = ContainerViewHolder(binding.root)

    /**
     * Half the screen width, used for both thumbnail edges: a 1080 px wide screen requests 540x540
     * images.
     */
    private val thumbnailSize = (DeviceUtils.getScreenWidth() * 0.5f).toInt()

    private fun addToCart(params: Cart.Params) {
        Cart.add(params)
    }

    private fun onCartClick(item: ProductViewItem, view: View) {
        registerPromotion(item)
        // Built from five core fields, with the optional ids set afterwards; a null
        // isQuantityDcPromotion becomes false.
        val params = Cart.Params(item.pdNo, item.brdNm, item.spdNm, item.price, item.imgUrl).apply {
            spdNo = item.spdNo
            sitmNo = item.sitmNo
            slTypCd = item.slTypCd
            isQuantityDcPromotion = item.isQuantityDcPromotion ?: false
        }

        addToCart(params)
    }

    private fun onItemClick(item: ProductViewItem, view: View) {
        sendPromotionEvent(item)
    }

    private fun sendPromotionEvent(item: ProductViewItem) {
        registerPromotion(item)

        // The promotion id falls back to moduleId, and the creative slot is 1-based, so
        // moduleItemIndex 2 of moduleItemSize 10 gives "3/10".
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(getPromotionId(item) ?: item.moduleId)
            setCreativeName(item.pdNo)
            setCreativeSlot("${item.moduleItemIndex + 1}/${item.moduleItemSize}")
            setPdNo(item.pdNo)
            setPdNm(item.title)
            setSpdNo(item.spdNo)
            setSitmNo(item.sitmNo)
            setPromotionName(item.areaId)
        }.build().sendFirebaseEvent()

        ProductNavigation.openProductDetail(item, itemView.context)
    }

    /**
     * Same result as getPromotionId; any module other than "d_search_07" gives null.
     */
    private fun getPromotionCode(item: ProductViewItem) =
        if (item.moduleId == "d_search_07") "BES3001" else null

    private fun getPromotionId(item: ProductViewItem) =
        if (item.moduleId == "d_search_07") "BES3001" else null

    /**
     * With a null code the application's promoCode is left as it was.
     */
    private fun registerPromotion(item: ProductViewItem) {
        getPromotionCode(item)?.let {
            (itemView.context.applicationContext as LotteOnApplication).serviceEntranceCode.promoCode = it
        }
    }

    private fun bindProductItem(containerHolder: ContainerViewHolder, itemBinding: ProductViewBinding, item: ProductViewItem?, cartCount: Int?) {
        // A null item hides the whole container and returns before any other view is touched.
        containerHolder.containerView.visibility = if(item == null) View.GONE else View.VISIBLE
        if (item == null) {
            return
        }

        itemBinding.productImage.loadProductImage(
            if (item.imgUrl.isEmpty()) "" else item.imgUrl + "/dims/resize/" + "${thumbnailSize}x${thumbnailSize}",
            R.color.black_alpha04,
            itemBinding.placeholderView,
            item.hideAdultIcon,
            item.isAlcoholCategory
        )

        itemBinding.imgHeart.visibility = View.GONE

        // IMAGE maps to 0, which is both passed to setImageResource and used below to hide the
        // icon.
        val mediaIconRes: Int = when(item.mediaType){
            MediaType.VIDEO -> R.drawable.store_icon_video_white
            MediaType.BELTEVIK -> R.drawable.store_icon_360_white
            MediaType.IMAGE -> 0
        }
        itemBinding.mediaTypeIcon.run {
            setImageResource(mediaIconRes)
            visibility = if (mediaIconRes == 0) View.GONE else View.VISIBLE
        }

        itemBinding.rankView.run {
            visibility = if(item.showRank) View.VISIBLE else View.GONE
            if (item.showRank) {
                text = item.rankValue
                // Falls back to the default rank background when ColorResolver returns null for
                // the mall.
                val bgRes = ColorResolver.getRankBackgroundRes(item.mallNumber) ?: R.drawable.dummy_img_d_search_rank_lotteon
                setBackgroundResource(bgRes)
            }
        }

        itemBinding.productNameView.run {
            visibility = if(item.showNameInfo) View.VISIBLE else View.GONE
            if (item.showNameInfo) {
                // Bold spans apply only with a non-empty bold part and a non-bundle product;
                // otherwise the name is set as plain text.
                if(item.productNameBold.isNotEmpty() && item.productType != ProductType.BUNDLE)
                    setSpanText(item.productNameText, listOf(item.productNameBold))
                else
                    text = item.productNameText
            }
        }

        itemBinding.groupReview.visibility = View.GONE

        itemBinding.groupDiscount.visibility = if(item.showDiscountInfo) View.VISIBLE else View.GONE
        itemBinding.tvItemPercent.run {
            visibility = if(item.showDiscountInfo) View.VISIBLE else View.GONE
            // A non-numeric percent counts as 0 and hides the percent label while the discount
            // group stays visible; "15" shows "15%" with 15 in bold.
            val percent = item.percent.toIntOrNull() ?: 0

            if (item.showDiscountInfo) {
                visibility = if (percent > 0) View.VISIBLE else View.GONE
                if (percent > 0) {
                    text = SpanUtils.boldAllChanges(item.percent + "%", listOf(item.percent))
                }
                itemBinding.originPriceView.text = item.originPrice
            }
        }

        itemBinding.groupPrice.visibility = if(item.showPriceInfo) View.VISIBLE else View.GONE
        itemBinding.labelRentalPrice.visibility = if(item.showRentalPrice) View.VISIBLE else View.GONE
        // Rental items show price with price_unit; consulting items show the consulting string
        // with an empty unit; bundles show price with bundle_price_unit; all others show price
        // with price_unit.
        if (item.showPriceInfo) {
            itemBinding.priceView.text = if (item.showRentalPrice) {
                item.price
            } else {
                if (item.productType == ProductType.CONSULTING)
                    containerHolder.context.getString(R.string.product_for_consulting)
                else item.price
            }
            itemBinding.priceUnitView.setText(
                if (item.showRentalPrice) {
                    R.string.price_unit
                } else {
                    if (item.productType == ProductType.BUNDLE) {
                        R.string.bundle_price_unit
                    } else {
                        if(item.productType == ProductType.CONSULTING)
                            R.string.empty_str
                        else
                            R.string.price_unit
                    }
                }
            )
        }

        // Needs owners price and rate other than "0" and an owners price that differs from price;
        // the texts are filled whenever this holds, even when showOwnersInfo hides the group.
        val showOwners = item.ownersPrice != "0" &&
                item.ownersDCRate != "0" &&
                (item.ownersPrice != item.price)
        itemBinding.groupOwners.visibility = if(item.showOwnersInfo && showOwners) View.VISIBLE else View.GONE
        if(showOwners) {
            itemBinding.ownersPriceView.text = item.ownersPrice
            itemBinding.ownersDcRateView.text = "추가 ${item.ownersDCRate}%"
        }

        itemBinding.cartIcon.run {
            if(item.showCart) {
                visibility = View.VISIBLE
                setMallNo(item.mallNumber)
                // cartCount comes from getQuickCartCount(0) in bindData and may be null.
                setCartCount(cartCount)
            } else {
                visibility = View.GONE
            }
        }

        itemBinding.ivChannelLogo.run {
            // The logo loads only when the visibility just set is VISIBLE, i.e. for a non-empty
            // URL.
            visibility = if (item.broadCastStoreImgData?.imgUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (visibility == View.VISIBLE) {
                loadImage(item.broadCastStoreImgData?.imgUrl ?: "")
            }
        }

        // Emblem and flags follow showNameInfo, like the name.
        itemBinding.emblemView.visibility = if(item.showNameInfo) View.VISIBLE else View.GONE
        if (item.showNameInfo) {
            itemBinding.emblemView.loadEmblemImage(item.emblemImg)
        }

        itemBinding.flagView.visibility = if(item.showNameInfo) View.VISIBLE else View.GONE
        if (item.showNameInfo) {
            itemBinding.flagView.bindData(item.flagInfoList, true, moduleId = item.moduleId)
        }

        // Set on every bind because bindDeliveryInfo, called after it, decides visibility from
        // this text.
        itemBinding.tvDeliveryArrivalInfo.text = item.arvInfo

        bindClickListeners(itemBinding, item)
        bindDeliveryInfo(itemBinding, item.moduleId ?: "")
    }

    /**
     * The root listener is replaced on each bind; the cart listener is attached only when showCart
     * is true.
     */
    private fun bindClickListeners(binding: ProductViewBinding, item: ProductViewItem) {
        binding.root.setOnClickListener { view ->
            onItemClick(item, view)
        }
        if(item.showCart) {
            binding.cartIcon.setOnClickListener { view ->
                onCartClick(item, view)
            }
        }
    }

    private fun bindDeliveryInfo(binding: ProductViewBinding, moduleId: String) {
        binding.run {
            // Only "product_05" shows the arrival text, and only when it is non-empty; every other
            // module hides it.
            if (moduleId == "product_05") {
                tvDeliveryArrivalInfo.visibility =
                    if (tvDeliveryArrivalInfo.text.isNotEmpty()) View.VISIBLE else View.GONE
            } else {
                tvDeliveryArrivalInfo.visibility = View.GONE
            }
        }
    }

    /**
     * Ignores params and uses the binding root as the item view.
     */
    class ProductViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = ProductViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductViewHolder5(binding.root, binding)
        }
    }

    /**
     * Returns false without touching views for a non-ProductEntity or a missing prodViewItem.
     */
    override fun bindData(data: Any?, position: Int): Boolean {
        if(data !is ProductEntity) return false
        if (data.prodViewItem == null) return false
        setSubtitle(data.moduleId)
        bindProductItem(containerHolder, binding, data.prodViewItem, data.getQuickCartCount(0))
        return true
    }
}
