/*
 * Debug-only logging facade that sends every call to Logcat under the single tag LOTTE_DEBUG. The
 * v, i, d, w and e overloads only format a tag, message and optional class name into text, then
 * pass it with a priority to printMessage. printMessage drops everything outside debug builds or
 * in JUnit mode. buildMessage appends the caller's source file and line, found a fixed number of
 * frames up the stack, plus any throwable's stack trace. printMessage then splits the result into
 * Logcat-sized chunks.
 */
package com.renlavel.on.core.utils

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.renlavel.on.core.BuildConfig

class Logger {
    companion object {
        const val TAG = "LOTTE_DEBUG"
        private const val CLASS_IS_NULL = "Class"
        private const val MSG_IS_NULL = "message is null."
        /**
         * Chunk size for one Logcat line: 3 * 1024 = 3072 characters.
         */
        private const val MAX_LENGTH = 3 * 1024
        /**
         * Hard cap of 1,048,576 characters on the message text, applied before the location suffix
         * and stack trace are added.
         */
        private const val TOTAL_MAX_LENGTH = 1024 * 1024
        /**
         * Frames between the Exception created in buildMessage and the logging call site; the
         * caller's offset is added to it.
         */
        private const val BASE_OFFSET = 3
        /**
         * When set true, printMessage returns at once and nothing is written, even in debug
         * builds.
         */
        var isJunitTestMode = false

        @JvmStatic
        fun v(msg: Any) = printMessage(priority = Log.VERBOSE, obj = msg)

        @JvmStatic
        fun v(msg: Any, tr: Throwable) = printMessage(Log.VERBOSE, msg, tr)

        /**
         * If both tag and msg are null or empty, MSG_IS_NULL is logged instead. If only one is
         * missing, the template prints it literally, so a null tag with msg "x" gives "(null) x".
         */
        @JvmStatic
        fun v(tag: String?, msg: String?) {
            if (BuildConfig.DEBUG) {
                if (tag.isNullOrEmpty() && msg.isNullOrEmpty()) {
                    v(MSG_IS_NULL)
                } else {
                    val message = "($tag) $msg"
                    printMessage(Log.VERBOSE, message)
                }
            }
        }

        /**
         * The fallback applies only when all three are null or empty. A null class becomes
         * CLASS_IS_NULL, so tag "load", msg "ok" and a null clazz give "(Class#load) ok".
         */
        @JvmStatic
        fun v(tag: String?, msg: String?, clazz: Class<Any>?) {
            if (BuildConfig.DEBUG) {
                if (tag.isNullOrEmpty() && msg.isNullOrEmpty() && clazz == null) {
                    v(MSG_IS_NULL)
                } else {
                    val message = "(" + (clazz?.simpleName ?: CLASS_IS_NULL) + "#" + tag + ") " + msg
                    printMessage(Log.VERBOSE, message)
                }
            }
        }

        @JvmStatic
        fun i(msg: Any) = printMessage(Log.INFO, msg)

        @JvmStatic
        fun i(msg: Any, offset: Int) = printMessage(Log.INFO, msg, offset = offset)

        @JvmStatic
        fun i(msg: Any, tr: Throwable) = printMessage(Log.INFO, msg, tr)

        @JvmStatic
        fun i(tag: String?, msg: String?) {
            if (BuildConfig.DEBUG) {
                if (tag.isNullOrEmpty() && msg.isNullOrEmpty()) {
                    i(MSG_IS_NULL)
                } else {
                    val message = "($tag) $msg"
                    // Offset 2 moves the location one frame further up, past this wrapper, so the
                    // file and line point at whoever called i(tag, msg).
                    i(message, 2)
                }
            }
        }

        @JvmStatic
        fun i(tag: String?, msg: String?, clazz: Class<Any>?) {
            if (BuildConfig.DEBUG) {
                if (tag.isNullOrEmpty() && msg.isNullOrEmpty() && clazz == null) {
                    i(MSG_IS_NULL)
                } else {
                    val message = "(" + (clazz?.simpleName ?: CLASS_IS_NULL) + "#" + tag + ") " + msg
                    i(message, 2)
                }
            }
        }

        @JvmStatic
        fun d(tag: String?, msg: String?) {
            if (BuildConfig.DEBUG) {
                if (tag.isNullOrEmpty() && msg.isNullOrEmpty()) {
                    d(MSG_IS_NULL)
                } else {
                    val message = "($tag) $msg"
                    d(message, 2)
                }
            }
        }

        @JvmStatic
        fun d(tag: String?, msg: String?, clazz: Class<Any>?) {
            if (BuildConfig.DEBUG) {
                if (tag.isNullOrEmpty() && msg.isNullOrEmpty() && clazz == null) {
                    d(MSG_IS_NULL)
                } else {
                    val message = "(" + (clazz?.simpleName ?: CLASS_IS_NULL) + "#" + tag + ") " + msg
                    d(message, 2)
                }
            }
        }

        /**
         * The block runs only in debug builds and only when tag is non-empty, so a costly message
         * is never built otherwise. An empty tag logs MSG_IS_NULL without calling the block.
         */
        @JvmStatic
        fun d(tag: String?, block: () -> String) {
            if (BuildConfig.DEBUG) {
                if (tag.isNullOrEmpty()) {
                    d(MSG_IS_NULL)
                } else {
                    val message = "($tag) ${block()}"
                    d(message, 2)
                }
            }
        }

        @JvmStatic
        fun d(msg: Any) = printMessage(priority = Log.DEBUG, obj = msg)

        @JvmStatic
        fun d(msg: Any, offset: Int) = printMessage(Log.DEBUG, msg, offset = offset)

        @JvmStatic
        fun d(msg: Any, tr: Throwable) = printMessage(Log.DEBUG, msg, tr)

        @JvmStatic
        fun w(tag: String?, msg: String?) {
            if (BuildConfig.DEBUG) {
                if (tag.isNullOrEmpty() && msg.isNullOrEmpty()) {
                    w(MSG_IS_NULL)
                } else {
                    val message = "($tag) $msg"
                    printMessage(Log.WARN, message)
                }
            }
        }

        @JvmStatic
        fun w(tag: String?, msg: String?, clazz: Class<Any>?) {
            if (BuildConfig.DEBUG) {
                if (tag.isNullOrEmpty() && msg.isNullOrEmpty() && clazz == null) {
                    w(MSG_IS_NULL)
                } else {
                    val message = "(" + (clazz?.simpleName ?: CLASS_IS_NULL) + "#" + tag + ") " + msg
                    printMessage(Log.WARN, message)
                }
            }
        }

        @JvmStatic
        fun w(msg: Any) = printMessage(priority = Log.WARN, obj = msg)

        @JvmStatic
        fun w(msg: Any, tr: Throwable) = printMessage(Log.WARN, msg, tr)

        @JvmStatic
        fun e(tag: String?, msg: String?, tr: Throwable? = null) {
            if (BuildConfig.DEBUG) {
                if (tag.isNullOrEmpty() && msg.isNullOrEmpty()) {
                    e(MSG_IS_NULL)
                } else {
                    val message = "($tag) $msg"
                    printMessage(Log.ERROR, message, tr)
                }
            }
        }

        @JvmStatic
        fun e(tag: String?, msg: String?, clazz: Class<Any>?) {
            if (BuildConfig.DEBUG) {
                if (tag.isNullOrEmpty() && msg.isNullOrEmpty() && clazz == null) {
                    e(MSG_IS_NULL)
                } else {
                    val message = "(" + (clazz?.simpleName ?: CLASS_IS_NULL) + "#" + tag + ") " + msg
                    printMessage(Log.ERROR, message)
                }
            }
        }

        @JvmStatic
        fun e(msg: Any) = printMessage(Log.ERROR, msg)

        /**
         * The throwable's toString becomes the message, and its full stack trace is appended below
         * it as well.
         */
        @JvmStatic
        fun e(tr: Throwable) = printMessage(Log.ERROR, tr.toString(), tr)

        @JvmStatic
        fun e(msg: String, tr: Throwable) = printMessage(Log.ERROR, msg, tr)

        /**
         * Logs the intent's toString followed by its extras Bundle. Offset 2 skips this method's
         * frame so the location names its caller.
         */
        @JvmStatic
        fun intent(i: Intent?) {
            if (i != null) {
                d(i.toString() + ", Extras { " + i.extras + " }", 2)
            } else {
                d("Intent is null", 2);
            }
        }

        @JvmStatic
        fun bundle(b: Bundle?) {
            if (b != null) {
                d(b, 2)
            } else {
                d("Bundle is null", 2)
            }
        }

        @JvmStatic
        private fun printMessage(
            priority: Int,
            obj: Any?,
            tr: Throwable? = null,
            offset: Int = 1
        ) {
            // The single-argument overloads reach this point without a debug check of their own,
            // so this check is what silences them.
            if (!BuildConfig.DEBUG || isJunitTestMode) return

            var msg: String = buildMessage(obj, tr, offset)
            var buildMsg = msg
            // Logcat truncates long lines, so print in chunks
            while (msg.length > MAX_LENGTH) {
                buildMsg = msg.substring(0, MAX_LENGTH)
                msg = msg.substring(MAX_LENGTH)
                Log.println(priority, TAG, buildMsg)
            }

            Log.println(priority, TAG, msg)
        }

        @JvmStatic
        private fun buildMessage(obj: Any?, tr: Throwable?, offset: Int): String {
            // The index is BASE_OFFSET plus offset, so with the default offset 1 it reads the
            // fifth frame counted from this method. It must stay within the stack's depth, or the
            // array access throws.
            val stack = Exception().stackTrace[BASE_OFFSET + offset]

            // A null obj becomes an empty message, so only the location suffix is logged.
            var msg = obj?.toString() ?: ""

            if (msg.length > TOTAL_MAX_LENGTH) {
                msg = msg.substring(0, TOTAL_MAX_LENGTH)
            }

            val buffer = StringBuilder(msg)
            buffer.append(" (${stack.fileName}:${stack.lineNumber})")

            if (tr != null) {
                buffer.append("\n")
                buffer.append(Log.getStackTraceString(tr))
            }

            return buffer.toString()
        }
    }
}
