/*
 * Each test runs a stub ShopServer on a data file made from the shop's default data, with its
 * o4oStores replaced by those of a test resource, and then opens OnMainActivity. show renders one
 * page through ModelConverter.convertO4OModel, LotteOnDataSet.addRegularStoreListView and a
 * MasterAdapter list. It lays the list out and calls onAppear on the first holder before handing
 * back that holder's view. Tests read the card texts, click through to the web intent the home
 * records, and tap the heart, polling with await until the server's answer flips the heart's
 * selected state.
 */
package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import app.injection.ViewTypeHolderFactory
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.renlavel.on.R
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.retrofit.converter.ModelConverter
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.MasterAdapter
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet
import com.renlavel.on.webview.screen.CommonWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer
import java.io.File

/**
 * The member's regular stores module (d_O4O_02) of the store page, from the page converter through
 * the data set and its list adapter: one store as a card, several as a row of cards; a tap opens
 * the store's page and the heart picks or unpicks the store at the server.
 */
@RunWith(RobolectricTestRunner::class)
class RegularStoreModuleTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer
    private lateinit var home: OnMainActivity

    @Before
    fun setUp() {
        // The shop's data with the stores of the store data file.
        val data = JsonParser.parseString(ShopServer.findDataFile().readText()).asJsonObject
        // getResource must find the store data file on the test classpath, or the !! fails setup.
        data.add("o4oStores", JsonParser.parseString(File(javaClass.getResource("/o4o-store-data.json")!!.toURI()).readText()).asJsonObject["o4oStores"])
        // The merged data is written to a new file in the rule's temporary folder, which JUnit
        // deletes after each test.
        server = ShopServer.start(dataFile = folder.newFile("shop.json").apply { writeText(data.toString()) })
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
        home = Robolectric.buildActivity(OnMainActivity::class.java).setup().get()
        // Drains the start-up intents, so later reads see only what the test's clicks start.
        while (shadowOf(home).nextStartedActivity != null) continue
    }

    @After
    fun stopServer() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    /** The row the module of [page] (JSON) makes in the store page's list. */
    private fun show(page: String): View {
        val raw = Gson().fromJson<Map<String, Any>>(page, object : TypeToken<Map<String, Any>>() {}.type)
        val dataSet = LotteOnDataSet()
        @Suppress("UNCHECKED_CAST")
        ModelConverter.convertO4OModel(raw).data!!.moduleDataList!!.forEach { dataSet.addRegularStoreListView(it.moduleData as ModuleInfo<ModuleItemInfo>) }
        dataSet.setDataSet(dataSet)
        val list = RecyclerView(home).apply {
            layoutManager = LinearLayoutManager(home)
            adapter = MasterAdapter(ViewTypeHolderFactory(home.viewModelFactory)).apply { setDataSet(dataSet) }
        }
        home.addContentView(list, ViewGroup.LayoutParams(-1, -1))
        layout(list)
        // The list screen tells a holder when it comes into view.
        val holder = list.findViewHolderForAdapterPosition(0) as BaseViewHolder
        holder.onAppear()
        return holder.itemView
    }

    @Test
    fun storeCardOpensTheStoresPageAndItsHeartPicksTheStore() {
        // One store in the list gives the single-card layout.
        val card = show("""{"member": {"mbNo": "M1", "mbNm": "Hana"}, "d_O4O_02": {"data": [${store("T200", "Toy Town")}]}}""")
        assertEquals("Mart Toy Town", text(card, R.id.tvOneStoreName))
        assertEquals("1 Lake street", text(card, R.id.tvOneAddress))
        // The two holidays of store() come out in list order, each as its day plus a weekday
        // label, joined by a comma; the month is not shown.
        assertEquals("10일(일), 24일(수)", text(card, R.id.tvOneHolidayDay))
        card.findViewById<View>(R.id.llOneStore).performClick()
        val page = shadowOf(home).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, page?.component?.className)
        assertTrue(page!!.getStringExtra(WEB_URL)!!.contains("/m/plus/offlinestore/offLineStoreDetailInfoLTMT?mall_no="))
        // The store page address takes oflnAfflCd into the path and puts sstrCd at the end.
        assertTrue(page.getStringExtra(WEB_URL)!!.endsWith("&sstrCd=T200"))

        // The heart picks the store at the server, and a second tap unpicks it.
        val heart = card.findViewById<View>(R.id.llFavoriteOne)
        heart.performClick()
        // takeIf turns an unselected heart into null, so await keeps idling and sleeping until the
        // server's answer selects it.
        await("the pick") { heart.isSelected.takeIf { it } }
        heart.performClick()
        // The same wait, this time for the heart to go back to unselected.
        await("the unpick") { (!heart.isSelected).takeIf { it } }
    }

    @Test
    fun severalStoresMakeARowOfCardsAndWithoutTheMemberNothingShows() {
        val row = show(
            """{"member": {"mbNo": "M1"}, "d_O4O_02": {"data": [${store("T200", "Toy Town")}, ${store("S100", "Lakeside")}]}}""",
        )
        val cards = row.findViewById<RecyclerView>(R.id.recyclerView)
        layout(cards)
        // With two stores the single card is hidden.
        assertEquals(View.GONE, row.findViewById<View>(R.id.llOneStore).visibility)
        assertEquals(2, cards.adapter?.itemCount)
        // getChildAt(0) is position 0 only before any scroll.
        assertEquals("Mart Toy Town", text(cards.getChildAt(0), R.id.tv_store_name))
        cards.scrollToPosition(1)
        // A second layout after scrolling binds position 1.
        layout(cards)
        assertEquals("Mart Lakeside", text(cards.findViewHolderForAdapterPosition(1)!!.itemView, R.id.tv_store_name))

        // Without the member block the module is not shown: its row collapses.
        assertEquals(0, show("""{"d_O4O_02": {"data": [${store("T200", "Toy Town")}]}}""").height)
    }

    @Test
    fun aStoreWithoutPhoneNumberStillShowsItsCard() {
        // rprtTelNo becomes an empty string here, not a missing field.
        val card = show("""{"member": {"mbNo": "M1"}, "d_O4O_02": {"data": [${store("T200", "Toy Town").replace("02-1234-5678", "")}]}}""")
        assertEquals("Mart Toy Town", text(card, R.id.tvOneStoreName))
        // The phone text is then empty while the rest of the card still fills.
        assertEquals("", text(card, R.id.tvOnePhone))
    }

    /**
     * Every store shares the same fields except sstrCd and strNm.
     */
    private fun store(code: String, name: String) =
        """{"mallNo": "1", "sstrCd": "$code", "oflnAfflCd": "LTMT", "strKndCdText": "Mart", "strNm": "$name", "strAddr": "1 Lake street",
            "rprtTelNo": "02-1234-5678", "strCnt": 0, "holidayList": [{"month": "5", "day": "10", "weekDay": "1"}, {"month": "5", "day": "24", "weekDay": "4"}]}"""

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        // Idles the main looper so work posted during layout has run.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 30 seconds. Each round idles the main looper so posted callbacks run and
     * returns the first non-null value; otherwise it sleeps 50 ms.
     */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
        // fail always throws, but Kotlin does not know it. This throw lets the function end
        // without returning a value.
        throw AssertionError()
    }

    private companion object {
        /**
         * Key under which the started web intents carry the page address.
         */
        const val WEB_URL = "com.renlavel.on.EXTRA_WEB_URL"
    }
}
