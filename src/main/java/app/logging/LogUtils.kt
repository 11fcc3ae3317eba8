package app.logging

/**
 * Logs trackers in list order; an empty list does nothing.
 */
fun List<Logger>.logAll() {
	for (tracker in this) tracker.log()
}

/** The same helper for callers that write LogUtils.logAll(list). */
object LogUtils {
	fun logAll(loggers: List<Logger>) = loggers.logAll()
}
