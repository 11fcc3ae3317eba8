package com.renlavel.on.util

/** The whole number in the text ("1,200" gives 1200), or 0 when it holds none or is null. */
fun String?.toIntOrZero(): Int = this?.trim()?.replace(",", "")?.toIntOrNull() ?: 0

@JvmName("toIntOrZeroOf")
fun toIntOrZero(value: String?): Int = value.toIntOrZero()
