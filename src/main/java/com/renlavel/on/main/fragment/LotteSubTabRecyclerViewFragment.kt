/*
 * Shows a horizontal strip of sub-tabs and loads the content list for whichever sub-tab is
 * selected, building on the parent recycler-view fragment. The arguments packed by newInstance are
 * read in onCreate, the strip is set up in onActivityCreated, and requestAPI asks the view model
 * for the tab list of the stored group number. When onChanged receives a MainTabModel it fills the
 * strip and picks a tab, and selectSubTap then requests its contents, records entrance codes,
 * marks the selection, centers it and sends an analytics event. RangeOfDataSet responses go to the
 * parent, and onNext pages with the link fields that the last selection stored.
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
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.config.MallInfo
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.main.viewmodel.RangeOfDataSet
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.exception.ExceptionInterface
import com.renlavel.on.retrofit.model.MainTabItemModel
import com.renlavel.on.retrofit.model.MainTabModel
import com.renlavel.on.ui.recyclerview.BaseAdapter
import com.renlavel.on.ui.recyclerview.dataset.LotteOnSubTabDataSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LotteSubTabRecyclerViewFragment : LotteCommonRecyclerViewFragment() {

    companion object {
        const val KEY_LINK_MAIN_TAP_GROUP_NO = "KEY_LINK_MAIN_TAP_GROUP_NO" // 현재 서브 탭
        const val KEY_SUB_TAP_BG_COLOR_NO = "KEY_SUB_TAP_BG_COLOR_NO" // 서브 탭 배경 색상
        const val KEY_SUB_TAB_LANDING_SHOP_NO = "KEY_SUB_TAB_LANDING_SHOP_NO" // 서브 탭 랜딩 타입. DSHOP 번호
        const val KEY_SUB_TAB_FROM_MAIN_TAB_SHOP_NO =
            "KEY_SUB_TAB_FROM_MAIN_TAB_SHOP_NO" // 서브 탭을 가지고 있는 메인 탭 번호

        /**
         * Values in dp; SubTabItemDecoration multiplies them by the system display density to get
         * pixels.
         */
        private const val KETY_SUB_TAP_SIDE_SPACE = 20.0f
        private const val KETY_SUB_TAP_ITEM_GAP = 18.0f

        /**
         * Every value is stored as a string. The first five keys are literals not declared here,
         * and onCreate in this class reads only the four companion keys.
         */
        fun newInstance(
            shopNo: String,
            lnkDshopNo: String?,
            pdDpStdCd: String?,
            chrgMbShopYn: String?,
            dshopOputTypCd: String?,
            lnkMnGrpNo: String?,
            subTabBgClrMbl: String?,
            subTabMnEpsr: String?,
            mainShopNo: String?
        ): Fragment {
            val fragment = LotteSubTabRecyclerViewFragment()
            val bundle = Bundle()
            bundle.putString("KEY_SHOP_NO", shopNo)
            bundle.putString("KEY_LNK_DSHOP_NO", lnkDshopNo)
            bundle.putString("KEY_LNK_PD_DP_STD_CD", pdDpStdCd)
            bundle.putString("KEY_LNK_PD_DP_SHOP_NO", chrgMbShopYn)
            bundle.putString("KEY_DSHOP_OPUT_TYP_CD", dshopOputTypCd)
            bundle.putString(KEY_LINK_MAIN_TAP_GROUP_NO, lnkMnGrpNo)
            bundle.putString(KEY_SUB_TAP_BG_COLOR_NO, subTabBgClrMbl)
            bundle.putString(KEY_SUB_TAB_LANDING_SHOP_NO, subTabMnEpsr)
            bundle.putString(KEY_SUB_TAB_FROM_MAIN_TAB_SHOP_NO, mainShopNo)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mLnkDshopNo: String = ""
    /**
     * Default detail code; selectSubTap falls back to the same value when the selected item has
     * none.
     */
    private var mPdDpStdCd: String = "02"
    private var mSubTapShopNo: String? = null
    private var mSubTapBGColor: String? = null
    private var mSubTapLandingShopNo: String? = null // 자동 연동 서브탭
    private var mainShopNo: String? = null
    private val mDecorationItem: SubTabItemDecoration by lazy { SubTabItemDecoration() }
    private val mSubTabDataSet = LotteOnSubTabDataSet()
    private val mSubTabAdapter: BaseAdapter by lazy { BaseAdapter() }
    private var mSubTabInfo: List<MainTabItemModel?>? = null // 서브 탭 정보셋
    /**
     * Holds the selected item's mallNo as text and stays null when the item or its mallNo is null.
     * The view model reads it through the lambda registered in selectSubTap.
     */
    private var mSubTabMallNo: String ?= null

    /**
     * Paging reuses the link fields of the last selected sub-tab, or the defaults if no tab has
     * been selected yet.
     */
    override fun onNext() {
        this.viewModel?.onNext("", mLnkDshopNo, mPdDpStdCd,mSubTabMallNo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every field stays null, so requestAPI sends nothing.
        arguments?.run {
            mSubTapShopNo = getString(KEY_LINK_MAIN_TAP_GROUP_NO)
            mSubTapBGColor = getString(KEY_SUB_TAP_BG_COLOR_NO)
            mSubTapLandingShopNo = getString(KEY_SUB_TAB_LANDING_SHOP_NO)
            mainShopNo = getString(KEY_SUB_TAB_FROM_MAIN_TAB_SHOP_NO)

            // mLnkDshopNo is still its empty default here, because only selectSubTap assigns it.
            Logger.d(
                "LOTTE_DEBUG",
                "mSubTapShopNo : $mSubTapShopNo, mSubTapLandingShopNo : ${mSubTapLandingShopNo}, " +
                        " mLnkDshopNo : $mLnkDshopNo, mainShopNo : $mainShopNo"
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initSubTabView()
    }

    private fun getMallCd(): String {
        // Looks up the code for the current mall type and uses the fixed fallback when the map has
        // no entry.
        return MallInfo.MALL_NO_MAP[mainProperty.curMallType] ?: "LTON"
    }

    override fun requestAPI() {
        // A tab request is only made when a group number was passed in.
        mSubTapShopNo?.let { mSubTapShopNo ->
            viewModel?.requestTabData(
                dshopNo = mSubTapShopNo,
                mallCd = getMallCd(), // 몰코드
                tapStatus = "2", // 서브 탭
                shopNo = mSubTapShopNo // 서브 탭 샵 번호
            )
        }
    }

    override fun onChanged(data: Response<*>?) {

        data?.onSuccess {

            when (it) {
                is RangeOfDataSet -> super.onChanged(data)
                is MainTabModel -> {
                    // Stored first because selectSubTap reads the list from this field.
                    mSubTabInfo = it.tabInfo

                    mSubTabInfo?.let { tapData ->
                        var selectIndex = 0

                        mSubTabDataSet.clear()
                        // Index 0 is passed here, and the real highlight is applied afterwards
                        // when selectSubTap sets the selection flags.
                        mSubTabDataSet.addSubTabMenu(
                            /*subTabList =*/ tapData,
                            /*selectIndex = */0,
                            onClickItem = { position -> selectSubTap(position) }
                        )
                        mSubTabAdapter.notifyDataSetChanged()

                        // The loop does not stop at the first match, so the last match wins. For
                        // landing number B and tabs A, B, B, index 2 is chosen, and with no match
                        // index 0 stays.
                        tapData.forEachIndexed { index, mainTabItemModel ->
                            if (mainTabItemModel?.dshopNo == mSubTapLandingShopNo) {
                                selectIndex = index
                            }
                        }

                        // For an empty list, selectSubTap(0) fails its bounds check and nothing is
                        // requested.
                        selectSubTap(selectIndex)
                    }
                }
            }
        }?.onError { t, e ->

            if (t is ExceptionInterface) {
                // Only errors implementing ExceptionInterface show an error screen, and its
                // callback sends the user home.
                showNetworkError(t.errorScreenType) { goToHome() }
            }

            e?.printStackTrace()
        }
    }

    internal fun goToHome() {
        // Nothing happens while the fragment has no context.
        context?.run {
            Mover.move(
                Mover.Params(
                    this,
                    LandingType.HOME
                )
            )
        }
    }

    /**
     * 서브 탭 RecyclerView 초기화
     */
    private fun initSubTabView() {
        viewBinding?.run {

            mSubTapBGColor?.run {
                // A color string that cannot be parsed is caught, and the background stays
                // unchanged.
                try {
                    subTabRecyclerView.setBackgroundColor(Color.parseColor(this))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            subTabRecyclerView.visibility = View.VISIBLE
            val childLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            subTabRecyclerView.run {
                // The decoration is removed before it is added again, so repeated setup does not
                // stack the offsets.
                removeAllViews()
                removeItemDecoration(mDecorationItem)
                adapter = mSubTabAdapter
                layoutManager = childLayoutManager
                addItemDecoration(mDecorationItem)
            }

            // The strip starts empty and is filled when the tab list arrives in onChanged.
            mSubTabDataSet.clear()
            mSubTabAdapter.setBaseDataSet(mSubTabDataSet)
        }
    }

    internal fun selectSubTap(index: Int) {
        mSubTabInfo?.let { mainTabList ->
            val maxIndex = mainTabList.size
            // Out-of-range indexes are ignored. For example, with three tabs, index 3 or -1
            // returns without doing anything.
            if (index < 0 || maxIndex <= index) return

            val item = mainTabList[index]

            // If the item or its mallNo is null, the field becomes null.
            mSubTabMallNo = item?.mallNo?.toString()
            mLnkDshopNo = item?.lnkDshopNo ?: ""
            mPdDpStdCd = item?.pdDpStdCd ?: "02"
            // When mallNo is "2" the first argument prefers lnkDshopNo and falls back to dshopNo.
            // Otherwise it uses dshopNo. The dshopNo argument always uses lnkDshopNo.
            val lnkDshopNo = if(mSubTabMallNo == "2") {
                item?.lnkDshopNo ?: item?.dshopNo
            } else {
                item?.dshopNo
            }
            // The lambda reads the field each time it is called, so later selections are seen
            // without registering again.
            viewModel?.setInvokerForRequestMallNo { mSubTabMallNo }
            viewModel?.requestTabDetailContents(
                lnkDshopNo ?: "",
                mallCd = getMallCd(),
                dshopNo = item?.lnkDshopNo ?: "",
                dpStdCd = item?.pdDpStdCd ?: "02",
                dshopOputTypCd = item?.dshopOputTypCd ?: "",
                mallNo = "LTON",
                mallNoBFF = mSubTabMallNo
            )

            // Caches the entrance code as a pair of the owning main tab and this sub-tab, and only
            // when a main tab number was passed in.
            mainShopNo?.let {
                ((context?.applicationContext) as LotteOnApplication).serviceEntranceCode.setCacheInfwCode(
                    /*mainShopNo*/it,
                    /*dshopNo*/item?.dshopNo ?: ""
                )
            }

            // The display entrance code is only updated while this fragment is visible.
            if(isVisibleToUser){
                ((context?.applicationContext) as LotteOnApplication).serviceEntranceCode.setDpInfwCode(
                    /*dpInfwCode*/item?.dshopNo ?: ""
                )
            }

            updateSubTabData(index)

            // Sends a sub-tab view event with the sub-tab's number and name and the owning main
            // tab.
            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_TAB_VIEW_SUB)
                setContentId(/*contentId*/item?.dshopNo)
                setContentName(/*contentName*/item?.dshopNm ?: null)
                setMainTabId(/*mainTabId*/mainShopNo)
            }.build().sendFirebaseEvent()

            // The shared analytics tab fields receive the sub-tab's number and name.
            updateScreenFATabInfo(item)
        }
    }

    private fun updateSubTabData(selectPosition: Int ) {
        // Only the selected index gets true, which moves the highlight away from every other item.
        mSubTabInfo?.forEachIndexed  { index, item ->
            item?.setSubTabSelected(index == selectPosition)
        }

        mSubTabAdapter.setBaseDataSet(mSubTabDataSet)
        mSubTabAdapter.notifyDataSetChanged()

        // The short delay lets the rebind settle before scrolling, because findViewByPosition
        // returns null for an item that is not laid out. Each selection replaces the stored job.
        mJob = CoroutineScope(Dispatchers.Main).launch {
            delay(15)
            scrollToCenter(selectPosition)
        }

        viewModel?.clearMainStickyData()
    }

    private fun scrollToCenter(position: Int) {
        viewBinding?.run {
            val layoutManager = subTabRecyclerView.layoutManager as LinearLayoutManager
            val selectedView = layoutManager.findViewByPosition(position)

            // If the item is not on screen there is no view, and no scroll happens. For example, a
            // strip 1000px wide with a 200px item gives an offset of 500 - 100 - 30 = 370.
            selectedView?.let { view ->
                val offset = subTabRecyclerView.width / 2 - (view.width / 2) - 30
                (subTabRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    position,
                    offset
                )
            }
        }
    }

    private fun updateScreenFATabInfo(item: MainTabItemModel?) {
        mainProperty.faMainTabShopNo = /*mainTabId*/item?.dshopNo
        mainProperty.faMainTabShopNm = /*mainTabName*/item?.dshopNm
    }

    /**
     * Adds horizontal spacing between sub-tab items, with extra space at both ends of the strip.
     */
    class SubTabItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val totalCount = state.itemCount
            // Nothing is offset while the adapter holds no items.
            if (totalCount <= 0) return

            val position: Int = parent.getChildAdapterPosition(view)

            // At density 2.0, the first item gets 40px on its left and the last gets 36px on its
            // left and 40px on its right. Every other item gets 36px on its left. A single item
            // only matches position 0, so it gets no right space.
            when (position) {
                0 -> {
                    outRect.set(
                        (KETY_SUB_TAP_SIDE_SPACE * Resources.getSystem().displayMetrics.density).toInt(),
                        0,
                        0,
                        0
                    )
                }
                totalCount - 1 -> {
                    outRect.set(
                        (KETY_SUB_TAP_ITEM_GAP * Resources.getSystem().displayMetrics.density).toInt(),
                        0,
                        (KETY_SUB_TAP_SIDE_SPACE * Resources.getSystem().displayMetrics.density).toInt(),
                        0
                    )
                }
                else -> outRect.set(
                    (KETY_SUB_TAP_ITEM_GAP * Resources.getSystem().displayMetrics.density).toInt(),
                    0,
                    0,
                    0
                )
            }
        }
    }

    private var mJob: Job? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending scroll so it does not run after the fragment is destroyed.
        mJob?.cancel()
    }
}
