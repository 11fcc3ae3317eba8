/*
 * Builds pager pages that each hold a video banner and the first product of a CompositeData item.
 * createItemView inflates a page, sizes the video frame after layout, binds the player and product
 * info, and registers the page's player controller. The pager owner feeds page changes into
 * setPosition, which keeps the previous and current index for later reads. Tapping the product
 * image or the info area sends the same select-promotion event, then opens that product's detail
 * screen.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.binding.VideoBannerBinding
import app.util.boldDiff
import app.logging.Log2
import app.list.load
import image.ImageScaleType
import com.google.android.exoplayer2.Player
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.videoplayer.VideoPlayData
import app.di2.ConfigPrefStore
import viewutil.ViewPaddingUtils
import app.player.VideoPlayerController
import product.display.ProductNavigation
import ui.pager.ListPagerAdapter

/**
 * One VideoPlayerController per created page is stored in the shared array under the page position.
 * destroyItem releases it and removes it.
 */
class VideoPagerAdapter(
    list: List<CompositeData>?,
    private val promotionId: String?,
    private val autoPlay: Boolean,
    private val videoLifecycleManagers: SparseArray<VideoPlayerController>
) : ListPagerAdapter<CompositeData>(list) {

    private val defaultImageRes = R.drawable.drawable_module_default_image_10dp
    private var videoUrl: String? = null
    /**
     * Set only through setPosition; together with previousPosition it lets callers see which page
     * was left.
     */
    private var currentPosition = 0
    private var previousPosition = -1
    /**
     * Assigned by bindVideo or setConfig. Calling getConfig before either one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var configValue: ConfigPrefStore

    override fun createItemView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val binding = VideoBannerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        val root = binding.root

        // Posted so the frame is measured first; before layout its width would be 0 and the height
        // would become 0.
        binding.videoVideoViewFrame.post { adjustVideoFrameHeight(binding) }

        // When there is no item at position, the page is returned with nothing bound, no tag and
        // no controller in the array.
        items?.getOrNull(position)?.let { data ->
            bindVideo(data, binding, position)
            bindProductInfo(data, binding, position)
            root.tag = position
            videoLifecycleManagers.put(position, binding.videoVideoPlayerView.exoPlayerHandler)
        }

        return root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        videoLifecycleManagers.get(position)?.let {
            it.releasePlayer()
            videoLifecycleManagers.remove(position)
        }
        super.destroyItem(container, position, item)
    }

    fun getPreviousPosition() = previousPosition

    fun openProduct(context: Context, data: CompositeData?) {
        data?.pd?.firstOrNull()?.let { ProductNavigation.openProductDetail(it, context) }
    }

    private fun bindVideo(data: CompositeData, binding: VideoBannerBinding, position: Int) {
        val context = binding.root.context
        // A fresh store is made on every bind, replacing any value given to setConfig, so
        // getConfig returns the store from the most recent bind.
        configValue = ConfigPrefStore(context)
        val autoPlayPreference = configValue.autoPlay
        val vdoUrl = data.vdoUrl
        val vdoFullUrl = data.vdoFullUrl

        Log2.logKeyValue("LOTTE_DEBUG", "=== autoPlay : $autoPlayPreference")

        Log2.logKeyValue("LOTTE_DEBUG", "======== vdoFullUrl : $vdoFullUrl ===================")

        // When both URLs are empty the player is left unbound, although createItemView still
        // registers its controller.
        if (vdoUrl.isEmpty() && vdoFullUrl.isEmpty()) {
            return
        }

        val tempUrl: String
        // vdoFullUrl is used unless it is empty or this check against the literal "null" holds;
        // otherwise vdoUrl is used.
        tempUrl = if (vdoFullUrl.isNotEmpty() && !vdoFullUrl.contains("null", false)) {
            vdoFullUrl
        } else {
            vdoUrl
        }

        // Overwritten on each bind, so it holds the URL of the most recently created page, not
        // necessarily the visible one.
        videoUrl = tempUrl
        // The dim overlay starts visible. VideoPlayerListener hides it once playback is requested.
        binding.videoVideoPlayerView.controlViewBinding.exoDim.visibility = View.VISIBLE
        binding.videoVideoPlayerView.bindPlayData(
            VideoPlayData(videoUrl, autoPlayPreference, data.imageUrl),
            theExternalVideoPlayerListener = VideoPlayerListener(binding),
        )

        // Only page 0 keeps its player after binding; every other page releases it at once.
        if (position != 0) {
            binding.videoVideoPlayerView.releasePlayer()
        }
    }

    fun getConfig(): ConfigPrefStore {
        return configValue
    }

    fun getCurrentPosition(): Int {
        return currentPosition
    }

    fun setConfig(config: ConfigPrefStore) {
        this.configValue = config
    }

    fun setPosition(position: Int) {
        // For example, with current 1, setPosition(3) leaves previous 1 and current 3.
        previousPosition = currentPosition
        currentPosition = position
    }

    /**
     * 비디오 프레임 높이를 너비의 0.564배로 맞춘다
     */
    private fun adjustVideoFrameHeight(binding: VideoBannerBinding) {
        val width = binding.videoVideoViewFrame.width
        // A width of 1080 gives 609.12, truncated to 609.
        val frameHeight = (width * 0.564).toInt()
        ViewPaddingUtils.setHeight(binding.videoVideoViewFrame, frameHeight)
    }

    private fun bindProductInfo(data: CompositeData, binding: VideoBannerBinding, position: Int) {
        // Only the first product is shown. With none, the texts keep their layout defaults, but
        // the click listener is still set.
        val product = data.pd?.getOrNull(0)

        product?.let { item ->
            val context = binding.root.context
            bindProductImage(context, data, binding.videoVideoProductImage, position)

            // 상품명
            val isBundle = item.slTypCd == "BNDL"
            // Bundle titles drop the brand. Others get "brand title", and that prefix is passed to
            // boldDiff as the second argument.
            val brandPrefix = if (isBundle) "" else "${item.brand} "
            binding.videoVideoProductTitle.text = boldDiff(brandPrefix + item.title, brandPrefix)

            // 렌탈 상품, 상담상품, 일반 상품별 가격 표시
            if (item.shouldShowRentalPrice()) {
                // Rental pricing is checked first, so it wins even for a CNSL item.
                binding.videoVideoProductPrice.text = item.monthlyRentalPrice
                binding.videoRentalPriceLabel.visibility = View.VISIBLE
                binding.videoVideoProductPriceUnit.visibility = View.VISIBLE
                binding.videoVideoProductPriceUnit.text = binding.root.context.getString(R.string.price_unit)
            } else if(item.slTypCd == "CNSL") {
                // 상담상품
                binding.videoVideoProductPrice.text =
                    binding.root.context.getString(R.string.product_for_consulting)
                binding.videoRentalPriceLabel.visibility = View.GONE
                binding.videoVideoProductPriceUnit.visibility = View.GONE
            } else {
                // For ordinary items the unit text depends on whether the item is a bundle; the
                // rental label stays hidden.
                binding.videoVideoProductPrice.text = item.price
                binding.videoRentalPriceLabel.visibility = View.GONE
                binding.videoVideoProductPriceUnit.visibility = View.VISIBLE
                binding.videoVideoProductPriceUnit.text =
                    if (isBundle) binding.root.context.getString(R.string.bundle_price_unit) else binding.root.context.getString(
                        R.string.price_unit)
            }

        }

        binding.videoVideoProductInfoLayout.setOnClickListener {
            onProductClicked(this, binding, data, product, position, it)
        }

    }

    private fun bindProductImage(
        context: Context,
        data: CompositeData,
        view: ImageView,
        position: Int
    ) {
        // Any color filter left from an earlier use is cleared before loading.
        view.clearColorFilter()
        val imgUrl = data.pd?.getOrNull(0)?.imgUrl.orEmpty()

        if (imgUrl.isEmpty()) {

            // An empty URL still goes through load with the default drawable as both placeholder
            // and error image.
            view.load(
                "",
                ImageScaleType.FILL,
                defaultImageRes,
                defaultImageRes,
            )

        } else {

            // The resize path is appended to the URL: an imgUrl of img becomes
            // img/dims/resize/150x150.
            view.load(
                "$imgUrl/dims/resize/150x150",
                ImageScaleType.FILL,
                defaultImageRes,
                defaultImageRes,
            )
        }

        view.setOnClickListener {
            onVideoClicked(data, this, context, position, it)
        }
    }

    private fun onVideoClicked(data: CompositeData, adapter: VideoPagerAdapter, context: Context, position: Int, view: View) {
        val product = data.pd?.getOrNull(0)
        LotteScreenFA.Builder().run {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(adapter.promotionId)
            setCreativeName(product?.pdNo)
            // The slot is 1-based over the adapter's count: position 1 of 5 pages gives "2/5".
            setCreativeSlot("${position + 1}/${adapter.count}")
            setPdNo(product?.pdNo)
            setPdNm(product?.title)
            setSpdNo(product?.spdNo)
            setSitmNo(product?.sitmNo)
            build()
        }.sendFirebaseEvent()
        // Does nothing when the item has no products.
        openProduct(context, data)
    }

    private fun onProductClicked(
        adapter: VideoPagerAdapter,
        binding: VideoBannerBinding,
        data: CompositeData,
        item: RawProductItem?,
        position: Int,
        view: View
    ) {
        LotteScreenFA.Builder().run {
            setContextForBuilder(view.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(adapter.promotionId)
            setCreativeName(item?.pdNo)
            setCreativeSlot("${position + 1}/${adapter.count}")
            setPdNo(item?.pdNo)
            setPdNm(item?.title)
            setSpdNo(item?.spdNo)
            setSitmNo(item?.sitmNo)
            build()
        }.sendFirebaseEvent()
        // The context comes from the page root, while the event above uses the tapped view's
        // context.
        val context = binding.root.context
        openProduct(context, data)
    }

    class VideoPlayerListener(private val binding: VideoBannerBinding) : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // The dim shows whenever playback is paused or not yet requested, and hides while the
            // player wants to play.
            binding.videoVideoPlayerView.controlViewBinding.exoDim.visibility = if (!playWhenReady) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        override fun onRenderedFirstFrame() {
            // The preview image is hidden at the first rendered frame; this listener never shows
            // it again.
            binding.videoPreviewImage.visibility = View.GONE
        }
    }
}
