/*
 * Shows a web page in an activity by creating the web fragment class supplied by the SDK and
 * placing it in the container view. createIntent packs the "url" and "title" extras, which
 * showWebFragment reads during onCreate. The root view is padded by the insets passed to
 * onInsetsApplied.
 */
package co.vellezo.offerwall.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import app.res.IdRes
import app.res.LayoutRes
import offerwall.core.OfferWallSdk
import app.ui.BaseActivity
import app.util2.replaceFragment
import app.webview3.OfferWebFragment

class VellezoOfwWebActivity : BaseActivity() {
    val rootView: View by lazy { findViewById<View>(IdRes.ao_web_root) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.vellezo_activity_web)

        showWebFragment()
    }

    override fun onInsetsApplied(insets: Insets) {
        super.onInsetsApplied(insets)
        rootView.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    fun showWebFragment() {
        // A missing url finishes the activity and skips the fragment, while a missing title
        // becomes an empty string.
        val url = intent.getStringExtra("url") ?: run {
            finish()
            return
        }
        val title = intent.getStringExtra("title") ?: ""

        // The SDK supplies the fragment class to show; it is created reflectively
        val webClazz = OfferWallSdk.instance.getWebActivityClass()
        // newInstance needs a no-argument constructor, and the cast throws ClassCastException if
        // the SDK class does not extend OfferWebFragment.
        val webFrag = (webClazz.newInstance() as OfferWebFragment).apply {
            this.arguments = Bundle().apply {
                putString("url", url)
                putString("title", title)
            }
        }
        replaceFragment(webFrag, IdRes.container)
    }

    companion object {
        fun createIntent(context: Context, url: String, title: String): Intent {
            val intent = Intent(context, VellezoOfwWebActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            return intent
        }
    }
}
