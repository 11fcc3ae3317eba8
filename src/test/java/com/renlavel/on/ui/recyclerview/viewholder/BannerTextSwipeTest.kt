package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.item
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shop tab's rolling banners (banner_text_swipe, test data banner-text-swipe.json, a "Rolling
 * banners" tab): each set's image under its title and subtitle in a swipe row
 * (ModuleSliderViewHolder), through the real converter (BannerTextSwipeConverter), the
 * ViewHolderType registry and its holder.
 */
@RunWith(RobolectricTestRunner::class)
class BannerTextSwipeTest {

    @get:Rule
    val shop = ShopTabServer("banner-text-swipe.json")
    private val server get() = shop.server

    @Test
    fun rollingBannersShowEachTitleAndATapOpensItsLinkWhileALoneBannerIsNotShown() {
        val tab = ShopTabScreen("Rolling banners")
        // The module with one banner does not roll: it is left out.
        assertEquals(1, tab.adapter.currentList.count { it.viewType == ViewHolderType.IMAGE_BANNER_SWIPE_VIEW_HOLDER.ordinal })
        val banners = tab.holder(ViewHolderType.IMAGE_BANNER_SWIPE_VIEW_HOLDER).itemView.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Spring coats", "Light layers for mild days"), texts(item(banners, 0)))
        assertEquals(listOf("Rain gear"), texts(item(banners, 1)))
        item(banners, 1).findViewById<View>(R.id.imageView).performClick()
        assertWebPage("${server.baseUrl}/m/event/rain-gear", tab.nextStarted())
    }
}
