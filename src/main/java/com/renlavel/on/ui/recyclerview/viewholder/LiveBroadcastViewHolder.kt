/*
 * Binds one live-broadcast list item: a muted video preview, the product's name, price and
 * discount text, a cart button, and a countdown to the broadcast's end time. onBind stores the
 * LiveItem and then runs setupPlayer, updateCartButton and bindProductInfo in that order; the
 * other methods read that stored item. The countdown is not started by binding but by savePage,
 * which cancels any running timer first, and onHolderDetached cancels it again. The player's
 * resume, pause and release reach the player view through the single listener returned by
 * createListeners.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.graphics.Color
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.ui.binding.ProductItemBinding3
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.cart.Cart
import com.renlavel.on.mover.Mover
import com.renlavel.on.videoplayer.VideoPlayData
import app.di2.ConfigPrefStore
import params.ViewHolderParams
import com.renlavel.on.ext.loadImage as displayIcon
import app.injection.BaseViewHolder
import app.injection.ScopedViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.timer.CallbackCountDownTimer
import app.util.formatNumber
import app.util.isWifiConnected
import app.util.AppHelpers.parseIntOrZero
import com.renlavel.on.ui.recyclerview.viewholder.ProductInfoHelper.getDiscountText as getDiscountPercentText
import com.renlavel.on.ui.recyclerview.viewholder.ProductInfoHelper.getProductName as getBrandAndNameText
import com.renlavel.on.ui.recyclerview.viewholder.ProductInfoHelper.getPriceText
import com.renlavel.on.ui.recyclerview.viewholder.ProductInfoHelper.getPriceUnitText
import com.renlavel.on.ui.recyclerview.viewholder.ProductInfoHelper.getImageUrl
import com.renlavel.on.videoplayer.PlayerState
import player.ItemLifecycleListener
import util.unboxInt

class LiveBroadcastViewHolder(itemView: View) : ScopedViewHolder(itemView) {
    private val binding = ProductItemBinding3.bind(itemView)
    /**
     * Null until savePage first runs; each savePage cancels the previous timer before replacing
     * it, so at most one timer from this holder keeps running.
     */
    private var countdownTimer: CallbackCountDownTimer? = null
    /**
     * Replaced on every successful onBind; the click handlers run later and read whichever item is
     * bound at that moment.
     */
    private lateinit var item: LiveItem
    /**
     * Recreated from the view's context each time setupPlayer runs, so it is set on every bind.
     */
    lateinit var configValue: ConfigPrefStore

    init {
        // 채널 로고 클릭은 소비만 하고 아무 동작도 하지 않음
        binding.channelLogoImageView.setOnClickListener { }
        // Listeners are attached once per holder, not per bind, so they act on the item current at
        // click time.
        binding.cartAnimationView.setOnClickListener { goToCart() }
        itemView.setOnClickListener { onProductClicked(it) }
    }

    /**
     * Registers one listener under key 0 that forwards resume to the player handler, sends the
     * player to the background on pause, and releases the player on destroy.
     */
    override fun createListeners(): SparseArray<ItemLifecycleListener> {
        val list = SparseArray<ItemLifecycleListener>()

        val controlView = object : ItemLifecycleListener {
            override fun onResume() = binding.exoPlayerView.exoPlayerHandler.onResume()
            override fun onPause() = binding.exoPlayerView.goToBackground()
            override fun onDestroy() = binding.exoPlayerView.releaseVideoPlayer()
        }

        list.put(0, controlView)

        return list
    }

    private fun onProductClicked(v: View) {
        // A null or empty product number means there is no detail page to open, so an alert is
        // shown instead of navigating.
        if (item.rawProductItem.pdNo.isNullOrEmpty()) {
            showNoProductAlert(v.context)
        } else {
            openProductDetail(v)
        }
    }

    private fun updateCartButton() {
        binding.cartAnimationView.apply {
            // The cart view is shown only when the item's cart flag passes isFlagSet; otherwise it
            // is removed from layout with GONE.
            if (isFlagSet(item.cartBtnEpsrYn)) {
                visibility = View.VISIBLE
                // The cart result is read from key 0 of the item's map and may be absent, in which
                // case crr is null.
                val crr =
                    item.cartResultMap[0] as Cart.CartResult?
                if (progress == 0f && crr != null && crr.isUpdatedData) {
                    crr.isUpdatedData = false
                    setAnimation("01_cart_mo_20.json")
                    playAnimation()
                } else {
                    // Otherwise the view jumps to a fixed frame: a non-zero quantity from unboxInt
                    // shows the last frame (1f), and zero shows the first frame (0f).
                    progress = if (crr?.totalOrdQty.unboxInt() != 0) 1f else 0f
                }
                contentDescription = context.getString(R.string.tts_product_cart)
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun startCountdown() {
        // Duration is endTime minus the current time in milliseconds, ticking every 1000 ms; for
        // example an endTime 90 s ahead starts the timer at 90000 ms, and each tick formats hours,
        // minutes and seconds into the end-time string.
        countdownTimer = CallbackCountDownTimer(
            item.endTime - System.currentTimeMillis(),
            1000L,
            { h, m, s ->
                binding.timeTextView.text =
                    itemView.context.getString(R.string.broadcast_end_time, h, m, s)
            },
            {
                // When the timer finishes, the text falls back to the default broadcast-time
                // string.
                binding.timeTextView.text =
                    itemView.context.getString(R.string.broadcast_default_time)
            }
        )
        countdownTimer?.start()
    }

    /**
     *  Exoplayer Listener 처리 설정
     */
    private fun setupPlayer() {
        configValue = ConfigPrefStore(itemView.context)
        // isWifi is true whenever the autoplay setting is on, even off Wi-Fi; otherwise it follows
        // the Wi-Fi check and becomes the player's autoplay flag.
        val isWifi =
            if (configValue.configAutoPlay) true else isWifiConnected(itemView.context)

        binding.exoPlayerView.apply {
            useController = true
            // The controller stays enabled but does not hide on touch, while its play/pause group
            // is hidden.
            setControllerHideOnTouch(false)
            apply {
                controlViewBinding.clPlayAndPause.visibility = View.GONE
                controlViewBinding.vShutter.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white1
                    )
                )
                setShutterBackgroundColor(Color.WHITE)
            }
            // Playback always starts with sound off; the preview image comes from getImageUrl for
            // the same item.
            bindPlayData(
                VideoPlayData(
                    videoUrl = item.videoUrl,
                    previewImageUrl = getImageUrl(item),
                    isAutoPlay = isWifi,
                ),
                thePlayerState = PlayerState(isSoundOn = false),
            )
            // Set after bindPlayData; only the event string "play" triggers the replay analytics
            // and other events are ignored.
            exoPlayerHandler.playbackCallback = { playEvent ->
                if (playEvent == "play") sendReplayAnalytics()
            }
        }
    }


    /**
     *  일반 상품 정보 바인딩
     */
    private fun bindProductInfo() {
        binding.apply {
            channelLogoImageView.displayIcon(item.channelIcon)

            extraFlagContainer.bindData(
                flagInfoList = item.rawProductItem.extraFlagList,
                moduleId = item.moduleId
            )

            discountTextView.text = getDiscountPercentText(
                item,
                itemView.context
            )
            // The discount group is shown only when dcVal parses to a positive number; a value
            // parseIntOrZero cannot read counts as zero and hides it.
            discountGroup.visibility =
                if (parseIntOrZero(item.rawProductItem.dcVal) > 0) View.VISIBLE else View.GONE
            getBrandAndNameText(item).let {
                productTitleTextView.text = it
                // The accessibility description is the product title followed by the button suffix
                // string.
                productTitleTextView.contentDescription =
                    it.toString() + itemView.context.getString(R.string.tts_button)
            }
            originPriceTextView.text = formatNumber(item.rawProductItem.slPrc)
            priceTextView.text = getPriceText(
                item,
                itemView.context
            )

            // Without a product number the unit view is hidden and its text is left unchanged.
            priceUnitTextView.visibility =
                if (!item.rawProductItem.pdNo.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (!item.rawProductItem.pdNo.isNullOrEmpty()) {
                priceUnitTextView.text = getPriceUnitText(
                    item,
                    itemView.context
                )
            }
        }
        // Runs on every bind, after the product text is set.
        sendImpressionAnalytics()
    }

    /**
     *  상품 상세 페이지로 이동
     */
    private fun openProductDetail(v: View) {
        // Returns early if no item has been bound yet.
        if (!this::item.isInitialized) return
        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(v.context)
        builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
        builder.setModuleJsonObj(item.moduleAnalysisJsonData)
        builder.setContentJsonObj(item.rawProductItem.moduleProductAnalysisJsonData)
        // The select-promotion event is sent before navigation starts.
        builder.build().send()

        // Opens the product detail screen using the four identifiers from the raw product item.
        val params = Mover.Params(v.context, LinkType.PRODUCT_DETAIL)
        params.pdNo = item.rawProductItem.pdNo
        params.spdNo = item.rawProductItem.spdNo
        params.sitmNo = item.rawProductItem.sitmNo
        params.slTypCd = item.rawProductItem.slTypCd
        Mover.move(params)
    }

    /**
     *  재생 시 애널리틱스 처리
     */
    private fun sendReplayAnalytics() {
        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(itemView.context)
        builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
        builder.setModuleJsonObj(item.moduleAnalysisJsonData)
        // creative_name is added to the result of deepCopy rather than to the item's own analytics
        // object; if that data is null, null is passed as the content.
        builder.setContentJsonObj(
            item.rawProductItem.moduleProductAnalysisJsonData?.deepCopy()?.apply {
                addProperty("creative_name", "재생_${item.rawProductItem.spdNm}")
            }
        )
        builder.build().send()
    }

    /**
     *  장바구니 요청
     */
    private fun goToCart() {
        if (!this::item.isInitialized) return
        // Null product fields become empty strings, and the price passed is scndFvrPrc formatted
        // by formatNumber.
        val param = Cart.Params(
            item.rawProductItem.pdNo ?: "",
            item.rawProductItem.brdNm ?: "",
            item.rawProductItem.spdNm ?: "",
            formatNumber(item.rawProductItem.scndFvrPrc),
            item.rawProductItem.imgFullUrl ?: ""
        )
        param.spdNo = item.rawProductItem.spdNo ?: ""
        param.sitmNo = item.rawProductItem.sitmNo ?: ""
        param.slTypCd = item.rawProductItem.slTypCd ?: ""
        // A null quantity-discount flag is treated as false.
        param.isQuantityDcPromotion = item.rawProductItem.isQuantityDcPromotion ?: false
        Cart.addToCart(param)
    }


    private fun sendImpressionAnalytics() {
        // Does nothing when the item disables impressions.
        if (!item.enableImpression) return
        // A new tracker is created on each call and attached to the root view; the view-promotion
        // event built below is handed to it with setScreenFa, and this method does not send it.
        val impTrk = ImpressionTracker()
        impTrk.initImpression2(
            view = binding.root,
            screenName = item.shopNo,
            itemName = item.moduleId,
            theHolderName = ImpressionTracker::class.java.simpleName
        )
        impTrk.setupAttachListener()
        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(itemView.context)
        builder.setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
        builder.setModuleJsonObj(item.moduleAnalysisJsonData)
        builder.setContentJsonObj(item.rawProductItem.moduleProductAnalysisJsonData)
        builder.setShowModuleImpression(item.showModuleImpression)
        impTrk.setScreenFa(builder.build())
    }

    /**
     *  상품 정보 없음 alert
     */
    private fun showNoProductAlert(context: Context) {
        // Its positive button has an empty handler, so tapping it only dismisses the dialog.
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.ALERT_MSG_SD_0107))
            .setPositiveButton(context.getString(R.string.common_001)) { _, _ -> }
            .show()
    }

    override fun onBind(data: Any?, position: Int): Boolean {
        // Data of any other type returns false and leaves the previously bound item in place.
        if (data !is LiveItem) return false
        this.item = data
        setupPlayer()
        updateCartButton()
        bindProductInfo()
        return true
    }

    override fun savePage() {
        super.savePage()
        // Cancelling first stops an earlier timer from also writing to the time text.
        countdownTimer?.cancel()
        startCountdown()
    }

    override fun onHolderDetached() {
        // The timer is cancelled before the base detach logic runs.
        countdownTimer?.cancel()
        super.onHolderDetached()
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            // Inflated without attaching to the parent, which attaches the view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_live_broadcast_product, parent, false)
            return LiveBroadcastViewHolder(view)
        }
    }
}
