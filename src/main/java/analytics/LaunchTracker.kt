package analytics

/** Where the app was opened from. */
enum class LaunchSource(val value: String) {
    DEEPLINK("deeplink"),
}

/** Records how the app was opened (source and link) as an analytics event. */
class LaunchTracker internal constructor()

private val launchTrackerInstance = LaunchTracker()

fun launchTracker(): LaunchTracker = launchTrackerInstance

/** Sends "app_launched" with the source and the link; nothing while analytics is off. */
fun LaunchTracker.track(source: LaunchSource, link: String?) {
    if (!AnalyticsEvent.isEnabled()) return
    AnalyticsEvent("app_launched")
        .put("launch_source", source.value)
        .put("launch_link", link)
        .send()
}
