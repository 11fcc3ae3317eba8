/*
 * Inline extension helpers, callable on any object, that log timing points through Logger.d under
 * SPEED_TO_BE_LOADED plus the receiver's simple class name. Each timing helper writes two lines:
 * the current DateTime, then its block's text.
 */
package com.renlavel.on.core.utils

import com.renlavel.on.core.BuildConfig
import org.joda.time.DateTime

const val SPEED_TO_BE_LOADED = "[SPEED_TO_BE_LOADED]"
/**
 * Exceptions thrown by the block are caught by runCatching and dropped. In release builds the
 * block never runs.
 */
inline fun <reified T : Any> T.runOnDebugMode(block: () -> Unit) {
    if (BuildConfig.DEBUG) {
        Logger.runCatching {
            block()
        }.onFailure {
        }
    }
}

inline fun <reified T : Any> T.logStartTime(
    block: () -> String = { "" }
) {
    val time = DateTime.now()
    // Both arguments are built before Logger.d checks the build type, so the timestamp and block()
    // are evaluated in release builds too; only the output is suppressed.
    Logger.d("$SPEED_TO_BE_LOADED ${this.javaClass.simpleName}", "starting time = $time")
    Logger.d("$SPEED_TO_BE_LOADED ${this.javaClass.simpleName}", "${block()}")
}

inline fun <reified T : Any> T.logEndTime(
    block: () -> String = { "" }
) {
    val time = DateTime.now()
    Logger.d("$SPEED_TO_BE_LOADED ${this.javaClass.simpleName}", "ending time = $time")
    Logger.d("$SPEED_TO_BE_LOADED ${this.javaClass.simpleName}", "${block()}")
}

inline fun <reified T : Any> T.logCurrentTime(
    block: () -> String = { "" }
) {
    val time = DateTime.now()
    Logger.d("$SPEED_TO_BE_LOADED ${this.javaClass.simpleName}", "current time = $time")
    Logger.d("$SPEED_TO_BE_LOADED ${this.javaClass.simpleName}", "${block()}")
}

/**
 * caseOfTime labels the line, so logTime("api done") in MainActivity logs "([SPEED_TO_BE_LOADED]
 * MainActivity) api done = <time>".
 */
inline fun <reified T : Any> T.logTime(
    caseOfTime: String,
    block: () -> String = { "" }
) {
    val time = DateTime.now()
    Logger.d("$SPEED_TO_BE_LOADED ${this.javaClass.simpleName}", "$caseOfTime = $time")
    Logger.d("$SPEED_TO_BE_LOADED ${this.javaClass.simpleName}", "${block()}")
}
