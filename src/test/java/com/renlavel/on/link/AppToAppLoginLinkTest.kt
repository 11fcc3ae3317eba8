/*
 * Checks the app-to-app login callback. An ACTION_VIEW intent for the onlotte link carries the SSO
 * token, the login flags and a target path. It is resolved through the package manager as the
 * system would resolve it, and LinkActivity is built with it. The test polls until a screen
 * starts. It then expects the product screen for PD1003 and the token and the auto-login flag
 * stored in the user session.
 */
package com.renlavel.on.link

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.product.activity.ProductDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/**
 * The app-to-app login callback: another app of the group opens the app's link with its SSO token
 * and a target; the link reaches LinkActivity's app-to-app handler, which keeps the token, tries
 * the SSO login and opens the target.
 */
@RunWith(RobolectricTestRunner::class)
class AppToAppLoginLinkTest {

    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = ShopServer.start()
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
    }

    @After
    fun stopServer() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun callbackWithATokenOpensTheTargetProduct() {
        val callback = Intent(Intent.ACTION_VIEW, Uri.parse("onlotte://native?mall=onlotte"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .putExtra("ataSsoTkn", "sso-token-from-the-other-app")
            .putExtra("ataIsOwnLgn", "N")
            .putExtra("ataIsAutoLgn", "Y")
            .putExtra("ataTargetUrl", "product/PD1003")
        // Resolving first proves that the manifest's intent filter sends this link to
        // LinkActivity.
        val target = app.packageManager.resolveActivity(callback, 0)?.activityInfo?.name
        assertEquals(LinkActivity::class.java.name, target)
        // setClassName makes the intent explicit before it is handed to Robolectric.
        val link = Robolectric.buildActivity(LinkActivity::class.java, callback.setClassName(app, target!!)).setup().get()

        val end = System.currentTimeMillis() + 30_000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            // The next screen may be started from the activity or from the application context, so
            // both shadows are read.
            next = shadowOf(link).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
        if (next == null) throw AssertionError("the callback opened nothing")
        assertEquals(ProductDetailActivity::class.java.name, next.component?.className)
        assertEquals("PD1003", next.getStringExtra(ProductDetailActivity.EXTRA_PDNO))
        val session = (app as LotteOnApplication).userSession
        assertEquals("sso-token-from-the-other-app", session.ssoToken)
        // ataIsAutoLgn "Y" must end with auto login turned on.
        assertEquals(true, session.isAutoLoginEnabled)
    }
}
