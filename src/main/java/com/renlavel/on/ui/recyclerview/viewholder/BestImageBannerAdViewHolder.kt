/*
 * Shows an ad entity's banners in a horizontal, page-snapping list with a play/pause button,
 * indicator dots and an impression tracker. bindItem stores the AdEntity and shows the button and
 * dots only when there is more than one banner. It hands the entity to the adapter and, in the
 * adapter's submit callback, jumps to a start position near the middle of the Int range. A page
 * listener reports index changes to updateDots and to a spoken announcement. The button's
 * activated state is shared by the click handler and the lifecycle callbacks, which use it to
 * decide whether to pause or resume auto sliding.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.module.operate.AdEntity
import params.ViewHolderParams
import app.ui.binding.RollingBannerBinding
import app.decoration.ListEdgeDecoration
import app.list.isAccessibilityEnabled
import app.list.nullIfEmpty
import app.list.setDefaultDescription
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import util.unbox
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory

/**
 *   ViewHolder for Best Image Banner Advertisement section.
 *   - Handles ViewPager-style image banner scrolling
 *   - Displays indicator dots based on number of banners
 *   - Sends analytics for banner clicks and tracks banner impressions
 *   - Provides rolling control (play/pause) for banner carousel
 */
class BestImageBannerAdViewHolder(itemView: View) : LifecycleViewHolder(itemView) {
    private val binding = RollingBannerBinding.bind(itemView)

    /**
     * Kept so a rebind or recycle can remove the earlier listener before another is added; without
     * this, listeners would pile up and each page change would repaint the dots several times.
     */
    private var scrollListener: PageIndicatorScrollListener? = null
    /**
     * Set on each successful bind and read later by the banner click handler for module analytics
     * data and the ad click call.
     */
    private var adEntity: AdEntity? = null
    /**
     * Replaced on every bind by setupTracking; it is null when the entity has impressions
     * disabled, and then the lifecycle callbacks skip tracking.
     */
    private var tracker: ImpressionTracker2? = null
    /**
     * Read once when the holder is built; when true, the adapter is not asked for the looping
     * layout, no centre jump is made and rolling starts deactivated on bind.
     */
    private val accessibilityEnabled = itemView.context.isAccessibilityEnabled()
    /**
     * Banner click: null data does nothing; otherwise a select-promotion Firebase event is sent,
     * the first image's click call URL is fired when it is non-empty, and the landing URL opens as
     * a webview, with an empty string when none is set.
     */
    private val adapter = BestBannerAdapter { data ->
        data?.let {
            val fireEvent = LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(adEntity?.moduleAnalysisJsonData)
                setContentJsonObj(data.compositeData?.bannerContentAnalysisJsonDataGA)
            }.build()
            fireEvent.sendFirebaseEvent()

            // The click call runs before navigation, and only when both the URL and the entity's
            // callback exist.
            data.compositeData?.img?.firstOrNull()?.adClickCallUrl.nullIfEmpty()?.let {
                adEntity?.requestAdClickCall?.invoke(it)
            }
            val params = Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                webUrl = data.compositeData?.landingUrl ?: ""
                adMdulNo = data.adMdulNo
                targetLinkType = data.compositeData?.img?.firstOrNull()?.oputTgtCd
            }
            Mover.openLanding(params)
        }
    }

    init {
        // Initial rolling state (play state)
        binding.rollingBtn.isActivated = true
        // The description names the action the button will perform, so the playing state is
        // described as pause.
        binding.rollingBtn.contentDescription =
            itemView.context.getString(R.string.tts_banner_square_pause)
        setDefaultDescription(binding.rollingBtn)
        // Rolling button click listener
        binding.rollingBtn.setOnClickListener { view -> onRollingClick(itemView, view) }
        // Configure RecyclerView
        binding.recyclerView.apply {
            // Default LinearLayoutManager for advertisement banners
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // Qualified with the holder name because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@BestImageBannerAdViewHolder.adapter
            // Center snap helper to align banner when scrolling
            PagerSnapHelper().attachToRecyclerView(this)
            setHasFixedSize(true)
            // onRollingClick, bindItem and the lifecycle callbacks read this flag together with
            // the button state.
            autoSlide = true
            // Edge decoration for start/end spacing
            addItemDecoration(
                ListEdgeDecoration(
                    startSpacing = (8 * Resources.getSystem().displayMetrics.density).toInt(),
                    endSpacing = (16 * Resources.getSystem().displayMetrics.density).toInt()
                )
            )
        }
    }

    /**
     * Rolling button click handler.
     * Toggles pause/play for auto sliding of ViewPager.
     */
    private fun onRollingClick(itemView: View, view: View) {
        // toggleAutoSlide returns the new state; the button stays activated only if autoSlide is
        // also still on, and the description switches to the opposite action.
        val activated = binding.recyclerView.toggleAutoSlide()
        view.isActivated = activated && binding.recyclerView.autoSlide
        binding.rollingBtn.contentDescription =
            if (view.isActivated) itemView.context.getString(R.string.tts_banner_square_pause) else itemView.context.getString(
                R.string.tts_banner_square_play
            )
    }


    /**
     * The cast holds because bindItem only calls this after checking that item is an AdEntity. The
     * start is the largest multiple of the banner count not above Int.MAX_VALUE / 2, leaving room
     * to scroll far either way: with 3 banners, middle 1073741823 has remainder 0, so start is
     * 1073741823; with 4 banners the remainder is 3, so start is 1073741820. A count of zero uses
     * the plain middle, avoiding division by zero.
     */
    private fun scrollToCenterPosition(addEmpty: Boolean, item: Any?) {
        if (!accessibilityEnabled && addEmpty) {
            val virtualItemSize = (item as AdEntity).items?.size.unbox()
            val start = if (virtualItemSize > 0) {
                val middle = Int.MAX_VALUE / 2
                middle - (middle % virtualItemSize)
            } else Int.MAX_VALUE / 2

            binding.recyclerView.scrollToPosition(start)
        }
    }

    /**
     * The previous tracker is stopped before it is replaced, and the field becomes null when add
     * is false. The callback maps the tracker's list position to a banner index through the
     * adapter before passing it on.
     */
    private fun setupTracking(moduleId: String?, add: Boolean) {
        tracker?.stopTracking()
        tracker = if (add) ImpressionTrackerFactory.createTracker(
            targetView = binding.recyclerView,
            moduleName = moduleId ?: "",
        ) { index, _ ->
            val index = adapter.toRealPosition(index)
            adapter.onItemClick(itemView.context, index)
        } else null
    }

    /**
     * Creates indicator dots according to total item count.
     * @param count total number of banners
     */
    fun createDots(count: Int, index: Int) {
        // Existing dots are removed first, so a rebind with a different count starts fresh; the
        // dot at index is drawn selected and the others unselected.
        binding.dotsLayout.removeAllViews()

        // Dot margin (3dp each on both sides)
        val margin = (3 * Resources.getSystem().displayMetrics.density).toInt()

        for (i in 0 until count) {
            val dot = ImageView(itemView.context).apply {
                setImageResource(if (i == index) R.drawable.dot_selected else R.drawable.dot_unselected)

                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(margin, 0, margin, 0)
                }
            }

            binding.dotsLayout.addView(dot)
        }
    }

    /**
     * The new listener is stored in the field so that the next bind or recycle can remove it. It
     * reads pages through the LinearLayoutManager set in init.
     */
    fun attachScrollListener() {
        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val callback = object : IndexChangeListener {
            override fun onIndexChanged(index: Int, count: Int) {
                updateDots(index)
                // The announcement joins the total string, count, the page-of string and index
                // with spaces, using the values exactly as the listener passes them.
                binding.recyclerView.announceForAccessibility(
                    "${itemView.context.getString(R.string.tts_banner_square_total)} $count ${
                        itemView.context.getString(
                            R.string.tts_banner_square_of_page
                        )
                    } $index ${itemView.context.getString(R.string.tts_banner_square_page)}"
                )
            }
        }
        val scrollListener = PageIndicatorScrollListener(layoutManager, callback)
        binding.recyclerView.addOnScrollListener(scrollListener)
        this.scrollListener = scrollListener
    }

    /**
     * Only repaints dots that exist; a position outside 0 until childCount leaves every dot
     * unselected.
     */
    fun updateDots(position: Int) {
        val childCount = binding.dotsLayout.childCount
        for (i in 0 until childCount) {
            (binding.dotsLayout.getChildAt(i) as ImageView).setImageResource(
                if (i == position) R.drawable.dot_selected else R.drawable.dot_unselected
            )
        }
    }

    /**
     * Binds advertisement data to the ViewHolder.
     *
     * @param item Item data type
     * @return true if bind successful, false otherwise
     */
    override fun bindItem(item: Any?, payloads: Int): Boolean {
        // Any other type is rejected without changing state, so the earlier entity stays bound.
        if (item !is AdEntity) return false
        adEntity = item

        val itemSize = adEntity?.items?.size.unbox()
        // With 0 or 1 banners there is no paging: button and dots are hidden, no looping or centre
        // jump is requested, and no new scroll listener is attached.
        val addEmpty = itemSize > 1

        // — 버튼/도트 가시성만 토글 —
        binding.rollingBtn.isVisible = addEmpty
        binding.dotsLayout.isVisible = addEmpty
        if (addEmpty) {
            // Rolling starts deactivated when accessibility is on, even if autoSlide is true.
            val shouldRolling = binding.recyclerView.autoSlide && !accessibilityEnabled
            binding.rollingBtn.isActivated = shouldRolling
            binding.rollingBtn.contentDescription =
                if (shouldRolling) itemView.context.getString(R.string.tts_banner_square_pause) else itemView.context.getString(
                    R.string.tts_banner_square_play
                )
        }

        // The second argument requests the looping layout; the centre jump is passed as submit's
        // callback.
        adapter.submit(item, !accessibilityEnabled && addEmpty) {
            scrollToCenterPosition(addEmpty, item)
        }
        // View Pager Setting
        if (addEmpty) {
            // Dots always start at index 0 after a bind.
            createDots(itemSize, 0)
            attachScrollListener()
        }

        // Impressions are tracked only when enableImpression is true; a null value counts as
        // false.
        setupTracking(
            adEntity?.moduleId, adEntity?.enableImpression == true
        )
        return true
    }

    override fun onPause(owner: LifecycleOwner) {
        binding.recyclerView.pauseAutoSlide()
        // Stop visibility tracker
        tracker?.stopTracking()
        super.onPause(owner)
    }

    /**
     * Auto sliding resumes only if the user has not paused it with the button and autoSlide is
     * still on.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Resume auto scroll if the rolling button is active
        if (binding.rollingBtn.isActivated && binding.recyclerView.autoSlide) {
            binding.recyclerView.resumeAutoSlide()
        }
        // Restart visibility tracking
        tracker?.startTracking()
    }

    /**
     * Repeats the resume logic of onResume, after the base class saves the page.
     */
    override fun savePage() {
        super.savePage()
        // Resume auto scroll if toggled enabled
        if (binding.rollingBtn.isActivated && binding.recyclerView.autoSlide) {
            binding.recyclerView.resumeAutoSlide()
        }
        // Re-enable tracker
        tracker?.startTracking()
    }

    /**
     * Mirrors onPause: sliding and tracking stop while the holder is off screen.
     */
    override fun onHolderDetached() {
        binding.recyclerView.pauseAutoSlide()
        // Stop visibility tracker
        tracker?.stopTracking()
        super.onHolderDetached()
    }

    /**
     * Removes the scroll listener and resets the button to playing, so the next bind starts from
     * play; bindItem adjusts it again when there is more than one banner.
     */
    override fun onHolderRecycled() {
        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        scrollListener = null
        tracker?.stopTracking()
        binding.rollingBtn.isActivated = true
        binding.rollingBtn.contentDescription =
            itemView.context.getString(R.string.tts_banner_square_pause)
        super.onHolderRecycled()
    }

    class BannerAdViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup, params: ViewHolderParams
        ): BestImageBannerAdViewHolder {
            val layoutinflate = LayoutInflater.from(parent.context)
            // Inflated without attaching to parent, as the list attaches holders itself.
            val layout = layoutinflate.inflate(R.layout.vh_best_image_banner_ad, parent, false)
            return BestImageBannerAdViewHolder(layout)
        }
    }
}
