package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import com.renlavel.on.webview.LoginWebViewActivity
import injection.ViewHolderType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.stub.ShopServer
import java.io.File
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage

/**
 * The shop tab's member banners (test data membership-banner.json, a "Members" tab), through the
 * real converter, the ViewHolderType registry and its holder: the membership banner
 * (banner_membership, MembershipBannerViewHolder), a greeting by the shopper's name over rolling
 * texts, each with its link; the login banner (banner_login_text, LoginBannerViewHolder).
 */
@RunWith(RobolectricTestRunner::class)
class MembershipBannerTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer
    private val app = RuntimeEnvironment.getApplication() as LotteOnApplication

    @After
    fun stopServer() {
        ShopLogin.stopServer(server)
    }

    @Test
    fun bannerGreetsAShopperAndATapOnTheRollingTextOpensItsPage() {
        val tab = open(clubMember = false)
        val banner = tab.holder(ViewHolderType.BANNER_MEMBERSHIP_VIEW_HOLDER).itemView
        assertEquals("고객님, join the club today", texts(banner.findViewById(R.id.tvTitle)).single())
        // Not a club member: no club image; the blank text is left out of the rolling ones.
        assertEquals(View.GONE, banner.findViewById<View>(R.id.imageView).visibility)
        val rolling = banner.findViewById<ViewPager>(R.id.loopViewPager)
        assertEquals(listOf("Members save 10%", "Free delivery for members"), (0 until rolling.adapter!!.count).map { rolling.adapter!!.getPageTitleOrText(rolling, it) })

        banner.findViewById<View>(R.id.clickContainer).performClick()
        val page = tab.nextStarted()
        assertWebPage("${server.baseUrl}/m/club/join", page)
    }

    @Test
    fun aClubMemberIsGreetedByNameWithTheMembersTextsAndTheClubImage() {
        val tab = open(clubMember = true)
        val banner = tab.holder(ViewHolderType.BANNER_MEMBERSHIP_VIEW_HOLDER).itemView
        assertEquals("Hana Kim님, welcome back", texts(banner.findViewById(R.id.tvTitle)).single())
        assertEquals(View.VISIBLE, banner.findViewById<View>(R.id.imageView).visibility)
        val rolling = banner.findViewById<ViewPager>(R.id.loopViewPager)
        assertEquals(listOf("Your club coupons", "Club points doubled"), (0 until rolling.adapter!!.count).map { rolling.adapter!!.getPageTitleOrText(rolling, it) })

        // The login banner shows a signed-in member the member line instead of the login text.
        val login = tab.holder(ViewHolderType.BANNER_LOGIN_TEXT_VIEW_HOLDER).itemView
        assertEquals(setOf("Member prices on every product", "Your member prices are on"), texts(login).toSet())
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.divider).visibility)
    }

    @Test
    fun aBannerWithNoTextsShowsNoRollingPages() {
        val tab = open(clubMember = false) { membership -> membership.getAsJsonArray("sets")[0].asJsonObject.getAsJsonObject("compositeData").add("txt", JsonArray()) }
        val banner = tab.holder(ViewHolderType.BANNER_MEMBERSHIP_VIEW_HOLDER).itemView
        assertEquals(0, banner.findViewById<ViewPager>(R.id.loopViewPager).adapter!!.count)
    }

    @Test
    fun loginBannerAsksASignedOutShopperToLogIn() {
        val tab = open(clubMember = false)
        val login = tab.holder(ViewHolderType.BANNER_LOGIN_TEXT_VIEW_HOLDER).itemView
        assertEquals(setOf("Member prices on every product", "Log in to see them"), texts(login).toSet())
        login.findViewById<View>(R.id.textLogin).performClick()
        assertEquals(LoginWebViewActivity::class.java.name, tab.nextStarted()?.component?.className)
    }

    /** The Members tab, for a signed-out shopper or for Hana signed in as a club member; [edit] changes the membership module. */
    private fun open(clubMember: Boolean, edit: (JsonObject) -> Unit = {}): ShopTabScreen {
        server = ShopLogin.startServer(ShopLogin.dataFile(folder.root, "hana") { member, data ->
            member.getAsJsonObject("profile").addProperty("clubMemberStatus", "signin")
            val added = javaClass.getResourceAsStream("/shop/membership-banner.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
            edit(added.getAsJsonArray("modules")[0].asJsonObject)
            listOf("tabs", "modules").forEach { key -> data.getAsJsonArray(key).addAll(added.getAsJsonArray(key)) }
        })
        ConfigPrefStore(app).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
        if (clubMember) ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")
        return ShopTabScreen("Members")
    }

    /** The text of the rolling page at [position]. */
    private fun androidx.viewpager.widget.PagerAdapter.getPageTitleOrText(pager: ViewPager, position: Int): String {
        val page = instantiateItem(pager, position) as View
        idle()
        return texts(page).joinToString(" ").also { destroyItem(pager, position, page) }
    }
}
