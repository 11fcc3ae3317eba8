package app.logging

/**
 * Logs trackers in list order; an empty list does nothing.
 */
fun List<ImpressionTracker>.logAll() {
	for (tracker in this) tracker.log()
}
