package com.renlavel.on.main.category.holder

import androidx.annotation.Keep
import com.renlavel.on.main.category.LotteNavigationView

/**
 * One grid of the side menu (categories, special themes or brand malls, told apart by
 * [viewType], one of SideMenuGridViewHolder's VT_ constants) and the mall whose colour its tags
 * take.
 */
@Keep
data class CategoryEntity(
    val viewType: String,
    val itemList: List<CategoryItem>,
    val mallNo: String? = null
) {
    /** The side menu's event callback; outside equals and copy. */
    var callBack: ((LotteNavigationView.SideMenuEvent) -> Unit)? = null
}

/**
 * One cell of a side-menu grid: its text, tag and image, and where a tap goes (an app package, a
 * link opened in or, for codes "02"/"03", outside the app, or a mall's home tab by mallCdNo and
 * dpShop).
 */
@Keep
data class CategoryItem(
    val itemText: String? = null,
    val itemTagText: String? = null,
    val itemImageUrl: String? = null,
    val linkUrl: String = "",
    val oputTgtCd: String = "",
    val packageName: String = "",
    val mallCdNo: String? = null,
    val dpShop: String? = null
)
