// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.ViewItemsInfo: the texts and images of an
// ad's detail screen (Ad's "view_items"). Ad replaces the macros in the texts in place.
package co.vellezo.offerwall.data

data class ViewItemsInfo(
    var title: String? = null,
    var subtitle: String? = null,
    var callToAction: String? = null,
    var eventNotice: String? = null,
    var noticeDetail: String? = null,
    val image: String? = null,
    val eventNoticeImage: String? = null,
    val titleBar: String? = null,
    val callToActionEnabled: Boolean = true
)
