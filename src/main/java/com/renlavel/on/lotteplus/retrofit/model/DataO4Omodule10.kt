package com.renlavel.on.lotteplus.retrofit.model

/**
 * The list part of module 10.
 */
data class DataO4Omodule10(
    var data: List<DataListO4Omodule10>? = null,
)
