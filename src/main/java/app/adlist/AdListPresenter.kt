/*
 * Drives an ad list screen: it loads ads from the repository, passes them to the view, and builds
 * one cached fragment and list presenter per pager position. Ad opens are collected in a keyed map
 * and sent as one impressions batch in onStop. A "postback_complete" local broadcast triggers a
 * reload, but only between onResume, which registers the receiver, and onStop, which unregisters
 * it. The firstLoad, hasError and rewardNotified flags are shared across loads and decide what
 * each one does. dispose() ends every subscription held in the shared CompositeDisposable.
 */
package app.adlist

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.AdListDisplayType
import co.vellezo.offerwall.data.PopupEntity
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.ui.base.brandlist.BrandListFragment
import io.reactivex.disposables.CompositeDisposable
import offerwall.api.AdRepository2
import offerwall.core.OfferWallSdk
import offerwall.core.PrefsStore
import offerwall.ui.banner.AdListBaseFragment
import offerwall.ui.banner.DefaultAdListPresenter
import app.util2.DateUtils
import app.util2.Logger
import org.json.JSONObject
import java.util.Date

class AdListPresenter(
    private val repository: AdRepository,
    private val view: AdListView,
    private val context: Context
) : BaseViewHolder2 {

    companion object {
        /**
         * These empty handlers let flushPendingClicks ignore the outcome of the impressions send.
         */
        private val NoOpErrorHandler: ((Throwable) -> Unit) = {}
        private val NoOpAction: ((Unit) -> Unit) = {}
    }

    /**
     * Once dispose() has run, RxJava disposes any subscription added later at once, so loads
     * started after that have no effect.
     */
    private val disposables = CompositeDisposable()
    /**
     * The setter checks the newly stored list. For example, if selectedTabSlug is "games" and the
     * new tabs are "all" and "shop", it falls back to "all" before the view gets the list.
     */
    override var tabs: List<Tab>? = null
        set(value) {
            field = value

            if (!hasSelectedTab(tabs)) {
                selectedTabSlug = "all"
            }

            view.setTabs(field, selectedTabSlug)
        }

    private var popupEntities: List<PopupEntity>? = null

    /**
     * Only the first getListPagerEntity call uses the full pager endpoint, which also returns tabs
     * and popups.
     */
    private var firstLoad = true

    /**
     * While this is true, onResume skips loading. Any later successful load clears it.
     */
    private var hasError = false
    /**
     * The reward total is shown at most once per presenter instance.
     */
    private var rewardNotified = false
    /**
     * This slug is used once, by the fragment presenter whose tab matches selectedTabSlug.
     */
    var pendingSlug: String? = null

    private val fragmentPresenters = hashMapOf<Int, DefaultAdListPresenter>()
    private val fragments = hashMapOf<Int, AdListBaseFragment>()

    /**
     * Keys are built in openAd, so opening the same ad again under the same tab and tag keeps a
     * single entry.
     */
    private val pendingClicks: HashMap<String, JSONObject> = hashMapOf()

    var selectedTabSlug = "all"

    override fun dispose() {
        disposables.dispose()
    }

    private fun onLoadFailed(e: Throwable) {
        try {
            if (!view.isAdded) {
                return
            }

            view.setLoading(false)
            hasError = true

            OfferWallSdk.instance.getDefaultAdHandler()
            handleFailure(e)

            view.showRetryView()
        } catch (e: java.lang.Exception) {
            Logger.error(e.message)
        }
    }

    private fun handleFailure(e1: Throwable) {
        // The DNS error view is added only for these two message patterns. onLoadFailed shows the
        // retry view in every case.
        if (isLocalhostError(e1) || isNetworkError(e1)) {
            view.showDnsError()
        }
    }

    // Messages that mention an unroutable address
    private fun isNetworkError(e1: Throwable) = (e1.message?.contains("[::]") == true || e1.message?.contains("0.0.0.0") == true)

    private fun isLocalhostError(e1: Throwable) = e1.cause?.message?.contains("localhost") == true

    private fun onAdsLoaded(adArrayList: List<Ad>, tabs: List<Tab>?) {
        try {
            if (!view.isAdded) {
                return
            }

            view.removeRetryView()
            view.setLoading(false)
            hasError = false

            // Tabs are taken only from the first response that arrives while none are set, so
            // later reloads keep the existing pager tabs.
            if (this.tabs == null) {
                this.tabs = tabs
            }

            view.showAds(adArrayList)

            if (!OfferWallSdk.instance.userInfo.isLoggedIn && !rewardNotified) {
                var value = 0

                // For example, take ads worth 10 (not completed, NORMAL, call to action enabled),
                // 20 (completed) and 5 (NONE, call to action disabled). Only the first one counts,
                // so 10 is shown.
                adArrayList.filter { it.isCompleted.not() && (it.adStatus == Ad.AdStatus.NONE || it.adStatus == Ad.AdStatus.NORMAL) && it.isCallToActionEnabled }.forEach {
                    value += it.accumulableReward
                }

                view.showPrepareView(value)
                rewardNotified = true
            }

            // Each fragment already created refetches its own list after the ads load.
            fragmentPresenters.values.forEach {
                it.fetchListEntity()
            }
        } catch (e1: java.lang.Exception) {
            Logger.error(e1.message)
        }
    }

    override fun getFragment(pos: Int): Fragment {
        // Fragments are created once per position and reused on every later call.
        fragments[pos]?.run {
            return this
        }

        val tabs = tabs
        val tab = tabs?.get(pos)

        return with(OfferWallSdk.instance) {
            val clazz = if (userInfo.isBrandEnabled && tab?.adListDisplayTypeId == AdListDisplayType.BRAND) {
                BrandListFragment::class.java
            } else {
                getListActivityClass()
            }

            // The chosen class must have a no-argument constructor and extend AdListBaseFragment,
            // or this line throws.
            val f = clazz.getDeclaredConstructor().newInstance() as AdListBaseFragment

            val presenter = DefaultAdListPresenter(adRepository, f).apply {
                setTabSlug(tab?.slug!!)

                // pendingSlug is cleared after use, so only the first matching presenter gets the
                // tag.
                if (pendingSlug != null && getTabSlug() == selectedTabSlug) {
                    setSelectedTag(pendingSlug!!)
                    pendingSlug = null
                }
                setPager(this@AdListPresenter.view)
            }

            fragmentPresenters[pos] = presenter
            fragments[pos] = f
            f
        }
    }

    override fun openAd(ad: Ad, tabSlug: String, tagSlug: String) {
        // For tab "all", tag "new" and ad id 42, the key is "tab_slug:all;tag_slug:new;id:42".
        val pairKey = String.format("%s:%s;%s:%s;%s:%s", "tab_slug", tabSlug, "tag_slug", tagSlug, "id", ad.id)

        if (!pendingClicks.containsKey(pairKey)) {
            val pair = JSONObject()
            pair.put("id", ad.id)
            pair.put("tab_slug", tabSlug)
            pair.put("tag_slug", tagSlug)

            pendingClicks[pairKey] = pair
        }
    }

    override fun onResume() {
        if (hasError.not()) {
            loadAds()
        }

        LocalBroadcastManager.getInstance(context).registerReceiver(resultReceiver, IntentFilter("postback_complete"))

        // Nothing is fetched if the SDK instance is not available yet.
        OfferWallSdk.getInstanceOrNull()?.params?.fetchAdvertisingId(context)
    }

    override fun onStop() {
        flushPendingClicks()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(resultReceiver)
    }

    private fun flushPendingClicks() {
        // The map is copied and then cleared, so clicks recorded after this point go into the next
        // batch.
        val impressions = pendingClicks.values.toList()
        pendingClicks.clear()

        if (impressions.isNotEmpty()) {
            disposables.add(AdRepository2.instance.sendImpressions(impressions)
                .subscribe(NoOpAction, NoOpErrorHandler, {}))
        }
    }

    private val resultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadAds()
        }
    }

    private fun hasSelectedTab(tabs: List<Tab>?) = tabs?.firstOrNull {
        it.slug == selectedTabSlug
    } != null

    private fun getListPagerEntity() {
        view.setLoading(true)

        // The first load also fetches tabs and popups; later loads only refresh the ads
        disposables.add(if (firstLoad) {
            // The flag is cleared before subscribing, so any later call uses getAds even if this
            // request fails.
            firstLoad = false
            repository.getListPagerEntity("ad_list").subscribe({
                onAdsLoaded(it.ads, it.tabs)
                // Popups are stored after the list is shown, and they are offered only to
                // logged-in users.
                popupEntities = it.popupEntities

                if (OfferWallSdk.instance.userInfo.isLoggedIn) {
                    showPopupIfDue()
                }
            }, {
                onLoadFailed(it)
            })
        } else {
            repository.getAds("ad_list").subscribe({
                onAdsLoaded(adArrayList = it.ads, tabs = it.tabs)
            }, {
                onLoadFailed(it)
            })
        })
    }

    override fun loadAds() {
        getListPagerEntity()
    }

    override fun showPopupIfDue() {
        if (isPopupEnabled.not()) {
            return
        }

        popupEntities?.run {
            // With no stored time, the default of 0 is the epoch, so the seven-day check passes.
            val todayShowAt = PrefsStore.accessor.getLong(PrefsStore.PrefsAccessor.PrefKey.POPUP_TODAY_SHOW_AT, 0)

            // Popups are shown again only after at least 7 days
            if (DateUtils.getInstance().daysBetween(Date(todayShowAt), Date()) < 7) {
                return
            }

            view.showPopups(this)
        }
    }

    /**
     * Setting this to false stops showPopupIfDue from showing anything.
     */
    var isPopupEnabled = true

    /**
     * This runs after every property initializer above, including resultReceiver, so the view gets
     * a fully built presenter.
     */
    init {
        view.setPresenter(this)
    }
}
