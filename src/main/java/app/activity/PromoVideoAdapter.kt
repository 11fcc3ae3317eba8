/*
 * Shows a list of full-screen promotional videos. Each page has a title, a preview image, an
 * optional product card and a player controller. bind() registers each controller in playerHolders
 * under its position. The owner's lifecycle callbacks then pause, resume or release the registered
 * controllers, and replaceItems() empties that map along with the data. Attaching a page makes it
 * the focused position that onResume() resumes, and detaching a page rewinds and pauses it. Close,
 * play, product and more-products actions call the host's callbacks and send promotion events
 * built from copies of analysis JSON.
 */
package app.activity

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.videoplayer.PlayerState
import com.renlavel.on.videoplayer.VideoPlayData
import app.ui.binding.VideoFullscreenBinding
import com.renlavel.on.ext.loadImage
import app.list.loadProductImage
import app.util2.ImageLoader
import product.display.ProductNavigation.openProductDetail
import app.player.PlayerController
import app.util.formatNumber
import app.util.AppHelpers

@Suppress("DEPRECATION")
class PromoVideoAdapter : RecyclerView.Adapter<PromoVideoAdapter.PromoViewHolder>(), DefaultLifecycleObserver {

    /**
     * Module-level analysis JSON, passed unchanged into every view and select event the holders
     * build; null when the host sets none.
     */
    var moduleJsonObj: JsonObject? = null
    /**
     * Run by onCloseClicked(), which fires from the close button and from the player's fullscreen
     * and fullscreenExit actions.
     */
    var onCloseAction: (() -> Unit)? = null
    /**
     * Receives a page's whole product list when that page's product count text is tapped.
     */
    var onProductListClick: ((List<RawProductItem>) -> Unit)? = null

    /**
     * Shared by all pages. Any player's sound toggle writes it, and each page applies it on
     * attach, so the choice carries over to the next page shown.
     */
    private var soundOn = false

    /**
     * Only replaceItems() changes this list, and it then rebinds everything with
     * notifyDataSetChanged.
     */
    private val items: MutableList<VideoListData> = mutableListOf()

    /**
     * Keyed by adapter position. bind() puts a holder's controller under its new position,
     * replacing any earlier one under that key and dropping the controller's own earlier key.
     */
    private val playerHolders = SparseArray<PlayerController>()

    /**
     * Position of the most recently attached holder, NO_POSITION until one attaches. onResume()
     * compares keys against it, so when no key matches, every controller is paused.
     */
    private var focusedPosition = RecyclerView.NO_POSITION

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Pauses and drops every registered controller, so the later lifecycle callbacks start
        // from an empty map.
        playerHolders.forEach { _, controller -> controller.pausePlayer() }
        playerHolders.clear()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Pauses every registered controller, whether focused or not.
        playerHolders.forEach { _, controller -> controller.pausePlayer() }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Only the last attached position resumes playback
        playerHolders.forEach { position, controller ->
            if (position == focusedPosition) {
                // Example: with controllers under keys 0 and 1 and focusedPosition 1, controller 1
                // resumes and controller 0 is paused.
                controller.resumePlayback()
            } else {
                controller.pausePlayer()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Releases every controller, then empties the map so later callbacks find nothing to
        // touch.
        playerHolders.forEach { _, controller -> controller.releasePlayer() }
        playerHolders.clear()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val binding = VideoFullscreenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        // bind() stores this position as the key of the holder's controller in playerHolders.
        holder.bind(items[position], position)
    }

    override fun onViewAttachedToWindow(holder: PromoViewHolder) {
        // The last holder attached takes focus, and the shared sound flag is pushed to its player.
        focusedPosition = holder.bindingAdapterPosition
        holder.applySoundState()
    }

    override fun onViewDetachedFromWindow(holder: PromoViewHolder) {
        // Rewinds to zero before pausing, so the page plays from its start when attached again.
        holder.resetPlayer()
        // A page scrolled out of view stops; attaching it again starts it.
        holder.binding.playerView.onPlayerPause()
    }

    fun replaceItems(newItems: List<VideoListData>) {
        items.clear()
        items.addAll(newItems)
        // Old controllers are paused and dropped before the rebind, and bind() registers fresh
        // keys as holders are bound again.
        playerHolders.forEach { _, controller -> controller.pausePlayer() }
        playerHolders.clear()
        notifyDataSetChanged()
    }

    inner class PromoViewHolder(val binding: VideoFullscreenBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on each bind() from the video's analysis JSON with creative_pop added. Close, play
         * and more-products events copy it before adding creative_name, so the stored object never
         * gains that key.
         */
        private var analysisJsonObj: JsonObject? = null

        init {
            binding.closeButton.setOnClickListener { onRootClick(it) }
        }

        private fun onRootClick(view: View) {
            onCloseClicked()
        }

        fun bind(item: VideoListData, position: Int) {
            val videoView = item.videoList
            // Each value prefers the video's compositeData and falls back to the item's own field.
            // For example, a null imageUrl uses videoThumbnailUrl.
            val thumbUrl = videoView?.compositeData?.imageUrl ?: item.videoThumbnailUrl
            // The preview is shown only when some URL exists, and the player listener hides it
            // once playback is ready.
            thumbUrl?.let { url ->
                binding.previewImage.apply {
                    loadImage(url)
                    ImageLoader.setOverlayColor(this, R.color.black_alpha03)
                    visibility = View.VISIBLE
                }
            }

            val title = videoView?.compositeData?.vdoTitleText ?: item.videoTitle
            bindTitle(title)
            bindTitle(title)

            val url = videoView?.compositeData?.vdoFullUrl ?: item.videoUrl
            // setupVideo ignores a null or blank URL and leaves the player without setup.
            setupVideo(url, thumbUrl, title)

            // A recycled holder drops its controller's earlier key, so onResume never pauses it
            // again under a position it no longer shows.
            playerHolders.indexOfValue(binding.playerView.exoPlayerHandler).takeIf { it >= 0 }?.let { playerHolders.removeAt(it) }
            // Example: a holder bound at 0 and later recycled to 5 ends with its controller only
            // under key 5. Any other controller already under 5 is replaced.
            playerHolders.put(position, binding.playerView.exoPlayerHandler)

            // deepCopy keeps the item's own JSON free of the added creative_pop key.
            analysisJsonObj = videoView?.compositeData?.vdoContentAnalysisJsonData?.deepCopy()?.apply {
                addProperty("creative_pop", "y")
            }

            // The product card and its count click are wired only when compositeData carries pd.
            videoView?.compositeData?.pd?.let { products ->
                bindProducts(products)
                binding.productItem.productCountTextView.setOnClickListener { onMoreProductsClick(products, it) }
            }

            // A page view event is sent on every bind, after any product view event that
            // bindProducts sent.
            sendViewEvent(analysisJsonObj)
        }

        private fun sendViewEvent(analysisJsonObj: JsonObject?) {
            // Both event builders share the module JSON and differ only in event type.
            val event = LotteScreenFA.Builder().apply {
                setContextForBuilder(binding.root.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(this@PromoVideoAdapter.moduleJsonObj)
                setContentJsonObj(analysisJsonObj)
            }.build()

            event.sendFirebaseEvent()
        }

        private fun sendSelectEvent(analysisJsonObj: JsonObject?) {
            val event = LotteScreenFA.Builder().apply {
                setContextForBuilder(binding.root.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(this@PromoVideoAdapter.moduleJsonObj)
                setContentJsonObj(analysisJsonObj)
            }.build()

            event.sendFirebaseEvent()
        }

        private fun onMoreProductsClick(products: List<RawProductItem>, view: View) {
            onProductListClick?.invoke(products)
            analysisJsonObj?.deepCopy()?.apply {
                addProperty("creative_name", "ETC_상품전체보기")
            }?.let { sendSelectEvent(it) }
        }

        private fun onProductClick(item: RawProductItem, analysisJsonObj: JsonObject?, view: View) {
            // Records the product's GA area code, empty if null, before the select event and the
            // navigation to product detail.
            binding.root.context
                ?.let { AppHelpers.setAreaCode(it, item.productAreaCodeGA.orEmpty()) }
            sendSelectEvent(analysisJsonObj)

            openProductDetail(item, view.context)
        }

        // Restricted only when the item is not flagged adult but carries age limit code "19"
        private fun isAgeAllowed(item: RawProductItem?): Boolean {
            // Example: isAdult false with ageLmtCd "19" gives adultOnly true, so access is
            // refused. isAdult true, an empty code or "0" gives false. A null item also gives
            // false, because its ageLmtCd is then null.
            val adultOnly = item?.isAdult != true && !item?.ageLmtCd.isNullOrEmpty() &&
                    (item?.ageLmtCd ?: "0") == "19"

            return !adultOnly
        }

        fun bindProducts(products: List<RawProductItem>?) {
            // Only the first product fills the card, and the remaining products appear only as a
            // count.
            if (!products.isNullOrEmpty()) {
                binding.productCard.visibility = View.VISIBLE

                binding.productItem.apply {
                    // Example: 3 products give extraCount 2, shown as "+2". A single product hides
                    // both the count and the divider.
                    val extraCount = products.count() - 1
                    if (extraCount > 0) {
                        productCountTextView.text = "+$extraCount"
                        productCountTextView.visibility = View.VISIBLE
                        divider.visibility = View.VISIBLE
                        productCountTextView.contentDescription = this.root.context.getString(R.string.tts_more_product_count, extraCount)
                    } else {
                        productCountTextView.visibility = View.GONE
                        divider.visibility = View.GONE
                    }

                    products.getOrNull(0)?.let { representative ->
                        productImageView.let { imgView ->
                            imgView.loadProductImage(
                                representative.imgFullUrl .orEmpty(),
                                R.color.black_alpha03,
                                rRatedContainer,
                                isAgeAllowed(representative),
                                representative.isAlcoholCategory
                            )
                        }

                        productTitleTextView.apply {
                            val brand = representative.brandNameOfProductItem.orEmpty()
                            val name = representative.productItemName
                            // brand cannot be null after orEmpty, so this test only catches an
                            // empty brand.
                            if(brand.isNullOrEmpty()) {
                                text = name
                            }
                            else {
                                // The brand prefix is handed to setSpanText as the span target
                                // inside the combined text.
                                setSpanText("$brand $name", listOf(brand))
                            }
                        }
                        productPriceTextView.text = representative.salesPrice.formatNumber()
                        productDiscountPercentTextView.text = binding.root.context
                            ?.getString(R.string.percent_format, representative.discountRate)
                        // The percent label is hidden when parseIntOrZero turns the rate into zero
                        // or less.
                        productDiscountPercentTextView.visibility =
                            if (AppHelpers.parseIntOrZero(representative.discountRate) <= 0) View.GONE else View.VISIBLE

                        // This JSON is local to the product card, and the product click sends it
                        // rather than the page's analysisJsonObj.
                        val analysisJsonObj = representative.moduleProductAnalysisJsonData?.deepCopy()?.apply {
                            addProperty("creative_pop", "y")
                        }

                        sendViewEvent(analysisJsonObj)

                        productLayout.setOnClickListener { view ->
                            onProductClick(representative, analysisJsonObj, view)
                        }
                    }
                }
            } else {
                binding.productCard.visibility = View.GONE
            }
        }

        fun setupVideo(
            url: String?,
            thumbnailUrl: String?,
            title: String?
        ) {
            if(url != null && url.isNotBlank()){
                // Wires the player's actions. Play sends a select event named after the title,
                // fullscreen and fullscreenExit close the page, and the sound toggle updates both
                // the view and the shared soundOn.
                binding.playerView.setupPlayer(
                    theVideoPlayData = VideoPlayData(
                        videoUrl = url,
                        // Playback starts as soon as the player is ready.
                        isAutoPlay = true,
                        previewImageUrl = thumbnailUrl,
                        videoTitle = title,
                    ),
                    thePlayerState = PlayerState(
                        playWhenReady = false,
                        playBackState = 2,
                    ),
                    theExternalVideoPlayerListener = object : Player.Listener {

                        override fun onPlaybackStateChanged(playbackState: Int) {
                            super.onPlaybackStateChanged(playbackState)
                            if (playbackState == Player.STATE_READY) {
                                // Hiding the preview only at STATE_READY keeps the thumbnail
                                // covering the player until the first frame can play.
                                binding.previewImage.visibility = View.GONE
                            }
                        }
                   
                        override fun onPlayerError(error: PlaybackException) {
                            super.onPlayerError(error)
                        }
                    },
                    thePlayerControlClickCallBack = { action ->
                        when (action) {
                            "play" -> {
                                analysisJsonObj?.deepCopy()?.apply {
                                    addProperty("creative_name", "재생_$title")
                                }?.let { sendSelectEvent(it) }
                            }
                            "fullscreen", "fullscreenExit" -> onCloseClicked()
                        }
                    },
                    theSoundClickCallBack = { isSoundOn ->
                        binding.playerView.setSoundOn(isSoundOn)
                        soundOn = isSoundOn
                    }
                )

                // Runs only after a successful setup, rewinding to 0 and calling the view's
                // onResume.
                resetPlayer()
            }
        }

        fun applySoundState() {
            binding.playerView.apply {
                // Called on attach, so a page picks up whatever sound choice another page last
                // made.
                setSoundOn(soundOn)
                onStop()
            }
        }

        fun resetPlayer() {
            binding.playerView.apply {
                seekTo(0)
                onResume()
            }
        }

        fun bindTitle(title: String?) {
            title?.let { binding.titleText.text = title }
            // Set even when the title is null. A TextView's marquee scrolls only while the view is
            // selected.
            binding.titleText.isSelected = true
        }

        fun onCloseClicked() {
            // The host callback runs before the event is built. No select event is sent when
            // bind() found no analysis JSON.
            onCloseAction?.invoke()
            analysisJsonObj?.deepCopy()?.apply {
                addProperty("creative_name", "ETC_닫기")
            }?.let { sendSelectEvent(it) }
        }
    }
}
