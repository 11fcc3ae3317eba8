/*
 * Shows an auto-sliding, horizontally paged carousel of square ad banners inside a list, with a
 * page counter, a progress bar, a pause/play button and a view-all button. bindView stores the
 * AdEntity and either triggers its ad request or, once requested, filters it to items with an
 * image URL, then hands it to the inner adapter and resets the counter to page 1. Scrolling drives
 * an index listener that updates currentPage, the counter, the progress bar, the focused player
 * and a spoken announcement. Both buttons read currentPage and the stored data, so bindView must
 * run before any click or scroll.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.injection.TrackingViewHolder2
import app.injection.ViewHolderFactory
import app.list.isAccessibilityEnabled
import app.list.setRoleDescription
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DebugModules
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.AdEntity
import app.logging.Log2
import app.ui.binding.RecyclerSectionBinding
import link.LinkType
import params.ViewHolderParams
import util.orZero

class BannerSquareViewHolder(itemView: View) : TrackingViewHolder2(itemView) {

    companion object {
        /**
         * Half of Int.MAX_VALUE, 1073741823, is the base for the starting scroll position.
         */
        private const val INITIAL_POSITION = Int.MAX_VALUE / 2
        private const val PROGRESS_ANIMATION_TIME = 100L
    }

    private val binding: RecyclerSectionBinding = RecyclerSectionBinding.bind(itemView)
    private val adapter = BannerSquareAdapter(eventHelper)
    private val isTablet = itemView.context.isAccessibilityEnabled()
    /**
     * Set only in bindView, and read by the click and scroll listeners, which would throw if they
     * ran before the first bind.
     */
    private lateinit var data: AdEntity
    private var bindPosition: Int = 0
    private var hasDim: Boolean = true

    /**
     * One-based page, so the item index is currentPage - 1.
     */
    private var currentPage = 1


    init {
        // The button starts activated, matching autoSlide being switched on below.
        binding.rollingBtn.isActivated = true
        binding.rollingBtn.contentDescription =
            itemView.context.getString(R.string.tts_banner_square_pause)
        binding.rollingBtn.setRoleDescription()
        binding.viewAllBtn.setRoleDescription()

        binding.rollingBtn.setOnClickListener {
            // The activated state mirrors the value toggleAutoSlide returns, and the description
            // below is chosen from that state.
            it.isActivated = binding.recyclerView.toggleAutoSlide()

            val creativeName = if (it.isActivated.not()) {
                itemView.context.getString(R.string.tts_banner_square_play)
            } else {
                itemView.context.getString(R.string.tts_banner_square_pause)
            }
            binding.rollingBtn.contentDescription = creativeName

            // Takes the first text's analytics object from the current item and adds creative_name
            // to a deep copy, which leaves the item's own object unchanged.
            val contentJsonObject = data.items?.getOrNull(currentPage - 1)?.compositeData?.txt?.getOrNull(0)?.moduleContentAnalysisJsonData?.deepCopy()?.apply {
                addProperty("creative_name", "ETC_${creativeName}")
            }

            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(data.module.moduleAnalysisJsonData)
                setContentJsonObj(contentJsonObject)
                build().sendFirebaseEvent()
            }
        }

        binding.viewAllBtn.setOnClickListener {
            // Passes the zero-based index of the page now shown.
            openAllView(data.moduleId, data.items, currentPage - 1)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = this@BannerSquareViewHolder.adapter
            // The snap helper stops scrolling on whole pages, and the auto slide advances them
            // every 4000 ms.
            PagerSnapHelper().attachToRecyclerView(this)
            setSlideTime(4000L)
            autoSlide = true
            addOnScrollListener(BannerScrollListener())
            (layoutManager as LinearLayoutManager).run {
                addOnScrollListener(PageIndicatorScrollListener(this, object : IndexChangeListener {
                    override fun onIndexChanged(adapterPosition: Int, itemCnt: Int) {
                        // currentPage is one more than the reported position.
                        currentPage = adapterPosition + 1
                        updatePageText(currentPage, data.items?.size ?: 0)
                        binding.progressBar
                            .updateProgress(currentPage, itemCnt)

                        eventHelper.focusPlayer(binding.recyclerView.findViewHolderAt())

                        // Skips the announcement on the last page, for example with 3 items only
                        // pages 1 and 2 are spoken.
                        if (currentPage == 0 || currentPage >= (data.items?.size ?: 0)) return //안읽어줌, 전체수량==현재페이지인 경우

                        binding.recyclerView.announceForAccessibility(
                            itemView.context.getString(R.string.tts_banner_square_total) + " " +
                                    "${data.items?.size}" + " " + itemView.context.getString(R.string.tts_banner_square_of_page) + " " +
                                     "$currentPage" + " " + itemView.context.getString(R.string.tts_banner_square_page)
                        )
                    }
                }))
            }
        }
    }

    // 첫 항목과 정렬된 중간 위치로 이동
    private fun scrollToCenter(totalCount: Int) {
        // Does nothing when isTablet is true.
        if (isTablet.not()) {
            // Rounds down to a multiple of totalCount, for example 5 items give 1073741820.
            binding.recyclerView.scrollToPosition((INITIAL_POSITION / totalCount) * totalCount)
            // Posted so the lookup runs after the scroll has been laid out.
            binding.recyclerView.post {
                eventHelper.focusPlayer(binding.recyclerView.findViewHolderAt())
            }
        }
    }

    /**
     * Returns null when no item is fully visible or the holder there is of another type.
     */
    private fun RecyclerView.findViewHolderAt() = ((layoutManager as? LinearLayoutManager)
        ?.findFirstCompletelyVisibleItemPosition()
        ?.let { findViewHolderForAdapterPosition(it) }
            as? BannerSquareAdapter.BannerSquareViewHolder)

    /**
     * Pads to two digits, for example 7 becomes "07" and 12 stays "12".
     */
    fun Int.formatPageNumber() =
        String.format("%02d", this)

    private fun updatePageText(adapterPosition: Int, itemCnt: Int) {
        // Wraps out-of-range pages into 1..itemCnt: with 4 items, 0 shows as 4 and 5 as 1, while 3
        // stays 3. The page chosen also becomes the adapter's impressionNo.
        val pos = if (adapterPosition == 0) itemCnt else adapterPosition
        val page = if (pos > itemCnt) {
            1
        } else {
            pos
        }

        val current = page.formatPageNumber()
        val total = itemCnt.formatPageNumber()

        ((binding.recyclerView.adapter) as BannerSquareAdapter).getScreenInfo().impressionNo = "$page"

        binding.countAllText.text = total
        binding.countText.text = current
    }


    /**
     * Does nothing when items is null.
     */
    private fun openAllView(moduleId: String, items: List<DpSet>?, initialCurrentIndex: Int) {
        items?.let { dpSetList ->
            val imgBannerItemList = dpSetList.map { item ->
                val isImg = item.compositeData?.vdoFullUrl.isNullOrEmpty()
                // An item counts as video when vdoFullUrl is set, and video items get target code
                // "01" and prefer vdoLinkUrl for the link.
                ImageBannerAllViewItem(
                    moduleViewType = "BannerSquareViewHolder",
                    randomType = "",
                    adMdulNo = item.adMdulNo.orEmpty(),
                    bannerMainTitle = item.compositeData?.getText().orEmpty(),
                    bannerSubTitle = item.compositeData?.getText(1).orEmpty(),
                    oputTgtCd = if (isImg) item.compositeData?.oputTgtCd.orEmpty() else "01",
                    imageUrl = item.compositeData?.imageUrl.orEmpty(),
                    imageLinkUrl = if (isImg.not()) {
                        // A link that is only whitespace falls back to the image link.
                        if (item.compositeData?.vdoLinkUrl?.trim().isNullOrEmpty()) {
                            item.compositeData?.getImageLinkUrl().orEmpty()
                        } else {
                            item.compositeData?.vdoLinkUrl.orEmpty()
                        }
                    } else {
                        item.compositeData?.getImageLinkUrl().orEmpty()
                    },
                    moduleId = moduleId,
                    adClickCallUrl = item.compositeData?.img?.getOrNull(0)?.adClickCallUrl
                )
            }

            Mover.openLanding(
                Mover.Params(
                    context = itemView.context,
                    linkType = LinkType.IMAGE_BANNER_ALLVIEW_POPUP
                ).apply {
                    // The view-all screen receives the current index through the visible-count
                    // setter.
                    setImageBannerVisibleCount(initialCurrentIndex)
                    setImgBannerItems(ImageBannerAllViewData(imgBannerItemList))
                    setNoActivityAnimation(true)
                }
            )
            // Reports the item at the index the view-all screen opens on, with its own
            // creative_name value.
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(data.module.moduleAnalysisJsonData)
                setContentJsonObj(
                    dpSetList.getOrNull(initialCurrentIndex)?.compositeData?.txt?.getOrNull(0)?.moduleContentAnalysisJsonData?.deepCopy()?.apply {
                        addProperty("creative_name", "ETC_전체보기")
                    }
                )
                build().sendFirebaseEvent()
            }
        }
    }

    /**
     * Animates from the bar's current value to the page's share of 100 over
     * PROGRESS_ANIMATION_TIME, for example page 2 of 4 goes to 50.
     */
    fun ProgressBar.updateProgress(adapterPosition: Int, itemCnt: Int) {
        val progressAnimator = ObjectAnimator.ofInt(
            this,
            "progress",
            progress,
            (adapterPosition / itemCnt.toFloat() * 100).toInt()
        )
        progressAnimator.duration = PROGRESS_ANIMATION_TIME
        progressAnimator.start()

    }


    override fun bindView(data: Any?, position: Int): Boolean {
        // Returning false tells the caller that nothing was bound.
        if (data !is AdEntity) return false

        this.data = data
        setSubtitle(data.moduleId)
        bindPosition = position

        // 이미지 URL이 있는 항목만 남긴다.
        if (data.isReqestAdData.not())
            // On the first bind the callback is only invoked, and the items stay unfiltered.
            data.requestAdData?.invoke(data)
        else if (data.isAdDataResolved.not()) {
            // The debug text is built from the unfiltered list. Setting isAdDataResolved
            // afterwards keeps later binds from filtering again.
            data.debugInfoText = DebugModules.getAdDebugInfoText(data.items)
            data.items = data.items?.filter {
                it.compositeData?.imageUrl.orEmpty().isNotEmpty()
            } as MutableList<DpSet>?
            data.isAdDataResolved = true
        }

        // A null item list counts as zero.
        val dataSize = data.items?.size.orZero()

        // 데이터가 없으면 화면 표시하지 않음
        if (dataSize == 0) {
            Log2.logTagged(
                "BannerSquareViewHolder",
                msg = "bindView: dataSize is 0, skipping view binding"
            )
            return false
        }

        // With a single item the navigation group is hidden and gestures are ignored.
        val canScroll = dataSize > 1
        binding.navGroup.isVisible = canScroll
        hasDim = data.hasDim
        // The callback scrolls to the centre position once the adapter has the data.
        adapter.submitAd(data, isTablet.not()) { scrollToCenter(dataSize) }
        binding.recyclerView.ignoreGesture = dataSize < 2
        // The counter always restarts at page 1.
        updatePageText(1, data.items?.size ?: 0)
        return true
    }

    /**
     * The slide is paused before the base class handles the pause.
     */
    override fun onPause(owner: LifecycleOwner) {
        binding.recyclerView.pauseAutoSlide()
        super.onPause(owner)
    }

    /**
     * The slide resumes after the base class, and the player is refocused on the visible banner.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        binding.recyclerView.resumeAutoSlide()
        eventHelper.focusPlayer(binding.recyclerView.findViewHolderAt())
    }

    /**
     * Stops sliding when the holder is recycled.
     */
    override fun onHolderRecycled() {
        super.onHolderRecycled()
        binding.recyclerView.pauseAutoSlide()
    }

    /**
     * Inflates vh_banner_square without attaching it to the parent, which the list does later.
     */
    class Creator : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams
        ): BannerSquareViewHolder {
            return BannerSquareViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.vh_banner_square,
                    parent,
                    false
                )
            )
        }
    }
}
