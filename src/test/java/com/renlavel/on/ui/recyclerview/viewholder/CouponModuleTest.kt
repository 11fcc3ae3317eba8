/*
 * Each test builds display-module JSON with Gson and turns it into one item through
 * ModuleConverterFactory. The ViewHolderType entry at the item's viewType creates the holder, with
 * the main activity's viewModelFactory, and the holder is bound, attached and laid out. Signed-out
 * taps are checked by the login activity they start. Signed-in taps are checked by the toast text
 * and by the issue number that the server's store records for the member. Preferences are stored
 * before any activity is built.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.di2.ConfigPrefStore
import app.injection.BaseViewHolder
import app.model.ModuleConvertParams
import app.model.ModuleConverterFactory
import com.google.gson.Gson
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.product.activity.ProductDetailScreen
import com.renlavel.on.retrofit.converter.converters.operate.CouponTitleResponse
import com.renlavel.on.retrofit.model.DpShopModule
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import com.renlavel.on.webview.LoginWebViewActivity
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import app.di2.ShopServerRule

/**
 * The coupon module (coupon_comb_01) of a shop tab. The stand-in server has no coupon modules, so
 * the module is the display-module JSON its converter reads.
 */
@RunWith(RobolectricTestRunner::class)
class CouponModuleTest {

    /**
     * The rule provides the server that sign-in and coupon issuing go to.
     */
    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server

    @Before
    fun startServer() {
        // Both preferences are set before OnMainActivity is built, so it starts with them.
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @Test
    fun couponModuleShowsItsCouponsAndADownloadAsksForALogin() {
        // Two entries are built by coupon() and carry a coupon group; the third has text but no
        // cpn_grp.
        val module = Gson().fromJson(
            """{"dcornId": "coupon_comb_01", "dpLnkDpTgtSetList": [
                ${coupon("10% off", "Outerwear over 100,000", "CG100")},
                ${coupon("5,000 off", "Shoes over 50,000", "CG200")},
                {"compositeData": {"txt": [{"txtCnts": "No coupon here"}]}}]}""",
            DpShopModule::class.java,
        )
        // The converter must turn the whole module into exactly one list item, or single() throws.
        val item = ModuleConverterFactory.createConverter(ModuleConvertParams(module, 0)).initCurrentBaseItemList().single()
        val home = Robolectric.buildActivity(OnMainActivity::class.java).setup().get()
        val host = FrameLayout(home).also { home.addContentView(it, ViewGroup.LayoutParams(-1, -1)) }
        // viewType indexes ViewHolderType's entries, and the creator's holder is cast to
        // BaseViewHolder to call bind.
        val holder = ViewHolderType.getEntries()[item.viewType].creator.createViewHolder(host, home.viewModelFactory) as BaseViewHolder
        // bind reports with true that it took the data.
        assertTrue(holder.bind(item.data, 0))
        // Attached after binding so that the layout that follows lays out the bound coupons.
        host.addView(holder.itemView)
        layout(holder.itemView)

        // Only the entries that carry a coupon group are coupons; each shows its tag, its terms and
        // the download button. Signed out, a download asks for a login.
        val coupons = lists(holder.itemView).first()
        // Two adapter items, one for each of the two entries that carry a coupon group.
        assertEquals(2, coupons.adapter?.itemCount)
        // The texts are compared as a set, so their order in the card does not matter.
        assertEquals(setOf("10% off", "Outerwear over 100,000", "Coupon download"), texts(coupons.getChildAt(0)).toSet())
        coupons.getChildAt(0).findViewById<View>(R.id.couponDownloader).performClick()
        // Running the queued main-thread work lets the click's handling start the activity.
        idle()
        assertEquals(LoginWebViewActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    @Test
    fun signedInDownloadsIssueTheCouponsAndShowTheServersAnswer() {
        // Signing in comes before the activity is built, so everything in this test runs as the
        // signed-in member.
        val member = ProductDetailScreen.signIn(server)
        val home = Robolectric.buildActivity(OnMainActivity::class.java).setup().get()
        val host = FrameLayout(home).also { home.addContentView(it, ViewGroup.LayoutParams(-1, -1)) }
        // Each call creates, binds, attaches and lays out a new holder in the same host.
        fun shown(type: ViewHolderType, data: Any?): View {
            val holder = type.creator.createViewHolder(host, home.viewModelFactory) as BaseViewHolder
            assertTrue(holder.bind(data, 0))
            host.addView(holder.itemView)
            layout(holder.itemView)
            return holder.itemView
        }
        fun tap(button: View, answer: String) {
            // Resetting first keeps an earlier toast from ending the wait.
            ShadowToast.reset()
            button.performClick()
            // The answer arrives after a server call, so await retries until the latest toast
            // equals the expected text.
            HomeShellTestKit.await(answer) { ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it == answer } }
        }

        // A group download (coupon_comb_01) issues the group's coupons.
        val group = Gson().fromJson("""{"dcornId": "coupon_comb_01", "dpLnkDpTgtSetList": [${coupon("10% off", "Coats", "CG9001")}]}""", DpShopModule::class.java)
        val comb = ModuleConverterFactory.createConverter(ModuleConvertParams(group, 0)).initCurrentBaseItemList().single()
        tap(lists(shown(ViewHolderType.getEntries()[comb.viewType], comb.data)).first().getChildAt(0).findViewById(R.id.couponDownloader), "The coupon has been issued.")
        // The store holds an issue number for CP9001 after the group CG9001 was downloaded, in the
        // form ISS-<member number>-<coupon number>.
        assertEquals("ISS-${member.mbNo}-CP9001", server.store.couponIssueNo(member, "CP9001"))

        // Single downloads (the coupon title row): a coupon the shop offers is issued, an unknown one is refused.
        fun downloadable(cpnNo: String) = CouponEntity(CouponTitleResponse.CouponData(cpnNo = cpnNo, cpnUse = false, downloadDone = false, downloadAble = true))
        // Each call builds a new coupon title holder around one coupon that can still be
        // downloaded.
        fun row(cpnNo: String): View = lists(shown(ViewHolderType.COUPON_TITLE_VIEW_HOLDER, CouponModule(listOf(downloadable(cpnNo))))).first().getChildAt(0)
        tap(row("CP9008").findViewById(R.id.layoutButton), "The coupon has been issued.")
        assertEquals("ISS-${member.mbNo}-CP9008", server.store.couponIssueNo(member, "CP9008"))
        // CP0404 is not a coupon the shop offers, so the server refuses it and the toast says so.
        tap(row("CP0404").findViewById(R.id.layoutButton), "The coupon does not exist.")
    }

    @Test
    fun aSlimCouponDownloadTappedAgainAfterASignInIssuesTheCoupon() {
        // The same coupon entry, but under coupon_comb_02, which converts to a holder with a
        // single download button.
        val module = Gson().fromJson("""{"dcornId": "coupon_comb_02", "dpLnkDpTgtSetList": [${coupon("10% off", "Coats", "CG9001")}]}""", DpShopModule::class.java)
        val item = ModuleConverterFactory.createConverter(ModuleConvertParams(module, 0)).initCurrentBaseItemList().single()
        val home = Robolectric.buildActivity(OnMainActivity::class.java).setup().get()
        val host = FrameLayout(home).also { home.addContentView(it, ViewGroup.LayoutParams(-1, -1)) }
        val holder = ViewHolderType.getEntries()[item.viewType].creator.createViewHolder(host, home.viewModelFactory) as BaseViewHolder
        assertTrue(holder.bind(item.data, 0))
        host.addView(holder.itemView)
        layout(holder.itemView)

        // Signed out, a download asks for a login; back signed in, the same button issues the coupon.
        val button = holder.itemView.findViewById<View>(R.id.buttonDownload)
        // The member is not signed in yet, so this tap asks for a login.
        button.performClick()
        idle()
        assertEquals(LoginWebViewActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        // The sign-in comes after the holder is bound, and the same button is tapped again without
        // a rebind.
        val member = ProductDetailScreen.signIn(server)
        ShadowToast.reset()
        button.performClick()
        // Waits for the toast that the second tap's issue request brings.
        HomeShellTestKit.await("the issue answer") { ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it == "The coupon has been issued." } }
        assertEquals("ISS-${member.mbNo}-CP9001", server.store.couponIssueNo(member, "CP9001"))
    }

    /**
     * Produces one entry with two txt texts (tag, then terms) and a cpn_grp, the shape that the
     * coupon converter counts as a coupon.
     */
    private fun coupon(tag: String, description: String, group: String) =
        """{"compositeData": {"txt": [{"txtCnts": "$tag"}, {"txtCnts": "$description"}], "cpn_grp": [{"cpnGrpNo": "$group"}]}}"""
}
