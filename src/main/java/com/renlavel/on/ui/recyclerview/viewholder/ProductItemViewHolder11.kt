/*
 * Renders a square, half-screen-width product card in a list and adapts the base product item's
 * binding hooks to the card's viewType and the inherited moduleId. bindData picks the title line
 * count and the binding path, then sets the rank badge. The overridden hooks show, hide or restyle
 * the review, emblem, price, flag, cart and wish views for each module. updateContainerVisibility
 * then sets the two wrapper containers from whatever visibility those binds left on their
 * children. Wish taps go through the DibsViewModel listener and send a Firebase event, or open
 * login when there is no session.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.util.TypedValue
import android.view.View
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.cart.Cart
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.FlexibleFlagsView
import app.ui.binding.ProductTwoHalfSwipeItemBinding
import product.display.ProductItem
import app.list.setRoleDescription
import app.list.setStrikeThrough
import product.item.AbstractProductItemView
import product.item.ProductItemViews
import link.LinkType
import app.inject.presenter.DibsViewModel
import app.util.DeviceUtils
import app.util.SpanUtils

class ProductItemViewHolder11 constructor(
    val binding: ProductTwoHalfSwipeItemBinding,
    val viewType: Int,
    val moduleInfo: ProductMainSwipeListEntity?,
    definedProductItemView: ProductItemViews,
    listener: DibsViewModel?
): AbstractProductItemView(binding.root.context, definedProductItemView) {
    val maxItemCount: Int = 10_000
    /**
     * Computed once per holder, on first use. A screen width of 1081 gives 540, because toInt
     * drops the .5, and both widthUnits and heightUnits return this value.
     */
    private val halfWidth: Int by lazy {
        val unit = (DeviceUtils.getScreenWidth() * 0.5f).toInt()
        unit
    }

    override val widthUnits: Int
        get() = halfWidth

    override val heightUnits: Int
        get() = halfWidth // 정사각형

    override fun getCartLottieView(): LottieAnimationView? {
        return binding.cartAnimationView
    }

    /**
     * May be null. A logged-in wish tap then still sends the analytics event but calls neither
     * addProduct nor deleteProduct.
     */
    private var listener: DibsViewModel? = listener

    fun getWishListener(): DibsViewModel? {
        return listener
    }

    /**
     * bindReview hides the review group for these types. Type 6 is wide but not compact, so it
     * keeps its review.
     */
    fun isCompactViewType(itemViewType: Int): Boolean {
        return when (itemViewType) {
            0, 4, 5, 7, 8, 11, 12, 13 -> true
            else -> false
        }
    }

    /**
     * These types take the three-line title path in bindData. Every other type gets one or two
     * lines.
     */
    fun isWideViewType(itemViewType: Int): Boolean {
        return itemViewType == 0
                || itemViewType == 4
                || itemViewType == 6
                || itemViewType == 8
                || itemViewType == 12
    }

    fun isNotWideViewType(itemViewType: Int): Boolean {
        // bindUnitFlags can show the extra flag row only for types outside this set, and only
        // outside the two-half modules.
        return itemViewType !in arrayOf(2, 3, 9, 10)
    }

    fun isProduct25Tab(): Boolean {
        return moduleId == "product_25"
    }

    /**
     * For these module ids, getFlagsLayoutType returns TWO_HALF and bindUnitFlags hides the extra
     * flag row. A null id matches no branch and gives false.
     */
    private fun isTwoHalfTab(tabId: String?): Boolean = when (tabId) {
        "product_twohalf",
        "keyword_02",
        "d_deal_cx_reco_01",
        "product_twohalf_refresh",
        "d_search_14",
        "product_theme",
        "product_tab_twohalf_title",
        // 탭 컨텐츠 콤비네이션
        "product_tab_contents_comb",
        "product_25",
        "product_26"-> true
        else -> false
    }

    override fun bindData(item: ProductItem) {
        if (isWideViewType(viewType)) {
            // 넓은 레이아웃 (이름 3줄)
            binding.productTitleTextView.maxLines = 3

            // The wide path calls bindProductName in place of bindDataBase. bindRanking below runs
            // on both paths.
            bindProductName(item)

        } else {
            // 좁은 레이아웃 (이름 최대 2줄)
            binding.productTitleTextView.maxLines = when (moduleId) {
                "product_twohalf_refresh" -> 1
                else -> 2
            }
            bindDataBase(item)
        }
        bindRanking(item)
    }

    override fun bindOriginalPrice(item: ProductItem, visible: Boolean) {
        super.bindOriginalPrice(item, visible)
        with(binding.originPriceContainer) {
            // Only a container that the base bind left visible is reconsidered. It stays visible
            // only for product_25, and one the base hid stays hidden.
            if (this.visibility == View.VISIBLE) {
                isVisible = isProduct25Tab()
            }
        }
    }

    override fun bindWishButton(item: ProductItem, animated: Boolean) {
        super.bindWishButton(item, animated)
        with(binding.addWishAnimationView) {
            // The icon, description and click handler are replaced only while the base bind shows
            // the button. Each bind sets a new listener, so a recycled view acts on the item it
            // currently shows.
            if (this.visibility == View.VISIBLE) {
                val isInWishList = item.isAddWish

                // 찜 아이콘(Lottie)
                setImageResource(
                    if (isInWishList) R.drawable.common_icon_wish_on
                    else R.drawable.common_icon_wish_off
                )
                // ACC. UTIL
                contentDescription = if (isInWishList) context.getString(R.string.tts_product_wish_cancel) else context.getString(
                    R.string.tts_product_wish
                )
                with(binding.addWishAnimationView) {
                    setRoleDescription()
                }
                setOnClickListener {
                    toggleWish(item)
                }
            }
        }
    }


    private fun toggleWish(item: ProductItem) {
        // The application's userSession decides the branch. Without a login, the tap only opens
        // the login web view: nothing is sent to the listener or to Firebase.
        val session = (getViewContext().applicationContext as LotteOnApplication).userSession
        if (session.isLoggedIn()) {
            item.isInitWishData = true
            var eventType: LotteScreenFA.EventType = LotteScreenFA.EventType.EVENT_ADD_TO_WISHLIST
            // The current isAddWish picks both the listener call and the event type. An item
            // already in the wish list is removed, and any other is added. Missing ids go as ""
            // and the set flag defaults to "N".
            if (item.isAddWish) {
                eventType = LotteScreenFA.EventType.EVENT_REMOVE_FROM_WISHLIST
                listener?.deleteProduct(
                    spdNo = item.sellerProductNumber ?: "",
                    sitmNo = item.sellerItemNumber ?: "",
                    pdNo = item.productNumber ?: "",
                    setYN = item.productSetYN ?: "N",
                    index = item.moduleItemPosition
                )
            } else {
                listener?.addProduct(
                    item.sellerProductNumber ?: "",
                    item.sellerItemNumber ?: "",
                    item.productNumber ?: "",
                    item.productSetYN ?: "N",
                    item.moduleItemPosition
                )
            }

            // Sent after the listener call on every logged-in tap. The event is tagged with the
            // item's module and product GA JSON.
            LotteScreenFA.Builder().apply {
                setContextForBuilder(getViewContext())
                setEventType(eventType)
                setModuleJsonObj(item.moduleAnalysisJsonDataGA)
                setContentJsonObj(item.moduleProductAnalysisJsonDataGA)
            }.build().sendFirebaseEvent()
        } else {
            Mover.move(Mover.Params(getViewContext(), LinkType.LOGIN_WEBVIEW))
        }
    }

    override fun bindPurchaseDate(item: ProductItem) {
        // Only view type 3 shows the purchase date, through the base bind. Every other type hides
        // tvPurchaseDate.
        when (viewType) {
            3 -> {
                super.bindPurchaseDate(item)
            }
            else -> {
                binding.tvPurchaseDate.isVisible = false
            }
        }
    }

    override fun bindReview(item: ProductItem) {
        // For example, viewType 6 in module product_twohalf reaches the base bind, while viewType
        // 6 in product_25 hides the group.
        if (isCompactViewType(viewType) || moduleId == "product_25") {
            binding.groupReview.isVisible = false
        } else {
            super.bindReview(item)
        }
    }


    override fun bindEmblem(item: ProductItem) {
        // Only product_twohalf_refresh and product_theme show an emblem. Every other module hides
        // emblemImage.
        when(moduleId) {
            "product_twohalf_refresh",
            "product_theme" ->
                super.bindEmblem(item)
            else -> {
                binding.emblemImage.isVisible = false
            }
        }
    }

    /**
     * Only product_twohalf with rankDpYn "Y" shows a rank. It is the zero-based productIndex plus
     * one, padded to two digits: "4" shows "05" and "12" shows "13". A missing or non-numeric
     * index hides tvRanking.
     */
    fun bindRanking(item: ProductItem) {
        when(moduleId) {
            "product_twohalf" -> {
                if (moduleInfo?.rankDpYn == "Y") {
                    item.productIndex?.let {
                        it.toIntOrNull()
                    }?.let {
                        var rank = it + 1

                        binding.tvRanking.apply {
                            isVisible = true
                            text = if (rank in 0..9) {
                                "0$rank"
                            } else {
                                rank.toString()
                            }
                            setStrikeThrough()
                        }
                    } ?: run {
                        binding.tvRanking.isVisible = false
                    }
                } else {
                    binding.tvRanking.isVisible = false
                }
            }
            else -> binding.tvRanking.isVisible = false
        }
    }

    override fun bindReactionText(item: ProductItem) {
        when(moduleId) {
            "d_wish_07" -> {
                // d_wish_07 shows the purchase count in place of the reaction text and leaves
                // reactionTextView as it was.
                super.bindPurchaseCount(item)
            }
            "product_twohalf" -> {
                val type02 = item.reactionInfoData?.text?.type02 ?: ""
                val boldList = item.reactionInfoData?.boldText ?: ""

                binding.reactionTextView.apply {
                    // The text shows only when the module's unitType is "REACTION" and type02 is
                    // non-empty. A missing boldText is passed as a list holding "".
                    if (moduleInfo?.unitType == "REACTION" && type02.isNotEmpty()) {
                        isVisible = true

                        setSpanText(type02, listOf(boldList))
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    } else {
                        isVisible = false
                    }
                }
            }
            else -> {
                binding.reactionTextView.isVisible = false
            }
        }
    }

    override fun bindCartIcon(item: ProductItem, cartItemId: String?, cartResult: Cart.CartResult?) {
        super.bindCartIcon(item, cartItemId, cartResult)
        updateContainerVisibility(item)
    }

    fun updateContainerVisibility(item: ProductItem) {
        // The wrapper is visible when any of its three children is visible. It therefore reflects
        // the visibility those children had when this method ran.
        binding.salesFlagAndCartContainer.isVisible =
            binding.salesFlagContainer.isVisible || binding.cartAnimationView.isVisible || binding.addWishAnimationView.isVisible
        binding.rentalAndOriginPriceContainer.isVisible = hasRentalOrOriginPrice()
    }

    fun hasRentalOrOriginPrice(): Boolean {
        return binding.rentalPriceLabelView.isVisible || binding.originPriceContainer.isVisible
    }

    fun isAlcohol(item: ProductItem): Boolean {
        return item.isAlcoholCategory
    }

    override fun isOptionEnabled(): Boolean {
        // Options are off for every item this holder binds.
        return false
    }

    override fun checkSaleWait(item: ProductItem): Boolean {
        // Only product_theme items with saleWaitYn count as waiting. A missing start date passes
        // "" to isStartDateAfterNow.
        return moduleId == "product_theme" && item.saleWaitYn &&
                isStartDateAfterNow(item.saleStartDateNumberFormat ?: "")
    }

    override fun isCartVisible(item: ProductItem): Boolean {
        // For the listed modules, the base rule decides cart visibility. Every other module hides
        // the cart.
        return when (moduleId) {
            "d_wish_07",
            "d_cx_reco_03",
            "d_cx_reco_15",
            "d_cx_reco_16",
            "product_twohalf_refresh" -> super.isCartVisible(item)
            else -> false
        }
    }

    override fun bindFlags(item: ProductItem) {
        // The order matters: bindExtraFlags hides the flexible flags that super.bindFlags drew, so
        // it must run after it. The sales and unit flag rules then apply last.
        super.bindFlags(item)
        bindExtraFlags(item, true)
        bindSalesFlag(item)
        bindUnitFlags(item)
    }

    fun bindUnitFlags(item: ProductItem) {
        val isTwoHalf = isTwoHalfTab(moduleId)
        if(!isTwoHalf && isNotWideViewType(viewType)){
            getItemViews().extraFlagRowView?.let {
                val extraList = item.extraFlagInfoList
                // Null entries are dropped before binding. The row is hidden when the list is null
                // or empty.
                it.bindData(extraList?.filterNotNull(), isMultiLines = false, moduleId = moduleId)

                it.isVisible = extraList.isNullOrEmpty().not()
            }
        } else {
            getItemViews().extraFlagRowView?.isVisible = false
        }
    }

    /**
     * For product_twohalf_refresh, a missing attribution or any extraFlagDispYn other than "Y"
     * hides the area that the base bindFlags drew.
     */
    fun bindExtraFlags(item: ProductItem, bool: Boolean) {
        if(moduleId == "product_twohalf_refresh") {
            // extraFlagDispYn 이 Y 가 아니면 영역 숨김
            if ((moduleAttribution?.extraFlagDispYn ?: "") != "Y") {
                getItemViews().flexibleFlagsView?.isVisible = false
                return
            }
        }
    }

    override fun getReviewCountLimit(): Int {
        // The base review count is capped at maxItemCount.
        return maxItemCount

    }

    override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType {
        // Two-half modules use the TWO_HALF column layout, and every other module keeps the base
        // layout.
        return if (isTwoHalfTab(moduleId)) {
            FlexibleFlagsView.ColumnType.TWO_HALF
        } else {
            super.getFlagsLayoutType()
        }
    }

    override fun getSaleWaitHeader(item: ProductItem): String {
        // A missing saleStartDate is formatted as "". The span is applied over the whole header
        // text.
        val salesFlagText = String.format(
            getViewContext().getString(R.string.dp_module_product_salewait_filter_title_short),
            item.saleStartDate ?: ""
        )
        return SpanUtils.applySpan(salesFlagText, salesFlagText).toString()
    }

    fun bindSalesFlag(item: ProductItem) {
        when (moduleId) {
            "product_25" -> {
                binding.salesFlagContainer.isVisible = false
            }
        }
    }

    /**
     * The when checks the moduleId parameter. For example, area
     * code "A1" and index "3" give "A1_P3". With d_cx_reco_16 and mall code "4" they give
     * "A1_M_P3". Modules not listed reset the code to "", so a previously bound item's code does
     * not carry over.
     */
    fun updateDisplayCode(item: ProductItem, moduleId: String?) {
        // displayCode lives on an application-wide object, so each call overwrites it for every
        // holder and the last call wins.
        val analytics = (getViewContext().applicationContext as LotteOnApplication).serviceEntranceCode
        when(moduleId) {
            "d_cx_reco_03",
            "d_cx_reco_15" -> {
                analytics.displayCode = (item.productAreaCodeGA ?: "") + "_P" + (item.productIndex ?: "")
            }
            "d_cx_reco_16" -> {
                // mall code 가 4 인 경우 _M 추가
                val mallCodeStr = if(item.mallCodeNumber == "4") {
                    "_M"
                } else {
                    ""
                }
                analytics.displayCode = (item.productAreaCodeGA ?: "") +
                        "$mallCodeStr" + "_P" + (item.productIndex ?: "")
            }
            "d_deal_cx_reco_01" -> {
                analytics.displayCode = (item.productAreaCodeGA ?: "")
            }
            "d_search_14" -> {
                analytics.displayCode = "BES6001"
            }
            else -> {
                analytics.displayCode = ""
            }
        }
    }
}
