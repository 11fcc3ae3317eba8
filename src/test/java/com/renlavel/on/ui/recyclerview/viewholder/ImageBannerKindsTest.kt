/*
 * Opens the Banners tab against a stub server loaded with image-banner-kinds.json, and each test
 * finds one banner kind's holder by view type, checks its counter or texts, then taps a part and
 * checks the intent that starts. The rule starts and stops the server around each test, and every
 * test builds its own tab. Pager pages are read from the ViewPager's attached children after
 * idling, matched by an image description or a shown text. The card strip is scrolled and laid out
 * until the wanted card exists. The listed banners test reads the parcelled all-view data to check
 * every link it carries.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.di2.ShopLogin
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.ui.dialog.ImageBannerAllViewActivity
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import com.renlavel.on.webview.LoginWebViewActivity
import com.renlavel.on.webview.screen.EtcWebViewActivity
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage

/**
 * The shop tab's image banner kinds (test data image-banner-kinds.json, a "Banners" tab): the
 * magazine pagers (image_banner_18, image_banner_15), the big type pager (image_banner_14), the top
 * banner (image_banner_19), the separate banners (image_banner_16), the banner cards
 * (image_banner_23), the push button (image_push_button) and the listed banners' all-view button
 * (image_banner_17), each through the real converter, the ViewHolderType registry and its holder.
 */
@RunWith(RobolectricTestRunner::class)
class ImageBannerKindsTest {

    @get:Rule
    val shop = ShopTabServer("image-banner-kinds.json")
    /**
     * A getter, so the rule's server is read at each use rather than copied when the test object
     * is built.
     */
    private val server get() = shop.server

    @Test
    fun bigMagazinePagesItsBannersAndATapOpensTheShownOne() {
        val tab = ShopTabScreen("Banners")
        val banner = tab.holder(ViewHolderType.IMAGE_BANNER_BIG_MAGAZINE_VIEW_HOLDER).itemView
        // The counter is the holder's only text: the first of two banners.
        assertEquals(listOf("01 / 02"), texts(banner))
        val pager = banner.findViewById<ViewPager>(R.id.bannerPager)
        // Matches by description prefix, so a longer description that starts with the banner's
        // name still matches.
        page(pager, "Spring edit").performClick()
        assertWebPage("${server.baseUrl}/m/event/spring", tab.nextStarted())

        // Moves one page on without smooth scrolling; idle lets the counter update before it is
        // read, giving 02 / 02.
        pager.setCurrentItem(pager.currentItem + 1, false)
        idle()
        assertEquals(listOf("02 / 02"), texts(banner))
        banner.findViewById<View>(R.id.viewAllBtn).performClick()
        assertEquals(ImageBannerAllViewActivity::class.java.name, tab.nextStarted()?.component?.className)
    }

    @Test
    fun fashionMagazineShowsEachBannersTitleAndATapOpensIt() {
        val tab = ShopTabScreen("Banners")
        val banner = tab.holder(ViewHolderType.IMAGE_BANNER_FASHION_MAGAZINE_VIEW_HOLDER).itemView
        // Three banners, so the counter reads 01 / 03 on the first.
        assertEquals("01 / 03", banner.findViewById<TextView>(R.id.countText).text.toString())
        page(banner.findViewById(R.id.bannerPager), "Street style").performClick()
        assertWebPage("${server.baseUrl}/m/event/street", tab.nextStarted())
        banner.findViewById<View>(R.id.viewAllBtn).performClick()
        assertEquals(ImageBannerAllViewActivity::class.java.name, tab.nextStarted()?.component?.className)
    }

    @Test
    fun bigTypeBannerShowsEachBannersTitleAndOpensItsLinkInTheWebPageItsTargetNames() {
        val tab = ShopTabScreen("Banners")
        val banner = tab.holder(ViewHolderType.IMAGE_BANNER_BIG_TYPE_VIEW_HOLDER).itemView
        val pager = banner.findViewById<ViewPager>(R.id.imageBannerBigTypeViewPager)
        assertEquals("01 / 02", banner.findViewById<TextView>(R.id.pageIndicatorText).text.toString())
        // Each page is found by its title and tapped on layoutClick, not on the page root.
        shown(pager, "Home sale").findViewById<View>(R.id.layoutClick).performClick()
        assertWebPage("${server.baseUrl}/m/event/home", tab.nextStarted())
        shown(pager, "Kitchen days").findViewById<View>(R.id.layoutClick).performClick()
        // Its target 02 names the other web page.
        val other = tab.nextStarted()
        assertEquals(EtcWebViewActivity::class.java.name, other?.component?.className)
        assertEquals("${server.baseUrl}/m/event/kitchen", other?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
    }

    @Test
    fun topBannerOpensItsLink() {
        val tab = ShopTabScreen("Banners")
        val banner = tab.holder(ViewHolderType.IMAGE_TOP_BANNER_VIEW_HOLDER).itemView
        banner.performClick()
        assertWebPage("${server.baseUrl}/m/event/members", tab.nextStarted())
    }

    @Test
    fun separateBannersShowEachBannerWithItsTitleAndATapOpensIt() {
        val tab = ShopTabScreen("Banners")
        // The index counts only separate banner holders in adapter order, so 0 and 1 are the first
        // and second banners.
        assertEquals(listOf("Gift guide"), texts(tab.holder(ViewHolderType.SEPARATE_IMAGE_BANNER_VIEW_HOLDER, 0).itemView))
        val second = tab.holder(ViewHolderType.SEPARATE_IMAGE_BANNER_VIEW_HOLDER, 1).itemView
        assertEquals(listOf("Camping"), texts(second))
        second.findViewById<View>(R.id.ivItem).performClick()
        assertWebPage("${server.baseUrl}/m/event/camping", tab.nextStarted())
    }

    @Test
    fun bannerCardsListTheirImagesAndATapOpensACardsLink() {
        val tab = ShopTabScreen("Banners")
        val cards = lists(tab.holder(ViewHolderType.IMAGE_BANNER_CARD_VIEW_HOLDER).itemView).first()
        assertEquals(2, cards.adapter!!.itemCount)
        // findViewHolderForAdapterPosition is null until position 1 has been laid out, so the
        // scroll and layout are repeated until the card's view exists.
        val second = ShopLogin.await("the second card shown") {
            cards.scrollToPosition(1)
            layout(cards)
            cards.findViewHolderForAdapterPosition(1)?.itemView
        }
        second.findViewById<View>(R.id.image).performClick()
        assertWebPage("${server.baseUrl}/m/event/pets", tab.nextStarted())
    }

    @Test
    fun pushButtonAsksASignedOutUserToLogIn() {
        val tab = ShopTabScreen("Banners")
        val button = tab.holder(ViewHolderType.IMAGE_PUSH_BUTTON_VIEW_HOLDER).itemView
        // No login is set up in this test, so the tap goes to the login page instead of the push
        // action.
        button.findViewById<View>(R.id.imageView).performClick()
        assertEquals(LoginWebViewActivity::class.java.name, tab.nextStarted()?.component?.className)
    }

    @Test
    fun listedBannersShowFiveAndTheirAllViewButtonOpensAllSix() {
        val tab = ShopTabScreen("Banners")
        // The data holds six listed banners, but only five rows are shown; the more button says
        // 5/6.
        assertEquals(5, tab.adapter.currentList.count { it.viewType == ViewHolderType.IMAGE_BANNER_LISTED_VIEW_HOLDER.ordinal })
        val more = tab.holder(ViewHolderType.IMAGE_BANNER_17_MORE_VIEW_HOLDER).itemView
        assertEquals(listOf("전체보기(5/6)"), texts(more))
        more.performClick()
        val all = tab.nextStarted()
        assertEquals(ImageBannerAllViewActivity::class.java.name, all?.component?.className)
        // The all-view screen gets the banners as parcelled data under this key, and their links
        // come in order as look1 to look6, including the one not listed in the tab.
        val banners = all?.getParcelableExtra<ImageBannerAllViewData>("com.renlavel.on.EXTRA_ImageBannerData_CODE")?.dataItem
        assertEquals((1..6).map { "${server.baseUrl}/m/event/look$it" }, banners?.map { it.imageLinkUrl })
    }

    /** The page of [pager] whose image is described as [alt]. */
    private fun page(pager: ViewPager, alt: String): View {
        // Idles first so the pager has attached its pages; first throws if no attached page
        // matches.
        idle()
        return (0 until pager.childCount).map { pager.getChildAt(it) }.first { page -> described(page).any { it.startsWith(alt) } }
    }

    /** The page of [pager] that shows [text]. */
    private fun shown(pager: ViewPager, text: String): View {
        idle()
        // The text has to equal one of the page's texts exactly, not just be part of one.
        return (0 until pager.childCount).map { pager.getChildAt(it) }.first { text in texts(it) }
    }

    /** The content descriptions under [v]. */
    private fun described(v: View): List<String> =
        listOfNotNull(v.contentDescription?.toString()?.takeIf { it.isNotEmpty() }) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { described(g.getChildAt(it)) } } ?: emptyList())
}
