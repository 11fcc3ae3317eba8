/*
 * Converts one shop module at a time with ModuleConverterFactory and checks the rows it produces.
 * start runs a MockWebServer on loopback that answers each path from answers (or with a 404),
 * records every path it is asked for in asked, and replaces {server} in bodies with its own base
 * URL. convert parses the module JSON with the same replacement, builds ModuleConvertParams from
 * the app's session and a fresh repository, and asks for the first rows. Async modules show a
 * loading row until await, which idles the main looper, sees their answer; showLoadMoreRow binds a
 * real load-more holder to request the next page.
 */
package app.model

import android.os.Looper
import android.widget.FrameLayout
import app.di2.RetrofitFactory2
import app.event.ShopRepository
import app.injection.BaseItem
import app.injection.ViewHolderFactory
import app.network.api.ShopApi
import com.google.gson.Gson
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.retrofit.converter.converters.async.ProductSmalltabTwoEntity
import com.renlavel.on.retrofit.model.DpShopModule
import com.renlavel.on.retrofit.model.MemberBasicInfo
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.viewholder.ProductInfinityItem
import com.renlavel.on.ui.recyclerview.viewholder.MoreBtnViewEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductMainSwipeListEntity
import injection.ViewHolderType
import injection.ViewHolderType.COMPOSABLE_PRODUCT_INFINITY_TITLE_VIEW_HOLDER
import injection.ViewHolderType.DUMMY_LOADING_VIEW_HOLDER
import injection.ViewHolderType.LOAD_MORE_VIEW_HOLDER
import injection.ViewHolderType.MARGIN_VIEW_HOLDER
import injection.ViewHolderType.MORE_BTN_VIEW_HOLDER
import injection.ViewHolderType.MORE_LIST_VIEW_HOLDER
import injection.ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER
import injection.ViewHolderType.TITLE_VIEW_HOLDER
import injection.ViewHolderType.PRODUCT_INFINITY_ITEM_VIEW_HOLDER
import injection.ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER
import injection.ViewHolderType.PRODUCT_MAIN_SWIPE_EMPTY_VIEW_HOLDER
import injection.ViewHolderType.PRODUCT_SMALLTAB_TWO_SUB_TAB_NEW_VIEW_HOLDER
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One module of a shop tab as the shop list converts it: the module JSON, in the shape the shop
 * server gives it, through the converter its code selects, into the module's rows. Modules whose
 * rows come from their own request (asyncYn "Y") get the answers served here on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class ShopModuleConversionTest {

    private val app = RuntimeEnvironment.getApplication() as LotteOnApplication
    /**
     * Coroutines on this scope run only when await idles the main looper; cancelling it in stop
     * ends them.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * JUnit creates a new instance for each test, so every test gets its own server and its own
     * answers.
     */
    private val server = MockWebServer()

    /** The module requests' answers by path. */
    private val answers = HashMap<String, String>()
    /**
     * Request paths in arrival order. Appends are synchronized because dispatch runs on the
     * server's threads.
     */
    private val asked = ArrayList<String>()

    @Before
    fun start() {
        // The dispatcher is set before start, so even the first request goes through it.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // encodedPath leaves out any query string, so answers are looked up by path alone.
                val path = request.requestUrl!!.encodedPath
                synchronized(asked) { asked += path }
                val body = answers[path] ?: return MockResponse().setResponseCode(404)
                // Replacing {server} makes next-page and image URLs point back to this server.
                return MockResponse().setHeader("Content-Type", "application/json").setBody(body.replace("{server}", baseUrl))
            }
        }
        // Port 0 takes any free port.
        server.start(InetAddress.getLoopbackAddress(), 0)
        // The base URL is published through ShopServer.URL_PROPERTY.
        System.setProperty(ShopServer.URL_PROPERTY, baseUrl)
    }

    @After
    fun stop() {
        scope.cancel()
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    /**
     * The trailing slash is trimmed, so "{server}/m/..." expands with a single slash.
     */
    private val baseUrl get() = server.url("/").toString().trimEnd('/')

    @Test
    fun infinityModuleLoadsItsNextPageWhenItsLoadMoreRowIsShown() {
        // Page 1 names page 2 as next; page 2 names none.
        answers["/m/display/module/infinity/1"] = infinityPage("Picked\nJust for you", next = "{server}/m/display/module/infinity/2", "A", "B", "C", "D")
        answers["/m/display/module/infinity/2"] = infinityPage("Picked\nJust for you", next = null, "E", "F")
        val converter = convert("""{"dcornId": "product_infinity", "areaId": "inf", "asyncYn": "Y", "asyncUrl": "{server}/m/display/module/infinity/1"}""")
        // Before any answer the module holds a single loading row.
        assertEquals(listOf(DUMMY_LOADING_VIEW_HOLDER), converter.viewTypes())

        // With four products on the first page, the rows are the title, two products, the
        // load-more row and the last two products.
        await("the first page") { converter.takeUnless { DUMMY_LOADING_VIEW_HOLDER in it.viewTypes() } }
        // Even counts only; the load-more row sits at 70% of the page.
        assertEquals(
            listOf(COMPOSABLE_PRODUCT_INFINITY_TITLE_VIEW_HOLDER, PRODUCT_INFINITY_ITEM_VIEW_HOLDER, PRODUCT_INFINITY_ITEM_VIEW_HOLDER,
                LOAD_MORE_VIEW_HOLDER, PRODUCT_INFINITY_ITEM_VIEW_HOLDER, PRODUCT_INFINITY_ITEM_VIEW_HOLDER),
            converter.viewTypes(),
        )

        // Binding the load-more holder requests the page named by nextPageURL.
        showLoadMoreRow(converter)
        await("the second page") { converter.takeIf { it.products() == listOf("A", "B", "C", "D", "E", "F") } }
        // With six products, index 5 comes right after the fourth product. A load-more row is
        // still present even though page 2 names no next page.
        assertEquals(LOAD_MORE_VIEW_HOLDER, converter.viewTypes()[5])
        // Exactly two requests, made in page order.
        assertEquals(listOf("/m/display/module/infinity/1", "/m/display/module/infinity/2"), asked)
    }

    @Test
    fun smalltabModuleShowsTheSelectedTabsProductsAndPagesWithinIt() {
        // The module's own answer lists the tabs; each tab's products come from its own URL.
        answers["/m/display/module/smalltab"] = """{"returnCode": "200", "data": {"recommendData": {"dispCateList": [
            {"dispLrgCateNm": "Outer", "dispLrgCateURL": "{server}/m/display/module/smalltab/outer"},
            {"dispLrgCateNm": "Shoes", "dispLrgCateURL": "{server}/m/display/module/smalltab/shoes"}]}}}"""
        answers["/m/display/module/smalltab/outer"] = smalltabPage(next = "{server}/m/display/module/smalltab/outer/2", "A", "B")
        answers["/m/display/module/smalltab/outer/2"] = smalltabPage(next = null, "C")
        answers["/m/display/module/smalltab/shoes"] = smalltabPage(next = null)
        val converter = convert("""{"dcornId": "product_smalltab_two", "areaId": "st", "asyncYn": "Y", "asyncUrl": "{server}/m/display/module/smalltab"}""")

        // The first tab's products load without any tap.
        await("the first tab's products") { converter.takeIf { it.products() == listOf("A", "B") } }
        // Row 0 carries the tab entity, whose selectedTabPosition the test changes below.
        val tabs = converter.currentBaseItemList[0].data as ProductSmalltabTwoEntity
        assertEquals(listOf("Outer", "Shoes"), tabs.tabList.map { it.tabName })
        assertEquals(
            listOf(PRODUCT_SMALLTAB_TWO_SUB_TAB_NEW_VIEW_HOLDER, PRODUCT_MAIN_HALF_VIEW_HOLDER, PRODUCT_MAIN_HALF_VIEW_HOLDER, LOAD_MORE_VIEW_HOLDER),
            converter.viewTypes(),
        )

        // Paging stays within the selected tab's URL chain.
        showLoadMoreRow(converter)
        await("the first tab's second page") { converter.takeIf { it.products() == listOf("A", "B", "C") } }
        assertEquals(LOAD_MORE_VIEW_HOLDER, converter.viewTypes().last())

        // A tap on the second tab: its products replace the first tab's, and an empty tab shows its empty row.
        tabs.selectedTabPosition = 1
        // Waits for the second tab's rows: no products, but more than the tab row alone.
        await("the second tab") { converter.takeIf { it.products().isEmpty() && it.currentBaseItemList.size > 1 } }
        assertEquals(
            listOf(PRODUCT_SMALLTAB_TWO_SUB_TAB_NEW_VIEW_HOLDER, MARGIN_VIEW_HOLDER, PRODUCT_MAIN_SWIPE_EMPTY_VIEW_HOLDER, MARGIN_VIEW_HOLDER),
            converter.viewTypes(),
        )
    }

    @Test
    fun ageLimitedProductsAreShownOnlyToCertifiedAdults() {
        // Five products: B limited to 19, C limited to 15, and the rest unlimited.
        answers["/m/display/module/best"] = """{"returnCode": "200", "data": {
            "headAreaText": {"titleText": {"text": "Best"}, "subTitleText": {"text": "This week"}},
            "pdList": {"dataList": [${product("A")}, ${product("B", ageLimit = "19")}, ${product("C", ageLimit = "15")}, ${product("D")}, ${product("E")}]}}}"""
        val module = """{"dcornId": "product_twohalf", "areaId": "best", "asyncYn": "Y", "asyncUrl": "{server}/m/display/module/best"}"""

        // A member certified as adult within the year may see the product limited to 19 and over.
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        // The session is set directly, with no login request to the server.
        app.userSession.sessionState.isLogin = true
        // The adult certification is dated today, which keeps it within the year.
        app.userSession.setMemberInfo(MemberBasicInfo(bhdt = "19900101", adltAthnYn = "Y", adltAthnDt = today))
        // Each Boolean is one product's checkAdult, in answer order.
        assertEquals(listOf(true, true, true, true, true), shownProducts(module))

        // Once logged out, the same module hides it.
        app.userSession.logout()
        // Only B, the product limited to 19, is hidden; C, limited to 15, still shows.
        assertEquals(listOf(true, false, true, true, true), shownProducts(module))
    }

    @Test
    fun moreButtonCodesPickTheirButtonAndTakeTheFirstTextAndLink() {
        // Every code gets the same text list. Its first entry has padded text and a link with a
        // trailing space.
        fun button(code: String) = convert(
            """{"dcornId": "$code", "areaId": "more", "dpLnkDpTgtSetList": [{"dsetNo": "1", "compositeData": {"txt": [
                {"txtCnts": " See all ", "rmksCnts": "deals", "lnkUrl": "{server}/m/deal "},
                {"txtCnts": "Tip", "rmksCnts": "Daily"}]}}]}""",
        ).currentBaseItemList.single()

        assertEquals(MORE_LIST_VIEW_HOLDER.ordinal, button("see_more_01").viewType)
        assertEquals(MORE_BTN_VIEW_HOLDER.ordinal, button("see_more_02").viewType)
        val round = button("more_middle_round_button")
        assertEquals(MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER.ordinal, round.viewType)
        val entity = round.data as MoreBtnViewEntity
        // The first entry's text and link come out trimmed, and the link's {server} is expanded.
        // The second entry supplies the tooltip.
        assertEquals(listOf("See all", "deals", "$baseUrl/m/deal", "Tip", "Daily"),
            listOf(entity.prefix, entity.boldText, entity.linkUrl, entity.toolTipText, entity.toolTipBoldText))
    }

    @Test
    fun moduleCodesMatchExactlyAndOthersGiveNoRows() {
        // Builds a converter from only the module and a start index, with no session or
        // repository.
        fun rows(code: String, allView: Boolean = false): List<BaseItem> {
            val params = ModuleConvertParams(Gson().fromJson("""{"dcornId": "$code", "mdulTtl": "Title"}""", DpShopModule::class.java), 1)
            val converter = if (allView) ModuleConverterFactory.createAllViewConverter(params) else ModuleConverterFactory.createConverter(params)
            return converter.initCurrentBaseItemList()
        }
        assertEquals(listOf(TITLE_VIEW_HOLDER.ordinal), rows("title_01").map { it.viewType })
        // Matching is case-sensitive, and a trailing space or an empty code also finds no
        // converter.
        assertEquals(emptyList<BaseItem>(), rows("Title_01"))
        assertEquals(emptyList<BaseItem>(), rows("title_01 "))
        assertEquals(emptyList<BaseItem>(), rows(""))
        // The all-view table knows only the modules that have an all-view layout.
        assertEquals(emptyList<BaseItem>(), rows("title_01", allView = true))
    }

    /** Whether each product of a product_twohalf module may show (its image and price). */
    private fun shownProducts(module: String): List<Boolean> {
        // Each call builds a fresh converter, so the current session decides the result.
        val converter = convert(module)
        await("the module's products") { converter.takeUnless { DUMMY_LOADING_VIEW_HOLDER in it.viewTypes() } }
        // The first swipe-list row holds the module's products.
        val swipe = converter.currentBaseItemList.first { it.viewType == ViewHolderType.PRODUCT_MAIN_SWIPE_LIST_VIEW_HOLDER.ordinal }
        // orEmpty turns a missing product list into an empty result.
        return (swipe.data as ProductMainSwipeListEntity).productItemList.orEmpty().map { it.checkAdult }
    }

    // ---- conversion as the shop list does it ----

    /** The converter of the module's code, with the shop list's parameters, after its first rows. */
    private fun convert(moduleJson: String): BaseModuleConverter {
        // {server} is replaced before parsing, so the module's asyncUrl names this server.
        val module = Gson().fromJson(moduleJson.replace("{server}", baseUrl), DpShopModule::class.java)
        val repository = ShopRepository(RetrofitFactory2().createCommonRetrofit(app).create(ShopApi::class.java))
        val params = ModuleConvertParams(
            module = module,
            moduleStartIndex = 1,
            loginManager = app.userSession,
            safetyScope = scope,
            appLaunchState = app.mainProperty,
            appConfig = app.configValue,
            dibsTracker = app.serviceEntranceCode,
            shopRepository = repository,
        )
        // initCurrentBaseItemList runs once here, and async modules then show their loading row as
        // the first rows.
        return ModuleConverterFactory.createConverter(params).also { it.initCurrentBaseItemList() }
    }

    /** The load-more row comes into view: its holder is bound, which asks for the next page. */
    private fun showLoadMoreRow(converter: BaseModuleConverter) {
        // indexOfFirst gives -1 when no load-more row exists, and the indexing on the line below
        // then throws.
        val position = converter.currentBaseItemList.indexOfFirst { it.viewType == LOAD_MORE_VIEW_HOLDER.ordinal }
        // The holder comes from the same factory the list uses, with a bare FrameLayout as parent.
        val holder = ViewHolderFactory().createViewHolder(FrameLayout(app), LOAD_MORE_VIEW_HOLDER.ordinal)
        holder.bind(converter.currentBaseItemList[position].data, position)
    }

    /**
     * Each viewType is an ordinal of ViewHolderType.
     */
    private fun BaseModuleConverter.viewTypes(): List<ViewHolderType> = currentBaseItemList.map { ViewHolderType.values()[it.viewType] }

    /**
     * Product numbers without the "LO" prefix; rows of any other data type are skipped.
     */
    private fun BaseModuleConverter.products(): List<String?> = currentBaseItemList.mapNotNull { item ->
        when (val data = item.data) {
            is ProductInfinityItem -> data.itemData?.spdNo?.removePrefix("LO")
            is com.renlavel.on.retrofit.model.module.operate.ProductEntity -> data.productItem?.spdNo?.removePrefix("LO")
            else -> null
        }
    }

    /**
     * ageLmtCd is written only when a limit is given.
     */
    private fun product(name: String, ageLimit: String? = null) =
        """{"spdNo": "LO$name", "sitmNo": "LO${name}_1", "spdNm": "Product $name", "title": "Product $name",
            "slPrc": 10000, "scndFvrPrc": 9000, "imgFullUrl": "{server}/itemimage/$name.png"${ageLimit?.let { """, "ageLmtCd": "$it"""" } ?: ""}}"""

    /**
     * Gson encodes the title so that its newline is escaped; a null next becomes JSON null.
     */
    private fun infinityPage(title: String, next: String?, vararg names: String) =
        """{"returnCode": "200", "data": {"title": ${Gson().toJson(title)}, "nextPageURL": ${next?.let { "\"$it\"" }},
            "dataList": [${names.joinToString { """{"product": ${product(it)}}""" }}]}}"""

    private fun smalltabPage(next: String?, vararg names: String) =
        """{"returnCode": "200", "data": {"recommendData": {"nextPageURL": ${next?.let { "\"$it\"" }},
            "pdList": [${names.joinToString { product(it) }}]}}}"""

    /**
     * Same polling as the tab test, but a timeout reports the paths asked for so far.
     */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out waiting for $what; asked $asked")
        throw AssertionError()
    }
}
