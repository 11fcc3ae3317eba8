package offerwall.ui.banner

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.BannerEntity
import co.vellezo.offerwall.data.BrandBannerEntity
import co.vellezo.offerwall.data.Tag

/** An ad list screen as DefaultAdListPresenter drives it. */
interface AdListView {
    /** Set by the presenter when it is built. */
    var presenter: AdListPresenter

    /** The sorted ads of the selected tag, the tags, the banners and the brand header. */
    fun showListData(data: List<Ad>?, tags: List<Tag>?, banners: List<BannerEntity>, brand: BrandBannerEntity?)
}
