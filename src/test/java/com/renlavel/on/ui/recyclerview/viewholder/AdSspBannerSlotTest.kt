package com.renlavel.on.ui.recyclerview.viewholder

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.model.ModuleConvertParams
import app.model.ModuleConverterFactory
import com.google.gson.Gson
import com.renlavel.R
import com.renlavel.on.retrofit.model.DpShopModule
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SSP image banner of a shop page (module ad_08): the ad network has no ad, so the slot folds away. */
@RunWith(RobolectricTestRunner::class)
class AdSspBannerSlotTest {

    @Test
    fun bannerSlotFoldsWhenTheAdNetworkHasNoAd() {
        val module = Gson().fromJson("""{"dcornId": "ad_08", "adMdulNo": "SSP^7001"}""", DpShopModule::class.java)
        val item = ModuleConverterFactory.createConverter(ModuleConvertParams(module, 0)).createBaseItemList().single()
        assertEquals(ViewHolderType.AD_SSP_IMAGE_BANNER_VIEW_HOLDER.ordinal, item.viewType)

        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = FrameLayout(page).also { page.setContentView(it) }
        val holder = ViewHolderType.values()[item.viewType].creator.createViewHolder(list, null)
        list.addView(holder.itemView)
        assertTrue(holder.onBind(item.data, 0))
        // The frame is held open while the ad is asked for...
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.adFrame).visibility)
        val asked = holder.itemView.findViewById<View>(R.id.adContainer).layoutParams
        assertNotEquals(0 to 0, asked.width to asked.height)

        shadowOf(Looper.getMainLooper()).idle()
        // ...and folds to nothing once the network answers that it has no ad.
        val container = holder.itemView.findViewById<View>(R.id.adContainer).layoutParams
        assertEquals(0 to 0, container.width to container.height)
    }
}
