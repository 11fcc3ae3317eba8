/*
 * Checks that sub-category selection stays with the module a holder is bound to. Each test makes
 * fresh entities, and shown() binds a holder to each given module in turn. A second holder is then
 * built on the first module, and ShopTabScreen.item taps position 1 of its sub-category row. The
 * assertion reads the recycled holder or the sticky row, now on the second module. For the two tab
 * kinds, its adapter's selected position must still be 0. For the ranking, the second module's
 * request callback must never have run.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import com.renlavel.on.retrofit.converter.converters.DSearch05CategoryResponse
import com.renlavel.on.retrofit.converter.converters.DSearch05SubTabEntity
import com.renlavel.on.retrofit.converter.converters.async.BestTabDoubleEntity
import com.renlavel.on.retrofit.converter.converters.async.ProductSmalltabTwoEntity
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.item
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The rows of tabs over the chosen tab's sub-categories (the small-tab and best-tab modules, and the
 * search ranking's categories), bound again as a recycled holder is, and their sticky copies moved
 * to another module.
 */
@RunWith(RobolectricTestRunner::class)
class SubCategoryTabViewHolderTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets its own set-up activity as
     * the context for holders and sticky rows.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The activity's content view. shown() adds each holder's itemView here, so the holder is
     * attached before it is laid out.
     */
    private val parent = FrameLayout(host).also { host.setContentView(it) }

    /**
     * Every call builds a new entity: one selected top tab "Outer" with two sub-categories,
     * "Coats" at 0 and "Jackets" at 1. Two calls give equal content in distinct objects. The tests
     * share the first object between holders and give the second only to the recycled one.
     */
    private fun module() = ProductSmalltabTwoEntity(listOf(ProductSmalltabTwoEntity.Tab("1", "Outer", true).apply {
        subCategoryTabList = listOf(ProductSmalltabTwoEntity.Tab("1", "Coats", false), ProductSmalltabTwoEntity.Tab("1", "Jackets", false))
    }))

    /**
     * The same shape as module(), built from BestTabDoubleEntity's own Tab type for the best-tab
     * holders.
     */
    private fun bestModule() = BestTabDoubleEntity(listOf(BestTabDoubleEntity.Tab("1", "Outer", true).apply {
        subCategoryTabList = listOf(BestTabDoubleEntity.Tab("1", "Coats", false), BestTabDoubleEntity.Tab("1", "Jackets", false))
    }))

    /**
     * One "Best" tab whose categories are "Outer" (id 10, selected) and "Shoes" (id 20), so
     * position 1 of the category row is Shoes.
     */
    private fun rankingModule() = DSearch05SubTabEntity(listOf(DSearch05SubTabEntity.Tab("1", "Best", true, null,
        DSearch05CategoryResponse.TabItem(categoryList = listOf(
            DSearch05CategoryResponse.TabItem.Category("10", "Outer").apply { isSelected = true },
            DSearch05CategoryResponse.TabItem.Category("20", "Shoes"))), null, "list")))

    /** A new holder of [factory], shown, bound to each of [modules] in turn. */
    private fun shown(vararg modules: Any, factory: ViewHolderFactory = SubCategoryTabViewHolder.SubCategoryTabViewHolderFactory()): BaseViewHolder =
        factory.createViewHolder(parent, null).also { holder ->
            parent.addView(holder.itemView)
            // Every module is bound at position 0 in the given order, as a recycled holder is
            // bound again. The last module is the one the holder ends up showing.
            modules.forEach { holder.bind(it, 0) }
            // Measured 1080 wide with unbounded height, then the main looper is idled, so the
            // nested rows have children to find and click.
            layout(holder.itemView)
        }

    /**
     * lists() walks parent before children in child order. Index 1 is the second RecyclerView met
     * under the item view.
     */
    private fun subCategories(holder: BaseViewHolder): RecyclerView = lists(holder.itemView)[1]

    @Test
    fun aHolderBoundToAnotherModuleKeepsItsSubCategoryWhenTheFirstModulesChanges() {
        val first = module()
        // Bound to first and then to a fresh module, so this holder ends up showing the second
        // one.
        val recycled = shown(first, module())
        // Another holder now shows the first module, and its second sub-category is tapped.
        item(subCategories(shown(first)), 1).performClick()
        // A tap on position 1 in the other holder must leave this holder's selection at 0.
        assertEquals(0, (subCategories(recycled).adapter as ProductSmalltabAdapter).getSelectedPosition())
    }

    @Test
    fun theStickyRowMovedToAnotherModuleKeepsItsSubCategoryWhenTheFirstModulesChanges() {
        val first = module()
        // The entity is assigned twice, as a sticky row moved from one module to another. This
        // holder is never added to parent.
        val sticky = ProductSmallTabStickyViewHolder(host).apply { stickyHolderEntity = first; stickyHolderEntity = module() }
        // item() is called without an idle, so ShopLogin.await keeps scrolling and laying out
        // until position 1 has a view holder.
        item(subCategories(shown(first)), 1).performClick()
        assertEquals(0, (sticky.binding.subRecyclerView.adapter as ProductSmalltabAdapter).getSelectedPosition())
    }

    @Test
    fun aBestTabHolderBoundToAnotherModuleKeepsItsSubCategoryWhenTheFirstModulesChanges() {
        val first = bestModule()
        // One factory instance creates both best-tab holders.
        val best = BestTabDoubleViewHolder.BestTabDoubleFactory()
        val recycled = shown(first, bestModule(), factory = best)
        item(subCategories(shown(first, factory = best)), 1).performClick()
        assertEquals(0, (subCategories(recycled).adapter as BestTabAdapter2).getSelectedPosition())
    }

    @Test
    fun theBestTabStickyRowMovedToAnotherModuleKeepsItsSubCategoryWhenTheFirstModulesChanges() {
        val first = bestModule()
        // Same move as the small-tab sticky row: first the shared module, then a fresh one.
        val sticky = BestTabViewHolder(host).apply { stickyHolderEntity = first; stickyHolderEntity = bestModule() }
        item(subCategories(shown(first, factory = BestTabDoubleViewHolder.BestTabDoubleFactory())), 1).performClick()
        assertEquals(0, (sticky.binding.subCategoryRecyclerView.adapter as BestTabAdapter2).getSelectedPosition())
    }

    @Test
    fun aRankingCategoryHolderBoundToAnotherModuleLoadsNothingWhenTheFirstModulesCategoryIsTapped() {
        val first = rankingModule()
        val second = rankingModule()
        val loaded = mutableListOf<String?>()
        // Only the second module's callback is replaced. It records the id and ignores the other
        // two arguments.
        second.requestDSearch05Data = { id, _, _ -> loaded += id }
        val ranking = CategoryTabViewHolder.CategoryTabFactory()
        shown(first, second, factory = ranking)
        // The category row is chosen by its adapter type rather than by index. Position 1 is
        // "Shoes".
        item(lists(shown(first, factory = ranking).itemView).first { it.adapter is CategoryTabAdapter }, 1).performClick()
        // An empty list means the tap on the first module's row never reached the second module's
        // loader.
        assertEquals(emptyList<String?>(), loaded)
    }
}
