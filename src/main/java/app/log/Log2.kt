/*
 * Forwards each log call to a delegate that discards output until setEnabled(true) swaps in a
 * prefixed Android logger; exception calls log the described message.
 */
package app.log

/**
 * Wrapper of the log library.
 */
object Log2 {
    private var delegate: Logger  = NoOpLogger()

    fun debugException(tag: String, exception: Exception) {
        delegate.debug(tag, ExceptionMessages.describe(exception))
    }

    fun debug(tag: String, message: String) {
        delegate.debug(tag, message)
    }

    fun errorException(tag: String, exception: Exception) {
        delegate.error(tag, ExceptionMessages.describe(exception))
    }

    fun error(tag: String, message: String) {
        delegate.error(tag, message)
    }

    fun info(tag: String, message: String) {
        delegate.info(tag, message)
    }

    fun setPrefix(prefix: String) {
        delegate.setPrefix(prefix)
    }

    /**
     * Passing false keeps the current delegate; enabling creates a fresh logger with an empty
     * prefix, so call setPrefix afterwards.
     */
    fun setEnabled(enabled: Boolean) {
        if (enabled) {
            delegate = PrefixedLogger()
        }
    }
}
