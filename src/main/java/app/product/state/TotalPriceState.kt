package app.product.state

import app.product.detail2.LinkedModuleInfo

/**
 * The total price row of the purchase layer: the price to pay, whether options still change it,
 * and the members-only deal flags that decide how the price is shown.
 */
class TotalPriceState(
    var totalPrice: Long = 0L,
    var hasOption: Boolean = false,
    var dlcrtYn: String? = "N",
    var dlcrtPrcDpYn: String? = "Y",
) : LinkedModuleInfo()
