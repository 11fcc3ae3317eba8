package com.renlavel.on.retrofit.model

/** A grid of cells (brand_01, the d_search_02 categories): one cell per item. */
class GridViewEntity : ModuleInfo<ModuleItemInfo>() {
    /** The cells, leaving out missing items. */
    val gridItems: List<ModuleItemInfo>
        get() = items?.filterNotNull() ?: emptyList()
}
