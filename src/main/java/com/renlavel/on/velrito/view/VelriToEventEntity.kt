package com.renlavel.on.velrito.view

import com.renlavel.on.velrito.VelriToData

/**
 * The event-win card of My Lotte: the member's event wins and the link of the full win history.
 */
data class VelriToEventEntity(
    val eventWinList: List<VelriToData.EventWinList.EventWin>? = null,
    val moveUrl: String? = null
)
