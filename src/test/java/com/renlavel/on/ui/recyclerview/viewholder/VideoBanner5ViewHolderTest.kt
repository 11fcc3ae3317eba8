/*
 * Checks that a recycled two-slot video promotion holder clears a slot's product views when it is
 * rebound to videos that carry no product. The holder comes from the ViewTypes registry and is
 * hosted in a plain activity. It is bound twice, and the first slot's views are read after each
 * bind. The helpers build the module JSON that Gson parses: video makes one compositeData entry,
 * and entity wraps the entries under dcornId video_banner_05.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.renlavel.R
import com.renlavel.on.retrofit.model.DpShopModule
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.ui.recyclerview.ViewTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The two-video promotion row (VideoBanner5ViewHolder): each slot shows its video's product. */
@RunWith(RobolectricTestRunner::class)
class VideoBanner5ViewHolderTest {

    @Test
    fun aReusedRowBoundToVideosWithoutProductShowsNoProduct() {
        val host = FrameLayout(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        // The second argument is null. Both binds below go to this one holder, so the second bind
        // finds the views that the first bind filled.
        val holder = ViewTypes.Type.VIDEO_BANNER_5_VIEW_HOLDER.creator.newInstance(host, null)
        val product = """{"spdNo": "LO1001", "pdNo": "PD1001", "title": "Wool blend long coat", "price": "149,000", "slTypCd": "GNRL"}"""
        // bind returns a Boolean, and each bind is expected to report true.
        assertTrue(holder.bind(entity(video("Coat story", product), video("Knit care", product)), 0))
        val slot = holder.itemView.findViewById<View>(R.id.videoItem01)
        assertEquals("Wool blend long coat", slot.findViewById<TextView>(R.id.titleText).text.toString())

        // Recycled, the same row binds videos that carry no product.
        assertTrue(holder.bind(entity(video("Spring look", null), video("Rain boots", null)), 0))
        // The title falls back to an empty string rather than keeping "Wool blend long coat" from
        // the first bind.
        assertEquals("", slot.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals(
            listOf(false, false, false),
            listOf(R.id.productImage, R.id.priceText, R.id.priceUnitText).map { slot.findViewById<View>(it).visibility == View.VISIBLE },
        )
    }

    private fun entity(vararg videos: String) = CompositeDataListEntity(
        Gson().fromJson("""{"dcornId": "video_banner_05", "dpLnkDpTgtSetList": [${videos.joinToString()}]}""", DpShopModule::class.java),
    )

    /**
     * When product is null the "pd" key is left out altogether rather than given as an empty
     * array.
     */
    private fun video(title: String, product: String?) =
        """{"compositeData": {"vod": [{"vdoFullUrl": "https://vod.example/$title.mp4"}], "txt": [{"txtCnts": "$title"}],
            "img": [{"imgFullUrl": "https://img.example/$title.png"}]${product?.let { ", \"pd\": [$it]" } ?: ""}}}"""
}
