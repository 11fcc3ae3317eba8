/*
 * Provides a lazily created factory that takes a logger and builds a fresh locator list, with the
 * Compose locator first when Compose is detected and the default locator last.
 */
package app.analytics3

import app.lifecycle.ComposeViewDetector
import app.log2.Logger
import com.amplitude.android.internal.locators.ComposeViewTargetLocator

object LocatorRegistry {
    val locators: (log: Logger) -> List<Any> by lazy {
        { log ->
            val lst = mutableListOf<Any>()
            if (ComposeViewDetector.isComposeView()) {
                lst.add(ComposeViewTargetLocator(log))
            }

            // default
            lst.add(DefaultLocator())

            lst
        }
    }
}
