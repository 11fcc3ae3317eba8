/*
 * The first test renders the affiliate event module through ModelConverter.convertO4OModel,
 * LotteOnDataSet.addAffiliateEventInformationView and a MasterAdapter built on a plain
 * ViewHolderFactory inside a bare AppCompatActivity. It clicks the module's map link and starts
 * MapViewDetailActivity with the intent that click recorded. It then waits for the MapView's pins,
 * which come from the stub server's o4oStores, and checks their order, the selected pin's callout
 * balloon, the event pager and the page an event opens. The second test serves no stores and
 * checks the empty notice. Each test starts its own server through startServer, and stopServer
 * reads the lateinit server, so every test must start one first.
 */
package com.renlavel.on.lotteplus.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.di2.ConfigPrefStore
import app.injection.ViewHolderFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlavel.on.R
import com.renlavel.on.lotteplus.recyclerview.viewholder.AffiliateEventInfoMapViewHolder
import com.renlavel.on.retrofit.converter.ModelConverter
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.MasterAdapter
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet
import com.renlavel.on.webview.screen.CommonWebViewActivity
import net.daum.mf.map.api.MapView
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The store map: the affiliate event module (d_O4O_07) of a store page opens it, and it shows the
 * stores the server finds around the member's position as pins, with the events of the chosen one.
 */
@RunWith(RobolectricTestRunner::class)
class MapViewDetailActivityTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    /**
     * Must run before anything reads the URL property.
     */
    private fun startServer(dataFile: File) {
        server = ShopServer.start(dataFile = dataFile)
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
    }

    @Before
    fun setUp() {
        // Only the marketing flag is set, since neither test opens the home.
        ConfigPrefStore(RuntimeEnvironment.getApplication()).deviceMktFlag = "N"
    }

    @After
    fun stopServer() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun affiliateEventModuleOpensTheStoresAroundOnTheMap() {
        // The resource file is served as it stands, not merged with other shop data.
        startServer(File(javaClass.getResource("/o4o-store-data.json")!!.toURI()))
        // The module as a store page sends it, through the page converter, the data set and its adapter.
        val page = Gson().fromJson<Map<String, Any>>(
            """{"member": {"mbNo": "M1", "mbNm": "Hana", "chrgMbYn": "Y"},
                "d_O4O_07": {"data": [{"strNm": "Lakeside", "bannerList": [{"imgRteNm": "${server.baseUrl}/img/o4o/a.png"}]}]}}""",
            object : TypeToken<Map<String, Any>>() {}.type,
        )
        val dataSet = LotteOnDataSet()
        @Suppress("UNCHECKED_CAST")
        ModelConverter.convertO4OModel(page).data!!.moduleDataList!!.forEach {
            dataSet.addAffiliateEventInformationView(it.moduleData as ModuleInfo<ModuleItemInfo>)
        }
        dataSet.setDataSet(dataSet)
        // A bare activity hosts the list, with no home screen around it.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(screen).apply {
            layoutManager = LinearLayoutManager(screen)
            adapter = MasterAdapter(ViewHolderFactory()).apply { setDataSet(dataSet) }
        }
        screen.setContentView(list, ViewGroup.LayoutParams(-1, -1))
        layout(list)
        // The cast fails the test if row 0 is not the affiliate event holder.
        val module = list.findViewHolderForAdapterPosition(0) as AffiliateEventInfoMapViewHolder
        module.itemView.findViewById<View>(R.id.tvMapHere).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(MapViewDetailActivity::class.java.name, intent?.component?.className)

        // The map screen is built from the very intent the module's click started.
        val map = Robolectric.buildActivity(MapViewDetailActivity::class.java, intent).setup().get()
        val pins = map.findViewById<MapView>(R.id.mapView)
        // More than one pin means the stores have arrived, since the position pin alone makes one.
        await("the stores on the map") { pins.poiItems.size.takeIf { it > 1 } }
        // My position first, then the stores nearest first; the toy-library mart shows as the toy shop.
        assertEquals(listOf("내위치", "Mart Toy Town", "Seven Lakeside", "Burger Station"), pins.poiItems.map { it.itemName })
        // The first store pin gets the toy pin image.
        assertEquals(R.drawable.pay_smartpick_pin_toy, pins.poiItems[1].customImageResourceId)
        assertEquals(View.GONE, map.findViewById<View>(R.id.llNoneData).visibility)
        // The nearest store is chosen: its balloon names it with its distance (my position has none), the pager shows its two events.
        assertEquals("Mart Toy Town", pins.selectedPOIItem.itemName)
        // The balloon adapter is an inner class, so it is created from the map activity instance.
        val balloons = map.CustomCalloutBalloonAdapter()
        val balloon = balloons.getCalloutBalloon(pins.selectedPOIItem)!!
        assertEquals(listOf("Mart Toy Town", "0.1km"), listOf(R.id.tv_store_name, R.id.tv_distance).map { balloon.findViewById<TextView>(it).text.toString() })
        // The position pin, at index 0, gets no balloon.
        assertEquals(null, balloons.getCalloutBalloon(pins.poiItems[0]))
        val events = map.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(2, events.adapter?.count)

        // A tap on another pin shows that store's events; one tap on an event opens its page.
        map.onPOIItemSelected(pins, pins.poiItems[2])
        // The pager is refilled with that store's single event.
        assertEquals(1, events.adapter?.count)
        (events.adapter!!.instantiateItem(events, 0) as View).performClick()
        val next = shadowOf(map).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, next?.component?.className)
        // The web screen gets the event page address under the stub server's base URL.
        assertEquals("${server.baseUrl}/m/o4o/event/lakeside", next?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
    }

    @Test
    fun noStoresAroundLeavesOnlyMyPositionAndTheEmptyNotice() {
        // An empty store list, written to a temporary file.
        startServer(folder.newFile("no-stores.json").apply { writeText("""{"o4oStores": []}""") })
        // The map is opened directly with only an address extra, without the module.
        val intent = Intent(RuntimeEnvironment.getApplication(), MapViewDetailActivity::class.java)
            .putExtra("com.renlavel.on.EXTRA_MY_ADDR", "Lake street 1")
        val map = Robolectric.buildActivity(MapViewDetailActivity::class.java, intent).setup().get()
        val notice = map.findViewById<View>(R.id.llNoneData)
        // Waits until the server's empty answer makes the notice visible.
        await("the empty notice") { notice.takeIf { it.visibility == View.VISIBLE } }
        val pins = map.findViewById<MapView>(R.id.mapView)
        assertEquals(listOf("내위치"), pins.poiItems.map { it.itemName })
        // isShown is false when the pager or any of its ancestors is not visible.
        assertEquals(false, map.findViewById<View>(R.id.viewPager).isShown)
        // The label shows the EXTRA_MY_ADDR value in parentheses after the position name.
        assertEquals("내위치 (Lake street 1)", map.findViewById<TextView>(R.id.tvMapHere).text.toString())
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 30 seconds, idling the main looper and sleeping 50 ms each round, until
     * value gives a non-null result. fail throws, and the throw after it only lets the function
     * end without a value.
     */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }
}
