package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.sticky.MainStickyData
import com.renlavel.on.sticky.MainStickyType
import java.util.UUID

/**
 * Sub-tab row of a product combination 08 module. The list sets the callbacks; the row calls them
 * with the module's uuid and its adapter position.
 */
class ProductComb08SubTabEntity : SubTabRenewEntity() {
    var uuid: UUID? = null

    /** Registers the row as the module's sticky header. */
    var registerDataCallBack: ((uuid: UUID, position: Int, type: MainStickyType, data: MainStickyData) -> Unit)? = null

    /** The row was bound at this position. */
    var productCombSelectPosition: ((uuid: UUID, position: Int) -> Unit)? = null

    /** A tab was tapped: the row's position, the selected tab and the tapped view's height. */
    var productCombTabPositionCallback: ((uuid: UUID, position: Int, selectedTabPos: Int, contentsHeight: Int) -> Unit)? = null
}
