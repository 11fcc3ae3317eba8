package com.renlavel.on.retrofit.model

/** A recommended seller store with its products (d_cx_reco_11): the same data as StoreListData. */
typealias productResultData = StoreListData
