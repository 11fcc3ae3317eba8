package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.widget.Spinner
import app.di2.ShopLogin
import app.webview.WebUrls
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The event pages module's winners (test data event-winners.json, an "Event winners" tab):
 * d_event_01 through DEvent01Converter, which asks the display server for one page of the events or
 * winners at a time, EventHeaderViewHolder's ongoing/winners choice, WinViewHolder and the more button.
 */
@RunWith(RobolectricTestRunner::class)
class EventWinnersTest {

    @get:Rule
    val shop = ShopTabServer("event-winners.json")
    private val server get() = shop.server

    @Test
    fun winnersComeAPageAtATimeAndOpenTheirEventsWinnerPage() {
        val tab = ShopTabScreen("Event winners")
        // The ongoing events come first: all three on one page, so no more button.
        assertEquals(3, count(tab, ViewHolderType.EVENT_BANNER_VIEW_HOLDER))
        assertEquals(0, count(tab, ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER))

        tab.holder(ViewHolderType.EVENT_HEADER_VIEW_HOLDER).itemView.findViewById<View>(R.id.tvEventDone).performClick()
        ShopLogin.await("the first page of winners") { true.takeIf { count(tab, ViewHolderType.EVENT_TEXT_VIEW_HOLDER) == 10 } }
        assertEquals(0, count(tab, ViewHolderType.EVENT_BANNER_VIEW_HOLDER))
        assertEquals(listOf("Main mall", "Winners of draw 3", "2026.02.03"), texts(tab.holder(ViewHolderType.EVENT_TEXT_VIEW_HOLDER, 2).itemView))
        val more = tab.holder(ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER).itemView
        assertEquals(listOf("더보기 (10/12)"), texts(more))

        // The more button adds the second page after the first; the last page brings no button.
        more.findViewById<View>(R.id.moreButton).performClick()
        ShopLogin.await("the second page of winners") { true.takeIf { count(tab, ViewHolderType.EVENT_TEXT_VIEW_HOLDER) == 12 } }
        assertEquals(listOf("Department", "Winners of draw 12", "2026.02.12"), texts(tab.holder(ViewHolderType.EVENT_TEXT_VIEW_HOLDER, 11).itemView))
        assertEquals(0, count(tab, ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER))

        // The header shown again (a new holder) keeps its mall; another mall reloads the winners' first page.
        val spinner = tab.holder(ViewHolderType.EVENT_HEADER_VIEW_HOLDER).itemView.findViewById<Spinner>(R.id.spinnerEvent)
        assertEquals("알파몰", spinner.selectedItem)
        spinner.setSelection(0)
        ShopLogin.await("the first page of winners again") { true.takeIf { count(tab, ViewHolderType.EVENT_TEXT_VIEW_HOLDER) == 10 } }

        tab.holder(ViewHolderType.EVENT_TEXT_VIEW_HOLDER, 2).itemView.performClick()
        assertWebPage("${WebUrls.INSTANCE.eventWinnerUrl}W03", tab.nextStarted())
    }

    private fun count(tab: ShopTabScreen, type: ViewHolderType) = tab.adapter.currentList.count { it.viewType == type.ordinal }
}
