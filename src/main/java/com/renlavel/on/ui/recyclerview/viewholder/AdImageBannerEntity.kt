/*
 * Extends the module model with a request flag and two callbacks that the ad banner view holder
 * uses to ask for ad data and to report clicks.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

class AdImageBannerEntity : ModuleInfo<ModuleItemInfo>() {
    var isReqestAdData: Boolean = false
    var isAdDataResolved: Boolean = false
    var reqestAdData: ((request: Int, latestEntity: AdImageBannerEntity) -> Unit)? = null
    var requestAdClickCall: ((url: String) -> Unit)? = null
    var hasDim : Boolean = true
}
