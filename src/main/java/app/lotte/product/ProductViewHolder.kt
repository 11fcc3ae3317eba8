/*
 * Binds one RawProductItem into a product card: onBindItem stores the item, then the bind methods
 * fill image, rank badge, title, review, discount, price and cart button from it. Click listeners
 * set in init read the stored item at click time, so a recycled holder acts on what it last bound.
 * isVisibleForAge gates both the image loading and the cart button.
 */
package app.lotte.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.util2.ImageLoader
import app.list.isStringCountAtLeastThree
import app.list.isPositive
import app.list.formatCappedCount
import app.list.wrapInParentheses
import com.renlavel.on.databinding.VhProductAllViewPopupItemBinding
import app.util.ColorResolver
import app.util.SpanUtils
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.cart.Cart
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.QuickCartItem
import com.renlavel.on.retrofit.model.RawProductItem
import product.display.ProductNavigation

class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {

    class ProductViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, ctx: ViewHolderParams?): BaseViewHolder {
            // Inflates with attachToRoot false so the RecyclerView attaches the view itself; ctx
            // is not used.
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.vh_product_all_view_popup_item, parent, false)
            return ProductViewHolder(
                itemView
            )
        }
    }

    private val binding: VhProductAllViewPopupItemBinding = VhProductAllViewPopupItemBinding.bind(itemView)
    /**
     * Set by onBindItem and null until the first successful bind; the title, review, discount, age
     * and click code reads it through safe calls.
     */
    private var item: RawProductItem? = null
    private val appProperty = (itemView.context.applicationContext as LotteOnApplication).mainProperty
    /**
     * Login state is read from the user session on every access, so a later login is seen here.
     */
    private val loginState get() = (itemView.context.applicationContext as LotteOnApplication).userSession.volatileContainer.isLogin
    private var promotionId: String? = null

    /**
     * Video shows only the video badge, 360 only the 360 badge, anything else neither; isVideo is
     * checked first, so an item flagged as both shows the video badge.
     */
    fun bindImage(item: RawProductItem) = with(binding.productItem) {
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

        ImageLoader.loadImage(
            imgItem,
            item.imgUrl ?: "",
            R.color.product_dim,
            rRatedContainer = rRatedContainer,
            isVisibleForAge(),
            isAlcohol = item.isAlcoholCategory
        )

        binding.rankTextView.run {
            // The rank badge shows only when dispRnk is non-blank and the module is d_search_13;
            // its background comes from the mall number, falling back to the default rank drawable
            // when the resolver returns null.
            if (!item.dispRnk.isNullOrBlank()) {
                if (item.moduleId == "d_search_13") {
                    isVisible = true
                    text = item.dispRnk
                    setBackgroundResource(ColorResolver.getRankBackgroundRes(appProperty.mall.mallNo) ?: R.drawable.dummy_img_d_search_rank_lotteon)
                } else {
                    isVisible = false
                }
            } else {
                isVisible = false
            }
        }

    }

    fun bindTitle() {
        // A non-blank brand gets a trailing space and is also passed as the span target, e.g.
        // brand Foo and title Bar give "Foo Bar" with Foo as the span text.
        val brand = if (item?.brand.isNullOrBlank()) "" else "${item?.brand} "
        binding.productTitleTextView.setSpanText("$brand${item?.title}", listOf(item?.brand ?: ""))
    }

    fun bindReview() {
        // The review row hides unless rvCount passes isPositive; score and count are written only
        // when it shows.
        val isVisibleReview = item?.rvCount.isPositive
        binding.reviewLayout.isVisible = isVisibleReview

        if (isVisibleReview) {
            binding.tvReviewScore.text = "${item?.rvAvgScore}"
            binding.tvReviewCount.text = item?.rvCount?.formatCappedCount().wrapInParentheses()
        }
    }

    fun bindDiscount() = with(binding) {
        val discountVisible = item?.percent.isStringCountAtLeastThree
        discountLayout.isVisible = discountVisible
        discountTextView.isVisible = discountVisible

        if (discountVisible) {
            // The label is the percent followed by %, with the percent part bolded, e.g. 30
            // becomes 30% with 30 in bold; the original price is set only when the discount shows.
            binding.discountTextView.text = SpanUtils.boldAllChanges("${item?.percent}%", listOf(item?.percent.toString()))
            binding.originPriceTextView.text = item?.originPrice
        }
    }

    fun getPromotionIdPrefix(): String {
        return ""
    }

    fun isLoggedIn() = loginState


    fun bindQuickCartButton(item: RawProductItem) = with(binding.cartIcon) {
        // The button shows only when cartBtnEpsrYn passes isFlagSet and the age check allows it;
        // the item must then also be a QuickCartItem, because the cast runs only on that branch.
        val useCartBtn = isFlagSet(item.cartBtnEpsrYn) && isVisibleForAge()
        if (useCartBtn) {
            visibility = View.VISIBLE
            setCartCount((item as QuickCartItem).getQuickCartCount())
        } else {
            visibility = View.GONE
        }
    }

    private fun onCartButtonClick(view: View) {
        if (!isLoggedIn()) {
            view.context?.let { context ->
                Mover.openLanding(Mover.Params(context, LinkType.LOGIN_WEBVIEW))
            }
            return
        }

        item?.let { item ->
            val index = item.moduleItemIndex ?: 0
            logSelectedItem(index)
            // Null product fields default to empty strings and a null quantity-discount flag to
            // false before the params reach Cart.startEvent.
            val cartParams = Cart.Params(item.pdNo ?: "", item.brdNm ?: "", item.spdNm ?: "", item.price ?: "", item.imgUrl ?: "")
            cartParams.spdNo = item.spdNo ?: ""
            cartParams.sitmNo = item.sitmNo ?: ""
            cartParams.slTypCd = item.slTypCd ?: ""
            cartParams.isQuantityDcPromotion = item.isQuantityDcPromotion ?: false

            addToCart(cartParams)
        }
    }

    private fun onItemClick(itemView: View, view: View) {
        item?.let { item ->
            val index = item.moduleItemIndex ?: 0
            val size = item.moduleItemSize ?: 1
            logSelectedItem(index)
            logSelectPromotion(index, size)
            ProductNavigation.openProductDetail(item, itemView.context)
        }
    }

    fun logSelectedItem(index: Int) {
        // The index is made one-based and zero-padded, e.g. index 4 with promotion id X gives
        // X_P05, which is stored in pageId before savePageFromContext runs.
        if (getPromotionIdPrefix().isEmpty()) return
        val numberText = String.format("%02d", index + 1)
        val pageId = "${promotionId}_P$numberText"
        this.pageId = pageId
        savePageFromContext()
    }

    fun logSelectPromotion(index: Int, size: Int) {
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            // With an empty prefix the module id serves as the promotion id, otherwise the stored
            // promotionId does.
            setPromotionId(if (getPromotionIdPrefix().isEmpty()) {
                item?.moduleId
            } else {
                promotionId
            })
            setCreativeName(item?.pdNo)
            setCreativeSlot("${index + 1}/$size")
            setPdNo(item?.pdNo)
            setPdNm(item?.title)
            setSpdNo(item?.spdNo)
            setSitmNo(item?.sitmNo)
        }.build().sendFirebaseEvent()
    }

    fun addToCart(cartParams: Cart.Params) {
        Cart.startEvent(cartParams)
    }

    fun isVisibleForAge(): Boolean {
        // 성인 상품이 아니고 연령 제한 코드가 "19"인 경우에만 숨김
        val isVisible = if (item?.isAdult == true) {
            true
        } else if (item?.ageLmtCd.isNullOrEmpty()) {
            true
        } else {
            val ageLmtCd = item?.ageLmtCd ?: "0"
            // With a non-empty limit code only the exact value 19 hides the item; any other code,
            // such as 15, stays visible.
            ageLmtCd != "19"
        }
        return isVisible
    }

    override fun onBindItem(item: Any?, position: Int): Boolean {
        // Returning false tells the caller this item type was not bound; the field is set before
        // any bind call because the bind methods read it.
        if (item !is RawProductItem) {
            return false
        }
        this.item = item

        promotionId = getPromotionIdPrefix()

        bindImage(item)

        if (getPromotionIdPrefix().isNotEmpty()) {
            binding.flagContainer.bindData(item.flagInfoList, moduleId = item.moduleId)
        }
        bindTitle()
        bindReview()
        bindDiscount()
        binding.priceTextView.text = item.price
        bindQuickCartButton(item)

        return true
    }

    init {
        binding.cartIcon.setMallNo(appProperty.mall.mallNo)
        binding.cartIcon.setOnClickListener { onCartButtonClick(it) }
        binding.root.setOnClickListener { onItemClick(itemView, it) }
    }
}
