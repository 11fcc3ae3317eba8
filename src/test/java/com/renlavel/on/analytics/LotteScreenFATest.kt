/*
 * Checks that tapping the banner image of a pd_bn_n02 display module logs exactly one
 * select_promotion event and then starts the banner's page. The module comes from JSON through
 * Gson and is turned into list items by the converter factory. Its banner item is bound to a view
 * holder inside a Robolectric activity, so the click can start an activity.
 */
package com.renlavel.on.analytics

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.injection.ViewHolderFactory
import app.model.ModuleConvertParams
import app.model.ModuleConverterFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.retrofit.model.DpShopModule
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tap on a module's banner: its select_promotion event goes to Firebase, then the banner's page opens. */
@RunWith(RobolectricTestRunner::class)
class LotteScreenFATest {

    private val app = RuntimeEnvironment.getApplication() as LotteOnApplication

    @Test
    fun bannerTapSendsTheModuleAndBannerDataThenOpensThePage() {
        // "spring-" has 7 characters, so 20 copies make 140, past the 100 the event keeps, which
        // makes the cut visible.
        val longName = "spring-".repeat(20)
        // A pd_bn_n02 module with the analytics data the display server attaches to the module and the banner.
        val module = Gson().fromJson(
            """{"dcornId": "pd_bn_n02", "areaId": "spring", "moduleAnalysisJsonData": {"promotion_id": "pd_bn_n02", "promotion_name": "Spring"},
              "dpLnkDpTgtSetList": [{"compositeData": {"img": [{"imgFullUrl": "https://img.shop.example/spring.png",
                "lnkUrl": "https://www.shop.example/m/event/spring",
                "moduleContentAnalysisJsonData": {"creative_name": "$longName", "creative_slot": "1", "item_id": "LO1001"}}]}}]}""",
            DpShopModule::class.java,
        )
        val params = ModuleConvertParams(module, 0, loginManager = app.userSession, appLaunchState = app.mainProperty)
        // A module can yield several items; only the one whose viewType is the banner holder's
        // ordinal is bound, and first throws if none matches.
        val item = ModuleConverterFactory.createConverter(params).initCurrentBaseItemList()
            .first { it.viewType == ViewHolderType.PD_BN_N02_BANNER_VIEW_HOLDER.ordinal }
        // The host activity is the FrameLayout's context, and shadowOf(host) later records the
        // page the click starts.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val holder = ViewHolderFactory().createViewHolder(FrameLayout(host), item.viewType)
        holder.bind(item.data, 0)
        // This count is the baseline: drop(before) keeps only events logged from the click on, and
        // single() fails on zero or on two or more.
        val before = FirebaseAnalytics.getInstance(app).loggedEvents.size

        holder.itemView.findViewById<View>(R.id.bannerImageView).performClick()

        val event = FirebaseAnalytics.getInstance(app).loggedEvents.drop(before).single()
        assertEquals("select_promotion", event.name)
        assertEquals("pd_bn_n02", event.params.getString("promotion_id"))
        assertEquals("1", event.params.getString("creative_slot"))
        // Long names are cut to the 100 characters Firebase keeps; item fields go in the items list.
        assertEquals(longName.take(100), event.params.getString("creative_name"))
        // The untyped getParcelableArray overload is deprecated on newer API levels; the
        // suppression only silences that warning.
        @Suppress("DEPRECATION")
        val items = event.params.getParcelableArray("items")!!.map { it as Bundle }
        assertEquals(listOf("LO1001"), items.map { it.getString("item_id") })
        // The expected address is the banner's lnkUrl from the JSON above.
        assertEquals("https://www.shop.example/m/event/spring", shadowOf(host).nextStartedActivity.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
    }
}
