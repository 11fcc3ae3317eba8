package com.renlavel.on.retrofit.model

/** A seller's products in a best-store row, as the server sends them. */
data class SellerPdListData(
    var dataList: List<ProductItemEntity>? = null,
)
