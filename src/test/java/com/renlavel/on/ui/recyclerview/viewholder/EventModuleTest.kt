package com.renlavel.on.ui.recyclerview.viewholder

import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.stub.ShopServer
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage

/**
 * The shop tab's event modules (test data event-kinds.json), through the real converters, the
 * ViewHolderType registry and their holders: the event list (d_event_02, an "Events" tab; the async
 * DEvent02Converter, the sub tabs, MallSelectViewHolder, EventPromotionViewHolder) and the event
 * pages (d_event_01, an "Event pages" tab; DEvent01Converter, which asks the display server for it
 * by request id, EventHeaderViewHolder, EventBannerViewHolder, MoreButtonViewHolder).
 */
@RunWith(RobolectricTestRunner::class)
class EventModuleTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        server = ShopLogin.startServer(ShopTabScreen.dataFile(folder, "event-kinds.json"))
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @After
    fun stopServer() {
        ShopLogin.stopServer(server)
    }

    @Test
    fun eventsShowUnderTheirTabsAndOpenTheirPages() {
        val tab = ShopTabScreen("Events")
        assertEquals(listOf("Ongoing", "Ending soon"), texts(tab.holder(ViewHolderType.PRODUCT_SMALLTAB_TWO_SUB_TAB_VIEW_HOLDER).itemView))
        // The mall choice starts on the first mall.
        assertEquals(listOf("All malls"), texts(tab.holder(ViewHolderType.D_EVENT_02_HEADER_SELECT_MALL).itemView))
        assertEquals(2, tab.adapter.currentList.count { it.viewType == ViewHolderType.D_EVENT_02_ITEM_VIEW_HOLDER.ordinal })
        val second = tab.holder(ViewHolderType.D_EVENT_02_ITEM_VIEW_HOLDER, 1).itemView
        assertEquals(setOf("Members draw", "03.10 ~ 03.20", "Ongoing", "100 winners", "Draw"), texts(second).toSet())
        second.performClick()
        val page = tab.nextStarted()
        assertWebPage("${server.baseUrl}/m/event/members-draw", page)
    }

    @Test
    fun eventBannersShowTheirMallAndDatesAndOpenTheirPages() {
        val tab = ShopTabScreen("Event pages")
        // The header's mall choice starts on the tab's mall (mall 1).
        assertEquals(listOf("알파몰"), texts(tab.holder(ViewHolderType.EVENT_HEADER_VIEW_HOLDER).itemView))
        val first = tab.holder(ViewHolderType.EVENT_BANNER_VIEW_HOLDER, 0).itemView
        assertEquals(listOf("2026.03.01~2026.03.31", "Main mall"), texts(first))
        // Two of twelve events are shown; the more button says so.
        assertEquals(listOf("더보기 (2/12)"), texts(tab.holder(ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER).itemView))
        first.performClick()
        val page = tab.nextStarted()
        assertWebPage("${server.baseUrl}/m/event/spring-coupons", page)
    }
}
