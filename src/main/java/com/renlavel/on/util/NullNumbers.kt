package com.renlavel.on.util

/** The number, or zero when it is null. */
fun Int?.zeroIfNull(): Int = this ?: 0

@JvmName("zeroIfNullOf")
fun zeroIfNull(value: Int?): Int = value ?: 0
