// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.ShareLinkResult: the answer of
// api/share_links/{target}. Nothing reads its fields.
package co.vellezo.offerwall.data

class ShareLinkResult
