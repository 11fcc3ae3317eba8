/*
 * Holds a member's benefit figures as display strings, each paired with its URL, plus membership
 * flags and a notice count.
 */
package com.renlavel.on.velrito.view

import com.renlavel.on.velrito.VelriToData

/**
 * Every field has a default, so an empty instance can be built.
 */
data class VelriToBenefitsEntity(
    val lPoint: String? = null,
    val lPointUseUrl: String? = null,
    val couponCount: String? = null,
    val couponUrl: String? = null,
    val giftCardPrice: String? = null,
    val giftCardUseUrl: String? = null,
    val isOwnersJoin: Boolean = false,
    val ownersDiscountsInfo: VelriToData.OwnersDiscountsInfo? = null,
    val isSimpleMember: Boolean = false,
    val isCorporateMember: Boolean = false,
    val noticeListSize: Int = 0,
)
