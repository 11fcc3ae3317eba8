/*
 * Binds one product card in a RecyclerView list from a ProductEntity and handles its tap, long
 * press, cart and coupon actions and its impression analytics. bindView stores the first product
 * item in entity and resets the card's views with initVisibility. It then picks a media mode
 * (video, 360 viewer, plain image, or an adult placeholder) and applies the price,
 * supporter-price, coupon, rental and consultation rules, with later steps overriding visibility
 * set by earlier ones. The click handlers and analytics events read the entity, moduleId, areaID
 * and coupon fields left by the latest bind. onAppear and onDisappear attach and detach a scroll
 * listener that sends an impression event after a one-second delay, and lifecycle callbacks
 * release the video player.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.os.Handler
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import com.beltevik.sdk.viewer.FyuseViewer
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.cart.Cart
import com.renlavel.on.core.ui.tryOrNull
import com.renlavel.on.databinding.VhProductOneRenewBinding
import com.renlavel.on.ext.addBracket
import com.renlavel.on.ext.convertReviewCountForOverThousand
import com.renlavel.on.ext.convertSalesCount
import com.renlavel.on.ext.isVisiblePercent
import com.renlavel.on.ext.isVisibleReviewCount
import com.renlavel.on.ext.isVisibleSalesCount
import com.renlavel.on.ext.loadImageWithVisibility
import app.injection.ViewModelFactory
import app.di2.ConfigPrefStore as ConfigValue
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ProductCouponItem
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.retrofit.model.QuickCartItem
import com.renlavel.on.ui.model.preViewImage
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.viewItem.MediaType as ContentType
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.DisplayCouponDownloadViewModel
import com.renlavel.on.util.getScreenHeightToPx
import com.renlavel.on.util.getSpannedColorText
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class ProductOneRenewViewHolder(itemView: View, viewModelFactory: ViewModelFactory?) :
    BaseLifeCycleOwenerViewHolder(itemView) {

    /**
     * View type codes compared against the bound viewType by viewTypePolicy, checkVideoVisible and
     * check360Visible to decide which price rows and media modes a card may use.
     */
    companion object {
        const val PRODUCT_TYPE_PRODUCT_GENERAL = "product_01"
        const val PRODUCT_TYPE_PRODUCT_PRICE_STRONG = "product_02"
        const val PRODUCT_TYPE_PRODUCT_SAIL = "product_03"
        const val PRODUCT_TYPE_PRODUCT_COUPON = "product_28"
        const val PRODUCT_TYPE_PRODUCT_CATEGORY_TAB = "product_comb_06"
        const val PRODUCT_TYPE_PRODUCT_SAIL_IN_PROMOTION_TITLE = "promotion_07"
        const val PRODUCT_TYPE_PRODUCT_SAIL_IN_PROMOTION = "promotion_09"
    }

    private val binding = VhProductOneRenewBinding.bind(itemView)

    /**
     * Read from the application object once per holder; curMallType gives the cart icon its mall
     * number and faMainTabShopNo gates impression analytics.
     */
    private val mainProperty =
        (itemView.context.applicationContext as LotteOnApplication).mainProperty

    private val userSession =
        (itemView.context.applicationContext as LotteOnApplication).userSession

    /**
     * First product item of the last bound ProductEntity. It stays null until a bind with a
     * non-empty productItems list, so the click, long-click and analytics handlers do nothing
     * before that.
     */
    private var entity: RawProductItem? = null

    /**
     * Allowed media types for the card. A null list allows every type, while an empty list forces
     * IMAGE in getContentType.
     */
    private var viewContentType: List<ContentType>? = null

    /**
     * While false, an item whose ageLmtCd equals "19" is shown with the adult placeholder instead
     * of its media and cart.
     */
    private var isAdult = false

    /**
     * Set when slTypCd is "BNDL"; bundle items show the title without the colored brand prefix and
     * use the bundle price unit.
     */
    private var isBundleProduct = false

    /**
     * Toggled by the lifecycle callbacks; drawImage skips Glide loading while it is true.
     */
    private var activityDestroyed: Boolean = false

    /**
     * The coupon fields are assigned only by couponPolicy, so the click handler and analytics
     * check isInitialized before reading them; only couponDesc is reset to an empty string on each
     * bind.
     */
    private lateinit var couponDesc: String

    private lateinit var couponLinkUrl: String

    private lateinit var couponNo: String

    /**
     * moduleId and areaID are copied from the ProductEntity on bind and sent as the promotion id
     * and promotion name in every analytics event.
     */
    private var moduleId: String? = null

    private var areaID: String? = null


    /**
     * Scoped to this holder's own viewModelStore, so each card gets its own coupon download view
     * model. It is null when no factory is passed; coupon downloads then do nothing and loggedIn
     * reads false, so coupon taps go to the login screen.
     */
    var mViewModel = viewModelFactory?.let {
        ViewModelProvider(this.viewModelStore, it).get(DisplayCouponDownloadViewModel::class.java)
    }

    /**
     * Read on each coupon tap, so a login made after an earlier tap is seen.
     */
    private val loggedIn
        get() = mViewModel?.userSession?.volatileContainer?.isLogin ?: false

    /**
     * Prefers wdthImgUrl and falls back to imgUrl only when wdthImgUrl is null or empty, then
     * appends the fixed resize path. For example, a null wdthImgUrl with imgUrl "a.jpg" gives
     * "a.jpg/dims/resizef/750x450", and both null or empty give "".
     */
    private fun getMainImage(): String {
        return if (entity?.wdthImgUrl.isNullOrEmpty())
            entity?.imgUrl?.let {
                if (it.isEmpty()) ""
                else it + "/dims/resizef/750x450"
            } ?: ""
        else entity?.wdthImgUrl?.let {
            if (it.isEmpty()) ""
            else it + "/dims/resizef/750x450"
        } ?: ""
    }

    /**
     * Card tap: sends a select-promotion analytics event with the product number as creative name,
     * then opens the product detail screen, in that order. Nothing happens before a bind.
     */
    override fun onClick(v: View) {
        entity?.let { item ->
            val eventBuilder = LotteScreenFA.Builder().apply {
                setContextForBuilder(this@ProductOneRenewViewHolder.itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(moduleId)
                setCreativeName(item.pdNo) // 상품번호
                // Without a slot, the creative slot is reported as "1/1"; every analytics event in
                // this holder uses the same default.
                setCreativeSlot(item.slot?.creativeSlot ?: "1/1")
                setPdNo(item.pdNo) // PD_NO
                setPdNm(item.title) // PD_NM
                setSpdNo(item.spdNo) // SPD_NO
                setSitmNo(item.sitmNo) // SITM_NO
                setPromotionName(areaID)
            }
            eventBuilder.build().sendFirebaseEvent()

            val param = Mover.Params(this@ProductOneRenewViewHolder.itemView.context, LandingType.PRODUCT_DETAIL).apply {
                pdNo = item.productNumber
                spdNo = item.sellerProductNumber
                sitmNo = item.sellerItemNumber
                mallNo = item.mallNumber ?: ""
                slTypCd = item.sellTypeCode
                dpInfwCd = item.displayInflowCode
                entryPoint = item.entryPointDisplaying
                imageUrl = item.defaultProductImage
                transitionAnimation = true
                discountRate = item.discountRate
                originPrice = item.originalPrice
                // A null salesPrice, or a null result from tryOrNull, becomes 0L; a numeric string
                // such as "12900" becomes 12900.
                salesPrice = item.salesPrice?.let { price -> tryOrNull(price) { value -> value.toLong() } } ?: 0L
                brdNm = item.brandNameOfProductItem
                dispPdNm = item.productItemName
                promotionComment = item.promotionComment
            }
            Mover.move(param)
        }
    }

    /**
     * Listeners are set once per holder and read entity and the coupon fields at tap time, so they
     * act on the most recent bind.
     */
    init {
        binding.cartIcon.setMallNo(mainProperty.curMallType.mallNo)
        // Builds cart params from the bound item, replacing each null field with an empty string,
        // or with false for the quantity promotion flag.
        binding.cartIcon.setOnClickListener {
            entity?.let {
                this@ProductOneRenewViewHolder.setCart(
                    Cart.Params(
                        it.pdNo ?: "",
                        it.brdNm ?: "",
                        it.spdNm ?: "",
                        it.price ?: "",
                        it.imgUrl ?: ""
                    ).apply {
                        spdNo = it.spdNo ?: ""
                        sitmNo = it.sitmNo ?: ""
                        slTypCd = it.slTypCd ?: ""
                        quantityDcPromotion = it.isQuantityDcPromotion ?: false
                    }
                )
            }
        }
        // A coupon link URL takes priority over a coupon number. When neither is initialized and
        // non-empty, the tap does nothing and sends no analytics.
        binding.llCoupon.root.setOnClickListener {
            when {
                this::couponLinkUrl.isInitialized && couponLinkUrl.isNotEmpty() -> {
                    Mover.move(
                        Mover.Params(
                            itemView.context,
                            LandingType.WEBVIEW
                        ).apply {
                            webUrl = couponLinkUrl
                        }
                    )
                    couponGA()
                }

                this::couponNo.isInitialized && couponNo.isNotEmpty() -> {
                    // Logged-in users download the coupon group through the view model; others are
                    // sent to the login web view. The analytics event below is sent in both cases.
                    if (isLogin()) mViewModel?.requestCouponGroupDownload(
                        itemView.context,
                        couponNo
                    )
                    else {

                        val params: Mover.Params = Mover.Params(
                            itemView.context,
                            LandingType.LOGIN_WEBVIEW
                        )
                        Mover.move(params)
                    }
                    couponGA()
                }
            }
        }
    }

    /**
     * Called by the cart icon listener; hands the params straight to Cart.cart.
     */
    fun setCart(paramsOfCart: Cart.Params) {
        Cart.cart(paramsOfCart)
    }

    /**
     * 쿠폰 GA
     * */
    private fun couponGA() {
        // Sends the same select-promotion event as onClick, but with couponDesc as the creative
        // name; it is empty when the current bind set no coupon description.
        entity?.let { item ->
            val eventBuilder = LotteScreenFA.Builder().apply {
                setContextForBuilder(this@ProductOneRenewViewHolder.itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(moduleId)
                setCreativeName(
                    if (this@ProductOneRenewViewHolder::couponDesc.isInitialized) couponDesc else ""
                )
                setCreativeSlot(item.slot?.creativeSlot ?: "1/1")
                setPdNo(item.pdNo) // PD_NO
                setPdNm(item.title) // PD_NM
                setSpdNo(item.spdNo) // SPD_NO
                setSitmNo(item.sitmNo) // SITM_NO
                setPromotionName(areaID)
            }
            eventBuilder.build().sendFirebaseEvent()
        }
    }

    /**
     * View-promotion event, sent from the delayed coroutine in computeImpressionProduct. It is
     * skipped entirely when lotteScreenImpressionIsSend returns false for the current main-tab
     * shop number.
     */
    private fun sendImpressionGA() {
        if (!LotteScreenFA.lotteScreenImpressionIsSend(mainProperty.faMainTabShopNo)) return

        entity?.let { item ->
            val eventBuilder = LotteScreenFA.Builder().apply {
                setContextForBuilder(this@ProductOneRenewViewHolder.itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setPromotionId(moduleId)
                setCreativeName(
                    if (this@ProductOneRenewViewHolder::couponDesc.isInitialized) couponDesc else ""
                )
                setCreativeSlot(item.slot?.creativeSlot ?: "1/1")
                setPdNo(item.pdNo) // PD_NO
                setPdNm(item.title) // PD_NM
                setSpdNo(item.spdNo) // SPD_NO
                setSitmNo(item.sitmNo) // SITM_NO
                setPromotionName(areaID)
            }
            eventBuilder.build().sendFirebaseEvent()
        }
    }


    /**
     * Returns true only when data is a ProductEntity with at least one product item; any other
     * input, or a null or empty productItems list, returns false and leaves the views untouched.
     * Only the first item is displayed.
     */
    override fun bindView(data: Any?, position: Int) =
        if (data is ProductEntity) {

            data.run {
                this@ProductOneRenewViewHolder.viewType = this.viewType
                this.productItems?.getOrNull(0)?.let {
                    this@ProductOneRenewViewHolder.entity = it
                    this@ProductOneRenewViewHolder.isAdult = isAdult
                    this@ProductOneRenewViewHolder.moduleId = this.moduleId
                    this@ProductOneRenewViewHolder.areaID = this.areaId
                    this@ProductOneRenewViewHolder.isBundleProduct =
                        if (entity?.slTypCd == "BNDL") true else false
                    this@ProductOneRenewViewHolder.viewContentType = this.viewContentType
                    // Resetting here keeps the analytics creative name empty unless couponPolicy
                    // sets a new description for this bind.
                    this@ProductOneRenewViewHolder.couponDesc = ""
                    // Recycled holders keep the previous card's visibility, so rows that later
                    // policies may show are hidden first.
                    initVisibility()

                    // Non-bundle items with a brand show "brand title" with the brand part colored
                    // black1; otherwise only the title is shown.
                    if (entity?.brand.isNullOrEmpty().not() && isBundleProduct.not()) {
                        binding.tvItemName.text = getSpannedColorText(
                            "${entity?.brand} ${entity?.title}",
                            "${entity?.brand}",
                            ContextCompat.getColor(this@ProductOneRenewViewHolder.itemView.context, R.color.black1),
                            true
                        )
                    } else {
                        binding.tvItemName.text = entity?.title
                    }

                    binding.tvItemPrice.text = entity?.price
                    // Non-bundle items whose pdSetYn is null, empty or "N" get txt_003; bundles
                    // and any other pdSetYn value get the bundle price unit.
                    if (isBundleProduct.not() && (entity?.pdSetYn.isNullOrEmpty() || "N" == entity?.pdSetYn)) {
                        binding.pdSetYn.text = itemView.context.getString(R.string.txt_003)
                    } else {
                        binding.pdSetYn.text = itemView.context.getString(R.string.bundle_price_unit)
                    }
                    binding.tvItemComment.text = entity?.comment
                    binding.tvISaleCount.text = "${entity?.salesCount.convertSalesCount()} 구매"
                    binding.tvItemDiscount.text = entity?.percent
                    binding.tvItemOriginPrice.text = entity?.originPrice
                    binding.tvReviewScore.text = entity?.rvAvgScore.toString()
                    binding.tvReviewCount.text = entity?.rvCount?.convertReviewCountForOverThousand()?.addBracket()
                    binding.tvDeliveryArrivalInfo.text = entity?.arvInfo
                    // Touch is re-enabled on every bind because the 360 branch disables it and
                    // this view may be recycled from such a card.
                    binding.llTopContent.disableTouch = false

                    // The adult block applies only when the holder's isAdult is false and ageLmtCd
                    // equals "19".
                    val isAdultBlock = isAdult.not() && entity?.ageLmtCd.isNullOrEmpty().not() && "19" == entity?.ageLmtCd

                    // 19세 이상 구매 가능 상품 여부
                    if (isAdultBlock.not()) {
                        // getContentType already falls back to IMAGE, so exactly one of the three
                        // branches runs.
                        when (getContentType()) {
                            ContentType.VIDEO -> {
                                binding.virtureItem.visibility = View.GONE
                                // The icon follows the item's isVideo and is360 flags, not the
                                // chosen mode, so a card downgraded to IMAGE can still show the
                                // video or 360 icon.
                                setContentTypeIcon(
                                    binding.contentTypeIcon,
                                    entity
                                )
                                binding.adultimgItem.visibility = View.GONE

                                // 일반상품 영상재생 버튼 관련 처리
                                binding.videoView.visibility = View.VISIBLE
                                binding.videoDimView.visibility = View.VISIBLE

                                //fyuse
                                binding.fyuseItem.visibility = View.GONE
                                binding.fyuseDimView.visibility = View.GONE

                                // The main image is shown dimmed by the color filter as a poster,
                                // until the player's trailing callback hides it.
                                binding.imgItem.visibility = View.VISIBLE

                                binding.imgItem.setColorFilter(
                                    itemView.resources.getColor(R.color.black_alpha03)
                                )

                                GlideApp.with(itemView.context)
                                    .load(getMainImage())
                                    .centerCrop()
                                    .error(R.color.defaultImageColor).into(binding.imgItem)


                                val vodUrl = entity?.videoUrl

                                val autoPlay = ConfigValue(itemView.context).configAutoPlay

                                binding.videoView.setShutterBackgroundColor(Color.TRANSPARENT)
                                // The dtgtSeq comes from the first vod of the first entry in
                                // data.items, not from entity, and an empty string is passed when
                                // any step is missing. The cellular callback hides the dim view on
                                // cellular and shows it otherwise.
                                binding.videoView.initProductVideoView(
                                    itemView.context,
                                    vodUrl ?: "",
                                    autoPlay,
                                    data.items?.getOrNull(0)?.vod?.getOrNull(0)?.dtgtSeq?.toString() ?: "",
                                    getMainImage(),
                                    { isCellular ->
                                        if (isCellular) {
                                            binding.videoDimView.visibility = View.GONE
                                        } else {
                                            binding.videoDimView.visibility = View.VISIBLE
                                        }
                                    }
                                ) {
                                    binding.imgItem.visibility = View.GONE
                                }

                            }
                            ContentType.BELTEVIK -> {
                                // The 360 viewer takes touch input, so the top content's own touch
                                // handling is turned off for this card.
                                binding.llTopContent.disableTouch = true
                                // The hint overlay shown here is hidden three seconds after
                                // onAppear by hideVirtureRunnable.
                                binding.virtureItem.visibility = View.VISIBLE
                                setContentTypeIcon(
                                    binding.contentTypeIcon,
                                    entity
                                )
                                binding.imgItem.visibility = View.GONE
                                binding.adultimgItem.visibility = View.GONE

                                //일반상품 영상재생 버튼 관련 처리
                                binding.videoView.visibility = View.GONE
                                binding.videoDimView.visibility = View.GONE

                                //fyuse
                                binding.fyuseItem.visibility = View.VISIBLE
                                binding.fyuseDimView.visibility = View.VISIBLE

                                binding.fyuseItem.enableGesture(true)
                                binding.fyuseItem.enableMotion(false)

                                FyuseViewer.with(itemView.context).load(entity?.img360Id).full(true)
                                    .into(binding.fyuseItem)
                            }

                            ContentType.IMAGE -> {

                                binding.virtureItem.visibility = View.GONE
                                setContentTypeIcon(
                                    binding.contentTypeIcon,
                                    entity
                                )
                                binding.imgItem.visibility = View.VISIBLE
                                binding.adultimgItem.visibility = View.GONE

                                //일반상품 영상재생 버튼 관련 처리
                                binding.videoView.visibility = View.GONE
                                binding.videoDimView.visibility = View.GONE

                                //fyuse
                                binding.fyuseItem.visibility = View.GONE
                                binding.fyuseDimView.visibility = View.GONE

                                binding.imgItem.setColorFilter(
                                    itemView.resources.getColor(R.color.black_alpha03)
                                )

                                // drawImage shows imgItem again and loads it with a placeholder,
                                // unless the lifecycle has reached ON_DESTROY.
                                drawImage()
                            }
                        }

                    } else {
                        // Adult-blocked cards hide all media, the cart and the content icon, and
                        // show only the adult image, whose visibility onLongClick also checks.
                        binding.virtureItem.visibility = View.GONE
                        binding.imgItem.visibility = View.GONE
                        binding.adultimgItem.visibility = View.VISIBLE

                        binding.videoView.visibility = View.GONE
                        binding.videoDimView.visibility = View.GONE

                        //fyuse
                        binding.fyuseItem.visibility = View.GONE
                        binding.fyuseDimView.visibility = View.GONE

                        binding.cartIcon.visibility = View.GONE
                        binding.contentTypeIcon.visibility = View.GONE
                    }

                    // The cart shows only when isShownCart allows it and the card is not
                    // adult-blocked. The count is read by casting data to QuickCartItem.
                    if (isShownCart(data.cartBtnEpsrYn) && !isAdultBlock) {
                        binding.cartIcon.visibility = View.VISIBLE
                        binding.cartIcon.setCartCount((data as QuickCartItem).getQuickCartCount())
                    } else {
                        binding.cartIcon.visibility = View.GONE
                    }

                    binding.emblemImage.loadImageWithVisibility(entity?.emblImg)


                    binding.flagContainer.setFlagData(
                        entity?.flagInfoList,
                        moduleId = moduleId
                    )

                    // comment
                    binding.tvItemComment.isVisible = entity?.comment.isNullOrEmpty().not()

                    // The supporter price row shows only when chrgMbShopYn is "Y" and mOnerFfvrPrc
                    // is neither "0" nor equal to price. For example, price "10,000" with
                    // mOnerFfvrPrc "9,500" shows 9,500, and an onerDcRt of "5" adds the text
                    // "추가5%".
                    if (data.chrgMbShopYn == "Y") {
                        val mOnerFfvrPrcVar = entity?.mOnerFfvrPrc
                        if ("0" == mOnerFfvrPrcVar) {
                            binding.llSppOnersPrice.visibility = GONE
                        } else {
                            binding.llSppOnersPrice.visibility = VISIBLE

                            if (mOnerFfvrPrcVar.equals(entity?.price)) {
                                binding.llSppOnersPrice.visibility = GONE
                            } else {
                                binding.tvSppOnersPrice.text = mOnerFfvrPrcVar
                                if ("0" == entity?.onerDcRt) {
                                    binding.imgSppOnersDc.visibility = GONE
                                    binding.tvSppOnersDc.visibility = GONE
                                } else {
                                    binding.imgSppOnersDc.visibility = VISIBLE
                                    binding.tvSppOnersDc.visibility = VISIBLE
                                    binding.tvSppOnersDc.text = "추가" + entity?.onerDcRt + "%"
                                }
                            }
                        }
                    } else {
                        binding.llSppOnersPrice.visibility = GONE
                    }

                    // Runs after the supporter-price block so the coupon view type can hide that
                    // row again. The rental and consultation checks below run last and override
                    // both.
                    viewTypePolicy(data)

                    // Rental items replace the displayed price with monthlyRentalPrice and hide
                    // the origin and supporter prices. CNSL items hide the whole price row and
                    // show the consultation label.
                    if (entity?.shouldShowRentalPrice() == true) {
                        binding.tvItemConsultationProduct.visibility = GONE
                        binding.llPrice.visibility = VISIBLE
                        binding.labelRentalPrice.visibility = VISIBLE
                        binding.llSppOnersPrice.visibility = GONE
                        binding.groupOriginPrice.visibility = GONE

                        binding.tvItemPrice.text = entity?.monthlyRentalPrice
                    } else if (entity?.slTypCd == "CNSL") {
                        binding.tvItemConsultationProduct.visibility = VISIBLE
                        binding.llPrice.visibility = GONE
                        binding.llSppOnersPrice.visibility = GONE
                        binding.groupOriginPrice.visibility = GONE
                    } else {
                        binding.tvItemConsultationProduct.visibility = GONE
                    }

                    true
                } ?: false
            }
        } else {
            false
        }

    /**
     * Shows the arrival info only when arvInfo is non-empty.
     */
    private fun deliveryArrivalInfoPolicy() {
        if (entity?.arvInfo.isNullOrEmpty().not()) {
            binding.tvDeliveryArrivalInfo.visibility = VISIBLE
        } else {
            binding.tvDeliveryArrivalInfo.visibility = GONE
        }
    }

    /**
     * Origin price visibility follows isVisiblePercent applied to the discount percent string.
     */
    private fun originPricePolicy() {
        binding.groupOriginPrice.isVisible = entity?.percent.isVisiblePercent()
    }

    private fun reviewPolicy() {
        binding.groupReview.isVisible = isVisibleReviewCount(entity?.rvCount)
    }

    private fun salesCountPolicy() {
        binding.tvISaleCount.isVisible = entity?.showSalesCount() == true
    }

    /**
     * Video takes precedence over 360. With neither flag set, resource id 0 clears the image and
     * hides the icon.
     */
    private fun setContentTypeIcon(
        view: ImageView,
        entity: RawProductItem?
    ) {
        val funcGetDrawableResId: () -> Int = {
            when {
                entity?.isVideo == true -> R.drawable.store_icon_video_white
                entity?.is360 == true -> R.drawable.store_icon_360_white
                else -> 0
            }
        }

        funcGetDrawableResId().let {
            view.setImageResource(it)
            view.visibility = if (it == 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * Baseline for each bind: the price row is shown, while the rental label, coupon, supporter
     * price, origin price, sales count and arrival info stay hidden until a policy shows them.
     */
    private fun initVisibility() {
        binding.llPrice.visibility = VISIBLE
        binding.labelRentalPrice.visibility = GONE
        binding.llCoupon.root.visibility = View.GONE
        binding.llSppOnersPrice.visibility = View.GONE
        binding.groupOriginPrice.visibility = View.GONE
        binding.tvISaleCount.visibility = View.GONE
        binding.tvDeliveryArrivalInfo.visibility = GONE
    }

    /**
     * Review visibility applies to every type; the other rows depend on viewType. Null and unknown
     * codes show only arrival info, and product_02 and product_comb_06 add the origin price. The
     * sale and promotion types also add the sales count, and product_28 additionally handles the
     * coupon and hides the supporter price.
     */
    private fun viewTypePolicy(data: ProductEntity) {
        reviewPolicy()
        when (viewType) {
            null -> {
                deliveryArrivalInfoPolicy()
                binding.groupOriginPrice.visibility = GONE
                binding.tvISaleCount.visibility = GONE
            }

            PRODUCT_TYPE_PRODUCT_CATEGORY_TAB -> {
                originPricePolicy()
                deliveryArrivalInfoPolicy()
                binding.tvISaleCount.visibility = GONE
            }

            PRODUCT_TYPE_PRODUCT_PRICE_STRONG -> {
                originPricePolicy()
                deliveryArrivalInfoPolicy()
                binding.tvISaleCount.visibility = GONE
            }

            PRODUCT_TYPE_PRODUCT_COUPON -> {
                originPricePolicy()
                salesCountPolicy()
                deliveryArrivalInfoPolicy()
                // Uses the first entry of data.items if it is a ProductCouponItem; anything else
                // hides the coupon row.
                couponPolicy(data.items?.getOrNull(0) as? ProductCouponItem)
                binding.llSppOnersPrice.visibility = View.GONE
            }

            PRODUCT_TYPE_PRODUCT_SAIL, PRODUCT_TYPE_PRODUCT_SAIL_IN_PROMOTION_TITLE, PRODUCT_TYPE_PRODUCT_SAIL_IN_PROMOTION -> {
                originPricePolicy()
                salesCountPolicy()
                deliveryArrivalInfoPolicy()
            }

            else -> {
                deliveryArrivalInfoPolicy()
                binding.groupOriginPrice.visibility = GONE
                binding.tvISaleCount.visibility = GONE
            }
        }
    }

    /**
     * The row shows only when both couponTag and couponDesc are non-empty, and only then are
     * couponDesc, couponLinkUrl and couponNo assigned.
     */
    private fun couponPolicy(coupon: ProductCouponItem?) {
        coupon?.let { coupon ->
            if (coupon.couponTag.isEmpty().not() && coupon.couponDesc.isEmpty().not()) {
                binding.llCoupon.root.visibility = VISIBLE
                binding.llCoupon.tvCouponTag.text = coupon.couponTag
                couponDesc = coupon.couponDesc
                binding.llCoupon.tvCouponDesc.text = couponDesc
                couponLinkUrl = coupon.couponUrl
                couponNo = coupon.couponNo
            } else {
                binding.llCoupon.root.visibility = View.GONE
            }
        } ?: kotlin.run {
            binding.llCoupon.root.visibility = View.GONE
        }
    }

    /**
     * VIDEO needs isVideo and a view type that allows video; failing that, BELTEVIK needs is360
     * and a type that allows 360. The result then drops to IMAGE if viewContentType excludes it.
     * For example, viewType promotion_09 with isVideo false and is360 true gives IMAGE, because
     * 360 is not allowed there.
     */
    private fun getContentType(): ContentType {
        val contentType = when {
            entity?.isVideo == true && checkVideoVisible() -> {
                ContentType.VIDEO
            }
            entity?.is360 == true && check360Visible() -> {
                ContentType.BELTEVIK
            }
            else -> {
                ContentType.IMAGE
            }
        }

        return if (isViewContentType(contentType)) {
            contentType
        } else {
            ContentType.IMAGE
        }
    }

    /**
     * A null list means no restriction; an empty list rejects every type.
     */
    private fun isViewContentType(contentType: ContentType): Boolean {
        return viewContentType?.contains(contentType) ?: true
    }

    /**
     * 360 is blocked for the category tab and both promotion types, while video (below) is blocked
     * only for the category tab and promotion_07.
     */
    private fun check360Visible(): Boolean {
        return when (viewType) {
            PRODUCT_TYPE_PRODUCT_CATEGORY_TAB,
            PRODUCT_TYPE_PRODUCT_SAIL_IN_PROMOTION_TITLE,
            PRODUCT_TYPE_PRODUCT_SAIL_IN_PROMOTION -> false
            else -> true
        }
    }

    private fun checkVideoVisible(): Boolean {
        return when (viewType) {
            PRODUCT_TYPE_PRODUCT_CATEGORY_TAB,
            PRODUCT_TYPE_PRODUCT_SAIL_IN_PROMOTION_TITLE -> false
            else -> true
        }
    }

    /**
     * Long press opens the product preview and returns false before any bind, leaving the event
     * unconsumed. adultImgYN mirrors the adult image's visibility, which is visible only on
     * adult-blocked cards.
     */
    override fun onLongClick(v: View): Boolean {
        val entity = this.entity?.let { it } ?: return false

        val previewParams = Mover.Params(v.context, LandingType.PRODUCT_PRIVIEW).apply {
            imageUrl = entity.preViewImage() ?: ""
            brandNm = entity.brand ?: ""
            productNm = entity.title ?: ""
            like = true
            pdNo = entity.id
            spdNo = entity.spdNo
            sitmNo = entity.sitmNo
            pdSetYn = entity.pdSetYn
            slTypCd = entity.slTypCd
            price = entity.price
        }

        if (binding.adultimgItem.visibility == View.VISIBLE) {
            previewParams.adultImgYN = true
        }

        Mover.move(previewParams)
        return true
    }

    /**
     * The listener fires only on scroll changes, so the first area check happens on the next
     * scroll after onAppear.
     */
    private fun addShowProductObserver() {
        binding.llbody.viewTreeObserver?.addOnScrollChangedListener(layoutScrollListener)
    }

    private fun removeShowProductObserver() {
        binding.llbody.viewTreeObserver?.removeOnScrollChangedListener(layoutScrollListener)
    }

    /**
     * True while the card is inside the impression area; the delayed coroutine rereads it so that
     * an event is dropped if the card left or disappeared during the wait.
     */
    private var isImpressionArea = false

    /**
     * On entering the area, a coroutine waits 1000 ms and sends the impression only if the flag is
     * still set; further scrolls inside the area start no new coroutine. On leaving, the flag is
     * cleared and the listener removed, so no further impression is sent until the next onAppear.
     */
    private fun computeImpressionProduct() {

        val screenLoc = IntArray(2)
        // screenLoc[1] is the view's top y on screen; it is passed with the screen height and view
        // height to the area check.
        binding.llbody.getLocationOnScreen(screenLoc)

        if (
            LotteScreenFA.lotteScreenImpressionIsArea(
                getScreenHeightToPx(),
                binding.llbody.height,
                screenLoc.getOrNull(1) ?: 0
            )
        ) {
            if (isImpressionArea.not()) {
                isImpressionArea = true
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1000)
                    if (isImpressionArea) {
                        sendImpressionGA()
                    }
                }
            }
        } else {
            if (isImpressionArea) {
                isImpressionArea = false
                removeShowProductObserver()
            }
        }
    }

    /**
     * Held in a property so the same instance is passed to both add and remove.
     */
    private val layoutScrollListener = ViewTreeObserver.OnScrollChangedListener {
        computeImpressionProduct()
    }

    private val layoutViewWidth = 360

    private val virtureHideHandler = Handler()

    /**
     * Animates the 360 hint overlay out with an AutoTransition before hiding it.
     */
    private val hideVirtureRunnable = Runnable {
        TransitionManager.beginDelayedTransition(binding.virtureItem, AutoTransition())
        binding.virtureItem.visibility = View.GONE
    }

    /**
     * Re-arms impression tracking and returns the video view to the foreground each time the card
     * appears.
     */
    override fun onAppear() {
        super.onAppear()
        addShowProductObserver()
        binding.videoView?.goToForeground()

        // The 360 hint is hidden with a transition three seconds after the card appears. The
        // Handler uses the looper of the thread that created this holder.
        virtureHideHandler.removeCallbacks(hideVirtureRunnable)
        if (binding.virtureItem.visibility == View.VISIBLE) {
            virtureHideHandler.postDelayed(hideVirtureRunnable, 3000)
        }
    }

    /**
     * Clearing isImpressionArea also cancels an impression whose one-second wait is still running.
     */
    override fun onDisappear() {
        removeShowProductObserver()
        isImpressionArea = false
        binding.videoView?.goToBackground()
        super.onDisappear()
    }

    override fun forceReleaseVideoPlayer() {
        binding.videoView?.releaseVideoPlayer()
    }

    /**
     * Only clears the destroyed flag; the player itself is set up in bindView.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initPlayer() {
        activityDestroyed = false


    }

    /**
     * Releases the player and marks the holder destroyed, so later image draws skip Glide.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destoryPlayer() {
        binding.videoView?.releaseVideoPlayer()
        activityDestroyed = true

    }

    /**
     * Loads the main image with the default color as placeholder and error image; after ON_DESTROY
     * nothing is loaded and the previous drawable stays.
     */
    private fun drawImage() {
        val imageUrl: String = getMainImage()
        binding.imgItem.visibility = View.VISIBLE
        binding.adultimgItem.visibility = View.GONE


        if (activityDestroyed.not()) {
            GlideApp.with(itemView.context).load(imageUrl)
                .placeholder(R.color.defaultImageColor)
                .centerCrop()
                .error(R.color.defaultImageColor)
                .into(binding.imgItem)
        }
    }

    private fun isLogin(): Boolean {
        return loggedIn
    }

    /**
     * Injectable factory. It inflates with attachToRoot false, so the parent supplies layout
     * params without attaching the view, and the RecyclerView attaches it itself.
     */
    class Creator @Inject constructor() : HolderCreator {

        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            ProductOneRenewViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.vh_product_one_renew,
                    parent,
                    false
                ), viewModelFactory
            )
    }
}
