/*
 * Hosts the offer-list screen: it installs the same custom toolbar as the detail screen, titles it
 * with the user info moduleTitle and then acts on the launch intent. A VIEW intent with data is
 * resolved to a detail intent and started; an ERROR_MESSAGE extra shows a dialog and forces the
 * prepare view; an EXTRA_VIEW_URL extra is opened through the SDK and may finish this screen. It
 * then places the list fragment, binds an AdListPresenter with tab and tag slugs, and says whether
 * the prepare view shows. onNewIntent repeats the error and URL handling, onStart refreshes the
 * title and onStop fires the close event when finishing.
 */
package co.vellezo.offerwall.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.Insets
import app.adlist.AdListPresenter
import app.adlist.AdListView
import app.ui.BaseActivity
import app.util2.replaceFragment
import app.util2.setupToolbar
import co.vellezo.offerwall.ui.VellezoDialog
import app.res.IdRes
import app.res.LayoutRes
import offerwall.core.OfferWallSdk
import offerwall.core.OfwUtils
import offerwall.core.ThemeResources

class OfwListActivity : BaseActivity() {
    /**
     * Read from the SDK on every access; onCreate's !! requires it to be set whenever a new
     * fragment is needed.
     */
    private val fragmentClass: Class<*>?
        get() = OfferWallSdk.getHomeActivityClass()

    private var toolbarView: View? = null

    /**
     * True only for an ACTION_VIEW intent that also carries data.
     */
    private val isViewIntent: Boolean
        get() = intent.data != null && intent.action != null &&
                intent.action == Intent.ACTION_VIEW

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ThemeResources.Vellezo_AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.vellezo_activity_placement)

        setupToolbar(IdRes.toolbar) { actionBar -> actionBar.run {
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)

            val inflater = layoutInflater
            toolbarView = inflater.inflate(LayoutRes.toolbar_base, null).apply {
                val backButton = this.findViewById<ImageButton>(IdRes.btn_back)
                backButton?.setOnClickListener {
                    finish()
                }

                val icon = OfferWallSdk.placeholder
                if (icon != null && backButton != null)
                    backButton.setImageDrawable(icon)
            }

            setCustomView(
                toolbarView,
                ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
            )
            (toolbarView?.parent as Toolbar).apply {
                setContentInsetsAbsolute(0, 0)
                setPadding(0, 0, 0, 0)
            }
        } }

        val sdk = OfferWallSdk
        // Must follow setupToolbar, since updateToolbarTitle finds the label inside the custom
        // view installed there.
        updateToolbarTitle(sdk.userInfo.moduleTitle)

        // check if splash should be shown
        var splashOnStart =  intent.getBooleanExtra("IS_SPLASH_SHOWN", false)


        // check if intent data has something
        try {
            // The branches are exclusive and checked in this order, so a VIEW intent's
            // ERROR_MESSAGE or EXTRA_VIEW_URL extras are ignored.
            if (isViewIntent) {
                // When no detail intent can be resolved, nothing is started and the list is shown
                // alone.
                val baseDetailIntent = OfwUtils.resolveDetailIntent(this, intent.data!!, null, null)
                if (baseDetailIntent != null) {
                    startActivity(baseDetailIntent)
                }
            } else if (intent.hasExtra("ERROR_MESSAGE")) {
                // A missing message string becomes empty, and the prepare view is forced on even
                // without IS_SPLASH_SHOWN.
                showErrorDialog(intent.getStringExtra("ERROR_MESSAGE") ?: "")
                splashOnStart = true
            } else if (intent.hasExtra("EXTRA_VIEW_URL")) {
                val viewUrl = intent.getStringExtra("EXTRA_VIEW_URL")
                val title = if (intent.hasExtra("EXTRA_DETAIL_TITLE")) intent.getStringExtra("EXTRA_DETAIL_TITLE") else null
                if (viewUrl != null) {
                    // Impressions are tracked only when a URL is present, just before it is
                    // opened.
                    sdk.impressionBatch.track(null, null)
                    // Without an SDK instance the URL is not opened and no error is raised.
                    OfferWallSdk.getInstanceOrNull()?.openUrl(viewUrl, title)
                }
                // Finishes only when EXTRA_KEEP_PARENT is present and false; a present but
                // non-boolean value reads as the default true, so the list stays.
                if (intent.hasExtra("EXTRA_KEEP_PARENT") && !intent.getBooleanExtra("EXTRA_KEEP_PARENT", true)) {
                    finish()
                }
            }
        } catch (e: Exception) {
            // Any failure is logged and onCreate goes on, so the fragment and presenter are still
            // set up.
            Log.e("OfwListActivity", "Failed to handle launch intent", e)
        }

        // Falls back to "all" when the extra is absent or holds null.
        val tabSlug = if (intent.hasExtra("EXTRA_TAB_SLUG")) intent.getStringExtra("EXTRA_TAB_SLUG") ?: "all" else "all"
        val pendingTagSlug = intent.getStringExtra("EXTRA_TAG_SLUG")

        // A new fragment replaces the one in the frame whenever the activity is restored from
        // saved state, not only when the frame is empty.
        var fragment = supportFragmentManager.findFragmentById(IdRes.contentFrame) as AdListView?
        if (fragment == null || savedInstanceState != null) {
            fragment = fragmentClass!!.newInstance() as AdListView
            replaceFragment(fragment, IdRes.contentFrame)
        }

        val repo = OfferWallSdk.adRepository
        // A new presenter is built on each onCreate; the slugs are set on it after construction.
        val presenter = AdListPresenter(repo, fragment, applicationContext)
        presenter.selectedTabSlug = tabSlug
        presenter.pendingSlug = pendingTagSlug

        // The prepare view shows when IS_SPLASH_SHOWN was true or the error branch ran.
        fragment.setPrepareViewShown(splashOnStart)
    }

    /**
     * Handles only the error and URL extras, with no VIEW resolution, impression tracking or
     * finishing, and exceptions are ignored; the activity's intent property is not replaced, so
     * later reads still see the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // check if intent has extra data to do something
        try {
            if (intent.hasExtra("ERROR_MESSAGE")) {
                showErrorDialog(intent.getStringExtra("ERROR_MESSAGE") ?: "")
            } else if (intent.hasExtra("EXTRA_VIEW_URL")) {
                val viewUrl = intent.getStringExtra("EXTRA_VIEW_URL")
                val title = if (intent.hasExtra("EXTRA_DETAIL_TITLE")) intent.getStringExtra("EXTRA_DETAIL_TITLE") else null
                if (viewUrl != null) {
                    OfferWallSdk.getInstanceOrNull()?.openUrl(viewUrl, title)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The title is re-read on every start, so a changed moduleTitle shows when the screen
        // returns.
        updateToolbarTitle(OfferWallSdk.userInfo.moduleTitle)
    }

    override fun onStop() {
        super.onStop()

        // The close event fires only when the activity is finishing, not when it is merely hidden.
        if (isFinishing) {
            // fire close event
            OfferWallSdk.eventListener?.onClose()
        }
    }

    /**
     * The positive button has no listener, so pressing it only dismisses the dialog.
     */
    open fun showErrorDialog(message: String) {
        VellezoDialog.VellezoDialogBuilder(this)
            .setMessage(message)
            .setPositiveButton("확인", null)
            .create()
            .show()
    }

    override fun onInsetsApplied(insets: Insets) {
        super.onInsetsApplied(insets)

        // The container is looked up on each call and must be a LinearLayout.
        val rootView = findViewById<LinearLayout>(IdRes.ao_list_container)
        rootView.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    fun updateToolbarTitle(title:String)
    {
        try {
            supportActionBar?.apply {
                val titleView = customView?.findViewById<TextView>(IdRes.lbl_title)
                titleView?.text = title
            }
        }
        catch (e:Exception)
        {

        }
    }
}
