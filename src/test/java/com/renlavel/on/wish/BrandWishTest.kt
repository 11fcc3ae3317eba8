/*
 * Exercises brand wishes against a stub shop server from ShopServerRule. One test builds real
 * brand-banner view holders and watches their heart button; the other calls BrandWishManager
 * directly. Both depend on the store's member hana, who starts with TR200 wished and TR100 not. A
 * banner holder is built the way a list builds it: the module JSON goes through the module
 * converter, the item with the banner view type is picked, and ViewHolderFactory creates and binds
 * its holder.
 */
package com.renlavel.on.wish

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import app.injection.ViewHolderFactory
import app.model.ModuleConvertParams
import app.model.ModuleConverterFactory
import app.wish.BrandWishAddRequest
import app.wish.BrandWishRemoveRequest
import com.google.gson.Gson
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN02BannerEntity
import com.renlavel.on.retrofit.model.DpShopModule
import injection.ViewHolderType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import app.di2.ShopServerRule

/** A brand's wish (heart) on a brand banner module: synced from and toggled on the member's brand wishes. */
@RunWith(RobolectricTestRunner::class)
class BrandWishTest {

    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    /**
     * Held as LotteOnApplication because the converter parameters need its userSession,
     * mainProperty and serviceEntranceCode.
     */
    private val app = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Before
    fun startServer() {
        // Set before each test, ahead of any login or holder.
        ConfigPrefStore(app).deviceMktFlag = "N"
    }

    /** A pd_bn_n02 module as the display server sends it, with one official brand store. */
    private fun brandBanner(trNo: String) = Gson().fromJson(
        """{"dcornId": "pd_bn_n02", "areaId": "brand-week", "dpLnkDpTgtSetList": [{"compositeData": {
            "img": [{"imgFullUrl": "${server.baseUrl}/img/brand.png"}], "txt": [{"txtCnts": "Brand week"}],
            "brd": [{"brdNo": "B", "brdNm": "Brand", "brndStoreInfo": {"trNo": "$trNo", "officialBrndStoreYn": "Y"}}]}}]}""",
        DpShopModule::class.java,
    )

    @Test
    fun heartShowsTheMembersBrandWishAndATapAddsIt() {
        ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")
        val member = server.store.memberByLoginId("hana")!!
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)

        // Each call builds a fresh converter with its own supervisor scope on the main dispatcher,
        // so the two banners load their wish state independently.
        fun bannerHolder(trNo: String): Pair<PdBnN02BannerEntity, com.renlavel.on.ui.recyclerview.viewholder.PromotionBannerViewHolder6> {
            val params = ModuleConvertParams(
                brandBanner(trNo), 0, loginManager = app.userSession, appLaunchState = app.mainProperty,
                dibsTracker = app.serviceEntranceCode, safetyScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
            )
            // The converter can produce several items; only the first with the banner view type is
            // used.
            val item = ModuleConverterFactory.createConverter(params).initCurrentBaseItemList()
                .first { it.viewType == ViewHolderType.PD_BN_N02_BANNER_VIEW_HOLDER.ordinal }
            // The holder's views are inflated with the host as context, which is why the host's
            // theme is set first.
            val holder = ViewHolderFactory().createViewHolder(FrameLayout(host), item.viewType)
                as com.renlavel.on.ui.recyclerview.viewholder.PromotionBannerViewHolder6
            holder.bind(item.data, 0)
            // The entity is returned alongside the holder so the test can read isWish after the
            // asynchronous summary or tap has updated it.
            return item.data as PdBnN02BannerEntity to holder
        }

        // TR200 is on the member's brand wishes: its heart is on once the summary has come back.
        val (wished, wishedHolder) = bannerHolder("TR200")
        val wishedButton = wishedHolder.itemView.findViewById<android.view.View>(R.id.brandZzimButton)
        // The content description is the visible state: tts_brand_wish when the heart is on and
        // tts_brand_wish_cancel when it is off. await polls until the summary has been applied.
        ShopLogin.await("the wished brand's heart") { wishedButton.contentDescription?.takeIf { it == app.getString(R.string.tts_brand_wish) } }
        assertTrue(wished.isWish)

        // TR100 is not: its heart is off, and a tap adds it to the member's brand wishes.
        val (entity, holder) = bannerHolder("TR100")
        val button = holder.itemView.findViewById<android.view.View>(R.id.brandZzimButton)
        ShopLogin.await("the other brand's heart") { button.contentDescription?.takeIf { it == app.getString(R.string.tts_brand_wish_cancel) } }
        button.performClick()
        // The tap's request is asynchronous, so the test waits on the entity's flag before
        // checking the server's store.
        ShopLogin.await("the brand wish to be added") { true.takeIf { entity.isWish } }
        assertTrue(server.store.wishedBrands(member).contains("TR100"))
        assertEquals(app.getString(R.string.tts_brand_wish), button.contentDescription)
    }

    /** BrandWishManager: a member is needed to change wishes, and the server's code decides success. */
    @Test
    fun wishChangesNeedAMemberAndFollowTheServersAnswer() = runBlocking {
        // No one is signed in yet, so adds and removes report false and the summary gives null,
        // even for an empty request list.
        assertFalse(BrandWishManager.addWish(BrandWishAddRequest("TR100")))
        assertFalse(BrandWishManager.removeWish(BrandWishRemoveRequest("TR200", null)))
        assertNull(BrandWishManager.loadWishSummary(emptyList()))

        ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")
        val wishes = { server.store.wishedBrands(server.store.memberByLoginId("hana")!!) }
        // The first add of TR100 succeeds and puts it on the member's wishes.
        assertTrue(BrandWishManager.addWish(BrandWishAddRequest("TR100", lrtrNo = "0")))
        // "204": already wished, still a success; an unknown brand is a failure.
        assertTrue(BrandWishManager.addWish(BrandWishAddRequest("TR100")))
        assertFalse(BrandWishManager.addWish(BrandWishAddRequest("TR999")))
        assertTrue(BrandWishManager.removeWish(BrandWishRemoveRequest("TR200", null)))
        // After adding TR100 and removing TR200, the store holds only TR100.
        assertEquals(listOf("TR100"), wishes())

        val summary = BrandWishManager.loadWishSummary(
            listOf(BrandWishSummaryRequestItem("TR100"), BrandWishSummaryRequestItem("TR300", "5")),
        )
        // Keys are the trNo alone when no second value is given, or the trNo and that value joined
        // by "|" (TR300 with "5" gives "TR300|5"). Each value says whether the brand is wished:
        // TR100 true, TR300 false.
        assertEquals(mapOf("TR100" to true, "TR300|5" to false), summary)
    }
}
