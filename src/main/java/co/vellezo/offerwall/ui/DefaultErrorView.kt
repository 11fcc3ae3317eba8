package co.vellezo.offerwall.ui

import android.content.Context
import android.view.LayoutInflater
import app.res.LayoutRes
import app.main.ErrorView

internal class DefaultErrorView(context: Context) : ErrorView(context) {

    init {
        // Inflated without a parent, so the layout root's own layout params are not applied.
        addView(LayoutInflater.from(context).inflate(LayoutRes.vellezo_view_error, null))
    }
}
