package com.renlavel.on.retrofit.converter.entity

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.DataListItem

/**
 * A store-post (story board) module row: the post list (its first entry is shown) and the
 * viewer's like and wish states of the post's store.
 */
class AtclListItemEntity(
    var atclList: AtclList? = null
) : ModuleHolderEntity() {

    var isLike: Boolean = false
    var isDibs: Boolean = false
    /** True while the wish state comes from the status query, so the button shows it unanimated. */
    var isInitDibs: Boolean = false

    class AtclList(
        var dataList: List<DataListItem>? = null
    )
}
