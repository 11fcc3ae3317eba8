/*
 * Binds a GridCategoryItem into a grid category row. The nested factory inflates the layout.
 * bindData hands the item to a lazily built CategoryTabsViewHolder and applies the default tab
 * once. savePage then starts observing tabs for that same item, so it relies on bindData having
 * run first.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import params.ViewHolderParams
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.GridCategoryBinding
import com.renlavel.R
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder

/**
 * 그리드 카테고리 뷰홀더
 */
class CategoryViewHolder2(itemView: View) : ViewModelOwnerViewHolder(itemView) {

    class CategoryViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): CategoryViewHolder2 {
            return CategoryViewHolder2(LayoutInflater.from(parent.context).inflate(R.layout.vh_grid_category, parent, false))
        }
    }
    private val binding: GridCategoryBinding = GridCategoryBinding.bind(itemView)
    /**
     * The tab view is built on first access, which is the first bindData call, so it is created
     * once per holder and reused on every rebind.
     */
    private val categoryView: CategoryTabsViewHolder by lazy { CategoryTabsViewHolder(binding.categoryContainer) }

    lateinit var data: GridCategoryItem

    override fun bindData(item: Any?, position: Int): Boolean {
        if (item !is GridCategoryItem) return false

        data = item

        categoryView.bind(item)
        item.onBind(adapterPosition)

        // A default tab is applied only while no tab is selected yet and a default exists (-1
        // means none), so rebinding keeps the user's current tab. needScrollToPosition false keeps
        // the list from scrolling.
        if (data.currentTabPosition.value == null && data.defaultTabPosition != -1) {
            data.setCurrentTabPosition(
                index = data.defaultTabPosition,
                needScrollToPosition = false
            )
        }
        return true
    }

    override fun savePage() {
        super.savePage()
        // data is lateinit, so calling savePage before any successful bindData throws
        // UninitializedPropertyAccessException.
        categoryView.observeTabs(this, data)
    }

}
