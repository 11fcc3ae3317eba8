package co.vellezo.offerwall.ui

import android.content.Context
import android.view.LayoutInflater
import app.res.LayoutRes

internal class DefaultErrorView(context: Context) : BaseErrorView(context) {

    init {
        // Inflated without a parent, so the layout root's own layout params are not applied.
        addView(LayoutInflater.from(context).inflate(LayoutRes.vellezo_view_error, null))
    }

    /** The plain error view has no retry control, so there is nothing to wire. */
    override fun setOnRetryListener(listener: BaseErrorView.OnRetryListener) = Unit
}
