/*
 * Holds two fixed string values, named test and stg.
 */
package com.renlavel.on.retrofit.converter.converters.async

object ExceptModuleSizeDpShop {
    val test: String = "43193"
    val stg: String = "60937"
}
