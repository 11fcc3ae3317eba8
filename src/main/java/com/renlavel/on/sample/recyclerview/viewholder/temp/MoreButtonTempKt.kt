/*
 * Supplies a random true or false value, cast to the requested type.
 */
@file:JvmName("MoreButtonTempKt")

package com.renlavel.on.sample.recyclerview.viewholder.temp

import kotlin.random.Random

internal inline fun <reified T> getRandom(): T {
    return Random.nextBoolean() as T
}
