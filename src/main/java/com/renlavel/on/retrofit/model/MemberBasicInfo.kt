package com.renlavel.on.retrofit.model

/**
 * The signed-in member's basic information as the member API returns it: numbers and ids, name,
 * birth date and gender, grades, contact and address, consent flags and the shops the member is
 * served by. The session keeps it while logged in.
 */
data class MemberBasicInfo(
    var mbNo: String? = null,
    var mbNm: String? = null,
    var mbLinId: String? = null,
    var mbCsfCd: String? = null,
    var mbGrpNo: String? = null,
    var mbLtGrpStffYn: String? = null,
    var employee: Boolean? = null,
    var ltmbOnlnCustNo: String? = null,
    var ltmbOflnCustNo: String? = null,
    var bhdt: String? = null,
    var gndrCd: String? = null,
    var mphnNo: String? = null,
    var zipNo: String? = null,
    var zipAddr: String? = null,
    var joinChNo: String? = null,
    var fnlLinDttm: String? = null,
    var ltonMbGrdCd: String? = null,
    var ltmtMbGrdCd: String? = null,
    var ltmtMbGrdCdDelYn: String? = null,
    var elltMbGrdCd: String? = null,
    var ltmtDvShopNo: String? = null,
    var ltfsDvShopNo: String? = null,
    var ltPrmmDvShopNo: String? = null,
    var adltAthnYn: String? = null,
    var adltAthnDt: String? = null,
    var chrgMbYn: String? = null,
    var chrgMbJoinDttm: String? = null,
    var clubMemberStatus: String? = null,
    var mrktPopYn: String? = null,
    var dawnBenefitMbAgrYn: String? = null,
    var offerwallUid: String? = null,
)
