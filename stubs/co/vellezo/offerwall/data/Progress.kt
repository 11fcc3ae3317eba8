// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.Progress, the type of Ad.progress.
// Nothing reads its fields.
package co.vellezo.offerwall.data

class Progress
