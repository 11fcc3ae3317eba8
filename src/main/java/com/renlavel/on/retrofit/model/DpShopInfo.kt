package com.renlavel.on.retrofit.model

/**
 * The display shop a dummy module belongs to.
 * Nothing reads its fields yet, so it declares none; Gson skips the JSON keys it does not know.
 */
class DpShopInfo
