/*
 * Holds one mutable nullable integer, null unless given or assigned.
 */
package com.renlavel.on.retrofit.model

data class PdCndData(
    var tmp: Int? = null
)
