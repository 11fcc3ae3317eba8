package app.util2

import android.util.Log

/**
 * The offerwall code's logger, called statically from Kotlin and Java. Messages are printf-style:
 * arguments fill the message's placeholders; when the message has none (a tag and a message, or a
 * plain text and a value), the arguments are appended after a space.
 */
object Logger {
    private const val TAG = "Offerwall"

    @JvmStatic
    fun tagOf(clazz: Class<*>): String = clazz.simpleName

    @JvmStatic
    fun log(message: String?, vararg args: Any?) {
        Log.d(TAG, format(message, args))
    }

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) {
        Log.d(TAG, format(message, args))
    }

    @JvmStatic
    fun info(message: String?, vararg args: Any?) {
        Log.i(TAG, format(message, args))
    }

    @JvmStatic
    fun error(message: String?, vararg args: Any?) {
        Log.e(TAG, format(message, args))
    }

    private fun format(message: String?, args: Array<out Any?>): String {
        val text = message.toString()
        if (args.isEmpty()) return text
        val appended = text + " " + args.joinToString(" ")
        if (!text.contains('%')) return appended
        return runCatching { String.format(text, *args) }.getOrDefault(appended)
    }
}
