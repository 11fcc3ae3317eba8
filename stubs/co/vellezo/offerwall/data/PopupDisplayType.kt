// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.PopupDisplayType: whether a popup shows
// its own image or the resources of its ad (server JSON, by constant name).
package co.vellezo.offerwall.data

enum class PopupDisplayType {
    POPUP_IMAGE_ONLY,
    AD_RESOURCE
}
