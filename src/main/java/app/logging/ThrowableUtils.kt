package app.logging

import java.io.PrintWriter
import java.io.StringWriter

/**
 * Returns the full printed stack trace, or a fixed placeholder if printing throws.
 */
fun Throwable.getStackTraceString(): String {
	return try {
		val writer = StringWriter()
		printStackTrace(PrintWriter(writer))
		writer.toString()
	} catch (e: IllegalArgumentException) {
		"message is null."
	} catch (e: NullPointerException) {
		"message is null."
	}
}

/** getStackTraceString for callers that pass the throwable as the argument. */
@JvmName("stackTraceStringOf")
fun getStackTraceString(throwable: Throwable): String = throwable.getStackTraceString()

/**
 * The same printed stack trace, for callers that go through the ThrowableUtils name.
 */
object ThrowableUtils {
	fun getStackTraceString(throwable: Throwable?): String =
		throwable?.getStackTraceString() ?: "message is null."

	fun stackTraceString(throwable: Throwable?): String = getStackTraceString(throwable)

	fun getStackTrace(throwable: Throwable?): String = getStackTraceString(throwable)

	fun stringify(throwable: Throwable?): String = getStackTraceString(throwable)

	fun toLogString(throwable: Throwable?): String = getStackTraceString(throwable)
}
