/*
 * Shows MarketingConsentDialog on a bare activity and checks what its buttons leave in
 * config.dataList. Agree writes one map per channel, marked Y or N. "Later" and the terms text
 * close the dialog and write nothing. Each click on a channel row toggles its tick image.
 */
package app.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.binding.MarketingAccessDialogBinding
import com.renlavel.on.application.LotteOnApplication
import app.webview.WebUrls.INSTANCE as WebUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The marketing-consent dialog the home shows a member: both channels start agreed; "agree" keeps the choice for the save. */
@RunWith(RobolectricTestRunner::class)
class MarketingConsentDialogTest {

    private val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val config = (RuntimeEnvironment.getApplication() as LotteOnApplication).configValue

    private fun open(): Pair<MarketingConsentDialog, MarketingAccessDialogBinding> {
        val dialog = MarketingConsentDialog(screen).apply { show() }
        return dialog to MarketingAccessDialogBinding.bind(dialog.window!!.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    @Test
    fun untickedChannelsAreKeptAsNoWhenAgreeing() {
        val (dialog, view) = open()
        view.layoutEmail.performClick()
        assertEquals(View.GONE, view.imageEmail.visibility)
        view.layoutSMS.performClick()
        // Two clicks on SMS toggle it off and back on, so its tick is visible and it is saved as
        // Y. The single click on email saves N.
        view.layoutSMS.performClick()
        assertEquals(View.VISIBLE, view.imageSMS.visibility)
        view.btnAgree.performClick()
        assertFalse(dialog.isShowing)
        // The list holds email first, then sms, each as a map of mbAgrTypCd to its channel and
        // mbAgrYn to its choice.
        assertEquals(listOf(mapOf("mbAgrTypCd" to "email", "mbAgrYn" to "N"), mapOf("mbAgrTypCd" to "sms", "mbAgrYn" to "Y")), config.dataList)
    }

    @Test
    fun laterKeepsNothingAndTheTermsOpenTheAccountPage() {
        // Starts from null, so the null checks below show that these two buttons wrote nothing.
        config.dataList = null
        val (later, laterView) = open()
        laterView.btnNext.performClick()
        assertFalse(later.isShowing)
        assertNull(config.dataList)

        val (terms, termsView) = open()
        // The description text acts as the terms link: it closes the dialog and starts a web
        // screen on the account page URL.
        termsView.tvDialogDesc.performClick()
        assertFalse(terms.isShowing)
        assertEquals(WebUrls.accountCommonUrl, shadowOf(screen).nextStartedActivity.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
        assertNull(config.dataList)
    }
}
