package app.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The app's crash reporter (the same as crashlytics), for callers that ask for it by function. */
fun getCrashlytics(): FirebaseCrashlytics = crashlytics

/** setCrashlyticsKey with the reporter passed first. */
fun setCrashlyticsKey(reporter: FirebaseCrashlytics, key: NavigationType, value: String) =
    reporter.setCrashlyticsKey(key, value)
