package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * What other shoppers did with a product, shown over its images.
 */
@Keep
data class OtherPeopleReactionData(
    val otherPeopleReactionList: List<OtherPeopleReactionItem>? = null,
)
