package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.di2.ShopLogin
import app.webview.WebUrls
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import com.renlavel.on.webview.screen.SearchResultWebActivity
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct

/**
 * The shop tab's keyword modules (test data keyword-modules.json, a "Keywords" tab): the keyword
 * ranking (keyword_search, SearchKeywordViewHolder) and the keyword product tabs
 * (keyword_product_two, KeywordProductTwoTitleViewHolder over the product cards), each through the
 * real converter, the ViewHolderType registry and its holder.
 */
@RunWith(RobolectricTestRunner::class)
class KeywordModuleTest {

    @get:Rule
    val shop = ShopTabServer("keyword-modules.json")

    @Test
    fun keywordRankingTicksThroughItsKeywordsAndATappedKeywordIsSearched() {
        val tab = ShopTabScreen("Keywords")
        val ranking = tab.holder(ViewHolderType.POPULAR_KEYWORD_VIEW_HOLDER).itemView
        assertEquals("Trending searches", ranking.text(R.id.collapseTitleView))
        val ticker = ranking.findViewById<ViewPager>(R.id.collapseViewPager)
        assertEquals(listOf("1", "wool coat", "2"), texts(page(ticker, "wool coat")))
        page(ticker, "wool coat").performClick()
        assertSearch("wool+coat", tab.nextStarted())

        // The arrow opens the whole ranking, five keywords a page, with its update time; its header closes it again.
        ranking.findViewById<View>(R.id.arrowContainer).performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.keywordCollapseContainer, R.id.keywordExpandContainer).map { ranking.findViewById<View>(it).visibility })
        assertEquals("Keyword search update time title: 12.15 14:00", ranking.text(R.id.keywordUpdateTextView))
        val pages = ranking.findViewById<ViewPager>(R.id.expandViewPager)
        assertEquals(2, pages.adapter!!.count)
        assertEquals(listOf("wool coat", "sneakers", "tumbler", "backpack", "scarf"), texts(page(pages, "scarf")).filter { it.toIntOrNull() == null })
        pages.setCurrentItem(1, false)
        layout(ranking)
        val second = rows(page(pages, "knit"))
        assertEquals(listOf("6", "7"), second.map { it.text(R.id.keywordItemNumber) })
        // A keyword of the second page is searched by its place in the whole ranking.
        second[1].performClick()
        assertSearch("knit", tab.nextStarted())
        ranking.findViewById<View>(R.id.expandHeaderView).performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.keywordCollapseContainer, R.id.keywordExpandContainer).map { ranking.findViewById<View>(it).visibility })
    }

    @Test
    fun tickerMarksEachKeywordsRankChangeOrNewEntry() {
        val ranking = ShopTabScreen("Keywords").holder(ViewHolderType.POPULAR_KEYWORD_VIEW_HOLDER).itemView
        val ticker = ranking.findViewById<ViewPager>(R.id.collapseViewPager)
        // Up 2, down 1, new, no change: the change's number, the new mark, or the steady icon alone.
        val marks = listOf("wool coat", "sneakers", "tumbler", "backpack").mapIndexed { i, keyword ->
            ticker.setCurrentItem(i, false)
            layout(ranking)
            val page = page(ticker, keyword)
            listOf(R.id.rankDeltaText, R.id.rankChangeIcon, R.id.newRankIcon).filter { page.findViewById<View>(it).visibility == View.VISIBLE }
                .map { if (it == R.id.rankDeltaText) page.text(it) else if (it == R.id.newRankIcon) "new" else "icon" }
        }
        assertEquals(listOf(listOf("2", "icon"), listOf("1", "icon"), listOf("new"), listOf("icon")), marks)
    }

    @Test
    fun keywordTabsShowTheChosenKeywordsProductsAndATapOpensAProduct() {
        val tab = ShopTabScreen("Keywords")
        val tags = lists(tab.holder(ViewHolderType.KEYWORD_PRODUCT_TWO_TITLE_VIEW_HOLDER).itemView).first()
        assertEquals(listOf("Coats", "Sneakers", "Gifts"), rows(tags).flatMap { texts(it) })
        assertEquals(listOf("Northwind Wool blend long coat", "Northwind Cable knit sweater", "Northwind Cashmere scarf", "Contoso Sport Travel backpack 30L"), productNames(tab))
        tab.holder(ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER).itemView.performClick()
        val product = tab.nextStarted()
        assertProduct("LO1001", product)

        rows(tags)[1].performClick()
        ShopLogin.await("the products of Sneakers") {
            true.takeIf { productNames(tab).let { it.size == 2 && it[0].endsWith("Everyday running sneakers") && it[1].endsWith("Leather court sneakers") } }
        }
    }

    @Test
    fun refreshPagesAKeywordsProductsFourAtATimeAndAKeywordWithoutProductsSaysSo() {
        val tab = ShopTabScreen("Keywords")
        // Coats has five products: the refresh shows the fifth, and the first four again after it.
        tab.holder(ViewHolderType.REFRESH_BTN_VIEW_HOLDER).itemView.performClick()
        ShopLogin.await("the second page of Coats") { true.takeIf { productNames(tab) == listOf("Fabrikam Home Insulated steel tumbler") } }
        tab.holder(ViewHolderType.REFRESH_BTN_VIEW_HOLDER).itemView.performClick()
        ShopLogin.await("the first page of Coats again") { true.takeIf { productNames(tab).size == 4 } }

        rows(tab.holder(ViewHolderType.KEYWORD_PRODUCT_TWO_TITLE_VIEW_HOLDER).itemView)[2].performClick()
        ShopLogin.await("the empty products of Gifts") {
            texts(tab.holder(ViewHolderType.PRODUCT_MAIN_SWIPE_EMPTY_VIEW_HOLDER).itemView).takeIf { productNames(tab).isEmpty() }
        }.let { assertEquals(listOf("No products yet"), it) }
        assertTrue(tab.adapter.currentList.none { it.viewType == ViewHolderType.REFRESH_BTN_VIEW_HOLDER.ordinal })
    }

    /** The product names the tab's product cards show now (bound from the list as it stands). */
    private fun productNames(tab: ShopTabScreen): List<String> =
        tab.adapter.currentList.withIndex().filter { it.value.viewType == ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal }.map { (position, _) ->
            val card = tab.adapter.onCreateViewHolder(tab.list, ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal)
            tab.adapter.onBindViewHolder(card, position)
            texts(card.itemView).first { it.contains(' ') && !it.contains('%') && !it.contains(',') }
        }

    private fun View.text(id: Int): String = findViewById<android.widget.TextView>(id).text.toString()

    /** The page of [pager] that shows [text], laid out. */
    private fun page(pager: ViewPager, text: String): View {
        idle()
        // A page's own list lays out its rows once measured.
        return (0 until pager.childCount).map { pager.getChildAt(it) }.onEach { lists(it).forEach(::layout) }.first { text in texts(it) }
    }

    /** Each row of the list under [v], laid out. */
    private fun rows(v: View): List<View> {
        val list = lists(v).first()
        return (0 until list.adapter!!.itemCount).map { position ->
            list.scrollToPosition(position)
            layout(list)
            list.findViewHolderForAdapterPosition(position)!!.itemView
        }
    }

    private fun assertSearch(query: String, intent: Intent?) {
        assertEquals(SearchResultWebActivity::class.java.name, intent?.component?.className)
        val url = intent?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL").orEmpty()
        assertTrue(url, url.startsWith(WebUrls.INSTANCE.searchUrl + "&"))
        assertEquals(setOf("mallId=1", "q=$query", "typo=N"), url.removePrefix(WebUrls.INSTANCE.searchUrl + "&").split('&').toSet())
    }
}
