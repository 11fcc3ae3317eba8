package com.renlavel.on.product.ui.view.customview

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** Where a group buy stands: not started, open, or over (sold out or past its end). */
enum class PDGroupBuyState {
    GROUP_BUY_BEFORE,
    GROUP_BUY_NOW,
    GROUP_BUY_FINISH
}

/**
 * A group buy (funding) deal: its state, the days left, the counts (as text) and the
 * start/end/delivery dates ("MM.dd").
 */
class PDGroupBuyEntity : ModuleInfo<ModuleItemInfo>() {
    var state: PDGroupBuyState? = null
    var orderPeriod: String? = null
    var remaining: String? = null
    var quantitySold: String? = null
    var targetQuantity: String? = null
    var startFunding: String? = null
    var endFunding: String? = null
    var productDelivery: String? = null
}
