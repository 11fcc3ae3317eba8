/*
 * Hosts the offer-detail screen for the ad id in the launch intent's "AD_ID" extra. It sets the
 * theme, installs a custom toolbar whose back button closes the activity, and adds the detail
 * fragment only when the content frame is empty. Each onCreate then builds a ProductStateHolder
 * from that ad id, the SDK ad repository, the fragment as its view and the optional "from" extra.
 * updateToolbarTitle later writes into the toolbar's title label, and onInsetsApplied pads the
 * root view.
 */
package co.vellezo.offerwall.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.Insets
import app.ui.BaseActivity
import app.util2.replaceFragment
import app.util2.setupToolbar
import app.res.IdRes
import app.res.LayoutRes
import offerwall.core.OfferWallSdk
import offerwall.core.ThemeResources
import app.ui.BaseFragment
import offerwall.detail.OfwDetailContract
import offerwall.detail.ProductStateHolder

class OfwDetailActivity : BaseActivity() {
    // associated fragment class
    private val fragmentClass: Class<*>?
        get() = OfferWallSdk.getAdDetailActivityClass()

    /**
     * Holds the inflated custom toolbar layout; it is assigned inside the setupToolbar callback
     * and read right after to reach the Toolbar that hosts it.
     */
    private var toolbarView: View? = null

    /**
     * The lookup runs on first access, so this must not be read before setContentView has run in
     * onCreate.
     */
    private val rootView: View by lazy { findViewById(IdRes.ao_detail_root) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place when the window and its views
        // are created.
        setTheme(ThemeResources.Vellezo_AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.vellezo_activity_offerwall_detail)

        // get ad id from intent
        val adId = intent.getIntExtra("AD_ID", 0)

        // setup toolbar
        setupToolbar(IdRes.toolbar) { actionBar -> with(actionBar) {
            // Only the custom view is shown; the home-up arrow and the built-in title are turned
            // off, so back and title come from toolbar_base.
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)

            val inflater = layoutInflater

            // Inflated with no parent, so its layout params come from the ActionBar.LayoutParams
            // given to setCustomView below.
            toolbarView = inflater.inflate(LayoutRes.toolbar_base, null).apply {
                val backButton = this.findViewById<ImageButton>(IdRes.btn_back)
                backButton?.setOnClickListener {
                    finish()
                }

                // The back button's image is replaced only when the SDK has a placeholder drawable
                // and the layout has a btn_back; otherwise the layout's own image stays.
                val icon = OfferWallSdk.placeholder
                if (icon != null && backButton != null)
                    backButton.setImageDrawable(icon)
            }

            setCustomView(
                toolbarView,
                ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
            )
            (toolbarView?.parent as Toolbar).apply {
                // Clearing the content insets and padding of the hosting Toolbar lets the
                // MATCH_PARENT custom view reach its edges.
                setContentInsetsAbsolute(0, 0)
                setPadding(0, 0, 0, 0)
            }
        } }

        //인스턴스를 재사용해야함
        // initialize fragment
        var fragment = supportFragmentManager.findFragmentById(IdRes.contentFrame) as BaseFragment?
        if (fragment == null) {
            // A new fragment gets the ad id under the same "AD_ID" key the activity read; a
            // fragment already in the frame keeps its own arguments.
            fragment = fragmentClass!!.newInstance() as BaseFragment
            val arguments = Bundle()
            arguments.putInt("AD_ID", adId)
            fragment.setArguments(arguments)

            replaceFragment(fragment, IdRes.contentFrame)
        }

        val from = intent.getStringExtra("from")

        // The cast requires the SDK's detail fragment class to implement OfwDetailContract.View,
        // or a ClassCastException is thrown.
        ProductStateHolder(
            adId,
            OfferWallSdk.adRepository,
            fragment as OfwDetailContract.View,
            applicationContext,
            from
        )
    }

    /**
     * Up navigation is routed to back handling, and true marks it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The root view takes the insets from BaseActivity as padding on all four sides.
     */
    override fun onInsetsApplied(insets: Insets) {
        super.onInsetsApplied(insets)
        rootView.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    companion object {

    }

    /**
     * Looks up lbl_title inside the custom toolbar view; it does nothing when there is no action
     * bar, custom view or label, and any exception is caught and ignored.
     */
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
