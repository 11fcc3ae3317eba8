/*
 * Binds a best-tab module's sub-category list to a horizontal RecyclerView and its
 * BestTabAdapter2, and resets that list's item spacing. The entity is cast to BestTabDoubleEntity
 * and its list is picked by the optional tab number. The list then drives the view's visibility
 * and scroll position, and is handed to the adapter along with the entity. replaceItemDecoration
 * is a separate step that swaps the first decoration for a LeadingSpacingDecoration sized by mall
 * number.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.retrofit.converter.converters.async.BestTabDoubleEntity
import com.renlavel.on.retrofit.converter.converters.async.getSelectBestSubCategoryPosition
import com.renlavel.on.retrofit.converter.converters.async.getSelectedBestSubCategoryList
import app.decoration.LeadingSpacingDecoration
import app.model.ModuleHolderEntity as ModuleEntity
import app.list.smoothScrollToPositionInCenter
import util.orZero

fun ModuleEntity.bindBestSubCategory(
    recyclerView: RecyclerView?,
    tabAdapter: BestTabAdapter2?,
    bestLclTabNo: Int? = null
) {
    // A module that is not a BestTabDoubleEntity gives null here, so the list is null, the
    // RecyclerView is hidden and the adapter's tabs become null.
    val bestTabEntity = (this as? BestTabDoubleEntity)
    val bestTabList = bestTabEntity?.getSelectedBestSubCategoryList(bestLclTabNo)

    recyclerView?.let {
        it.isVisible = !bestTabList.isNullOrEmpty()
        // A missing selected position falls back to 0 through orZero.
        it.smoothScrollToPositionInCenter(bestTabEntity?.getSelectBestSubCategoryPosition().orZero(), false)
    }

    tabAdapter?.let {
        it.tabs = bestTabList
        it.bestTabEntity = bestTabEntity
    }
}

fun applyDecoration(recyclerView: RecyclerView, mallNo: String, categoryIndex: Int) {
    recyclerView.replaceItemDecoration(mallNo, categoryIndex)
}

fun RecyclerView.replaceItemDecoration(mallNo: String, categoryIndex: Int) {
    // Only index 0 is removed, so calling this repeatedly keeps a single decoration as long as
    // this is the only place that adds one.
    if (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
    // For "new", the first argument is 0 and the spacing is 8dp. Other malls pass categoryIndex
    // and 10dp. The dp values are converted with the system display density and truncated, so at a
    // density of 2.75, 8dp is 22px and 10dp is 27.5, truncated to 27px.
    if (mallNo == "new") {
        addItemDecoration(
            LeadingSpacingDecoration(
                0, (8f.times(Resources.getSystem().displayMetrics.density)).toInt(), (8f.times(
                    Resources.getSystem().displayMetrics.density
                ))
                    .toInt()
            )
        )
    } else {
        addItemDecoration(
            LeadingSpacingDecoration(
                categoryIndex,
                (10f.times(Resources.getSystem().displayMetrics.density)).toInt(),
                (10f.times(Resources.getSystem().displayMetrics.density))
                    .toInt()
            )
        )
    }
}
