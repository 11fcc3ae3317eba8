package com.renlavel.on.retrofit.model

/**
 * A module item shown as a "see more" link.
 */
interface SeeMoreItem {
    val seeMoreLinkUrl: String?
    val seeMoreText: String?
}
