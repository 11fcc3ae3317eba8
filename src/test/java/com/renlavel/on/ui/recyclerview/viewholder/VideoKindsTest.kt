package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shop tab's video banners (test data video-kinds.json, a "Videos" tab): image_banner_20
 * through AdImageBannerConverter, the ViewHolderType registry and VideoBannerFashionMagazineViewHolder
 * with its VideoBannerFashionMagazineAdapter pages.
 */
@RunWith(RobolectricTestRunner::class)
class VideoKindsTest {

    @get:Rule
    val shop = ShopTabServer("video-kinds.json")
    private val server get() = shop.server

    @Test
    fun videoBannersTitleOnlyTheirImagePagesAndATapOpensTheBanner() {
        val tab = ShopTabScreen("Videos")
        val banner = tab.holder(ViewHolderType.VIDEO_BANNER_FASHION_MAGAZINE_VIEW_HOLDER).itemView
        assertEquals("01 / 02", banner.findViewById<TextView>(R.id.countText).text.toString())
        val pages = banner.findViewById<RecyclerView>(R.id.recyclerView)
        layout(pages)
        // An image banner shows its title; a video banner plays its video without one.
        val image = page(pages, "Summer film")
        assertEquals(listOf("Summer film", "The new season"), listOf(R.id.titleText, R.id.subTitleText).map { image.findViewById<TextView>(it).text.toString() })
        assertEquals(setOf("Summer film", "The new season"), texts(image).toSet())
        // The next page.
        pages.scrollToPosition((pages.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1)
        layout(pages)
        assertEquals(emptyList<String>(), texts(page(pages, "Knit film")))
        page(pages, "Knit film").performClick()
        assertWebPage("${server.baseUrl}/m/event/knit-film", tab.nextStarted())
    }

    /** The shown page of [pages] whose banner is described by [alt]. */
    private fun page(pages: RecyclerView, alt: String): View =
        (0 until pages.childCount).map { pages.getChildAt(it) }.first { it.contentDescription?.startsWith(alt) == true }
}
