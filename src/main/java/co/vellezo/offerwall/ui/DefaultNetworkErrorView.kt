/*
 * Inflates the network-error layout and, when an SDK instance exists, gives its retry button the
 * image chosen by the app module. Taps on that button are forwarded to the registered retry
 * listener.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageButton
import app.res.IdRes
import app.res.LayoutRes
import offerwall.core.OfferWallSdk

internal class DefaultNetworkErrorView(context: Context) : BaseErrorView(context) {

    private val view = LayoutInflater.from(context).inflate(LayoutRes.vellezo_view_network_error, null)
    /**
     * The lookup is deferred because findViewById searches child views, and the layout only
     * becomes a child at addView in init.
     */
    private val retryButtonLazy = lazy { findViewById<ImageButton>(IdRes.btn_retry) }
    private val btnRetry: ImageButton?
        get() = retryButtonLazy.value

    init {
        // set theme
        OfferWallSdk.getInstanceOrNull()?.pubAppModule?.let { module ->
            view.findViewById<ImageButton>(IdRes.btn_retry).setImageResource(module.retryButtonImage())
        }
        addView(view)
    }

    override fun setOnRetryListener(listener: BaseErrorView.OnRetryListener) {
        btnRetry?.setOnClickListener { listener.onRetry() }
    }
}
