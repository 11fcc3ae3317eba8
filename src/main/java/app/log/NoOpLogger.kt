/*
 * Logger that discards every message; it stores the prefix but never reads it.
 */
package app.log

class NoOpLogger : Logger {
    private var prefix: String = ""

    override fun setPrefix(prefix: String) {
        this.prefix = prefix
    }

    override fun debug(tag: String, message: String) {
    }

    override fun error(tag: String, message: String) {
    }

    override fun info(tag: String, message: String) {

    }
}
