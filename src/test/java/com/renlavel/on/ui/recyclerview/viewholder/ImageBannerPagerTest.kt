/*
 * Robolectric tests drive the big image banner holder of a "Fashion" ShopTabScreen served by
 * ShopServerRule, reading its ViewPager and its page indicator text. Each check moves the pager
 * with setCurrentItem without smooth scrolling and calls idle() before reading the indicator. The
 * @Before method writes two ConfigPrefStore flags before any tab is built. The page helper finds a
 * banner by the text it shows, not by its child index.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.di2.ConfigPrefStore
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.ui.dialog.ImageBannerAllViewActivity
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import org.junit.Rule
import app.di2.ShopServerRule

/** The shop tab's image banners that page through their banners with a page number. */
@RunWith(RobolectricTestRunner::class)
class ImageBannerPagerTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server

    @Before
    fun startServer() {
        // Runs before each test body, so these preferences are in place before ShopTabScreen is
        // constructed.
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @Test
    fun bigImageBannerPagesThroughItsBannersWithThePageNumber() {
        val tab = ShopTabScreen("Fashion")
        val banner = tab.holder(ViewHolderType.IMAGE_BANNER_BIG_LOTTE_ON_TYPE_VIEW_HOLDER)
        val pager = banner.itemView.findViewById<ViewPager>(R.id.imageBannerBigLotteOnTypeViewPager)
        val pageNumber = banner.itemView.findViewById<TextView>(R.id.pageIndicator)
        // The indicator is one-based and zero-padded over three banners, so position 0 reads "01 /
        // 03".
        assertEquals("01 / 03", pageNumber.text.toString())

        // A tap on the banner shown opens its page.
        page(pager, "Winter coats").performClick()
        // The expected URL is built from server.baseUrl rather than a fixed host.
        assertWebPage("${server.baseUrl}/m/event/winter", tab.nextStarted())

        pager.setCurrentItem(1, false)
        idle()
        // Position 1 reads "02 / 03".
        assertEquals("02 / 03", pageNumber.text.toString())
        // The page number opens all the module's banners, from the one shown.
        banner.itemView.findViewById<View>(R.id.llPage).performClick()
        val all = tab.nextStarted()
        assertEquals(ImageBannerAllViewActivity::class.java.name, all?.component?.className)
        // The extra carries the zero-based position shown (1, the second banner); the -1 default
        // makes a missing extra fail instead of reading as 0.
        assertEquals(1, all?.getIntExtra("com.renlavel.on.EXTRA_ImageBannerVisibelCount_CODE", -1))
    }

    @Test
    fun pageNumberWrapsAroundBothEndsOfTheLoop() {
        val banner = ShopTabScreen("Fashion").holder(ViewHolderType.IMAGE_BANNER_BIG_LOTTE_ON_TYPE_VIEW_HOLDER)
        val pager = banner.itemView.findViewById<ViewPager>(R.id.imageBannerBigLotteOnTypeViewPager)
        val pageNumber = banner.itemView.findViewById<TextView>(R.id.pageIndicator)
        // Backwards from the first banner comes the last, forwards from the last the first.
        pager.setCurrentItem(-1, false)
        idle()
        assertEquals("03 / 03", pageNumber.text.toString())
        pager.setCurrentItem(3, false)
        idle()
        // Position 3 wraps to 3 mod 3 = 0, which reads "01 / 03", just as -1 read as the last
        // banner.
        assertEquals("01 / 03", pageNumber.text.toString())
    }

    /**
     * first throws NoSuchElementException if no laid-out child shows the text.
     */
    private fun page(pager: ViewPager, text: String): View =
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { text in texts(it) }
}
