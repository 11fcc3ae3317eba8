/*
 * Checks that dummy-module responses become module entities, and that those entities reach the
 * right view holders. JSON is read by the app's main Gson and passed through
 * `ModelConverter.convertMainModel`. Each resulting entity is added to a data set, and its view
 * type is looked up in the `ViewTypes` registry. The holder made by that type's creator is then
 * bound. The deal-category tests check the tab strip's item count and its tab selection. The feed
 * test signs in first and watches the holder's view model for the wish-status reply the server
 * sends.
 */
package com.renlavel.on.retrofit.converter

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.di2.ShopServerRule
import com.renlavel.R
import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.on.HomeShellTestKit
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.product.activity.ProductDetailScreen
import com.renlavel.on.internal.di.module.MainGsonType3
import com.renlavel.on.internal.di.module.RetrofitModule
import com.renlavel.on.retrofit.converter.entity.DealCategoryEntity
import com.renlavel.on.retrofit.converter.entity.MyStoryFeed05ViewEntity
import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.ViewTypes
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet
import com.renlavel.on.ui.recyclerview.viewholder.ProductSellNewMyfeedViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A dummy module's own response (here the deal categories of d_deal_01, request id
 * "seltDealCatList") read by the display Gson, turned into its module entity and added to the
 * data set, whose view type the ViewTypes registry maps to the module's holder; likewise a
 * my-story feed post's entity (MyStoryFeed05ViewEntity).
 */
@RunWith(RobolectricTestRunner::class)
class DealCategoryModuleTest {

    /**
     * The rule provides the shop server, which the signed-in feed test uses.
     */
    @get:Rule
    val shop = ShopServerRule()

    /**
     * The same Gson the app uses for main display responses, so field mapping matches production.
     */
    private val gson = RetrofitModule().getMainGson()

    /**
     * `MainGsonType3`'s anonymous object supplies the generic type of the response. The `!!` makes
     * a null data or module list fail the test at once.
     */
    private fun convert(json: String) =
        ModelConverter.convertMainModel(gson.fromJson<BaseResModel<MainDummyRawModel>>(json, object : MainGsonType3 {}.type))
            .data!!.moduleDataList!!

    @Test
    fun dealCategoriesBecomeTheCategoryTabStrip() {
        // Two categories give one module, whose entity keeps both entries in order.
        val modules = convert(
            """{"returnCode": "200", "data": {"dummyModuleRequestId": "seltDealCatList", "categoryList": [
                {"title": "All deals", "dshopNo": "7001", "rnkhDshopNo": "7101"},
                {"title": "Fashion", "dshopNo": "7002", "rnkhDshopNo": "7102"}]}}""",
        )
        val entity = modules.single().moduleData as DealCategoryEntity
        assertEquals("seltDealCatList", entity.requestId)
        assertEquals(listOf("7001", "7002"), entity.categoryList?.map { it.dshopNo })

        // The add method takes `ModuleInfo<ModuleItemInfo>`, so the entity is cast unchecked.
        @Suppress("UNCHECKED_CAST")
        val dataSet = LotteOnDataSet().apply {
            addDealCategoryView(entity as ModuleInfo<ModuleItemInfo>)
            // The items are added first and then handed back to the data set itself. `items` is
            // read only after that.
            setDataSet(this)
        }
        // The item's view type is a key into the registry's map, and a missing key gives null.
        val type = ViewTypes.Mapper.map[dataSet.items.single().viewType]
        assertEquals(ViewTypes.Type.DEAL_CATEGORY_VIEW_HOLDER, type)
        // A plain `FrameLayout` serves as the parent. No view-model factory is passed, and the
        // category strip needs none.
        val holder = type!!.creator.newInstance(FrameLayout(RuntimeEnvironment.getApplication()), null)
        assertTrue(holder.bind(entity, 0))
        // The strip's inner list holds one item per category: 2 here.
        assertEquals(2, holder.itemView.findViewById<RecyclerView>(R.id.horizontalRecyclerView).adapter?.itemCount)
    }

    @Test
    fun aStripBoundToAnotherEntityMarksThatEntitysTab() {
        // A local function, so each call parses a fresh entity and the two binds use two distinct
        // objects.
        fun categories() = convert(
            """{"returnCode": "200", "data": {"dummyModuleRequestId": "seltDealCatList", "categoryList": [
                {"title": "All deals", "dshopNo": "7001"}, {"title": "Fashion", "dshopNo": "7002"}]}}""",
        ).single().moduleData as DealCategoryEntity
        val holder = ViewTypes.Type.DEAL_CATEGORY_VIEW_HOLDER.creator.newInstance(FrameLayout(RuntimeEnvironment.getApplication()), null)
        assertTrue(holder.bind(categories(), 0))
        val next = categories()
        // Rebinding the same holder to a new entity must update that new entity's tabs.
        assertTrue(holder.bind(next, 0))
        // The first tab, "All deals", is marked selected and the second is not.
        assertEquals(listOf(true, false), next.categoryList?.map { it.isSelected })
    }

    @Test
    fun aSignedInFeedPostAsksWhichOfItsProductsAreWished() {
        // Wish status is requested for a signed-in user, so the sign-in must come before the bind.
        ProductDetailScreen.signIn(shop.server)
        // A feed post with two products, LO1001 and LO1006.
        val entity = convert(
            """{"returnCode": "200", "data": {"dummyModuleRequestId": "seltDMystoryFeed05", "myStoryList": {"pdList": [
                {"spdNo": "LO1001", "sitmNo": "LO1001_1001", "pdSetYn": "N"},
                {"spdNo": "LO1006", "sitmNo": "LO1006_1001", "pdSetYn": "N"}]}}}""",
        ).single().moduleData as MyStoryFeed05ViewEntity

        @Suppress("UNCHECKED_CAST")
        val dataSet = LotteOnDataSet().apply {
            addProductSellNewMyFeedView(entity as ModuleInfo<ModuleItemInfo>, false)
            setDataSet(this)
        }
        val type = ViewTypes.Mapper.map[dataSet.items.single().viewType]
        assertEquals(ViewTypes.Type.PRODUCT_SELL_NEW_MY_FEED_VIEW_HOLDER, type)
        // The home activity supplies the view-model factory the holder needs, and a lifecycle
        // owner for the observer.
        val home = Robolectric.buildActivity(OnMainActivity::class.java).setup().get()
        val holder = type!!.creator.newInstance(FrameLayout(home), home.viewModelFactory) as ProductSellNewMyfeedViewHolder
        var answer: DibsProductQuery.QueryResponse? = null
        // Only `QueryResponse` values are kept; any other value is ignored.
        holder.viewModel!!.dibsChanged.observe(home) { answer = it as? DibsProductQuery.QueryResponse }
        // The observer is set before the bind, so the reply the bind triggers is caught.
        assertTrue(holder.bind(entity, 0))
        // The wish status request carries the post's products, and the server answers for each.
        val items = HomeShellTestKit.await("the wish status of the post's products") { answer?.items }
        // The reply lists the post's products in the order they were sent.
        assertEquals(listOf("LO1001", "LO1006"), items.map { it.sellerProductNo })
    }

    @Test
    fun unknownOrEmptyDummyResponsesAddNoModule() {
        // An unknown request id gives no module, even with a well-formed body.
        assertEquals(0, convert("""{"returnCode": "200", "data": {"dummyModuleRequestId": "seltNoSuchModule", "categoryList": []}}""").size)
        // A null data object also yields an empty module list, not a null one.
        assertEquals(0, convert("""{"returnCode": "200", "data": null}""").size)
    }
}
