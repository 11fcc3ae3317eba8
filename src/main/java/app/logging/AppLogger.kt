package app.logging

/**
 * Short-named logging calls of the list and routing code; each hands on to [Log2], which decides
 * whether anything is written.
 */
object AppLogger {
    fun log(tag: String?, message: Any?) = Log2.log(tag, message)

    fun d(message: Any?) = Log2.d(message)

    fun i(tag: String?, message: Any?) = Log2.i(tag, message)

    fun logError(tag: String?, message: Any?) = Log2.logError(tag, message)

    fun logKeyValue(msg: String?, tag: String?) = Log2.logWithTag(tag, msg)

    fun logWithCause(tag: String?, message: String?, throwable: Throwable?) =
        Log2.error(tag, message, throwable)

    /** A message followed by the events it is about, one per line. */
    fun logEvents(tag: String?, events: List<Any?>, message: String?) =
        Log2.logEvent(tag, buildString {
            append(message.orEmpty())
            events.forEach { append('\n').append(it) }
        })
}
