/*
 * Logging contract with a settable tag prefix and three severity levels.
 */
package app.log

interface Logger {
    fun setPrefix(prefix: String)
    fun debug(tag: String, message: String)
    fun error(tag: String, message: String)
    fun info(tag: String, message: String)

}
