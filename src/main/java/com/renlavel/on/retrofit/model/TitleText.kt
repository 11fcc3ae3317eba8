package com.renlavel.on.retrofit.model

/** A title text as the server sends it, with the part to show in bold. Either may be null. */
data class TitleText(
    var text: String?,
    var boldText: String? = null,
)
