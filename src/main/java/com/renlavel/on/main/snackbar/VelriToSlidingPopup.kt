/*
 * Specializes the sliding popup for the VelriTo main screen. The show checks compare the incoming
 * CMS activity and recipe IDs, or the admin popup number, against the last values saved in
 * configValue. The close hooks store the current values there, so the same popup stays hidden
 * afterwards. Clicks and closes send promotion-select events, and a click on a CMS popup also
 * sends an activity event with the superclass's adobeData.
 */
package com.renlavel.on.main.snackbar

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.renlavel.on.adobe.AdobeSDKManager
import com.renlavel.on.analytics.LotteScreenFA
import app.di2.LoginManager as UserSession
import com.renlavel.on.velrito.VelriToActivity
import com.renlavel.on.ui.recyclerview.viewItem.Slot

class VelriToSlidingPopup(view: View, popupType: String?, data: Any?, userSession: UserSession, mallNo : String, mAdobeSDK: AdobeSDKManager, scope: LifecycleCoroutineScope) : SlidingPopup(view , popupType, data, userSession, mallNo, mAdobeSDK, scope) {

    /**
     * Hides only when both IDs match the saved pair. An empty activityID always shows, and so does
     * a matching activityID with an empty recipeId. For example, with A/R1 saved, A/R1 hides, A/R2
     * shows and A/"" shows.
     */
    override fun getCmsPopupShowCheck(activityID: String, recipeId: String): Boolean {
        //activityID 와 recipeId 까지 체크
        val isShow : Boolean = if(activityID.isNotEmpty()){
            if(this.configValue?.velriToMainAdobeSlidingPopupLatestActivityID == activityID ){
                if(recipeId.isNotEmpty()) {
                    this.configValue?.velriToMainAdobeSlidingPopupLatestRecipeId != recipeId
                }else{
                    true
                }
            }else true
        }else true
        return isShow
    }

    override fun getAdminPopupShowCheck(popupNo: Long): Boolean {
        // With no configValue the popup always shows; otherwise it hides only when popupNo equals
        // the last saved number.
        val isShow : Boolean = if(this.configValue != null){
            (this.configValue?.velriToMainAdminSlidingPopupLatestNo != popupNo)
        }else true

        return isShow
    }

    /**
     * These values feed getCmsPopupShowCheck; nothing is stored when configValue is null.
     */
    override fun cmsCloseSavePopupLastData() {
        this.configValue?.velriToMainAdobeSlidingPopupLatestActivityID = activityID
        this.configValue?.velriToMainAdobeSlidingPopupLatestRecipeId = recipeId
    }

    override fun adminCloseSavePopupLastNo() {
        this.configValue?.velriToMainAdminSlidingPopupLatestNo = popupNo
    }

    override fun popupClicked() {
        if(isCMSShow){
            // Only CMS popups send the activity event; the promotion event below is sent either
            // way.
            sendEventATActivity(LotteScreenFA.EventType.EVENT_AT_ACTIVITY, super.adobeData)
        }
        VelriToActivity.sendPromotionSelectEvent(
            context = context,
            thePromotionId = "Popup_SLIDING",
            thePromotionName = "Popup_${popupNo}_select",
            theCreativeName = imgAlt,
            theSlot = Slot(1,1)
        )
    }

    override fun closeClicked() {

        // Uses the same promotion ID as popupClicked; only the name suffix separates close from
        // select.
        VelriToActivity.sendPromotionSelectEvent(
            context = context,
            thePromotionId = "Popup_SLIDING",
            thePromotionName = "Popup_${popupNo}_close",
        )
    }

    override fun getMboxId() = "target-app-velrito-pop01"
}
