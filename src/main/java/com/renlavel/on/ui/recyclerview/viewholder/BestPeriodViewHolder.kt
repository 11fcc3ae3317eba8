/*
 * Builds a row of period tabs from a BestPeriodEntity and reports the user's choice. bindItem
 * stores the entity and its callback, shows the aggregation date with a spoken form of it,
 * rebuilds every tab, and may then move accessibility focus to the selected tab. Each tab is
 * inflated from its own binding and added to tabContainer. Its text view is also kept in
 * tabTextViews, in the same order as periodList. A tap sends a select-promotion analytics event
 * and then passes the tab's code to onPeriodSelected. The order inside bindItem matters, because
 * focus restoring looks up tabs by index in the list that clearTabs and addTabs rebuild.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.async.BestProductTwoResponse.PeriodItem
import com.renlavel.on.retrofit.model.module.operate.BestPeriodEntity
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.BestPeriodBinding
import app.ui.binding.BestPeriodItemBinding
import extensions.applyAccessibilityDefaults
import app.list.requestFocusForAccessibility
import app.list.setPretendardFont
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.ui.decor.runSafely

class BestPeriodViewHolder(
    private val binding: BestPeriodBinding
) : BaseViewHolder(binding.root) {

    class Creator : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding = BestPeriodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BestPeriodViewHolder(binding)
        }
    }

    /**
     * Replaced on every bind by the entity's own callback in storeEntity. When it is null, a tap
     * only sends the analytics event.
     */
    var onPeriodSelected: ((String) -> Unit)? = null

    /**
     * Read by logSelectPromotion. Until the first bind it is null, and taps send no event.
     */
    private var bestPeriodEntity: BestPeriodEntity? = null
    /**
     * Kept parallel to entity.periodList so that restoreAccessibilityFocus can turn the selected
     * item's index into its view.
     */
    private val tabTextViews = mutableListOf<CharWrapTextView>()
    /**
     * Delay in milliseconds before the posted focus request runs.
     */
    private val restoreFocusDelay = 150L

    private fun focusTabView(tabView: CharWrapTextView) {
        // The request arrives through postDelayed, so by then the view may have been detached or
        // hidden by a rebind. In that case focus is simply not moved.
        if (!tabView.isShown || !tabView.isAttachedToWindow) {
            return
        }

        // The view is made focusable before requestFocus, since requestFocus has no effect on a
        // view that cannot take focus.
        tabView.isFocusable = true
        tabView.isFocusableInTouchMode = true
        tabView.requestFocus()
        tabView.requestFocusForAccessibility()
    }

    private fun onPeriodTabClicked(item: PeriodItem) {
        // An item with no code is ignored: no event is logged and no callback runs.
        val periodCode = item.code ?: return
        logSelectPromotion(periodCode)
        onPeriodSelected?.invoke(periodCode)
    }

    /**
     * The when checks 0 first. With total = 3, tab 0 loses its left padding, tab 2 loses its right
     * padding, and tab 1 keeps both. With total = 1, the only tab matches 0, so only its left
     * padding is removed.
     */
    private fun applyPadding(
        view: CharWrapTextView,
        index: Int,
        total: Int
    ) {
        // 첫 탭은 왼쪽, 마지막 탭은 오른쪽 패딩 제거
        when (index) {
            0 -> {
                view.setPadding(
                    0,
                    view.paddingTop,
                    view.paddingRight,
                    view.paddingBottom
                )
            }
            total - 1 -> {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    0,
                    view.paddingBottom
                )
            }
        }
    }

    /**
     * The container's children and tabTextViews are cleared together, so their indices stay
     * aligned for the next addTabs.
     */
    private fun clearTabs() {
        binding.tabContainer.removeAllViews()
        tabTextViews.clear()
    }

    /**
     * A null or empty periodList leaves the row without tabs. restoreAccessibilityFocus then finds
     * no index to focus.
     */
    private fun addTabs(entity: BestPeriodEntity) {
        entity.periodList?.let { periodList ->
            val totalCount = periodList.size
            val selectedCode = entity.currentApiParam
            periodList.forEachIndexed { index, item ->
                addTab(item, selectedCode, index, totalCount)
            }
        }
    }

    private fun addTab(
        item: PeriodItem,
        selectedCode: String?,
        index: Int,
        total: Int
    ) {
        // The view is inflated unattached, then added explicitly at the end of addTab once text,
        // divider and click are bound.
        val tabBinding = BestPeriodItemBinding.inflate(
            LayoutInflater.from(binding.root.context),
            binding.tabContainer,
            false
        )

        // A tab counts as selected when its code equals the entity's currentApiParam. The selected
        // tab gets black bold text, and the others get gray normal text.
        val isSelected = item.code == selectedCode
        bindTabText(tabBinding, item, isSelected, index, total)
        updateDivider(tabBinding, index, total)
        bindTabClick(tabBinding, item)

        tabTextViews.add(tabBinding.tabTextView)
        binding.tabContainer.addView(tabBinding.root)
    }

    private fun bindTabText(
        tabBinding: BestPeriodItemBinding,
        item: PeriodItem,
        isSelected: Boolean,
        index: Int,
        total: Int
    ) {
        val context = binding.root.context
        // This suffix is appended to the tab name in contentDescription, so a screen reader
        // announces the selected tab differently. Unselected tabs add nothing.
        val selectedDesc = if (isSelected) context.getString(R.string.tts_selected_item) else ""

        tabBinding.tabTextView.apply {
            text = item.name
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isSelected) R.color.black1 else R.color.gray2
                )
            )
            setPretendardFont(
                if (isSelected) Typeface.BOLD else Typeface.NORMAL
            )
            applyPadding(this, index, total)
            contentDescription = "${item.name}$selectedDesc"
            applyAccessibilityDefaults()
        }
    }

    private fun updateDivider(tabBinding: BestPeriodItemBinding, index: Int, total: Int) {
        // The divider sits after each tab, so it is hidden only for the last one. For total = 4,
        // index 3 has no divider.
        val isLastItem = index >= total - 1
        tabBinding.dividerView.isGone = isLastItem
    }

    private fun bindTabClick(tabBinding: BestPeriodItemBinding, item: PeriodItem) {
        tabBinding.tabTextView.setOnClickListener {
            onPeriodTabClicked(item)
        }
    }

    private fun storeEntity(entity: BestPeriodEntity) {
        bestPeriodEntity = entity
        // Overwrites any callback set from outside with the entity's own value on each bind, even
        // when that value is null.
        onPeriodSelected = entity.onPeriodSelected
    }

    private fun bindDateInfo(entity: BestPeriodEntity) {
        // A null or empty date hides the whole time container. The text and description are still
        // assigned.
        val hasDate = !entity.aggregationDate.isNullOrEmpty()
        binding.timeInfoContainer.isGone = !hasDate

        binding.updateTimeTextView.apply {
            text = entity.aggregationDate
            // aggregationDate 필드를 사용하여 TTS description 설정
            contentDescription = entity.aggregationDate.toTimeDescription()
        }
    }

    // 한글 포맷된 시간 TTS 문자열로 변환
    private fun String?.toTimeDescription(): String? {
        // Null or empty input gives a null description.
        val timeStr = this?.takeIf { it.isNotEmpty() } ?: return null
        // The text must be a two-digit month and day joined by a slash, then a one- or two-digit
        // hour with the hour marker and the base suffix. For example, "03/05 9시 기준" becomes "3월 5일
        // 9시 기준", because toInt drops the leading zeros. Text that does not match gives null.
        return this@BestPeriodViewHolder.runSafely {
            val regex = "^\\s*(\\d{2})/(\\d{2})\\s+(\\d{1,2})시\\s*기준\\s*$".toRegex()
            regex.find(timeStr)?.let { match ->
                val (mm, dd, hh) = match.destructured
                "${mm.toInt()}월 ${dd.toInt()}일 ${hh.toInt()}시 기준"
            }
        }
    }

    /**
     * Focus is restored only while the entity's flag is set. It stops early when there is no
     * selected code, no list, or no tab with that code: indexOfFirst returns -1, which is outside
     * tabTextViews.indices.
     */
    private fun restoreAccessibilityFocus(entity: BestPeriodEntity) {
        if (!entity.restoreAccessibilityFocus) {
            return
        }

        val selectedCode = entity.currentApiParam ?: return
        val tabList = entity.periodList ?: return

        val selectedIndex = tabList.indexOfFirst { it.code == selectedCode }
        if (selectedIndex !in tabTextViews.indices) {
            return
        }

        val selectedTabView = tabTextViews[selectedIndex]
        // The flag is cleared on the entity before posting, so later binds of the same entity do
        // not move focus again. This holds even if the posted request finds the view hidden.
        entity.restoreAccessibilityFocus = false

        // Posting with a delay lets the freshly added tab views be attached and laid out before
        // focus is requested.
        binding.root.postDelayed({
            focusTabView(selectedTabView)
        }, restoreFocusDelay)
    }

    /**
     * Maps a period code to the letter used in creative_name. Any unknown code, as well as
     * "hourly", gives "h".
     */
    private fun String.toPeriodUnitCode(): String = when(this) {
        "hourly" -> "h"
        "daily" -> "d"
        "weekly" -> "w"
        else -> "h"
    }

    private fun logSelectPromotion(periodCode: String) {
        val holderEntity = bestPeriodEntity ?: return
        val type = periodCode.toPeriodUnitCode()

        // For example, "weekly" gives "ETC_click_w".
        val creativeName : String = "ETC_click_$type"

        // The analysis JSON is deep-copied before creative_name is added, so the entity's own
        // object is not modified across clicks. When the entity has no JSON, null is passed to the
        // builder.
        val jsonObject = holderEntity.moduleAnalysisJsonData?.deepCopy()?.also {
            it.addProperty("creative_name", creativeName)
        }
        LotteScreenFA.Builder().setContextForBuilder(binding.root.context)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            .setModuleJsonObj(jsonObject)
            .build()
            .sendFirebaseEvent()
    }

    override fun bindItem(data: Any?, position: Int): Boolean {
        // Data of any other type makes bindItem return false and leaves the view as it was.
        val entity = data as? BestPeriodEntity ?: return false

        // 엔티티 저장
        storeEntity(entity)

        // 최신 업데이트 일시 바인딩
        bindDateInfo(entity)

        // 탭 최신화
        clearTabs()
        // Must follow clearTabs and come before restoreAccessibilityFocus, which indexes the tab
        // views added here.
        addTabs(entity)

        // 접근성 상태 복원 처리
        restoreAccessibilityFocus(entity)

        return true
    }
}
