/*
 * Shows an offerwall as a tab bar over a ViewPager of per-tab fragments and carries out a
 * presenter's display requests: a retry error view, a DNS error dialog, a one-time prepare overlay
 * and a one-time popup bottom sheet. If no presenter was injected through setPresenter, one is
 * built from the SDK's ad repository in onResume or onPause. The presenter is stopped in onPause
 * and disposed in onDestroy. The tab bar and the pager keep each other in step through listeners
 * set in onCreateView, and setTabs fills both. Help taps pushed into tapSubject are handled only
 * between onResume and onPause.
 */
package app.adlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import widget.PrepareView as BasePrepareView
import co.vellezo.offerwall.data.PopupEntity
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.ui.VellezoDialog
import co.vellezo.offerwall.ui.BaseErrorView
import co.vellezo.offerwall.ui.DefaultPrepareView
import com.braroto.oss.barista.tabs.ANTabBar
import com.braroto.oss.barista.tabs.ANTabBarItem
import app.popup.PopupDialogFragment
import app.util2.Logger
import app.util2.RewardRegistry
import app.util2.showBottomSheet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.res.IdRes
import app.res.LayoutRes
import offerwall.core.OfferWallSdk
import offerwall.core.OfferwallSdk
import offerwall.core.StringRes
import co.vellezo.offerwall.data.Ad

open class OfferwallListFragment : AdListView() {

    lateinit var tabBar: ANTabBar

    lateinit var viewPager: ViewPager

    lateinit var pagerAdapter: TabPagerAdapter

    /**
     * Set by showPrepareView and read in onViewCreated to decide whether popups are held back.
     */
    private var prepareViewShown: Boolean = false

    /**
     * The error view currently attached, so a new one can replace it; null when none is shown.
     */
    private var retryView: BaseErrorView? = null

    private lateinit var presenter: BaseViewHolder2

    lateinit var rootView: ViewGroup

    /**
     * Turns true once a popup sheet is shown, or in onViewCreated when the prepare overlay was
     * already up; after that showPopups does nothing.
     */
    private var popupShown = false

    val tapSubject: PublishSubject<Long> = PublishSubject.create()

    /**
     * Cleared rather than disposed in onPause, so the next onResume can add a fresh subscription
     * to it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Help taps go through throttleFirst, so the first tap acts at once and any further taps in the
     * next second are dropped. Results arrive on the main thread.
     */
    private fun subscribeThrottledTaps() {
        // With taps at 0 ms, 300 ms and 1200 ms, the first and third act and the second falls
        // inside the one-second window.
        val disposable = tapSubject
            .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                // The help (inquiry) tap opens the help page, as on the detail screen; without a
                // user key only the session is read.
                if (OfferwallSdk.userKey != null) {
                    OfferWallSdk.instance.showHelp()
                } else {
                    OfferwallSdk.session
                }
            }
        disposables.add(disposable)
    }

    override fun setPrepareViewShown(value: Boolean) {
        prepareViewShown = value
    }

    override fun showAds(adList: List<Ad>?) {
    }

    override fun showPopups(popups: List<PopupEntity>) {
        // 팝업은 한 번만 표시
        if (popupShown) return
        // 빈 리스트 방어
        if (popups.isEmpty()) return
        // detach 상태에서 호출 방지
        if (!isAdded) return
        // The flag is set before the sheet is built, so any later call returns at the first guard.
        popupShown = true
        val dialog = PopupDialogFragment.newInstance(popups)
        // onDestroyView looks the sheet up by this same tag to dismiss it.
        dialog.showBottomSheet(
            fm = childFragmentManager,
            tag = "vellezoOfwPopupBottomSheet"
        )
    }

    /**
     * The error view is added to the parent of the fragment's own view, so that view must already
     * be attached to a ViewGroup.
     */
    override fun showRetryView() {
        removeRetryView()

        val context = context ?: return
        // The SDK supplies the class, which is built by reflection through a constructor taking
        // only a Context; it must have that constructor and extend BaseErrorView, or the lookup or
        // cast throws.
        retryView = OfferWallSdk.getNetworkErrorViewClass()
            .getDeclaredConstructor(Context::class.java)
            .newInstance(context)
            .let { it as BaseErrorView }
            .apply {
                setOnRetryListener(object : BaseErrorView.OnRetryListener {
                    override fun onRetry() {
                        Logger.log("retry ")
                        // A retry only asks the presenter to reload; this view stays until
                        // removeRetryView runs.
                        presenter.loadAds()
                    }
                })
            }
        (view?.parent as ViewGroup).addView(retryView)
    }


    override fun removeRetryView() {
        // The view is removed from whatever parent holds it, and the reference is cleared so a
        // second call does nothing.
        retryView?.let {
            (it.parent as ViewGroup).removeView(it)
        }
        retryView = null
    }

    override fun showPrepareView(points: Int) {
        // The overlay appears at most once until setPrepareViewShown(false) is called.
        if (isPrepareViewShown()) return
        setPrepareViewShown(true)

        val context = context ?: return
        val prepareView: BasePrepareView = OfferWallSdk
            .userInfo
            .prepareViewClass
            .getDeclaredConstructor(Context::class.java)
            .newInstance(context) as BasePrepareView

        // When the overlay hides, the presenter gets its chance to show a popup.
        prepareView.onPrepareViewHide = {
            presenter.showPopupIfDue()
        }
        this.rootViewGroup.addView(prepareView)
        // The name and unit both pass as null when no top reward type is found.
        val type = RewardRegistry.getTopRewardType()
        prepareView.setPrepareInfo(type?.name, type?.unit, points)
        (prepareView as? DefaultPrepareView)?.startCounterAnimation()
        // The overlay fades from transparent to opaque on an accelerating curve, starting after 50
        // ms and lasting 400 ms, so it is fully shown about 450 ms after the call.
        prepareView.alpha = 0f
        prepareView.animate()
            .setInterpolator(AccelerateInterpolator())
            .alpha(1.0f)
            .setStartDelay(50)
            .setDuration(400)
    }

    override fun showDnsError() {
        val string =
            getString(StringRes.vellezo_ofw_dns_error_message)
        val alertDialog = VellezoDialog.VellezoDialogBuilder(requireContext())
            .setMessage(string)
            .setPositiveButton("확인", null)
            .setCancelable(false)
            .create()
        alertDialog.show()
    }

    override fun setTabs(tabList: List<Tab>?, tabSlug: String) {
        // The index stays 0 when the list is null or no slug matches, so the first page is shown.
        // If several tabs match, the last one wins. For example, slugs a, b, c with tabSlug "b"
        // select the second item and page 1.
        var tabIndex = 0
        tabList?.forEachIndexed { index, tab ->
            val item = ANTabBarItem(tab.name, tab.slug)
            if (tab.slug == tabSlug) {
                tabBar.selectedItem = item
                tabIndex = index
            }
            // Items are appended to what the tab bar already holds.
            tabBar.addTabBarItem(item)
        }
        // The adapter's count follows this list, so a null list gives zero pages.
        pagerAdapter.setItems(tabList)
        viewPager.setCurrentItem(tabIndex, false)
    }

    override fun setPresenter(presenter: BaseViewHolder2) {
        this.presenter = presenter
    }

    override fun getPresenter(): BaseViewHolder2 {
        return presenter
    }

    override fun isPrepareViewShown(): Boolean {
        return prepareViewShown
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutRes.vellezo_fragment_ofw_list_pager, container, false)

        val parent = view as ViewGroup
        rootView = parent
        viewPager = parent.findViewById(IdRes.pager)
        val fragmentManager = requireFragmentManager()
        pagerAdapter = TabPagerAdapter(fragmentManager)
        viewPager.adapter = pagerAdapter
        // The pager selects and centres the matching tab. It reads tabBar only when a page is
        // selected, and tabBar is assigned below before this method returns.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                val tab = tabBar.getTabAt(position)
                tabBar.selectedItem = tab
                tabBar.scrollToCenter(position)
            }
        })

        tabBar = parent.findViewById(IdRes.tabBar)
        tabBar.addOnTabSelectedListener(object : ANTabBar.OnANTabSelectedListener {
            override fun onTabReselected(tab: ANTabBarItem) {
            }

            // A tab selection jumps the pager to that tab's index without animation. Together with
            // the page listener, this keeps pager and tab bar in step in both directions.
            override fun onTabSelected(tab: ANTabBarItem) {
                val index = tabBar.getIndexAt(tab)
                viewPager.setCurrentItem(index, false)
            }

            override fun onTabUnselected(tab: ANTabBarItem) {
            }

        })
        tabBar.setupWithViewPager(viewPager)
        return view
    }

    override fun onDestroy() {
        // The SDK's event listener is cleared first. Presenter disposal is skipped if no presenter
        // was ever set.
        OfferwallSdk.setEventListener(null)
        super.onDestroy()
        if (::presenter.isInitialized) {
            presenter.dispose()
        }
    }

    override fun onDestroyView() {
        // dismissAllowingStateLoss lets the sheet close even after the host's state has been
        // saved.
        super.onDestroyView()
        // Dismiss any visible popup
        val fragment = childFragmentManager.findFragmentByTag("vellezoOfwPopupBottomSheet")
        (fragment as? PopupDialogFragment)?.dismissAllowingStateLoss()
    }

    override fun onPause() {
        super.onPause()
        // A presenter is built here too, so onStop has a target even if no presenter was set
        // before the first pause. The fragment passes itself as the view.
        if (!::presenter.isInitialized) {
            setPresenter(
                AdListPresenter(
                    OfferWallSdk.adRepository,
                    this,
                    requireActivity().applicationContext
                )
            )
        }
        presenter.onStop()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        if (!::presenter.isInitialized) {
            setPresenter(
                AdListPresenter(
                    OfferWallSdk.adRepository,
                    this,
                    requireActivity().applicationContext
                )
            )
        }
        presenter.onResume()
        // Each resume adds a new throttled subscription, matching the clear in onPause.
        subscribeThrottledTaps()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the prepare overlay was already shown, popupShown starts true and popups stay
        // suppressed for this view.
        super.onViewCreated(view, savedInstanceState)
        // Sync popupShown with the prepare view state
        popupShown = isPrepareViewShown()
    }


    /**
     * The page count follows the tab list, but each page fragment comes from the presenter by
     * position, so a presenter must be set before the pager asks for items.
     */
    inner class TabPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        private var items: List<Tab>? = null

        fun setItems(items: List<Tab>?) {
            this.items = items

            // Tells the pager that the count changed so it rebuilds its pages.
            notifyDataSetChanged()
        }

        override fun getItem(position: Int): Fragment {
            return presenter.getFragment(position)
        }

        override fun getCount(): Int {
            return items?.size ?: 0
        }
    }
}
