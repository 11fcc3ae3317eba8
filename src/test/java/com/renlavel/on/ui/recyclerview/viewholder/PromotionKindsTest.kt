package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import app.di2.ShopLogin
import app.webview.WebUrls
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertProduct
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.assertWebPage
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.item
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shop tab's promotion modules (test data promotion-kinds.json, a "Promotions" tab), each
 * through its real converter, the ViewHolderType registry and its holder: the promotion grid
 * (bn_n04, BnN04Converter, PromotionModuleViewHolder), the sliding image banners (image_banner_06,
 * CompositeDataListConverter, SlideImageBannerViewHolder) and the theme cards (theme_04,
 * ThemeConverter, ThemeViewHolder), the theme products (product_27, ProductThemeSixConverter,
 * ThemeProductSixTypeViewHolder), the sliding text banners (banner_text_194, HybridBannerConverter,
 * SliderBannerViewHolder with its BannerTextAdapter pages); on a "Plans" tab, the plan banners by category (d_promotion_02,
 * DPromotion02Converter, which asks the display server for the categories and then for the chosen
 * one's banners, PromotionBannerViewHolder5); on a "Plan tabs" tab, the plans by tab (promotion_15,
 * Promotion15ModuleConverter, PromotionBannerViewHolder4 over each plan's products).
 */
@RunWith(RobolectricTestRunner::class)
class PromotionKindsTest {

    @get:Rule
    val shop = ShopTabServer("promotion-kinds.json")
    private val server get() = shop.server

    @Test
    fun promotionGridShowsAnEvenNumberOfCardsAndOpensTheirPages() {
        val tab = ShopTabScreen("Promotions")
        val grid = lists(tab.holder(ViewHolderType.BN_N04_VIEW_HOLDER).itemView).first()
        layout(grid)
        // Five cards come: the grid keeps an even number, so the first is left out.
        assertEquals(4, grid.adapter!!.itemCount)
        assertEquals(setOf("Bag days", "New arrivals", "NEW"), texts(item(grid, 0)).toSet())
        assertEquals(setOf("Kitchen fair", "Pots and pans"), texts(item(grid, 1)).toSet())
        item(grid, 1).performClick()
        assertWebPage("${server.baseUrl}/m/event/grid-3", tab.nextStarted())
    }

    @Test
    fun slidingBannersShowTheirImagesAndOpenTheirPages() {
        val tab = ShopTabScreen("Promotions")
        val strip = lists(tab.holder(ViewHolderType.SLIDE_IMAGE_BANNER_VIEW_HOLDER).itemView).first()
        layout(strip)
        assertEquals(
            listOf("Rain gear", "Beach days", "Back to school"),
            (0 until strip.adapter!!.itemCount).map { item(strip, it).findViewById<View>(R.id.bannerImage).contentDescription },
        )
        item(strip, 1).performClick()
        assertWebPage("${server.baseUrl}/m/event/beach", tab.nextStarted())
    }

    @Test
    fun themeCardsShowTheirNameAndTagAndOpenTheirThemes() {
        val tab = ShopTabScreen("Promotions")
        val card = tab.holder(ViewHolderType.THEME_04_VIEW_HOLDER, 1).itemView
        assertEquals(listOf("Reading nook", "#cozy"), texts(card))
        card.findViewById<View>(R.id.themeContainer).performClick()
        assertWebPage("${server.baseUrl}/m/theme/reading", tab.nextStarted())
    }

    @Test
    fun themeProductsShowFiveProductsPricesAndOpenTheProductOrTheTheme() {
        val tab = ShopTabScreen("Promotions")
        val theme = tab.holder(ViewHolderType.THEME_PRODUCT_SIX_HOLDER).itemView
        assertEquals(listOf("Winter warmers", "Picked for cold days"), listOf(R.id.tvThemeProductSixType, R.id.tv0ThemeProductSixType).flatMap { texts(theme.findViewById(it)) })
        // Six products come; the five places show the first five, each by its price.
        val prices = listOf(R.id.tv1ThemeProductSixType, R.id.tv2ThemeProductSixType, R.id.tv3ThemeProductSixType, R.id.tv4ThemeProductSixType, R.id.tv5ThemeProductSixType)
        assertEquals(listOf("149,000", "59,000", "159,000", "25,600", "69,000"), prices.flatMap { texts(theme.findViewById(it)) })
        theme.findViewById<View>(R.id.cl3ThemeProductSixType).performClick()
        assertProduct("LO1007", tab.nextStarted())
        theme.findViewById<View>(R.id.iv0ThemeProductSixType).performClick()
        assertWebPage("${server.baseUrl}/m/theme/winter", tab.nextStarted())
    }

    @Test
    fun textBannersShowTheirTextsAndOpenTheirPagesAndAStaffOnesHidesFromAVisitor() {
        val tab = ShopTabScreen("Promotions")
        // The staff's banners are not shown to a visitor who is not signed in.
        assertEquals(1, count(tab, ViewHolderType.BANNER_TEXT_194_VIEW_HOLDER))
        val pages = lists(tab.holder(ViewHolderType.BANNER_TEXT_194_VIEW_HOLDER).itemView).first()
        layout(pages)
        // The slider starts on the first banner: its main and sub text, the line under it.
        val first = (0 until pages.childCount).map { pages.getChildAt(it) }.first { "Rain or shine" in texts(it) }
        assertEquals(setOf("Rain or shine", "Coats from 49,000", "This week only"), texts(first).toSet())
        first.performClick()
        assertWebPage("${server.baseUrl}/m/event/rain", tab.nextStarted())
    }

    @Test
    fun planBannersShowTheChosenCategorysPlansWithTheirCouponMarkAndOpenThePlan() {
        val tab = ShopTabScreen("Plans")
        val categories = lists(tab.holder(ViewHolderType.PRODUCT_TAB_MIX_SUB_TAB_VIEW_HOLDER).itemView).first()
        assertEquals(listOf("Fashion", "Living"), (0 until categories.childCount).flatMap { texts(categories.getChildAt(it)) })
        // The first category's plans: a coupon plan is marked so.
        assertEquals(2, count(tab, ViewHolderType.PROMOTION_IMAGE_BANNER_VIEW_HOLDER))
        val couponPlan = tab.holder(ViewHolderType.PROMOTION_IMAGE_BANNER_VIEW_HOLDER, 0).itemView
        assertEquals(View.VISIBLE, couponPlan.findViewById<View>(R.id.tvCoupon).visibility)
        val plan = tab.holder(ViewHolderType.PROMOTION_IMAGE_BANNER_VIEW_HOLDER, 1).itemView
        assertEquals(View.GONE, plan.findViewById<View>(R.id.tvCoupon).visibility)
        plan.findViewById<View>(R.id.imgBannerView).performClick()
        assertWebPage("${WebUrls.INSTANCE.planDetailUrl}/P101", tab.nextStarted())

        // Another category brings its own plans in place of the first one's.
        categories.getChildAt(1).performClick()
        ShopLogin.await("the plans of Living") { true.takeIf { count(tab, ViewHolderType.PROMOTION_IMAGE_BANNER_VIEW_HOLDER) == 1 } }
        tab.holder(ViewHolderType.PROMOTION_IMAGE_BANNER_VIEW_HOLDER).itemView.findViewById<View>(R.id.imgBannerView).performClick()
        assertWebPage("${WebUrls.INSTANCE.planDetailUrl}/P200", tab.nextStarted())
    }

    @Test
    fun planTabsShowEachPlansBannerAndFourProductsWithTheRestBehindAMoreButton() {
        val tab = ShopTabScreen("Plan tabs")
        val tabs = lists(tab.holder(ViewHolderType.PRODUCT_TAB_MIX_SUB_TAB_VIEW_HOLDER).itemView).first()
        assertEquals(listOf("Coats", "Shoes"), (0 until tabs.childCount).flatMap { texts(tabs.getChildAt(it)) })
        assertEquals(2, count(tab, ViewHolderType.PROMOTION15_IMAGE_BANNER_VIEW_HOLDER))
        // Coats: four of its five products, then its more button; Shoes: its two.
        assertEquals(6, count(tab, ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER))
        tab.holder(ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER).itemView.findViewById<View>(R.id.moreButton).performClick()
        ShopLogin.await("the fifth coat") { true.takeIf { count(tab, ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER) == 7 } }

        tab.holder(ViewHolderType.PROMOTION15_IMAGE_BANNER_VIEW_HOLDER, 1).itemView.performClick()
        assertWebPage("${server.baseUrl}/m/plan/shoes", tab.nextStarted())
    }

    private fun count(tab: ShopTabScreen, type: ViewHolderType) = tab.adapter.currentList.count { it.viewType == type.ordinal }
}
