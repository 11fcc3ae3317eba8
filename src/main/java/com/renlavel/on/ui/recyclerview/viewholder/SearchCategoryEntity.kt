package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.SearchProductData

/**
 * Best-by-category search (d_search_05, old list): the main categories, for each main category its
 * sub categories, the time of the ranking and the products of the selected category. A category
 * tap asks for that category's products through requestDSearch05Data (row position, category id,
 * mall code, cart-button flag); requestSearchProductData loads the first ("A") category once.
 */
class SearchCategoryEntity : ModuleInfo<ModuleItemInfo>() {
    var mainCategory: ArrayList<SearchCategoryItem>? = null
    var subCategory: List<List<SearchSubCategoryItem>>? = null
    var modDate: String? = null
    var productItem: List<SearchProductData>? = null

    var mallCdForSearch05: String? = null
    var martDawnDelivery: Boolean = false
    var isRequestSearchProductData: Boolean = false
    var requestDSearch05Data: ((Int, String, String?, String?) -> Unit)? = null
    var requestSearchProductData: ((String, String?, String?) -> Unit)? = null
}

/** A main category tab; bestBgImgUrl is the background of the category row. */
class SearchCategoryItem(
    val searchBestCategoryID: String? = null,
    val searchBestCategoryName: String? = null,
    val bestBgImgUrl: String? = null,
) {
    var isSelected: Boolean = false
}

/** A sub category tab of the selected main category. */
class SearchSubCategoryItem(
    val searchBestCategoryID: String? = null,
    val searchBestCategoryName: String? = null,
) {
    var isSelected: Boolean = false
}
