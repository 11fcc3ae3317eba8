/*
 * Holds the shared Crashlytics instance, plus an extension that sets a custom key named by a
 * NavigationType's value.
 */
package app.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()


fun FirebaseCrashlytics.setCrashlyticsKey(
    key: NavigationType,
    value: String
) {
    setCustomKey(key.value, value)
}
