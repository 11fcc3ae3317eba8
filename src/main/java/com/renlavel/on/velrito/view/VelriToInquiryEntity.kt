package com.renlavel.on.velrito.view

import com.renlavel.on.velrito.VelriToData

/**
 * The inquiry card of My Lotte: the member's latest 1:1 inquiries and the link of the full list.
 */
data class VelriToInquiryEntity(
    val inquiryList: List<VelriToData.InqList.Inquiry>? = null,
    val moveUrl: String? = null
)
