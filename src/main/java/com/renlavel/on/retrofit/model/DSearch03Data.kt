package com.renlavel.on.retrofit.model

/** One category of a seller store (StoreListData.cateList), as the server sends it; read by Gson. */
class DSearch03Data
