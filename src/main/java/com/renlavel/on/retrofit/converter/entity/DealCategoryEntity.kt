package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.main.viewmodel.ChangeDataType
import com.renlavel.on.retrofit.model.DealCategoryData
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.sticky.MainStickyData
import com.renlavel.on.sticky.MainStickyType
import java.util.UUID

/**
 * The deal category tab strip: its categories, the selected tab shared by the row and its sticky
 * copy, and the callbacks that ask for a category's deals and register the row as sticky header.
 */
class DealCategoryEntity(viewType: String = "") : ModuleInfo<DealCategoryData>(viewType) {
    var categoryList: List<DealCategoryData>? = null
    var requestId: String = ""
    var uuid: UUID? = null

    /** The tab selected in either the row or the sticky header. */
    var selectedPosition: Int = 0

    /** The first category's deals were already asked for. */
    var isRequest: Boolean = false

    var updateCallBack: ((requestId: String, position: Int, page: Int, type: ChangeDataType, data: Any?, isScrollNotAutoCall: Boolean, startPagePosition: Int, areaId: String?) -> Unit)? = null

    /** Registers the row as the main list's sticky header. */
    var registerDataCallBack: ((uuid: UUID, position: Int, type: MainStickyType, data: MainStickyData) -> Unit)? = null

    /** The sticky header's tab changed; the row follows it. */
    var onStickyTabPositionChanged: ((Int) -> Unit)? = null

    private var holderTabPositionListener: ((Int) -> Unit)? = null

    /** The row's tab changed; the sticky header follows it. */
    val onHolderTabPositionChanged: ((Int) -> Unit)?
        get() = holderTabPositionListener

    fun setOnHolderTabPositionChanged(listener: (Int) -> Unit) {
        holderTabPositionListener = listener
    }
}
