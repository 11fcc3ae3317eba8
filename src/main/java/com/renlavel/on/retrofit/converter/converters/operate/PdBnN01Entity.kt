/*
 * Holds the banner module's state for its single view holder: theme, title, items and aspect
 * ratio, plus mutable isRefresh and currentPagePosition. It takes part in WishableAction through
 * two nullable callback properties.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.wish2.WishResultException
import com.renlavel.on.retrofit.model.wish.WishableData
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity
import com.renlavel.on.retrofit.model.wish.WishableAction
import app.model.ModuleHolderEntity

data class PdBnN01Entity(
    val bgTheme: PdBnN01Theme,
    val moduleTitleEntity: RenewalTitleEntity,
    val items: List<PdBnN01Item>? = null,
    val aspectRatio: String,
    var isRefresh: Boolean = true,
    var currentPagePosition: Int = 0
) : ModuleHolderEntity(), WishableAction {
    /**
     * Both callbacks start null until something assigns them; each takes the data, an optional
     * error handler and a success handler.
     */
    override var requestWishable: ((WishableData, ((WishResultException) -> Unit)?, (WishableData) -> Unit) -> Unit)? = null
    override var requestWishableList: ((List<WishableData>, ((WishResultException) -> Unit)?, (List<WishableData>) -> Unit) -> Unit)? = null
}
