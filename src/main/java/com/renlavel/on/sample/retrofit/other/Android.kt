package com.renlavel.on.sample.retrofit.other

/** One Android release of the sample API's list: its name, API level and version number. */
data class Android(
    val name: String? = null,
    val apiLevel: String? = null,
    val version: String? = null,
)
