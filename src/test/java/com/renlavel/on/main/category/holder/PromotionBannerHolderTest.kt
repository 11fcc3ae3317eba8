/*
 * Checks that a promotion banner row bound first with two banners and then rebound with one shows
 * only the single image, with the pager and indicator no longer visible.
 */
package com.renlavel.on.main.category.holder

import android.view.View
import android.widget.FrameLayout
import com.renlavel.on.R
import com.renlavel.on.retrofit.model.sidemenu.SideMenuModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The side menu's promotion banner row: one banner as an image, several in a pager. */
@RunWith(RobolectricTestRunner::class)
class PromotionBannerHolderTest {

    @Test
    fun aRowReboundFromSeveralBannersToOneShowsOnlyTheImage() {
        val holder = PromotionBannerHolder.Creator().newInstance(FrameLayout(RuntimeEnvironment.getApplication()), null)
        val banner = { n: Int -> SideMenuModel.BannerModelList.Item(imageSrc = "https://img.example/b$n.png", link = "https://www.example/b$n") }
        // Binding the same holder twice at position 0 is what a recycled row goes through.
        holder.bindView(SideMenuModel.BannerModelList(listOf(banner(1), banner(2))), 0)
        holder.bindView(SideMenuModel.BannerModelList(listOf(banner(3))), 0)
        // The order is single image, pager, indicator; this matches the expected true, false,
        // false.
        val shown = listOf(R.id.ivPromotionBannerSingle, R.id.promotionBannerPager, R.id.promotionBannerIndicator)
            .map { holder.itemView.findViewById<View>(it).visibility == View.VISIBLE }
        assertEquals(listOf(true, false, false), shown)
    }
}
