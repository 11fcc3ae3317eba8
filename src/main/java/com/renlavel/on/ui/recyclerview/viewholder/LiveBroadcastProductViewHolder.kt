/*
 * Binds one live-broadcast product row: the product image, text and prices, a cart button, a
 * looping video preview and a countdown to the broadcast end. onBind stores the LiveItem and then
 * binds the thumbnail, player, cart button and product info in that order. The click handlers are
 * set once in init and read the stored item later. createPlayers hands PreviewPlayerCallback to
 * the base class, whose start and pause hooks also start and cancel the countdown. While
 * previewPlayerLayout is visible, the callback does not bring the video to the foreground.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.cart.Cart
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseCoroutineViewHolder
import app.injection.BaseViewHolder
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.videoplayer.PlayerState
import com.renlavel.on.videoplayer.VideoPlayData
import app.util.DeviceUtils
import app.util.AppHelpers.parseIntOrZero as toIntSafe
import app.util.formatNumber
import app.util.isYes
import link.LinkType
import app.ui.binding.LiveBroadcastProductBinding
import app.util2.ImageLoader
import params.ViewHolderParams
import app.di2.ConfigPrefStore as ConfigValue
import app.timer.CallbackCountDownTimer as BroadcastCountDownTimer
import player.PlaybackController

class LiveBroadcastProductViewHolder(
    itemView: View
) : BaseCoroutineViewHolder(itemView) {
    /**
     * Bound once per holder and reused on every rebind.
     */
    private val binding = LiveBroadcastProductBinding.bind(itemView)
    /**
     * Set only in onBind; openProductDetail and addToCart check isInitialized in case a click
     * arrives before any bind.
     */
    private lateinit var item: LiveItem
    lateinit var configValue: ConfigValue
    /**
     * Cancelled before each new timer and on pause, so one holder has at most one running timer
     * from these paths.
     */
    private var countDownTimer: BroadcastCountDownTimer? = null

    init {
        binding.channelLogoImageView.setOnClickListener { /* 클릭 이벤트가 아이템으로 전달되지 않도록 소비 */ }
        binding.previewPlayerLayout.setOnClickListener { togglePreviewControls() }
        binding.previewSound.setOnClickListener { toggleSound() }
        // stopPlayback hides the overlay and hands over to the player's full-screen control.
        binding.previewFullScreen.setOnClickListener { stopPlayback() }
        // After the overlay is hidden here, later play() calls from the lifecycle callback bring
        // the player to the foreground.
        binding.previewPlay.setOnClickListener {
            binding.exoPlayerView.player?.playWhenReady = true
            binding.thumbnailImageView.isVisible = false
            binding.previewPlayerLayout.isVisible = false
        }
        binding.cartButton.setOnClickListener { addToCart() }
        itemView.setOnClickListener(::onItemClick)
    }


    /**
     * Non-LiveItem data returns false and leaves earlier bindings untouched. bindThumbnail shows
     * the overlay first, so setupPlayer must run after it to hide the overlay again.
     */
    override fun onBind(data: Any?, position: Int): Boolean {
        if (data !is LiveItem) return false
        item = data

        bindThumbnail()
        setupPlayer()
        bindCartButton()
        bindProductInfo()
        return true
    }

    /**
     * Each button flips on its own; they stay in step because setPreviewVisibility sets all three
     * together.
     */
    private fun togglePreviewControls() {
        // 재생, 사운드, 전체화면 버튼 가시성 전환
        binding.previewPlay.isVisible = !binding.previewPlay.isVisible
        binding.previewSound.isVisible = !binding.previewSound.isVisible
        binding.previewFullScreen.isVisible = !binding.previewFullScreen.isVisible
    }

    private fun toggleSound() {
        // 현재 볼륨 상태 확인
        val playerHandler = binding.exoPlayerView.exoPlayerHandler
        // The next toggle reads this flag, so both the player and the flag are updated below.
        val isUnMute = playerHandler.playerState.isSoundOn

        // 아이콘 변경: the icon shows the state after the toggle.
        val drawable = when (isUnMute) {
            true -> R.drawable.common_icon_sounds_off
            false -> R.drawable.common_icon_sounds_on
        }

        binding.previewSound.setImageResource(drawable)

        // 음소거 상태 전환
        playerHandler.setMuted(!isUnMute)
        playerHandler.playerState.isSoundOn = !isUnMute
    }

    private fun stopPlayback() {
        binding.thumbnailImageView.isVisible = false
        binding.previewPlayerLayout.isVisible = false
        // The player's own full-screen control opens the full-screen screen.
        binding.exoPlayerView.controlViewBinding.ivFullscreen.performClick()
    }

    /**
     * Lazy, so the player view is wrapped once; createPlayers and the listener's onPlaying share
     * this instance.
     */
    private val previewPlayer by lazy { PreviewPlayerCallback(binding.exoPlayerView) }

    override fun createPlayers(): SparseArray<Any> {
        return SparseArray<Any>().apply {
            // Key 0 is the only entry.
            put(0, previewPlayer)
        }
    }

    private fun onItemClick(view: View) {
        // A null or empty pdNo opens the alert instead of the product detail.
        when (item.rawProductItem.pdNo.isNullOrEmpty()) {
            true -> showAlertDialog(view.context)
            false -> openProductDetail(view)
        }
    }

    private fun showAlertDialog(context: Context) {
        // The positive button only closes the dialog.
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.ALERT_MSG_SD_0107))
            .setPositiveButton(context.getString(R.string.common_001)) { _, _ -> }
            .show()
    }

    private fun setPreviewVisibility(visible: Boolean) {
        // Shown on every call; the flag affects only the three buttons, so with false an empty
        // overlay stays until a caller hides the layout itself.
        binding.previewPlayerLayout.isVisible = true
        binding.previewPlay.isVisible = visible
        binding.previewSound.isVisible = visible
        binding.previewFullScreen.isVisible = visible
    }

    override fun onPlayersStarted() {
        super.onPlayersStarted()
        // Cancelling first stops an earlier timer from ticking beside the new one.
        countDownTimer?.cancel()
        startCountdown()
    }

    override fun onPlayersPaused() {
        // The timer is cancelled before the base class handles the pause.
        countDownTimer?.cancel()
        super.onPlayersPaused()
    }

    // 미리보기 영상 Lifecycle.
    private inner class PreviewPlayerCallback(
        private val playerView: ExoPlayerView
    ) : PlaybackController {
        fun play() {
            // 미리보기 레이아웃이 노출 중이면 재생하지 않음
            if (!binding.previewPlayerLayout.isVisible) {
                playerView.goToForeground()
            }
        }

        override fun onAttached() = play()

        override fun onResumed() = play()

        /**
         * Detach and pause send the video to the background; release and destroy free the player.
         */
        override fun onDetached() = playerView.goToBackground()

        override fun onPaused() = playerView.goToBackground()

        override fun release() = playerView.releaseVideoPlayer()

        override fun onDestroyed() = playerView.releaseVideoPlayer()

        /**
         * Called from the listener when playback starts, so the thumbnail covers the view only
         * until frames show.
         */
        fun onPlaying() {
            binding.thumbnailImageView.isVisible = false
        }
    }


    private fun bindThumbnail() {
        // The same URL feeds both images; the preview copy is darkened by the black_alpha30 filter
        // under the controls.
        loadImage(binding.thumbnailImageView, ProductInfoHelper.getImageUrl(item))
        loadImage(binding.previewImageView, ProductInfoHelper.getImageUrl(item))
        ImageLoader.setColorFilter(binding.previewImageView, R.color.black_alpha30)
        setPreviewVisibility(true)
    }

    private fun setupPlayer() {
        // A new ConfigValue is created on every bind.
        configValue = ConfigValue(itemView.context)
        // The auto-play setting: auto-played previews start muted, without the overlay.
        val isMute = configValue.configAutoPlay

        // With auto-play on, or auto-play off on a mobile network, the buttons and overlay are
        // hidden. With auto-play off on other networks, the overlay and its buttons stay and the
        // user must press play.
        if (isMute) {
            setPreviewVisibility(false)
            binding.previewPlayerLayout.isVisible = false
        } else {
            if (DeviceUtils.isMobileNetwork(itemView.context)) {
                setPreviewVisibility(false)
                binding.previewPlayerLayout.isVisible = false
            }
        }

        val videoData = item.videoUrl
        // The auto-play flag is passed as the mute flag of the play data.
        val videoPlayData = VideoPlayData(videoData, isMute, isLiveBroadcastProduct = true)

        binding.exoPlayerView.bindPlayData(
            videoPlayData,
            thePlayerState = PlayerState(isSoundOn = false, repeatMode = Player.REPEAT_MODE_ALL),
            theExternalVideoPlayerListener = object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) previewPlayer.onPlaying()
                }

                // On an error the thumbnail is shown again over the player.
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    binding.thumbnailImageView.isVisible = true
                }
            }
        )
        // bindPlayData may start playback at once; a visible overlay keeps it paused.
        if (binding.previewPlayerLayout.isVisible) {
            binding.exoPlayerView.goToBackground()
        }
    }

    private fun bindProductInfo() {
        loadImage(binding.channelLogoImageView, item.channelIcon)
        binding.flagContainer.setFlagData(
            item.rawProductItem.flagInfoList,
            moduleId = item.moduleId
        )
        binding.discountRateTextView.text = ProductInfoHelper.getDiscountText(item, itemView.context)
        // The discount group shows only when dcVal parsed to an int is above 0.
        binding.discountGroup.isVisible = toIntSafe(item.rawProductItem.dcVal) > 0
        binding.productNameTextView.text = ProductInfoHelper.getProductName(item)
        binding.salePriceTextView.text = formatNumber(item.rawProductItem.slPrc)
        binding.priceTextView.text = ProductInfoHelper.getPriceText(item, itemView.context)
        // The unit text is shown and filled only for a non-empty pdNo.
        binding.priceUnitTextView.isVisible = item.rawProductItem.pdNo.isNullOrEmpty().not()
        if(item.rawProductItem.pdNo.isNullOrEmpty().not()) {
            binding.priceUnitTextView.text = ProductInfoHelper.getPriceUnitText(item, itemView.context)
        }

    }

    private fun loadImage(view: ImageView, url: String?) {
        // Both the placeholder and the error image use the default image color.
        Glide.with(view)
            .load(url)
            .fitCenter()
            .placeholder(R.color.defaultImageColor)
            .error(R.color.defaultImageColor)
            .into(view)
    }

    private fun bindCartButton() {
        // The cart button hides when cartBtnEpsrYn is not yes.
        when (!item.cartBtnEpsrYn.isYes()) {
            true -> binding.cartButton.isVisible = false
            false -> {
                binding.cartButton.isVisible = true
                binding.cartButton.setMallNo(item.rawProductItem.mallCodeNumber)
                binding.cartButton.setCartCount(item.getQuickCartCount(0))
            }
        }
    }

    private fun startCountdown() {
        // Remaining time is endTime minus now. For example, an end two minutes ahead gives 120,000
        // ms, ticking every 1000 ms.
        val millesUntilFinish: Long = item.endTime - System.currentTimeMillis()
        countDownTimer = BroadcastCountDownTimer(millisInFuture = millesUntilFinish,
            countDownInterval = 1000,
            onTick = { hour: Int, min: Int, sec: Int ->
                binding.timeTextView.text = itemView.context.getString(R.string.broadcast_end_time, hour, min, sec)
            },
            onFinish = {
                binding.timeTextView.text = itemView.context.getString(R.string.broadcast_default_time)
                setPreviewVisibility(false)
            }
        ).also {
            it.start()
        }
    }

    private fun openProductDetail(view: View) {
        if (!::item.isInitialized) return

        // The analytics event is sent before navigation. The product name is read from the bound
        // text view, so it matches getProductName.
        LotteScreenFA.Builder().apply {
            setContextForBuilder(view.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId("d_live_01")
            setCreativeName(item.rawProductItem.pdNo)
            setPdNo(item.rawProductItem.pdNo)
            setPdNm(binding.productNameTextView.getText().toString())
            setSpdNo(item.rawProductItem.spdNo)
            setSitmNo(item.rawProductItem.sitmNo)
        }
            .build()
            .send()

        // Opens the product detail with the same identifiers sent to analytics plus the sale type
        // code.
        Mover.move(
            Mover.Params(view.context, LinkType.PRODUCT_DETAIL).apply {
                setPdNo(item.rawProductItem.pdNo)
                setSpdNo(item.rawProductItem.spdNo)
                setSitmNo(item.rawProductItem.sitmNo)
                setSlTypCd(item.rawProductItem.slTypCd)
            }
        )
    }

    private fun addToCart() {
        if (!::item.isInitialized) return

        // Null fields become empty strings, and a null promotion flag becomes false. The price
        // passed is scndFvrPrc formatted by formatNumber.
        Cart.add(
            Cart.Params(
                item.rawProductItem.pdNo ?: "",
                item.rawProductItem.brdNm ?: "",
                item.rawProductItem.spdNm ?: "",
                formatNumber(item.rawProductItem.scndFvrPrc),
                item.rawProductItem.imgFullUrl ?: "").apply {
                setSpdNo(item.rawProductItem.spdNo ?: "")
                setSitmNo(item.rawProductItem.sitmNo ?: "")
                setSlTypCd(item.rawProductItem.slTypCd ?: "")
                setQuantityDcPromotion(item.rawProductItem.isQuantityDcPromotion ?: false)
            }
        )
    }

    class Factory : app.injection.ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            // The parent supplies layout params, but the view is not attached to it; the
            // RecyclerView adds it.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_live_broadcast_product, parent, false)

            return LiveBroadcastProductViewHolder(view)
        }
    }
}
