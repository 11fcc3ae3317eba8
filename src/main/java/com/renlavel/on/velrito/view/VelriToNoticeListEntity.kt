package com.renlavel.on.velrito.view

import com.renlavel.on.velrito.VelriToData

/**
 * The notice list card of My Lotte, with the callback run after a CMS notice is tapped.
 */
data class VelriToNoticeListEntity(
    val noticeList: List<VelriToData.Notice>? = null,
    val cmsNoticeClickInvoker: (() -> Unit)? = null
)
