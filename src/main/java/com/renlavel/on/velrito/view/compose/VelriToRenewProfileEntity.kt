/*
 * Turns a VelriToData response into a profile entity, and then turns that entity into the badge
 * rows shown under the profile. makeRenewProfile converts the "Y" flags into Booleans and copies
 * the other fields. setGradeItemData reads an entity plus Android string resources and builds up
 * to three rows in a fixed order: online mall, department store, club. isVisibleGreetingsText is
 * true exactly when setGradeItemData would return an empty list, so the greeting and the rows
 * replace each other. Neither method reads the instance it is called on.
 */
package com.renlavel.on.velrito.view.compose

import android.content.Context
import androidx.annotation.Keep
import com.renlavel.R
import com.renlavel.on.velrito.VelriToData

@Keep
data class VelriToRenewProfileEntity(
    val memberName: String? = null,
    val familyGradesInfo: VelriToData.FamilyGradesInfo? = null,
    val isEmployee: Boolean = false,
    val totalAlarmUrl: String? = null,
    val onClubJoinYn: Boolean = false,
    val velritoBadgeInfo: VelriToData.VelritoBadgeInfo? = null,
    val myInformationManagementUrl: String? = null,
    val greetings: String? = null,
    val newPushMessageYn: Boolean = false
){
    /**
     * Tests the same three conditions that gate the rows in setGradeItemData; a null
     * familyGradesInfo counts as both names being empty.
     */
    val isVisibleGreetingsText
        get() = familyGradesInfo?.lotteOnGradeName.isNullOrEmpty() && familyGradesInfo?.elotteGradeName.isNullOrEmpty() && !onClubJoinYn

    fun makeRenewProfile(data: VelriToData) : VelriToRenewProfileEntity {
        var isEmployee = false
        data.apply {
            // This comparison is exact and case-sensitive, unlike the case-insensitive equals("Y",
            // true) below; either flag alone marks an employee.
            if(employeeGroupYN == "Y" || employeeSubsidiaryYN == "Y") {
                isEmployee = true
            }
            // Inside apply, data is the innermost receiver, so its same-named properties take
            // precedence over this entity's; this return exits makeRenewProfile, not just the
            // lambda.
            return VelriToRenewProfileEntity(
                memberName = memberName,
                familyGradesInfo = familyGradesInfo,
                isEmployee = isEmployee,
                totalAlarmUrl = totalAlarmUrl,
                onClubJoinYn = onClubJoinYn.equals("Y", true),
                velritoBadgeInfo = velritoBadgeInfo,
                myInformationManagementUrl = myInformationManagementUrl,
                greetings = greetings,
                newPushMessageYn = newPushMessageYn.equals("Y", true),
            )
        }
    }

    // builds the grade badge rows of the profile
    fun setGradeItemData(entity: VelriToRenewProfileEntity, context: Context): List<VelriToFamilyGradeItemEntity>{

        val familyGradesInfo = entity.familyGradesInfo

        // online mall grade
        val lotteOnGradeName = familyGradesInfo?.lotteOnGradeName
        // A missing badge info only leaves linkUrl null; the row is still added whenever the name
        // is present.
        val lotteOnGradeUrl = entity.velritoBadgeInfo?.ltonBadgeUrl

        // department store grade
        val elotteGradeName = familyGradesInfo?.elotteGradeName
        val elotteGradeUrl = entity.velritoBadgeInfo?.elltBadgeUrl

        // club membership
        val onClubJoinYnUrl = entity.velritoBadgeInfo?.onClubBadgeUrl

        val mallString = context.getString(R.string.mall_move_lotte_on)
        val familyGradeString = context.getString(R.string.velrito_top_profile_grade_department)
        val onClubJoinYnString = context.getString(R.string.velrito_top_profile_onclub_joinyn)


        val list = ArrayList<VelriToFamilyGradeItemEntity>()

        // online mall grade item add
        if(!lotteOnGradeName.isNullOrEmpty()){
            list.add(
                VelriToFamilyGradeItemEntity(
                    mallString = mallString,
                    familyGradeStr = lotteOnGradeName,
                    fullMsgText = "$mallString $lotteOnGradeName",
                    linkUrl = lotteOnGradeUrl,
                    showContentName = "mlt_mygrade_ON_view",
                    clickContentName = "mlt_mygrade_ON_select",
                )
            )
        }

        // department store grade item add
        if(!elotteGradeName.isNullOrEmpty()){
            list.add(
                VelriToFamilyGradeItemEntity(
                    mallString = familyGradeString,
                    familyGradeStr = elotteGradeName,
                    fullMsgText = "$familyGradeString $elotteGradeName",
                    linkUrl = elotteGradeUrl,
                    showContentName = "mlt_mygrade_LE_view",
                    clickContentName = "mlt_mygrade_LE_select",
                )
            )
        }

        // club membership item add
        if(entity.onClubJoinYn){
            // The club row has no grade name, so familyGradeStr stays null and fullMsgText is the
            // label alone.
            list.add(
                VelriToFamilyGradeItemEntity(
                    mallString = onClubJoinYnString,
                    linkUrl = onClubJoinYnUrl,
                    fullMsgText = onClubJoinYnString,
                    showContentName = "mlt_onclubB_view",
                    clickContentName = "mlt_onclubB_select"
                )
            )
        }

        // The list is empty when there is no grade name and no club membership, the case where
        // isVisibleGreetingsText is true.
        return list
    }

}
