/*
 * Starts the app from the splash, opens the home and taps Category in its bottom bar, then builds
 * the category screen from the intent that tap records. ShopServerRule supplies a server for each
 * test. A test may edit server.store.data before the screen loads to change what it receives. The
 * tests cover the tab titles and each tab's content, the strip of other malls, the search box, and
 * the error shown when the tab list cannot be loaded.
 */
package com.renlavel.on.main.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import com.google.android.material.tabs.TabLayout
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.clickCompose
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.HomeShellTestKit.texts
import com.renlavel.on.splash.LotteSplashActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import app.di2.ShopServerRule

/** The category screen as the home's bottom bar opens it after a start. */
@RunWith(RobolectricTestRunner::class)
class LotteOnCategoryActivityTest {

    /**
     * The rule supplies each test's server. The server getter below reads it from the rule on
     * every use, so it always returns the rule's current server.
     */
    @get:Rule
    val shop = ShopServerRule()
    private val server get() = shop.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // With the renewal guide marked as seen, the home does not start the guide, so the next
        // intent read from it is the Category one.
        ConfigPrefStore(app).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @Test
    fun showsTheCategoryTabsAndTheTappedTabsList() {
        val category = openCategory()
        val tabs = category.findViewById<TabLayout>(R.id.categoryTabs)
        // The titles are read in tab order. tabTitle covers tabs that keep their text either on
        // the tab or in a custom view.
        assertEquals(listOf("Women", "Living"), (0 until tabs.tabCount).map { tabTitle(tabs.getTabAt(it)!!) })
        await("the Women list") { contentTexts(category).takeIf { "Fashion this season" in it } }

        // After selecting tab 1, the test waits for Living's text and then checks that Women's
        // text is gone. This shows the content was replaced, not appended to.
        tabs.getTabAt(1)!!.select()
        val shown = await("the Living list") { contentTexts(category).takeIf { "Picked for you" in it } }
        assertFalse("Fashion this season" in shown)
    }

    @Test
    fun theMallStripListsTheOtherMallsAndATapMovesThere() {
        val category = openCategory()
        // childCount > 0 waits until the strip has laid out at least one row.
        val malls = await("the mall strip") { category.findViewById<RecyclerView>(R.id.mallList).takeIf { it.childCount > 0 } }
        // The strip leaves out the mall shown (mall 1).
        assertFalse(texts(malls).any { it == "Acme Mall" })
        // single fails the test if no row, or more than one row, shows that mall's name.
        val department = (0 until malls.childCount).map { malls.getChildAt(it) }.single { "Acme Department" in texts(it) }
        department.performClick()
        idle()
        // Mall 2's home is another app: the member is told to get it (the HOME route of mall 2).
        assertEquals(listOf(app.getString(R.string.need_update_on)), texts(ShadowToast.getLatestToast().view!!))
    }

    @Test
    fun searchBoxSearchesTheMallOrAsksForAWord() {
        val category = openCategory()
        // With the box still empty, the tap only shows the auto-fill toast and starts nothing, as
        // the null check below confirms.
        category.findViewById<View>(R.id.searchButton).performClick()
        assertEquals(app.getString(R.string.search_auto_fill), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(category).nextStartedActivity)

        // The word is padded with spaces. The check below only needs q=coat to appear somewhere in
        // the URL.
        category.findViewById<EditText>(R.id.searchEdit).setText("  coat ")
        category.findViewById<View>(R.id.searchButton).performClick()
        val search = shadowOf(category).nextStartedActivity
        // The extra key holding the URL is not fixed here. Every string extra is scanned, and
        // single requires exactly one of them to carry the query.
        val url = search.extras!!.keySet().mapNotNull { search.extras!!.get(it) as? String }.single { "q=coat" in it }
        // mallId=1 ties the search to the mall being shown. The URL doubles as the failure
        // message.
        assertTrue(url, url.contains("mallId=1"))
    }

    @Test
    fun withoutItsTabsTheCategoryShowsTheNetworkErrorWhoseButtonGoesHome() {
        // The category tab list is gone from the server.
        server.store.data.getAsJsonObject("preload").getAsJsonObject("ltonCategoryLayer")
            .addProperty("categoryTabUrl", "{server}/display/json/category/gone.json")
        // awaitTabs is false here because the tabs never arrive; waiting for them would only time
        // out.
        val category = openCategory(awaitTabs = false)
        val error = await("the network error") { category.findViewById<View>(R.id.category_network_error).takeIf { it.visibility == View.VISIBLE } }
        // The error panel shows the 503 main-screen text from the app's strings.
        assertEquals(app.getString(R.string.network_error_503_main), error.findViewById<TextView>(R.id.network_error_text_main).text.toString())
        error.findViewById<View>(R.id.network_error_action1).performClick()
        // The panel's first button leads back to mall 1's home activity.
        assertEquals(OnMainActivity::class.java.name, shadowOf(category).nextStartedActivity.component?.className)
    }

    /**
     * Falls back to the first text inside a custom view, and to an empty string when the tab has
     * neither.
     */
    private fun tabTitle(tab: TabLayout.Tab): String =
        tab.text?.toString() ?: tab.customView?.let { texts(it).firstOrNull() }.orEmpty()

    /**
     * Only the content area is read, so tab titles do not show up in the list texts.
     */
    private fun contentTexts(category: LotteOnCategoryActivity): List<String> =
        texts(category.findViewById(R.id.categoryContent))

    /** Starts the app, then taps Category in the home's bottom bar. */
    private fun openCategory(awaitTabs: Boolean = true): LotteOnCategoryActivity {
        val splash = Robolectric.buildActivity(LotteSplashActivity::class.java).create().start().postCreate(null).resume().get()
        val homeIntent: Intent = await("the home") { shadowOf(splash).nextStartedActivity }
        val home = Robolectric.buildActivity(OnMainActivity::class.java, homeIntent).setup().get()
        await("the home tabs") { home.findViewById<TabLayout>(R.id.tabLayout).takeIf { it.tabCount > 0 } }
        clickCompose(home, app.getString(R.string.actionbar_category))
        val intent = shadowOf(home).nextStartedActivity
        // The assertion fails early if the bottom bar opened some other screen.
        assertEquals(LotteOnCategoryActivity::class.java.name, intent.component?.className)
        val category = Robolectric.buildActivity(LotteOnCategoryActivity::class.java, intent).setup().get()
        if (awaitTabs) await("the category tabs") { category.findViewById<TabLayout>(R.id.categoryTabs).takeIf { it.tabCount > 0 } }
        return category
    }
}
