package com.renlavel.on.retrofit.model

/**
 * One category of a dummy module's category list.
 * Nothing reads its fields yet, so it declares none; Gson skips the JSON keys it does not know.
 */
class CatListData
