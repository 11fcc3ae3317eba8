/*
 * Help web-view screen that turns the base class's setLoading calls into showing or hiding a
 * loading view, built from the class in the user info prepareViewClass.
 */
package co.vellezo.offerwall.ui.activity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.util2.Logger
import co.vellezo.offerwall.ui.HelpWebViewActivity
import offerwall.core.OfferWallSdk

open class OfwSupportActivity : HelpWebViewActivity() {


    override fun setLoading(active: Boolean) {
        if(active) showLoadingIndicator() else hideLoadingIndicator()
    }


    val rootViewGroup: ViewGroup
        get() = window.decorView.rootView as ViewGroup

    fun hideLoadingIndicator()
    {

    }

    fun showLoadingIndicator()
    {
        // The view is built through a constructor taking a Context; a missing constructor, a
        // non-View class or an addView failure is logged rather than thrown.
        runCatching {
            hideLoadingIndicator()
            val view = OfferWallSdk.userInfo.prepareViewClass
                .getDeclaredConstructor(Context::class.java)
                .newInstance(this)
            val indicator = view as? View
            rootViewGroup.addView(indicator)
        }.onFailure {
            Logger.log("showLoadingIndicator : ${it.message}")
        }
    }
}
