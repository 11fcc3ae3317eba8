/*
 * Binds one recommended product row (image badges, title with a bold brand, price, discount,
 * review score and a quick-cart button) and turns taps into analytics and navigation. bindItem
 * stores the item in product and derives promotionId from its moduleId. Both click listeners set
 * in init read those fields at tap time, so a tap acts on the last bound item. A row tap and a
 * quick-cart tap both first call applyPromotionIndex to record a page id. The row tap then sends a
 * select-promotion event and opens the product detail, while the quick-cart tap requires login
 * before adding the item to the cart.
 */
package app.lotte.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.util2.ImageLoader
import params.ViewHolderParams
import app.list.formatCappedCount
import app.list.isPositive
import app.list.isStringCountAtLeastThree
import app.list.wrapInParentheses
import link.LinkType
import app.ui.binding.RecoProductBinding
import app.util.SpanUtils
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.cart.Cart
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.QuickCartItem
import com.renlavel.on.retrofit.model.RawProductItem
import app.di2.AppLaunchState
import product.display.ProductNavigation

class RecoProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
    var product: RawProductItem? = null
    var promotionId: String? = null
    /**
     * Only its mall number is used here, to tell the quick-cart icon which mall it belongs to.
     */
    private val appContainer: AppLaunchState = (itemView.context.applicationContext as LotteOnApplication).mainProperty
    /**
     * Read on each access, so it follows the current session.
     */
    private val loginState
        get() = (itemView.context.applicationContext as LotteOnApplication).userSession.loginInfo().isLogin
    private val binding = RecoProductBinding.bind(itemView)

    init {
        binding.quickCartIcon.setMallNo(appContainer.mall.mallNo)
        // Logged-out users are sent to the login web view and nothing is added to the cart.
        binding.quickCartIcon.setOnClickListener { v: View ->
            if (!isLoggedIn) {
                v.context?.let { Mover.openLanding(Mover.Params(it, LinkType.LOGIN_WEBVIEW)) }
                return@setOnClickListener
            }

            val product = product ?: return@setOnClickListener
            val subTabIndex = product.subTabIndex
            val moduleItemIndex = product.moduleItemIndex ?: 0
            applyPromotionIndex(subTabIndex, moduleItemIndex)

            // Null product fields become empty strings and a missing quantity-discount flag
            // becomes false, so the cart parameters never hold nulls.
            val cartParam = Cart.Params(
                product.pdNo    ?: "",
                product.brdNm   ?: "",
                product.spdNm   ?: "",
                product.price   ?: "",
                product.imgUrl  ?: "",
            ).apply { spdNo = product.spdNo ?: "" }.apply { sitmNo = product.sitmNo  ?: "" }
                .apply { slTypCd = product.slTypCd  ?: "" }
                .apply { quantityDcPromotion = (product.isQuantityDcPromotion ?: false) }

            cartParam.addToCart()
        }
        // Does nothing until bindItem has set product.
        binding.root.setOnClickListener {
            product?.let { product->
                val subTabIdx = product.subTabIndex
                val moduleItemIndex = product.moduleItemIndex ?: 0
                // With moduleItemIndex 2 and moduleItemSize 8 the creative slot sent is "3/8";
                // missing values give "1/1".
                val recoItemSize = product.moduleItemSize ?: 1
                applyPromotionIndex(subTabIdx, moduleItemIndex)
                sendSelectPromotionLog(moduleItemIndex, recoItemSize)
                ProductNavigation.openProductDetail(product, itemView.context)
            }
        }
    }

    // false only for a non-adult item whose age limit code is "19"
    private fun isAgeAllowed(): Boolean {
        return !(product?.isAdult != true && (!product?.ageLmtCd.isNullOrEmpty() && (product?.ageLmtCd ?: "0") == "19"))
    }
    /**
     * Maps the two known recommendation module ids to codes. Any other module yields an empty
     * string, which makes applyPromotionIndex a no-op and makes the promotion log fall back to the
     * raw moduleId.
     */
    private val recoCode
        get() = when (product?.moduleId) {
            "d_cx_reco_01"->"RCM1114"
            "d_cx_reco_02"->"RCM1116"
            else-> ""
        }

    private val isLoggedIn get() = loginState

    /**
     * bindItem assigns promotionId from recoCode, so in the non-empty branch the promotion id
     * logged is that same code.
     */
    private fun sendSelectPromotionLog(itemIndex: Int, moduleItemSize: Int) {
        LotteScreenFA.Builder()
                .setContextForBuilder(itemView.context)
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                .setPromotionId(
                        if (recoCode.isNotEmpty()) {
                            promotionId
                        } else {
                            product?.moduleId
                        }
                )
                .setCreativeName(product?.pdNo)
                .setCreativeSlot("${itemIndex+1}/$moduleItemSize")
                .setPdNo(product?.pdNo)
                .setPdNm(product?.title)
                .setSpdNo(product?.spdNo)
                .setSitmNo(product?.sitmNo)
                .build()
                .sendFirebaseEvent()
    }

    private fun Cart.Params.addToCart() = Cart.add(this)

    private fun bindImage(item: RawProductItem) {
        binding.body.apply {
            // Video takes precedence over 360: an item with both flags shows only the video badge,
            // and an item with neither flag hides both badges.
            when {
                item.isVideo -> {
                    virtureItem.visibility = View.GONE
                    videoItem.visibility = View.VISIBLE
                }
                item.is360 -> {
                    virtureItem.visibility = View.VISIBLE
                    videoItem.visibility = View.GONE
                }
                else -> {
                    virtureItem.visibility = View.GONE
                    videoItem.visibility = View.GONE
                }
            }
        }
        // The loader also receives the rated-content container, the age check result and the
        // alcohol flag.
        ImageLoader.load(binding.body.imgItem, item.imgUrl ?: "", R.color.product_dim, binding.body.rRatedContainer, isAgeAllowed(), item.isAlcoholCategory)
    }
    private fun bindTitle() {
        // The brand is prefixed with one trailing space only when it is non-blank, and the brand
        // text is the part passed to be bolded.
        val brandPlusSpace = if (product?.brand !=null && !product?.brand.isNullOrBlank()) "${product?.brand} " else ""
        binding.titleText.text = SpanUtils.boldAllChanges(
                "$brandPlusSpace${product?.title}",
                listOf(product?.brand ?: ""))
    }

    /**
     * Builds a one-based, zero-padded page id. For RCM1116 with subTabIndex 0 and moduleItemIndex
     * 4 it is "RCM1116_G01_P05", and for RCM1114 with the same item it is "RCM1114_P05". An index
     * of 99 or more gives three digits, e.g. "_P100".
     */
    fun applyPromotionIndex(subTabIndex: Int, moduleItemIndex: Int) {
        if (recoCode.isEmpty()) {
            return
        }
        val formattedSubTabIndex = String.format("%02d",  subTabIndex + 1)
        val formattedModuleItemIndex = String.format("%02d",  moduleItemIndex + 1)
        pageId = if (promotionId == "RCM1116") "${promotionId}_G${formattedSubTabIndex}_P${formattedModuleItemIndex}" else "${promotionId}_P${formattedModuleItemIndex}"
        savePageFromContext()
    }

    /**
     * Returns false without touching the views when the item is not a RawProductItem. product and
     * promotionId must be set first, because bindImage, bindTitle and the quick-cart check read
     * them.
     */
    override fun bindItem(item: Any?, position: Int): Boolean {
        item as? RawProductItem ?: return false
        product = item
        promotionId = recoCode
        bindImage(item)
        bindTitle()
        binding.priceText.text = item.price

        binding.quickCartIcon.apply {
            // The cart button needs both the display flag "Y" and a passing age check; the item is
            // then read as a QuickCartItem for its current count.
            if (item.cartBtnEpsrYn == "Y" && isAgeAllowed()) {
                visibility = View.VISIBLE
                setCartCount((item as QuickCartItem).getQuickCartCount())
            }
            else visibility = View.GONE
        }
        binding.tvItemDiscount.apply {
            // Shown only when item.percent passes isStringCountAtLeastThree; the number is bolded
            // and followed by a percent sign.
            visibility = if (item.percent.isStringCountAtLeastThree) View.VISIBLE else View.GONE
            if (visibility == View.VISIBLE) {
                text = SpanUtils.boldAllChanges("${item.percent}%", listOf("${item.percent}"))
            }
        }
        binding.groupReview.apply {
            // Shown only for a positive review count, which is formatted by formatCappedCount and
            // wrapped in parentheses.
            visibility = if (item.rvCount.isPositive) View.VISIBLE else View.GONE
            if (visibility == View.VISIBLE) {
                binding.reviewScore.text = "${item.rvAvgScore}"
                binding.reviewCount.text = item.rvCount.formatCappedCount().wrapInParentheses()
            }
        }

        return true
    }

    class Factory : app.injection.ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            // Inflated without attaching to the parent, because RecyclerView attaches the view
            // itself.
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.vh_product_reco_all_view_popup_item,
                    parent,
                    false
            )

            return RecoProductViewHolder(view)
        }
    }
}
