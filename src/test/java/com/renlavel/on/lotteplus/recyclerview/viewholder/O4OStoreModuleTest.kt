/*
 * Each test builds the store page from a JSON string. Gson reads it into an ordered map,
 * ModelConverter.convertO4OModel turns that into module data, and every module goes into a fresh
 * LotteOnDataSet through the adder the test hands to show. A RecyclerView, whose MasterAdapter
 * gets its holders from ViewTypeHolderFactory, renders the set inside OnMainActivity. Tests then
 * read texts off the row or its pages and click, checking the intent the main activity records. A
 * stub ShopServer runs for each test; setUp publishes its address in a system property before the
 * activity is built, and stopServer clears it.
 */
package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.di2.ConfigPrefStore
import app.injection.ViewTypeHolderFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlavel.on.R
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.retrofit.converter.ModelConverter
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.MasterAdapter
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet
import com.renlavel.on.webview.screen.CommonWebViewActivity
import org.junit.After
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
import server.stub.ShopServer

/**
 * The store (O4O) page's modules: the page as the server sends it (module id -> data, after the
 * member block), turned into modules by the page converter, added to the data set by kind and shown
 * by the data set's list adapter, whose holders come from the ViewTypes registry.
 */
@RunWith(RobolectricTestRunner::class)
class O4OStoreModuleTest {

    private lateinit var server: ShopServer
    private lateinit var home: OnMainActivity
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        server = ShopServer.start()
        // Set before OnMainActivity is built and cleared in stopServer, so each test's screen sees
        // only its own server.
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
        // Preferences are written before the home starts: the marketing flag is off and the
        // renewal guide is marked as already shown.
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
        home = Robolectric.buildActivity(OnMainActivity::class.java).setup().get()
        // Drains the intents the home started while starting up, so later nextStartedActivity
        // reads see only what the test's clicks start.
        while (shadowOf(home).nextStartedActivity != null) continue
    }

    @After
    fun stopServer() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    /** Shows [page] (JSON) with each module added by [add], and gives the row views in list order. */
    private fun show(page: String, add: LotteOnDataSet.(ModuleInfo<ModuleItemInfo>) -> Unit): List<View> {
        // The TypeToken keeps the Map<String, Any> type at runtime. Gson's map keeps the JSON key
        // order, which the guest test depends on.
        val raw = Gson().fromJson<Map<String, Any>>(page, object : TypeToken<Map<String, Any>>() {}.type)
        val dataSet = LotteOnDataSet()
        @Suppress("UNCHECKED_CAST")
        ModelConverter.convertO4OModel(raw).data!!.moduleDataList!!.forEach { dataSet.add(it.moduleData as ModuleInfo<ModuleItemInfo>) }
        dataSet.setDataSet(dataSet)
        list = RecyclerView(home).apply {
            layoutManager = LinearLayoutManager(home)
            adapter = MasterAdapter(ViewTypeHolderFactory(home.viewModelFactory)).apply { setDataSet(dataSet) }
        }
        // Adding the list to the home's content through a host layout puts the list and its rows
        // in the home's window.
        val host = FrameLayout(home).apply { addView(list, ViewGroup.LayoutParams(-1, -1)) }
        home.addContentView(host, ViewGroup.LayoutParams(-1, -1))
        layout(list)
        // Every row must be laid out inside the 1080 by 1920 area.
        // findViewHolderForAdapterPosition gives null for a row that is not, and the !! then
        // fails.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun storeInfoWelcomesTheOwnerAndDialsTheStore() {
        // single() also checks that the page yields exactly one row.
        val row = show(
            """{"member": {"mbNo": "M1", "mbNm": "Hana", "chrgMbYn": "Y"},
                "d_O4O_01": {"oflnAfflCd": "LTMT", "strKndCdText": "Mart", "strNm": "Lakeside", "rprtTelNo": "02-1234-5678"}}""",
        ) { addStoreInfoCase1View(it) }.single()
        assertEquals("반갑습니다! 롯데오너스 Hana님", text(row, R.id.tvCase1WelcomeUser))
        assertEquals("Mart Lakeside입니다.", text(row, R.id.tvCase1WelcomeStore))
        row.findViewById<View>(R.id.llStoreInfo).performClick()
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        // The dial intent carries the module's rprtTelNo as a tel: URI.
        assertEquals("tel:02-1234-5678", dial?.dataString)
    }

    @Test
    fun storeInfoGreetsAGuestAndSaysWhenTheStoreHasNoNumber() {
        // The member block comes after the module, so the module has no member: a guest.
        val row = show(
            """{"d_O4O_01": {"oflnAfflCd": "ELLT", "strKndCdText": "Dept", "strNm": "Station"},
                "member": {"mbNo": "M1", "mbNm": "Hana", "chrgMbYn": "Y"}}""",
        ) { addStoreInfoCase1View(it) }.single()
        assertEquals("반갑습니다! 고객님", text(row, R.id.tvCase1WelcomeUser))
        row.findViewById<View>(R.id.llStoreInfo).performClick()
        // Without rprtTelNo the click starts nothing and only a toast appears.
        assertEquals(null, shadowOf(home).nextStartedActivity)
        assertEquals("전화번호 정보가 없습니다.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fittingReservationsShowTheFirstFiveAndLinkTheWholeList() {
        // Six reservations, F1 to F6 with products Coat 1 to Coat 6: one more than the pager is
        // expected to show.
        val reservations = (1..6).joinToString(",") {
            """{"fttgRsvNo": "F$it", "trNm": "Dept Station", "rsvPrgsStatCd": "RSV_CMPT", "rsvPrgsMsg": "Visit at 3", "brdNm": "Northwind", "spdNm": "Coat $it"}"""
        }
        val row = show(
            """{"member": {"mbNo": "M1"}, "d_O4O_09": {"title1": "My fittings", "title2": "Try before you buy", "data": [$reservations]}}""",
        ) { addFittingReservationView(it) }.single()
        assertEquals("My fittings", text(row, R.id.tvTitleUp))
        val pages = row.findViewById<ViewPager>(R.id.vpProduct)
        assertEquals(5, pages.adapter?.count)
        // instantiateItem builds page 0 directly, so its texts can be read without laying out the
        // pager.
        val first = pages.adapter!!.instantiateItem(pages, 0) as View
        // Status code RSV_CMPT comes out as a bracketed label before rsvPrgsMsg.
        assertEquals("[예약완료] Visit at 3", text(first, R.id.tvFrReservationStatus))
        // brdNm and spdNm are joined by one space.
        assertEquals("Northwind Coat 1", text(first, R.id.tvFrProductNm))
        assertEquals("나의 피팅예약 모두보기", text(row, R.id.btnMore))
        row.findViewById<View>(R.id.btnMoreButton).performClick()
        val all = shadowOf(home).nextStartedActivity
        // Only the end of the address is checked, so the test does not depend on the server base.
        assertTrue(all!!.getStringExtra(WEB_URL)!!.endsWith("/m/order/velrito/fittingReservationList"))
    }

    @Test
    fun smartPickTicketsShowWithoutTheListLinkAndTheTermsOpen() {
        // Here the tickets sit one level deeper, in data.data, than the lists of the other
        // modules.
        val row = show(
            """{"member": {"mbNo": "M1"}, "d_O4O_10": {"title1": "Smart pick", "data": {"data": [
                {"spicBxchNo": "T1", "product": {"brdNm": "Northwind", "spdNm": "Tumbler"}, "store": {"strNm": "Lakeside"}},
                {"spicBxchNo": "T2", "product": {"brdNm": "Northwind", "spdNm": "Mug"}, "store": {"strNm": "Harbor"}}]}}}""",
        ) { addSmartPickExchangeView(it) }.single()
        assertEquals("Smart pick", text(row, R.id.tvTitleUp))
        assertEquals(2, row.findViewById<ViewPager>(R.id.vpProduct).adapter?.count)
        // This module hides the list button that the fitting module shows.
        assertEquals(View.GONE, row.findViewById<View>(R.id.btnMoreButton).visibility)
        row.findViewById<View>(R.id.tvInformationUse).performClick()
        // The terms link opens the smart pick terms popup page.
        assertTrue(shadowOf(home).nextStartedActivity!!.getStringExtra(WEB_URL)!!.endsWith("/m/plus/smartPick/popup?type=popTerms1"))
    }

    private val store =
        """{"mallNo": "1", "sstrCd": "S100", "oflnAfflCd": "LTMT", "strKndCdText": "Mart", "strNm": "Lakeside", "strAddr": "1 Lake street",
            "rprtTelNo": "02-1234-5678", "strCnt": 0, "holidayList": [{"month": "5", "day": "10", "weekDay": "1"}, {"month": "5", "day": "24", "weekDay": "4"}]}"""

    @Test
    fun storeBannersNameTheirStoresAndOpenTheStoresPage() {
        val row = show(
            """{"member": {"mbNo": "M1"}, "d_O4O_05": {"data": [{"sstrCd": "S100", "oflnAfflCd": "LTMT", "strNm": "Lakeside"},
                {"sstrCd": "D700", "oflnAfflCd": "ELLT", "strNm": "Station"}]}}""",
        ) { addRegularStoreBannerView(it) }.single()
        val banners = row.findViewById<RecyclerView>(R.id.recyclerView)
        // The banners are a nested list, which needs its own layout pass before its children
        // exist.
        layout(banners)
        assertEquals(2, banners.adapter?.itemCount)
        assertEquals("Lakeside", text(banners.getChildAt(0), R.id.tv_store_area))
        // Scrolling plus a second layout binds position 1, which getChildAt(0) alone would not
        // reach.
        banners.scrollToPosition(1)
        layout(banners)
        val second = banners.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Station", text(second, R.id.tv_store_area))
        second.performClick()
        val page = shadowOf(home).nextStartedActivity!!.getStringExtra(WEB_URL)!!
        // The URL doubles as the failure message. The path ends with the affiliate code ELLT and
        // the query ends with this banner's sstrCd.
        assertTrue(page, page.contains("/m/plus/offlinestore/offLineStoreDetailInfoELLT?mall_no=") && page.endsWith("&sstrCd=D700"))
    }

    @Test
    fun storeVideosShowTheirStoreAndCountsAndOpenTheirContent() {
        val row = show(
            """{"member": {"mbNo": "M1"}, "d_O4O_18": {"data": [
                {"strCtntNo": "C1", "strCtntTtl": "Spring table", "oflnAfflCd": "LTMT", "lnkShopDvsCd": "30", "strKndCdText": "Mart",
                 "strNm": "Lakeside", "admrNckNm": "Chef Kim", "inqCnt": 12345, "likeCnt": 1500},
                {"strCtntNo": "C2", "strCtntTtl": "New knits", "oflnAfflCd": "ELLT", "lnkShopDvsCd": "10", "inqCnt": 0, "likeCnt": 0}]}}""",
        ) { addO4o18OnTvCotentList(it) }.single()
        val videos = row.findViewById<ViewGroup>(R.id.llOnTvContent)
        val first = videos.getChildAt(0)
        assertEquals("Spring table", text(first, R.id.tvTitle))
        assertEquals("Mart Lakeside", text(first, R.id.tvStoreName))
        // 12345 views come out in the short form shown, and 1500 likes are capped at 999+.
        assertEquals(listOf("1.2만", "999+"), listOf(text(first, R.id.tvPlay), text(first, R.id.tvLike)))
        // Without views or likes the counts are hidden; a link of shop kind 10 hides the store name.
        val second = videos.getChildAt(1)
        // INVISIBLE leaves the store name's space in place, unlike the GONE counts.
        assertEquals(listOf(View.GONE, View.GONE, View.INVISIBLE), listOf(R.id.tvPlay, R.id.tvLike, R.id.tvStoreName).map { second.findViewById<View>(it).visibility })
        second.findViewById<View>(R.id.llContentArea).performClick()
        // The content page is keyed by strCtntNo.
        assertTrue(shadowOf(home).nextStartedActivity!!.getStringExtra(WEB_URL)!!.endsWith("/m/plus/ontv/content?strCtntNo=C2"))
    }

    /**
     * Throws if the view has no such id, which fails the test.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun layout(view: View) {
        // Measures and lays out at exactly 1080 by 1920, then idles the main looper so work posted
        // during layout has run before the test reads views.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        /**
         * The intents the tests read carry the page address under this extra key.
         */
        const val WEB_URL = "com.renlavel.on.EXTRA_WEB_URL"
    }
}
