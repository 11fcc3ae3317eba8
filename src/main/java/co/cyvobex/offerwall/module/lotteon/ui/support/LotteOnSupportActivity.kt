/*
 * Support screen that reuses the base support activity and only sets the toolbar, with the logo
 * and support button hidden.
 */
package co.cyvobex.offerwall.module.lotteon.ui.support

import android.os.Bundle
import co.vellezo.offerwall.ui.activity.OfwSupportActivity
import app.toolbar.setCustomToolbar

class LotteOnSupportActivity : OfwSupportActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default title is used when there is no intent or no "title" extra.
        val title = intent?.getStringExtra("title") ?: LOTTEON_DEFAULT_PAGE_TITLE
        setCustomToolbar(title, showLogo = false, showSupport = false)
    }

    companion object {
        private const val LOTTEON_DEFAULT_PAGE_TITLE = "이용문의"
    }
}
