package com.renlavel.on.ui.recyclerview.viewholder

import androidx.lifecycle.MutableLiveData

/**
 * What the grid category's sticky header shows: the module's tabs, and whether the header is
 * folded to the one-line tab list (true) or shows the whole grid (false). An unset value counts
 * as unfolded.
 */
class GridCategoryStickyItem(
    val item: GridCategoryItem,
    val isFolded: MutableLiveData<Boolean> = MutableLiveData(),
)
