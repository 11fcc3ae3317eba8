package com.renlavel.on.sample.retrofit.other

/** One product of the sample mock API's list: its title and link. */
data class SampleJacksonProduct(
    val itemTitle: String? = null,
    val itemUrl: String? = null,
)
