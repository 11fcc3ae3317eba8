/*
 * Shows an offer list in a RecyclerView, with an optional banner pager above it that advances on
 * its own, driven by an AdListPresenter. The presenter pushes data into showListData, which builds
 * the row sequence (brand banner, toolbox, ad rows, then a footer or an empty row) and decides
 * whether the banner pager is shown. Lifecycle callbacks manage the shared state: onAttach creates
 * the coroutine scope and the disposable container, onResume and onStop start and stop the banner
 * ticker, and onPause sends the batched impressions. Clicks on rows and banners open a landing
 * activity and record tracking events.
 */
package co.vellezo.offerwall.ui.base.brandlist

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.BannerEntity
import co.vellezo.offerwall.data.BrandBannerEntity
import co.vellezo.offerwall.data.BrandItemType
import co.vellezo.offerwall.data.Tag
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import offerwall.brand.BrandAdapter
import app.model.EntryPoint as OfferPlacement
import offerwall.core.DrawableRes2 as DrawableRes
import app.res.IdRes
import offerwall.core.OfwUtils
import app.res.LayoutRes
import offerwall.core.OfferWallSdk
import offerwall.core.OfferwallLayout
import offerwall.ui.banner.AdListBaseFragment
import offerwall.ui.banner.AdListPresenter
import offerwall.ui.banner.BannerAdapter
import app.util2.Logger
import app.util2.RoundedOutlineProvider
import app.util2.dpToPx
import app.util2.smoothScrollToPosition
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class BrandListFragment : AdListBaseFragment() {

    override lateinit var presenter: AdListPresenter

    /**
     * Reads scope with !!, so the adapter must first be touched after onAttach has created the
     * scope. The three callbacks open an ad's landing page, apply a new sort type and reload, and
     * scroll the list to the top.
     */
    private val adapter: BrandAdapter by lazy {
        BrandAdapter(
            scope!!,
            {
                    ad -> openLandingPage(ad.viewUrl.orEmpty(), ad.titleBar)
            },
            {
                    sortType -> this.presenter.setSortType(sortType)
                    this.presenter.reload()
            },
            {
                scrollToTop()
            }
        )
    }

    /**
     * Built once and reused across view recreations, so onDestroyView must remove it from the old
     * RecyclerView.
     */
    private val dividerDecoration by lazy {
        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(requireContext(), DrawableRes.vellezo_ofw_list_item_divider)?.run { setDrawable(this) }
        }
    }

    /**
     * Cleared after the first non-empty banner submission, so the looped start position is applied
     * only once per fragment instance.
     */
    private var initialBannerPage = true
    private val bannerAdapter: BannerAdapter by lazy {
        // A banner click opens its landing URL tagged with the BANNER placement, then records the
        // click with the banner's id, priority and adapter position.
        BannerAdapter { banner, position ->
            openLandingPage(banner.landingUrl, null, OfferPlacement.BANNER.from)
            trackBannerClick(banner.id, banner.priority, position)
        }
    }

    /**
     * Emits first after 3 seconds and then every 3 seconds, delivered on the main thread so the
     * pager can be moved directly.
     */
    private val ticker by lazy { Observable.interval(3, 3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()) }
    /**
     * Holds at most the single ticker subscription; startAutoScrollTimer only subscribes when it
     * is empty.
     */
    private var disposables: CompositeDisposable? = null
    private var bannerPager: ViewPager2? = null

    lateinit var adListView: RecyclerView

    private var scrollToTopPending: Boolean = false

    private val bannerPageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                // A user drag stops the ticker, and reaching idle starts a fresh one, so the next
                // automatic page turn comes a full interval after the user lets go.
                ViewPager2.SCROLL_STATE_DRAGGING -> stopAutoScrollTimer()
                ViewPager2.SCROLL_STATE_IDLE -> startAutoScrollTimer()
            }
        }
    }

    private val adScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Posted so the visible range is read after the current layout pass rather than
                // mid-settle.
                recyclerView.post { trackVisibleImpressions() }
                // Set by scrollToTop; expanding the app bar waits until the smooth scroll to row 0
                // has come to rest.
                if (scrollToTopPending) {
                    scrollToTopPending = false
                    appBarLayout.setExpanded(true, true)
                }
            }
        }
    }

    private val trackingRepository by lazy { OfferWallSdk.trackingRepository }

    private var scopeJob: Job? = null
    private var scope: CoroutineScope? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        scopeJob = null
        scope = null
        disposables = CompositeDisposable()

        // A SupervisorJob keeps one failing child coroutine from cancelling its siblings; onStop
        // cancels only the children, so the scope stays usable after a restart.
        scopeJob = SupervisorJob().also {
            scope = CoroutineScope(Dispatchers.Main + it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the job itself, unlike onStop, so the scope is finished for good.
        scopeJob?.cancel()
        if (this::presenter.isInitialized) presenter.dispose()

        disposables?.dispose()
        disposables = null
    }

    override fun onStop() {
        super.onStop()
        scopeJob?.cancelChildren()
        stopAutoScrollTimer()
    }

    override fun onPause() {
        super.onPause()
        if (this::presenter.isInitialized) {
            // Flushes impressions collected for the current tab and tag; onResume starts a new
            // batch.
            OfferWallSdk.impressionBatch.send(presenter.getTabSlug(), presenter.getSelectedTag())
        }
    }

    override fun onResume() {
        super.onResume()
        OfferWallSdk.impressionBatch.start()
        if (this::presenter.isInitialized) {
            presenter.onResume()
        }
        startAutoScrollTimer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes.vellezo_fragment_brand_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBarLayout = view.findViewById(IdRes.app_bar)
        adListView = view.findViewById<RecyclerView>(IdRes.adListView).apply {
            val context = requireContext()
            // Smooth scrolling runs at a custom speed
            layoutManager = object : LinearLayoutManager(context) {
                override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
                    // SpeedScroller divides this by densityDpi: at 160 dpi that is 50 / 160 =
                    // 0.3125 ms per pixel, so a 1000 px scroll takes about 312 ms.
                    val millisecondsPerInch = 50f
                    val scroller = SpeedScroller(millisecondsPerInch, context)
                    scroller.targetPosition = position
                    startSmoothScroll(scroller)
                }
            }
            addOnScrollListener(adScrollListener)
            adapter = this@BrandListFragment.adapter
            // With no item animator, rows change instantly when a new list is submitted.
            itemAnimator = null
        }
        // Dividers are added only in the List layout; feed layouts get none.
        if (OfferWallSdk.userInfo.listType == OfferwallLayout.List) {
            adListView.addItemDecoration(dividerDecoration)
        }

        // The banner view is looked up as nullable, and the timer and visibility code treat a
        // missing pager as a no-op.
        bannerPager = view.findViewById<ViewPager2?>(IdRes.banner)?.apply {
            setupBannerPager(this)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Tracks only when the fragment becomes visible while already resumed.
        if (isVisibleToUser && isResumed) {
            trackVisibleImpressions()
        }
    }

    override fun showListData(
        adList: List<Ad>?,
        tagList: List<Tag>?,
        banners: List<BannerEntity>,
        brandAssets: BrandBannerEntity?
    ) {
        val items = mutableListOf<BrandItemType>()

        val isBrandBanner = brandAssets != null
        if (brandAssets != null) items.add(BrandItemType.BrandBanner(brandAssets))
        // Sums the rewards of ads that are not completed, have status NONE or NORMAL, and have an
        // enabled call to action. For example, eligible ads worth 100 and 30 plus a completed ad
        // worth 50 give 130; a null list gives 0.
        val availableRewards = adList
            ?.filter { !it.isCompleted && (it.adStatus == Ad.AdStatus.NONE || it.adStatus == Ad.AdStatus.NORMAL) && it.isCallToActionEnabled }
            ?.sumBy { it.accumulableReward }

        items.add(
            BrandItemType.Toolbox(
                this.presenter.getSortType(),
                availableRewards ?: 0
            )
        )

        // An empty or null ad list produces a single Empty row after the toolbox instead of ad
        // rows and a footer.
        if (!adList.isNullOrEmpty()) {
            items.addAll(
                adList.mapAdsToItems(
                    listType = OfferWallSdk.userInfo.listType,
                    isBrandList = isBrandBanner
                ) ?: listOf()
            )
            items.add(BrandItemType.Footer)
        } else {
            items.add(BrandItemType.Empty)
        }

        adapter.submitList(items)

        // The pager is hidden when a brand banner is present or there are no banners. With banners
        // on a tab other than "all", its visibility is left as it was.
        if (!isBrandBanner && banners.isNotEmpty()) {
            if (this.presenter.getTabSlug() == "all") {
                if (bannerPager?.visibility == View.GONE) bannerPager?.visibility = View.VISIBLE
                bannerAdapter.submitList(banners)
                if (initialBannerPage) {
                    initialBannerPage = false
                    // Done once, to the position bannerAdapter.getLoopedCount() reports.
                    bannerPager?.setCurrentItem(bannerAdapter.getLoopedCount(), false)
                }
            }
        } else {
            bannerPager?.visibility = View.GONE
        }
    }

    fun setupBannerPager(banner: ViewPager2) {
        // The pager is clipped to an outline with 8 dp rounded corners.
        val cornerPx = requireContext().dpToPx(8)
        with(banner) {
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(cornerPx.toFloat())
            adapter = bannerAdapter
            registerOnPageChangeCallback(bannerPageListener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the shared listener and decoration from the old views; onViewCreated attaches
        // the same instances to the new ones.
        bannerPager?.unregisterOnPageChangeCallback(bannerPageListener)
        adListView.removeItemDecoration(dividerDecoration)
        adListView.removeOnScrollListener(adScrollListener)
    }

    private fun startAutoScrollTimer() {
        if (!this::presenter.isInitialized) return

        if (bannerPager == null) return
        // Runs only on the "all" tab and only while no ticker is subscribed, so repeated calls
        // from onResume and from the page-idle callback never stack timers.
        if (presenter.getTabSlug() == "all" && (disposables?.size() ?: 0) <= 0) {
            val disposable = ticker.subscribe {
                this.bannerPager?.run {
                    // Wraps to the first page: with 5 items, a current item of 4 gives next = 5,
                    // which is at least itemCount, so the pager goes to 0.
                    val nextPagePosition = (currentItem + 1).let { next ->
                        if (next >= bannerAdapter.itemCount) 0 else next
                    }
                    if (currentItem == nextPagePosition) return@subscribe   // 재생하려는 페이지가 현재 페이지와 같은 경우 무시
                    this@BrandListFragment.bannerPager?.smoothScrollToPosition(nextPagePosition, 500L)
                }

            }
            disposables?.add(disposable)
        }
    }

    private fun stopAutoScrollTimer() {
        // clear rather than dispose, so the same container can take a new subscription later.
        disposables?.clear()
    }

    private fun scrollToTop() {
        scrollToTopPending = true
        adListView.smoothScrollToPosition(0)
    }

    private fun openLandingPage(viewUrl: String, titleBar: String?, from: String? = null) {
        // Records the batched impressions for the current tab and tag before the activity is left.
        OfferWallSdk.impressionBatch.track(this.presenter.getTabSlug(), this.presenter.getSelectedTag())
        (OfwUtils.resolveDetailIntent(
            requireContext(),
            Uri.parse(viewUrl),
            null,
            null
        ) ?: Intent(Intent.ACTION_VIEW, Uri.parse(viewUrl))).apply {
            putExtra("title", titleBar)
            putExtra("from", from)
        }.let {
            try {
                startActivity(it)
            } catch (e: ActivityNotFoundException) {
                Logger.error("Failed to open detail page")
                e.printStackTrace()
            }
        }
    }

    private fun trackBannerClick(id: Int, priority: Float, position: Int) {
        trackingRepository.track(
            "ad_list",
            "banner_click",
            mapOf(
                "banner_id" to id,
                "banner_priority" to priority,
                "banner_position" to position
            )
        )
    }

    private fun trackVisibleImpressions() {
        try {
            // With no laid-out children there is no visible range to read.
            if (adListView.childCount == 0) return

            val layoutManager = adListView.layoutManager as LinearLayoutManager
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            // Only FeedType, ListType and BrandList rows carry an ad; banner, toolbox, footer and
            // empty rows are skipped. Any exception ends the pass without tracking the remaining
            // rows.
            for (i in first..last) {
                when (val brandItem = adapter.getBrandItem(i)) {
                    is BrandItemType.FeedType -> presenter.trackImpression(brandItem.ad)
                    is BrandItemType.ListType -> presenter.trackImpression(brandItem.ad)
                    is BrandItemType.BrandList -> presenter.trackImpression(brandItem.ad)
                    else -> {}
                }
            }
        } catch (e: Exception) {
            // Ignored
        }
    }

    /**
     * In the List layout, rows become BrandList when a brand banner is shown and ListType
     * otherwise; every other layout uses FeedType. A null receiver returns null.
     */
    fun List<Ad>?.mapAdsToItems(listType: OfferwallLayout, isBrandList: Boolean): List<BrandItemType>? {
        return when (listType) {
            OfferwallLayout.List -> this?.map {
                if (isBrandList) BrandItemType.BrandList(it)
                else BrandItemType.ListType(it)
            }
            else -> this?.map {
                BrandItemType.FeedType(it)
            }
        }
    }

    private lateinit var appBarLayout: AppBarLayout
}
