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
