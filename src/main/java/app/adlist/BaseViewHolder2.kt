package app.adlist

import androidx.fragment.app.Fragment
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tab

/** The presenter of the offerwall pager (AdListView): tabs, one list fragment per tab, clicks. */
interface BaseViewHolder2 {
    var tabs: List<Tab>?

    /** The list fragment of the tab at pos. */
    fun getFragment(pos: Int): Fragment

    /** Records a click on ad in the given tab and tag. */
    fun openAd(ad: Ad, tabSlug: String, tagSlug: String)

    fun loadAds()

    fun showPopupIfDue()

    fun onResume()

    fun onStop()

    fun dispose()
}
