/*
 * Holds three optional string values, each null unless given at construction.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

@Keep
data class ElltSotreData(
    val strCd:String?=null,
    val trNm:String?=null,
    val trNo:String?=null,

    )
