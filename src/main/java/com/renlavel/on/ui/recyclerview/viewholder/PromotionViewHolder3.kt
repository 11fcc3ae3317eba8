/*
 * Binds one promotion row: a top banner that shows either a video in an ExoPlayerView or an image,
 * two optional text lines, and a vertical product list in a nested RecyclerView. bindData is the
 * entry point. It stores the entity in currentEntity and decides video versus image once, then
 * binds media, text and products and sends the view impression and accessibility text using that
 * same choice. The click handlers read currentEntity later, so they act on whichever entity was
 * bound last. Video playback follows the row lifecycle through the listener returned by
 * createListeners, gated by the auto-play setting.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.graphics.Color
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.analytics.LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
import com.renlavel.on.analytics.LotteScreenFA.EventType.EVENT_VIEW_PROMOTION
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import com.renlavel.on.videoplayer.VideoPlayData
import app.ui.binding.Banner3ProductBinding
import app.ui.binding.ProductMainOneListItemBinding
import app.decoration.TopSpacingDecoration
import util.orZero
import util.unboxBoolean
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import params.ViewHolderParams
import app.di2.ConfigPrefStore
import app.list.load
import player.ItemLifecycleListener
import app.list.setDescriptionIfNotBlank
import app.list.setRoleDescription

/**
 * 프로모션 배너(이미지 또는 비디오) + 상품 리스트 (가로스크롤아님)
 */
class PromotionViewHolder3(
    private val binding: Banner3ProductBinding
) : LifecycleViewHolder(binding.root) {

    /**
     * Set only by bindData; before the first bind, clicks and sendSelectEvent work with null URLs
     * and null analytics data.
     */
    private var currentEntity: CompositeDataEntity? = null

    // 상품 리스트 Adapter
    inner class ProductAdapter(private val entity: CompositeDataEntity) : RecyclerView.Adapter<ProductMainOneListViewHolder>() {


        /**
         * The count is the size of compositeData.pd, or 0 when compositeData or pd is null, so a
         * missing list renders an empty RecyclerView.
         */
        override fun getItemCount(): Int = entity.compositeData?.pd?.size.orZero()

        /**
         * One tracker per position, kept for the adapter's lifetime; because bindProducts creates
         * a new adapter on every bind, this map starts empty for each entity.
         */
        private val impressionLoggers = HashMap<Int, ImpressionTracker>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductMainOneListViewHolder {
            val binding = ProductMainOneListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ProductMainOneListViewHolder(binding)
        }


        override fun onBindViewHolder(holder: ProductMainOneListViewHolder, position: Int) {
            // getOrNull keeps an out-of-range position from throwing; the holder then binds a null
            // product.
            val product = entity.compositeData?.pd?.getOrNull(position)
            holder.bind(product, position)
            // Runs on every bind, including when a scrolled-away row is bound again, but only the
            // first call for a position creates and configures a tracker.
            sendProductImpression(holder, product, position)
        }

        fun sendProductImpression(
            si: ProductMainOneListViewHolder, product: RawProductItem?, position: Int
        ) {
            // When the entity disables impressions, no product trackers are created at all.
            if (!entity.enableImpression) return

            // position에 해당하는 로거가 없을 때만 새로 생성
            var tracker: ImpressionTracker? = null
            // On later binds of the same position, tracker stays null, so every tracker?. call
            // below is skipped.
            if (impressionLoggers[position] == null) {
                impressionLoggers[position] = ImpressionTracker()
                tracker = impressionLoggers[position]
                // The position is passed as text, for example "2" for the third product, together
                // with the shop number and module id.
                tracker?.initImpression2(
                    si.itemView,
                    entity.shopNo,
                    entity.moduleId,
                    position.toString(),
                    ImpressionTracker::class.java.simpleName
                )
                tracker?.setupAttachListener()
            }

            // 새로 생성된 로거에만 impression 데이터 설정
            tracker?.setScreenFa(
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(si.itemView.context)
                    setEventType(EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(entity.moduleAnalysisJsonData)
                    setContentJsonObj(product?.moduleProductAnalysisJsonData)
                    setShowModuleImpression(product?.showModuleImpression.unboxBoolean())
                }.build()
            )
        }
    }

    init {
        // Both listeners are set once per holder and resolve their URL from currentEntity at click
        // time, not from the entity that was current when they were set.
        binding.exoPlayerView.setOnClickListener(::onVideoClick)
        binding.productBannerImageView.setOnClickListener(::onBannerClick)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            // The 16 dp gap is converted to pixels with the system display density: density 2.0
            // gives 32 px and 2.625 gives 42 px, with toInt dropping any fraction.
            addItemDecoration(TopSpacingDecoration((16 * Resources.getSystem().displayMetrics.density).toInt()))
            // adapter 할당은 bindProducts에서 처리
        }
    }

    /**
     * Sends the select event as video, then opens the first vod entry's rmksCnts; if there is no
     * vod entry, the URL is null.
     */
    private fun onVideoClick(v: View) {
        sendSelectEvent(true)
        openUrl(currentEntity?.compositeData?.vod?.getOrNull(0)?.rmksCnts)
    }

    /**
     * Sends the select event as image, then opens the banner's getImageLinkUrl.
     */
    private fun onBannerClick(v: View) {
        sendSelectEvent(false)
        openUrl(currentEntity?.compositeData?.getImageLinkUrl())
    }

    /**
     * Every banner or video tap opens a WEBVIEW landing, and a null url is passed on to Mover
     * unchanged.
     */
    private fun openUrl(url: String?) {
        val params = Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
            webUrl = url
        }
        Mover.openLanding(params)
    }

    override fun createListeners(): SparseArray<ItemLifecycleListener> {
        return SparseArray<ItemLifecycleListener>().apply {
            // The banner video follows the item lifecycle under key 0: it plays again on resume
            // or re-attach only with auto-play on, pauses when the row or screen goes away and is
            // released with the row.
            put(0, object : ItemLifecycleListener {
                override fun onResume() = playIfAutoPlay()

                override fun onAttached() = playIfAutoPlay()

                override fun onPause() = binding.exoPlayerView.pausePlayer()

                override fun onDetached() = binding.exoPlayerView.pausePlayer()

                override fun onStop() = binding.exoPlayerView.pausePlayer()

                override fun onRecycled() = binding.exoPlayerView.releasePlayer()

                override fun onDestroy() = binding.exoPlayerView.releasePlayer()
            })
        }
    }

    /**
     * Reads the auto-play preference on each call, so a changed setting applies at the next resume
     * or attach; when it is off, nothing here restarts the player.
     */
    private fun playIfAutoPlay() {
        if (ConfigPrefStore(itemView.context).configAutoPlay) binding.exoPlayerView.playPlayer()
    }

    /**
     * 이미지/비디오 Impression 전송.
     * 비디오인 경우 비디오 분석 데이터를, 그렇지 않은 경우
     * 이미지 배너 분석 데이터를 Impression에 전송합니다.
     *
     * @param entity 컴포지트 데이터 엔터티.
     * @param isVideo 비디오 재생 여부
     */
    fun sendViewImpression(entity: CompositeDataEntity, isVideo: Boolean) {
        // Unlike the product trackers, the banner gets a new ImpressionTracker on every bindData,
        // with no reuse per row.
        if (!entity.enableImpression) return

        // 재생 여부에 따라 분석 데이터 객체 선택
        val contentJson = if (isVideo) {
            entity.compositeData?.vdoContentAnalysisJsonData // 비디오
        } else {
            // 이미지 배너
            entity.compositeData?.bannerContentAnalysisJsonDataGA
        }

        // Impression 트래킹 초기화 및 설정
        ImpressionTracker().run {
            // No position string is passed here, and contentJson follows the same video/image
            // choice that bindMedia used.
            initImpression2(itemView, entity.shopNo, entity.moduleId, theHolderName = ImpressionTracker::class.java.simpleName)

            val builder = LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(EVENT_VIEW_PROMOTION)
                setModuleJsonObj(entity.moduleAnalysisJsonData)
                setContentJsonObj(contentJson)
                // Uses the entity-level showModuleImpression, whereas product trackers take each
                // product's own flag.
                setShowModuleImpression(entity.showModuleImpression)
            }

            setScreenFa(builder.build())
            setupAttachListener()
        }
    }

    /**
     * Builds and sends a select-promotion Firebase event right away from currentEntity. isVideo
     * comes from the view that was tapped, and no enableImpression check is made here.
     */
    fun sendSelectEvent(isVideo: Boolean) {
        // 재생 여부에 따라 분석 데이터 객체 선택
        val contentJson = if (isVideo) {
            currentEntity?.compositeData?.vdoContentAnalysisJsonData;
        } else {
            // 이미지 배너
            currentEntity?.compositeData?.bannerContentAnalysisJsonDataGA
        }
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(EVENT_SELECT_PROMOTION)
            setModuleJsonObj(currentEntity?.moduleAnalysisJsonData)
            setContentJsonObj(contentJson)
        }
            .build()
            .sendFirebaseEvent()
    }

    /**
     * ContentDescription 세팅 (비디오 또는 이미지 상태에 따라)
     */
    fun updateContentDescription(entity: CompositeDataEntity, isVideo: Boolean) {
        val moreViewText = itemView.context.getString(R.string.more_view_text)
        val tts_image_banner = itemView.context.getString(R.string.tts_image_banner)
        val tts_l_stamp_video = itemView.context.getString(R.string.tts_l_stamp_video)
        val compositeData = entity.compositeData
        val textSub = compositeData?.getText()
        val textMain = compositeData?.getText(1)
        val linkUrl = compositeData?.getImageLinkUrl()
        val vod = compositeData?.vod?.getOrNull(0)
        val rmksCnts = vod?.rmksCnts

        // Example: for a video with textSub "A" and textMain "B", the result is the video label,
        // then "A", then "B", then the more-view text, joined with no separators; if both texts
        // are empty, only the video or image-banner label is used.
        val contentDescription = if (!textSub.isNullOrEmpty() || !textMain.isNullOrEmpty()) {
            buildString {
                if (isVideo) append(tts_l_stamp_video)
                if (!textSub.isNullOrEmpty()) append(textSub)
                if (!textMain.isNullOrEmpty()) {
                    append(textMain)
                    append(moreViewText)
                }
            }
        } else {
            if (isVideo) tts_l_stamp_video else tts_image_banner
        }

        binding.topContentContainer.contentDescription = contentDescription

        // The role description is cleared when the shown media has no link target, which is an
        // image without getImageLinkUrl or a video without the first vod's rmksCnts; these are the
        // same URLs the click handlers open.
        if (!isVideo && linkUrl.isNullOrEmpty()) {
            binding.topContentContainer.setRoleDescription(null)
        } else if (isVideo && rmksCnts.isNullOrEmpty()) {
            binding.topContentContainer.setRoleDescription(null)
        } else {
            binding.topContentContainer.setRoleDescription()
        }
    }

    fun bindMedia(entity: CompositeDataEntity, isVideo: Boolean) {
        with(binding) {
            // Exactly one of the two views is visible, which hides any video or image left over
            // from a recycled row.
            exoPlayerView.visibility = if (isVideo) View.VISIBLE else View.GONE
            productBannerImageView.visibility = if (isVideo) View.GONE else View.VISIBLE

            if (isVideo) {
                playVideo(entity)
            } else {
                bindImage(entity)
            }
        }
    }

    /**
     * A null imageUrl becomes an empty string, and the load extension decides what that shows.
     */
    fun bindImage(entity: CompositeDataEntity) {
        binding.productBannerImageView.load(
            entity.compositeData?.imageUrl.orEmpty()
        )
    }

    fun bindText(entity: CompositeDataEntity) {
        // 텍스트 메인
        with(binding.productBannerMainTextView) {
            // The view is shown only when getText() has non-blank text; when it is hidden, its
            // previous text is left in place.
            val txt1 = entity.compositeData?.getText().orEmpty()
            val isEmpty = txt1.isBlank()
            visibility = if (isEmpty) View.GONE else View.VISIBLE
            if (visibility == View.VISIBLE) {
                text = entity.compositeData?.getText()
            }
        }

        // 텍스트 서브
        with(binding.productBannerTextLayout) {
            val setText2 = entity.compositeData?.getText(1).orEmpty()

            val isEmpty = setText2.isBlank()
            visibility = if (isEmpty) View.GONE else View.VISIBLE

            if (visibility == View.VISIBLE) {
                // The background comes from the first image's bgClrVal, where "#FF0000" gives red;
                // an empty or missing value gives black, and runCatching also turns any value that
                // parseColor rejects into black.
                val bgClrVal = entity.compositeData?.img?.getOrNull(0)?.bgClrVal
                val color = kotlin.runCatching {
                    val defaultColor = Color.BLACK
                    if (bgClrVal != null && bgClrVal.isNotEmpty()) {
                        Color.parseColor(bgClrVal)
                    } else defaultColor
                }.getOrDefault(Color.BLACK) // 기본값

                setBackgroundColor(color)

                val moreViewText = itemView.context.getString(R.string.more_view_text)
                // The sub text and the more-view label are joined with a single space.
                binding.productBannerTextView.text = "$setText2 $moreViewText"
            }
        }
    }

    fun bindProducts(entity: CompositeDataEntity) {
        // A fresh adapter is created per bind, so each entity's product impression trackers start
        // from an empty map.
        binding.recyclerView.adapter = ProductAdapter(entity)
    }

    fun playVideo(entity: CompositeDataEntity) {
        // Auto-play is read once here for the play data; later resume and attach callbacks read it
        // again through playIfAutoPlay.
        val isAutoPlay = ConfigPrefStore(itemView.context).configAutoPlay
        val url = entity.compositeData?.vdoFullUrl
        val thumbnailUrl = entity.compositeData?.vod?.getOrNull(0)?.vdoThnlFileFullUrl
        with(binding.exoPlayerView) {
            // A new PlayerEventListener is passed on each bind; it hides the control overlay as
            // soon as play-when-ready changes.
            bindPlayData(
                VideoPlayData(
                    videoUrl = url,
                    isAutoPlay = isAutoPlay,
                    previewImageUrl = thumbnailUrl
                ),
                theExternalVideoPlayerListener = PlayerEventListener(this)
            )
        }
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        // Returns false for anything that is not a CompositeDataEntity, and binds nothing in that
        // case.
        val entity = data as? CompositeDataEntity ?: return false
        currentEntity = entity
        setSubtitle(entity.moduleId)

        // A video needs both a non-empty vod list and a non-blank vdoFullUrl; for example, a vod
        // entry with a blank URL shows the image banner instead.
        val isVideoExists = !entity.compositeData?.vod.isNullOrEmpty()
            && !entity.compositeData?.vdoFullUrl.orEmpty().isBlank()

        bindMedia(entity, isVideoExists)
        bindText(entity)
        bindProducts(entity)

        // Impression and content description run after the views are bound, using the same
        // isVideoExists flag as bindMedia.
        sendViewImpression(entity, isVideoExists)
        updateContentDescription(entity, isVideoExists)
        return true
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            // Inflates without attaching to parent; the RecyclerView attaches the returned
            // holder's view itself.
            val binding = Banner3ProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PromotionViewHolder3(binding)
        }
    }
}
