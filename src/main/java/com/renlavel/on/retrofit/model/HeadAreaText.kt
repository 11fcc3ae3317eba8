/*
 * Pairs a title and subtitle; only the title may be null.
 */
package com.renlavel.on.retrofit.model

data class HeadAreaText(
    var titleText: TitleText?,
    var subTitleText: SubTitleText,
)
