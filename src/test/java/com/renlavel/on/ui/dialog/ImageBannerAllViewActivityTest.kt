/*
 * Drives the banner module's "view all" screen from its route to a tap. A plain activity asks
 * Mover to open the IMAGE_BANNER_ALLVIEW_POPUP route with three banners, and the intent Mover
 * starts is replayed into ImageBannerAllViewActivity. The list is then measured and laid out by
 * hand so its rows exist as child views. The test reads the title, each row's text and ad mark,
 * and taps the first row to check the link it opens and that the screen closes.
 */
package com.renlavel.on.ui.dialog

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerAllViewData
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerAllViewItem
import link.LinkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The banner module's "view all" screen, opened by its route with the module's banners. */
@RunWith(RobolectricTestRunner::class)
class ImageBannerAllViewActivityTest {

    /**
     * Builds one banner whose image URL is derived from its title; only the title, the link and
     * the optional ad click URL vary between banners.
     */
    private fun banner(title: String, link: String, ad: String? = null) =
        ImageBannerAllViewItem("image_banner_08", "N", "", title, "", "", "http://127.0.0.1/img/$title.png", link, adClickCallUrl = ad)

    @Test
    fun listsEveryBannerAndOpensTheTappedOnesLink() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A visible count of 2 is below the three banners given, which is what lets the title
        // assertion show the count comes from the full list.
        Mover.openLanding(Mover.Params(home, LinkType.IMAGE_BANNER_ALLVIEW_POPUP).apply {
            imageBannerVisibleCount = 2
            imgBannerItems = ImageBannerAllViewData(listOf(
                banner("Spring sale", "http://127.0.0.1/m/event/spring"),
                banner("New arrivals", "http://127.0.0.1/m/event/new", ad = "http://127.0.0.1/ad/click/1"),
                banner("Luxury week", "http://127.0.0.1/m/event/luxury"),
            ))
        })
        // nextStartedActivity is the intent Mover started from home, so the screen receives the
        // banners the way a real launch would.
        val screen = Robolectric.buildActivity(ImageBannerAllViewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvImgList)
        // Without measure and layout the RecyclerView has no size and no attached rows, so
        // childCount would be zero; 5000 pixels of height leaves room for all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        shadowOf(Looper.getMainLooper()).idle()

        // The title counts every banner, not only the ones the module showed.
        assertEquals("전체보기 (3)", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        val rows = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
        // Zero-width spaces are stripped first, so the comparison holds whether or not the row
        // text contains them.
        assertEquals(listOf("Spring sale", "New arrivals", "Luxury week"), rows.map { it.findViewById<TextView>(R.id.tvImageBannerBigType).text.toString().replace("\u200B", "") })
        // Only the paid banner is marked as an ad.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.adIcon).visibility })

        rows[0].performClick()
        val page = shadowOf(screen).nextStartedActivity
        // Passes if the link shows up in the intent URI or in any extra's string form, so it does
        // not depend on how the next screen receives the URL; the URI doubles as the failure
        // message.
        assertTrue(page.toUri(0), page.toUri(0).contains("/m/event/spring") || page.extras!!.keySet().any { page.extras!!.get(it)?.toString()?.contains("/m/event/spring") == true })
        assertTrue(screen.isFinishing)
    }
}
