/*
 * Tells ListAdapter whether two BrandItemType entries are the same row and whether that row needs
 * rebinding. Both methods only compare items of the same subtype, and any mixed pair is different.
 * For identity, banners match by title and main image, toolboxes by rewards, the three ad rows by
 * ad id, and Footer and Empty always match. For contents, banners also compare icon and
 * description, and ad rows compare a fixed set of Ad fields in isAdSame.
 */
package offerwall.brand

import androidx.recyclerview.widget.DiffUtil
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.BrandItemType

internal object BrandItemDiffCallback : DiffUtil.ItemCallback<BrandItemType>() {
    override fun areItemsTheSame(oldItem: BrandItemType, newItem: BrandItemType): Boolean {
        if (oldItem is BrandItemType.BrandBanner && newItem is BrandItemType.BrandBanner) {
            if (oldItem.brandBannerEntity.title != newItem.brandBannerEntity.title ||
                oldItem.brandBannerEntity.mainImage != newItem.brandBannerEntity.mainImage
            ) {
                return false
            }
        } else if (oldItem is BrandItemType.Toolbox && newItem is BrandItemType.Toolbox) {
            if (oldItem.rewards != newItem.rewards)
                return false
        } else if (oldItem is BrandItemType.FeedType && newItem is BrandItemType.FeedType) {
            if (oldItem.ad.id != newItem.ad.id) {
                return false
            }
        } else if (oldItem is BrandItemType.ListType && newItem is BrandItemType.ListType) {
            if (oldItem.ad.id != newItem.ad.id) {
                return false
            }
        } else if (oldItem is BrandItemType.BrandList && newItem is BrandItemType.BrandList) {
            if (oldItem.ad.id != newItem.ad.id) {
                return false
            }
        } else if (oldItem is BrandItemType.Footer && newItem is BrandItemType.Footer) {
        } else if (oldItem is BrandItemType.Empty && newItem is BrandItemType.Empty) {
        } else {
            // Mixed subtypes, such as a ListType against a FeedType with the same ad id, are
            // always treated as different items.
            return false
        }
        return true
    }

    override fun areContentsTheSame(oldItem: BrandItemType, newItem: BrandItemType): Boolean {
        if (oldItem is BrandItemType.BrandBanner && newItem is BrandItemType.BrandBanner) {
            if (oldItem.brandBannerEntity.title != newItem.brandBannerEntity.title ||
                oldItem.brandBannerEntity.mainImage != newItem.brandBannerEntity.mainImage ||
                oldItem.brandBannerEntity.iconImage != newItem.brandBannerEntity.iconImage ||
                oldItem.brandBannerEntity.description != newItem.brandBannerEntity.description
            ) {
                return false
            }
        } else if (oldItem is BrandItemType.Toolbox && newItem is BrandItemType.Toolbox) {
            if (oldItem.rewards != newItem.rewards)
                return false
        } else if (oldItem is BrandItemType.FeedType && newItem is BrandItemType.FeedType) {
            // For ad rows the result is isAdSame directly, which also repeats the id check.
            return isAdSame(oldItem.ad, newItem.ad)
        } else if (oldItem is BrandItemType.ListType && newItem is BrandItemType.ListType) {
            return isAdSame(oldItem.ad, newItem.ad)
        } else if (oldItem is BrandItemType.BrandList && newItem is BrandItemType.BrandList) {
            return isAdSame(oldItem.ad, newItem.ad)
        } else if (oldItem is BrandItemType.Footer && newItem is BrandItemType.Footer) {
        } else if (oldItem is BrandItemType.Empty && newItem is BrandItemType.Empty) {
        } else {
            return false
        }
        return true
    }

    /**
     * Only these nine fields are compared, so a change to any other Ad field does not trigger a
     * rebind of an ad row.
     */
    private fun isAdSame(oldAd: Ad, newAd: Ad): Boolean {
        return oldAd.id == newAd.id &&
                oldAd.adStatus == newAd.adStatus &&
                oldAd.viewUrl == newAd.viewUrl &&
                oldAd.reward == newAd.reward &&
                oldAd.priority == newAd.priority &&
                oldAd.viewItemsInfo == newAd.viewItemsInfo &&
                oldAd.completed == newAd.completed &&
                oldAd.showStatus == newAd.showStatus &&
                oldAd.callToActionEnabled == newAd.callToActionEnabled
    }
}
