package com.renlavel.on.ui.recyclerview.viewholder

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.injection.BaseViewHolder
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
 * The small-tab module's row of tabs over the chosen tab's sub-categories, bound again as a recycled
 * holder is, and its sticky copy moved to another module.
 */
@RunWith(RobolectricTestRunner::class)
class SubCategoryTabViewHolderTest {

    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val parent = FrameLayout(host).also { host.setContentView(it) }

    private fun module() = ProductSmalltabTwoEntity(listOf(ProductSmalltabTwoEntity.Tab("1", "Outer", true).apply {
        subCategoryTabList = listOf(ProductSmalltabTwoEntity.Tab("1", "Coats", false), ProductSmalltabTwoEntity.Tab("1", "Jackets", false))
    }))

    /** A new holder, shown, bound to each of [modules] in turn. */
    private fun shown(vararg modules: ProductSmalltabTwoEntity): BaseViewHolder =
        SubCategoryTabViewHolder.SubCategoryTabViewHolderFactory().createViewHolder(parent, null).also { holder ->
            parent.addView(holder.itemView)
            modules.forEach { holder.bind(it, 0) }
            layout(holder.itemView)
        }

    private fun subCategories(holder: BaseViewHolder): RecyclerView = lists(holder.itemView)[1]

    @Test
    fun aHolderBoundToAnotherModuleKeepsItsSubCategoryWhenTheFirstModulesChanges() {
        val first = module()
        val recycled = shown(first, module())
        // Another holder now shows the first module, and its second sub-category is tapped.
        item(subCategories(shown(first)), 1).performClick()
        assertEquals(0, (subCategories(recycled).adapter as ProductSmalltabAdapter).getSelectedPosition())
    }

    @Test
    fun theStickyRowMovedToAnotherModuleKeepsItsSubCategoryWhenTheFirstModulesChanges() {
        val first = module()
        val sticky = ProductSmallTabStickyViewHolder(host).apply { stickyHolderEntity = first; stickyHolderEntity = module() }
        item(subCategories(shown(first)), 1).performClick()
        assertEquals(0, (sticky.binding.subRecyclerView.adapter as ProductSmalltabAdapter).getSelectedPosition())
    }
}
