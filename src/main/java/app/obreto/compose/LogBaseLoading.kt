/*
 * A callback that writes one fixed debug message each time it runs.
 */
package app.obreto.compose

import app.logging.Log2

private object LogBaseLoading : () -> Unit {
    override fun invoke() {
        Log2.debug("ObreTo - BaseLoading NOT")
    }
}
