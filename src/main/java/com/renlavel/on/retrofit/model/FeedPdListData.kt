package com.renlavel.on.retrofit.model

/** The products of a "my story feed" review module (MainDummyRawModel.pdList), as the server sends them. */
data class FeedPdListData(
    var dataList: List<ProductItemEntity>? = null,
)
