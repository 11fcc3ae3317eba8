/*
 * LinkActivity is opened from a browsable VIEW intent for a product link that carries useTracer=Y.
 * Before that, the test changes the stub shop server's "tracer" data to set the queue length or
 * block the device. waitTitle reads the wait layer's title and started picks up whatever activity
 * the link launches. With these, a test can wait for the queue text and then the product screen,
 * or see the block notice and check that nothing opens.
 */
package com.renlavel.on.link

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.R
import com.renlavel.on.product.activity.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import app.di2.ShopServerRule

/**
 * A product link that asks for the waiting room (useTracer=Y): LinkActivity asks the tracer
 * (TracerApiClient2) and shows its wait layer while the server says wait, then opens the product.
 */
@RunWith(RobolectricTestRunner::class)
class ProductLinkWaitingRoomTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Tests edit this before openLink, so the link's first tracer request already meets the
     * changed data.
     */
    private val tracer get() = server.store.data.getAsJsonObject("tracer")

    private fun openLink(link: String): LinkActivity {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        view.setClassName(app, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(LinkActivity::class.java, view).setup().get()
    }

    /**
     * Null unless the wait view exists, is VISIBLE and has a non-empty title, so an await on it
     * keeps waiting through a hidden layer or a blank title.
     */
    private fun waitTitle(link: LinkActivity): String? =
        link.findViewById<View>(R.id.tracerWaitView)?.takeIf { it.visibility == View.VISIBLE }
            ?.findViewById<TextView>(R.id.waitTitleTextView)?.text?.toString()?.takeIf { it.isNotEmpty() }

    /**
     * Checks the activity's queue, then the application's. Each read takes the intent off the
     * queue, so a second call sees the next one.
     */
    private fun started(link: LinkActivity): Intent? = shadowOf(link).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    private val productLink = "onlotte://native?screen=product&param=PD1003&spdNo=LO1003&useTracer=Y"

    @Test
    fun theWaitLayerShowsThePlaceInTheQueueThenOpensTheProduct() {
        // A queue length of 2 shows up as the 2 at the end of the expected title.
        tracer.addProperty("queueLength", 2)
        val link = openLink(productLink)
        assertEquals("Product tracer remain count: 2", ShopLogin.await("the place in the queue") { waitTitle(link) })
        // Nothing opens while the server says wait.
        assertNull(started(link))
        val product = ShopLogin.await("the product after the wait") { started(link) }
        assertEquals(ProductDetailActivity::class.java.name, product.component?.className)
        assertEquals("PD1003", product.getStringExtra(ProductDetailActivity.EXTRA_PDNO))
        assertEquals(View.GONE, link.findViewById<View>(R.id.tracerWaitView).visibility)
    }

    @Test
    fun aBlockedDeviceIsTurnedAwayAndNoProductOpens() {
        tracer.getAsJsonArray("blockedIds").add(ConfigPrefStore(app).getDeviceUuid())
        val link = openLink(productLink)
        assertEquals(app.getString(R.string.pd_tracer_error_block_title), ShopLogin.await("the block notice") { waitTitle(link) })
        // Runs all queued main-thread work, so a start posted after the notice would be recorded
        // before the null check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(started(link))
    }
}
