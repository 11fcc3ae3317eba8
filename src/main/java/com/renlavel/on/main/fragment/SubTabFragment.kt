/*
 * Builds a vertical layout of a hidden scrollable tab bar above a frame that hosts one child
 * ShopFragment, all configured from the arguments newInstance writes. Once the view exists,
 * loadSubTabs fetches the second-depth tabs of the linked menu group off the main thread.
 * bindSubTabs then fills the bar and selects the landing tab, and selectSubTab swaps the child
 * shop and sends a sub-tab view event. With no group number, no application, an empty result or a
 * failed request, the fragment's own shop is shown instead. tabBar exists only between
 * onCreateView and onDestroyView.
 */
package com.renlavel.on.main.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.list.awaitSingle
import app.logging.Log2
import app.logging.getPackageInfoCompat
import com.google.android.material.tabs.TabLayout
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.retrofit.model.MainTabItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A main tab split into sub tabs (output type "05" with a linked menu group). The sub tabs of the
 * group come from the server and show as a scrollable bar; the selected one shows its shop below,
 * through a ShopFragment.
 */
class SubTabFragment : Fragment() {

    /**
     * Bundle keys for the arguments, each read back by onCreateView, loadSubTabs, bindSubTabs,
     * selectSubTab or showShop.
     */
    companion object {
        private const val KEY_SHOP_NO = "KEY_SHOP_NO"
        private const val KEY_LNK_DSHOP_NO = "KEY_LNK_DSHOP_NO"
        private const val KEY_LNK_PD_DP_STD_CD = "KEY_LNK_PD_DP_STD_CD"
        private const val KEY_LNK_PD_DP_SHOP_NO = "KEY_LNK_PD_DP_SHOP_NO"
        private const val KEY_DSHOP_OPUT_TYP_CD = "KEY_DSHOP_OPUT_TYP_CD"
        private const val KEY_LINK_MAIN_TAP_GROUP_NO = "KEY_LINK_MAIN_TAP_GROUP_NO"
        private const val KEY_SUB_TAP_BG_COLOR_NO = "KEY_SUB_TAP_BG_COLOR_NO"
        private const val KEY_SUB_TAB_LANDING_SHOP_NO = "KEY_SUB_TAB_LANDING_SHOP_NO"
        private const val KEY_SUB_TAB_FROM_MAIN_TAB_SHOP_NO = "KEY_SUB_TAB_FROM_MAIN_TAB_SHOP_NO"

        /** Sub tabs are the second depth of the menu group. */
        private const val SUB_TAB_DEPTH = "2"

        /**
         * Every value, nulls included, goes into the arguments bundle so it outlives fragment
         * recreation. chrgMbShopYn is stored under KEY_LNK_PD_DP_SHOP_NO and read back from there
         * for the same ShopFragment parameter.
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
        ): Fragment = SubTabFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_SHOP_NO, shopNo)
                putString(KEY_LNK_DSHOP_NO, lnkDshopNo)
                putString(KEY_LNK_PD_DP_STD_CD, pdDpStdCd)
                putString(KEY_LNK_PD_DP_SHOP_NO, chrgMbShopYn)
                putString(KEY_DSHOP_OPUT_TYP_CD, dshopOputTypCd)
                putString(KEY_LINK_MAIN_TAP_GROUP_NO, lnkMnGrpNo)
                putString(KEY_SUB_TAP_BG_COLOR_NO, subTabBgClrMbl)
                putString(KEY_SUB_TAB_LANDING_SHOP_NO, subTabMnEpsr)
                putString(KEY_SUB_TAB_FROM_MAIN_TAB_SHOP_NO, mainShopNo)
            }
        }
    }

    private var tabBar: TabLayout? = null
    /**
     * Generated once per instance, so each SubTabFragment hosts its ShopFragment in its own
     * container, and a recreated view of the same instance reuses the id.
     */
    private val contentId = View.generateViewId()
    private var subTabs: List<MainTabItemModel> = emptyList()
    /**
     * -1 means no sub tab has been shown yet; bindSubTabs compares against it so the landing tab
     * is not shown twice.
     */
    private var selectedIndex = -1

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            selectSubTab(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val bar = TabLayout(context).apply {
            tabMode = TabLayout.MODE_SCROLLABLE
            // A malformed colour from the server keeps the default background.
            arguments?.getString(KEY_SUB_TAP_BG_COLOR_NO)?.let { color ->
                runCatching { setBackgroundColor(Color.parseColor(color)) }
            }
            visibility = View.GONE
        }
        tabBar = bar
        val content = FrameLayout(context).apply { id = contentId }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Zero height with weight 1 lets the shop container take all height the wrap-content
            // bar leaves.
            addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadSubTabs()
    }

    override fun onDestroyView() {
        tabBar?.removeOnTabSelectedListener(tabListener)
        // With tabBar null, a late bindSubTabs returns early instead of touching the destroyed
        // bar.
        tabBar = null
        super.onDestroyView()
    }

    /**
     * Asks the server for the sub tabs of the linked menu group. Without a group number, or when
     * the request fails, the tab shows the shop of its own number alone.
     */
    private fun loadSubTabs() {
        val app = context?.applicationContext as? LotteOnApplication
        val groupNo = arguments?.getString(KEY_LINK_MAIN_TAP_GROUP_NO)
        val shopNo = arguments?.getString(KEY_SHOP_NO).orEmpty()
        // A null application or an empty group number skips the request and falls back to the
        // fragment's own shop.
        if (app == null || groupNo.isNullOrEmpty()) {
            showShop(null)
            return
        }
        // The request runs on Dispatchers.IO while binding resumes on the main thread that
        // lifecycleScope uses, and the job is tied to the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            val tabs = runCatching {
                withContext(Dispatchers.IO) {
                    // A null response or null tabInfo becomes an empty list, which bindSubTabs
                    // treats like a failure.
                    app.mainBffRequestService.getTabData(
                        dShopNo = shopNo,
                        appDvsCd = app.mainProperty.mall.mallCd,
                        depth = SUB_TAB_DEPTH,
                        lnkMnsNo = groupNo,
                        appVerNo = appVersionName(),
                    ).awaitSingle()?.tabInfo.orEmpty()
                }
            }.onFailure {
                Log2.warn("Sub tabs of $groupNo failed: ${it.message}")
            }.getOrDefault(emptyList())
            bindSubTabs(tabs)
        }
    }

    private fun bindSubTabs(tabs: List<MainTabItemModel>) {
        val bar = tabBar ?: return
        subTabs = tabs
        if (tabs.isEmpty()) {
            showShop(null)
            return
        }
        // The listener is detached while the bar is rebuilt, so clearing and adding tabs triggers
        // no selectSubTab calls.
        bar.removeOnTabSelectedListener(tabListener)
        bar.removeAllTabs()
        tabs.forEach { bar.addTab(bar.newTab().setText(it.dshopNm.orEmpty()), false) }
        bar.visibility = View.VISIBLE
        bar.addOnTabSelectedListener(tabListener)
        // The landing shop number picks the first tab shown; without a match the first tab shows.
        val landing = arguments?.getString(KEY_SUB_TAB_LANDING_SHOP_NO)
        // With dshopNo values [A, B, C] and landing B the index is 1; a null or unmatched landing
        // gives -1, which coerces to 0.
        val index = tabs.indexOfFirst { it.dshopNo == landing }.coerceAtLeast(0)
        bar.getTabAt(index)?.select()
        // select() normally fires the listener, which already sets selectedIndex; the direct call
        // covers a tab that was already selected and so reports nothing.
        if (selectedIndex != index) selectSubTab(index)
    }

    private fun selectSubTab(index: Int) {
        // An index outside subTabs is ignored, leaving the current shop and selection untouched.
        val item = subTabs.getOrNull(index) ?: return
        selectedIndex = index
        showShop(item)
        // The shop is shown even without the application; only the analytics steps below need it.
        val app = context?.applicationContext as? LotteOnApplication ?: return
        // The selected sub tab is reported as the main tab of the screens that follow.
        app.mainProperty.faMainTabShopNo = item.dshopNo
        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_TAB_VIEW_SUB)
            contentId = item.dshopNo
            contentName = item.dshopNm
            mainTabId = arguments?.getString(KEY_SUB_TAB_FROM_MAIN_TAB_SHOP_NO)
        }.build().sendFirebaseEvent()
    }

    /** Shows the shop of the given sub tab, or of this tab's own numbers when it is null. */
    private fun showShop(item: MainTabItemModel?) {
        // childFragmentManager needs an attached fragment, so a call after detachment does
        // nothing.
        if (!isAdded) return
        val args = arguments
        // Each field prefers the sub tab's value and falls back to the argument only when that
        // value is null. dshopUrlFull and isGen have no argument fallback, so with no sub tab they
        // are null and false.
        val fragment = ShopFragment.newInstance(
            item?.dshopNo ?: args?.getString(KEY_SHOP_NO).orEmpty(),
            item?.lnkDshopNo ?: args?.getString(KEY_LNK_DSHOP_NO),
            item?.pdDpStdCd ?: args?.getString(KEY_LNK_PD_DP_STD_CD),
            item?.chrgMbShopYn ?: args?.getString(KEY_LNK_PD_DP_SHOP_NO),
            item?.dshopOputTypCd ?: args?.getString(KEY_DSHOP_OPUT_TYP_CD),
            item?.dshopUrlFull,
            item?.isGen ?: false,
            0
        )
        // The replace can run after the state was saved, because it may follow a network result; a
        // plain commit would throw there.
        childFragmentManager.beginTransaction()
            .replace(contentId, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Gives an empty string when there is no context, the lookup fails or versionName is null, so
     * the request always gets a non-null value.
     */
    private fun appVersionName(): String {
        val context = context ?: return ""
        return runCatching {
            context.packageManager.getPackageInfoCompat(context.packageName, 0).versionName
        }.getOrNull().orEmpty()
    }
}
