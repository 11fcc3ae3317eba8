package com.renlavel.on.retrofit.model

/**
 * One page of a feed post: its image or video and the article it belongs to.
 */
data class DNewFeedContent(
    var bbsNo: String? = null,
    var bltnAtclNo: String? = null,
    var imgFullUrl: String? = null,
    var vdoFullUrl: String? = null,
)
