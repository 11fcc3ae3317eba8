/*
 * Holds an event module's total count, tab and spinner selection and request id. It also holds a
 * callback the host sets to request data changes. The tab starts at 0 and the spinner at -1.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.main.viewmodel.ChangeDataType
import com.renlavel.on.retrofit.model.ModuleInfo

class EventEntity(viewType: String) : ModuleInfo<EventItem>(viewType) {
    var totalCount: Int? = null
    var selectedTabPosition: Int = 0
    var selectedSpinnerPosition: Int = -1

    var updateCallBack: ((String, Int, Int, ChangeDataType, data: Any?, isScrollNotAutoCall: Boolean, startPagePosition: Int, viewType: String) -> Unit)? =
        null
    var requestId: String = ""
}
