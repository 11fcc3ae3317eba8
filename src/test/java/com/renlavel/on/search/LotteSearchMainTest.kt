/*
 * Drives the search main screen from the bottom-tab route and checks what its Compose content
 * shows against the shop server's data. `openSearch` follows the landing route, and `awaitScreen`
 * lays the window out and runs the looper until a condition on the semantics tree holds. The tree
 * is found by walking the view hierarchy for Compose roots. Texts are read from unmerged semantics
 * nodes. Actions such as setting text and clicking are invoked through the nodes' semantics
 * actions. One test writes a changed data file to a temporary folder and starts the server on it.
 * The last test composes a single keyword row without any server.
 */
package com.renlavel.on.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di2.ShopLogin
import app.search.RecentSearchRepository
import app.search.SearchMainFragment
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.activity.ProductDetailScreen
import com.renlavel.on.product.activity.ProductDetailScreen.await
import com.renlavel.on.search.data.SearchAutoCompleteData
import link.LinkType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import search.composable.AutoCompleteKeyword
import search.composable.SearchMainCallbacks
import server.stub.ShopServer
import java.io.File
import java.time.Duration

/**
 * The search main screen (bottom tab "search" -> SEARCH_MAIN -> LotteSearchMainActivity with its
 * SearchMainFragment Compose screen) against the shop server stand-in: the keywords and products
 * it shows come from the server's data file.
 */
@RunWith(RobolectricTestRunner::class)
class LotteSearchMainTest {

    /**
     * Holds the edited data file for one test and removes it after that test.
     */
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Null when a test starts no server, as in the last one.
     */
    private var server: ShopServer? = null

    @After
    fun stopServer() {
        // The server's URL property is cleared as well, so no later test sees this server's
        // address.
        System.clearProperty(ShopServer.URL_PROPERTY)
        server?.shutdown()
    }

    /**
     * Records the server for `stopServer`. A null `dataFile` leaves the server on its default
     * data.
     */
    private fun startServer(dataFile: File? = null): ShopServer =
        ShopLogin.startServer(dataFile = dataFile).also { server = it }

    /** Opens the search main the way the bottom tab bar does. */
    private fun openSearch(): LotteSearchMainActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The same call the bottom tab bar makes. It only starts an intent from `host`, which is
        // read back below.
        Mover.openLanding(Mover.Params(host, LinkType.SEARCH_MAIN))
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(LotteSearchMainActivity::class.java.name, intent.component?.className)
        // The search activity is built with the started intent, so the screen receives whatever
        // extras the route put in it.
        return Robolectric.buildActivity(LotteSearchMainActivity::class.java, intent).setup().get()
    }

    /**
     * Collects every view in the hierarchy that is a Compose root, since the screen may hold more
     * than one.
     */
    private fun roots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Depth-first flattening that keeps the parent ahead of its children.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /**
     * Unmerged nodes keep each text on its own node, so a row's texts are not joined into one.
     */
    private fun nodes(activity: LotteSearchMainActivity): List<SemanticsNode> =
        roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /** The texts the screen shows now (zero-width joiners that some labels carry removed). */
    private fun texts(activity: LotteSearchMainActivity): List<String> =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text.replace("\u200B", "") } ?: emptyList() }

    /** Lays the window out and runs the main looper until [check] holds (pagers compose their pages on layout). */
    private fun awaitScreen(activity: LotteSearchMainActivity, what: String, check: () -> Boolean) {
        // A 30 s real-time limit. The condition is checked after each pass of layout and looper
        // time.
        val end = System.currentTimeMillis() + 30_000
        val root = activity.window.decorView
        while (System.currentTimeMillis() < end) {
            // A fixed 1080×1920 size, so pagers and lazy lists measure and compose their pages.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            // Runs 100 ms of main-looper time, which delivers posted work and responses.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            // A short real-time pause, so work off the main thread can advance between passes.
            Thread.sleep(50)
        }
        // The failure message includes the screen's texts, to show what was there at the time
        // limit.
        fail("timed out waiting for $what; the screen shows ${texts(activity)}")
    }

    @Test
    fun searchMainShowsTheServersPopularKeywordsAndCategoryBest() {
        val server = startServer()
        // The expected words come from the server's own data, not from fixed strings.
        val popular = server.store.data.getAsJsonObject("keywords").getAsJsonArray("popular").map { it.asString }
        val screen = openSearch()
        awaitScreen(screen, "the popular keywords") { texts(screen).containsAll(popular) }
        // Category best lists the products with the most reviews first.
        val best = server.store.products.maxBy { it.reviewCount }
        // `endsWith`, so a label that puts other text before the name still matches.
        assertTrue(texts(screen).any { it.endsWith(best.name) })
    }

    @Test
    fun recentlyViewedListsTheProductsOpened() {
        val server = startServer()
        // Two products outside the category best, each recorded by its page once shown.
        val opened = listOf("LO1006", "LO1007")
        for (spdNo in opened) {
            val page = ProductDetailScreen.open(spdNo)
            // Waits until the server records the view. The `null` argument is the same query the
            // search screen's list is checked against.
            page.await("the view of $spdNo") { server.store.recentlyViewed(null).takeIf { viewed -> viewed.any { it.spdNo == spdNo } } }
        }
        val screen = openSearch()
        val names = opened.map { server.store.product(it)!!.name }
        // Every opened product must appear. Each is matched by the end of a shown text.
        awaitScreen(screen, "the recently viewed products") { names.all { name -> texts(screen).any { it.endsWith(name) } } }
    }

    @Test
    fun typedKeywordShowsTheServersSuggestions() {
        val server = startServer()
        val screen = openSearch()
        // The search field is the node that offers a set-text action.
        awaitScreen(screen, "the search field") { nodes(screen).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        val field = nodes(screen).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // Typing is done by invoking that action with "sneak".
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("sneak"))
        val expected = server.store.suggestions("sneak")
        // Guards against an empty list, for which `containsAll` would pass without any suggestion
        // shown.
        assertTrue(expected.isNotEmpty())
        awaitScreen(screen, "the suggestions for sneak") { texts(screen).containsAll(expected) }
    }

    @Test
    fun tappedPopularKeywordIsRememberedAndLoadsTheResultsAndBackReturns() {
        startServer()
        val screen = openSearch()
        awaitScreen(screen, "the popular keyword coat") { texts(screen).contains("coat") }
        // The keyword's row carries the click (its texts are merged into it).
        val row = nodes(screen).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "coat" } == true }
        }
        // The click is invoked on the row that holds "coat", the first clickable node that has it
        // among its texts.
        row.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        val loaded = shadowOf(screen.webView).lastLoadedUrl
        // The results page is a web view. Its URL must carry the keyword and mall id 1.
        assertTrue(loaded, loaded.contains("q=coat") && loaded.contains("mallId=1"))
        // The keyword is saved to the recent searches of mall "1", the same mall id as in the URL.
        assertTrue(RecentSearchRepository().loadRecentSearchJson(screen, "1").contains("coat"))

        // Back from the results shows the search main again; back there closes the screen.
        val searchMain = screen.supportFragmentManager.fragments.single { it is SearchMainFragment }
        // While results show, the search main fragment is hidden.
        assertTrue(searchMain.isHidden)
        screen.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(searchMain.isHidden)
        // The first back shows the fragment again and blanks the web view.
        assertEquals("about:blank", shadowOf(screen.webView).lastLoadedUrl)
        screen.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // A second back, now on the search main, finishes the activity.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anotherDataFileGivesOtherKeywordsAndItsRecommendations() {
        // Another shop: other popular words, and four recommended words (the screen hides fewer than four).
        val data = JsonParser.parseString(ShopServer.findDataFile().readText()).asJsonObject
        val keywords = data.getAsJsonObject("keywords")
        keywords.add("popular", JsonArray().apply { listOf("scarf", "linen").forEach { add(it) } })
        // Exactly four recommended words, since the screen shows none when there are fewer than
        // four.
        keywords.add("recommend", JsonArray().apply { listOf("warm scarf", "bed linen", "gift set", "new in").forEach { add(it) } })
        val file = temp.newFile("shop-data.json").apply { writeText(data.toString()) }
        // The server reads the edited copy from the temporary folder.
        startServer(file)

        val screen = openSearch()
        awaitScreen(screen, "the other shop's keywords") {
            texts(screen).containsAll(listOf("scarf", "linen", "warm scarf", "bed linen", "gift set", "new in"))
        }
        // "coat" comes only from the default data, so its absence shows the default keywords are
        // gone.
        assertFalse(texts(screen).contains("coat"))
    }

    @Test
    fun suggestionWithAHighlightStartAndNoEndIsShown() {
        val page = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The server marks where "coat" starts in "wool coat" but sends no end.
        val word = SearchAutoCompleteData("wool coat", null, SearchAutoCompleteData.Meta(null, "coat", 5, "b"), null, "wool coat", "keyword", "wool coat", null)
        // Mall "1", with every callback a no-op, since only rendering is checked.
        val callbacks = SearchMainCallbacks("1", false, {}, {}, {}, {}, {}, {}, {}, {})
        // Composes only the keyword list, with its visibility state set to true.
        page.setContent { AutoCompleteKeyword(listOf(word), callbacks, mutableStateOf(true)) }
        shadowOf(Looper.getMainLooper()).idle()
        // Texts are read here without the zero-width removal that `texts` applies.
        val shown = roots(page.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
        // On failure, the message lists what was shown.
        assertTrue(shown.toString(), "wool coat" in shown)
    }
}
