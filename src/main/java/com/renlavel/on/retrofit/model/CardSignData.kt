/*
 * Holds a resultCode and resultMsg pair, both non-null read-only strings.
 */
package com.renlavel.on.retrofit.model

data class CardSignData(
    val resultCode: String,
    val resultMsg: String
)
