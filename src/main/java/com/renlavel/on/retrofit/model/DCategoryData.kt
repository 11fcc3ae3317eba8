package com.renlavel.on.retrofit.model

/**
 * One category of the d_category_01 module's data list.
 * Nothing reads its fields yet, so it declares none; Gson skips the JSON keys it does not know.
 */
class DCategoryData
