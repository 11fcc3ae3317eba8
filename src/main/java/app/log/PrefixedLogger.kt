/*
 * Sends messages to Android's Log at debug, error or info level, joining the prefix directly to
 * the tag, e.g. prefix "App" and tag "Net" give "AppNet".
 */
package app.log

import android.util.Log

class PrefixedLogger : Logger {
    private var prefix: String = ""

    override fun setPrefix(prefix: String) {
        this.prefix = prefix
    }

    override fun debug(tag: String, message: String) {
        Log.d("$prefix$tag", message)
    }

    override fun error(tag: String, message: String) {
        Log.e("$prefix$tag", message)
    }

    override fun info(tag: String, message: String) {
        Log.i("$prefix$tag", message)
    }
}
