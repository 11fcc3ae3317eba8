/*
 * Shows an AdEntity's DpSet list as a swipeable ViewPager banner, one FashionBannerBinding page
 * per item, with a page counter, a rolling toggle and a button that opens a full-list popup. bind
 * stores the entity, requests or filters its items once, and hands them to the inner
 * BannerPagerAdapter. The adapter inflates each page, sets up per-position impression trackers and
 * wires page clicks to analytics, the ad click callback and a web view landing. The page-change
 * listener, the view-all button and the adapter all read the lateinit adEntity, so bind must run
 * before any of them fires.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DebugModules
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.AdEntity
import app.ui.binding.FashionBannerBinding
import app.ui.binding.FashionMagazineBannerBinding
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import image.ImageScaleType
import app.analytics.LotteImpressionTracker
import link.LinkType
import rolling.BannerRollingController as SwipeViewPagerListener
import player.ItemLifecycleListener
import ui.pager.ListPagerAdapter
import params.ViewHolderParams
import app.util2.ImageLoader
import app.list.setRoleDescription as setupAccessibility
import app.util.DeviceUtils
import app.util.SpanUtils

class ImageBannerFashionMagazineViewHolder(itemView: View) : LifecycleViewHolder(itemView) {
    private val binding = FashionMagazineBannerBinding.bind(itemView)
    private lateinit var adEntity: AdEntity
    /**
     * Copied from the entity in bind and read by each page as it is inflated, to show or hide its
     * dim overlay.
     */
    private var hasDim = true
    /**
     * Set at the end of bind. A page click passes it the first image's click-call URL, or an empty
     * string when that is absent.
     */
    private var adClickCallback: ((String) -> Unit)? = null

    val bannerAdapter: BannerPagerAdapter by lazy { BannerPagerAdapter(emptyList()) }
    /**
     * Its impressionNo is overwritten with the displayed page number on every page change.
     */
    private var screenInfo = LotteImpressionTracker("1")
    /**
     * Impression trackers keyed by pager position. The map is cleared on every bind, so a new
     * entity never reuses the previous entity's trackers.
     */
    private var impressionViews = HashMap<Int, ImpressionTracker>()
    init {
        val ctx = itemView.context
        val contentDescriptionPlay = ctx.getString(R.string.tts_banner_square_play)
        val contentDescriptionPause = ctx.getString(R.string.tts_banner_square_pause)

        binding.rollingButton.run {
            // 초기 상태 일시정지로 설정
            isActivated = true
            contentDescription = contentDescriptionPause
            setupAccessibility()
            setOnClickListener {
                // The activated state is the inverse of what toggleBlockAutoRolling returns. The
                // description follows it: activated gets the pause text, otherwise the play text.
                isActivated = !binding.bannerPager.toggleBlockAutoRolling()
                contentDescription = if (isActivated) {
                    contentDescriptionPause
                } else {
                    contentDescriptionPlay
                }
            }
        }
        // A click before the first bind throws UninitializedPropertyAccessException, because
        // adEntity is lateinit. The popup receives the pager's raw currentItem.
        binding.viewAllButton.setOnClickListener {
            openImageBannerPopup(adEntity.moduleId, adEntity.items, binding.bannerPager.currentItem)
        }
        binding.bannerPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // A null item list gives a count of 0.
                updatePageIndicator(position, adEntity.items?.size ?: 0)
            }
        })
    }

    private fun notifyAdClickCall(adClickCall: String?) {
        adClickCallback?.invoke(adClickCall ?: "")
    }

    private fun formatPageNumber(value: Int): String {
       // Zero-pads to two digits: 3 becomes "03", while 12 stays "12".
       return String.format("%02d", value)
    }

    private fun updatePageIndicator(position: Int, count: Int) {
        // Maps pager positions onto 1..count. With 5 items, position 0 shows 5, position 3 shows
        // 3, and position 6 exceeds 5 and shows 1.
        val adjustedPosition = if (position == 0) count else position
        val page = if (adjustedPosition > count) 1 else adjustedPosition

        val formattedPage = formatPageNumber(page)
        val formattedCount = formatPageNumber(count)

        screenInfo.impressionNo = "$page"

        // For page 3 of 5 the full text is "03 / 05". The tail " / 05" is passed to colorDiff
        // separately, together with the white_alpha50 color.
        val firstPageText = "$formattedPage / $formattedCount"
        val totalPageText = " / $formattedCount"

        binding.countText.text = SpanUtils.colorDiff(
            firstPageText,
            totalPageText,
            ContextCompat.getColor(itemView.context, R.color.white_alpha50),
            false
        )
    }

    /**
     * 배너 이미지 전체보기 팝업
     * @param moduleId 배너영역 고유 id
     * @param items 배너 아이템 목록
     * @param currentPageIndex 현재 배너 페이지 위치
     */
    private fun openImageBannerPopup(moduleId: String, items: List<DpSet>?, currentPageIndex: Int) {
        // Null items open no popup. Each DpSet becomes an ImageBannerAllViewItem, with null fields
        // replaced by empty strings; the two leading arguments are fixed for this holder.
        if (items == null) return
        val data = ImageBannerAllViewData(items.map {
            ImageBannerAllViewItem(
                "ImageBannerFashionMagazineViewHolder",
                "",
                it.adMdulNo ?: "",
                it.compositeData?.getText() ?: "",
                it.compositeData?.getText(1) ?: "",
                it.compositeData?.oputTgtCd ?: "",
                it.compositeData?.imageUrl ?: "",
                it.compositeData?.getImageLinkUrl() ?: "",
                moduleId
            )
        })

        Mover.openLanding(
            Mover.Params(itemView.context, LinkType.IMAGE_BANNER_ALLVIEW_POPUP)
                .also {
                    // This is the raw pager index, not the 1-based number shown in the counter.
                    it.imageBannerVisibleCount = currentPageIndex
                    it.imgBannerItems = data
                    it.noActivityAnimation = true
                }
        )
    }

    override fun createListeners(): SparseArray<ItemLifecycleListener> {
        val sparseArray = SparseArray<ItemLifecycleListener>()
        // This is the only lifecycle listener the holder registers; it is stored under key 0 and
        // wraps the banner pager.
        sparseArray.put(0, SwipeViewPagerListener(binding.bannerPager))
        return sparseArray
    }

    override fun bind(item: Any?, position: Int): Boolean {
        // Any item that is not an AdEntity is rejected with false, and the holder is left
        // untouched.
        val ad = item as? AdEntity ?: return false
        adEntity = ad
        setSubtitle(ad.moduleId)

        // While the entity is unrequested, bind only asks for its data, and the items are shown as
        // they are. Once the data is requested but unresolved, the debug text is built from the
        // unfiltered items, and then every set without a non-empty imageUrl is dropped. The
        // isAdDataResolved flag makes this filtering run once per entity.
        if (!ad.isReqestAdData) {
            ad.requestAdData?.invoke(item)
        } else if (!ad.isAdDataResolved) {
            ad.debugInfoText = DebugModules.getAdDebugInfoText(ad.items)
            ad.items = ad.items?.filter { set -> (set.compositeData?.imageUrl?.isNotEmpty() ?: false)}
            ad.isAdDataResolved = true
        }

        when (ad.moduleId) {
            "image_banner_22" -> {
                // image_banner_22 gets 8dp of bottom padding only; every other module gets 8dp top
                // and bottom. The conversion uses the system density, e.g. 8 × 3.0 = 24 px.
                binding.root.setPadding(
                    0,
                    0,
                    0,
                    ((8 * Resources.getSystem().displayMetrics.density).toInt())
                )
            }
            else -> {
                binding.root.setPadding(
                    0,
                    ((8 * Resources.getSystem().displayMetrics.density).toInt()),
                    0,
                    ((8 * Resources.getSystem().displayMetrics.density).toInt())
                )
            }
        }

        // Fewer than two items, or a null list, hides the navigation group. The same flag is
        // passed to setupAdapter.
        val hasEnoughItem = (ad.items?.count() ?: 0) > 1

        binding.navGroup.isVisible = hasEnoughItem

        hasDim = ad.hasDim
        bannerAdapter.items = ad.items
        // Cleared before the adapter is installed, so pages built from the new items get fresh
        // trackers.
        impressionViews.clear()
        binding.bannerPager.setupAdapter(bannerAdapter, hasEnoughItem)
        // Syncs the pager with the holder's current resumed state right after the adapter changes.
        binding.bannerPager.onResumeStateChanged(isResumed())

        adClickCallback = ad.requestAdClickCall

        return true
    }

    inner class BannerPagerAdapter(data: List<DpSet>) : ListPagerAdapter<DpSet>(data) {
        private fun trackImpression(view: View, position: Int, compositeData: JsonObject?) {
            // Tracks only when the entity allows impressions and its items have been filtered. A
            // tracker whose view is missing is detached and replaced, while a live one is kept, so
            // the setup below runs once per position.
            if (adEntity.enableImpression && adEntity.isAdDataResolved) {
                var tracker = impressionViews[position]
                if (tracker != null && tracker.isViewMissing()) {
                    tracker.removeObserver2()
                    tracker = null
                }
                // 새로 만든 트래커에만 노출 이벤트를 설정
                if (tracker == null) {
                    impressionViews[position] = ImpressionTracker()
                    impressionViews[position]?.run {
                        // The impression number is the 1-based position, so position 0 reports
                        // "1". The view-promotion event marks a module impression only for
                        // position 0, and only when showModuleImpression is set.
                        initImpression2(
                            view,
                            adEntity.shopNo,
                            adEntity.moduleId,
                            (position + 1).toString(),
                            ImpressionTracker::class.java.simpleName,
                            screenInfo
                        )
                        delayMs = 150L
                        setupAttachListener()
                        setScreenFa(
                            LotteScreenFA.Builder().run {
                                setContextForBuilder(itemView.context)
                                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                                setModuleJsonObj(adEntity.module.moduleAnalysisJsonData)
                                setContentJsonObj(compositeData)
                                if (adEntity.showModuleImpression) {
                                    setShowModuleImpression(position == 0)
                                }
                                build()
                            }
                        )
                    }
                }
            }
        }

        fun FashionBannerBinding.bindItem(position: Int) {
            val data = getItems()?.getOrNull(position)
            val compositeData = data?.compositeData
            val isAd = compositeData?.isAd ?: false
            // Non-ad URLs get a resize suffix built from the screen size: a 1080 by 2340 screen
            // gives "url/dims/resize/1080X2340". An empty URL stays empty and ad URLs are used
            // unchanged. A missing URL reaches the loader as "", with the default drawable as
            // placeholder.
            val imageUrl = compositeData?.imageUrl?.let { url ->
                if (isAd.not()) {
                    val dp = "${DeviceUtils.getScreenWidth()}X${DeviceUtils.getScreenHeight()}"
                    when (url.isEmpty()) {
                        true -> ""
                        false -> "$url/dims/resize/$dp"
                    }
                } else {
                    url
                }
            }
            // AD
            trackImpression(bannerImage, position, compositeData?.aDModuleContentAnalysisJsonData)
            adIcon.isVisible = isAd
            // ~AD
            ImageLoader.loadImage(
                bannerImage,
                imageUrl ?: "",
                ImageScaleType.FILL,
                R.drawable.moduleholder_default,
                R.drawable.moduleholder_default
            )
            titleText.text = compositeData?.bannerTitle
            subTitleText.text = compositeData?.bannerSubTitle
            dimImage.isVisible = hasDim

            val ctx = itemView.context
            // Alt text that is not blank gets the tts_button string appended. Otherwise the
            // generic image banner description is used.
            root.contentDescription =
                if (compositeData != null && compositeData.imgAltCnts?.trim()?.isNotEmpty() == true) {
                    "${compositeData.imgAltCnts}${ctx.getString(R.string.tts_button)}"
                } else {
                    ctx.getString(R.string.tts_image_banner_button)
                }

            root.setOnClickListener {
                // Steps on click, in order: the ad click callback, then the select-promotion event
                // built from the data captured at bind, then a web view landing. The landing's
                // URL, module number and target type are read again from the adapter's items by
                // position at click time.
                notifyAdClickCall(compositeData?.img?.getOrNull(0)?.adClickCallUrl)

                LotteScreenFA.Builder().run {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(adEntity.module.moduleAnalysisJsonData)
                    setContentJsonObj(compositeData?.aDModuleContentAnalysisJsonData)
                    build().apply {
                        sendFirebaseEvent()
                    }
                }

                Mover.openLanding(
                    Mover.Params(itemView.context, LinkType.WEBVIEW)
                        .also {
                            it.webUrl = getItems()?.getOrNull(position)?.compositeData?.landingUrl
                            it.adMdulNo = getItems()?.getOrNull(position)?.adMdulNo
                            it.targetLinkType = getItems()?.getOrNull(position)?.compositeData?.img?.getOrNull(0)?.oputTgtCd
                        }
                )
            }
        }

        override fun createItemView(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            position: Int
        ): View {
            // Every page gets its own binding, inflated without attaching it to the pager and
            // bound at once for its position. This local binding shadows the holder's binding.
            val binding = FashionBannerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            binding.bindItem(position)
            return binding.root
        }
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): ImageBannerFashionMagazineViewHolder {
            // Inflates the holder layout without attaching it to the parent.
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_image_banner_fashion_magazine, parent, false)
            return ImageBannerFashionMagazineViewHolder(v)
        }
    }

    companion object
}
