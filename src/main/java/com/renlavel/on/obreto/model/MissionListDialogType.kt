/*
 * Lists, as one sealed type, every dialog the mission list can ask for, so a `when` over it can
 * cover each case. Plain objects carry no data, while data classes carry the mission item, number,
 * message or app name their dialog needs. `@Keep` marks each data class to survive code shrinking.
 */
package com.renlavel.on.obreto.model

import androidx.annotation.Keep
import com.renlavel.on.retrofit.model.ObreToMissionListModel

sealed class MissionListDialogType {
    object AppUpdate : MissionListDialogType()
    object NotificationPermission : MissionListDialogType()
    object AttendanceError : MissionListDialogType()
    object AttendanceFailure : MissionListDialogType()
    object AttendanceRetry : MissionListDialogType()
    object FinishError : MissionListDialogType()
    /**
     * Both item and message are nullable, so whatever shows this dialog must cope with either
     * being missing.
     */
    @Keep
    data class CouponDownload(
        val missionItem : ObreToMissionListModel.Data?,
        val message : String?
    ) : MissionListDialogType()  //쿠폰 팝업
    @Keep
    data class EventJoin(
        val missionItem : ObreToMissionListModel.Data?
    ) : MissionListDialogType()   // 이벤트 팝업
    @Keep
    data class ShopWish(
        val missionItem : ObreToMissionListModel.Data?
    ) : MissionListDialogType()   // 선호 매장 팝업
    @Keep
    data class FirstComeClosing(
        val missionItem : ObreToMissionListModel.Data?,
        val missionNumber : Int
    ) : MissionListDialogType()
    /**
     * Unlike the cases above it, this one carries only the mission number and user type, not the
     * mission item.
     */
    @Keep
    data class AlreadyRegisteredError(
        val missionNo: Int,
        val registeredUserType : String
    ) : MissionListDialogType()
    @Keep
    data class AppAlreadyInstalled(
        val appName: String,
    ) : MissionListDialogType()
}
