/*
 * Connects a ScrollChangeListener to a WebView by forwarding new and old scroll offsets and
 * dropping the view argument; passing null detaches any listener.
 */
package app.list

import android.view.View
import android.webkit.WebView

fun WebView.setScrollChangeListener(listener: ScrollChangeListener?) {
    if (listener == null) {
        setOnScrollChangeListener(null)
    } else {
        setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            dispatchScrollChanged(listener, view, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }
}

private fun dispatchScrollChanged(
    listener: ScrollChangeListener,
    @Suppress("UNUSED_PARAMETER") view: View,
    scrollX: Int,
    scrollY: Int,
    oldScrollX: Int,
    oldScrollY: Int,
) {
    // Arguments keep their order: new x, new y, old x, old y.
    listener.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
}
