/*
 * Row for a video banner module. bindData keeps the CompositeDataEntity, then bindVideo sets up
 * the player and bindModuleContent shows the extra part picked by moduleId: nothing for
 * video_banner_01, a text link for video_banner_02 and two product cards for video_banner_03. The
 * click listeners are set once in init and read the fields of the last bind (dataSet, textLinkUrl,
 * promotionId, areaId). Each tap logs a select_promotion event and opens a web view or a product
 * detail page. The player follows the item's lifecycle through the listener that createListeners
 * returns.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import params.ViewHolderParams
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.Player
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import com.renlavel.on.videoplayer.VideoPlayData
import app.ui.binding.ItemVideoBannerProductBinding
import app.ui.binding.ModuleVideoBannerBinding
import app.injection.BaseViewHolder
import app.injection.ScopedViewHolder
import app.injection.ViewHolderFactory
import app.list.loadImageUrl
import link.LinkType
import app.logging.Log2
import player.ItemLifecycleListener
import app.di2.ConfigPrefStore
import image.ImageScaleType
import app.util.dpToPx
import util.styledText

class ModuleVideoBannerViewHolder(
    itemView: View,
    private val binding: ModuleVideoBannerBinding
) : ScopedViewHolder(itemView) {

    lateinit var configValue: ConfigPrefStore
    private lateinit var dataSet: CompositeDataEntity
    private var playUrl: String? = null

    private var promotionId: String? = null
    private var areaId: String? = null
    private var textLinkUrl: String? = null

    /**
     * A single listener under key 0 passes the item's resume, pause and destroy on to the player
     * view.
     */
    override fun createListeners(): SparseArray<ItemLifecycleListener> {
        val listeners = SparseArray<ItemLifecycleListener>()
        listeners.put(0, object : ItemLifecycleListener {
            override fun onResume() = binding.playerView.exoPlayerHandler.onResume()
            override fun onPause() = binding.playerView.goToBackground()
            override fun onDestroy() = binding.playerView.releaseVideoPlayer()
        })
        return listeners
    }

    private val defaultImageRes = R.drawable.drawable_module_default_image_10dp

    /**
     * Lazy, so the two product layouts are bound on first use in init. Index 0 is the first card
     * and index 1 the second, matching the pd indexes used for taps and binding.
     */
    private val itemBindings by lazy {
        arrayListOf(
            ItemVideoBannerProductBinding.bind(binding.layoutFirstProduct.root),
            ItemVideoBannerProductBinding.bind(binding.layoutSecondProduct.root)
        )
    }

    /**
     * The listeners are set once per holder, not once per bind, and look up their data only when
     * tapped.
     */
    init {
        binding.layoutTextLink.setOnClickListener { onPromotionClick(itemView, it) }
        itemBindings.getOrNull(0)?.root?.setOnClickListener { onFirstItemClick(it) }
        itemBindings.getOrNull(1)?.root?.setOnClickListener { onSecondItemClick(it) }
    }

    private fun onPromotionClick(itemView: View, view: View) {
        // A tap does nothing while textLinkUrl is null, which holds until a video_banner_02 bind
        // sets it.
        textLinkUrl?.let { url ->
            LotteScreenFA.Builder()
                .setContextForBuilder(itemView.context)
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                .setPromotionId(promotionId)
                .setCreativeName(url)
                .setCreativeSlot("1/1")
                .setPromotionName(areaId)
                .build()
                .sendFirebaseEvent()

            // openWebUrl also ignores an empty url, but the event has already been logged by then.
            openWebUrl(url)
        }
    }

    private fun onFirstItemClick(view: View) {
        // pd index 0 pairs with slot 1. With no product at that index, the tap does nothing.
        dataSet.compositeData
            ?.pd
            ?.getOrNull(0)
            ?.let { openProductDetail(it, 1) }
    }

    /**
     * pd index 1 pairs with slot 2.
     */
    private fun onSecondItemClick(view: View) {
        dataSet.compositeData
            ?.pd
            ?.getOrNull(1)
            ?.let { openProductDetail(it, 2) }
    }

    private fun bindVideo(data: CompositeDataEntity) {
        // The auto-play setting is read fresh on each bind.
        configValue = ConfigPrefStore(itemView.context)
        val autoPlay = configValue.configAutoPlay

        Log2.logger.logKeyValue("###", "=== autoPlay : $autoPlay")

        val compositeData = data.compositeData

        val videoUrl = compositeData?.vdoUrl
        val videoFullUrl = compositeData?.vdoFullUrl

        Log2.logger.logKeyValue("###", "======== dataSet.items?.getOrNull(0)?.getVdoFullUrl() : $videoFullUrl ===================")


        // With neither URL, the player is left as it was and the method returns, but bindData
        // still runs bindModuleContent afterwards.
        if (videoUrl.isNullOrEmpty() && videoFullUrl.isNullOrEmpty())
            return

        binding.layoutVideo.contentDescription = itemView.context.getString(R.string.tts_video_player)


        // video_banner_01 has square corners. Every other module gets a 14 dp radius converted by
        // dpToPx.
        val radius = when (dataSet.moduleId) {
            "video_banner_01" -> 0f
            else -> binding.root.context.dpToPx(14f)
        }
        binding.root.radius = radius

        playUrl = videoFullUrl

        // Fall back to the plain video URL when the full URL is missing, empty or contains "null"
        if (videoFullUrl.isNullOrEmpty() || videoFullUrl.contains("null")) {
            playUrl = videoUrl
        }

        val imageUrl = data.compositeData?.imageUrl

        // The dim layer starts shown. The listener below hides it while playWhenReady is true and
        // shows it again when playWhenReady turns false.
        binding.playerView.controlViewBinding.exoDim.visibility = View.VISIBLE

        binding.playerView.bindPlayData(
            theVideoPlayData = VideoPlayData(
                videoUrl = playUrl,
                isAutoPlay = autoPlay,
                previewImageUrl = imageUrl
            ),
            theExternalVideoPlayerListener = object : Player.Listener {
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    super.onPlayWhenReadyChanged(playWhenReady, reason)
                    binding.playerView.controlViewBinding.exoDim.visibility =
                        if (!playWhenReady) View.VISIBLE else View.GONE

                }

                override fun onRenderedFirstFrame() {
                    super.onRenderedFirstFrame()
                    // The preview image stays on screen until the first video frame has been
                    // drawn.
                    binding.ivVideoPreviewImage.visibility = View.GONE
                }
            },
        )
        binding.playerView.exoPlayerHandler.setVisibleVolumeIcon(true)
        // Only the "pause" and "play" reports are handled, and only video_banner_01 logs them.
        // Other values and other modules do nothing.
        binding.playerView.exoPlayerHandler.playbackCallback = {
                when (it) {
                    "pause", "play" -> {
                        if (dataSet.moduleId == "video_banner_01") {
                            LotteScreenFA.Builder()
                                .setContextForBuilder(itemView.context)
                                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                                .setModuleJsonObj(dataSet.moduleAnalysisJsonData)
                                .setContentJsonObj(dataSet.compositeData?.vod?.getOrNull(0)?.moduleContentAnalysisJsonData)
                                .build()
                                .sendFirebaseEvent()
                        }
                    }

                    else -> {
                    }
                }
            }
    }

    private fun openWebUrl(url: String) {
        // An empty url opens nothing.
        if (url.isEmpty()) return

        itemView.context.let { context ->
            Mover.Params(context, LinkType.WEBVIEW)
                .setWebUrl(url)
                .also { Mover.openLanding(it) }
        }
    }

    /**
     * slot is 1 or 2 and is logged as "1/2" or "2/2", the card's place among the two products. The
     * product number also serves as the creative name.
     */
    private fun openProductDetail(productItem: RawProductItem, slot: Int) {
        val pdNo = productItem.pdNo
        val pdNm = productItem.title
        val spdNo = productItem.spdNo
        val sitmNo = productItem.sitmNo
        val pdImgUrl = productItem.imgUrl

        LotteScreenFA.Builder()
            .setContextForBuilder(itemView.context)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            .setPromotionId(promotionId)
            .setCreativeName(pdNo)
            .setCreativeSlot("$slot/2")
            .setPdNo(pdNo)
            .setPdNm(pdNm)
            .setSpdNo(spdNo)
            .setSitmNo(sitmNo)
            .setPromotionName(areaId)
            .build()
            .sendFirebaseEvent()

        itemView.context.let { context ->
            Mover.Params(context, LinkType.PRODUCT_DETAIL)
                .setPdNo(pdNo)
                .setSpdNo(spdNo)
                .setSitmNo(sitmNo)
                .setImageUrl(pdImgUrl)
                .setTransitionAnimation(true)
                .also { Mover.openLanding(it) }
        }
    }

    private fun bindProductItem(binding: ItemVideoBannerProductBinding, item: RawProductItem?) {

        // A missing product hides its card. For example, a pd list with one entry shows the first
        // card and hides the second.
        if (item == null) {
            binding.root.visibility = View.GONE
            return
        }

        binding.root.visibility = View.VISIBLE

        loadItemImage(item, binding.imgItem)

        // Items with code "BNDL" get no brand prefix and use the bundle price unit below.
        val isBundle = item.slTypCd == "BNDL"
        val brand = item.brand

        // The brand plus a space leads the title and is the part highlighted. With no prefix,
        // setHighlightedText skips the empty entry and shows the plain title.
        val prefix = if (!isBundle && !brand.isNullOrEmpty()) "$brand " else ""

        binding.tvTitle.setHighlightedText("$prefix${item.title}", listOf(prefix))

        // The spoken text joins the prefix, the title and the button word.
        binding.tvTitle.contentDescription = "${prefix}${item.title}${itemView.context.getString(R.string.tts_button)}"

        bindPriceInfo(
            binding.layoutOriginPrice,
            binding.tvSalePercent,
            binding.tvOriginPrice,
            item
        )

        // Three price cases are checked in order: a rental price with its prefix and unit; the
        // consulting text with no unit for "CNSL"; otherwise the price with the bundle or normal
        // unit.
        if (item.shouldShowRentalPrice()) {
            binding.tvPrice.text = item.monthlyRentalPrice
            binding.tvRentalPrefix.visibility = View.VISIBLE
            binding.tvPriceUnit.visibility = View.VISIBLE
            binding.tvPriceUnit.text = itemView.context.getString(R.string.price_unit)
        } else if (item.slTypCd == "CNSL") {
            binding.tvPrice.text = itemView.context.getString(R.string.product_for_consulting)
            binding.tvRentalPrefix.visibility = View.GONE
            binding.tvPriceUnit.visibility = View.GONE
        } else {
            binding.tvPrice.text = item.price
            binding.tvRentalPrefix.visibility = View.GONE
            binding.tvPriceUnit.visibility = View.VISIBLE
            binding.tvPriceUnit.text = if (isBundle)
                itemView.context.getString(R.string.bundle_price_unit)
            else
                itemView.context.getString(R.string.price_unit)
        }
    }

    private fun loadItemImage(item: RawProductItem, view: ImageView) {
        val imageUrl = item.imgUrl.orEmpty()

        when {
            // Without a URL, the loader gets an empty string. Otherwise the resize suffix is
            // appended to the URL. Both calls pass defaultImageRes in both drawable slots.
            imageUrl.isEmpty() -> view.loadImageUrl(
                "",
                ImageScaleType.FIT,
                defaultImageRes,
                defaultImageRes
            )

            else -> view.loadImageUrl(
                "$imageUrl/dims/resize/150x150",
                ImageScaleType.FIT,
                defaultImageRes,
                defaultImageRes
            )
        }
    }

    private fun bindPriceInfo(
        discountGroup: ViewGroup,
        discountPercent: TextView,
        originalPrice: TextView,
        item: RawProductItem
    ) {
        // Both discount views are hidden first, so a reused card does not keep an old discount.
        discountGroup.visibility = View.GONE
        discountPercent.visibility = View.GONE

        val percent = item.percent
        // The discount shows only for a whole number above zero. For example, "15" shows as "15%",
        // while "0", "1.5" or non-numeric text stay hidden.
        if (percent != null && (percent.toIntOrNull() ?: 0) > 0) {
            discountGroup.visibility = View.VISIBLE
            discountPercent.visibility = View.VISIBLE

            discountPercent.text = styledText("$percent%", percent)
        }

        // The original price text is set in every case, even while its group is hidden.
        originalPrice.text = item.slPrice
    }

    private fun bindModuleContent() {
        // Any other moduleId leaves both sections and textLinkUrl as they were.
        when (dataSet.moduleId) {
            "video_banner_01" -> {
                binding.layoutTextLink.visibility = View.GONE
                binding.layoutProducts.visibility = View.GONE
            }

            "video_banner_02" -> {
                binding.layoutTextLink.visibility = View.VISIBLE
                binding.layoutProducts.visibility = View.GONE

                // Stored for the text-link tap, which does nothing while this value is null.
                textLinkUrl = dataSet.compositeData?.getTextLinkUrl()
                binding.tvTitle.text = dataSet.compositeData?.vdoTitleText
                binding.tvSubTitle.text = dataSet.compositeData?.vdoSubTitle
            }

            "video_banner_03" -> {
                binding.layoutTextLink.visibility = View.GONE
                binding.layoutProducts.visibility = View.VISIBLE

                itemBindings.getOrNull(0)?.let { binding ->
                    val item = dataSet.compositeData?.pd?.getOrNull(0)
                    bindProductItem(binding, item)
                }

                itemBindings.getOrNull(1)?.let { binding ->
                    val item = dataSet.compositeData?.pd?.getOrNull(1)
                    bindProductItem(binding, item)
                }
            }
        }
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        // Any other data type is refused with false and changes nothing.
        if (data !is CompositeDataEntity) return false

        // dataSet must be set before bindVideo and bindModuleContent, since both read it.
        // promotionId is the moduleId and is logged as the promotion id of every tap.
        dataSet = data
        setSubtitle(data.moduleId)

        promotionId = data.moduleId
        areaId = data.areaId

        bindVideo(data)
        bindModuleContent()

        return true
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            // Inflated without attaching to the parent, since the list attaches the row itself.
            val bannerBinding = ModuleVideoBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ModuleVideoBannerViewHolder(bannerBinding.root, bannerBinding)
        }
    }
}
