/*
 * Builds video modules straight from display-module JSON, converts them with
 * ModuleConverterFactory, binds the result in a home activity and checks the pages and what a tap
 * starts. Both module tests follow the same steps in order: parse a DpShopModule, take the
 * converter's first item, find the creator by the item's viewType, bind, attach to a FrameLayout
 * in the activity, then lay out so the views have size. The pager tests then start
 * VideoPagerActivity with a VideoPlayData extra and wait for its first row. All URLs point at the
 * rule's server.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.di2.ConfigPrefStore
import app.injection.BaseViewHolder
import app.model.ModuleConvertParams
import app.model.ModuleConverterFactory
import com.google.gson.Gson
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.activity.VideoPagerActivity
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.retrofit.model.DpShopModule
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import com.renlavel.on.videoplayer.VideoPlayData
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct
import org.junit.Rule
import app.di2.ShopServerRule

/**
 * The video modules: the video banner (video_banner_04) and the video promotion (video_banner_05)
 * with the vertical video pager it opens. The stand-in server has no video modules, so each module
 * is the display-module JSON its converter reads.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPagerEntryTest {

    @get:Rule
    val shop = ShopServerRule()
    /**
     * A getter, so each read returns whatever server the rule holds for the running test.
     */
    private val server get() = shop.server

    @Before
    fun startServer() {
        // Written before any activity in the tests is built, so every screen starts with these
        // flags set.
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    @Test
    fun videoTitleOpensTheVerticalPagerOnThatVideo() {
        val module = Gson().fromJson(
            """{"dcornId": "video_banner_05", "mdulAttr": {"tmpVdoUrl": "${server.baseUrl}/display/json/video/spring.json"},
                "dpLnkDpTgtSetList": [${video("Spring look")}, ${video("Knit care")}]}""",
            DpShopModule::class.java,
        )
        // Only the first item is used. A module that converts to no items would make first() throw
        // NoSuchElementException.
        val item = ModuleConverterFactory.createConverter(ModuleConvertParams(module, 0)).initCurrentBaseItemList().first()
        val home = Robolectric.buildActivity(OnMainActivity::class.java).setup().get()
        val host = FrameLayout(home).also { home.addContentView(it, ViewGroup.LayoutParams(-1, -1)) }
        // viewType indexes the registry's entries. The cast to BaseViewHolder is what allows bind
        // to be called with the item's data.
        val holder = ViewHolderType.getEntries()[item.viewType].creator.createViewHolder(host, home.viewModelFactory) as BaseViewHolder
        holder.bind(item.data, 0)
        host.addView(holder.itemView)
        layout(holder.itemView)

        // The first nested list's first card is the "Spring look" video, whose title is the last
        // text on the card.
        val card = lists(holder.itemView).first().getChildAt(0)
        assertEquals("Spring look", texts(card).last())
        card.findViewById<View>(R.id.videoTitle).performClick()
        idle()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(VideoPagerActivity::class.java.name, intent?.component?.className)
        // The extra is read under the same key and type that the holder put into the intent. A
        // missing extra fails here with a NullPointerException.
        val play = intent!!.getParcelableExtra("param_video_play_data", VideoPlayData::class.java)!!
        assertEquals("${server.baseUrl}/vod/Spring look.mp4", play.videoUrl)
        // The list URL comes from the module's mdulAttr.tmpVdoUrl, while the video URL comes from
        // the first entry's vod array.
        assertEquals("${server.baseUrl}/display/json/video/spring.json", play.videoListUrl)

        // The stand-in serves no video list, so the pager keeps to the video that opened it.
        val pager = Robolectric.buildActivity(VideoPagerActivity::class.java, intent).setup().get()
        val videos = pager.findViewById<RecyclerView>(R.id.recyclerView)
        // The pager fills its list after setup, so the test polls until a first child exists.
        await("the pager's video") { videos.getChildAt(0) }
        assertEquals(1, videos.adapter?.itemCount)
        assertEquals(listOf("Spring look"), texts(videos.getChildAt(0)))
    }

    @Test
    fun aVideoWithoutListUrlStillShowsInThePager() {
        // Built directly, with no module or holder: an empty list URL still leaves the opening
        // video as the pager's one row.
        val play = VideoPlayData(videoUrl = "${server.baseUrl}/vod/Knit care.mp4", videoListUrl = "", videoTitle = "Knit care")
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPagerActivity::class.java).putExtra("param_video_play_data", play)
        val videos = Robolectric.buildActivity(VideoPagerActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        await("the pager's video") { videos.getChildAt(0) }
        assertEquals(listOf("Knit care"), texts(videos.getChildAt(0)))
    }

    @Test
    fun videoBannerPagesShowEachVideosProductByItsSaleType() {
        // Three videos, each with one product of a different slTypCd, so each sale-type layout
        // appears once.
        val module = Gson().fromJson(
            """{"dcornId": "video_banner_04", "dpLnkDpTgtSetList": [
                ${video("Coat story", product("LO1001", "Wool blend long coat", "GNRL"))},
                ${video("Kitchen talk", product("LO1004", "Insulated steel tumbler", "CNSL"))},
                ${video("Shoe set", product("LO1003", "Sneaker care set", "BNDL"))}]}""",
            DpShopModule::class.java,
        )
        val item = ModuleConverterFactory.createConverter(ModuleConvertParams(module, 0)).initCurrentBaseItemList().first()
        val home = Robolectric.buildActivity(OnMainActivity::class.java).setup().get()
        val host = FrameLayout(home).also { home.addContentView(it, ViewGroup.LayoutParams(-1, -1)) }
        val holder = ViewHolderType.getEntries()[item.viewType].creator.createViewHolder(host, home.viewModelFactory) as BaseViewHolder
        holder.bind(item.data, 0)
        host.addView(holder.itemView)
        layout(holder.itemView)
        assertEquals("Coat story", texts(holder.itemView).first())
        val pager = holder.itemView.findViewById<ViewPager>(R.id.vb4ViewPager)
        // Without smooth scrolling the pager jumps straight to the middle page. ViewPager keeps
        // one page on each side as children by default, so all three pages are attached for page()
        // to find.
        pager.setCurrentItem(1, false)
        idle()
        // A general product: brand and name, price in won. A consulting product: no price. A
        // bundle: the name alone, from its price.
        assertEquals(listOf("149,000", "won", "Northwind Wool blend long coat"), texts(page(pager, "Northwind Wool blend long coat")))
        assertEquals(listOf("Product for consulting", "Northwind Insulated steel tumbler"), texts(page(pager, "Northwind Insulated steel tumbler")))
        assertEquals(listOf("149,000", "won~", "Sneaker care set"), texts(page(pager, "Sneaker care set")))

        // A tap on a video's product opens the product's page.
        page(pager, "Northwind Wool blend long coat").findViewById<View>(R.id.vb4VideoProductInfoLayout).performClick()
        idle()
        val intent = shadowOf(home).nextStartedActivity
        assertProduct("LO1001", intent)
    }

    /** The page of [pager] that shows the product named [name]. */
    private fun page(pager: ViewPager, name: String): View =
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { name in texts(it) }

    /**
     * pdNo and sitmNo are derived from spdNo: "LO1001" gives pdNo "PD1001" and sitmNo
     * "LO1001_1001".
     */
    private fun product(spdNo: String, title: String, saleType: String) =
        """{"spdNo": "$spdNo", "pdNo": "PD${spdNo.drop(2)}", "sitmNo": "${spdNo}_1001", "brand": "Northwind", "title": "$title", "price": "149,000", "slTypCd": "$saleType"}"""

    /**
     * This overload adds a "pd" array holding the product. The one-argument overload below leaves
     * "pd" out.
     */
    private fun video(title: String, product: String) =
        """{"compositeData": {"vod": [{"vdoFullUrl": "${server.baseUrl}/vod/$title.mp4"}], "txt": [{"txtCnts": "$title"}],
            "img": [{"imgFullUrl": "${server.baseUrl}/img/$title.png"}], "pd": [$product]}}"""

    private fun video(title: String) =
        """{"compositeData": {"vod": [{"vdoFullUrl": "${server.baseUrl}/vod/$title.mp4"}], "txt": [{"txtCnts": "$title"}],
            "img": [{"imgFullUrl": "${server.baseUrl}/img/$title.png"}]}}"""
}
