/*
 * Holds one time-deal module's server fields, along with mutable selection state and an optional
 * update callback that stays null until a caller assigns it.
 */
package com.renlavel.on.retrofit.model

import com.renlavel.on.main.viewmodel.ChangeDataType

class TimeDealMainEntity(
    val nowDay: String,
    val nowTime: String,
    val nowCntTime: String,
    val timedealShopNo: String,
    val tmDealList: List<TimeDealData>?
): ModuleInfo<ModuleItemInfo>() {
    var selectedPosition: Int = 0
    var requestId: String = ""
    var updateCallBack: ((requestId: String, curNowIdx: Int, targetPosition: Int, type: ChangeDataType, data: Any?, isSkipVisibleItemIdx: Boolean, functionType: Int, preRequestId: String) -> Unit)? = null
}
