/*
 * Renders one ProductInfinityItem as a RecyclerView product card and lets the user toggle its wish
 * (pick) state. onBind stores the item in entity, then binds margins, the wish buttons and the
 * rest of the card (image, labels, price, reviews, reaction, flags) and registers impression
 * tracking. When the holder is already RESUMED, it also shows the once-per-day wish popup and the
 * idle heartbeat animation. A wish tap sends an add or delete request to a DibsViewModel kept in
 * the holder's own ViewModelStore. savePage observes the view model's result, and when a response
 * matches this item, onWishToggled updates pdPickYn and plays the toggle animation, while the
 * lifecycle callbacks pause, resume and clean up animations, observers and the store.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import app.di2.ConfigPrefStore
import app.eventbus.EventBus
import app.inject.presenter.DibsViewModel
import app.injection.BaseViewHolder
import app.injection.LifecycleOwnerViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import app.list.load
import app.list.formatCappedCount
import app.list.reviewLabel
import app.ui.binding.ProductInfinityItemBinding
import app.ui.decor.runSafely
import app.util.DateUtils
import app.util.SpanUtils
import app.util.AppHelpers
import util.unboxInt
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import kotlinx.coroutines.launch
import link.LinkType
import product.display.ProductNavigation
import params.ViewHolderParams

/**
 * Open class; params may be null, and then no view model is built, so a wish tap still sends its
 * analytics event but makes no add or delete request.
 */
open class WishProductViewHolder(
    private val binding: ProductInfinityItemBinding,
    private val params: ViewHolderParams?,
) : LifecycleOwnerViewHolder(binding.root) {

    /**
     * Set in onBind and replaced with an empty item in onHolderRecycled. The click handlers read
     * it directly, so they rely on onBind having run, while updateWishState and onResume check
     * isInitialized first.
     */
    private lateinit var entity: ProductInfinityItem
    /**
     * Holds productInfinityWishPopupShowTime, which bindWishPopup reads and writes to limit the
     * popup to one showing per day.
     */
    private lateinit var configValue: ConfigPrefStore
    /**
     * The lazy wrapper is kept separately so onDestroy can ask isInitialized() and clear only a
     * store that was actually created.
     */
    private val viewModelStoreLazy = lazy { ViewModelStore() }
    private val viewModelStore: ViewModelStore by viewModelStoreLazy
    /**
     * Built during construction whenever params is non-null, with params as the factory; this
     * forces the lazy store into existence in that case.
     */
    private val viewModel = params?.let {
        ViewModelProvider(viewModelStore, it).get(DibsViewModel::class.java)
    }

    /**
     * The popup is hidden by a postDelayed this many milliseconds after its fade-in starts.
     */
    private val popupDurationMs = 3000L
    /**
     * Looped by playWishAnimation on the common wish view; hearton is used by onWishToggled for
     * common items that become wished.
     */
    private val heartbeatAnimationFile = "heartbeat_lottie.json"
    private val heartonAnimationFile = "hearton_lottie.json"

    /**
     * Inflates with attachToParent false, because the RecyclerView attaches the item view itself.
     */
    class WishViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = ProductInfinityItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return WishProductViewHolder(binding, params)
        }
    }

    /**
     * Listeners are set once per holder, not per bind, so each tap reads whatever entity is bound
     * at that moment. The cast assumes the application context is the app's own Application
     * subclass.
     */
    init {
        binding.root.setOnClickListener { view -> onItemClick(view) }
        binding.lavWishContainer.setOnClickListener { view -> onWishClick(view) }
        configValue = (itemView.context.applicationContext as LotteOnApplication).configValue
    }

    /**
     * Opens product detail and sends a select-promotion analytics event; the event is sent even
     * when item is null, in which case its JSON arguments are null.
     */
    private fun onItemClick(view: View) {
        val data = entity
        val product = data.item
        // pageId must be set before savePageFromContext so the saved page carries this item's area
        // code, falling back to an empty string.
        pageId = product?.areaCode ?: ""
        savePageFromContext()
        product?.let { ProductNavigation.openProductDetail(it, view.context) }
        val fa = LotteScreenFA.Builder()
        fa.setContextForBuilder(view.context)
        fa.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
        fa.setModuleJsonObj(data.item?.moduleAnalysisJsonData)
        fa.setContentJsonObj(data.item?.moduleProductAnalysisJsonDataGA)
        fa.build().sendFirebaseEvent()
    }

    /**
     * 찜 버튼 클릭 시, 찜 상태에 따라 eventType 결정 및 뷰모델에 찜 추가/삭제 요청.
     */
    private fun onWishClick(view: View) {
        // Logged-out users are sent to the login web view instead, with no request and no
        // analytics event.
        val isLogin = (itemView.context.applicationContext as LotteOnApplication).userSession.loginInfo.isLogin
        if (isLogin) {
            // Marks this item as waiting for a result; the observer in savePage ignores responses
            // unless this flag is true, and updateWishState clears it once a result is applied.
            entity.item?.isIndexedResponse = true
            var eventType = LotteScreenFA.EventType.EVENT_ADD_TO_WISHLIST
            // Only the exact value "Y" counts as wished; "N", null or anything else leads to an
            // add request.
            val isAlreadyWish = entity.item?.pdPickYn == "Y"
            if (isAlreadyWish) {
                eventType = LotteScreenFA.EventType.EVENT_REMOVE_FROM_WISHLIST
                // Null identifiers are passed as empty strings and a missing productSetYN defaults
                // to "N".
                viewModel?.deleteProduct(
                    entity.item?.sellerProductNumber ?: "",
                    entity.item?.sellerItemNumber ?: "",
                    entity.item?.productNumber ?: "",
                    entity.item?.productSetYN ?: "N"
                )
            } else {
                // Unlike the delete call, the add call also passes mallCodeNumber, which may be
                // null.
                viewModel?.addProduct(
                    entity.item?.sellerProductNumber ?: "",
                    entity.item?.sellerItemNumber ?: "",
                    entity.item?.productNumber ?: "",
                    entity.item?.productSetYN ?: "N",
                    mallCodeNumber = entity.item?.mallCodeNumber
                )
            }
            // Event type is remove when the item was already wished and add otherwise. Here the
            // module JSON comes from the entity itself, whereas onItemClick reads it from
            // entity.item.
            val fa = LotteScreenFA.Builder()
            fa.setContextForBuilder(itemView.context)
            fa.setEventType(eventType)
            fa.setModuleJsonObj(entity.moduleAnalysisJsonData)
            fa.setContentJsonObj(entity.item?.moduleProductAnalysisJsonDataGA)
            fa.build().sendFirebaseEvent()
        } else {
            Mover.openLanding(Mover.Params(itemView.context, LinkType.LOGIN_WEBVIEW))
        }
    }

    /** 찜 상태 업데이트 (Y/N) */
    private fun updateWishState(isWished: String?) {
        // Guard keeps an early call from throwing UninitializedPropertyAccessException before any
        // bind.
        if (::entity.isInitialized) {
            entity.item?.pdPickYn = isWished
            // Resetting the flag makes later emissions for the same spdNo ignored until the user
            // taps again.
            entity.item?.isIndexedResponse = false
        }
    }

    /** LottieAnimationView 초기 바인딩 */
    private fun bindLavWish(): Boolean {
        // Exactly one of lavWish and lavWishCommon becomes visible, chosen by isCommon, though
        // both get their image set. The returned flag feeds bindItem and then bindBrand.
        return if (entity.isShowWishButton) {
            binding.lavWish.visibility = if (entity.isCommon) View.GONE else View.VISIBLE
            binding.lavWishCommon.visibility = if (entity.isCommon) View.VISIBLE else View.GONE
            setWishImage(binding.lavWish)
            setWishImage(binding.lavWishCommon)
            true
        } else {
            binding.lavWish.visibility = View.GONE
            binding.lavWishCommon.visibility = View.GONE
            false
        }
    }

    /** 카테고리에 따른 마진 뷰 업데이트 */
    private fun updateMarginViews() {
        // Only the category "common" shows both margin views; any other value, including null,
        // hides them.
        binding.rlMarginStart.visibility = if (entity.category == "common") View.VISIBLE else View.GONE
        binding.rlMarginEnd.visibility = if (entity.category == "common") View.VISIBLE else View.GONE
    }

    private fun setWishImage(view: LottieAnimationView) {
        // Example: pdPickYn "Y" with isCommon true gives common_icon_wish_on_infinity; pdPickYn
        // null with isCommon false gives common_icon_wish_off.
        val isWished = entity.item?.pdPickYn == "Y"
        val imageRes = when {
            isWished -> if (entity.isCommon) R.drawable.common_icon_wish_on_infinity else R.drawable.common_icon_wish_on
            else -> if (entity.isCommon) R.drawable.common_icon_wish_off_infinity else R.drawable.common_icon_wish_off
        }
        view.setImageResource(imageRes)
        // The content description tracks the same state so screen readers announce wished or
        // cancelled.
        view.contentDescription = if (entity.item?.pdPickYn == "Y") {
            itemView.context.getString(R.string.tts_product_wish_success)
        } else {
            itemView.context.getString(R.string.tts_product_wish_cancel)
        }
    }

    /** 리액션 애니메이션 일시정지 */
    private fun pauseReactionAnimation() {
        // Pause and resume act only while bindReaction has left the reaction container visible, so
        // a card without reaction text never plays it.
        if (binding.reactionContainer.visibility == View.VISIBLE) {
            binding.reactionLottieView.pauseAnimation()
        }
    }

    /** 리액션 애니메이션 재생 */
    private fun resumeReactionAnimation() {
        if (binding.reactionContainer.visibility == View.VISIBLE) {
            binding.reactionLottieView.playAnimation()
        }
    }

    /** Wish 애니메이션 실행 (찜하지 않은 경우) */
    private fun playWishAnimation() {
        // Skips hidden buttons, disabled items and items already wished. Only lavWishCommon gets
        // the looping heartbeat, while lavWish is just made visible.
        if (!entity.isShowWishButton || !entity.isEnabled || entity.item?.pdPickYn == "Y") return
        binding.lavWish.visibility = if (entity.isCommon) View.GONE else View.VISIBLE
        binding.lavWishCommon.visibility = if (entity.isCommon) View.VISIBLE else View.GONE

        binding.lavWishCommon.apply {
            if (visibility == View.VISIBLE) {
                // The INFINITE repeat lasts until playLottie loads a new file with repeatCount 0
                // after a toggle.
                setAnimation(heartbeatAnimationFile)
                repeatCount = ValueAnimator.INFINITE
                playAnimation()
            }
        }
    }

    /** 브랜드명 노출 처리 */
    private fun bindBrand(brandName: String?, isEllotte: Boolean, isWishShown: Boolean) {
        // Cases in order: mall label shown and no brand gives GONE; no mall label, no wish button
        // and no brand gives GONE; any other empty brand gives INVISIBLE, keeping its layout
        // space. Example: wish button shown, no mall label, brand "" gives INVISIBLE.
        val brandView = binding.tvBrandName
        when {
            isEllotte && brandName.isNullOrEmpty() -> brandView.visibility = View.GONE
            !isEllotte && !isWishShown && brandName.isNullOrEmpty() -> brandView.visibility = View.GONE
            brandName.isNullOrEmpty() -> brandView.visibility = View.INVISIBLE
            else -> {
                brandView.visibility = View.VISIBLE
                brandView.text = brandName
            }
        }
    }

    /** 카드 할인 적용 처리 */
    private fun bindCardPromotion() {
        // Card promotion is shown only for fashion items, and only when cardPromotion is present.
        if (!entity.isFashion) {
            binding.cardDiscountTextView.visibility = View.GONE
            return
        }
        entity.item?.cardPromotion?.let { promo ->
            binding.cardDiscountTextView.visibility = View.VISIBLE
            // If textColor cannot be parsed, runCatching catches the exception and the red_e30613
            // resource colour is used instead.
            val color = kotlin.runCatching {
                Color.parseColor(promo.textColor)
            }.getOrDefault(ContextCompat.getColor(itemView.context, R.color.red_e30613))
            binding.cardDiscountTextView.text = SpanUtils.colorDiff(promo.text.orEmpty(), promo.text.orEmpty(), color, promo.isBold)
        } ?: run {
            binding.cardDiscountTextView.visibility = View.GONE
        }
    }

    /** 찜 상태 변경 처리 후 관련 애니메이션/추천 처리 */
    private fun onWishToggled(isWished: String?) {
        // State is updated first so pdPickYn is current before the animation and recommendation
        // checks below.
        updateWishState(isWished)
        // "Y" picks hearton for common items and another like file otherwise; "N", null or any
        // other value uses the reverse file.
        val aniPath = when(isWished) {
            "Y" -> if (entity.isCommon) heartonAnimationFile else "01_like_mo_20.json"
            else -> "01_like_mo_20_r.json"
        }
        val descText = when(isWished) {
            "Y" -> itemView.context.getString(R.string.tts_product_wish_success)
            else -> itemView.context.getString(R.string.tts_product_wish_cancel)
        }
        // Both views are passed, but playLottie only animates the one that is visible.
        playLottie(binding.lavWish, aniPath, descText)
        playLottie(binding.lavWishCommon, aniPath, descText)

        entity.item?.let {
            // The recommendation callback fires only on a new wish when module wishRecomDispYn and
            // label are both "Y" and recommendations were not already requested for this item.
            if (entity.moduleAttr?.wishRecomDispYn == "Y" && isWished == "Y" && entity.label == "Y" && !it.isRequestRecommendProductList) {
                entity.onClick?.invoke(it)
            }
        }

        // Common items that become wished also post ShowLavWishAnimation(true) on the event bus.
        if (entity.isCommon && isWished == "Y") {
            EventBus.post(BusEvent.ShowLavWishAnimation(true))
        }
    }

    /** Flag 정보 바인딩 (ExtraFlags) */
    private fun bindFlags() {
        val item = entity.item ?: return
        val flags = item.extraFlagList.orEmpty()
        binding.extraFlagsView.apply {
            columnType = FlexibleFlagsView.ColumnType.DOUBLE
            // Column type is reset on every bind, and setFlags runs only when there is at least
            // one flag.
            visibility = if (flags.isNotEmpty()) View.VISIBLE else View.GONE
            if (visibility == View.VISIBLE) setFlags(flags)
        }
    }

    /** 일롯데 라벨 바인딩, 표시 여부 반환 */
    private fun bindEllotteLabel(): Boolean {
        val tvMall = binding.tvMallFlag
        // Label shows only when flagUiType is "LE", the item's trGrpCd equals it and the item is
        // not fashion; the returned flag decides brand visibility in bindBrand.
        return if (entity.moduleAttr?.flagUiType == "LE"
            && entity.moduleAttr?.flagUiType == entity.item?.trGrpCd
            && !entity.isFashion
        ) {
            tvMall.visibility = View.VISIBLE
            tvMall.text = itemView.context.getString(R.string.mall_ellotte)
            true
        } else {
            tvMall.visibility = View.GONE
            false
        }
    }

    /** 가격 및 할인 정보 바인딩 */
    private fun bindPrice(
        salesPrice: String?,
        discountRate: String?,
        rentalPrice: String?,
        isBundle: Boolean,
        isRental: Boolean,
        sellTypeCode: String?,
    ) {
        // Rental wins even when sellTypeCode is "CNSL"; "CNSL" hides every price view and shows
        // the consulting label. Otherwise the formatted sales price is shown, and the percent only
        // when parseIntOrZero(discountRate) is above 0, so "15" shows the percent_format text
        // while "0" or null hides it.
        when {
            isRental -> {
                val unitWon = binding.discountPriceUnitWon
                binding.rentalPriceLabelView.visibility = View.VISIBLE
                binding.discountPriceTextView.visibility = View.VISIBLE
                unitWon.visibility = View.VISIBLE
                binding.consultingLabelView.visibility = View.GONE
                binding.discountPercentTextView.visibility = View.GONE
                // The rental price text is shown as given, while the sales price below goes
                // through SpanUtils.formatNumber.
                binding.discountPriceTextView.text = rentalPrice
                setPriceUnit(unitWon, isBundle)
            }
            sellTypeCode == "CNSL" -> {
                binding.discountPriceTextView.visibility = View.GONE
                binding.discountPriceUnitWon.visibility = View.GONE
                binding.rentalPriceLabelView.visibility = View.GONE
                binding.consultingLabelView.visibility = View.VISIBLE
                binding.discountPercentTextView.visibility = View.GONE
            }
            else -> {
                binding.discountPriceTextView.visibility = View.VISIBLE
                binding.discountPriceUnitWon.visibility = View.VISIBLE
                binding.consultingLabelView.visibility = View.GONE
                binding.rentalPriceLabelView.visibility = View.GONE
                binding.discountPriceTextView.text = SpanUtils.formatNumber(salesPrice)
                setPriceUnit(binding.discountPriceUnitWon, isBundle)
                if (AppHelpers.parseIntOrZero(discountRate) > 0) {
                    binding.discountPercentTextView.apply {
                        visibility = View.VISIBLE
                        text = itemView.context.getString(R.string.percent_format, discountRate)
                        // The spoken description prefixes the discount TTS label to the same
                        // percent text.
                        contentDescription = itemView.context.getString(R.string.tts_product_discount_percent) +
                            itemView.context.getString(R.string.percent_format, discountRate)
                    }
                } else {
                    binding.discountPercentTextView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * isBundle comes from sellTypeCode "BNDL" in bindItem.
     */
    private fun setPriceUnit(view: TextView, isBundle: Boolean) {
        view.text = if (isBundle) {
            view.context.getString(R.string.bundle_price_unit)
        } else {
            view.context.getString(R.string.price_unit)
        }
    }

    /** 상품 이미지 및 성인 여부 처리 */
    private fun bindImage(imageUrl: String?, isAdult: Boolean, isAlcohol: Boolean) {
        // When isAdult is false, the 19 container is shown: alcohol items load the image
        // unfiltered with the alcohol badge, others hide the image and show imgItem19. When
        // isAdult is true, the container is hidden and the image loads dimmed.
        if (!isAdult) {
            binding.containerItem19.visibility = View.VISIBLE
            if (isAlcohol) {
                binding.productImageView.apply {
                    visibility = View.VISIBLE
                    // Clearing the filter matters for recycled views, which may still carry the
                    // product_dim filter from the other branch.
                    clearColorFilter()
                    // A non-empty URL gets the resize suffix, e.g. "img/a.jpg" becomes
                    // "img/a.jpg/dims/resizef/450x450"; null or empty loads "".
                    val prefix = if (imageUrl.orEmpty().isEmpty()) "" else "$imageUrl/dims/resizef/450x450"
                    load(prefix)
                }
                binding.imgItem19.visibility = View.GONE
                binding.imgAlcoholItem19.visibility = View.VISIBLE
            } else {
                binding.productImageView.visibility = View.GONE
                binding.imgItem19.visibility = View.VISIBLE
                binding.imgAlcoholItem19.visibility = View.GONE
            }
        } else {
            binding.containerItem19.visibility = View.GONE
            val colorFilter = ContextCompat.getColor(itemView.context, R.color.product_dim)
            binding.productImageView.apply {
                visibility = View.VISIBLE
                setColorFilter(colorFilter)
                val prefix = if (imageUrl.orEmpty().isEmpty()) "" else "$imageUrl/dims/resizef/450x450"
                load(prefix)
            }
        }
    }

    /** 상품 정보 전체 바인딩 */
    private fun bindItem(showWishButton: Boolean) {
        // The mall label is bound before the brand because its result decides how an empty brand
        // is hidden.
        val data = entity
        val product = data.item
        val imageUrl = product?.imgFullUrl
        val isAdult = product?.validateAdultProduct() == true
        bindImage(imageUrl, isAdult, product?.isAlcoholCategory == true)
        val isEllotte = bindEllotteLabel()
        val brandText = product?.brand?.trim()
        bindBrand(brandText, isEllotte, showWishButton)
        val recomType = product?.infinityRecommType
        val recomVal = product?.infinityRecommFlagVal?.trim()
        bindRecomBadge(recomType, recomVal)
        // The bundle flag comes from sellTypeCode "BNDL" and the rental flag from
        // shouldShowRentalPrice.
        bindPrice(
            product?.salesPrice,
            product?.discountRate,
            product?.monthlyRentalPrice,
            product?.sellTypeCode == "BNDL",
            product?.shouldShowRentalPrice() == true,
            product?.sellTypeCode
        )
        bindCardPromotion()
        bindReviews(product?.productReviewScore, product?.productReviewCount)
        bindReaction(product?.reactionInfoData?.text?.type02)
        binding.tvProductName.apply {
            text = product?.productItemName
            contentDescription = String.format("%s%s", product?.productItemName, itemView.context.getString(R.string.tts_button))
        }
        bindFlags()
    }

    /** 리액션 영역 노출 및 텍스트 바인딩 */
    private fun bindReaction(text: String?) {
        // Reaction text comes from type02 and is shown only for non-fashion items with non-empty
        // text.
        if (!entity.isFashion && !text.isNullOrEmpty()) {
            binding.reactionContainer.visibility = View.VISIBLE
            binding.tvReactionInfo.text = text
        } else {
            binding.reactionContainer.visibility = View.GONE
        }
    }

    /**
     * Other data types return false without touching any view. entity must be set before the
     * helpers, because they all read it. The popup and idle animation run here only when already
     * RESUMED; otherwise onResume runs them.
     */
    override fun onBind(data: Any?, position: Int): Boolean {
        if (data !is ProductInfinityItem) return false
        setSubtitle(data.moduleId)
        entity = data
        updateMarginViews()
        val lavShown = bindLavWish()
        bindItem(lavShown)
        trackImpression(data)
        if (status == LifecycleViewHolder.LifecycleStatus.RESUMED) {
            bindWishPopup()
            playWishAnimation()
        }
        return true
    }

    /** 추천 뱃지 UI 바인딩 */
    private fun bindRecomBadge(type: String?, value: String?) {
        val tv = binding.tvRecoFlag
        when {
            // Hidden for fashion items or when type or value is null or empty. Type "P" gets a
            // top-right to bottom-left gradient of two fixed colours with white text; any other
            // type gets the purple stroke background.
            entity.isFashion || type.isNullOrEmpty() || value.isNullOrEmpty() -> tv.visibility = View.GONE
            else -> {
                tv.visibility = View.VISIBLE
                when (type) {
                    "P" -> {
                        tv.background = GradientDrawable(
                            GradientDrawable.Orientation.TR_BL,
                            intArrayOf(-419452515, -426170922)
                        )
                        tv.setTextColor(ContextCompat.getColor(tv.context, R.color.white1))
                    }
                    else -> {
                        tv.setBackgroundResource(R.drawable.shape_stroke_purple_solid_white)
                        tv.setTextColor(ContextCompat.getColor(tv.context, R.color.purple_9925d6))
                    }
                }
                tv.text = value
            }
        }
    }

    /** 리뷰 영역 바인딩 */
    private fun bindReviews(score: Float?, count: Int?) {
        // Hidden for fashion items or when the unboxed count is 0 or less; the count text is
        // capped by formatCappedCount before reviewLabel is applied.
        val reviewCount = count.unboxInt()
        when {
            entity.isFashion || reviewCount <= 0 -> binding.reviewContainer.visibility = View.GONE
            else -> {
                binding.reviewContainer.visibility = View.VISIBLE
                binding.reviewScoreTextView.text = score.toString()
                binding.reviewCountTextView.text = count.formatCappedCount().reviewLabel()
            }
        }
    }

    /**
     * Besides saving the page, this resumes the reaction animation and observes the view model
     * with this holder as LifecycleOwner. A result is applied only if it is an IndexedDibsResponse
     * with this item's spdNo while the item is flagged as waiting. Failures are not handled, so
     * the flag stays true.
     */
    override fun savePage() {
        super.savePage()
        resumeReactionAnimation()
        viewModel?.resultLiveData?.observe(this) { result ->
            result.onSuccess { response ->
                if (response is IndexedDibsResponse &&
                    entity.item?.spdNo == response.spdNo &&
                    entity.item?.isIndexedResponse == true
                ) {
                    // isDibs true maps to "Y" and false to "N", matching the pdPickYn convention.
                    val isWished = if (response.isDibs) "Y" else "N"
                    onWishToggled(isWished)
                }
            }
        }
    }

    /**
     * Re-runs the popup and the idle animation on resume, but only once an item is bound.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (::entity.isInitialized && entity.item != null) {
            bindWishPopup()
            playWishAnimation()
        }
    }

    /**
     * Stops any running popup fade inside runSafely when the holder stops.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        runSafely { binding.clWishPopup.clearAnimation() }
    }

    /**
     * Clearing the store runs onCleared on its view model; it is done before super.onDestroy.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (viewModelStoreLazy.isInitialized()) {
            viewModelStore.clear()
        }
        super.onDestroy(owner)
    }

    /**
     * Observers are removed before super runs, so no result reaches a detached holder; the
     * reaction animation is then paused.
     */
    override fun onHolderDetached() {
        viewModel?.resultLiveData?.removeObservers(this)
        super.onHolderDetached()
        pauseReactionAnimation()
    }

    override fun onHolderRecycled() {
        super.onHolderRecycled()
        // A blank item replaces the old one, so callbacks that arrive after recycling read empty
        // data instead of the previous product.
        entity = ProductInfinityItem()
    }

    /** Lottie Animation 공통 처리 함수 */
    private fun playLottie(lavView: LottieAnimationView, aniFile: String, desc: String) {
        // Invisible views are skipped; repeatCount 0 plays the file once, replacing any looping
        // heartbeat.
        if (lavView.visibility == View.VISIBLE) {
            lavView.apply {
                setAnimation(aniFile)
                repeatCount = 0
                playAnimation()
                contentDescription = desc
            }
        }
    }

    /** 찜 추가 팝업 표시 처리 */
    private fun bindWishPopup() {
        // No popup for fashion, disabled or already-wished items, or when the item says the wish
        // button is hidden.
        if (entity.isFashion || !entity.isEnabled ||
            entity.item?.showWishButton() != true || entity.item?.pdPickYn == "Y"
        ) {
            binding.clWishPopup.visibility = View.GONE
            return
        }
        // 같은 날 이미 노출한 경우 다시 띄우지 않음
        if (DateUtils.isSameDay(configValue.productInfinityWishPopupShowTime)) return
        // The show time is written in onAnimationStart, so the popup counts as shown for the day
        // only once its fade-in actually begins.
        runSafely {
            val anim: Animation = AnimationUtils.loadAnimation(itemView.context, R.anim.fade_in).apply {
                repeatCount = 0
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        binding.clWishPopup.run {
                            val lp = layoutParams as ViewGroup.MarginLayoutParams
                            // If common, margin = 1dp; if not, margin = -2dp
                            val marginDp = if (entity.isCommon) 1 else -2
                            // dp to px uses the system density; at density 3.0 a common item gets
                            // 3 px and any other item gets -6 px.
                            lp.bottomMargin = (marginDp * Resources.getSystem().displayMetrics.density).toInt()
                            layoutParams = lp
                            visibility = View.VISIBLE
                            configValue.productInfinityWishPopupShowTime = System.currentTimeMillis()
                        }
                    }
                    override fun onAnimationEnd(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
            // The hide is scheduled with the view's postDelayed, cancelling the fade and hiding
            // the popup popupDurationMs after it starts.
            lifecycleScope.launch {
                binding.clWishPopup.startAnimation(anim)
                binding.clWishPopup.postDelayed({
                    anim.cancel()
                    binding.clWishPopup.visibility = View.GONE
                }, popupDurationMs)
            }
        }
    }

    /** 노출 트래킹(ImpressionTracker) 설정 */
    private fun trackImpression(data: ProductInfinityItem) {
        // Runs only when enableImpression is set; each bind builds a new tracker carrying a
        // view-promotion event with the module and product JSON, then attaches its listener.
        if (data.enableImpression) {
            ImpressionTracker().apply {
                initImpression2(binding.root, null, "", "", this@WishProductViewHolder.javaClass.simpleName, null)
                val fa = LotteScreenFA.Builder()
                fa.setContextForBuilder(binding.root.context)
                fa.setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                fa.setModuleJsonObj(data.moduleAnalysisJsonData)
                fa.setContentJsonObj(data.item?.moduleProductAnalysisJsonDataGA)
                setScreenFa(fa.build())
                setupAttachListener()
            }
        }
    }
}
