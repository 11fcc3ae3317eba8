/*
 * Immutable value holding VelriToData order entries plus member flags and review links; both flags
 * default to false, every other field to null.
 */
package com.renlavel.on.velrito.view

import com.renlavel.on.velrito.VelriToData

data class VelriToDeliveryEntity(
    val orderList: List<VelriToData.OrderList.Order>? = null,
    val isCorporateMember: Boolean = false,
    val isSimpleMember: Boolean = false,
    val reviewPossibleCount: String? = null,
    val myReviewUrl: String? = null,
    val moveUrl: String? = null
)
