package com.renlavel.on.retrofit.model

/**
 * The stamp event's base info: whether the member has joined (and joined before), and where the
 * event lands (a web view or a redirect).
 */
data class ObreToBaseModel(
    var returnCode: String? = null,
    var message: String? = null,
    var data: Data? = null,
) {
    data class Data(
        var stampMember: Boolean? = null,
        var joinHistYn: String? = null,
        var lndgType: String? = null,
        var lndgUrl: String? = null,
        /** The stamp main's tutorial (step 1) is to be shown. */
        var dispTutorial: Boolean? = null,
    )
}
