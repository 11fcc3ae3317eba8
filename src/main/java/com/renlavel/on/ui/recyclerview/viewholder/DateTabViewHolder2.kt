/*
 * Binds a date-tab entity into a horizontal tab strip and reports analytics for it. A bind stores
 * the entity, feeds its tabs and selected position to the adapter and sets up an impression
 * tracker. A tab click forwards to the entity's callback and sends a select-promotion event, and
 * an impression sends a view-promotion event. Both paths read the entity at call time, not at
 * creation. The tracker is stopped on pause, detach and recycle, and started on resume and page
 * save.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.async.PdBnTabCpN01DateTabEntity
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.TabRecyclerBinding
import app.decoration.LeadingSpacingDecoration
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory
import params.ViewHolderParams

/**
 * 날짜탭 전용 뷰홀더
 */
class DateTabViewHolder2(val binding: TabRecyclerBinding) : BaseLifeCycleObserverViewHolder(binding.root) {
    /**
     * Null until a bind with impressions enabled creates it, and reset to null on recycle or when
     * a bind turns impressions off.
     */
    var impressionTracker: ImpressionTracker2? = null

    class DateTabViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = TabRecyclerBinding.inflate(layoutInflater, parent, false)
            return DateTabViewHolder2(binding)
        }
    }

    private fun getLifeCycleStatus() = lifecycleStatus

    /**
     * Declared above the init block because properties and init blocks run in source order, and
     * init hands this adapter to the RecyclerView. Clicks before the first bind find no entity and
     * do nothing.
     */
    private val adapter: DateTabAdapter = DateTabAdapter(
        recyclerView = binding.tabRecyclerView,
        listener = { position ->
            currentEntity?.let {
                it.clickDateTabCallback?.invoke(position)
                sendSelectPromotionLog(it, position)
            }
        },
    )

    init {
        with(binding.tabRecyclerView) {
            layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false,
            )

            // 시작 간격과 아이템 간 간격 설정
            val density = Resources.getSystem().displayMetrics.density
            // At a density of 2.0 these are 8 and 24 pixels, which gives a middleSpacing of 8 - 24
            // = -16.
            val lPadding = (4 * density).toInt() // leading padding
            val tSpace = (12 * density).toInt() // tailing space

            addItemDecoration(
                // Every tab starts tSpace after the previous one; the first one's gap is brought
                // down to lPadding and the last one gets tSpace after it.
                LeadingSpacingDecoration(
                    leftSpacing = tSpace,
                    middleSpacing = lPadding - tSpace,
                    rightSpacing = 0,
                ),
            )

            adapter = this@DateTabViewHolder2.adapter
        }
    }

    var currentEntity: PdBnTabCpN01DateTabEntity? = null

    /**
     * Only a PdBnTabCpN01DateTabEntity is bound. Any other data leaves the holder as it was and
     * returns false.
     */
    override fun bindData(data: Any?, position: Int): Boolean {
        when (data) {
            is PdBnTabCpN01DateTabEntity -> {
                setSubtitle(data.moduleId)
                // Stored before tracking is updated, so a reused tracker's impression callback
                // reports this entity and not the previous one.
                currentEntity = data
                adapter.setItems(data.dateTabs)
                adapter.selectPosition(data.selectedPosition)
                updateModuleTracking(data)
                return true
            }

            else -> {
                return false
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        impressionTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        impressionTracker?.startTracking()
    }

    override fun savePage() {
        super.savePage()
        impressionTracker?.startTracking()
    }

    override fun onHolderDetached() {
        impressionTracker?.stopTracking()
        super.onHolderDetached()
    }

    /**
     * Dropping the tracker makes the next bind build a new one, named from that bind's moduleId.
     */
    override fun onHolderRecycled() {
        impressionTracker?.stopTracking()
        impressionTracker = null

        super.onHolderRecycled()
    }

    /**
     * 날짜 탭 선택 이벤트
     */
    private fun sendSelectPromotionLog(entity: PdBnTabCpN01DateTabEntity, position: Int) {
        // An out-of-range position, a missing link target or a txt list shorter than two entries
        // leaves the content data null. The event is still sent, with only the module data.
        val selectedTab = entity.dateTabs.getOrNull(position)
        val item = selectedTab?.dayItem?.dpLnkDpTgtSetList?.firstOrNull()?.compositeData?.txt
        val contentJsonData: JsonObject? = item?.getOrNull(1)?.moduleContentAnalysisJsonData

        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(entity.moduleAnalysisJsonData)
            setContentJsonObj(contentJsonData)
        }
            .build()
            .sendFirebaseEvent()
    }

    /**
     * 날짜 탭 뷰 이벤트
     */
    private fun sendViewPromotionLog(entity: PdBnTabCpN01DateTabEntity) {
        // Both flags are read from whichever entity is current when the impression fires, not from
        // the one bound when the tracker was created.
        if (entity.enableImpression && entity.showModuleImpression) {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(entity.moduleAnalysisJsonData)
                setShowModuleImpression(entity.showModuleImpression)
            }
                .build()
                .sendFirebaseEvent()
        }
    }

    /**
     * 모듈 추적을 업데이트하는 공통 메서드
     */
    fun updateModuleTracking(data: PdBnTabCpN01DateTabEntity) {
        if (data.enableImpression) {
            if (impressionTracker == null) {
                // Created only once while impressions stay enabled, and later binds reuse it. A
                // moduleId of "A1" names it "A1_Module", and a null id gives "_Module".
                impressionTracker = ImpressionTrackerFactory.createTracker(
                    targetView = binding.root,
                    moduleName = data.moduleId.orEmpty() + "_Module",
                    lifecycleStateProvider = ::getLifeCycleStatus,
                    onImpression = { position, _ ->
                        currentEntity?.let { sendViewPromotionLog(it) }
                    },
                )
            }
        } else {
            // 트래킹이 비활성화되면 기존 추적기 정리
            impressionTracker?.stopTracking()
            impressionTracker = null
        }
    }
}
