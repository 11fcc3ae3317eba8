/*
 * Renders a deal product card inside a RecyclerView by pointing the base product holder's view
 * slots at this layout's binding and swapping in an inner decorator that customizes the price,
 * image, consulting and end-time drawing. bindView stores the DealTwoItemEntity, clears crossfade
 * animations left from an earlier bind, passes the entity's product to the base binder and sets up
 * the dibs button on the next frame. onAppear attaches a scroll listener for impression logging
 * and observes both the view model's dibs results and the entity's isDibsLiveData; onDisappear
 * detaches the listener and stops the pending impression timer. A dibs tap sends a set or delete
 * request, and only a result for an entity flagged through isIndexedResponse redraws the button
 * with animation.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.ViewDealTwoItemBinding
import com.renlavel.on.ext.loadImage
import app.injection.ViewModelFactory
import app.di2.AppLaunchState as MainProperty
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DealPdDataItem
import com.renlavel.on.ui.BaseProductItemViewDecorator
import com.renlavel.on.ui.DefinedProductItemView
import com.renlavel.on.ui.IProductItemDecorator
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.model.ProductItem
import com.renlavel.on.ui.recyclerview.BaseProductItemViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import app.inject.presenter.DibsViewModel
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.util.getScreenHeightToPx
import com.renlavel.on.util.getSpannedBoldText
import com.renlavel.on.util.getSpannedSizeText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * mBinding must be the binding whose root is itemView, which Creator guarantees by passing it.root
 * together with the binding itself.
 */
open class DealTwoViewHolder(itemView: View, viewModelFactory: ViewModelFactory?, val mBinding : ViewDealTwoItemBinding) :
    BaseProductItemViewHolder(itemView) {

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // attachToRoot is false because the RecyclerView attaches the holder's view itself.
            return ViewDealTwoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                DealTwoViewHolder(it.root, viewModelFactory, it)
            }
        }
    }
    /**
     * Null until the first bindView that receives a DealTwoItemEntity; the dibs, analytics and
     * decorator code all read it at call time.
     */
    @JvmField
    var dealTwoItemEntity: DealTwoItemEntity? = null

    /**
     * These overrides map the base class's view slots onto this layout, so the shared decorator
     * logic writes into this card's widgets.
     */
    override val productImageView: ImageView = mBinding.dealProductImageView
    override val contentTypeView: ImageView = mBinding.contentTypeIcon
    override val exoPlayerView: ExoPlayerView = mBinding.exoPlayerView
    override val videoDimView: View = mBinding.videoDimView
    override val productTitleView: TextView = mBinding.dealProductTitle
    override val productCommentView: TextView = mBinding.dealProductComment
    override val originPriceView: TextView = mBinding.dealProductOriginPriceValue
    override val originPriceUnitWonView: TextView = mBinding.dealProductOriginPriceUnitWon
    override val originPriceDimLineView: View = mBinding.originPriceDimLineView
    override val discountPercentView: TextView = mBinding.dealProductDiscount
    override val discountPriceView: TextView = mBinding.dealProductTimeDealPriceValue
    override val discountPriceUnitWonView : TextView = mBinding.dealProductTimeDealPriceCrry
    override val deliveryArrivalInfoView: TextView? = mBinding.deliveryArrivalInfoTextView
    override val salesCountView: TextView = mBinding.dealProductTotal
    override val almostSoldOutView: TextView = mBinding.almostSoldOut
    override val reviewGroupView: View = mBinding.groupReview
    override val reviewScoreView: TextView = mBinding.tvReviewScore
    override val reviewCountView: TextView = mBinding.tvReviewCount
    override val couponGroupView: View = mBinding.llCoupon.root
    override val couponTagTextView: TextView = mBinding.llCoupon.tvCouponTag
    override val couponDescriptionTextView: TextView = mBinding.llCoupon.tvCouponDesc
    override val emblemImageView: ImageView = mBinding.emblemImage
    override val productFlagView: ProductUnitFlagView = mBinding.flagContainer
    override val ownersGroupView: View = mBinding.llSppOnersPrice
    override val ownersPriceView : TextView = mBinding.dealProductOnersPriceValue
    override val ownersPriceUnitWonView : TextView = mBinding.dealProductOnersPriceCrry
    override val consultingTextView: TextView = mBinding.consultationProductTextView
    override val rentalLabelView: View = mBinding.labelRentalPrice

    /**
     * Built during construction; the inner decorator only reads dealTwoItemEntity and mBinding
     * when its methods run, so creating it before any bind is harmless.
     */
    override val productItemViewDecorator: IProductItemDecorator = makeProductItemDecorator()
    private val mainProperty: MainProperty
    /**
     * Placeholder drawable passed to loadImage in decorateProductImage.
     */
    private val defaultImage = R.drawable.bg_timedeal_img
    /**
     * True while the body counts as on screen; it stops a second timer from starting and lets the
     * delayed job check that the card is still in the area after one second.
     */
    private var isImpressionArea  = false
    private var impressionJob: Job? = null
    /**
     * Each holder gets a fresh ViewModelStore, so this DibsViewModel belongs to this holder alone;
     * when the factory is null it stays null, isLogin returns false and dibs requests are skipped.
     */
    private val viewModel:DibsViewModel? = viewModelFactory?.let {
        ViewModelProvider(ViewModelStore(), it).get(DibsViewModel::class.java)
    }
    /**
     * Kept in a field so the same listener instance can be removed in removeShowProductObserver.
     */
    private var layoutScrollListener = object :ViewTreeObserver.OnScrollChangedListener{
        override fun onScrollChanged() {
            computeImpressionProduct()
        }
    }

    init {
        // The cast throws ClassCastException if the application class is not LotteOnApplication.
        val lotteOnApplication = itemView.context.applicationContext as LotteOnApplication
        mainProperty = lotteOnApplication.mainProperty

        // Logged-out taps open the login web view; logged-in taps do nothing until a product has
        // been bound.
        mBinding.imageDibsLayout.setOnClickListener {
            if(isLogin()){
                val item = productItem ?: return@setOnClickListener
                clickProductDibs(item)
            }else{
                Mover.move(Mover.Params(itemView.context, LandingType.LOGIN_WEBVIEW))
            }
        }
    }


    /**
     * The scroll listener is attached before super.onAppear runs. Both observers use this holder
     * as lifecycle owner; an isDibsLiveData emission is copied back into isDibs and redrawn
     * statically through initDibsBtn.
     */
    override fun onAppear() {
        addShowProductObserver()
        super.onAppear()
        exoPlayerView.goToForeground()
        dibsChanged()
        dealTwoItemEntity?.isDibsLiveData?.observe(this, {
            dealTwoItemEntity?.isDibs = it
            initDibsBtn()
        })
    }

    /**
     * The base binder receives the entity's productItem, not the entity. The dibs button is drawn
     * in a posted runnable so it runs after the current binding pass. Returning false tells the
     * caller this holder cannot show the data.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data is DealTwoItemEntity) {
            dealTwoItemEntity = data
            removeCrossFadeAnim()

            super.bindView(data.productItem, position)

            itemView.post {
                initDibsBtn()
            }
            return true
        } else {
            return false
        }
    }


    /**
     * Stops the crossfades started by onVisibleAlmostSoldOut so a recycled or hidden holder does
     * not keep animating.
     */
    private fun removeCrossFadeAnim(){
        //애니메이션 초기화
        if(mBinding.dealProductTotal.animation != null || mBinding.almostSoldOut.animation != null){
            mBinding.dealProductTotal.clearAnimation()
            mBinding.almostSoldOut.clearAnimation()
        }
    }

    /**
     * Draws the resting state: animation frame 0 with no playback. isDibs true pairs the
     * red-stroke background with UNCHECK_DIBS_LOTTIE_FILE; setDibsBtn pairs the files the other
     * way round and plays them.
     */
    private fun initDibsBtn(){
        val resId: String = if (dealTwoItemEntity?.isDibs == true) {
            mBinding.imageDibsLayout.background = ContextCompat.getDrawable(itemView.context,R.drawable.shape_oval_solid_white_stroke_red)
            UNCHECK_DIBS_LOTTIE_FILE
        } else {
            mBinding.imageDibsLayout.background = ContextCompat.getDrawable(itemView.context,R.drawable.shape_oval_solid_white_stroke_lightgray3)
            CHECK_DIBS_LOTTIE_FILE
        }
        mBinding.imageDibs.apply {
            repeatCount = 0
            progress = 0f
            setAnimation(resId)
        }
    }

    /**
     * Clearing isImpressionArea means a job that is already past its delay skips sending; the job
     * is also cancelled directly.
     */
    override fun onDisappear() {
        removeShowProductObserver()
        isImpressionArea = false
        impressionJob?.cancel()
        exoPlayerView.goToBackground()
        almostSoldOutView.visibility = View.GONE
        removeCrossFadeAnim()
        super.onDisappear()
    }


    /**
     * Returns without logging when the analytics gate rejects the current main tab shop number;
     * the creative slot falls back to "1/1" when the entity has no slot.
     */
    private fun sendImpressionGA(){
        if(!LotteScreenFA.lotteScreenImpressionIsSend(mainProperty.faMainTabShopNo)){
            return
        }
        dealTwoItemEntity?.productItem?.let {
            val lotteScreenEventLoggingForFirebase = LotteScreenFA.Builder()
                .setContextForBuilder(itemView.context)
                .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                .setPromotionId(it.moduleID)
                .setCreativeName(it.couponDescription)
                .setCreativeSlot(dealTwoItemEntity?.slot?.creativeSlot ?:"1/1")
                .setPdNo(it.productNumber)
                .setPdNm(it.productItemName)
                .setSpdNo(it.sellerProductNumber)
                .setSitmNo(it.sellerItemNumber)
                .setPromotionName(it.areaID)
                .build()
            lotteScreenEventLoggingForFirebase.sendFirebaseEvent()
        }
    }

    /**
     * Called only from dibsChanged after a server result, so the Lottie animation plays once to
     * show the change.
     */
    internal fun setDibsBtn(dealTwoItemEntity: DealTwoItemEntity){
        val resId = if (dealTwoItemEntity.isDibs) {
            mBinding.imageDibsLayout.background = ContextCompat.getDrawable(itemView.context,R.drawable.shape_oval_solid_white_stroke_red)
            CHECK_DIBS_LOTTIE_FILE
        } else {
            mBinding.imageDibsLayout.background = ContextCompat.getDrawable(itemView.context,R.drawable.shape_oval_solid_white_stroke_lightgray3)
            UNCHECK_DIBS_LOTTIE_FILE
        }
        mBinding.imageDibs.apply {
            setAnimation(resId)
            repeatCount = 0
            playAnimation()
        }
    }

    /**
     * isIndexedResponse marks this entity as the one waiting for a result, so dibsChanged acts
     * only on it. Null product ids are sent as empty strings.
     */
    private fun clickProductDibs(productItem: ProductItem) {
        dealTwoItemEntity?.isIndexedResponse = true
        val dibs = dealTwoItemEntity?.isDibs ?: false
        if (!dibs) {
            viewModel?.requestSetDibs(
                spdNo = productItem.sellerProductNumber?:"",
                sitmNo = productItem.sellerItemNumber?:"",
                pdNo = productItem.productNumber?:"",
                setYN = productItem.productSetYN?:""
            )
        } else if (dibs) {
            viewModel?.requestDeleteDibs(
                spdNo = productItem.sellerProductNumber?:"",
                sitmNo = productItem.sellerItemNumber?:"",
                pdNo = productItem.productNumber?:"",
                setYN = productItem.productSetYN?:""
            )
        }
    }


    private fun dibsChanged(){
        // Responses that are not IndexedDibsResponse are ignored. The flag is cleared before the
        // LiveData write so a repeated emission is not handled twice. When the onAppear observer
        // is active, setting the value runs initDibsBtn at once, and setDibsBtn then replaces that
        // with the animated state.
        viewModel?.dibsChanged?.observe(this) { response ->
            if (response !is IndexedDibsResponse) return@observe
            dealTwoItemEntity?.let {
                if (it.isIndexedResponse) {
                    it.isIndexedResponse = false
                    it.isDibsLiveData.value = response.isDibs
                    setDibsBtn(it)
                }
            }
        }
    }


    private fun addShowProductObserver(){
        // The listener sits on the window-wide ViewTreeObserver, so any scroll in the window calls
        // computeImpressionProduct, not only scrolls of this row.
        mBinding.llbody.viewTreeObserver.addOnScrollChangedListener(layoutScrollListener)
    }

    private fun removeShowProductObserver(){
        mBinding.llbody.viewTreeObserver.removeOnScrollChangedListener(layoutScrollListener)
    }

    /**
     * Reads the body's on-screen y position and asks the analytics class whether it lies in the
     * impression area of the screen height. On entry it starts a one-second timer; on exit it
     * clears the flag and removes the listener, so no more checks run until the next onAppear.
     * Example: the card enters at 0 s and leaves at 0.6 s, so the job wakes at 1 s, finds the flag
     * false and sends nothing. If the card stays, later scroll events do not restart the timer
     * because the flag is already true.
     */
    private fun computeImpressionProduct(){
        val location = IntArray(2)
        mBinding.llbody.getLocationOnScreen(location)

        val rectHeight = getScreenHeightToPx()
        if(LotteScreenFA.lotteScreenImpressionIsArea(rectHeight,mBinding.llbody.height,location.getOrNull(1)?:0)){
            if(!isImpressionArea){
                isImpressionArea = true
                impressionJob = CoroutineScope(Dispatchers.IO).launch {
                    delay(1000)//1초 노출
                    if(isImpressionArea){
                        sendImpressionGA()
                    }
                }
            }
        }else{
            if(isImpressionArea){
                isImpressionArea = false
                removeShowProductObserver()
            }
        }
    }

    /**
     * False when the view model, session or container is null.
     */
    private fun isLogin():Boolean {
        return viewModel?.userSession?.volatileContainer?.isLogin == true
    }

    override fun forceReleaseVideoPlayer() {
        exoPlayerView.releaseVideoPlayer()
    }



    /**
     * Called by the property initializer of productItemViewDecorator, so it runs while the holder
     * is being constructed.
     */
    override fun makeProductItemDecorator(): IProductItemDecorator {
        return DealTwoViewDecorator(itemView.context,this)
    }


    /**
     * An inner class so it can reach the holder's mBinding, itemView and dealTwoItemEntity; open
     * so subclasses can change it further.
     */
    open inner class DealTwoViewDecorator(
        context: Context,
        productItemView: DefinedProductItemView
    ): BaseProductItemViewDecorator(context,productItemView){
        /**
         * viewModuleID and viewAreaID come from the base decorator; the creative name is the
         * coupon description.
         */
        override fun sendCouponClickGA(data: ProductItem){
            val lotteScreenEventLoggingForFirebase = LotteScreenFA.Builder()
                .setContextForBuilder(itemView.context)
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                .setPromotionId(viewModuleID)
                .setCreativeName(data.couponDescription)
                .setCreativeSlot(dealTwoItemEntity?.slot?.creativeSlot?:"1/1")
                .setPdNo(data.productNumber)
                .setPdNm(data.productItemName)
                .setSpdNo(data.sellerProductNumber)
                .setSitmNo(data.sellerItemNumber)
                .setPromotionName(viewAreaID)
                .build()
            lotteScreenEventLoggingForFirebase.sendFirebaseEvent()
        }

        /**
         * Same event as the coupon click, except the creative name is the product number and the
         * context is the decorator's own.
         */
        override fun sendRootViewClickGA(data: ProductItem){
            val lotteScreenEventLoggingForFirebase = LotteScreenFA.Builder()
                .setContextForBuilder(context)
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                .setPromotionId(viewModuleID)
                .setCreativeName(data.productNumber)
                .setCreativeSlot(dealTwoItemEntity?.slot?.creativeSlot ?:"1/1")
                .setPdNo(data.productNumber)
                .setPdNm(data.productItemName)
                .setSpdNo(data.sellerProductNumber)
                .setSitmNo(data.sellerItemNumber)
                .setPromotionName(viewAreaID)
                .build()
            lotteScreenEventLoggingForFirebase.sendFirebaseEvent()
        }

        /**
         * Only one of these is shown at a time: the original-price group when a discount percent
         * is visible, and the time-deal price text otherwise.
         */
        override fun decorateOriginalPrice(data: ProductItem, isVisibleDiscountPercent: Boolean) {
            super.decorateOriginalPrice(data, isVisibleDiscountPercent)
            mBinding.groupOriginPrice.visibility = if (isVisibleDiscountPercent) {
                View.VISIBLE
            } else {
                View.GONE
            }

            mBinding.dealProductTimeDealPriceText.visibility = if(isVisibleDiscountPercent) View.GONE else View.VISIBLE
        }

        /**
         * A rental price forces the price row visible and hides the time-deal text; otherwise the
         * row is hidden only for sellTypeCode "CNSL".
         */
        override fun decorateConsulting(data: ProductItem) {
            super.decorateConsulting(data)
            when {
                data.shouldShowRentalPrice() -> {
                    mBinding.llPrice.visibility = View.VISIBLE
                    mBinding.dealProductTimeDealPriceText.visibility = View.GONE
                }
                else -> {
                    mBinding.llPrice.visibility = if (data.sellTypeCode == "CNSL") {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        }

        /**
         * Size string the base image pipeline requests for this card.
         */
        override fun getProductImageCustomSize(): String = "750x450"

        /**
         * Replaces the base rendering without calling super: clears the background, loads with the
         * placeholder and tints the image with product_dim.
         */
        override fun decorateProductImage(data: ProductItem, imageUrl: String) {
            productImageView.visibility = View.VISIBLE
            productImageView.background = null
            productImageView.loadImage(imageUrl, defaultImage)
            productImageView.setColorFilter(ContextCompat.getColor(productImageView.context, R.color.product_dim))
        }

        /**
         * A multiPriceYnCode of "Y" is passed to the base as a bundle product. Afterwards the
         * discountPercent substring of the text the base wrote is bolded, for example "30"; empty
         * or "0" leaves the text plain.
         */
        override fun decorateDiscountPrice(data: ProductItem, isBundleProduct: Boolean, discountPercent: String?) {
            super.decorateDiscountPrice(data, isBundleProduct || (data.multiPriceYnCode == "Y"), discountPercent)

            if (!discountPercent.isNullOrEmpty() && discountPercent != "0") {
                discountPercentView.text = (discountPercentView.text.toString()).getSpannedBoldText(discountPercent)
            }
        }

        /**
         * After the base writes the owners unit text, the "~" inside it is resized to 12 through
         * getSpannedSizeText.
         */
        override fun decorateOwners(data: ProductItem) {
            super.decorateOwners(data)
            ownersPriceUnitWonView.text = ownersPriceUnitWonView.text.toString().getSpannedSizeText("~", 12)
        }

        /**
         * Only DealPdDataItem carries dealEndText; any other ProductItem becomes null through the
         * safe cast, so the end-time view is hidden.
         */
        override fun finalDecorate(data: ProductItem) {
            mBinding.tvEndTime.run {
                val item = data as? DealPdDataItem
                if (item?.dealEndText.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    text = item?.dealEndText
                    visibility = View.VISIBLE
                }
            }
        }

        /**
         * These crossfades run until removeCrossFadeAnim clears them on the next bind or on
         * disappear.
         */
        override fun onVisibleAlmostSoldOut() {
            salesCountView.startAnimation((AnimationUtils.loadAnimation(itemView.context,R.anim.alpha_deal_count_crossfade)))
            almostSoldOutView.startAnimation((AnimationUtils.loadAnimation(itemView.context,R.anim.alpha_deal_soldout_crossfade)))
        }
    }

    /**
     * Lottie asset names for the two dibs button states.
     */
    companion object {
        private const val CHECK_DIBS_LOTTIE_FILE = "wish_store_gray_20.json"
        private const val UNCHECK_DIBS_LOTTIE_FILE = "wish_store_gray_20_r.json"
    }
}
