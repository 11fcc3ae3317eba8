/*
 * Binds one brand banner module to a horizontal, page-snapping carousel with a title, a "more"
 * link, theme colours, arrow buttons, wish toggles and impression tracking. bindData stores the
 * entity in container and then applies the title, the items, the arrow margins, the theme, the
 * wish sync and the trackers, in that order. container.currentPagePosition is the one page index
 * shared by all the page logic: the idle scroll listener writes it, and the arrow buttons, arrow
 * visibility, background image and scroll restore read it. The lifecycle overrides only start,
 * stop or drop the two impression trackers that updateImpressionTracking creates.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN01Entity
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN01Item
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN01Theme
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.ProductBannerBinding
import androidx.core.content.ContextCompat.getColor
import app.list.load
import app.list.setAccessibilityLabel as setAccessibilityDefaults
import app.injection.LifecycleViewHolder
import params.ViewHolderParams
import link.LinkType
import unnamed.ImpressionTracker
import unnamed.ImpressionTrackerFactory
import util.orZero

/**
 * [PdBnN01Entity] 모듈 ViewHolder — 브랜드 위시 스크롤 배너.
 *
 * 위시 기능:
 * - [onBrandWishClick] — 브랜드 위시 클릭 처리 및 API 호출
 * - [syncWishStates] — [PdBnN01Entity.requestWishableList] 응답으로 아이템 상태 동기화
 * - [sendWishAnalytics] — 애널리틱스 이벤트 전송
 */
class WishPagerViewHolder(
    val binding: ProductBannerBinding,
) : BaseLifeCycleObserverViewHolder(binding.root) {

    /**
     * The adapter gets onBrandWishClick as its callback, so a wish tap inside any banner item
     * comes back here with that item and its adapter position.
     */
    private val adapter = PdBnN01BannerAdapter(::onBrandWishClick)

    // 화살표 버튼이 아직 측정되지 않았을 때 쓰는 기본 높이(dp) — 세로 중앙 정렬을 위한 마진 계산에 사용
    private val arrowWidthDp = 32

    /**
     * Null until the first successful bind. The page index lives on this entity rather than in the
     * holder, so the entity carries it across rebinds.
     */
    private var container: PdBnN01Entity? = null
    private var impressionTracker: ImpressionTracker? = null
    private var moduleImpressionTracker: ImpressionTracker? = null
    /**
     * Holds the entity the module tracker was built for, so the check before the module tracker's
     * creation can tell a rebind of the same object from a new one.
     */
    private var moduleImpressionContainer: PdBnN01Entity? = null

    init {
        with(binding.mainRecyclerView) {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@WishPagerViewHolder.adapter
            // Snapping leaves exactly one page fully visible at rest, which is what the idle
            // listener below relies on when it asks for the first completely visible item.
            PagerSnapHelper().attachToRecyclerView(this)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Acts only once scrolling settles. Example: a swipe from page 0 to page 1
                    // gives newPosition 1, which differs from the stored 0, so 1 is stored, the
                    // left arrow appears and the background switches to item 1's image.
                    // NO_POSITION means no item is fully visible, and it is ignored.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.layoutManager as? LinearLayoutManager)?.run {
                            val newPosition = findFirstCompletelyVisibleItemPosition()
                            val currentPosition = container?.currentPagePosition.orZero()
                            if (newPosition != RecyclerView.NO_POSITION && newPosition != currentPosition) {
                                container?.currentPagePosition = newPosition
                                updateArrowVisibility()
                                updateBackgroundImage(newPosition)
                            }
                        }
                    }
                }
            })
        }

        with(binding.leftArrowButton) {
            contentDescription = itemView.context.getString(R.string.tts_history_back)
            setAccessibilityDefaults()
            // The arrows only start a smooth scroll; the stored page index changes later, when the
            // idle scroll listener sees the settled page.
            setOnClickListener { scrollToAdjacentPage(false) }
        }
        with(binding.rightArrowButton) {
            contentDescription = itemView.context.getString(R.string.tts_next)
            setAccessibilityDefaults()
            setOnClickListener { scrollToAdjacentPage(true) }
        }
        with(binding.moreLayout) {
            contentDescription = itemView.context.getString(R.string.see_more)
            setAccessibilityDefaults()
            setOnClickListener {
                // Does nothing if the entity has no title entity. bindTitle already hides this
                // layout when linkUrl is blank.
                val moduleTitleEntity = container?.moduleTitleEntity ?: return@setOnClickListener
                Mover.openLanding(Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                    webUrl = moduleTitleEntity.linkUrl
                    targetLinkType = moduleTitleEntity.oputTgtCd
                })
            }
        }
    }

    /**
     * For data that is not a PdBnN01Entity, the return happens before the assignment, so container
     * keeps the previously bound entity. The adapter receives the items before syncWishStates runs
     * and notifies it by index.
     */
    override fun bindData(data: Any?, position: Int): Boolean {
        container = (data as? PdBnN01Entity) ?: return false
        setSubtitle(container?.moduleId)
        container?.apply {
            bindTitle(moduleTitleEntity)
            submitItems(this)
            bindArrowMargins(aspectRatio)
            bindTheme(bgTheme)
            syncWishStates(this)
            updateImpressionTracking(this)
        }
        return true
    }

    private fun getLifeCycleStatus(): LifecycleViewHolder.LifecycleStatus = lifecycleStatus

    // ─── Wish ────────────────────────────────────────────────────────────────

    /** 브랜드 위시 클릭 처리. 비로그인이면 로그인 화면으로 이동, 아니면 위시 요청 후 해당 아이템만 refresh. */
    private fun onBrandWishClick(item: PdBnN01Item, position: Int) {
        // This is the state the tap asks for, and it is used only for the analytics event. The
        // event is sent before the login check, so it also fires when the user is sent to login.
        val isWish = !item.isWish
        sendWishAnalytics(item, isWish)
        itemView.context.applicationContext.run {
            // The hard cast throws if the application object is not a LotteOnApplication.
            this as LotteOnApplication
            userSession.loginInfo().let {
                if (!it.isLogin) {
                    Mover.openLanding(Mover.Params(itemView.context, LinkType.LOGIN_WEBVIEW))
                    // run and let are inline, so this return leaves onBrandWishClick itself and no
                    // wish request is made.
                    return
                }
            }
        }
        // The entity supplies the request. On success only the tapped position is refreshed, with
        // the new isWish passed as the change payload.
        container?.requestWishable?.invoke(
            item,
            null,
            { wishable ->
                adapter.notifyItemChanged(position, wishable.isWish)
            },
        )
    }

    /**
     * [PdBnN01Entity.requestWishableList] 응답 후 아이템 상태 동기화.
     * 위시 상태가 달라진 아이템만 개별 refresh.
     */
    private fun syncWishStates(container: PdBnN01Entity) {
        container.items?.run {
            if (isEmpty()) return
            // Snapshot of the wish flags taken before the request. The comparison in the callback
            // only finds changes if the request updates these same item objects. Example: [true,
            // false, false] before and [true, true, false] after refreshes index 1 only.
            val wishable = map { item -> item.isWish }
            container.requestWishableList?.invoke(
                this,
                null,
                { _ ->
                    forEachIndexed { index, item ->
                        if (wishable.getOrNull(index) != item.isWish) {
                            adapter.notifyItemChanged(index)
                        }
                    }
                },
            )
        }
    }

    // ─── Analytics ───────────────────────────────────────────────────────────

    private fun sendWishAnalytics(item: PdBnN01Item, wished: Boolean) {
        val id = item.brandNo.orEmpty()
        val name = item.brandName.orEmpty()
        // No event without both a brand number and a name. With brandNo "12" and brandName "Abc",
        // creative_name becomes "12_Abc".
        if (id.length == 0 || name.length == 0) return

        val contentJson = JsonObject().apply {
            addProperty("creative_name", "${id}_${name}")
            // creative_setinfo is copied only when the item's brand analysis JSON has that key.
            item.brandAnalysisJsonData
                ?.get("creative_setinfo")
                ?.let { add("creative_setinfo", it) }
        }

        val eventType =
            if (wished) LotteScreenFA.EventType.EVENT_ADD_TO_WISHBRAND
            else LotteScreenFA.EventType.EVENT_REMOVE_FROM_WISHBRAND

        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(eventType)
            setModuleJsonObj(container?.moduleAnalysisJsonData)
            setContentJsonObj(contentJson)
        }.build().sendFirebaseEvent()
    }

    // ─── UI ──────────────────────────────────────────────────────────────────

    private fun submitItems(container: PdBnN01Entity) {
        container.items?.run {
            if (isEmpty()) return
            // Restoring the scroll position runs as the adapter's completion callback, so it
            // happens after the list is applied. For a null or empty list nothing is submitted,
            // and this bind does not update the arrows or the background.
            adapter.submitItems(this) { restoreScrollPosition(container) }
        }
    }

    private fun bindArrowMargins(aspectRatio: String) {
        // Expects "W:H", with an optional "H," prefix, and falls back to 320 by 287 if a part is
        // missing or can't be parsed. Example at density 3 on a 1080px screen: recyclerWidth =
        // 1080 - 120 = 960, imageAreaHeight = 960 × 287 / 320 = 861, buttonHeight = 96 if not yet
        // measured, and topMargin = (861 - 96) / 2 = 382.
        val parts = aspectRatio.removePrefix("H,").split(":")
        val imageWidth = parts.getOrNull(0)?.toFloatOrNull() ?: 320f
        val imageHeight = parts.getOrNull(1)?.toFloatOrNull() ?: 287f
        val density = Resources.getSystem().displayMetrics.density
        val recyclerWidth = itemView.context.resources.displayMetrics.widthPixels - (40 * density).toInt()
        val imageAreaHeight = (recyclerWidth * imageHeight / imageWidth).toInt()
        // Before the first layout the measured height is 0, so the 32dp default is used.
        val buttonHeight = binding.leftArrowButton.height.takeIf { it > 0 }
            ?: (arrowWidthDp * density).toInt()
        val topMargin = (imageAreaHeight - buttonHeight) / 2

        listOf(binding.leftArrowButton, binding.rightArrowButton).forEach { view ->
            (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.topMargin = topMargin
            }.also { view.setLayoutParams(it) }
        }
    }

    private fun updateArrowVisibility() {
        val count = adapter.itemCount
        // With 0 or 1 items both arrows are hidden. With 3 items, page 0 shows only the right
        // arrow and page 2 shows only the left one.
        if (count <= 1) {
            binding.leftArrowButton.visibility = View.GONE
            binding.rightArrowButton.visibility = View.GONE
            return
        }
        val position = container?.currentPagePosition.orZero()
        binding.leftArrowButton.visibility = if (position > 0) View.VISIBLE else View.GONE
        binding.rightArrowButton.visibility = if (position < count - 1) View.VISIBLE else View.GONE
    }

    private fun updateBackgroundImage(position: Int) {
        // A blank URL, or a position outside the list, gives an empty string and hides the
        // background view.
        val bgImageUrl = container?.items?.getOrNull(position)?.bgImageUrl.orEmpty()
        binding.backgroundImageView.run {
            visibility = if (bgImageUrl.isNotBlank()) View.VISIBLE else View.GONE
            if (bgImageUrl.isNotBlank()) {
                load(bgImageUrl)
            }
        }
    }

    private fun bindTitle(titleEntity: RenewalTitleEntity) {
        val titleText = titleEntity.title.orEmpty()
        binding.titleTextView.visibility =
            if (titleText.isNotBlank()) View.VISIBLE else View.GONE
        // The "more" visibility depends only on linkUrl, so it can show while the title is hidden.
        binding.moreLayout.visibility =
            if (!titleEntity.linkUrl.isNullOrBlank()) View.VISIBLE else View.GONE
        if (binding.titleTextView.isVisible) {
            binding.titleTextView.text = titleText
            binding.titleTextView.contentDescription = titleText
        }
    }

    private fun bindTheme(theme: PdBnN01Theme) {
        with(binding) {
            // A null colour resource gives colour 0, which is fully transparent.
            root.setBackgroundColor(theme.backgroundColorRes?.let { getColor(itemView.context, it) } ?: 0)
            // verticalPadding is in dp and is converted to pixels for both top and bottom.
            contentLayout.updatePadding(
                top = (theme.verticalPadding * Resources.getSystem().displayMetrics.density).toInt(),
                bottom = (theme.verticalPadding * Resources.getSystem().displayMetrics.density).toInt(),
            )
            titleTextView.setTextColor(getColor(itemView.context, theme.textColor))
            leftArrowButton.setBackgroundResource(theme.arrowBackgroundRes)
            rightArrowButton.setBackgroundResource(theme.arrowBackgroundRes)
            val tintColor = getColor(itemView.context, theme.arrowTintColor)
            leftArrowButton.imageTintList = ColorStateList.valueOf(tintColor)
            rightArrowButton.imageTintList = ColorStateList.valueOf(tintColor)
        }
    }

    private fun scrollToAdjacentPage(forward: Boolean) {
        val position = container?.currentPagePosition.orZero()
        val nextPosition = if (forward) position + 1 else position - 1
        // Keeps the target inside the list. With 3 items on page 2, forward gives 3, which is out
        // of range, so nothing scrolls.
        if (nextPosition in 0..<adapter.itemCount) {
            binding.mainRecyclerView.smoothScrollToPosition(nextPosition)
        }
    }

    private fun restoreScrollPosition(container: PdBnN01Entity) {
        // The refresh flag is cleared, and the saved page is restored whether or not it was set.
        if (container.isRefresh) {
            container.isRefresh = false
        }
        // An instant jump to the stored page after the new list is applied. Arrows and background
        // are then updated directly from the stored index.
        binding.mainRecyclerView.scrollToPosition(container.currentPagePosition)
        updateArrowVisibility()
        updateBackgroundImage(container.currentPagePosition)
    }

    // ─── Lifecycle ───────────────────────────────────────────────────────────

    private fun updateImpressionTracking(container: PdBnN01Entity) {
        // The per-item tracker is stopped and rebuilt on every bind. Its callback asks the adapter
        // to send promotion view events for the reported position.
        if (container.enableImpression) {
            impressionTracker?.stopTracking()
            impressionTracker = ImpressionTrackerFactory.createTracker(
                targetView = binding.mainRecyclerView,
                moduleName = container.moduleId.orEmpty(),
                lifecycleStateProvider = ::getLifeCycleStatus,
            ) { position, _ ->
                adapter.sendPromotionViewEvents(itemView.context, position)
            }

            // !== compares object identity, so an equal but different entity instance still
            // rebuilds the module tracker.
            if (moduleImpressionTracker == null || moduleImpressionContainer !== container) {
                // The module tracker is kept across rebinds of the same container and rebuilt
                // when a different container is bound, so its callback uses the current one.
                moduleImpressionTracker?.stopTracking()
                moduleImpressionContainer = container
                moduleImpressionTracker = ImpressionTrackerFactory.createTracker(
                    binding.root,
                    container.moduleId + "_Module",
                    lifecycleStateProvider = ::getLifeCycleStatus,
                ) { _, _ ->
                    LotteScreenFA.Builder().apply {
                        setContextForBuilder(itemView.context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(container.moduleAnalysisJsonData)
                        setShowModuleImpression(true)
                    }.build().sendFirebaseEvent()
                }
            }
        } else {
            // Dropping the module tracker forces a rebuild the next time impressions are enabled,
            // even for the same container.
            impressionTracker?.stopTracking()
            impressionTracker = null
            moduleImpressionTracker?.stopTracking()
            moduleImpressionTracker = null
        }
    }

    /**
     * Tracking stops before the base pause handling and, in onResume, restarts only after the base
     * resume handling.
     */
    override fun onPause(owner: LifecycleOwner) {
        impressionTracker?.stopTracking()
        moduleImpressionTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        impressionTracker?.startTracking()
        moduleImpressionTracker?.startTracking()
    }

    /**
     * Restarts both existing trackers after the base savePage handling. If no tracker exists,
     * nothing happens.
     */
    override fun savePage() {
        super.savePage()
        impressionTracker?.startTracking()
        moduleImpressionTracker?.startTracking()
    }

    /**
     * Detaching stops the trackers but keeps them, so onResume, savePage or the next bind can use
     * or replace them. Recycling drops them.
     */
    override fun onHolderDetached() {
        impressionTracker?.stopTracking()
        moduleImpressionTracker?.stopTracking()
        super.onHolderDetached()
    }

    override fun onHolderRecycled() {
        impressionTracker?.stopTracking()
        impressionTracker = null
        moduleImpressionTracker?.stopTracking()
        moduleImpressionTracker = null
        super.onHolderRecycled()
    }

    // ─── AdapterFactory ──────────────────────────────────────────────────────

    class AdapterFactory : ViewHolderFactory {
        /**
         * attachToParent is false because RecyclerView attaches item views itself.
         */
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder =
            WishPagerViewHolder(ProductBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
