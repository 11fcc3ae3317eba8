package com.renlavel.on.solution.push

import android.content.Intent
import android.os.Looper
import app.push.PushManager
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.link.LinkActivity
import com.renlavel.on.search.LotteSearchMainActivity
import com.tms.sdk.TMS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import app.di2.ShopServerRule

/**
 * A push notification's click: the app registers with the push SDK (PushManager.initTms) which
 * opens NotificationClickResultActivity with the clicked message; its app link goes on to
 * LinkActivity and from there to the screen it names.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationClickResultActivityTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication()

    /** The click Intent the push SDK sends for a message, as the app configured it, resolved through the manifest. */
    private fun clickIntent(msgId: String, appLink: String?): Intent {
        PushManager().initTms(app)
        val config = TMS.getSettings().notificationConfig
        val click = Intent(config.clickAction).setPackage(app.packageName)
            .putExtra("msgId", msgId).putExtra("title", "Spring sale").putExtra("message", "Up to 30% off")
        appLink?.let { click.putExtra("appLink", it) }
        val target = app.packageManager.resolveActivity(click, 0)?.activityInfo?.name
        assertEquals(NotificationClickResultActivity::class.java.name, target)
        return click.setClassName(app, target!!)
    }

    @Test
    fun clickedPushOpensItsLink() {
        val clicked = Robolectric.buildActivity(NotificationClickResultActivity::class.java,
            clickIntent("M-1", "acmemall://native?screen=search")).setup().get()
        assertTrue(clicked.isFinishing)
        assertEquals("M-1", (app as LotteOnApplication).mainProperty.linkUrl)

        val toLink = shadowOf(app).nextStartedActivity
        assertEquals(LinkActivity::class.java.name, toLink.component?.className)
        val launchState = (app as LotteOnApplication).mainProperty
        launchState.appVerInfo = null
        val link = Robolectric.buildActivity(LinkActivity::class.java, toLink).setup().get()
        val next = await("the linked screen") { shadowOf(link).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
        // The link's version check is answered before the server stops.
        await("the version check") { launchState.appVerInfo }
        assertEquals(LotteSearchMainActivity::class.java.name, next.component?.className)
    }

    @Test
    fun clickedPushWithoutLinkOnlyCloses() {
        val clicked = Robolectric.buildActivity(NotificationClickResultActivity::class.java, clickIntent("M-2", null)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(clicked.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
