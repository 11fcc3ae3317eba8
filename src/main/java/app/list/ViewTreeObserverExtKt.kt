/*
 * Adds or removes a scroll-changed listener only while the observer is alive; otherwise both calls
 * do nothing.
 */
package app.list

import android.view.ViewTreeObserver

fun ViewTreeObserver.addScrollListener(listener: ViewTreeObserver.OnScrollChangedListener) {
    if (isAlive) addOnScrollChangedListener(listener)
}

fun ViewTreeObserver.removeScrollListener(listener: ViewTreeObserver.OnScrollChangedListener) {
    if (isAlive) removeOnScrollChangedListener(listener)
}
