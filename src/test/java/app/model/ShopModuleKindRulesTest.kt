/*
 * Checks how the brand_03 and store_03 wish modules and the product_tab_mix module turn their
 * display sets into list rows. Each module is parsed with Gson from JSON into a DpShopModule,
 * given to ModuleConverterFactory, and its rows are read from initCurrentBaseItemList. The brand,
 * store and tab helpers write the compositeData of one set, and rows wraps sets in a module with
 * start position 0. The wish test reads the single BrandStoreDibsEntity row. The tab test reads
 * every row's view type and the TabController's ranges, whose indexes begin at the start position
 * passed to ModuleConvertParams (20 there).
 */
package app.model

import app.sticky.TabController
import com.google.gson.Gson
import com.renlavel.on.retrofit.converter.converters.operate.BrandStoreDibsEntity
import com.renlavel.on.retrofit.model.DpShopModule
import injection.ViewHolderType
import injection.ViewHolderType.BRAND_STORE_DIBS_VIEW_HOLDER
import injection.ViewHolderType.EMPTY_VIEW_HOLDER
import injection.ViewHolderType.MARGIN_VIEW_HOLDER
import injection.ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER
import injection.ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER
import injection.ViewHolderType.PRODUCT_MAIN_SWIPE_EMPTY_VIEW_HOLDER
import injection.ViewHolderType.PRODUCT_TAB_MIX_SUB_TAB_VIEW_HOLDER
import injection.ViewHolderType.PRODUCT_TAB_MIX_TITLE_VIEW_HOLDER
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the brand/store wish modules (brand_03, store_03) and the product tabs (product_tab_mix)
 * convert their display sets by, as the shop tab's list gets them.
 */
@RunWith(RobolectricTestRunner::class)
class ShopModuleKindRulesTest {

    @Test
    fun brandAndStoreModulesTakeTheFirstSixEntriesAndShowNothingWithoutAny() {
        // Seven entries, the second without a brand: the first six are taken, then the empty one dropped.
        val brands = (1..7).map { if (it == 2) """{"compositeData": {"txt": [{"txtCnts": "none"}]}}""" else brand("B$it", "Brand number $it") }
        // Entry 2 has only a txt part and no brd, so after the first six (1 to 6) are taken it is
        // dropped, leaving five: B1, B3, B4, B5, B6.
        val brandItems = (rows("brand_03", brands).single().data as BrandStoreDibsEntity).brandStoreItemList
        assertEquals(listOf("B1", "B3", "B4", "B5", "B6"), brandItems.map { it.wishId })
        // The long name "Brand number 1" is shown shortened to "Brand ...".
        assertEquals("Brand ...", brandItems[0].text)
        // Every item starts out not wished.
        assertEquals(listOf(false), brandItems.map { it.isWish }.distinct())

        // A store shows its branch name when it has one, and opens the branch's shop.
        val stores = rows("store_03", listOf(store("TR1", "Seller", null, null), store("TR2", "Seller", "LR9", "Seller Gangnam")))
        // The two stores make one row, holding both items in order.
        val storeItems = (stores.single().data as BrandStoreDibsEntity).brandStoreItemList
        assertEquals(BRAND_STORE_DIBS_VIEW_HOLDER.ordinal, stores.single().viewType)
        assertEquals(listOf("Seller", "Seller Gangnam"), storeItems.map { it.text })
        // The link's last path segment is the trade number (TR1) for a plain store and the branch
        // number (LR9) for one with a branch.
        assertEquals(listOf("TR1", "LR9"), storeItems.map { it.getStoreLinkUrl()!!.substringAfterLast('/') })

        // No brand (store) at all: the module is not shown.
        assertEquals(emptyList<Any>(), rows("brand_03", listOf(store("TR1", "Seller", null, null))))
        // An empty set list also yields no rows.
        assertEquals(emptyList<Any>(), rows("store_03", emptyList()))
    }

    @Test
    fun productTabsLayTwoWideCardsThenHalfCardsAndRecordWhereEachTabStarts() {
        val module = """{"dcornId": "product_tab_mix", "dpLnkDpTgtSetList": [
            ${tab("Outer", "Warm coats", "A", "B", "C", "D")}, ${tab("Shoes", "Sneakers")}]}"""
        // Start position 20 is added to every tab's start index.
        val converter = ModuleConverterFactory.createConverter(ModuleConvertParams(Gson().fromJson(module, DpShopModule::class.java), 20))
        val rows = converter.initCurrentBaseItemList()
        assertEquals(
            listOf(MARGIN_VIEW_HOLDER, PRODUCT_TAB_MIX_SUB_TAB_VIEW_HOLDER, MARGIN_VIEW_HOLDER,
                MARGIN_VIEW_HOLDER, PRODUCT_TAB_MIX_TITLE_VIEW_HOLDER, PRODUCT_MAIN_ONE_VIEW_HOLDER, PRODUCT_MAIN_ONE_VIEW_HOLDER,
                PRODUCT_MAIN_HALF_VIEW_HOLDER, PRODUCT_MAIN_HALF_VIEW_HOLDER, EMPTY_VIEW_HOLDER,
                MARGIN_VIEW_HOLDER, PRODUCT_TAB_MIX_TITLE_VIEW_HOLDER, PRODUCT_MAIN_SWIPE_EMPTY_VIEW_HOLDER),
            rows.map { ViewHolderType.values()[it.viewType] },
        )
        // A tap on a tab scrolls to its block: Outer's starts after the module's first three rows (at 20).
        val tabs = (rows[1].data as TabController).tabList
        // Only the first tab starts selected.
        assertEquals(listOf("Outer" to true, "Shoes" to false), tabs.map { it.tabName to it.isSelected })
        // Rows 20 to 22 are the module's margin, sub tab and margin, so Outer starts at 23 and
        // spans margin, title, two one-wide cards, two half cards and an empty row: 7 rows, 23 to
        // 29. Shoes has no products, so its block is margin, title and a swipe empty row: 3 rows
        // starting at 30.
        assertEquals(listOf(23 to 7, 30 to 3), tabs.map { it.tabStartIndex to it.tabItemCount })
    }

    /**
     * Start position 0, so these tests don't depend on row indexes.
     */
    private fun rows(code: String, sets: List<String>) =
        ModuleConverterFactory.createConverter(
            ModuleConvertParams(Gson().fromJson("""{"dcornId": "$code", "dpLnkDpTgtSetList": [${sets.joinToString()}]}""", DpShopModule::class.java), 0),
        ).initCurrentBaseItemList()

    private fun brand(brdNo: String, name: String) = """{"compositeData": {"brd": [{"brdNo": "$brdNo", "brdNm": "$name"}]}}"""

    /**
     * With a null lrtrNo the branch fields are left out of the JSON entirely, not written as null.
     */
    private fun store(trNo: String, name: String, lrtrNo: String?, lrtrNm: String?) =
        """{"compositeData": {"tr": [{"trNo": "$trNo", "trNm": "$name"${lrtrNo?.let { ", \"lrtrNo\": \"$it\", \"lrtrNm\": \"$lrtrNm\"" } ?: ""}}]}}"""

    /**
     * The first txt is the tab's name and the second its block title. Each product uses its code
     * as both spdNo and spdNm.
     */
    private fun tab(name: String, title: String, vararg products: String) =
        """{"compositeData": {"txt": [{"txtCnts": "$name"}, {"txtCnts": "$title"}], "pd": [${products.joinToString { """{"spdNo": "$it", "spdNm": "$it"}""" }}]}}"""
}
