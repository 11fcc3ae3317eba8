package com.renlavel.on.product.retrofit.model

/**
 * One line of "what other shoppers did" under the product images (e.g. how many bought it today):
 * the text, the parts of it drawn in bold colour, and an optional icon.
 */
data class OtherPeopleReactionItem(
    val text: String? = null,
    val highlightText: List<String>? = null,
    val iconUrl: String? = null
)
