package com.renlavel.on.ui.recyclerview.viewholder

import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import com.google.gson.JsonParser
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import com.renlavel.on.webview.screen.CommonWebViewActivity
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
import java.io.File

/**
 * The shop tab's event pages (d_event_01; test data event-pages.json, an "Event pages" tab), through
 * the real converter (DEvent01Converter), which asks the display server for it by request id, the
 * ViewHolderType registry and its holders (EventHeaderViewHolder, EventBannerViewHolder, MoreButtonViewHolder).
 */
@RunWith(RobolectricTestRunner::class)
class EventPageModuleTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: ShopServer

    @Before
    fun startServer() {
        val data = JsonParser.parseString(ShopServer.findDataFile().readText()).asJsonObject
        val added = javaClass.getResourceAsStream("/shop/event-pages.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
        listOf("tabs", "modules").forEach { key -> data.getAsJsonArray(key).addAll(added.getAsJsonArray(key)) }
        server = ShopLogin.startServer(File(folder.root, "shop-data.json").apply { writeText(data.toString()) })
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
    fun eventBannersShowTheirMallAndDatesAndOpenTheirPages() {
        val tab = ShopTabScreen("Event pages")
        // The header's mall choice starts on all malls.
        assertEquals(listOf("전체"), texts(tab.holder(ViewHolderType.EVENT_HEADER_VIEW_HOLDER).itemView))
        val first = tab.holder(ViewHolderType.EVENT_BANNER_VIEW_HOLDER, 0).itemView
        assertEquals(listOf("2026.03.01~2026.03.31", "Main mall"), texts(first))
        // Two of twelve events are shown; the more button says so.
        assertEquals(listOf("더보기 (2/12)"), texts(tab.holder(ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER).itemView))
        first.performClick()
        val page = tab.nextStarted()
        assertEquals(CommonWebViewActivity::class.java.name, page?.component?.className)
        assertEquals("${server.baseUrl}/m/event/spring-coupons", page?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
    }
}
