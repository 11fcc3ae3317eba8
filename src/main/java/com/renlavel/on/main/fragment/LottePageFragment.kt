/*
 * Shows a horizontal strip of sub-tabs for one main tab group and opens the shop page of whichever
 * sub-tab is selected. onCreate reads the group, background colour, landing shop and main tab shop
 * from the arguments, onViewCreated prepares the strip, and updateUi asks the view model to load
 * the group's tabs. When the MainTabModel arrives, onChanged rebuilds the selection state and
 * selects the landing tab. selectSubTap opens the shop detail, records entrance codes and
 * analytics, marks the selection and scrolls to it after a short delay. onResume re-sends the tab
 * view event for the selected tab.
 */
package com.renlavel.on.main.fragment

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.injection.ViewHolderAdapter
import mall.config.MallConfig
import error.ErrorInfo
import link.LinkType
import app.logging.Log2
import app.logging.getStackTraceString
import selection.SelectionState
import app.ui.decor.runSafely
import app.injection.ViewHolderFactory
import app.main.viewmodel.DataSetChange

import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.MainTabItemModel
import com.renlavel.on.retrofit.model.MainTabModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LottePageFragment : ShopFragment() {
    companion object {
        /**
         * Each value is stored under a fixed key, and nulls are stored as null; onCreate reads
         * back four of these keys, so their strings must match.
         */
        fun newInstance(
            shopNo: String,
            lnkDshopNo: String?,
            lnkPdDpStdCd: String?,
            lnkPdDpShopNo: String?,
            dshopOputTypCd: String?,
            mainTabGroupNo: String?,
            subTabBgColor: String?,
            subTabLandingShopNo: String?,
            mainTabShopNo: String?,
        ): Fragment {
            val fragment = LottePageFragment()
            fragment.arguments = Bundle().apply {
                putString("KEY_SHOP_NO", shopNo)
                putString("KEY_LNK_DSHOP_NO", lnkDshopNo)
                putString("KEY_LNK_PD_DP_STD_CD", lnkPdDpStdCd)
                putString("KEY_LNK_PD_DP_SHOP_NO", lnkPdDpShopNo)
                putString("KEY_DSHOP_OPUT_TYP_CD", dshopOputTypCd)
                putString("KEY_LINK_MAIN_TAP_GROUP_NO", mainTabGroupNo)
                putString("KEY_SUB_TAP_BG_COLOR_NO", subTabBgColor)
                putString("KEY_SUB_TAB_LANDING_SHOP_NO", subTabLandingShopNo)
                putString("KEY_SUB_TAB_FROM_MAIN_TAB_SHOP_NO", mainTabShopNo)
            }
            return fragment
        }
    }

    var mainTapGroupNo: String? = null
    var subTapBgColorNo: String? = null
    var subTabLandingShopNo: String? = null

    var mainTabShopNo: String? = null
    /**
     * Null until the first MainTabModel arrives; entries may themselves be null.
     */
    private var tabList: List<MainTabItemModel?>? = null
    /**
     * Holds only the most recent delayed scroll, which onDestroy cancels.
     */
    private var job: Job? = null

    /**
     * Set by every valid selection to the tab's lnkDshopNo, or to "" when the tab has none.
     */
    var lnkDshopNo2:String = ""
    /**
     * Uses the same "02" fallback as selectSubTap.
     */
    var pdDpStdCd = "02"

    var mallNo:String? = null

    private val tabDecoration by lazy { SpacingDecoration() }
    private val tabAdapter: ViewHolderAdapter by lazy { ViewHolderAdapter(ViewHolderFactory()) }
    private val selectionState = SelectionState()


    // mall type code of the current mall, "LTON" when none is mapped
    private fun getLnkDshopNoOrDefault(): String {
        return MallConfig.instance.getMallTypeToCodeMap()[mainProperty.mall] as String? ?: "LTON"
    }

    override fun onChanged(d: Response?) {
        // A null response is ignored.
        d ?: return
        d.onSuccess {
            when (it) {
                is DataSetChange -> {
                    // Only DataSetChange goes to the parent handler; a MainTabModel is handled
                    // here.
                    super.onChanged(d)
                }
                is MainTabModel -> {
                    tabList = it.tabInfo
                    tabList?.let { list ->
                        selectionState.run {
                            // Resetting first keeps a reload from adding the tabs a second time.
                            reset()
                            addAll(list, 0, ::selectSubTap)
                        }

                        tabAdapter.notifyDataSetChanged()
                        // The landing index is the last index whose dshopNo equals
                        // subTabLandingShopNo, or 0 if none matches; for tabs A, B, C with landing
                        // B it becomes 1. A null landing shop matches the last null tab or the
                        // last tab without a shop number.
                        var landingIndex = 0
                        list.forEachIndexed { index, item ->
                            if (item?.dshopNo == subTabLandingShopNo) landingIndex = index
                        }
                        // With an empty list, index 0 is out of range and nothing is selected.
                        selectSubTap(landingIndex)
                    }
                }
            }

        }.onError { obj, throwable ->
            if (obj is ErrorInfo) showPopup(obj.popupInfo()) { goToHome() }
            // An ErrorInfo shows a popup whose callback goes home, and any throwable's stack trace
            // is logged as well.
            throwable?.let {
                Log2.logger.log("EXCEPTION", it.getStackTraceString())
            }
        }
    }

    /**
     * Stays -1 until the first valid selection, so applySelectedTab sends nothing before that.
     */
    private var selectedIndex = -1

    private fun applySelectedTab() {
        tabList ?: return
        if (selectedIndex in tabList!!.indices) {
            trackTabView(tabList!![selectedIndex])
        }
    }

    private fun setupRecyclerView2() {
        binding?.subTabRecyclerView?.run {
            // Colour parsing runs inside runSafely because Color.parseColor throws on a malformed
            // string.
            subTapBgColorNo?.let {
                this@LottePageFragment.runSafely { _ ->
                    setBackgroundColor(Color.parseColor(it))
                }
            }
            visibility = View.VISIBLE

            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            removeAllViews()
            // Removing the decoration before adding it keeps repeated setups from stacking the
            // spacing.
            removeItemDecoration(tabDecoration)
            adapter = tabAdapter
            this.layoutManager = layoutManager
            addItemDecoration(tabDecoration)

            // Starts empty; onChanged fills the state once the tabs load.
            selectionState.reset()
            tabAdapter.setData(selectionState)
        }
    }

    private fun scrollToTab(scrollIndex: Int) {
        binding?.subTabRecyclerView?.run {
            // findViewByPosition returns null for an item that is not laid out, and then no scroll
            // happens. Example: a width of 1080 and an item 200 wide give an offset of 540 - 100 -
            // 30 = 410, which centres the item, shifted 30 px left.
            val view = (layoutManager as LinearLayoutManager).findViewByPosition(scrollIndex)
            view?.let {
                val itemMargin = 30f.toInt()
                val offset = (this.width / 2) - (it.width / 2) - itemMargin
                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(scrollIndex, offset)
            }
        }
    }

    private fun selectSubTap(index: Int) {
        tabList?.run {
            if (index >= 0 && index < size) {
                val tapInfo: MainTabItemModel? = this[index]
                mallNo = tapInfo?.mallNo?.toString()
                lnkDshopNo2 = tapInfo?.lnkDshopNo ?: ""
                pdDpStdCd = tapInfo?.pdDpStdCd ?: "02"
                // For mall number "2", lnkDshopNo is preferred and dshopNo is the fallback; other
                // malls always use dshopNo.
                val targetShopNo = if(mallNo == "2") {tapInfo?.run {lnkDshopNo ?: dshopNo}} else {tapInfo?.dshopNo}
                // The lambda reads mallNo when it is invoked, so it sees the latest selection.
                requireViewModel()?.setCancelJobListener { mallNo }
                requireViewModel()?.let { shopDetailViewmodel ->
                    shopDetailViewmodel.openShopDetail(
                        targetShopNo ?: "",
                        getLnkDshopNoOrDefault(),
                        tapInfo?.lnkDshopNo ?: "",
                        tapInfo?.pdDpStdCd ?: "02",
                        tapInfo?.dshopOputTypCd ?: "",
                        "LTON",
                        mallNo,
                        0)
                }

                // Only when a main tab shop was passed in is the sub-tab's shop recorded under it.
                mainTabShopNo?.let {
                    (context?.applicationContext as LotteOnApplication).serviceEntranceCode.run {
                        putDshopNo(it, tapInfo?.dshopNo ?: "")
                    }
                }

                // When the page is hidden, the entrance code and analytics are skipped; onResume
                // sends the tab view later through applySelectedTab.
                if (isPageVisible()) {
                    (context?.applicationContext as LotteOnApplication).serviceEntranceCode.run {
                        setMatCode(tapInfo?.dshopNo ?: "")
                    }
                    trackTabView(tapInfo)
                }

                updateTabSelection(index)
                selectedIndex = index
            }
        }
    }

    /**
     * Sends the sub-tab view event, then copies the tab's link fields into mainProperty.
     */
    private fun trackTabView(tapInfo: MainTabItemModel?) {
        LotteScreenFA.Builder().run {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_TAB_VIEW_SUB)
            setContentId(tapInfo?.dshopNo)
            setContentName(tapInfo?.dshopNm)
            setMainTabId(mainTabShopNo)
            build().sendFirebaseEvent()
        }
        updateTabInfo(tapInfo)
    }

    fun updateTabInfo(tapInfo: MainTabItemModel?) {
        // Sub-tab items take key and value from their mainTabFAInfo pair and put their own shop
        // number and name in extra and tag. Other items use their own shop number and name and
        // clear extra and tag.
        if (tapInfo?.isSubTab == true) {
            mainProperty.linkKey = tapInfo?.mainTabFAInfo?.first
            mainProperty.linkValue = tapInfo?.mainTabFAInfo?.second
            mainProperty.linkExtra = tapInfo?.dshopNo
            mainProperty.linkTag = tapInfo?.dshopNm

        } else {
            mainProperty.linkKey = tapInfo?.dshopNo
            mainProperty.linkValue = tapInfo?.dshopNm
            mainProperty.linkExtra = null
            mainProperty.linkTag = null
        }
    }

    private fun updateTabSelection(scrollIndex: Int) {
        // At most one item is flagged; an out-of-range index flags none.
        tabList?.forEachIndexed { index, item ->
            item?.subTabSelected = index == scrollIndex
        }

        tabAdapter.setData(selectionState)
        tabAdapter.notifyDataSetChanged()

        // The 15 ms delay lets the layout after notifyDataSetChanged run before scrollToTab looks
        // up the view. Each call replaces the reference held in job without cancelling the earlier
        // one.
        job = CoroutineScope(Dispatchers.Main).launch {
                delay(15L)
                scrollToTab(scrollIndex)
            }
    }

    /**
     * Adds spacing scaled by system density, for example at density 3 with 20 and 18 dp: the first
     * item gets 60 px on the left, the last gets 54 px left and 60 px right, and the others get 54
     * px left. A single item counts as first, so it gets no right spacing.
     */
    class SpacingDecoration : RecyclerView.ItemDecoration() {
        private val edgeSpacing = 20f
        private val itemSpacing = 18f
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val itemCount = state.itemCount
            // With no items, the offsets stay as the parent call left them.
            if (itemCount <= 0) return

            // A view without an adapter position (-1) falls through to the middle-item spacing.
            val itemPosition = parent.getChildAdapterPosition(view)
            if (itemPosition == 0) {
                outRect.set((edgeSpacing * Resources.getSystem().displayMetrics.density).toInt(),0,0,0)
            } else if (itemPosition == itemCount - 1) {
                outRect.set((itemSpacing * Resources.getSystem().displayMetrics.density).toInt(),0,(edgeSpacing * Resources.getSystem().displayMetrics.density).toInt(),0)
            } else {
                outRect.set((itemSpacing * Resources.getSystem().displayMetrics.density).toInt(), 0, 0, 0)
            }
        }
    }

    /**
     * Does nothing when the fragment has no context.
     */
    private fun goToHome() = context?.run {
        Mover.openLanding(Mover.Params(this, LinkType.HOME))
    }

    /**
     * The load is requested only when a group number was passed in; that number fills both group
     * parameters.
     */
    override fun updateUi() {
        mainTapGroupNo?.let { mainTapGroupNo ->
            requireViewModel()?.loadMainTab(mainTapGroupNo, getLnkDshopNoOrDefault(), "2", mainTapGroupNo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mainTapGroupNo = it.getString("KEY_LINK_MAIN_TAP_GROUP_NO")
            subTapBgColorNo = it.getString("KEY_SUB_TAP_BG_COLOR_NO")
            subTabLandingShopNo = it.getString("KEY_SUB_TAB_LANDING_SHOP_NO")
            mainTabShopNo = it.getString("KEY_SUB_TAB_FROM_MAIN_TAB_SHOP_NO")
            // lnkDshopNo2 still logs its initial value here, because only selectSubTap sets it.
            Log2.logger.log("LOTTE_DEBUG", "mSubTapShopNo : $mainTapGroupNo, mSubTapLandingShopNo : $subTabLandingShopNo,  mLnkDshopNo : $lnkDshopNo2, mainShopNo : $mainTabShopNo")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending delayed scroll so it cannot run after the fragment is destroyed.
        job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        applySelectedTab()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView2()
    }
}
