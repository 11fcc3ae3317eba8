// Stands in for the offerwall SDK's mappers co.vellezo.offerwall.data.toImageBannerEntity,
// toAdBannerEntity, toImagePopupEntity and toAdPopupEntity, which AdRepository uses to turn the
// server's banners and popups into what the screens show. Beside Ad.kt (not in stubs/) because the
// ad forms read an Ad.
package co.vellezo.offerwall.data

// Color.parseColor form used when a banner has no background colour
private const val NO_BACKGROUND = "#00000000"

fun Banner.toImageBannerEntity(landingUrl: String): BannerEntity.Image =
    BannerEntity.Image(id, landingUrl, priority, bannerImage, backgroundColor ?: NO_BACKGROUND)

/**
 * The banner shows the ad's icon, title and subtitle on its own background colour.
 */
fun Banner.toAdBannerEntity(ad: Ad, landingUrl: String): BannerEntity.Ad =
    BannerEntity.Ad(id, landingUrl, priority, ad.iconImage, ad.title, ad.subtitle, backgroundColor ?: NO_BACKGROUND)

fun Popup.toImagePopupEntity(landingUrl: String): PopupEntity.Image =
    PopupEntity.Image(id, landingUrl, priority, popupImage)

/**
 * The popup shows the ad's thumbnail, title and subtitle, and its call to action on the button.
 */
fun Popup.toAdPopupEntity(ad: Ad, landingUrl: String): PopupEntity.Ad =
    PopupEntity.Ad(id, landingUrl, priority, ad.thumbImage, ad.title, ad.subtitle, ad.callToAction)
