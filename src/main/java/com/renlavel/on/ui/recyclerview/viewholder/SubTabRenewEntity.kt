package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * A sub-tab row, its tabs built from the module's items: which tab is selected and how far the
 * strip is scrolled are kept here, so the row in the list and its sticky copy show the same; each
 * copy tells the other of a change through its callback.
 */
open class SubTabRenewEntity : ModuleInfo<ModuleItemInfo>() {
    var prefix: String? = null
    var productList: List<RawProductItem>? = null
    var selectedTabPos: Int = 0
    var scrolledXPos: Int = 0

    /** The analytics event a tab selection sends; null sends none. */
    var trackingEventType: LotteScreenFA.EventType? = null

    /** Set by the row in the list; the sticky copy calls it with its new tab and scroll offset. */
    var onStickyTabPositionChanged: ((selectedTabPos: Int, scrolledXPos: Int) -> Unit)? = null

    /** Set by the sticky copy; the row in the list calls it with its new tab and scroll offset. */
    var onHolderTabPositionChanged: ((selectedTabPos: Int, scrolledXPos: Int) -> Unit)? = null
}
