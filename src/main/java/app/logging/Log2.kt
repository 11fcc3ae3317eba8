package app.logging

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Every entry point lives in the companion, so callers use Log2.x with no instance. The pair,
 * timing, tagged and dialog methods have empty bodies and accept nulls.
 */
abstract class Log2 {
    companion object Logger {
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

        fun logTagged(tag: String, value: Any?, level: String?) {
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
         * priority is passed on as methodCount, not as a level; the level stays LOG_INFO.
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
         * The message is throwable.toString(), class name plus message, so a null message still
         * gives text.
         */
        fun logThrowable(throwable: Throwable) {
            printLog(LOG_ERROR, throwable.toString(), throwable)
        }

        fun errorIfEnabled(message: String) {
            if (isLoggable()) {
                PlaceholderLoggers.defaultLogger
            }
        }

        fun infoIfEnabled(message: String) {
            if (isLoggable()) {
                PlaceholderLoggers.crashLogger
            }
        }

        fun debugIfEnabled(message: String) {
            if (isLoggable()) {
                PlaceholderLoggers.debugLogger
            }
        }

        fun verboseIfEnabled(message: String) {
            if (isLoggable()) {
                PlaceholderLoggers.eventLogger
            }
        }

        fun traceIfEnabled(message: String) {
            if (isLoggable()) {
                PlaceholderLoggers.releaseLogger
            }
        }

        fun showDialog(context: Context, title: String, message: String) {
        }

        // Always off, so the guarded calls above never run.
        fun isLoggable(): Boolean {
            return false
        }

        /**
         * Every level helper ends here, and the body is empty, so nothing is emitted at any
         * priority.
         */
        fun printLog(priority: Int, message: Any?, throwable: Throwable? = null, methodCount: Int = 1) {
        }

        /**
         * These match the android.util.Log priorities, VERBOSE 2 through ERROR 6.
         */
        const val LOG_VERBOSE: Int = 2
        const val LOG_DEBUG: Int = 3
        const val LOG_INFO: Int = 4
        const val LOG_WARN: Int = 5
        const val LOG_ERROR: Int = 6

        /**
         * An empty flow completes at once without emitting, so collectors finish immediately.
         */
        @JvmField
        val sharedConfig: Flow<Any?> = emptyFlow()
    }
}
