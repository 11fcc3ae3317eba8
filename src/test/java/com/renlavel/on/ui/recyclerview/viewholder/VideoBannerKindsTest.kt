/*
 * Opens the "Videos" shop tab on a server started from video-banner-kinds.json and checks how the
 * video text-banner holders render and what a tap starts. Set-up runs in a fixed order: the server
 * starts from the data file, then the preference flags are written, and only then is ShopTabScreen
 * built, so the tab opens with both in place. Holders are picked by view type and index in list
 * order. Each tap's result is read with tab.nextStarted, and the server is stopped after every
 * test.
 */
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
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct

/**
 * The shop tab's video banners (test data video-banner-kinds.json, a "Videos" tab), through the
 * real converter (CompositeDataConverter), the ViewHolderType registry and their holder
 * (ModuleVideoBannerViewHolder): video_banner_02 with its text link, video_banner_03 with two
 * products; video_banner_01 without a video is left out.
 */
@RunWith(RobolectricTestRunner::class)
class VideoBannerKindsTest {

    /**
     * JUnit creates this folder before each test and deletes it afterwards; ShopTabScreen.dataFile
     * gets it as its first argument.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer
    private lateinit var tab: ShopTabScreen

    @Before
    fun openTab() {
        server = ShopLogin.startServer(ShopTabScreen.dataFile(folder, "video-banner-kinds.json"))
        // These flags must be written before ShopTabScreen is created, because the tab's activity
        // starts inside its constructor call below.
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
        tab = ShopTabScreen("Videos")
    }

    @After
    fun stopServer() {
        ShopLogin.stopServer(server)
    }

    @Test
    fun videoBannersShowTheirTextLinkOrProductsAndOpenThem() {
        // Only the two banners with a video are in the list.
        assertEquals(2, tab.adapter.currentList.count { it.viewType == ViewHolderType.VIDEO_TEXT_BANNER_VIEW_HOLDER.ordinal })

        // Index 0 is the first holder of this view type in list order, and index 1 below is the
        // second.
        val text = tab.holder(ViewHolderType.VIDEO_TEXT_BANNER_VIEW_HOLDER, 0).itemView
        assertEquals(View.GONE, text.findViewById<View>(R.id.layoutProducts).visibility)
        assertEquals(listOf("Runway in motion", "Watch the new season"), texts(text.findViewById(R.id.layoutTextLink)))
        text.findViewById<View>(R.id.layoutTextLink).performClick()
        val page = tab.nextStarted()
        assertWebPage("${server.baseUrl}/m/event/runway", page)

        val products = tab.holder(ViewHolderType.VIDEO_TEXT_BANNER_VIEW_HOLDER, 1).itemView
        assertEquals(View.GONE, products.findViewById<View>(R.id.layoutTextLink).visibility)
        // Each product row lists its texts in order: the name with its brand prefix, the discount,
        // the price and the unit.
        assertEquals(listOf(listOf("Fabrikam Home Insulated steel tumbler", "20%", "25600", "won"), listOf("Fabrikam Home Linen bed sheet set", "22%", "69000", "won")),
            listOf(R.id.layoutFirstProduct, R.id.layoutSecondProduct).map { texts(products.findViewById(it)) })
        // Clicking the second product row is expected to start the page for LO1006, not the page
        // for the first row.
        products.findViewById<View>(R.id.layoutSecondProduct).performClick()
        val product = tab.nextStarted()
        assertProduct("LO1006", product)
    }
}
