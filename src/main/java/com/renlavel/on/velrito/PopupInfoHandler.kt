/*
 * Routes a popup response to the activity by its type. For "POPUP" and "FLOATING", the matching
 * popup shows only when its own list has items; otherwise the activity is told there is no popup
 * data. A response that is not a PopupInfoRespModel is dropped without any call.
 */
package com.renlavel.on.velrito

import com.renlavel.on.retrofit.model.PopupInfoRespModel
import com.renlavel.on.retrofit.model.PopupOwner

class PopupInfoHandler(private val activity: VelriToActivity) : Function1<Any?, Unit> {

    override fun invoke(response: Any?) {
        val popupInfoRespModel = response as? PopupInfoRespModel ?: return
        // Every handled response is marked as owned by MY_LOTTE before routing.
        popupInfoRespModel.popupOwner = PopupOwner.MY_LOTTE
        when (popupInfoRespModel.ppupTyp) {
            "POPUP" -> {
                // A null list is treated the same as an empty one.
                if (!popupInfoRespModel.ppupTypList.isNullOrEmpty()) {
                    activity.showEventPopup(popupInfoRespModel)
                } else {
                    activity.onNoPopupData()
                }
            }
            "FLOATING" -> {
                if (!popupInfoRespModel.flotingTypList.isNullOrEmpty()) {
                    activity.showFloatingPopup(popupInfoRespModel)
                } else {
                    activity.onNoPopupData()
                }
            }
            else -> {
                // Any other type, including null, goes to the sliding popup, which shows only
                // when the response carries a sliding item.
                activity.loadHeaderData(popupInfoRespModel)
            }
        }
    }
}
