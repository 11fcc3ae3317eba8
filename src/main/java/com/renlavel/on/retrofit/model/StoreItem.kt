package com.renlavel.on.retrofit.model

/**
 * A module item shown as a seller store: its image, name and the store link.
 */
interface StoreItem {
    val storeImageUrl: String?
    val storeName: String
    val storeLinkUrl: String?
}
