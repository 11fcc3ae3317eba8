package com.renlavel.on.velrito.view

import com.renlavel.on.R
import com.renlavel.on.main.header.HeaderDecorateFactory
import com.renlavel.on.velrito.VelriToData

/**
 * 로그인 사용자 환영 영역 데이터
 *  */
/**
* 프로필 상단 영역에 필요한 데이터를 통합한 엔티티 객체
*/
data class VelriToTopProfileEntity(
    val currentMallType: HeaderDecorateFactory.HeaderType? = null,
    val memberName: String? = null,
    val greetings: String? = null,
    val familyGradesInfo: VelriToData.FamilyGradesInfo? = null,
    val profileImageUrl: String? = null,
    val defaultProfileImageResId: Int = R.drawable.my_img_loginprofile,

    /**
     * 내 프로필 설정 URL
     */
    val myProfileUrl: String? = null,
    /**
     * 내 정보 관리 URL
     */
    val myInformationManagementUrl: String? = null,

    /**
     * 임직원 여부
     */
    val isEmployee: Boolean = false,
    val employeeMallUrl: String? = null,

    /**
     * 간편회원 여부
     */
    val isSimpleMember: Boolean = false,
    val simpleMemberJoinUrl: String? = null,

    /**
     * 법인회원 여부
     */
    val isCorporateMember: Boolean = false,

    /**
     * 전체알람 URL
     */
    val totalAlarmUrl: String? = null
)
