/*
 * Collects the app's logging entry points in the companion object Logger, so callers write
 * Log2.x(...) without an instance. Most level-named and short forms hand off to printLog with one
 * of the LOG_* priorities, an optional throwable and a methodCount. Tagged forms first join tag
 * and message through tagged. The guarded forms and the history methods check isLoggable first.
 * The only state is the constant sharedConfig flow, so calls need no particular order.
 */
package app.logging

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Abstract with only a companion, so the class itself is never the receiver; every call goes
 * through Log2.Logger, which Kotlin lets callers shorten to Log2.
 */
abstract class Log2 {
    companion object Logger {
        /**
         * JvmStatic lets Java call Log2.logKeyValue directly. Only this member and logTiming carry
         * it, so Java reaches the rest through Log2.Logger.
         */
        @JvmStatic
        fun logKeyValue(key: String?, value: String?) {
        }

        @JvmStatic
        fun logTiming(key: String?, lapsedTime: String?) {
        }

        fun logWarningPair(description: String?, value: String?) {
        }

        fun logPair(key: String?, value: String?) {
        }

        fun logTagged(tag: String, msg: Any?, level: String? = null) {
        }

        fun logWithCause(message: String?, exceptionMessage: String?, throwable: Throwable? = null) {
        }

        fun verbose(message: Any) {
            printLog(LOG_VERBOSE, message)
        }

        fun debug(message: Any) {
            printLog(LOG_DEBUG, message)
        }

        fun info(message: Any) {
            printLog(LOG_INFO, message)
        }

        /**
         * The second argument becomes methodCount while the level stays LOG_INFO, e.g. info("x",
         * 3) calls printLog(4, "x", null, 3).
         */
        fun info(message: Any, priority: Int) {
            printLog(LOG_INFO, message, methodCount = priority)
        }

        fun warn(message: Any) {
            printLog(LOG_WARN, message)
        }

        fun warnWithCause(message: Any, throwable: Throwable) {
            printLog(LOG_WARN, message, throwable)
        }

        fun error(message: Any) {
            printLog(LOG_ERROR, message)
        }

        fun errorWithCause(message: String, throwable: Throwable) {
            printLog(LOG_ERROR, message, throwable)
        }

        /**
         * The message is the throwable's toString, such as "java.io.IOException: timeout", and the
         * throwable is passed as well for its trace.
         */
        fun logThrowable(throwable: Throwable) {
            printLog(LOG_ERROR, throwable.toString(), throwable)
        }

        fun errorIfEnabled(message: String) {
            if (isLoggable()) {
                PlaceholderLoggers.getDefaultLogger()
            }
        }

        fun infoIfEnabled(message: String) {
            if (isLoggable()) {
                PlaceholderLoggers.getCrashLogger()
            }
        }

        fun debugIfEnabled(message: String) {
            if (isLoggable()) {
                PlaceholderLoggers.getDebugLogger()
            }
        }

        fun verboseIfEnabled(message: String) {
            if (isLoggable()) {
                PlaceholderLoggers.getEventLogger()
            }
        }

        fun traceIfEnabled(message: String) {
            if (isLoggable()) {
                PlaceholderLoggers.getReleaseLogger()
            }
        }

        fun showDialog(context: Context, title: String, message: String) {
        }

        /** The same logger, for callers that write Log2.logger.x. */
        val logger: Logger
            get() = this

        // The short and tagged forms callers use; each goes to printLog at its level.
        fun log(message: Any?) = printLog(LOG_DEBUG, message)

        /**
         * Tagged form: log("Net", "ok") prints "Net: ok" at LOG_DEBUG; the tag only changes the
         * text, not the priority.
         */
        fun log(tag: String?, message: Any?) = printLog(LOG_DEBUG, tagged(tag, message))

        fun d(message: Any?) = printLog(LOG_DEBUG, message)

        fun d(tag: String?, message: Any?) = printLog(LOG_DEBUG, tagged(tag, message))

        fun i(message: Any?) = printLog(LOG_INFO, message)

        fun i(tag: String?, message: Any?) = printLog(LOG_INFO, tagged(tag, message))

        fun w(message: Any?) = printLog(LOG_WARN, message)

        fun w(tag: String?, message: Any?) = printLog(LOG_WARN, tagged(tag, message))

        fun e(message: Any?) = printLog(LOG_ERROR, message)

        fun e(tag: String?, message: Any?) = printLog(LOG_ERROR, tagged(tag, message))

        fun b(message: Any?) = printLog(LOG_DEBUG, message)

        fun v(message: Any?) = printLog(LOG_VERBOSE, message)

        fun v(tag: String?, message: Any?) = printLog(LOG_VERBOSE, tagged(tag, message))

        /** Session history lines are kept only while logging is on (see isLoggable). */
        fun isHistoryEnabled(): Boolean = isLoggable()

        /**
         * Writes the entry at LOG_INFO only when history is enabled, which follows isLoggable.
         */
        fun addHistory(entry: String) {
            if (isHistoryEnabled()) printLog(LOG_INFO, entry)
        }

        fun debug(tag: String?, message: Any?) = printLog(LOG_DEBUG, tagged(tag, message))

        fun info(tag: String?, message: Any?) = printLog(LOG_INFO, tagged(tag, message))

        /**
         * As with info(message, priority), level feeds methodCount, not the priority.
         */
        fun infoWithLevel(message: Any?, level: Int) = printLog(LOG_INFO, message, methodCount = level)

        fun warning(message: Any?) = printLog(LOG_WARN, message)

        /**
         * Resolves calls like error("Net", "fail"), since error(message) takes one argument; the
         * throwable defaults to null.
         */
        fun error(tag: String?, message: Any?, throwable: Throwable? = null) =
            printLog(LOG_ERROR, tagged(tag, message), throwable)

        fun errorWithTag(tag: String?, message: Any?) = printLog(LOG_ERROR, tagged(tag, message))

        fun logInfo(tag: String?, message: Any?) = printLog(LOG_INFO, tagged(tag, message))

        fun logEvent(message: Any?) = printLog(LOG_INFO, message)

        fun logEvent(tag: String?, message: Any?) = printLog(LOG_INFO, tagged(tag, message))

        fun logEntry(message: Any?) = printLog(LOG_DEBUG, message)

        fun logConsole(message: Any?) = printLog(LOG_DEBUG, message)

        fun logMessage(message: Any?) = printLog(LOG_DEBUG, message)

        fun logWithTag(tag: String?, message: Any?) = printLog(LOG_DEBUG, tagged(tag, message))

        fun logWarning(message: Any?) = printLog(LOG_WARN, message)

        /**
         * The message doubles as the throwable when it is one: logError(e) keeps e's trace, while
         * logError("x") passes null.
         */
        fun logError(message: Any?) = printLog(LOG_ERROR, message, message as? Throwable)

        fun logError(tag: String?, message: Any?) = printLog(LOG_ERROR, tagged(tag, message))

        fun logException(throwable: Throwable) = logThrowable(throwable)

        fun logException(tag: String?, message: Any?) = printLog(LOG_ERROR, tagged(tag, message))

        fun report(throwable: Throwable) = logThrowable(throwable)

        fun dump(message: Any?) = printLog(LOG_VERBOSE, message)

        fun gaDebug(message: Any?) = printLog(LOG_DEBUG, message)

        /**
         * A null or empty tag leaves just the message, so tagged("", 5) gives "5"; otherwise the
         * result is "tag: message". A null message prints as "null".
         */
        private fun tagged(tag: String?, message: Any?): String = if (tag.isNullOrEmpty()) "$message" else "$tag: $message"

        // Always off, so the guarded calls above never run.
        fun isLoggable(): Boolean {
            return false
        }

        /**
         * Target of the forwarding methods above; throwable defaults to null and methodCount to 1.
         */
        fun printLog(priority: Int, message: Any?, throwable: Throwable? = null, methodCount: Int = 1) {
        }

        /**
         * Priorities rise from verbose at 2 to error at 6, one step per level.
         */
        const val LOG_VERBOSE: Int = 2
        const val LOG_DEBUG: Int = 3
        const val LOG_INFO: Int = 4
        const val LOG_WARN: Int = 5
        const val LOG_ERROR: Int = 6

        /**
         * JvmField exposes it to Java as a static field; emptyFlow completes at once without
         * emitting any value.
         */
        @JvmField
        val sharedConfig: Flow<Any?> = emptyFlow()
    }
}
