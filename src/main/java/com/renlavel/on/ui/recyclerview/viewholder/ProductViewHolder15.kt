/*
 * Renders one product as a full-width, single-column card in a RecyclerView and adds a sale
 * countdown row. The holder hands its layout's views to the shared product holder base through
 * overridden properties. A private delegate does the actual binding, wish toggling and impression
 * tracking, and it is also the holder's presenter. The delegate calls back into the holder's
 * updateSaleTimer, which owns the one countDownTimer. The lifecycle and detach callbacks cancel
 * that timer or rebuild it from the current time, so an off-screen or recycled card never keeps
 * ticking.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.animation.Animator
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.ui.widget.PreviewViewPager
import app.ui.binding.ProductMainOneBinding
import app.inject.presenter.DibsViewModel
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import link.LinkType
import product.display.ProductItem
import product.display.ProductNavigation
import product.item.AbstractProductItemView
import product.item.ProductViewHolder
import product.item.CartActionListener
import app.timer.CallbackCountDownTimer
import app.util.DateUtils
import app.util.DeviceUtils
import app.util.SpanUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 모듈 1열
 */
class ProductViewHolder15(
    private val binding: ProductMainOneBinding,
    private val listener: ViewHolderParams?
) : ProductViewHolder(binding.root) {

    /** 데이터 바인딩 */
    val itemRoot: View get() = itemView
    /**
     * Each override passes the base holder one view from the inflated layout, so the shared
     * binding code can fill it. Getter properties read the binding on every access, while the var
     * properties capture the view once at construction.
     */
    override val thumbnailImageView: ImageView get() = binding.productImageView
    override var videoIconImageView: ImageView? = binding.contentTypeIcon

    override var exoPlayerView: ExoPlayerView? = binding.videoView
    override var soldOutLayerView: View? = binding.productSoldOutContainer.root

    override var soldOutTitleTextView: TextView? = binding.productSoldOutContainer.titleTextView
    override var soldOutDescTextView: TextView? = binding.productSoldOutContainer.descTextView
    override var saleWaitLayerView: View? = binding.productSaleWaitContainer.root
    override var saleWaitTitleTextView: TextView? = binding.productSaleWaitContainer.titleTextView
    override var saleWaitDescTextView: TextView? = binding.productSaleWaitContainer.descTextView
    override var charWrapTextView: CharWrapTextView? = binding.productTitleTextView
    override var promotionCommentTextView: TextView? = binding.commentTextView
    override var originalPriceTextView: TextView? = binding.originPriceTextView
    override var originalPriceUnitTextView: TextView? = binding.originPriceUnitWon
    override var originalPriceStrikeLineView: View? = binding.originPriceDimLineView
    override var originalPriceGroupView: View? = binding.originPriceGroup
    override var discountRateTextView: TextView? = binding.discountPercentTextView
    override var salePriceTextView: TextView? = binding.discountPriceTextView
    override var salePriceUnitTextView: TextView? = binding.discountPriceUnitWon
    override var reactionMessageTextView: TextView? = binding.reactionTextView
    override var emblemImageView: ImageView? = binding.emblemImage
    override var salesFlagRowView: ProductUnitFlagView? = binding.salesFlagContainer
    override var consultingLabelTextView: TextView? = binding.consultingLabelView
    override var rentalPriceTagView: View? = binding.rentalPriceLabelView
    override val ageLimitCoverView: View get() = binding.rRatedContainer
    override var previewViewPager: PreviewViewPager? = binding.reviewViewPager
    val cardBenefitTextView: TextView get() = binding.cardBenefitTextView
    override var lottieAnimationView: LottieAnimationView? = binding.addWishAnimationView

    private val saleTimerContainer: View = binding.productSaleTimerView.container
    /**
     * Built during property initialisation with this holder passed in, so the delegate exists
     * before init runs and can be returned by getPresenter.
     */
    private val timerHelper: ProductDelegate = createTimerHelper()

    /**
     * Cart actions from the base holder are routed to the delegate.
     */
    override fun getPresenter(): CartActionListener = timerHelper

    /** 타이머 헬퍼 생성 */
    private fun createTimerHelper(): ProductDelegate {
        return ProductDelegate(this, itemView.context)
    }

    override var flexibleFlagsView: FlexibleFlagsView? = binding.extraFlagsView
    override var benefitPriceGroupView: View? = binding.maxBenefitPriceContainer
    override var benefitPriceTextView: TextView? = binding.maxBenefitPriceTextView
    val productArriveInfoImageView: ImageView get() = binding.productArriveInfoContainer.productArriveInfoImageView
    val productArriveInfoTextView: TextView get() = binding.productArriveInfoContainer.productArriveInfoTextView

    private val appCacheKey: String

    init {
        val paddingDp = 0f
        // Padding of 0 dp converts to 0 px at any density, so this clears any padding the layout
        // set on the root.
        val paddingPx: Int = (paddingDp * Resources.getSystem().displayMetrics.density).toInt()
        binding.root.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)

        // The cast needs margin-capable layout params on the root; the factory inflates against
        // the parent without attaching, so the root gets params from the parent type
        // (RecyclerView's extend MarginLayoutParams).
        val marginParams =
            binding.root.layoutParams as ViewGroup.MarginLayoutParams

        marginParams.topMargin = (0f * Resources.getSystem().displayMetrics.density).toInt()
        // Adds a 24 dp gap under each card, converted with the system density, for example 24 ×
        // 3.0 = 72 px on a 3.0 density screen.
        marginParams.bottomMargin = (24f * Resources.getSystem().displayMetrics.density).toInt()
        binding.root.layoutParams = marginParams
        // Requires the application object to be LotteOnApplication, or the cast throws while the
        // holder is being built.
        appCacheKey = (itemView.context.applicationContext as LotteOnApplication).serviceEntranceCode.entryPoint
    }

    /** 타이머용 */
    var countDownTimer: CallbackCountDownTimer? = null


    /**
     * Shows a countdown to the sale end and restarts it from the current time on each call, so
     * calling it again after a pause or rebind gives a fresh remaining time.
     */
    fun updateSaleTimer(data: ProductItem) {

        // The row is hidden and any running timer stopped in three cases: the item is sold out
        // ("SOUT"), the end date is not within the next three days, or the item is waiting for a
        // sale start that is still in the future.
        if (data.saleStateCode == "SOUT" || (data.saleEndDateNumberFormat?.let { !DateUtils.isWithinNextThreeDays(it) } == true)
            || (data.saleWaitYn && DateUtils.isFutureDateTime(data.saleStartDateNumberFormat ?: ""))
        ) {
            binding.productSaleTimerView.root.visibility = View.GONE
            countDownTimer?.cancel()
            return
        }

        val container = binding.productSaleTimerView
        val currentTime = System.currentTimeMillis()

        // The end date must use this pattern; parse works from the start of the string and throws
        // when it cannot read it.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val targetTime = data.saleEndDateNumberFormat?.let { dateStr ->
            dateFormat.parse(dateStr)?.time
        }

        // targetTime is null only when the item has no end date, and then the row is hidden at
        // 194.
        if (targetTime != null) {
            container.root.visibility = View.VISIBLE
            // Once the end time has passed, the old timer is stopped but the row stays visible
            // with whatever text it last held.
            if (targetTime <= currentTime) {

                countDownTimer?.cancel()
            } else {
                // Example: an end 9,000,000 ms away gives a timer that ticks every 1,000 ms for 2
                // h 30 min.
                val remainingTime = targetTime - currentTime
                // Cancelling first keeps a single running timer when the same holder is bound
                // again.
                countDownTimer?.cancel()
                // onTick splits the hour count into days and leftover hours, for example 50 hours
                // gives days 2 and remainingHours 2; under 24 hours the flag switches to the
                // closing-soon text instead of a day count.
                countDownTimer = CallbackCountDownTimer(
                    millisInFuture = remainingTime,
                    countDownInterval = 1000,
                    onTick = { hours, minutes, seconds ->
                        val days = hours / 24
                        val remainingHours = hours % 24

                        if (hours < 24) {
                            container.timerFlagText.text = itemView.context.getString(
                                R.string.pd_dealcret_closer_end_sale,
                            )
                            container.timerText.text = itemView.context.getString(
                                R.string.dday_time_format,
                                remainingHours,
                                minutes,
                                seconds
                            )

                            container.timerFlagText.visibility = View.VISIBLE
                            container.remainText.visibility = View.VISIBLE
                        } else {
                            // The wall clock is checked again on each tick, so a tick that comes
                            // after the end time stops the timer instead of writing a stale count.
                            if (targetTime <= System.currentTimeMillis()) {
                                countDownTimer?.cancel()
                            } else {
                                // Day label for the 24-hours-and-over branch, for example "2" days
                                // for 50 hours, with the leftover hours, minutes and seconds shown
                                // beside it.
                                container.timerFlagText.text = itemView.context.getString(
                                    R.string.dday_day_format,
                                    days.toString()
                                )
                                container.timerText.text = itemView.context.getString(
                                    R.string.dday_time_format,
                                    remainingHours,
                                    minutes,
                                    seconds
                                )

                                container.timerFlagText.visibility = View.VISIBLE
                                container.remainText.visibility = View.VISIBLE
                            }
                        }
                    },
                    onFinish = {

                    }
                ).apply { start() }
            }
        } else {
            container.root.visibility = View.GONE
        }
    }

    /**
     * Stopping the timer while the screen is hidden means no text updates run off-screen; onResume
     * rebuilds it.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // 화면이 가려지면 타이머 중지
        countDownTimer?.cancel()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Only restarts when the row was visible, so cards whose timer was hidden or never shown
        // stay untouched.
        if (binding.productSaleTimerView.root.isVisible) {
            // With no bound item there is nothing to count down, so the method returns early.
            val data = currentItem ?: return
            updateSaleTimer(data)
        }
    }

    /**
     * Refreshes the timer like onResume, then gives the delegate this holder and the current item
     * through observeLifecycle; with no current item neither step runs.
     */
    override fun savePage() {
        super.savePage()
        if (binding.productSaleTimerView.root.isVisible) {
            val data = currentItem ?: return
            updateSaleTimer(data)
        }
        val data = currentItem ?: return
        timerHelper.observeLifecycle(this, data)
    }

    /**
     * A detached holder may be reused for another product, so its countdown must not keep writing
     * into the shared views.
     */
    override fun onHolderDetached() {
        super.onHolderDetached()
        // 뷰홀더가 detach 될 때 타이머 취소
        countDownTimer?.cancel()
    }

    /**
     * 실제 로직 구현
     */
    private class ProductDelegate(
        private val holder: ProductViewHolder15,
        context: Context
    ) : AbstractProductItemView(context, holder) {

        /**
         * Read once on first use and cached for the delegate's life.
         */
        private val screenWidth: Int by lazy { DeviceUtils.getScreenWidth() }

        /**
         * Card height is 0.565 of the screen width, for example 1080 px wide gives 610 px.
         */
        private val height: Int by lazy { (widthUnits * 0.565).toInt() }

        override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType = FlexibleFlagsView.ColumnType.SINGLE
        override val widthUnits: Int get() = screenWidth
        override val heightUnits: Int get() = height

        /**
         * 장바구니 애니메이션뷰
         */
        override fun getCartLottieView(): LottieAnimationView = holder.binding.cartAnimationView
        /**
         * Each delegate owns its own store, so the wish view model below is scoped to this card
         * instead of the screen.
         */
        val viewModelStore: ViewModelStore by lazy { ViewModelStore() }

        /** 위시 */
        val wishViewModel: DibsViewModel? = holder.listener?.let {
            // The holder's params act as the view model factory; with no params the view model is
            // null and the wish add and delete calls are skipped.
            ViewModelProvider(viewModelStore, it).get(DibsViewModel::class.java)
        }

        /**
         * Sale wait needs both the wait flag and a start date later than now; the flag alone is
         * not enough.
         */
        override fun checkSaleWait(data: ProductItem): Boolean {
            return data.saleWaitYn && isStartDateAfterNow(data.saleStartDateNumberFormat ?: "")
        }

        /**
         * Fills the start date into the header pattern, using an empty string when there is none,
         * and passes the title to SpanUtils.boldDiff as both arguments.
         */
        fun getSaleWaitTitle(data: ProductItem): CharSequence {
            val pattern = getViewContext().getString(R.string.dp_module_product_salewait_filter_title)
            val title = pattern.format(data.saleStartDate ?: "")
            return SpanUtils.boldDiff(title, title)
        }

        /**
         * The description is the same fixed string for every item.
         */
        override fun getSaleWaitText(data: ProductItem): String {
            return getViewContext().getString(R.string.dp_module_product_salewait_filter_desc)
        }

        /**
         * Despite the name, this returns true when the end date falls within the next three days,
         * the same window that updateSaleTimer uses to show the countdown.
         */
        fun isSaleEnded(data: ProductItem): Boolean {
            return data.saleEndDateNumberFormat?.let { DateUtils.isWithinNextThreeDays(it) } == true
        }

        override fun bindReactionText(data: ProductItem) {

            // When the module shows timers and the end is within three days, the reaction text is
            // hidden; otherwise the base decides.
            if (moduleAttribution?.isVisibleTimer == true && isSaleEnded(data)) {
                holder.binding.reactionTextView.visibility = View.GONE
            } else {
                super.bindReactionText(data)
            }

        }

        /**
         * Only the "SOUT" code counts as sold out; any other state code, including null, does not.
         */
        override fun isSoldOut(data: ProductItem): Boolean {
            return data.saleStateCode == "SOUT"
        }

        override fun bindName(data: ProductItem) {
            // Sold-out cards skip the product name entirely.
            if (isSoldOut(data)) return
            bindProductName(data)
        }

        /** The full bind of the base, then this layout's timer and marker rows. */
        override fun bindData(data: ProductItem) {
            // The order matters: bindImpressionVisibility reads the visibility that the base bind
            // has just set on the wish, cart and comment views.
            bindDataBase(data)
            updateTimerVisibility(data)
            bindImpressionVisibility(data)
        }

        /** The sale-wait header is shown bold. */
        override fun bindOverlay(data: ProductItem, display: Boolean) {
            // The base first sets up the overlay, then the sale-wait title is replaced with the
            // formatted start-date header when the overlay is shown.
            super.bindOverlay(data, display)
            if (display) holder.binding.productSaleWaitContainer.titleTextView.text = getSaleWaitTitle(data)
        }

        fun updateTimerVisibility(data: ProductItem) {
            // The timer runs only for modules that enable it; otherwise the row keeps its layout
            // default.
            if (moduleAttribution?.isVisibleTimer == true) {
                holder.updateSaleTimer(data)
            }
        }

        override fun bindWishButton(data: ProductItem, animated: Boolean) {
            super.bindWishButton(data, animated)
            // Sets the static on or off icon from isAddWish and replaces the click listener with
            // this layout's wish handler.
            val companionView = holder.binding.addWishAnimationView
            companionView.setImageResource(
                if (data.isAddWish) R.drawable.common_icon_wish_on
                else R.drawable.common_icon_wish_off
            )
            companionView.setOnClickListener { handleWishClick(data) }
        }

        fun bindImpressionVisibility(data: ProductItem) {
            val viewBinding = holder.binding
            val commentContainer = viewBinding.commentTextContainer
            val wishButton = viewBinding.addWishAnimationView
            // The comment container is shown when any one of the wish button, cart button or
            // comment text is visible.
            val hasMarker = wishButton.isVisible
                || viewBinding.cartAnimationView.isVisible
                || viewBinding.commentTextView.isVisible
            commentContainer.visibility = if (hasMarker) View.VISIBLE else View.GONE
            // The divider under the price appears only when the container and the comment text are
            // both visible.
            viewBinding.priceBottomLineView.visibility =
                if (commentContainer.isVisible && viewBinding.commentTextView.isVisible) View.VISIBLE else View.GONE
            if (data.enableImpressionGA) {
                // A new tracker is set up on each bind of an item with impression tracking
                // enabled; it attaches to the card root and builds a view-promotion event from the
                // item's module and product analysis data.
                ImpressionTracker().apply {
                    initImpression2(
                        view = viewBinding.root,
                        screenName = "",
                        itemName = "",
                        theHolderName = ProductDelegate::class.java.simpleName
                    )
                    setScreenFa(
                        LotteScreenFA.Builder().apply {
                            setContextForBuilder(holder.itemView.context)
                            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                            setModuleJsonObj(data.moduleAnalysisJsonDataGA)
                            setContentJsonObj(data.moduleProductAnalysisJsonDataGA)
                            setShowModuleImpression(data.showModuleImpressionGA)
                        }.build()
                    )
                    setupAttachListener()
                }
            }
        }

        fun onDibsResponse(
            data: ProductItem,
            response: IndexedDibsResponse
        ) {
            // The server result is applied only when it belongs to this item's seller product
            // number; otherwise the current isAddWish state is animated as it is.
            if (data.sellerProductNumber == response.spdNo)
                data.isAddWish = response.isDibs

            val animationView = holder.binding.addWishAnimationView
            // Plays the forward animation after an add and the reverse one after a removal, once
            // only.
            animationView.setAnimation(
                if (data.isAddWish) "01_like_mo_20.json" else "01_like_mo_20_r.json"
            )
            animationView.repeatCount = 0
            animationView.playAnimation()
            // At the end the listeners are removed so they don't pile up across clicks; an added
            // item rests on the last frame, and a removed one swaps back to the forward file at
            // frame 0 so it shows the empty state.
            animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    animationView.removeAllAnimatorListeners()
                    animationView.progress = if (data.isAddWish) {
                        1f
                    } else {
                        animationView.setAnimation("01_like_mo_20.json")
                        0f
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            // Clears the flag handleWishClick set before sending the request.
            data.isInitWishData = false
            // Screen readers announce whether the item was added to or removed from the wish list.
            animationView.contentDescription = if (data.isAddWish) {
                animationView.context.getString(R.string.tts_product_wish_success)
            } else {
                animationView.context.getString(R.string.tts_product_wish_cancel)
            }
        }

        /**
         * Keeps the controller on touch but hides the play/pause and dim layers, so a tap on the
         * video opens product detail.
         */
        override fun setupPlayer(exoPlayerView: ExoPlayerView) {
            exoPlayerView.setControllerHideOnTouch(false)
            exoPlayerView.controlViewBinding.clPlayAndPause.visibility = View.GONE
            exoPlayerView.controlViewBinding.exoDim.visibility = View.GONE
            // 플레이어 클릭 시 상품 상세로 이동
            exoPlayerView.setOnClickListener {
                // Uses the item bound when the tap happens, not the one bound when the player was
                // set up.
                getCurrentItem()?.let {
                    ProductNavigation.openProductDetail(it, getViewContext())
                }
            }
        }

        private fun handleWishClick(data: ProductItem) {
            // Logged-out users are sent to the login web view and no wish request is made.
            if ((getViewContext().applicationContext as LotteOnApplication)
                    .userSession.loginInfo.isLogin
            ) {

                // Marks a request as in flight; isAddWish itself changes only when onDibsResponse
                // applies the result.
                data.isInitWishData = true
                // The current state chooses the request: a wished item is deleted, any other is
                // added. Missing ids are sent as empty strings, the set flag defaults to "N", and
                // the adapter position goes with each call.
                if (data.isAddWish) {
                    wishViewModel?.deleteProduct(
                        data.sellerProductNumber ?: "",
                        data.sellerItemNumber ?: "",
                        data.productNumber ?: "",
                        data.productSetYN ?: "N",
                        holder.absoluteAdapterPosition
                    )
                } else {
                    wishViewModel?.addProduct(
                        data.sellerProductNumber ?: "",
                        data.sellerItemNumber ?: "",
                        data.productNumber ?: "",
                        data.productSetYN ?: "N",
                        holder.absoluteAdapterPosition,
                        mallCodeNumber = data.mallCodeNumber,
                    )
                }
                (getViewContext().applicationContext as LotteOnApplication)
                    .serviceEntranceCode.setAreaCode(data.productAreaCodeGA ?: "")
                // The area code is stored on the application before the page state is saved.
                holder.savePageFromContext()
            } else {
                val params = Mover.Params(holder.itemView.context, LinkType.LOGIN_WEBVIEW)
                Mover.openLanding(params)
            }
        }

    }

    /**
     * ViewHolder 생성 팩토리
     */
    class Factory2() : ViewHolderFactory {

        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            // Inflates against the parent so the root gets layout params for the margin setup in
            // init, but leaves attaching to the RecyclerView.
            return ProductViewHolder15(
                binding = ProductMainOneBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                params
            )
        }
    }
}
