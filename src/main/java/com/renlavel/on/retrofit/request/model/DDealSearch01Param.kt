/*
 * Holds three required non-null strings, none with a default value.
 */
package com.renlavel.on.retrofit.request.model

data class DDealSearch01Param(
    val mallNo: String,
    val pdDpStdCd: String,
    val dpInfwCd: String
)
