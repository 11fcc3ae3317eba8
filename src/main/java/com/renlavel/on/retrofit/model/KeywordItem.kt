package com.renlavel.on.retrofit.model

/**
 * A module item read as a keyword chip: its text and the link a tap opens. The index forms read
 * the item's n-th text entry.
 */
interface KeywordItem {
    val keywordText: String
    val keywordLinkUrl: String

    fun getKeywordText(index: Int): String
    fun getKeywordLinkUrl(index: Int): String
}
