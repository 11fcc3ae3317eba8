package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.stub.ShopServer
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage

/**
 * The shop tab's expanding banner (bn_n03; test data expanding-banner.json, an "Expanding" tab)
 * through the real converter, the ViewHolderType registry and its holder (PromotionBannerViewHolder2):
 * a small image with a tooltip that opens into a larger one with its guide text.
 */
@RunWith(RobolectricTestRunner::class)
class ExpandingBannerTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopLogin.startServer(ShopTabScreen.dataFile(folder, "expanding-banner.json"))
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @After
    fun stopServer() {
        ShopLogin.stopServer(server)
    }

    @Test
    fun expandingBannerShowsItsTooltipAndOpensTheImageOrGuideLink() {
        val tab = ShopTabScreen("Expanding")
        val banner = tab.holder(ViewHolderType.BN_N03_VIEW_HOLDER).itemView
        assertEquals("Tap to see more", texts(banner.findViewById(R.id.tooltip)).single())
        assertEquals("See the whole sale", (banner.findViewById<android.widget.TextView>(R.id.textGuide)).text.toString())

        banner.findViewById<View>(R.id.defaultImage).performClick()
        assertWebPage("${server.baseUrl}/m/event/autumn", tab.nextStarted())
        // Opening the banner hides the tooltip; its guide text opens the guide's link.
        banner.findViewById<View>(R.id.lottieView).performClick()
        assertEquals(View.GONE, banner.findViewById<View>(R.id.tooltip).visibility)
        banner.findViewById<View>(R.id.textGuide).performClick()
        assertWebPage("${server.baseUrl}/m/event/autumn/all", tab.nextStarted())
    }
}
