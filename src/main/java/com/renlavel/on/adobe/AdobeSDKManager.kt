package com.renlavel.on.adobe

import android.app.Application
import android.util.Patterns
import androidx.annotation.Keep
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.TargetParameters
import com.adobe.marketing.mobile.TargetRequest
import com.adobe.marketing.mobile.VisitorID
import com.google.gson.Gson
import app.di2.LoginManager as UserSession
import app.util.truncate

class AdobeSDKManager {
    /**
     * Shared across calls. loadTargetContent overwrites every key here and retrieveContent sends
     * whatever was last stored, so it sends an empty map if loadTargetContent has never run.
     */
    private val parameters = mutableMapOf<String, String>()
    private val defaultPayload: String = "default" // default content handed to the Target request

    // to maintain a reference to last tagert data received with full visitor info
    private var lastTargetData: TargetData? = null

    // retrieve the first user assigned offerede content for the requested mBox
    fun retrieveContent(mBoxID: String, uiChangeInvoker: (TargetData?) -> Unit) {

        // Built from the shared map as it stands at call time, so it carries the member fields
        // from the last loadTargetContent call.
        val targetParameters: TargetParameters = TargetParameters.Builder()
              .parameters(parameters)
              .build()

        fun handleTargetResponse(payloadStr: String) {
            lastTargetData = when(payloadStr) {
                // Target hands back the default content string when no offer applies. That maps to
                // a TargetData with every field empty instead of being parsed as JSON.
                defaultPayload -> TargetData() // default values
                else -> Gson().fromJson(payloadStr, TargetData::class.java)
            }
            // add full visitor context to the link URL returned by Adobe
            Identity.appendVisitorInfoForURL(lastTargetData?.linkUrl) { linkUrl ->
                // add full visitor context info to the link url, and inform the content is loaded.
                lastTargetData?.linkUrl = linkUrl
                // always inform the change in content
                uiChangeInvoker.invoke(lastTargetData)
            }

        }

        val targetRequest: TargetRequest = TargetRequest(
            mBoxID,
            targetParameters,
            defaultPayload
        ) { payloadStr -> handleTargetResponse(payloadStr) }
        // The request list holds this single request.
        val requestList = ArrayList<TargetRequest>()
        requestList.add(targetRequest)
        Target.retrieveLocationContent(requestList, null)
    }


    // Public interface to initialize the Adobe SDK
    fun initialize(app: Application) {
        // Initialization is delegated to AdobeSDKInit (created once) and needs the Application.
        AdobeSDKInit.getInstance(app)
    }

    // Public interface to indicate click on the delivered offer by user
    fun trackLocationClick(mboxId: String) {
        // The click is reported without extra context data.
        val data: Map<String?, Any?>? = null
        Target.locationClicked(mboxId, data)
    }

    // 회원 정보를 Adobe에 전달하고, 해당 회원에게 맞는 Target Content를 Fetch 하는 함수
    fun loadTargetContent(
        mallType: String,
        appDvsCd: String,
        mktPushYn: Boolean,
        userSession: UserSession,
        mBoxID: String,
        uiChangeInvoker: (TargetData?) -> Unit,
        retryCondition: (TargetData?) -> Boolean = { data -> data?.imgUrl.isNullOrEmpty() },
    ) {
        // With no member info, an empty string is synced under the AUTHENTICATED state.
        val mbNo = userSession.memberBasicInfo?.mbNo ?: ""
        Identity.syncIdentifier("mb_no", mbNo, VisitorID.AuthenticationState.AUTHENTICATED)

        val chrgMbYn = userSession.memberBasicInfo?.chrgMbYn ?: ""  // 전담고객여부
        val ltonMbGrdCd = userSession.memberBasicInfo?.ltonMbGrdCd ?: ""  // 엘포인트 회원등급코드
        val elltMbGrdCd = userSession.memberBasicInfo?.elltMbGrdCd ?: ""  //엘클럽 회원등급코드
        val ltmtMbGrdCd = userSession.memberBasicInfo?.ltmtMbGrdCd ?: ""  //엘타임 회원등급코드
        val loginStatus = userSession.loginInfo().isLogin //true면 "Y", false면 "N"
        val smsMbAgrYn = userSession.memberBasicInfo?.smsMbAgrYn ?: ""  //SMS 수신동의여부
        val omniAgrYn = userSession.memberBasicInfo?.omniAgrYn ?: ""  //옴니 수신동의여부
        val gndrCd = userSession.memberBasicInfo?.gndrCd ?: ""  //성별구분코드
        val bhdt = userSession.memberBasicInfo?.bhdt ?: ""  //생년월일
        val mbCsfCd = userSession.memberBasicInfo?.mbCsfCd ?: ""  //회원구분코드
        val zipNoRegion = userSession.memberBasicInfo?.zipNo ?: ""  //우편번호
        val mbAfflStffYn = userSession.memberBasicInfo?.mbAfflStffYn ?: ""  //직원엘임직원여부
        val mbLtGrpStffYn = userSession.memberBasicInfo?.mbLtGrpStffYn ?: ""  //계열사임직원여부
        val chrgMbStatCd =
            userSession.memberBasicInfo?.chrgMbStatCd ?: ""  //전담회원상태코드
        val chrgMbTypCd =
            userSession.memberBasicInfo?.chrgMbTypCd ?: ""  //전담회원유형코드
        val chrgMbPyCclTypCd =
            userSession.memberBasicInfo?.chrgMbPyCclTypCd ?: ""  //전담회원지급취소유형코드
        val rprtMbNo =
            userSession.memberBasicInfo?.rprtMbNo ?: ""  //대표회원번호
        val sclEntpCd =
            userSession.memberBasicInfo?.sclEntpCd ?: ""  //학교법인코드
        val mbGrpNo = userSession.memberBasicInfo?.mbGrpNo ?: ""  // 회원그룹번호


        parameters["adb_app_mbr_mbNo"] = mbNo
        // The same member number also serves as the Target third-party id.
        parameters["mbox3rdPartyId"] = mbNo
        parameters["adb_app_mbr_appDvsCd"] = appDvsCd
        // Booleans are sent as "Y"/"N" strings, like the other flag fields.
        parameters["adb_app_mbr_mktPushYn"] = if (mktPushYn) "Y" else "N"
        parameters["adb_app_mbr_chrgMbYn"] = chrgMbYn
        parameters["adb_app_str_mallNo"] = mallType
        parameters["adb_app_mbr_ltonMbGrdCd"] = ltonMbGrdCd
        parameters["adb_app_mbr_elltMbGrdCd"] = elltMbGrdCd
        parameters["adb_app_mbr_ltmtMbGrdCd"] = ltmtMbGrdCd
        parameters["adb_app_mbr_loginStatus"] = if (loginStatus) "Y" else "N"
        parameters["adb_app_mbr_smsMbAgrYn"] = smsMbAgrYn
        parameters["adb_app_mbr_omniAgrYn"] = omniAgrYn
        parameters["adb_app_mbr_gndrCd"] = gndrCd
        parameters["adb_app_mbr_bhdt"] = bhdt
        parameters["adb_app_mbr_mbCsfCd"] = mbCsfCd
        // The postal code goes through truncate with length 3 before it is sent.
        parameters["adb_app_mbr_zipNoRegion"] = truncate(zipNoRegion, 3, false)
        parameters["adb_app_mbr_mbAfflStffYn"] = mbAfflStffYn
        parameters["adb_app_mbr_mbLtGrpStffYn"] = mbLtGrpStffYn
        parameters["adb_app_mbr_chrgMbStatCd"] = chrgMbStatCd
        parameters["adb_app_mbr_chrgMbTypCd"] = chrgMbTypCd
        parameters["adb_app_mbr_chrgMbPyCclTypCd"] = chrgMbPyCclTypCd
        parameters["adb_app_mbr_rprtMbNo"] = rprtMbNo
        parameters["adb_app_mbr_sclEntpCd"] = sclEntpCd
        // Only a "Y"/"N"/"" flag is sent, never the address itself.
        parameters["adb_app_mbr_emlAddr"] =
            validateEmail(userSession.memberBasicInfo?.emlAddr ?: "") // 이메일 주소에 대한 유효성 검사
        parameters["adb_app_mbr_mbGrpNo"] = mbGrpNo

        val targetParameters: TargetParameters = TargetParameters.Builder()
            .parameters(parameters)
            .build()

        fun retry() {
            retrieveContent(mBoxID, uiChangeInvoker)
        }

        fun handleTargetResponse(payloadStr: String) {
            lastTargetData = when (payloadStr) {
                defaultPayload -> TargetData() // default values
                else -> Gson().fromJson(payloadStr, TargetData::class.java)
            }
            // add full visitor context to the link URL returned by Adobe
            Identity.appendVisitorInfoForURL(lastTargetData?.linkUrl) { linkUrl ->
                // add full visitor context info to the link url, and inform the content is loaded.
                lastTargetData?.linkUrl = linkUrl
                // If retry is requested by the caller via the retryCondition then with the collected info
                // partial visitor info, call retrieve content again, for the same mBoxID
                // else inform that the UI needs to change
                if (retryCondition.invoke(lastTargetData)) {
                    // Retries at most once: retrieveContent reuses the parameters filled above,
                    // but its handler never checks retryCondition. With the default condition, a
                    // null or empty imgUrl (including the default payload) triggers this.
                    retry()
                } else {
                    uiChangeInvoker.invoke(lastTargetData)
                }
            }
        }

        val targetRequest = TargetRequest(
            mBoxID,
            targetParameters,
            defaultPayload
        ) { payloadStr -> handleTargetResponse(payloadStr) }
        val requestList = ArrayList<TargetRequest>()
        requestList.add(targetRequest)
        Target.retrieveLocationContent(requestList, null)
    }


    @Keep
    data class TargetData(
        val imgUrl: String? = "",
        var linkUrl: String? = "",
        var event: String? = "",
        var activity_id: String? = "",
        var activity_name: String? = "",
        var experience_type: String? = "",
        var offer_location: String? = "",
        var offer_text: String? = "",
        var recipe_id: String? = "",
        var recipe_name: String? = "",
        var mb_no: String? = "",
        var mall_no: String? = "",
        var noticeTypCd: String? = "",
        var noticeMsg: String? = "",
        var noticeCtgr: String? = "",
        var targetMallNo: String? = "",
        var targetDshopNo: String? = "",
        var uiType: String? = "",
    )

    // 이메일 유효성 검사를 위한 함수로 이메일 유효성 검사를 위한 정규표현식을 사용하여 이메일 주소의 유효성을 검사함
    private fun validateEmail(email: String): String {
        /**
         * An empty address gives "" so that a missing email is kept apart from an invalid one
         * ("N").
         */
        if (email.length == 0) {
            return ""
        }
        val emailPattern = Patterns.EMAIL_ADDRESS
        if (emailPattern.matcher(email).matches()) {
            return "Y"
        } else {
            return "N"
        }
    }
}
