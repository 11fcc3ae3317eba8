package com.renlavel.on.retrofit.model

/**
 * One entry of a dummy module's ranking list.
 * Nothing reads its fields yet, so it declares none; Gson skips the JSON keys it does not know.
 */
class RankListData
