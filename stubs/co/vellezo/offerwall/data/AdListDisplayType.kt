// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.AdListDisplayType: how a tab's ad list
// is shown (server JSON, by constant name).
package co.vellezo.offerwall.data

enum class AdListDisplayType {
    BRAND
}
