/*
 * Binds a search-ranking sub-tab entity into a grid through SubTabController and keeps that grid
 * in step with the entity's selected sub-tab through a listener. Each bind registers one
 * impression tracker per tab index, and every tracker is attached to this holder's root view. The
 * trackers live in impressionMap, which is cleared when a different entity is assigned.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SearchRankingTabBinding
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.DSearch05SubTabEntity
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.sticky.StickyTabData

// 검색 랭킹 > Tab
class SearchRankingTabViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding: SearchRankingTabBinding = SearchRankingTabBinding.bind(itemView)

    var subTabEntity: DSearch05SubTabEntity? = null
        set(value) {
            // Unregisters from the previous entity first, so a recycled holder does not go on
            // redrawing for data it no longer shows.
            field?.removeSelectedSubTabChangedListener(tabSelectionListener)
            if (value != null) {
                // Assigning an equal entity again keeps the existing trackers, so those tabs do
                // not report impressions a second time. Assigning null leaves the map as it is.
                if (field != value) {
                    // 서브 탭 데이터가 다른 경우 impressionMap 초기화
                    impressionMap.clear()
                }
                value.addSelectedSubTabChangedListener(tabSelectionListener)
            }
            field = value
        }

    private val impressionMap = hashMapOf<Int, ImpressionTracker>()
    /**
     * The controller is created on first use, which happens at the first bindTabs call.
     */
    private val tabAdapter by lazy { SubTabController(binding.searchRankingTabGridLayout) }

    override fun bindData(item: Any?, position: Int): Boolean {
        return if (item is DSearch05SubTabEntity) {
            subTabEntity = item
            tabAdapter.bindTabs(item)
            // Every tab is visited on each bind, but sendTabImpression skips any index that
            // already has a tracker.
            subTabEntity?.tabList?.forEachIndexed { index, stickyTabData ->
                sendTabImpression(stickyTabData, index)
            }
            true
        } else {
            false
        }
    }

    // 각 subTab에 대한 임프레션 트래킹
    private fun sendTabImpression(tab: StickyTabData, position: Int) {
        val impMap = impressionMap
        val moduleEntity = subTabEntity ?: return
        if (!moduleEntity.enableImpression) return
        // A tracker is made only for an index that has none. Later visits to that index return
        // null and send nothing.
        val impression = if (impMap[position] == null) {
            impMap[position] = ImpressionTracker().apply {
                initImpression2(
                    binding.root,
                    subTabEntity?.shopNo,
                    subTabEntity?.moduleId,
                    "$position",
                    ImpressionTracker::class.java.simpleName
                )
                setupAttachListener()
            }
            impMap[position]
        } else {
            null
        }
        impression?.let {
            // 트래커 분석용 ScreenFA 객체 전송
            impression.screenFa = LotteScreenFA.Builder().run {
                contextForBuilder = binding.root.context
                eventType = LotteScreenFA.EventType.EVENT_VIEW_PROMOTION
                moduleJsonObj = subTabEntity?.moduleAnalysisJsonData
                contentJsonObj = tab.moduleContentAnalysisJsonData
                if (subTabEntity?.showModuleImpression == true) {
                    if (position == 0) {
                        // 서브 탭에서 0번째일 경우에만 모듈 임프레션 발송
                        showModuleImpression = true
                        // The entity also records that its module impression has been requested.
                        subTabEntity?.sendModuleImpression = true
                    } else {
                        showModuleImpression = false
                    }
                }
                build()
            }
        }
    }

    // 서브탭 셀렉터 변경 리스너
    private val tabSelectionListener: (Int) -> Unit = { _ ->
        subTabEntity?.also {
            tabAdapter.bindTabs(it)
        }
    }

    /**
     * Inflates vh_search_ranking_tab and wraps it in a new holder; params are not used.
     */
    class SearchRankingTabViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return SearchRankingTabViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_search_ranking_tab, parent, false)
            )
        }
    }
}
