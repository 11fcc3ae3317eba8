/*
 * Carries an updated index range with the page's BaseItem list.
 */
package app.event

import app.injection.BaseItem

data class ListUpdatedInfo(
    val updatedStartIndex: Int,
    val updatedEndIndex: Int,
    val updatedPageBaseItemList: List<BaseItem>
)
