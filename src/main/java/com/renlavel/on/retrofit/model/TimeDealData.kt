package com.renlavel.on.retrofit.model

import com.renlavel.on.ui.recyclerview.viewholder.TimeDealProductItem

/** One time slot of the time-deal main module with the deal products of its category. */
data class TimeDealData(
    var catePdList: List<TimeDealProductItem>? = null,
)
