/*
 * Starts the stub shop server with a wish module placed first on the home tab, logs a member in,
 * opens the home and taps a card's heart, then checks the wishes stored on the server.
 * openHomeWith edits the data file before the server starts. It then waits until the module's
 * holder exists and its cards carry their wish states, expecting the first card wished and the
 * second not. tapHeart scrolls the card into view, clicks its heart and waits until that card's
 * item turns wished. The server is stopped after each test.
 */
package app.wish2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.google.gson.JsonParser
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.homeIntent
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.retrofit.converter.converters.operate.BrandStoreDibsEntity
import com.renlavel.on.retrofit.converter.converters.operate.BrandStoreDibsItem
import com.renlavel.on.ui.recyclerview.viewholder.BrandStoreDibsViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.stub.ShopServer

/**
 * The home's shop and brand wish modules (store_03, brand_03): each card's heart shows the
 * member's wishes and a tap adds the shop or brand to them.
 */
@RunWith(RobolectricTestRunner::class)
class StoreWishTest {

    /**
     * Holds the data file written for each test; JUnit deletes the folder after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Set by openHomeWith. stopServer relies on that call having run, because reading an unset
     * lateinit throws.
     */
    private lateinit var server: ShopServer
    private val app = RuntimeEnvironment.getApplication() as LotteOnApplication
    /**
     * Read from the server's store on each access, so it reflects taps made during the test. The
     * !! fails the test if the member is missing.
     */
    private val hanasWishes get() = server.store.wishedBrands(server.store.memberByLoginId("hana")!!)

    @After
    fun stopServer() {
        ShopLogin.stopServer(server)
    }

    @Test
    fun shopHeartsShowTheMembersWishesAndATapAddsTheShop() {
        // Contoso Sport (TR200) is on hana's wishes; the Northwind shop is not.
        val cards = openHomeWith("""{"id": "home-stores", "dcornId": "store_03", "sets": [
            {"compositeData": {"tr": [{"trNo": "TR200", "trNm": "Contoso Sport", "imgFullUrl": "{server}/img/store-200.png"}]}},
            {"compositeData": {"tr": [{"trNo": "TR100", "lrtrNo": "L7", "lrtrNm": "Northwind Mall", "imgFullUrl": "{server}/img/store-100.png"}]}}]}""")

        tapHeart(cards, 1)
        // A shop is stored as its number and its parent number joined by a bar: TR100 with L7
        // gives TR100|L7.
        assertTrue("TR100|L7" in hanasWishes)
    }

    /** brand_03 goes its own way: wishes by brand number through the older brand wish API. */
    @Test
    fun brandHeartsShowTheMembersWishesAndATapAddsTheBrand() {
        val cards = openHomeWith("""{"id": "home-brands", "dcornId": "brand_03", "sets": [
            {"compositeData": {"brd": [{"brdNo": "B200", "brdNm": "Contoso Sport", "imgFullUrl": "{server}/img/brand-b200.png"}]}},
            {"compositeData": {"brd": [{"brdNo": "B300", "brdNm": "Fabrikam Home", "imgFullUrl": "{server}/img/brand-b300.png"}]}}]}""")

        tapHeart(cards, 1)
        // Tapping brand B300 must leave TR300, not B300, in the stored wishes.
        assertTrue("TR300" in hanasWishes)
    }

    /**
     * Starts the server with [module] first on the home tab, logs hana in, opens the home and
     * gives the module's cards once their wish states have come back (the first is wished).
     */
    private fun openHomeWith(module: String): Pair<BrandStoreDibsViewHolder, List<BrandStoreDibsItem>> {
        // The lambda edits the data before the server reads it. The module is added to the module
        // list, and the home tab's list is rebuilt with its id first.
        server = ShopLogin.startServer(dataFile = ShopLogin.dataFile(folder.root, "hana") { _, data ->
            val id = JsonParser.parseString(module).asJsonObject["id"].asString
            data.getAsJsonArray("modules").add(JsonParser.parseString(module))
            val home = data.getAsJsonArray("tabs")[0].asJsonObject
            // A new array starting with the id and followed by the tab's existing ids replaces the
            // old list, so [a, b] becomes [home-stores, a, b].
            home.add("modules", JsonParser.parseString("[\"$id\"]").asJsonArray.apply { addAll(home.getAsJsonArray("modules")) })
        })
        // Written before the home opens so the marketing and renewal screens do not start first.
        ConfigPrefStore(app).apply { deviceMktFlag = "N"; wasShownCoachMarkRenewal = true }
        ShopLogin.autoLogin(server, app.userSession, "hana", "hana1234")

        val home = Robolectric.buildActivity(OnMainActivity::class.java, homeIntent()).setup().get()
        val holder = ShopLogin.await("the wish module") { wishHolder(home.window.decorView) }
        // Waits on the first card's isWish and not on the list alone, because the list can be
        // bound before the wish answer sets the flags.
        val cards = ShopLogin.await("the cards' wish states") { holder.boundEntity()?.brandStoreItemList?.takeIf { it.first().isWish } }
        assertEquals(listOf(true, false), cards.map { it.isWish })
        return holder to cards
    }

    private fun tapHeart(cards: Pair<BrandStoreDibsViewHolder, List<BrandStoreDibsItem>>, index: Int) {
        val list = cards.first.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolls on each try, because the recycler only creates holders for positions it has laid
        // out. A null result keeps await looping.
        val card = ShopLogin.await("card $index") { list.scrollToPosition(index); list.findViewHolderForAdapterPosition(index) }
        card.itemView.findViewById<View>(R.id.imageDibsLayout).performClick()
        // Waits on the item captured earlier, so the tap must update that same item object rather
        // than bind a new list.
        ShopLogin.await("the wish of card $index") { true.takeIf { cards.second[index].isWish } }
    }

    private fun wishHolder(v: View): BrandStoreDibsViewHolder? {
        // A recycler's children are checked as holders first, so a matching holder is returned
        // without searching inside it.
        if (v is RecyclerView) {
            (0 until v.childCount).map { v.getChildViewHolder(v.getChildAt(it)) }
                .firstOrNull { it is BrandStoreDibsViewHolder }?.let { return it as BrandStoreDibsViewHolder }
        }
        // Otherwise searches each child depth first and returns the first match, or null for a
        // leaf view.
        return (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { wishHolder(g.getChildAt(it)) } }
    }

    /**
     * Reads the private boundEntity field by reflection. It is null until the holder has been
     * bound.
     */
    private fun BrandStoreDibsViewHolder.boundEntity(): BrandStoreDibsEntity? =
        BrandStoreDibsViewHolder::class.java.getDeclaredField("boundEntity").apply { isAccessible = true }.get(this) as BrandStoreDibsEntity?
}
