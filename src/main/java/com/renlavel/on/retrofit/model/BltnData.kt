/*
 * Holds an optional, mutable list of BltnAtclListData entries, null by default.
 */
package com.renlavel.on.retrofit.model

data class BltnData(
    var bltnAtclList: MutableList<BltnAtclListData>? = null
)
