package offerlist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.model.EntryPoint
import app.res.IdRes
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.BannerEntity
import co.vellezo.offerwall.data.BrandBannerEntity
import co.vellezo.offerwall.data.Tag
import com.braroto.oss.barista.tabs.ANTabBar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import offerwall.core.OfferWallSdk
import offerwall.ui.banner.AdListBaseFragment
import offerwall.ui.banner.AdListPresenter
import offerwall.ui.banner.BannerAdapter

/**
 * One tab of the offerwall list, driven by DefaultAdListPresenter: the subclass hands over its
 * views (setMainView, setAdListView, setAdapter2, setTabBar, setupBanner); this class shows the
 * loaded ads and banners, opens a tapped ad and reports the ads seen on screen.
 */
abstract class BaseAdListFragment : AdListBaseFragment() {

    override lateinit var presenter: AdListPresenter

    private var mainView: ViewGroup? = null
    private lateinit var adListView: RecyclerView
    private lateinit var adapter: AdListAdapter
    private var tabBar: ANTabBar? = null
    private var bannerPager: ViewPager2? = null
    private var bannerAdapter: BannerAdapter? = null

    private val adClickSubject: PublishSubject<Ad> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    init {
        // Taps within a second of the first are dropped, so one ad does not open twice.
        disposables.add(adClickSubject.throttleFirst(1, TimeUnit.SECONDS).subscribe { openAd(it) })
    }

    fun setMainView(view: ViewGroup) {
        mainView = view
    }

    fun setAdListView(view: RecyclerView) {
        adListView = view
    }

    fun getRecyclerView(): RecyclerView = adListView

    fun setAdapter2(adapter: AdListAdapter) {
        this.adapter = adapter
    }

    fun getAdapter(): AdListAdapter = adapter

    fun setTabBar(tabBar: ANTabBar) {
        this.tabBar = tabBar
    }

    fun getAdClickSubject(): PublishSubject<Ad> = adClickSubject

    /** The banner pager of the main view, if its layout has one. */
    fun getBanner(): ViewPager2? = mainView?.findViewById(IdRes.banner)

    fun setupBanner(banner: ViewPager2) {
        val adapter = BannerAdapter { entity, _ ->
            OfferWallSdk.openDetailPage(entity.landingUrl, EntryPoint.BANNER.from)
        }
        bannerAdapter = adapter
        bannerPager = banner
        banner.adapter = adapter
        banner.visibility = View.GONE
    }

    override fun showListData(data: List<Ad>?, tags: List<Tag>?, banners: List<BannerEntity>, brand: BrandBannerEntity?) {
        onDataLoaded(data, tags, banners, brand)
    }

    /** Shows the sorted ads and the banners; an empty list shows the overlay instead. */
    open fun onDataLoaded(adList: List<Ad>?, tagList: List<Tag>?, banners: List<BannerEntity>, brandAssets: BrandBannerEntity?) {
        if (view == null) return
        adapter.setItems(adList)
        if (adList.isNullOrEmpty()) showOverlay() else removeOverlay()

        bannerPager?.let { pager ->
            if (banners.isEmpty()) {
                pager.visibility = View.GONE
            } else {
                bannerAdapter?.submitList(banners)
                pager.visibility = View.VISIBLE
            }
        }
    }

    /** Shows the presenter's current sorted ads again. */
    fun refreshList() {
        adapter.setItems(presenter.getSortedAds())
    }

    open fun showOverlay() {}

    open fun removeOverlay() {}

    /** The list stopped scrolling: the ads now on screen count as seen. */
    fun onScrollStopped() {
        if (!this::presenter.isInitialized) return
        val layoutManager = adListView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        for (i in first..last) {
            adapter.getAdAt2(i)?.let { presenter.trackImpression(it) }
        }
    }

    private fun openAd(ad: Ad) {
        if (!this::presenter.isInitialized) return
        presenter.openAd(ad)
        ad.viewUrl?.let { OfferWallSdk.openDetailPage(it, presenter.getTabSlug()) }
    }

    override fun onResume() {
        super.onResume()
        if (this::presenter.isInitialized) {
            presenter.onResume()
            presenter.reload()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        if (this::presenter.isInitialized) presenter.dispose()
    }
}
