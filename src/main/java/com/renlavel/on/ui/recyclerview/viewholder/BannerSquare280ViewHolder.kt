/*
 * Shows a module of square banners in a swiping pager with auto-rolling, a page counter, a "view
 * all" popup and per-page impression tracking. bindData takes an AdEntity and either fires its ad
 * request or, once data is present, drops items without images and marks the data resolved. It
 * then hands the items to the inner BannerAdapter and starts rolling. The adapter binds each
 * page's image, texts and click handling, and registers an ImpressionTracker per position that
 * reads the shared adEntity and screenInfo. Because adEntity is lateinit, the click handlers, the
 * page listener and sendImpression all need bindData to have run first.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import app.analytics.LotteImpressionTracker
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import com.renlavel.on.ext.loadImage
import params.ViewHolderParams
import app.list.setDefaultDescription as setDefaultAccessibility
import link.LinkType
import image.ImageScaleType
import app.ui.binding.ItemBannerSquareBinding
import app.ui.binding.BannerSquareCountBinding
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DebugModules
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.AdEntity
import ui.pager.ListPagerAdapter
import rolling.BannerRollingController as PagerListener
import player.ItemLifecycleListener
import app.util2.ImageLoader

class BannerSquare280ViewHolder(itemView: View) : LifecycleViewHolder(itemView) {

    companion object

    /**
     * Inflates the layout with attachToRoot set to false, so the parent adds the view itself.
     */
    class BannerSquare280ViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BannerSquare280ViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.vh_banner_square_280, parent, false)
            return BannerSquare280ViewHolder(itemView)
        }
    }

    private val binding = BannerSquareCountBinding.bind(itemView)
    /**
     * Built once on first use and reused across binds; bindData replaces its items through
     * setItems instead of creating a new adapter.
     */
    val adapter: BannerAdapter by lazy {
        BannerAdapter(emptyList())
    }
    /**
     * Replaced from AdEntity.requestAdClickCall on each bind; while it is null, invokeAdClickCall
     * does nothing.
     */
    private var adClickCallback: ((String) -> Unit)? = null
    private lateinit var adEntity: AdEntity
    private var position: Int = 0
    /**
     * Copied from the entity on each bind; bindItem shows the dim overlay only when this is true.
     */
    private var hasDim = true
    /**
     * One instance shared by every page's tracker; updatePageNumbers overwrites its impressionNo
     * with the 1-based page number shown.
     */
    private var screenInfo: LotteImpressionTracker = LotteImpressionTracker("1")

    // 이미지별 Impression Trackers를 저장하는 Map
    private val impressionMap = HashMap<Int, ImpressionTracker>()

    inner class BannerAdapter(data: List<DpSet>) : ListPagerAdapter<DpSet>(data) {
        override fun createItemView(inflater: LayoutInflater, parent: ViewGroup, position: Int): View {
            val binding = ItemBannerSquareBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Content, click handling and impression setup run each time the adapter creates a
            // page view.
            bindItem(binding, position)

            return binding.root
        }

        fun bindItem(binding: ItemBannerSquareBinding, position: Int) {
            // getOrNull turns an out-of-range position into null, so every field falls back to
            // null or empty and the page binds blank instead of throwing.
            val dps = getItems()?.getOrNull(position)
            val compositeData = dps?.compositeData
            val isAd = compositeData?.isAd ?: false
            val adImgUrl = compositeData?.getImageUrl() ?: ""
            // Ad images keep their URL as given; other images get the resize suffix, so U becomes
            // U/dims/resize/720X560, while an empty URL stays empty.
            val imageUrl = if (isAd) {
                adImgUrl
            } else {
                if (adImgUrl.isNotEmpty()) "$adImgUrl/dims/resize/720X560" else ""
            }
            var moduleContentAnalysisJsonData =
                compositeData?.img?.firstOrNull()?.moduleContentAnalysisJsonData
            // For ads, the analytics payload comes from the first text entry instead of the first
            // image entry; the same payload feeds both the impression and the click event.
            if (isAd) {
                moduleContentAnalysisJsonData =
                    compositeData?.txt?.firstOrNull()?.moduleContentAnalysisJsonData
            }

            sendImpression(binding.bannerImage, position, moduleContentAnalysisJsonData)

            val ctx = itemView.context
            val ttsText = ctx.getString(
                R.string.tts_format_button,
                compositeData?.bannerTitle + " " + compositeData?.bannerSubTitle
            )
            binding.adIconText.isVisible = isAd
            loadBannerImage(binding.bannerImage, imageUrl)
            binding.bannerImage.contentDescription = ttsText
            binding.titleText.text = compositeData?.bannerTitle
            binding.subTitleText.text = compositeData?.bannerSubTitle
            // Needs hasDim plus a non-blank title or subtitle; for example, hasDim true with both
            // texts blank hides the overlay.
            binding.dimImage.isVisible = hasDim
                    && (!compositeData?.bannerTitle.isNullOrBlank() || !compositeData?.bannerSubTitle.isNullOrBlank())

            // On click, the ad click callback runs first with the first image's adClickCallUrl,
            // then the select-promotion event is sent, then the webview opens. The landing fields
            // are read again from getItems() at click time using the captured position.
            binding.root.setOnClickListener {
                invokeAdClickCall(compositeData?.img?.firstOrNull()?.adClickCallUrl)
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(adEntity.module.moduleAnalysisJsonData)
                    setContentJsonObj(moduleContentAnalysisJsonData)
                }
                    .build()
                    .sendFirebaseEvent()

                Mover.move(Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                    webUrl = getItems()?.getOrNull(position)?.compositeData?.landingUrl
                    adMdulNo = getItems()?.getOrNull(position)?.adMdulNo
                    targetLinkType = getItems()?.getOrNull(position)?.compositeData?.img?.firstOrNull()?.oputTgtCd
                })
            }
        }

        // Returns early unless impressions are enabled and the ad data is resolved. An existing
        // tracker for the position is reused unless its view is missing. In that case its observer
        // is removed and a new tracker is built. Only a newly built tracker gets a view-promotion
        // event attached.
        fun sendImpression(
            view: View,
            position: Int,
            moduleContentAnalysisJsonData: JsonObject?,
        ) {
            if (!adEntity.enableImpression) {
                // Impression 사용하지 않음
                return
            }

            if (!adEntity.isAdDataResolved) {
                // Impression 이벤트 전송 조건(광고 데이터가 모두 로드되었을 때)
                return
            }

            // impressionMap에서 현재 페이지의 impression tracker 확인
            var impressionTracker: ImpressionTracker? = impressionMap[position]

            if (impressionTracker?.isViewMissing() == true) {
                // 이전에 만들어진 옵저버 제거
                impressionTracker.removeObserver2()
                impressionTracker = null
            }
            val newImpressionTracker: ImpressionTracker? = if (impressionTracker == null) {
                // The tracker is stored in the map before it is configured and receives the
                // 1-based position as text, so page 2 is reported as "3".
                impressionMap[position] = ImpressionTracker()
                impressionMap[position]?.apply {
                    initImpression2(
                        view,
                        adEntity.shopNo,
                        adEntity.moduleId,
                        (position + 1).toString(),
                        ImpressionTracker::class.java.simpleName,
                        screenInfo
                    )
                    setDelayMs(150L)
                    setupAttachListener()
                }
            } else {
                null
            }
            if (newImpressionTracker != null) {
                newImpressionTracker.setScreenFa(
                    LotteScreenFA
                        .Builder()
                        .apply {
                            setContextForBuilder(itemView.context)
                            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                            setModuleJsonObj(adEntity.module.moduleAnalysisJsonData)
                            setContentJsonObj(moduleContentAnalysisJsonData)
                            // With module impressions enabled, only position 0 is flagged true;
                            // otherwise the flag is never set.
                            if (adEntity.showModuleImpression) {
                                setShowModuleImpression(position == 0)
                            }
                        }.build()
                )
            }
        }
    }

    init {
        // 처음 Active 상태로 들어오기 때문에 true
        binding.rollingBtn.isActivated = true

        binding.rollingBtn.contentDescription =
            itemView.context.getString(R.string.tts_banner_square_pause)

        binding.rollingBtn.setDefaultAccessibility()
        binding.viewAllBtn.setDefaultAccessibility()
        // The value returned by toggleAutoRolling is inverted to become the activated state; while
        // activated, the button is described as "pause", otherwise as "play".
        binding.rollingBtn.setOnClickListener { rollingBtn: View ->
            val active = !binding.bannerSquarePager.toggleAutoRolling()
            rollingBtn.isActivated = active
            binding.rollingBtn.contentDescription = if (rollingBtn.isActivated) {
                itemView.context.getString(R.string.tts_banner_square_pause)
            } else {
                itemView.context.getString(R.string.tts_banner_square_play)
            }
        }

        // Passes the pager's current index, which the popup receives as imageBannerVisibleCount.
        binding.viewAllBtn.setOnClickListener { _: View ->
            openAllViewPopup(
                adEntity.moduleId,
                adEntity.items,
                binding.bannerSquarePager.currentItem
            )
        }

        binding.bannerSquarePager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The counter is refreshed on every selection, including index 0 and indices past
                // the count, which updatePageNumbers remaps.
                updatePageNumbers(position, adEntity.items?.size ?: 0)

                // Announces only for indices 1 through size. Index 0 and indices past the item
                // count stay silent.
                if (position != 0 && position <= (adEntity.items?.size ?: 0)) {
                    binding.bannerSquarePager.announceForAccessibility(
                        itemView.context.getString(R.string.tts_banner_square_total) + " " + adEntity.items?.size + " " + itemView.context.getString(
                            R.string.tts_banner_square_of_page
                        ) + " " + position + " " + itemView.context.getString(
                            R.string.tts_banner_square_page
                        )
                    )
                }

            }
        })
    }

    fun invokeAdClickCall(clickUrl: String?) {
        adClickCallback?.invoke(clickUrl ?: "")
    }

    /**
     * Zero-pads to at least two digits: 7 gives "07" and 12 stays "12".
     */
    private fun formatPageNumber(number: Int) =
        String.format("%02d", number)

    /**
     * Index 0 shows as the last page and any index above the count shows as page 1. With 3 items,
     * index 0 displays "03", index 4 displays "01" and index 2 displays "02", all over a total of
     * "03". The unpadded number goes to screenInfo.
     */
    private fun updatePageNumbers(position: Int, itemCount: Int) {
        var pagerNo = position
        if (pagerNo == 0) {
            pagerNo = itemCount
        } else if (pagerNo > itemCount) {
            pagerNo = 1
        }
        val currentPageNo = formatPageNumber(pagerNo)
        val pagerTotal = formatPageNumber(itemCount)
        screenInfo.impressionNo = pagerNo.toString()
        binding.countAllText.text = pagerTotal
        binding.countText.text = currentPageNo
    }

    private fun openAllViewPopup(
        moduleNo: String?,
        data: List<DpSet>?,
        currentItem: Int,
    ) {
        // Builds one popup entry per DpSet, using empty-string fallbacks for every field except
        // adClickUrl. A null list returns without navigating.
        val items = data?.map { dpSet ->
            val adMdulNo = dpSet.adMdulNo ?: ""
            val headerTitle = dpSet.compositeData?.getText() ?: ""
            val dateText1 = dpSet.compositeData?.getText(1) ?: ""
            val oputTgtCd = dpSet.compositeData?.oputTgtCd ?: ""
            val imageUrl = dpSet.compositeData?.getImageUrl() ?: ""
            val imageLinkUrl = dpSet.compositeData?.getImageLinkUrl() ?: ""
            val adClickUrl = dpSet.compositeData?.img?.getOrNull(0)?.adClickCallUrl
            ImageBannerAllViewItem(
                "BannerSquare280ViewHolder",
                "",
                adMdulNo,
                headerTitle,
                dateText1,
                oputTgtCd,
                imageUrl,
                imageLinkUrl,
                moduleNo,
                adClickUrl,
            )
        } ?: return
        Mover.move(Mover.Params(itemView.context, LinkType.IMAGE_BANNER_ALLVIEW_POPUP).apply {
            imageBannerVisibleCount = currentItem
            imgBannerItems = ImageBannerAllViewData(items)
            noActivityAnimation = true
        })
    }

    /**
     * Supplies a single lifecycle listener, a PagerListener wrapping the pager, under key 0.
     */
    override fun createListeners(): SparseArray<ItemLifecycleListener> {
        return SparseArray<ItemLifecycleListener>().apply {
            put(0, PagerListener(binding.bannerSquarePager))
        }
    }

    /**
     * Loads with FIT scaling and passes the default module placeholder for both drawable
     * arguments.
     */
    fun loadBannerImage(imageView: ImageView, imageUrl: String?) {
        ImageLoader.loadImage(
            imageView,
            imageUrl,
            ImageScaleType.FIT,
            R.drawable.moduleholder_default,
            R.drawable.moduleholder_default
        )
    }

    /**
     * A non-AdEntity returns false and leaves every field unchanged. Otherwise the entity becomes
     * the shared adEntity before anything else reads it.
     */
    override fun bindData(data: Any?, position: Int): Boolean {
        if (data !is AdEntity) {
            return false
        }
        this.adEntity = data
        setSubtitle(data.moduleId)
        this.position = position

        // Until the request has been made, it is fired and binding continues with the items
        // already present; filtering happens only on a later bind, after the request was made.
        if (!data.isReqestAdData) {
            data.requestAdData?.invoke(data)
        } else {
            if (!data.isAdDataResolved) {
                // The debug text is taken before filtering, so it also covers items about to be
                // removed. Setting isAdDataResolved makes this block run once per entity.
                data.debugInfoText = DebugModules.getAdDebugInfoText(data.items)
                data.items = data.items?.filter { data ->
                    data.compositeData?.getImageUrl()?.isNotEmpty() == true
                }
                data.isAdDataResolved = true
            }
        }

        val size = data.items?.size ?: 0
        // A single item hides the page indicator and is passed to the pager as a non-multi-page
        // setup; 2 or more items show it.
        val isMultiPage = size > 1
        // 페이지 표시 인디케이터
        binding.navGroup.visibility = if (isMultiPage) View.VISIBLE else View.GONE

        hasDim = data.hasDim

        adapter.setItems(data.items)

        binding.bannerSquarePager.setPagerAdapter(adapter, isMultiPage)
        // The resumed state is set before auto-rolling is started.
        binding.bannerSquarePager.setResumed(isResumed())
        binding.bannerSquarePager.startAutoRolling()

        adClickCallback = data.requestAdClickCall
        // Discards trackers from the previous item list, so their positions get new trackers the
        // next time those pages bind.
        impressionMap.clear()

        return true
    }
}
