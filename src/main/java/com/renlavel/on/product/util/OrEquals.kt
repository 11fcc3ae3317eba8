package com.renlavel.on.product.util

/** True when value equals any of the given codes; a null value matches none. */
fun orEquals(codes: List<String>, value: String?): Boolean = value != null && value in codes
