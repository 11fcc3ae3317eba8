package com.renlavel.on.retrofit.model.sidemenu

/**
 * Whether the member has unread notification messages ("Y"), for the side-menu badge.
 */
data class NotiNewMessageModel(
    var returnCode: String? = null,
    var message: String? = null,
    var newMessageYn: String? = null,
)
