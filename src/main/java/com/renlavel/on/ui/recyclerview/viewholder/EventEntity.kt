package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.main.viewmodel.ChangeDataType
import com.renlavel.on.retrofit.model.ModuleInfo
import app.model.ModuleHolderEntity

/**
 * EventBannerViewHolder reads only the first item, and EventNoDataHolder reads only viewType. The
 * items are the response's events (DEvent01Response.Evt) or winners (DEvent01Response.Win).
 */
class EventEntity(viewType: String) : ModuleInfo<ModuleHolderEntity>(viewType) {
    var totalCount: Int? = null
    var selectedTabPosition: Int = 0
    var selectedSpinnerPosition: Int = -1

    var updateCallBack: ((String, Int, Int, ChangeDataType, data: Any?, isScrollNotAutoCall: Boolean, startPagePosition: Int, viewType: String) -> Unit)? =
        null
    var requestId: String = ""
}
