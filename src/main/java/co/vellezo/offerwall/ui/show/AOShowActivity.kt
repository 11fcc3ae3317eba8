// Stands in for the offerwall SDK's co.vellezo.offerwall.ui.show.AOShowActivity, the screen that
// OfferWallSdk.openShowActivity opens: it shows the SDK's home fragment (OfferWallSdk's home class,
// wired to an AdListPresenter as OfwListActivity does) with the toolbar shown or hidden as asked, and
// hands the trace type and value to the fragment in its arguments. Beside the vendored SDK screens
// (not in stubs/) because it needs OfferWallSdk and the app's ad list presenter.
package co.vellezo.offerwall.ui.show

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.adlist.AdListPresenter
import app.adlist.AdListView
import offerwall.core.OfferWallSdk

class AOShowActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // A theme with an action bar: the home fragment puts its own toolbar (back and help
        // buttons) in it.
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        super.onCreate(savedInstanceState)
        supportActionBar?.run {
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        applyToolbarVisibility(intent)
        showContent(intent)
    }

    /**
     * A new request replaces the content unless it asks to keep it; the toolbar follows each request.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        applyToolbarVisibility(intent)
        if (!intent.getBooleanExtra(EXTRA_KEEP_CONTENT, false)) {
            showContent(intent)
        }
    }

    private fun applyToolbarVisibility(intent: Intent) {
        val actionBar = supportActionBar ?: return
        // Without the extra the toolbar shows.
        val visibility = intent.getIntExtra(EXTRA_TOOLBAR_VISIBLE, View.VISIBLE)
        if (visibility == View.VISIBLE) actionBar.show() else actionBar.hide()
    }

    private fun showContent(intent: Intent) {
        val fragment = OfferWallSdk.getHomeActivityClass().getDeclaredConstructor().newInstance() as Fragment
        fragment.arguments = Bundle().apply {
            putString(EXTRA_TRACE_TYPE, intent.getStringExtra(EXTRA_TRACE_TYPE))
            putString(EXTRA_TRACE_VALUE, intent.getStringExtra(EXTRA_TRACE_VALUE))
        }
        // The presenter attaches itself to the list view when it is made.
        if (fragment is AdListView) {
            AdListPresenter(OfferWallSdk.adRepository, fragment, applicationContext)
        }
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commit()
    }

    companion object {
        const val EXTRA_TOOLBAR_VISIBLE = "toolbar_visible"
        const val EXTRA_KEEP_CONTENT = "keep_content"
        const val EXTRA_TRACE_TYPE = "trace_type"
        const val EXTRA_TRACE_VALUE = "trace_value"

        /**
         * toolbarVisible is a View visibility (View.VISIBLE shows the toolbar); null shows it.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            toolbarVisible: Int?,
            keepContent: Boolean,
            traceType: String?,
            traceValue: String?
        ): Intent = Intent(context, AOShowActivity::class.java).apply {
            toolbarVisible?.let { putExtra(EXTRA_TOOLBAR_VISIBLE, it) }
            putExtra(EXTRA_KEEP_CONTENT, keepContent)
            putExtra(EXTRA_TRACE_TYPE, traceType)
            putExtra(EXTRA_TRACE_VALUE, traceValue)
        }
    }
}
