package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity

/**
 * The time-deal title: nowTime is the start time of the current deal as shown ("14:00"), and
 * nowCntTime the seconds left until it ends.
 */
data class TimeDealTitleEntity(
    var nowTime: String = "",
    var nowCntTime: Int = 0,
) : ModuleHolderEntity()
