// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.source.local.LocalBannerDataSourceImpl:
// keeps the banner list in memory.
package co.vellezo.offerwall.data.source.local

import co.vellezo.offerwall.data.Banner
import co.vellezo.offerwall.data.Banners

/**
 * Keeps a copy of saved banners in memory until clear().
 */
class LocalBannerDataSourceImpl : LocalBannerDataSource {

    @Volatile
    private var saved: List<Banner>? = null

    override val banners: List<Banner>
        get() = saved ?: emptyList()

    override fun isNull(): Boolean = saved == null

    override fun saveBanners(banners: Banners) {
        saved = banners.banners.toList()
    }

    override fun clear() {
        saved = null
    }
}
