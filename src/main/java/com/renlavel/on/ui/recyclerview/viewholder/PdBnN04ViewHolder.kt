/*
 * Binds one module's horizontal, snapping list of banner sets, keeps each banner's wish flag in
 * step with the server and with user toggles, and reports impressions. bindItem stores the entity,
 * hands it to the adapter, sets up tracking, resets the scroll, submits the list and then requests
 * wish states; that request's callback rewrites isWish on the shared banner entities and refreshes
 * rows. Two impression trackers are held: one watches the inner list for per-banner impressions,
 * the other watches the whole item view for a module-level view event. Lifecycle callbacks start
 * and stop both trackers, and recycling discards them.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN04SetEntity
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN04SetListEntity
import app.ui.binding.VhPdBnN04Binding
import kotlin.math.roundToInt
import app.logging.Log2
import params.ViewHolderParams
import app.injection.LifecycleOwnerViewHolder
import app.injection.LifecycleViewHolder.LifecycleStatus
import app.injection.ViewHolderFactory
import snap.PagerSnapHelper2
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory

class PdBnN04ViewHolder(
    private val binding: VhPdBnN04Binding,
    private val listener: ViewHolderParams?,
) : LifecycleOwnerViewHolder(binding.root) {
    /**
     * Per-banner tracker, rebuilt on every bind that has impressions enabled.
     */
    private var impressionTracker: ImpressionTracker2? = null
    /**
     * The adapter reports a toggle as a product id and the new flag, and updateWishState matches
     * that id against each banner's brdNo.
     */
    private val adapter: PdBnN04SetAdapter = PdBnN04SetAdapter(listener) { productId, isWish ->
        updateWishState(productId, isWish)
    }

    /**
     * Last bound entity; the module tracker's callback reads it when the event fires, so it
     * reports the current bind's analysis data even though that tracker is created only once.
     */
    private var setListEntity: PdBnN04SetListEntity? = null
    /**
     * Created on the first bind with impressions enabled and kept across rebinds until tracking is
     * disabled or the holder is recycled.
     */
    private var moduleTracker: ImpressionTracker2? = null

    /**
     * Passed to the trackers as a function reference so they read the current status each time
     * rather than a snapshot.
     */
    private fun getLifeCycleStatus(): LifecycleStatus = this.lifecycleStatus

    fun bindImpressionTracking(setListEntity: PdBnN04SetListEntity) {
        if (setListEntity.enableImpression) {
            // The previous tracker is stopped before its reference is overwritten.
            impressionTracker?.stopTracking()

            // A null moduleId becomes an empty key.
            impressionTracker = ImpressionTrackerFactory.createTracker(
                binding.setRecyclerView,
                setListEntity.moduleId ?: "",
                lifecycleStateProvider = this::getLifeCycleStatus,
            ) { position, _ ->
                adapter.trackBannerImpression(itemView.context, position)
            }

            // The "_Module" suffix keeps this key apart from the banner tracker's key, for example
            // moduleId "A" gives "A" and "A_Module".
            if (moduleTracker == null) {
                moduleTracker = ImpressionTrackerFactory.createTracker(
                    itemView,
                    (setListEntity.moduleId ?: "") + "_Module",
                    lifecycleStateProvider = this::getLifeCycleStatus,
                ) { position, _ ->
                    this.setListEntity?.let {
                        // Position is ignored here; one view-promotion event with the
                        // module-impression flag is sent for the module as a whole.
                        LotteScreenFA.Builder()
                            .setContextForBuilder(itemView.context)
                            .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                            .setModuleJsonObj(it.moduleAnalysisJsonData)
                            .setShowModuleImpression(true)
                            .build()
                            .sendFirebaseEvent()
                    }
                }
            }
        } else {
            // 추적 비활성화 시 모든 트래커 정리
            impressionTracker?.stopTracking()
            // Nulling both trackers means the later startTracking calls in onResume and savePage
            // do nothing until tracking is enabled again.
            impressionTracker = null
            moduleTracker?.stopTracking()
            moduleTracker = null
        }
    }

    fun requestWishStatus(setEntityList: List<PdBnN04SetEntity>) {
        // Sets without a banner, or whose banner has a null or empty brdNo, are dropped; of three
        // sets where one has no banner and one has a blank brdNo, one is kept.
        val wishList = setEntityList.mapNotNull { it.bannerEntity }
            .filter { !it.brdData?.brdNo.isNullOrEmpty() }
        // No request is made when nothing qualifies.
        if (wishList.isEmpty()) return

        // The first banner's requestWishableList is asked for the whole list; if that callback is
        // null, nothing is requested.
        wishList.firstOrNull()?.requestWishableList?.invoke(
            wishList,
            { throwable ->
                Log2.error("PdBnN04ViewHolder", "브랜드 찜 상태 조회 실패: ${throwable.message ?: "알 수 없는 오류"}", throwable)
            },
            { wishableDataList ->
                wishableDataList.forEach { wishableData ->
                    wishList.filter { it.wishId == wishableData.wishId }.forEach { bannerEntity ->
                        bannerEntity.isWish = wishableData.isWish
                    }
                }
                // Every row is refreshed, indexed over setEntityList, because adapter positions
                // follow that list rather than the filtered one; every banner that shares a
                // returned wishId was updated above.
                setEntityList.forEachIndexed { index, _ ->
                    adapter.notifyItemChanged(index)
                }
            }
        )
    }

    /**
     * Null or empty ids are ignored; each row whose brdNo equals productId gets the new flag and
     * its own change notification.
     */
    fun updateWishState(productId: String?, isWish: Boolean) {
        if (productId.isNullOrEmpty()) return

        setListEntity?.setEntityList?.forEachIndexed { index, item ->
            val brdNo = item.bannerEntity?.brdData?.brdNo
            if (brdNo == productId) {
                item.bannerEntity?.isWish = isWish
                // isWish is passed as the change payload.
                adapter.notifyItemChanged(index, isWish)
            }
        }
    }

    /**
     * Data of any other type returns false and leaves the holder's state untouched.
     */
    override fun bindItem(data: Any?, position: Int): Boolean {
        if (data !is PdBnN04SetListEntity) return false
        setListEntity = data
        setSubtitle(data.moduleId)
        adapter.listEntity = data
        bindImpressionTracking(data) // 인상 트래킹 설정
        // Scroll is reset because a reused holder would otherwise keep the previous module's
        // scroll offset.
        binding.setRecyclerView.scrollToPosition(0)
        adapter.submitList(data.setEntityList)
        // Requires a non-null setEntityList; a null list throws here.
        requestWishStatus(data.setEntityList!!)
        return true
    }

    /**
     * Inflates the binding without attaching it to the parent, since RecyclerView adds the view
     * itself.
     */
    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, listener: ViewHolderParams?) = PdBnN04ViewHolder(
            VhPdBnN04Binding.inflate(LayoutInflater.from(parent.context), parent, false), listener
        )
    }

    init {
        // Sizes use the system display density; at density 3.0 the side padding is 48px and the
        // spacing is 12px.
        val resources = Resources.getSystem()
        val fixedPadding = 16f
        val spacing = 4f
        binding.setRecyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            setPadding(
                (resources.displayMetrics.density * fixedPadding).roundToInt(),
                0,
                (fixedPadding * resources.displayMetrics.density).roundToInt(),
                0
            )

            addItemDecoration(SpacingItemDecoration((spacing * resources.displayMetrics.density).roundToInt()))
            adapter = this@PdBnN04ViewHolder.adapter
        }
        // The snap helper is attached once, when the holder is created.
        PagerSnapHelper2().attachToRecyclerView(binding.setRecyclerView)
    }

    /**
     * Trackers are stopped before the parent's pause handling runs.
     */
    override fun onPause(owner: LifecycleOwner) {
        impressionTracker?.stopTracking()
        moduleTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        impressionTracker?.startTracking()
        moduleTracker?.startTracking()
    }

    /**
     * Tracking restarts after the parent's savePage handling.
     */
    override fun savePage() {
        super.savePage()
        impressionTracker?.startTracking()
        moduleTracker?.startTracking()
    }

    /**
     * Trackers are only stopped here, so a later onResume can restart them.
     */
    override fun onHolderDetached() {
        impressionTracker?.stopTracking()
        moduleTracker?.stopTracking()
        super.onHolderDetached()
    }

    /**
     * Both trackers are dropped, so the next bind with impressions enabled creates a new module
     * tracker.
     */
    override fun onHolderRecycled() {
        impressionTracker?.stopTracking()
        impressionTracker = null
        moduleTracker?.stopTracking()
        moduleTracker = null
        super.onHolderRecycled()
    }
}
