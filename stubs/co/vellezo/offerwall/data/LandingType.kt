// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.LandingType: where an ad lands (server
// JSON, by constant name, read by LandingTypeDeserializer).
package co.vellezo.offerwall.data

enum class LandingType {
    EXTERNAL
}
