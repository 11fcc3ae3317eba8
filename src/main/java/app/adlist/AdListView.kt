package app.adlist

import app.ui.BaseFragment
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.PopupEntity
import co.vellezo.offerwall.data.Tab

/**
 * Base fragment for the ad list; the presenter registers itself on it through setPresenter.
 */
abstract class AdListView : BaseFragment() {

    abstract fun setPresenter(presenter: BaseViewHolder2)

    abstract fun getPresenter(): BaseViewHolder2

    abstract fun isPrepareViewShown(): Boolean

    abstract fun setPrepareViewShown(value: Boolean)

    /** The tabs of the pager, with the slug of the tab to select. */
    abstract fun setTabs(tabList: List<Tab>?, tabSlug: String)

    abstract fun showAds(adList: List<Ad>?)

    abstract fun showPopups(popups: List<PopupEntity>)

    /** The cover that counts up the rewards that can still be earned. */
    abstract fun showPrepareView(points: Int)

    /** A load failed: shows a view that retries the load. */
    abstract fun showRetryView()

    abstract fun removeRetryView()

    /** The server's address could not be reached. */
    abstract fun showDnsError()
}
