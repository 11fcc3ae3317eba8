/*
 * Holds nullable request id, brdNo, scatNo and linkUrl; only linkUrl is read-only.
 */
package app.model

data class AllViewDummyInfo(
    var requestId: String?,
    var brdNo: String?,
    var scatNo: String?,
    val linkUrl: String?
)
