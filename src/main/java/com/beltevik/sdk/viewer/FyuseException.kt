/*
 * An exception holding an optional list of underlying exceptions; it carries no stack trace and
 * prints the first cause's message when one exists.
 */
package com.beltevik.sdk.viewer

import proguard.KeepLib
import proguard.KeepName

@KeepName
class FyuseException : Exception {
    @get:KeepLib
    val causes: List<Exception>?

    constructor(message: String?) : this(message, emptyList()) {}
    constructor(detailMessage: String?, cause: Exception) : this(detailMessage, listOf(cause)) {}

    constructor(detailMessage: String?, causes: List<Exception>?) : super(detailMessage) {
        this.causes = causes
        // Stack traces are not kept for this exception
        stackTrace = EMPTY_STACK_TRACE
    }

    override fun toString(): String {
        // Null or empty causes, or a first cause without a message, fall back to the default
        // Exception string.
        val first = if (causes == null) null else causes.firstOrNull()
        return first?.message ?: super.toString()
    }

    private companion object {
        private val EMPTY_STACK_TRACE = arrayOf<StackTraceElement?>()
    }
}
