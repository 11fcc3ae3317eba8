package com.renlavel.on.product.entity

import app.product.detail2.LinkedModuleInfo

/**
 * The stores that sell the product offline. saleStoreCount stays null until the store list is
 * loaded; getSaleStoreInfo asks for it (from the given page).
 */
class PDStoreEntity : LinkedModuleInfo() {
    var saleStoreCount: Int? = null
    var getSaleStoreInfo: ((Int) -> Unit)? = null
}
