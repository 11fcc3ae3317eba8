package com.renlavel.on.velrito

import com.renlavel.on.retrofit.model.PopupInfoRespModel
import com.renlavel.on.retrofit.model.PopupOwner

class PopupInfoHandler(private val activity: VelriToActivity) : Function1<Any, Unit> {

    override fun invoke(response: Any) {
        // A response of any other type is ignored without a callback, so none of the branches
        // below runs.
        val popupInfoRespModel = response as? PopupInfoRespModel ?: return
        // The owner is stamped before dispatch, so every handler below receives a model already
        // marked MY_LOTTE.
        popupInfoRespModel.popupOwner = PopupOwner.MY_LOTTE
        when (popupInfoRespModel.ppupTyp) {
            "POPUP" -> {
                // A null or empty list counts as no popup data.
                if (!popupInfoRespModel.ppupTypList.isNullOrEmpty()) {
                    VelriToActivity.Companion.onEventPopupResponse(activity, popupInfoRespModel)
                } else {
                    VelriToActivity.Companion.onNoPopupData(activity)
                }
            }
            "FLOATING" -> {
                if (!popupInfoRespModel.flotingTypList.isNullOrEmpty()) {
                    VelriToActivity.Companion.onFloatingPopupResponse(activity, popupInfoRespModel)
                } else {
                    VelriToActivity.Companion.onNoPopupData(activity)
                }
            }
            else -> {
                // Any other type, including null, refreshes the data instead of showing a popup.
                VelriToActivity.Companion.onRefreshData(activity, popupInfoRespModel)
            }
        }
    }
}
