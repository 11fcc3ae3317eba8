/*
 * A ModuleHolderEntity carrying delivery sequence data; all three fields default to null.
 */
package com.renlavel.on.retrofit.model

import app.model.ModuleHolderEntity

data class GroceryDeliveryInfo(
    val uiType: String? = null,
    val sqncDscrptPopupLinkUrl: String? = null,
    val deliverySequenceInfoList: List<DeliverySequenceInfo>? = null,
) : ModuleHolderEntity()
