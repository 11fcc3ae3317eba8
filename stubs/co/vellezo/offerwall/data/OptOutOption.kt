// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.OptOutOption, the type of
// Ad.optOutOption. Nothing reads its fields.
package co.vellezo.offerwall.data

class OptOutOption
