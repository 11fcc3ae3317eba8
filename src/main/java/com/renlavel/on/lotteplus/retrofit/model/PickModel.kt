package com.renlavel.on.lotteplus.retrofit.model

/**
 * Result of a regular-store pick insert or delete: the store acted on and the representative store before and after.
 */
data class PickModel(
    var targetStore: StoreInfo? = null,
    var currentMainStore: StoreInfo? = null,
    var nextMainStore: StoreInfo? = null,
)
