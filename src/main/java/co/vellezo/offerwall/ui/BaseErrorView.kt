/*
 * Error overlays share this base: each subclass decides how a retry callback is wired, and hide()
 * only sets GONE.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout

internal abstract class BaseErrorView(context: Context) : FrameLayout(context) {

    abstract fun setOnRetryListener(listener: OnRetryListener)

    fun hide() {
        visibility = View.GONE
    }

    internal interface OnRetryListener {
        fun onRetry()
    }
}
