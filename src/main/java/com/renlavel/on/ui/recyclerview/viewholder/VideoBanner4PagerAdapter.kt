/*
 * Builds the pages of a looping slider, each pairing a video player with the first product of one
 * ModuleItemInfo. instantiateView inflates a page and sizes its video frame. It then calls
 * initVideo to choose a URL and set up the player, and setText to fill the title, price and
 * thumbnail. Taps on the info block or the thumbnail send a promotion analytics event and open
 * product detail through goDetail. A long press on the thumbnail opens a product preview instead.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.databinding.ViewVideoBanner4Binding
import com.renlavel.on.ext.loadThumbnail
import app.di2.ConfigPrefStore as ConfigValue
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.extension.setHeight
import com.renlavel.on.ui.recyclerview.viewItem.ThumbnailType
import com.renlavel.on.util.getSpannedBoldText
import javax.inject.Inject

/**
 * The moduleId passed here is kept in moduleID and sent as the promotion id with every click
 * event.
 */
class VideoBanner4PagerAdapter(
    reviewDataSet: List<ModuleItemInfo>?,
    moduleId: String?
) : SlidePagerAdapter<ModuleItemInfo>(reviewDataSet) {
    private var moduleID: String? = null
    /**
     * Shared by all pages. Each initVideo call with a usable URL overwrites it, so it holds the
     * URL of the last page built, not necessarily the page on screen.
     */
    private var videoUrl: String? = null

    /**
     * Although marked for injection, this field is replaced in initVideo by a ConfigValue built
     * from the page's context before it is read.
     */
    @Inject
    lateinit var configValue: ConfigValue

    private val defaultImage = R.drawable.drawable_module_default_image_10dp

    init {
        moduleID = moduleId
    }

    /**
     * Setting a new value first copies the old one into beforeVideoViewPosition. For example,
     * going from 0 to 2 leaves before = 0 and current = 2.
     */
    var currentVideoViewPosition: Int = 0
        set(value) {
            beforeVideoViewPosition = field
            field = value
        }

    /**
     * -1 means no earlier position has been recorded yet.
     */
    var beforeVideoViewPosition: Int = -1

    /**
     * The inflater argument is not used. The binding is inflated from the container's context
     * without attaching it to the container.
     */
    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val binding = ViewVideoBanner4Binding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )

        // keep the video frame height proportional to its width
        binding.vb4VideoViewFrame.post {
            // post defers the resize until the frame has been laid out and has a real width. For
            // example, a width of 1080 gives a height of (1080 * 0.564).toInt() = 609.
            binding.vb4VideoViewFrame.setHeight((binding.vb4VideoViewFrame.width * 0.564).toInt())
        }

        // A null data set or an out-of-range position leaves the page empty, with no player, text
        // or tag.
        getDataSet()?.getOrNull(position)?.let {
            initVideo(it, binding, position)
            setText(it, binding, position)
            binding.root.tag = position
        }

        return binding.root
    }

    private fun initVideo(data: ModuleItemInfo, subBinding: ViewVideoBanner4Binding, position: Int) {
        configValue = ConfigValue(subBinding.root.context)
        val autoPlay = configValue.configAutoPlay
        Logger.d("LOTTE_DEBUG", "=== autoPlay : $autoPlay")
        val vdoUrl = data.vdoUrl
        val vdoFullUrl = data.vdoFullUrl
        Logger.d("LOTTE_DEBUG", "======== vdoFullUrl : $vdoFullUrl ===================")
        // When both URLs are null or empty, the player is never initialised and no icons are set.
        // videoUrl then keeps the previous page's value.
        if (vdoUrl.isNullOrEmpty() && vdoFullUrl.isNullOrEmpty()) return
        // The full URL wins unless it is empty or contains the text "null". For example,
        // vdoFullUrl "x/null.mp4" with vdoUrl "a.mp4" plays "a.mp4".
        videoUrl = if (vdoFullUrl.isNullOrEmpty() || vdoFullUrl.contains("null")) vdoUrl else vdoFullUrl
        subBinding.vb4VideoPlayerView.apply {
            initProductVideoView(
                context = subBinding.root.context,
                videoUrl = videoUrl ?: "",
                isAutoPlay = autoPlay,
                videoTitle = data.vod?.getOrNull(0)?.dtgtSeq?.toString() ?: "",
                imageUrl = data.imageUrl,
                onPlayingChanged = { isStart ->
                    subBinding.videoDimView.visibility =
                        if (!isStart) View.VISIBLE else View.GONE
                },
                onReady = {
                    subBinding.ivVideoPreviewImage.visibility = View.GONE
                }
            )
        }

        // Only the page at position 0 keeps its player in the foreground after setup. Every other
        // page is sent to background as soon as it is built.
        if (position != 0) {
            subBinding.vb4VideoPlayerView.goToBackground()
        }

        // These run only after initProductVideoView, and the safe calls skip them when
        // exoPlayerHandler is null.
        subBinding.vb4VideoPlayerView.exoPlayerHandler?.setVisibleFullScreenIcon(true)
        subBinding.vb4VideoPlayerView.exoPlayerHandler?.setVisibleVolumeIcon(true)
    }

    private fun setText(data: ModuleItemInfo, subBinding: ViewVideoBanner4Binding, position: Int) {
        val product = data.pd?.getOrNull(0)
        product?.let {
            val context = subBinding.root.context
            setThumbnailImage(context, data, subBinding.vb4VideoProductImage, position)

            // Bundle items show their title with no brand. Other items get the brand and a space
            // as a bold prefix, so brand "A" and title "B" render "A B" with "A " bold.
            val isBundleProduct = it.slTypCd == "BNDL"
            val prefix = if (isBundleProduct) "" else "${it.brand} "
            subBinding.vb4VideoProductTitle.text = getSpannedBoldText("${prefix}${it.title}", prefix)

            // The branches are checked in order: rental price first, then CNSL, then the plain
            // price. The bundle unit text can only appear in the last branch.
            if (it.shouldShowRentalPrice()) {
                subBinding.vb4VideoProductPrice.text = it.monthlyRentalPrice
                subBinding.labelRentalPrice.visibility = View.VISIBLE
                subBinding.vb4VideoProductPriceUnit.visibility = View.VISIBLE
                subBinding.vb4VideoProductPriceUnit.text =
                    subBinding.root.context.getString(R.string.txt_003)
            } else if (it.slTypCd == "CNSL") {
                subBinding.vb4VideoProductPrice.text = subBinding.root.context.getString(R.string.product_for_consulting)
                subBinding.labelRentalPrice.visibility = View.GONE
                subBinding.vb4VideoProductPriceUnit.visibility = View.GONE
            } else {
                subBinding.vb4VideoProductPrice.text = it.price
                subBinding.labelRentalPrice.visibility = View.GONE
                subBinding.vb4VideoProductPriceUnit.visibility = View.VISIBLE
                subBinding.vb4VideoProductPriceUnit.text =
                    if (isBundleProduct) subBinding.root.context.getString(R.string.bundle_price_unit)
                    else subBinding.root.context.getString(R.string.txt_003)
            }
        }

        // The listener is attached even when there is no product. In that case the analytics
        // fields and the detail lookup all receive nulls.
        subBinding.vb4VideoProductInfoLayout.setOnClickListener {
            LotteScreenFA.Builder()
                .setContextForBuilder(it.context)
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                .setPromotionId(moduleID)
                .setCreativeName(product?.pdNo)
                .setCreativeSlot("${position + 1}/${getCount()}")
                .setPdNo(product?.pdNo)
                .setPdNm(product?.title)
                .setSpdNo(product?.spdNo)
                .setSitmNo(product?.sitmNo)
                .build().sendFirebaseEvent()

            //상품 상세 화면 이동
            goDetail(
                subBinding.root.context,
                data,
                product?.imgUrl,
                subBinding.vb4VideoProductImage
            )
        }
    }

    private fun setThumbnailImage(
        context: Context,
        data: ModuleItemInfo,
        imgView: ImageView,
        position: Int
    ) {
        with(imgView) {
            // Clears any colour filter left on the view before the new image is loaded.
            clearColorFilter()
            // Loads a 150x150 resized thumbnail of the first product's image. The same default
            // drawable is shown while loading and on failure.
            GlideApp.with(context)
                .loadThumbnail(
                    url = data.pd?.getOrNull(0)?.imgUrl,
                    thumbnailType = ThumbnailType.DIMS_RESIZE,
                    sizeText = "150x150"
                )
                .placeholder(defaultImage)
                .error(defaultImage)
                .fitCenter()
                .into(imgView)

            setOnClickListener {
                val product = data.pd?.getOrNull(0)
                LotteScreenFA.Builder()
                    .setContextForBuilder(context)
                    .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    .setPromotionId(moduleID)
                    .setCreativeName(product?.pdNo)
                    .setCreativeSlot("${position + 1}/${getCount()}")
                    .setPdNo(product?.pdNo)
                    .setPdNm(product?.title)
                    .setSpdNo(product?.spdNo)
                    .setSitmNo(product?.sitmNo)
                    .build().sendFirebaseEvent()
                goDetail(context, data, data.pd?.getOrNull(0)?.imgUrl, imgView)
            }
            // Returning true consumes the long press, so the click listener above does not also
            // fire.
            setOnLongClickListener {
                moveToProductPreView(it, data.pd?.getOrNull(0))
                true
            }
        }
    }

    /**
     * Product numbers come from the first entry of data.pd. The source view and image URL are set
     * only when imageUrl is non-null, so a null URL opens detail without them.
     */
    private fun goDetail(context: Context, data: ModuleItemInfo?, imageUrl: String?, imageView: View) {
        Mover.move(
            Mover.Params(
                context = context,
                landingType = LandingType.PRODUCT_DETAIL
            ).apply {
                setPdNo(data?.pd?.getOrNull(0)?.pdNo)
                setSpdNo(data?.pd?.getOrNull(0)?.spdNo)
                setSitmNo(data?.pd?.getOrNull(0)?.sitmNo)
                // The cast throws a ClassCastException if the application context is not a
                // LotteOnApplication.
                setEntryPoint((context.applicationContext as LotteOnApplication).serviceEntranceCode.entryPoint)
                if (imageUrl != null) {
                    setSourceView(imageView)
                    setImageUrl(imageUrl)
                }
                setTransitionAnimation(true)
            }
        )
    }

    /**
     * Opens the preview landing with the pressed view as source, always with like set to true, and
     * uses the product's id as its pdNo.
     */
    private fun moveToProductPreView(view: View, productItem: RawProductItem?) {
        Mover.move(
            Mover.Params(
                context = view.context,
                landingType = LandingType.PRODUCT_PRIVIEW
            ).apply {
                setSourceView(view)
                setImageUrl(productItem?.imgUrl)
                setBrandNm(productItem?.brand)
                setProductNm(productItem?.title)
                setLike(true)
                setPdNo(productItem?.id)
                setSpdNo(productItem?.spdNo)
                setSitmNo(productItem?.sitmNo)
                setPdSetYn(productItem?.pdSetYn)
                setSlTypCd(productItem?.slTypCd)
                setPrice(productItem?.price)
                // This is true only when isAdult is not true and ageLmtCd is exactly "19". A null
                // product gives false, because its empty age code fails the second test.
                setAdultImgYN((productItem?.isAdult != true) && (!productItem?.ageLmtCd.isNullOrEmpty() && productItem?.ageLmtCd?.equals("19") == true))
            }
        )
    }
}
