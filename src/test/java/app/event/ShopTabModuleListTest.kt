/*
 * Builds a shop tab's module list end to end under Robolectric. openTab rewrites the served data
 * file so that the first tab lists only the given modules, starts the shop server on that file,
 * wires a ShopListViewModel to a repository and copies each successful item list into shown. Each
 * test then waits with await, which idles the main looper and polls until its condition holds, and
 * compares the view-holder types of shown. stop releases the scope, the URL property and the
 * server after every test.
 */
package app.event

import app.di2.RetrofitFactory2
import app.di2.ShopLogin
import app.injection.BaseItem
import app.network.api.ShopApi
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import injection.ViewHolderType
import injection.ViewHolderType.COMMON_IMAGE_BANNER_HOLDER
import injection.ViewHolderType.COMPOSABLE_PRODUCT_TWOHALF_TITLE_VIEW_HOLDER
import injection.ViewHolderType.DUMMY_LOADING_VIEW_HOLDER
import injection.ViewHolderType.KEYWORD_VIEW_HOLDER
import injection.ViewHolderType.MARGIN_VIEW_HOLDER
import injection.ViewHolderType.MORE_LIST_VIEW_HOLDER
import injection.ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER
import injection.ViewHolderType.SHOP_START_PIGEON_HEAD_VIEW_HOLDER
import injection.ViewHolderType.TITLE_VIEW_HOLDER
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.stub.ShopServer
import java.io.File

/**
 * A shop tab's module list as the tab's view model builds it: the tab's modules from the server
 * stand-in, each through the converter its module code selects, into the page list whose view
 * types the registry turns into holders.
 */
@RunWith(RobolectricTestRunner::class)
class ShopTabModuleListTest {

    private val app = RuntimeEnvironment.getApplication() as LotteOnApplication
    /**
     * Dispatchers.Main runs on Robolectric's main looper, so the collector and the view model's
     * coroutines advance only when that looper is idled. The SupervisorJob keeps one failing child
     * from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Stays null until openTab starts a server, so stop shuts one down only if it was started.
     */
    private var server: ShopServer? = null
    /**
     * Each Success replaces the whole list rather than appending to it; the list is empty until
     * the first success.
     */
    private var shown: List<BaseItem> = emptyList()

    @After
    fun stop() {
        // Stops the itemsFlow collector launched in openTab before the server shuts down.
        scope.cancel()
        // Clears the address so that a later test does not pick up this test's server through
        // ShopServer.URL_PROPERTY.
        System.clearProperty(ShopServer.URL_PROPERTY)
        server?.shutdown()
    }

    @Test
    fun tabModulesOfSeveralCodesBecomeTheirRowsAndAnUnknownCodeNone() {
        val list = openTab(
            module("image_banner_08", "items" to items("Spring sale")),
            module("title_01", "title" to "Picked for you"),
            module("product_twohalf", "title" to "Best of the week", "subTitle" to "Most loved", "products" to products(6)),
            module("keyword_01", "items" to items("coat", "sneakers")),
            module("zz_not_a_module_99", "title" to "Nobody draws me"),
            module("see_more_01", "items" to items("See all")),
        )
        // product_twohalf takes its products from a later step, so the list first holds a
        // DUMMY_LOADING row. This waits until that row has gone and the swipe list has arrived.
        val shownTypes = await("the product module's products") {
            list.viewTypes().takeIf { DUMMY_LOADING_VIEW_HOLDER !in it && PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER in it }
        }

        // The expected list traces module by module: the head row, then the banner and the title,
        // then two rows for product_twohalf (its title and its swipe list), then the keyword row.
        // The unknown code adds nothing. The list ends with a margin, the more-list row and the
        // closing margin.
        assertEquals(
            listOf(
                SHOP_START_PIGEON_HEAD_VIEW_HOLDER, COMMON_IMAGE_BANNER_HOLDER, TITLE_VIEW_HOLDER,
                COMPOSABLE_PRODUCT_TWOHALF_TITLE_VIEW_HOLDER, PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER, KEYWORD_VIEW_HOLDER,
                MARGIN_VIEW_HOLDER, MORE_LIST_VIEW_HOLDER, MARGIN_VIEW_HOLDER,
            ),
            shownTypes,
        )
    }

    @Test
    fun modulesArePagedTenItemsAtATimeAndTheRestFollowNearTheEnd() {
        // Thirteen title modules, which is more than one page of ten.
        val list = openTab(*Array(13) { module("title_01", "title" to "Title $it") })
        // A size above 1 means that something beyond the head row has arrived.
        await("the first page") { shown.takeIf { it.size > 1 } }
        // The head item and ten titles: the page is flushed once it holds ten items.
        assertEquals(listOf(SHOP_START_PIGEON_HEAD_VIEW_HOLDER) + List(10) { TITLE_VIEW_HOLDER }, list.viewTypes())
        // Index 0 is the head row, so index 10 holds the tenth title, "Title 9".
        assertEquals("Title 9", (shown[10].data as TitleEntity).titleItem.mainTitle)

        // With 11 rows shown, position 5 is not close enough to the end to fetch anything, so the
        // size stays at 11.
        list.maybePrefetch(5)
        idle()
        assertEquals(11, shown.size)

        // Position 6 does start the next page, so for 11 rows the prefetch threshold lies between
        // 5 and 6.
        list.maybePrefetch(6)
        await("the second page") { shown.takeIf { it.size > 11 } }
        // The last three titles and the footer, which stands in as a margin without footer data.
        assertEquals(listOf(SHOP_START_PIGEON_HEAD_VIEW_HOLDER) + List(13) { TITLE_VIEW_HOLDER } + MARGIN_VIEW_HOLDER, list.viewTypes())
        // The last title, "Title 12", sits at index 13 behind the head row; index 14 is the footer
        // margin.
        assertEquals("Title 12", (shown[13].data as TitleEntity).titleItem.mainTitle)
    }

    @Test
    fun productModulesWithoutEnoughProductsOrAnswerLeaveNoRows() {
        // One product module has fewer products than it needs, and the other names a product the
        // server does not know.
        val list = openTab(
            module("title_01", "title" to "Before"),
            module("product_twohalf", "title" to "Only four", "products" to products(4)),
            module("product_twohalf", "title" to "None of these exist", "products" to JsonArray().apply { add("NOPE1") }),
            module("title_01", "title" to "After"),
        )
        await("both product modules to settle") {
            shown.takeIf { it.size > 1 && DUMMY_LOADING_VIEW_HOLDER !in list.viewTypes() }
        }
        // Neither product module leaves any row, not even its title, so only the two plain titles
        // and the closing margin follow the head.
        assertEquals(
            listOf(SHOP_START_PIGEON_HEAD_VIEW_HOLDER, TITLE_VIEW_HOLDER, TITLE_VIEW_HOLDER, MARGIN_VIEW_HOLDER),
            list.viewTypes(),
        )
        assertEquals(listOf("Before", "After"), shown.mapNotNull { (it.data as? TitleEntity)?.titleItem?.mainTitle })
    }

    // ---- the tab ----

    private fun ShopListViewModel.viewTypes(): List<ViewHolderType> = shown.map { ViewHolderType.values()[it.viewType] }

    /** Serves one tab with [modules] from the stand-in and asks for it as the shop tab does. */
    private fun openTab(vararg modules: JsonObject): ShopListViewModel {
        // Reads the server's own data file, so every other tab and module in it stays as it is.
        val data = JsonParser.parseString(ShopServer.findDataFile().readText()).asJsonObject
        val moduleArray = data.getAsJsonArray("modules")
        val tab = data.getAsJsonArray("tabs")[0].asJsonObject
        // Replaces the first tab's module ids with only the test ids, in the given order. The test
        // modules are appended to the shared module array, and the tab refers to them by id.
        tab.add("modules", JsonArray().apply {
            modules.forEachIndexed { i, m ->
                m.addProperty("id", "test-$i")
                moduleArray.add(m)
                add("test-$i")
            }
        })
        // A fresh file for each call, deleted when the JVM exits.
        val file = File.createTempFile("shop-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        // Kept in server so that stop shuts it down.
        server = ShopLogin.startServer(dataFile = file)

        val repository = ShopRepository(RetrofitFactory2().createCommonRetrofit(app).create(ShopApi::class.java))
        val list = ShopListViewModel(scope, repository).apply {
            shopFilter = app.userSession
            itemListener = app.mainProperty
            loadListener = app.configValue
            stateListener = app.serviceEntranceCode
        }
        // The collector is launched and given an idle before the request, so it is already
        // collecting when the first list is emitted.
        scope.launch {
            list.itemsFlow.collect { response -> if (response is Response.Success) shown = response.data }
        }
        idle()
        // The tab's dshopNo from the data file serves as both the shop number and the linked shop
        // number.
        val dshopNo = tab["dshopNo"].asString
        list.emitShopRequest(shopNo = dshopNo, lnkDshopNo = dshopNo, pdDpStdCd = "", dshopOputTypCd = "01", mallCd = "1", headerOffset = 0)
        return list
    }

    /**
     * dcornId carries the module code. Field values that are neither String nor JsonArray match no
     * branch and are dropped.
     */
    private fun module(code: String, vararg fields: Pair<String, Any>): JsonObject = JsonObject().apply {
        addProperty("dcornId", code)
        fields.forEach { (key, value) ->
            when (value) {
                is String -> addProperty(key, value)
                is JsonArray -> add(key, value)
            }
        }
    }

    /**
     * The image and link paths are built from the text's length and keep the {server} placeholder
     * as written.
     */
    private fun items(vararg texts: String) = JsonArray().apply {
        texts.forEach { text ->
            add(JsonObject().apply {
                addProperty("text", text)
                addProperty("image", "{server}/img/${text.length}.png")
                addProperty("link", "{server}/m/event/${text.length}")
            })
        }
    }

    /**
     * For a count of 6 this gives LO1001 to LO1006.
     */
    private fun products(count: Int) = JsonArray().apply { (1..count).forEach { add("LO100$it") } }

    /**
     * Polls for up to 20 seconds, idling the main looper before each check and sleeping 20 ms
     * between checks. It returns the first non-null value.
     */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        // fail always throws; the throw after it only gives the function an ending that matches
        // its return type.
        fail("timed out waiting for $what; shown: ${shown.map { ViewHolderType.values()[it.viewType] }}")
        throw AssertionError()
    }
}
