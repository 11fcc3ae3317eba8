package app.sticky

import app.sidemenu.StickyTabView
import com.renlavel.on.ui.recyclerview.viewholder.BestTabViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.ProductSmallTabStickyViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.StickyFoldableTabHolder
import com.renlavel.on.ui.recyclerview.viewholder.StickySubTabView
import com.renlavel.on.ui.recyclerview.viewholder.StickyTabContainer
import com.renlavel.on.ui.recyclerview.viewholder.StickyTabViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.SubTabLayout
import com.renlavel.on.ui.recyclerview.viewholder.SubTabLayout2
import com.renlavel.on.ui.recyclerview.viewholder.SubTabRecyclerView

/**
 * Kinds of sticky area a module can own (StickyHolderEntity.stickyViewType); each carries the
 * factory of its sticky view. The sticky view uses the same tab adapter as the module's in-list
 * tab bar, in its ADAPTER_TYPE_STICKY form.
 */
enum class ModuleType(val creator: StickyHolderFactory) {
    PRODUCT_TAB_MIX_STICKY_VIEW(StickyTabViewHolder.StickyViewHolderFactory()),
    PRODUCT_SMALLTAB_TWO_STICKY_VIEW(SubTabLayout.SubTabLayoutCreator()),
    PRODUCT_SMALLTAB_TWO_STICKY_NEW_VIEW(ProductSmallTabStickyViewHolder.Factory()),
    PRODUCT_COMB_03_STICKY_VIEW(StickySubTabView.StickySubTabViewFactory()),
    PRODUCT_COMB_06_STICKY_VIEW(StickyFoldableTabHolder.Factory()),
    PRODUCT_COMB_08_STICKY_VIEW(SubTabRecyclerView.SubTabRecyclerViewFactory()),
    D_DEAL_01_STICKY_VIEW(SubTabLayout2.SubTabLayoutFactory()),
    D_B_CATE_BEST_STICKY_VIEW(StickyTabContainer.StickyTabContainerFactory()),
    BEST_TAB_DOUBLE_STICKY_VIEW(BestTabViewHolder.BestTabViewHolderFactory()),
    CATE_BRAND_SEARCH_STICKY_VIEW(StickyTabView.StickyTabViewFactory()),
}
