package com.renlavel.on.core.ui

import app.ui.decor.runSafely

/**
 * Runs block on the receiver, which the block sees both as this and as its argument. An exception
 * is logged and gives null.
 */
fun <T, R> T.tryOrNull(block: T.(T) -> R): R? = runSafely { block(it, it) }

/** The same for a value given as the first argument. */
@JvmName("tryOrNullOn")
fun <T, R> tryOrNull(value: T, block: T.(T) -> R): R? = value.tryOrNull(block)
