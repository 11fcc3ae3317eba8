/*
 * Keeps the app's login session. Tokens, the session id, the login cookie and flags are kept in
 * the private "user_pref" preferences. The in-memory sessionState, memberInfo and a cached
 * memberType describe the current member. Several paths log in: easy login through the SSO
 * library, an SSO token exchange (ssoLogin, then requestSsoLogin), and the stored auto-login token
 * through requestAutoLogin. Each success writes the tokens, marks sessionState as logged in,
 * pushes the session id into both network modules' headers and calls fetchMemberInfo, which fills
 * memberInfo and sends the login analytics once through onLoginComplete. logout and requestLogout
 * undo this state, and checkSessionStatus decides whether to rerun auto login or refetch the
 * member info.
 */
package app.di2

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.net.wifi.WifiManager
import android.os.Build
import analytics.AnalyticsEvent
import app.network.api.VelriToApi as ApiService
import app.di2.ClearSessionAction
import com.google.firebase.analytics.FirebaseAnalytics
import com.lott.ims.SsoAppLibrary
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.braze.BrazeManager
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.internal.di.module.VolatileContainer
import com.renlavel.on.monitor.data.OnSidHistoryData
import com.renlavel.on.retrofit.exception.NetworkException
import com.renlavel.on.retrofit.model.AutoLoginInfo
import com.renlavel.on.retrofit.model.LogoutRequest
import com.renlavel.on.retrofit.model.MemberBasicInfo
import com.renlavel.on.webview.RegBioAuthActivity
import com.renlavel.on.core.ui.tryOrNull as tryCatch
import app.di2.MemberLoginState as MemberType
import app.di2.MemberLoginState.*
import app.eventbus.EventBus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.Log2 as Log
import app.logging.getStackTraceString
import mall.config.MallConfig
import mall.config.MallGradeBadges
import network.NetworkModule
import offerwall.core.OfferwallSdk
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import app.push.PushManager
import server.ServerUrlProvider
import app.social.LoginHandlerFactory
import app.social.SocialType
import app.analytics.AirbridgeDeepLinkTracker
import app.analytics.crashlytics
import app.util.PrefsHelper
import app.wish.ProductWishManager
import java.net.InetAddress
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.LinkedHashMap

/**
 * apiService is built only from networkModuleForBff, but every session-id change is pushed to both
 * network modules, so either module sends the current id. mainProperty supplies the current mall
 * and the login-pending flag. configValue holds the access token and the bio-auth flags; these are
 * written through configValue, not through prefs.
 */
class LoginManager(
    val context: Context,
    private val networkModuleForBff: NetworkModule,
    private val networkModule: NetworkModule,
    private val mainProperty: AppLaunchState,
    val configValue : ConfigPrefStore,
) {

    /**
     * Opened lazily, so the Context is read only on first use. Every PrefsHelper read and write in
     * this class goes through this one instance, and logout passes the same instance to
     * clearPrefs.
     */
    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("user_pref", Context.MODE_PRIVATE)
    }

    /**
     * Created once at construction. The install-info, member-info, auto-login, SSO, session-check
     * and logout requests all use this service.
     */
    private val apiService = networkModuleForBff.getApiService(ApiService::class.java)
    /**
     * Each request kind has its own CompositeDisposable. A call adds its subscription and then
     * clears the composite in its success and error callbacks.
     */
    val installInfoDisposable by lazy { CompositeDisposable() }
    val autoLoginDisposable by lazy { CompositeDisposable() }
    val memberInfoDisposable by lazy { CompositeDisposable() }
    private val sessionDisposable by lazy { CompositeDisposable() }
    val ssoLoginDisposable by lazy { CompositeDisposable() }

    val logoutDisposable by lazy { CompositeDisposable() }

    /**
     * Every SSO-library entry point reassigns this before using it. isEasyLoginRegistered2 also
     * overwrites it, so callers that check registration build their own instance afterwards.
     * Reading it before the first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mSsoAppLibrary: SsoAppLibrary

    /**
     * The type strings are what callers pass as the type argument of the bio-auth methods. In
     * startFidoManagement, AppSetting and LotteOn both map to configValue.bioAuthLogin, while
     * Lpoint and Lpay each have a flag of their own.
     */
    enum class LoginTarget(var type: String) {
        AppSetting("appSetting"),
        LotteOn("lotteOn"),
        Lpoint("lpoint"),
        Lpay("lpay")
    }

    /**
     * 간편(생체인증) 로그인 후 결과에 따라 생체인증 사용 여부 저장
     * */
    fun startFidoLogin(context: Context, type: String) {

        // Registration is checked first. An unregistered device never reaches callEasyLogin;
        // membersAuthFalseJs is launched instead.
        if (this.isEasyLoginRegistered2(context)) {
            val accessUrl = ServerUrlProvider.getBaseUrl()
            // Built after the registration check, because isEasyLoginRegistered2 replaces
            // mSsoAppLibrary with an instance that has a null scheme and a null language.
            mSsoAppLibrary = SsoAppLibrary(
                context,
                accessUrl,
                "1173",
                configValue.accessToken,
                schemeBaseUrl,
                "ko"
            )

            mSsoAppLibrary.callEasyLogin(
                "/exBiz/login/fidoLogin_01_001",
                "1",
                { fnResult ->
                    val resultCode = fnResult["rspC"]
                    val rspDtcCode = fnResult["rspDtc"]

                    // Success needs both codes, rspC "00" and rspDtc "000". Any other pair,
                    // including a missing key read as null, counts as a failure and stores false.
                    val isSuccess = resultCode == "00" && rspDtcCode == "000"

                    // Only the exact "lpoint" string updates bioAuthLpoint. Every other type, not
                    // just "lpay", updates bioAuthLpay.
                    if (type == LoginTarget.Lpoint.type) {
                        configValue.bioAuthLpoint = isSuccess
                    } else {
                        configValue.bioAuthLpay = isSuccess
                    }
                    // The result is passed to setMembersAuthJs in a new coroutine on the main
                    // dispatcher, whatever thread the library calls back on.
                    CoroutineScope(Dispatchers.Main)
                        .launch { setMembersAuthJs(context, isSuccess) }
                },
                "1",
                "",
                "N",
            )
        } else {
            CoroutineScope(Dispatchers.Main).launch { membersAuthFalseJs(context) }
        }
    }

    /**
     * 자동 로그인 토큰이 있으면 접근 가능한 상태로
     * */
    fun restoreAutoLogin() {
        Log.i("login-w ${this::class.java.simpleName} > restoreAutoLogin() - isAutoLogin=${isAutoLogin()} autoLoginTkn=${if (getAutoLoginToken().isNullOrEmpty()) "" else "****"}")
        // Either the auto-login flag or a non-empty stored token is enough here, whereas
        // requestAutoLogin needs both. No server call is made, so sessionState is marked logged in
        // from stored data alone.
        if (isAutoLogin() || getAutoLoginToken()?.isNotEmpty() == true) {
            sessionState.isLogin = true
            sessionState.isVolatile = false
            // A null stored session id leaves both network headers unchanged. An empty id is still
            // pushed.
            getOnSid()?.let { sid ->
                networkModule.updateHeader(sid)
                networkModuleForBff.updateHeader(sid)
            }
        }
    }

    /**
     * 간편로그인 실행 후 결과에 따라 토큰 저장
     * */
    fun startEasyLogin(context: Context) {

        // An unregistered device skips the library and only has configValue.bioAuthLogin switched
        // off, as the final else below does.
        if (this.isEasyLoginRegistered2(context)) {
            val accessUrl = ServerUrlProvider.getBaseUrl()
            mSsoAppLibrary = SsoAppLibrary(
                context,
                accessUrl,
                "1173",
                configValue.accessToken,
                schemeBaseUrl,
                "ko"
            )
            mSsoAppLibrary.callEasyLogin(
                "/exBiz/login/fidoLogin_01_001",
                "1",
                { fnResult ->
                    Log.d("rspC: ${fnResult["rspC"]}, rspDtc: ${fnResult["rspDtc"]}")
                    // rspDtc "401" is accepted as success alongside "000"; both also need rspC
                    // "00".
                    val isReturn00 = fnResult["rspC"] == "00"
                    val isReturnDtc000OrDtc401 =
                        fnResult["rspDtc"] == "000" || fnResult["rspDtc"] == "401"

                    when {
                        isReturn00 && isReturnDtc000OrDtc401 -> {
                            sessionState.isLogin = true
                            sessionState.isVolatile = false
                            // The SSO token and the renew token go to prefs, while the access
                            // token goes to configValue. All three are taken from the library's
                            // result map.
                            setSsoToken(fnResult["ssoTkn"].toString())
                            configValue.accessToken = fnResult["acesTkn"].toString()
                            setRenewToken(fnResult["rnwTkn"].toString())
                            CoroutineScope(Dispatchers.Main).launch {
                                // Launched on the main dispatcher with this manager passed in. It
                                // receives the onlCstTpC and frnYn values and both result codes,
                                // each defaulting to "" when its key is missing.
                                setTokenInfoJs(
                                    context,
                                    this@LoginManager,
                                    fnResult["onlCstTpC"] ?: "",
                                    fnResult["frnYn"] ?: "",
                                    fnResult["rspC"] ?: "",
                                    fnResult["rspDtc"] ?: ""
                                )
                            }
                        }

                        // rspC "00" with rspDtc "005" leaves every flag and token unchanged,
                        // unlike the else branch below, which switches bio-auth login off.
                        fnResult["rspC"] == "00" && fnResult["rspDtc"] == "005" -> {
                            // 사용자 취소인 경우 아무것도 하지 않는다
                        }

                        else -> {
                            // Any result other than success or a user cancel clears the bio-auth
                            // login flag, the same as an unregistered device.
                            configValue.bioAuthLogin = false
                        }
                    }
                },
                "1",
                "",
                "N"
            )
        } else {
            // Same outcome as a failed easy login: the bio-auth login flag is switched off.
            configValue.bioAuthLogin = false
        }
    }

    /**
     * 로그인 완료 처리 - 멤버 정보를 받았을 때
     * */
    private fun onLoginComplete() {
        // Runs at most once per arming. requestAutoLogin (or setNeedsPostLoginCheck(true)) sets
        // the flag, and it is cleared here before anything else, so later member-info refreshes
        // skip the analytics below.
        if(!needsPostLoginCheck) return
        needsPostLoginCheck = false
        // isLoginPending() is nullable. true marks a pending login: the flag is reset and only the
        // deep-link login event is sent. false sends only the screen login event. null sends
        // neither event.
        val isRestore = mainProperty.isLoginPending()
        if (isRestore == true) {
            mainProperty.setLoginPending(false)
        }

        isRestore?.takeIf { !it }?.let {
            LotteScreenFA.Builder()
                .setContextForBuilder(context)
                .setEventType(LotteScreenFA.EventType.EVENT_LOGIN)
                .setEcMbrNo(getFoMemberNo())
                .setMethod("016")
                .setFaMemberBasicInfo(memberInfo)
                .build()
                .sendFirebaseEvent()
        }

        isRestore?.takeIf { it }?.let {
            AirbridgeDeepLinkTracker(
                context, AirbridgeDeepLinkTracker.DeepLinkEventType.EVENT_DEEPLINK_LOGIN,
                mainProperty.mall.mallNm, isMember = isEasyMember(),
                loginLabel = memberInfo?.mbCsfCd
            ).sendEvent()
        }

        // Set whichever event was sent, using the stored FO member number.
        crashlytics.setUserId("${getFoMemberNo()}")
    }

    /**
     * 회원 유형 설정
     * */
    fun setMemberType(value: MemberType?) {
        memberType = value
    }

    fun getMemberType() = memberType

    /**
     * Uses the same registration check and library setup as startFidoLogin, but requests a key
     * issue for type. A result of rspC "00" with rspDtc "000" passes sttKeyV to finBioCertJs. rspC
     * "00" with rspDtc "005" only logs. Any other result launches finBioCertZeroJs, and an
     * unregistered device launches finBioCertZeroAltJs.
     */
    fun startFidoCtfSttKey(context: Context, type: String) {
        if (this.isEasyLoginRegistered2(context)) {
            val accessUrl = ServerUrlProvider.getBaseUrl()
            mSsoAppLibrary = SsoAppLibrary(
                context,
                accessUrl,
                "1173",
                configValue.accessToken,
                schemeBaseUrl,
                "ko"
            )
            mSsoAppLibrary.callFidoCtfSttKeyIsu(
                "/biz/manage/fidoCtfSttKey_01_001",
                "1",
                type,
                "",
                { fnResult ->
                    when {
                        fnResult["rspC"] == "00" && fnResult["rspDtc"] == "000" -> {
                            CoroutineScope(Dispatchers.Main)
                                .launch { finBioCertJs(context, "${fnResult["sttKeyV"]}") }
                        }

                        fnResult["rspC"] == "00" && fnResult["rspDtc"] == "005" -> {
                            Log.d("${this::class.java.simpleName} Lpay, Cancel")
                        }

                        else -> {
                            Log.d("${this::class.java.simpleName} Lpay, Fail")
                            CoroutineScope(Dispatchers.Main)
                                .launch { finBioCertZeroJs(context) }
                        }
                    }
                },
            )
        } else {
            CoroutineScope(Dispatchers.Main)
                .launch { finBioCertZeroAltJs(context) }
        }
    }

    /**
     * isAutoLogin reads the same key. requestAutoLogin sends a request only when this flag is true
     * and a non-empty token is stored.
     */
    fun setAutoLoginEnabled(value: Boolean) {
        PrefsHelper.writeBoolean(prefs, "key_auto_login", value)
    }

    /**
     * requestAutoLogin sends the token written here. Both successful auto login and successful SSO
     * login overwrite it.
     */
    fun setAtLoginToken(value: String) {
        PrefsHelper.writeString(prefs, "key_at_lgn_tkn", value)
    }

    /**
     * 휴면 상태 설정
     * */
    fun setDormant(value: Boolean) {
        isDormant = value
    }

    /**
     * 회원 정보를 기반으로 memberType 설정
     * */
    fun resolveMemberType(): MemberType {

        // memberType is a cache. It is reset to null on logout, on each successful login and on
        // each successful member-info fetch, and it is recomputed here on the next call.
        if (memberType != null)
            return memberType!!

        // The checks run in this order: not logged in, then the EML_EASN_MB and SCL_EASN_MB member
        // codes, then the age group, then adult certification.
        memberType = if (!sessionState.isLogin) {
            MEMBER_IS_NOT_LOGIN
        } else {
            if (this@LoginManager.getMemberInfo()?.mbCsfCd == "EML_EASN_MB") {
                MEMBER_AUTH_WITH_EMAIL
            } else {
                if (this@LoginManager.getMemberInfo()?.mbCsfCd == "SCL_EASN_MB") {
                    MEMBER_AUTH_WITH_SNS
                } else {
                    if (sessionState.isLogin) {
                        Log.d("${this::class.java.simpleName}, adltAthnDt = " + this@LoginManager.getMemberInfo()?.adltAthnDt)

                        // Today's date is formatted with pattern YYYYMMdd and parsed to an Int. If
                        // parsing fails, MEMBER_UNKNOWN is returned without being stored in the
                        // cache.
                        val nowDate = LocalDate.now()
                        val dtf: DateTimeFormatter = DateTimeFormat.forPattern("YYYYMMdd")
                        val nowTime = nowDate.toString(dtf).tryCatch { it.toInt() } ?: return MEMBER_UNKNOWN
                        // The year sits in the digits above 10000, so subtracting 10000 lowers
                        // only the year by one and keeps month and day. Plain integer comparison
                        // against other yyyyMMdd values is therefore a date comparison.
                        val nowTimeBeforeOneYear = nowTime - 10000 // 10000을 빼면 1년 전

                        Log.d("${this::class.java.simpleName}, nowTimeBeforeOneYear = $nowTimeBeforeOneYear")

                        // A missing birth date is passed as "0". Groups "0" and "10" cache
                        // MEMBER_UNDER_19, and "15" caches MEMBER_UNDER_19_AND_OVER_15; either is
                        // returned at once. Any other group falls through to the adult check.
                        val birthAgeGroup =
                            AgeGroupUtils.getAgeGroup(this@LoginManager.getMemberInfo()?.bhdt ?: "0")

                        // 19세 미만 연령대 구분
                        when (birthAgeGroup) {
                            "0", "10" -> { // 10이면 19세 미만
                                memberType = MEMBER_UNDER_19
                                return memberType!!
                            }

                            "15" -> {
                                memberType = MEMBER_UNDER_19_AND_OVER_15
                                return memberType!!

                            }
                        }

                        // Certification needs adltAthnYn "Y" and a non-empty adltAthnDt, otherwise
                        // MEMBER_NEED_TO_CERTIFY_ADULT. A date at or before the cutoff gives
                        // MEMBER_NEED_TO_CERTIFY_ADULT, so authTime equal to nowTime minus 10000
                        // does too. A later date gives MEMBER_TO_BE_CERTIFIED_AS_ADULT. A null
                        // from tryCatch or absent memberInfo gives MEMBER_UNKNOWN.
                        this@LoginManager.getMemberInfo()?.let {
                            if (
                                it.adltAthnDt?.isEmpty() == false &&
                                it.adltAthnYn == "Y" &&
                                it.adltAthnDt?.isNotEmpty() == true
                            ) {
                                it.adltAthnDt!!.tryCatch { authTimeStr ->
                                    val authTime = Integer.parseInt(authTimeStr)
                                    Log.d("${this::class.java.simpleName}, authTime = $authTime")

                                    if (authTime <= nowTimeBeforeOneYear)
                                        MEMBER_NEED_TO_CERTIFY_ADULT
                                    else
                                        MEMBER_TO_BE_CERTIFIED_AS_ADULT
                                } ?: MEMBER_UNKNOWN
                            } else {
                                MEMBER_NEED_TO_CERTIFY_ADULT
                            }
                        } ?: MEMBER_UNKNOWN
                    } else {
                        MEMBER_UNKNOWN
                    }
                }
            }
        }

        // Every branch of the if above yields a value that is assigned to memberType, so the
        // non-null assertion holds.
        return memberType!!
    }

    /**
     * Arms or disarms onLoginComplete for the next successful fetchMemberInfo.
     */
    fun setNeedsPostLoginCheck(flag : Boolean) { needsPostLoginCheck = flag }

    /**
     * restoreAutoLogin, requestAutoLogin and the log lines treat a null and an empty result alike,
     * as no token.
     */
    fun getAutoLoginToken(): String? = PrefsHelper.readString(prefs, "key_at_lgn_tkn")

    /**
     * Runs asynchronously. appInstanceId keeps its previous value (null at first) until the task
     * succeeds, and a failed task changes nothing.
     */
    fun fetchFirebaseAppInstanceId() {
        FirebaseAnalytics.getInstance(context).appInstanceId.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                appInstanceId = task.result
            }
        }
    }

    fun getAppInstanceId() = appInstanceId

    /*
     * Property forms of the session values, beside the get functions that Java-style callers use;
     * each property getter has its own JVM name.
     */

    /** The login session id, sent as the web views' X-Auth-Token; empty when logged out. */
    @get:JvmName("sessionIdValue")
    val sessionId: String?
        get() = getOnSid()

    /**
     * Both getSessionId and getXCookie return the raw stored values, so right after logout(false)
     * the session id reads "-1".
     */
    fun getSessionId(): String? = getOnSid()

    /** The login cookie, sent with the session id as the web views' X-Cookie header. */
    @get:JvmName("xCookieValue")
    val xCookie: String?
        get() = getLoginCookie()

    fun getXCookie(): String? = getLoginCookie()

    @get:JvmName("loginCookieValue")
    val loginCookie: String
        get() = getLoginCookie()

    @get:JvmName("memberBasicInfoValue")
    val memberBasicInfo: MemberBasicInfo?
        get() = memberInfo

    fun getMemberBasicInfo(): MemberBasicInfo? = memberInfo

    @get:JvmName("memberNameValue")
    val memberName: String
        get() = getMemberName()

    /** The analytics (Firebase) app instance id, also sent to web pages as the GA pseudo id. */
    @get:JvmName("appInstanceId2Value")
    val appInstanceId2: String?
        get() = appInstanceId

    fun getAppInstanceId2(): String? = appInstanceId

    @get:JvmName("volatileContainerValue")
    val volatileContainer: VolatileContainer
        get() = sessionState

    fun getVolatileContainer(): VolatileContainer = sessionState

    /** The current session (isLogin and the rest), as the list holders read it. */
    fun loginInfo(): VolatileContainer = sessionState

    /** loginInfo() for callers that read it as a property. */
    val loginInfo: VolatileContainer
        get() = sessionState

    /**
     * Reads sessionState rather than prefs, so it reflects the in-memory flag that the login paths
     * set and logout clears.
     */
    @get:JvmName("isLoggedInValue")
    val isLoggedIn: Boolean
        get() = sessionState.isLogin

    fun isLoggedIn(): Boolean = sessionState.isLogin

    /** True for a member whose adult certification is valid, who may see adult products. */
    @get:JvmName("isAdultMemberValue")
    val isAdultMember: Boolean
        get() = needsAdultCertify()

    /**
     * Evaluating this may compute and cache memberType through resolveMemberType.
     */
    fun isAdultMember(): Boolean = needsAdultCertify()

    /**
     * The setter writes straight to prefs through setAutoLoginEnabled; nothing is cached in a
     * field.
     */
    @get:JvmName("isAutoLoginEnabledValue")
    @set:JvmName("isAutoLoginEnabledValue")
    var isAutoLoginEnabled: Boolean
        get() = isAutoLogin()
        set(value) = setAutoLoginEnabled(value)

    fun isAutoLoginEnabled(): Boolean = isAutoLogin()

    /**
     * ssoToken and renewToken read and write prefs on every access.
     */
    @get:JvmName("ssoTokenValue")
    @set:JvmName("ssoTokenValue")
    var ssoToken: String
        get() = getSsoToken()
        set(value) = setSsoToken(value)

    @get:JvmName("renewTokenValue")
    @set:JvmName("renewTokenValue")
    var renewToken: String
        get() = getRenewToken()
        set(value) = setRenewToken(value)

    fun setFoMemberNo(value: String) {
        PrefsHelper.writeString(prefs, "key_fo_mno", value)
    }

    fun getFoMemberNo() = PrefsHelper.readString(prefs, "key_fo_mno")

    /**
     * Sent only when a non-empty session id is stored. Success is handled by
     * InstallInfoSuccessHandler with this manager, and a failure is logged before the composite is
     * cleared.
     */
    fun requestInstallInfo(context: Context) {
        if (getOnSid()?.isNotEmpty() == true){
            installInfoDisposable.add(
                apiService.saveInstallInfo("A", MallConfig.instance.getDefaultMall().type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(InstallInfoSuccessHandler(context, this), { throwable ->
                        Log.d("InstallInfoApi, Fail!, ${throwable.message}")
                        installInfoDisposable.clear()
                    })
            )
        }
    }

    /**
     * 로그아웃 처리
     * 각종 상태 초기화 및 Push, Network 정리
     */
    fun logout(fullLogout : Boolean = true) {
        // Prefs are cleared first, and only then are the session id set to "-1" and the cookie to
        // "". After logout those two keys therefore hold these values rather than being absent.
        PrefsHelper.clearPrefs(prefs)
        setOnSid("-1")
        if (Log.isHistoryEnabled()) {
            Log.addHistory(OnSidHistoryData(getOnSid(),"${this::class.java.simpleName}.setLogoutData","로그아웃 완료").toString())
        }
        setLoginCookie("")


        // The in-memory member state and the cached memberType are dropped together. With isLogin
        // false, the next resolveMemberType call returns MEMBER_IS_NOT_LOGIN.
        isLpointMember = false
        memberInfo = null
        memberType = null

        sessionState.isLogin = false
        sessionState.isVolatile = false

        // The state reset, the analytics id reset, the wish cache reset and the cookie clearing
        // all run for a partial logout too.
        mainProperty.resetState()

        if (context.applicationContext is LotteOnApplication) {
            LotteOnApplication.analytics?.setAnalyticsId("")
        }
        ProductWishManager.resetCache()
        // Cookie clearing runs in its own main-thread coroutine. The returned Job is not awaited,
        // so logout returns before the cookies are cleared.
        startBackgroundTask()

        // With fullLogout false the method stops here. No LogIn(false) event or push logout is
        // sent, the network headers are not updated, and ClearSessionAction is not created.
        if (fullLogout) {
            logoutSocialLogin()
            CoroutineScope(Dispatchers.Main).launch {
                EventBus.instance.post(BusEvent.LogIn(false))
                PushManager().logoutTms(context)
            }
            // isLogin is already false, so updateNetworkHeader replaces the stored "-1" with "",
            // pushes that empty id to both network modules and launches logoutTms a second time.
            updateNetworkHeader()
            // ClearSessionAction is created with this manager inside tryCatch, so an exception it
            // raises is not rethrown from logout.
            this.tryCatch { ClearSessionAction(it) }
        }

    }

    // The getter and setter carry JVM names of their own, so that the property form and the
    // get/set functions below can both be called.
    @get:JvmName("memberInfoValue")
    @set:JvmName("memberInfoValue")
    var memberInfo: MemberBasicInfo? = null
    /**
     * Changed only through setDormant, which requestSsoLogin calls when fo_succ is "N" and
     * fo_dormancy is "Y". logout leaves it unchanged.
     */
    var isDormant = false
        private set
    /** The stored login session id, the same value getOnSid reads. */
    @get:JvmName("onSidValue")
    val onSid: String?
        get() = getOnSid()
    /**
     * Filled by fetchFirebaseAppInstanceId and null until that task succeeds.
     */
    private var appInstanceId: String? = null

    fun getMemberInfo() = memberInfo

    fun setMemberInfo(value: MemberBasicInfo?) {
        memberInfo = value
    }

    /**
     * Reads only the Wi-Fi connection's address. WifiInfo.ipAddress holds the first octet in its
     * lowest byte, so writing the int little-endian into four bytes puts the octets in dotted
     * order for InetAddress. With no Wi-Fi address the int is 0 and all four octets are zero.
     */
    fun getLocalIpAddress(): String {
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        val ipAddress = wifiInfo.ipAddress

        val ipByteArray = ByteBuffer.allocate(4)
            .order(ByteOrder.LITTLE_ENDIAN)
            .putInt(ipAddress)
            .array()
        val ip = InetAddress.getByAddress(ipByteArray).hostAddress

        return ip
    }

    fun setMemberCode(value: String) {
        PrefsHelper.writeString(prefs, "key_mb_code", value)
    }

    /**
     * Keys are the mall numbers "1", "2" and "4", each mapped to that mall's grade code from
     * memberInfo, or "" when absent. A non-empty map is replaced by a new one, not cleared, before
     * refilling. getMallIconRes looks up the current mall here.
     */
    private fun buildGradeMap() {
        if (gradeCodeMap.isNotEmpty()) gradeCodeMap = LinkedHashMap()
        gradeCodeMap["1"] = memberInfo?.ltonMbGrdCd ?: ""
        gradeCodeMap["2"] = memberInfo?.elltMbGrdCd ?: ""
        gradeCodeMap["4"] = memberInfo?.ltmtMbGrdCd ?: ""
    }

    fun getMemberCode() = PrefsHelper.readString(prefs, "key_mb_code")

    /**
     * A request is sent when a non-empty session id is stored and no memberInfo is cached, or
     * whenever forceRefresh is true, since && binds tighter than ||. Otherwise the method only
     * logs.
     */
    fun fetchMemberInfo(forceRefresh: Boolean = false, notifyResult: Boolean = false) {
        Log.i("login-w ${this::class.java.simpleName} > setMemberInfoAPI() - forceRefresh=$forceRefresh")
        if (getOnSid()?.isNotEmpty() == true && memberInfo == null || forceRefresh == true) {
            memberInfoDisposable.add(
                apiService.getMemberBasicInfoSession()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(
                        { data ->
                            if (data.returnCode == "200") {
                                Log.d("MemberInfoApi, Success")
                                // Order after a "200" matters. memberInfo is replaced first, then
                                // memberType is reset and the L.POINT flag and grade map are
                                // rebuilt. onLoginComplete's analytics and any later
                                // resolveMemberType call therefore read the new member.
                                memberInfo = data.data as MemberBasicInfo
                                Log.i("login-w ${this::class.java.simpleName} > setMemberInfoAPI() > Success mbNo= ${this@LoginManager.getMemberInfo()?.mbNo}")
                                memberType = null
                                // Recomputed from the fresh mbCsfCd, replacing whatever value the
                                // login response set.
                                isLpointMember = this@LoginManager.getMemberInfo()?.mbCsfCd == "LPNT_MB"
                                buildGradeMap()
                                PushManager().loginTms(context)
                                onLoginComplete()

                                // notifyResult travels in the event. requestAutoLogin passes its
                                // fromSplash value here.
                                EventBus.instance.post(BusEvent.CallbackMemberInfo(true, notifyResult))
                                memberInfoDisposable.clear()

                                BrazeManager.helper.sendAttribute(context)

                                // The analytics gate is checked against the new mbNo before
                                // deciding whether to send log_in_completed.
                                AnalyticsEvent.gate.checkMallNo(this.getMemberInfo()?.mbNo)
                                if (AnalyticsEvent.gate.isEnabled()) {
                                    AnalyticsEvent("log_in_completed").apply {
                                        put("is_login", true)
                                        send()
                                    }
                                }
                                OfferwallSdk.setUserId((data.data as MemberBasicInfo).offerwallUid)
                            } else {
                                // A non-200 code leaves memberInfo, memberType and the grade map
                                // unchanged and posts a failed CallbackMemberInfo.
                                Log.e("login-w ${this::class.java.simpleName} > setMemberInfoAPI() -  Faill returnCode=${data.returnCode}")
                                EventBus.instance.post(BusEvent.CallbackMemberInfo(false))
                                memberInfoDisposable.clear()
                            }
                        },
                        { throwable ->
                            Log.d("Fail!!, ${throwable.message}")
                            // On an error, notifyResult is not forwarded; the event always carries
                            // false, false.
                            Log.e("login-w ${this::class.java.simpleName} > setMemberInfoAPI() - exceiption fail!! , msg= ${throwable.message}")
                            Log.logWithCause("EXCEPTION", throwable.getStackTraceString())
                            EventBus.instance.post(BusEvent.CallbackMemberInfo(false, false))
                            memberInfoDisposable.clear()
                        }
                    )
            )
        } else {
            Log.e("login-w ${this::class.java.simpleName} > setMemberInfoAPI() - exist!!")
        }
    }

    /**
     * Returns a drawable id, or 0 when no badge matches.
     */
    @SuppressLint("ResourceType")
    fun getMallIconRes(): Int {
        val mallNo = mainProperty.mall.mallNo
        // Mall "4" with ltmtMbGrdCdDelYn equal to "y" in any case returns the fixed mart icon
        // before any grade lookup. A null flag compares unequal.
        if (mallNo == "4") {
            if (memberInfo?.ltmtMbGrdCdDelYn.equals("y", ignoreCase = true))
                return R.drawable.my_icon_mart
        }
        // Takes the first badge pair whose key equals the mall's grade code in gradeCodeMap. A
        // mall missing from the map is compared as "". No match, or no badge list for the mall,
        // gives 0.
        val iconCode = MallGradeBadges.INSTANCE.gradeBadges[mallNo]?.firstOrNull { (key, _) ->
            (gradeCodeMap[mallNo] ?: "") == key
        }?.second ?: 0
        return iconCode
    }

    /**
     * The picture shown for a reviewer without a profile image: the member's own login profile
     * picture when [mbNo] is the signed-in member, else [defaultRes].
     */
    fun getProfileRandomDefaultImage(defaultRes: Int, mbNo: String?): Int =
        if (!mbNo.isNullOrEmpty() && mbNo == memberInfo?.mbNo) R.drawable.my_img_loginprofile else defaultRes

    /**
     * These getters read prefs on every call, so after logout they see what clearPrefs and the
     * later writes left behind.
     */
    fun getRenewToken() = PrefsHelper.readString(prefs, "rnwTkn")
    fun getOnSid() = PrefsHelper.readString(prefs, "key_on_sid")
    fun getSsoRspCode() = PrefsHelper.readString(prefs, "key_sso_rspc")

    /**
     * 네트워크 헤더 업데이트
     * */
    fun updateNetworkHeader() {
        // When logged out, the stored id is first set to "" and push logout is launched, so the
        // headers below receive "" instead of an old id. When logged in, the stored id is pushed
        // unchanged.
        if (!sessionState.isLogin) {
            setOnSid("")
            if (Log.isHistoryEnabled()) {
                Log.addHistory(OnSidHistoryData(getOnSid(),"${this::class.java.simpleName}.setNetworkHeader","네트워크 헤더에 로그인 정보 넣을 때 로그인 상태가 아닌 경우 빈값 저장").toString())
            }
            CoroutineScope(Dispatchers.Main).launch {
                PushManager().logoutTms(context)
            }
        }
        getOnSid()?.let { sid ->
            networkModule.updateHeader(sid)
            networkModuleForBff.updateHeader(sid)
        }
    }

    fun getSsoRspDtc() = PrefsHelper.readString(prefs, "key_sso_rspdtc")

    fun setRenewToken(value: String) {
        PrefsHelper.writeString(prefs, "rnwTkn", value)
    }

    fun getSsoToken() = PrefsHelper.readString(prefs, "ssoTkn")

    /**
     * Writing the id does not change any network header. Each login path calls updateHeader on
     * both modules separately after writing it.
     */
    fun setOnSid(value: String?) {
        PrefsHelper.writeString(prefs, "key_on_sid", value)
    }

    fun getLoginStartDate() = PrefsHelper.readString(prefs, "key_at_lgn_st_dt")

    fun setSsoLoginFlag(value: Boolean) {
        PrefsHelper.writeBoolean(prefs, "key_sso_login", value)
    }

    /**
     * Returns "" while memberInfo or its mbNm is null.
     */
    fun getMemberName(): String {
        return memberInfo?.mbNm?.toString() ?: ""
    }

    /** The member's name ("" while unknown), as the list holders read it. */
    val userName: String
        get() = getMemberName()

    fun setSsoRspCode(value: String) {
        PrefsHelper.writeString(prefs, "key_sso_rspc", value)
    }

    fun setSsoRspDtc(value: String) {
        PrefsHelper.writeString(prefs, "key_sso_rspdtc", value)
    }

    /**
     * Cache for resolveMemberType; null means the type has not been computed yet.
     */
    private var memberType: MemberType? = null
    private var isLpointMember = false
    /**
     * Set at construction from the default mall's scheme plus "://". Every library setup passes it
     * except isEasyLoginRegistered2 (null) and ssoLogin, which also passes it.
     */
    private val schemeBaseUrl: String =
        MallConfig.instance.getDefaultMall().scheme + "://"

    @get:JvmName("sessionStateValue")
    val sessionState: VolatileContainer = VolatileContainer()
    private var gradeCodeMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * Armed by requestAutoLogin and consumed by onLoginComplete.
     */
    private var needsPostLoginCheck = false

    fun getSessionState() = sessionState

    fun setSsoToken(value: String) {
        PrefsHelper.writeString(prefs, "ssoTkn", value)
    }

    fun getLoginCookie() = PrefsHelper.readString(prefs, "key_at_lgn_cookie")

    fun setLoginStartDate(value: String) {
        PrefsHelper.writeString(prefs, "key_at_lgn_st_dt", value)
    }
    /**
     * Resolves (and caches) the member type and then asks requiresAdultCertify, so it is true only
     * for MEMBER_TO_BE_CERTIFIED_AS_ADULT.
     */
    fun needsAdultCertify(): Boolean = requiresAdultCertify(resolveMemberType())

    fun setLoginCookie(value: String) {
        PrefsHelper.writeString(prefs, "key_at_lgn_cookie", value)
    }

    fun isAutoLogin(): Boolean {
        return PrefsHelper.readBoolean(prefs, "key_auto_login")
    }

    /**
     * Runs on the IO dispatcher without being awaited. It creates the handler for one fixed social
     * type and calls its setUp with this manager's context.
     */
    fun logoutSocialLogin() {
        CoroutineScope(Dispatchers.IO).launch {
            val socialType = SocialType.SOCIAL_TYPE_NAVER.socialType
            val loginHandler = LoginHandlerFactory.createHandler(socialType)
            loginHandler.setUp(context)
        }
    }

    fun isCorpMember(): Boolean {
        return getMemberInfo()?.mbCsfCd == "CORP_MB"
    }

    /**
     * Calls callSsoLogin synchronously and reads its result map. Unlike the easy-login paths, the
     * library is built here with a null access token. On rspC "00" it stores the access token,
     * renew token, result codes and SSO token that requestSsoLogin later sends, and sets the SSO
     * login flag; any other result stores nothing.
     */
    fun ssoLogin(context: Context, ssoTkn: String) {
        Log.i("login-w ${this::class.java.simpleName}  >  ssoLogin() - ssoTkn=${if (ssoTkn.isEmpty()) "" else "****"}")
        val accessUrl = ServerUrlProvider.getBaseUrl()
        mSsoAppLibrary = SsoAppLibrary(
            context,
            accessUrl,
            "1173",
            null,
            schemeBaseUrl,
            "ko"
        )

        val ssoMap = mSsoAppLibrary.callSsoLogin(
            "/exBiz/login/ssoLogin_01_001",
            hashMapOf(
                "ssoTkn" to ssoTkn
            ),
            "1",
            "",
            "N"
        )

        Log.logKeyValue(
            "login-w ${this::class.java.simpleName}",
            "${(ssoMap["rspC"])}, ${(ssoMap["rspDtc"])}"
        )

        if (ssoMap["rspC"]?.toString() == "00") {

            configValue.accessToken = ssoMap["acesTkn"].toString()
            setRenewToken(ssoMap["rnwTkn"].toString())
            setSsoRspCode(ssoMap["rspC"].toString())
            setSsoRspDtc(ssoMap["rspDtc"].toString())
            // isSsoLoggedIn reads this flag, and requestSsoLogin resets it to false whatever the
            // outcome.
            setSsoLoginFlag(true)
            setSsoToken(ssoTkn)

            Log.d("${this::class.java.simpleName} Members ssoLogin, Success")
        } else {
            Log.d("${this::class.java.simpleName} Members ssoLogin, Fail")
        }

    }

    fun isLpointMemberFlag() = isLpointMember

    fun setLpointMember(value: Boolean) {
        isLpointMember = value
    }

    fun isDormantFlag() = isDormant

    fun isSettingEnabled() = PushManager().getMarketingFlag(context) == "Y"

/**
 * True for exactly three member codes, EML_EASN_MB, MPHN_EASN_MB and SCL_EASN_MB. False when
 * memberInfo is null.
 */
fun isEasyMember(): Boolean  {
        return ((this.getMemberInfo()?.mbCsfCd == "EML_EASN_MB"
            || this.getMemberInfo()?.mbCsfCd == "MPHN_EASN_MB")
            || this.getMemberInfo()?.mbCsfCd == "SCL_EASN_MB")
    }


    fun isSsoLoggedIn() = PrefsHelper.readBoolean(prefs, "key_sso_login")

    /**
     * No registration check runs before this call. rspC "00" with rspDtc "206" turns on the flag
     * for type, while an unknown type changes no flag. Any other result turns the matching flag
     * off.
     */
    fun startFidoManagement(context: Context, type: String) {
        val accessUrl = ServerUrlProvider.getBaseUrl()
        mSsoAppLibrary = SsoAppLibrary(
            context,
            accessUrl,
            "1173",
            configValue.accessToken,
            schemeBaseUrl,
            "ko"
        )

        mSsoAppLibrary.callEasyLoginManagement(
            "/biz/manage/mgFido_02_001",
            "1"
        ) { fnResult ->
            when {
                fnResult["rspC"] == "00" && fnResult["rspDtc"] == "206" -> {
                    when (type) {
                        LoginTarget.LotteOn.type,
                        LoginTarget.AppSetting.type,
                             -> configValue.bioAuthLogin = true

                        LoginTarget.Lpoint.type -> configValue.bioAuthLpoint = true
                        LoginTarget.Lpay.type -> configValue.bioAuthLpay = true
                    }
                    // Success is broadcast for every type except LoginTarget.LotteOn, whereas
                    // failure is always broadcast.
                    if (type != LoginTarget.LotteOn.type) {
                        EventBus.instance.post(BusEvent.CallbackRegBio(true))
                    }
                    // Only a context that is a RegBioAuthActivity is finished; any other context
                    // stays open.
                    val contAct = when (context) {
                        is RegBioAuthActivity -> context
                        else -> null
                    }
                    contAct?.finish()
                }

                else -> {
                    if (type == LoginTarget.LotteOn.type ||
                        type == LoginTarget.AppSetting.type) {
                        configValue.bioAuthLogin = false
                    } else if (type == LoginTarget.Lpoint.type) {
                        configValue.bioAuthLpoint = false
                    } else if (type == LoginTarget.Lpay.type) {
                        configValue.bioAuthLpay = false
                    }
                    val contAct = when (context) {
                        is RegBioAuthActivity -> context
                        else -> null
                    }
                    contAct?.finish()
                    EventBus.instance.post(BusEvent.CallbackRegBio(false))
                }
            }
        }
    }

    /**
     * Returns the launched Job so that a caller can wait for or cancel the cookie clearing.
     */
    fun startBackgroundTask(): Job {
        val scope = CoroutineScope(Dispatchers.Main)
        return scope.launch { clearCookies() }
    }

    /**
     * Sends a request only when a non-empty token is stored and the auto-login flag is set.
     * Otherwise it logs and, if notifyOnFailure is true, posts CallbackMemberInfo(false, false).
     */
    fun requestAutoLogin(fromSplash: Boolean = false, notifyOnFailure: Boolean = false) {

        // The IP is read before the token check, so it is looked up even when no request is sent.
        val ip = getLocalIpAddress()

        // Armed before the request, so the member-info fetch after a success sends the login
        // analytics once. It stays armed when no request is sent or the request fails.
        needsPostLoginCheck = true
        sessionState.callFromSplash = fromSplash

        if (getAutoLoginToken()?.isNotEmpty() == true && isAutoLogin()) {
            autoLoginDisposable.add(
                apiService.loginWithNativeAutoToken(
                    getLoginStartDate(),
                    getAutoLoginToken().orEmpty(),
                    getMemberCode(),
                    ip,
                    MallConfig.instance.mallTypeToCodeMap[mainProperty.mall] ?: "",
                    Build.MODEL,
                    getFoMemberNo()
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(
                        { data ->
                            if (data.returnCode == "200") {
                                // Success needs returnCode "200" and autoYn "Y". Either failure
                                // calls requestLogout, which clears the stored token. A thrown
                                // error, handled below, keeps the token for a later try.
                                if ((data.data as AutoLoginInfo).autoYn == "Y") {
                                    sessionState.isLogin = true
                                    sessionState.isVolatile = false
                                    setSsoToken((data.data as AutoLoginInfo).fo_sso_tkn ?: "")
                                    setOnSid((data.data as AutoLoginInfo).on_sid)
                                    if (Log.isHistoryEnabled()) {
                                        Log.addHistory(OnSidHistoryData((data.data as AutoLoginInfo).on_sid,"${this::class.java.simpleName}.requestAutoLogin","자동로그인 완료").toString())
                                    }
                                    configValue.accessToken = (data.data as AutoLoginInfo).fo_ac_tkn ?: ""
                                    setAtLoginToken((data.data as AutoLoginInfo).fo_at_tkn ?: "")
                                    setLoginStartDate((data.data as AutoLoginInfo).fo_at_st_dt ?: "")
                                    isLpointMember = (data.data as AutoLoginInfo).fo_at_mb_csf_cd == "LPNT_MB"
                                    // Cleared so that fetchMemberInfo below, which fetches only
                                    // while memberInfo is null or when forced, refetches, and so
                                    // that the member type is recomputed.
                                    memberInfo = null
                                    memberType = null
                                    // The cookie joins the response fields as name=value pairs
                                    // separated by ";", for example
                                    // "fo_ltmb_onl_cno=<value>;fo_sso_tkn=<value>;…". A null field
                                    // is written as the text null.
                                    setLoginCookie(
                                        "fo_ltmb_onl_cno=" + (data.data as AutoLoginInfo).fo_ltmb_onl_cno +
                                                ";fo_sso_tkn=" + (data.data as AutoLoginInfo).fo_sso_tkn +
                                                ";fo_fs_sno=" + (data.data as AutoLoginInfo).fo_fs_sno +
                                                ";fo_ltmb_cno=" + (data.data as AutoLoginInfo).fo_ltmb_cno +
                                                ";fo_at_mb_csf_cd=" + (data.data as AutoLoginInfo).fo_at_mb_csf_cd +
                                                ";fo_mno=" + (data.data as AutoLoginInfo).fo_mno +
                                                ";fo_at_yn=" + (data.data as AutoLoginInfo).fo_at_yn +
                                                ";on_sid=" + (data.data as AutoLoginInfo).on_sid +
                                                ";fo_mt_sno=" + (data.data as AutoLoginInfo).fo_mt_sno +
                                                ";fo_at_st_dt=" + (data.data as AutoLoginInfo).fo_at_st_dt +
                                                ";fo_at_tkn=" + (data.data as AutoLoginInfo).fo_at_tkn +
                                                ";autoYn=" + (data.data as AutoLoginInfo).autoYn +
                                                ";fo_ac_tkn=" + (data.data as AutoLoginInfo).fo_ac_tkn +
                                                ";fo_at_mno=" + (data.data as AutoLoginInfo).fo_at_mno +
                                                ";fo_pr_sno=" + (data.data as AutoLoginInfo).fo_pr_sno
                                    )


                                    // The LogIn event carries fromSplash. Both headers are updated
                                    // only after the event is posted.
                                    EventBus.instance.post(
                                        BusEvent.LogIn(
                                            sessionState.isLogin,
                                            fromSplash
                                        )
                                    )
                                    getOnSid()?.let { sid ->
                                        networkModule.updateHeader(sid)
                                        networkModuleForBff.updateHeader(sid)
                                    }
                                    // fromSplash is passed as notifyResult, so the
                                    // CallbackMemberInfo that follows a splash-driven login is
                                    // marked for notification.
                                    fetchMemberInfo(false, fromSplash);
                                    // timer() is launched on the IO dispatcher in a new scope, and
                                    // its Job is not kept.
                                    CoroutineScope(Dispatchers.IO)
                                        .launch { timer() }
                                    autoLoginDisposable.clear()
                                    Log.v("login-w ${this::class.java.simpleName} > requestAutoLogin() success")
                                } else {
                                    Log.e("login-w ${this::class.java.simpleName} > requestAutoLogin() fail ${data.returnCode}, ${data.message}, ${(data.data as AutoLoginInfo).autoYn}")
                                    // requestLogout runs a full local logout and then the server
                                    // logout call.
                                    requestLogout()
                                    autoLoginDisposable.clear()
                                    if (notifyOnFailure) EventBus.instance.post(
                                        BusEvent.CallbackMemberInfo(
                                            false,
                                            false
                                        )
                                    )
                                }
                            } else {
                                Log.e("login-w ${this::class.java.simpleName} > requestAutoLogin() fail ${data.returnCode}, ${data.message}, ${(data.data as AutoLoginInfo).autoYn}")
                                requestLogout()
                                autoLoginDisposable.clear()
                                if (notifyOnFailure) EventBus.instance.post(
                                    BusEvent.CallbackMemberInfo(
                                        false,
                                        false
                                    )
                                )
                            }
                        },
                        { throwable ->
                            Log.e("login-w ${this::class.java.simpleName} > requestAutoLogin() - exception : ${(throwable as? NetworkException)?.code}")
                            // Exceptions skip requestLogout, so the stored token and the
                            // auto-login flag survive a network error.
                            Log.e(throwable.getStackTraceString());
                            autoLoginDisposable.clear()
                            if (notifyOnFailure) {
                                EventBus.instance.post(BusEvent.CallbackMemberInfo(false, false))
                            }
                        }
                    )
            )
        } else {
            Log.i("login-w ${this::class.java.simpleName}  > requestAutoLogin() - exist !!")
            if (notifyOnFailure) EventBus.instance.post(BusEvent.CallbackMemberInfo(false, false))
        }

    }

    /**
     * Sends the values that ssoLogin stored: the access, SSO and renew tokens URL-encoded as
     * UTF-8, and the two stored result codes. The Wi-Fi IP, the current mall code and the device
     * model are sent as well.
     */
    fun requestSsoLogin() {
        val ip = getLocalIpAddress()
        Log.i("login-w ${this::class.java.simpleName} > requestSsoLogin() -  isAutoLogin=${isAutoLogin()} autoLoginTkn=${if (getAutoLoginToken().isNullOrEmpty()) "" else "****"}")
        ssoLoginDisposable.add(
            apiService.loginWithSso(
                URLEncoder.encode(configValue.accessToken, "utf-8"),
                URLEncoder.encode(getSsoToken(), "utf-8"),
                URLEncoder.encode(getRenewToken(), "utf-8"),
                getSsoRspCode(),
                getSsoRspDtc(),
                ip,
                MallConfig.instance.mallTypeToCodeMap[mainProperty.mall] ?: "",
                Build.MODEL
            )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(
                    { data ->
                        val loginInfo = data.data as AutoLoginInfo
                        Log.i("login-w ${this::class.java.simpleName} > requestSsoLogin()  - returnCode=${data.returnCode} , data.fo_succ=${loginInfo.fo_succ} fo_dormancy=${loginInfo.fo_dormancy}")
                        // The dormant check comes first and ignores returnCode. Success then needs
                        // returnCode "200" and fo_succ "Y". Any other response changes no session
                        // state, yet the SSO flag is still reset below.
                        if (loginInfo.fo_succ == "N" && loginInfo.fo_dormancy == "Y") {
                            setDormant(true)
                        } else if (data.returnCode == "200" && loginInfo.fo_succ == "Y") {
                            Log.d("${this::class.java.simpleName} SSO API, Success")
                            sessionState.isLogin = true
                            sessionState.isVolatile = false
                            setOnSid(loginInfo.on_sid)
                            if (Log.isHistoryEnabled()) {
                                Log.addHistory(OnSidHistoryData(loginInfo.on_sid,"${this::class.java.simpleName}.requestSsoLogin","SSO로그인 완료").toString())
                            }
                            configValue.accessToken = loginInfo.fo_ac_tkn ?: ""
                            setAtLoginToken(loginInfo.fo_at_tkn ?: "")
                            setLoginStartDate(loginInfo.fo_at_st_dt ?: "")
                            // The member code stored just after this line is the one later
                            // auto-login requests send through getMemberCode.
                            setLpointMember(loginInfo.fo_at_mb_csf_cd == "LPNT_MB")
                            setMemberCode(loginInfo.fo_at_mb_csf_cd ?: "")
                            setMemberInfo(null)
                            setMemberType(null)
                            setLoginCookie(
                                "fo_ltmb_onl_cno=" + loginInfo.fo_ltmb_onl_cno +
                                        ";fo_sso_tkn=" + loginInfo.fo_sso_tkn +
                                        ";fo_fs_sno=" + loginInfo.fo_fs_sno +
                                        ";fo_ltmb_cno=" + loginInfo.fo_ltmb_cno +
                                        ";fo_at_mb_csf_cd=" + loginInfo.fo_at_mb_csf_cd +
                                        ";fo_mno=" + loginInfo.fo_mno +
                                        ";fo_at_yn=" + loginInfo.fo_at_yn +
                                        ";on_sid=" + loginInfo.on_sid +
                                        ";fo_mt_sno=" + loginInfo.fo_mt_sno +
                                        ";fo_at_st_dt=" + loginInfo.fo_at_st_dt +
                                        ";fo_at_tkn=" + loginInfo.fo_at_tkn +
                                        ";autoYn=" + loginInfo.autoYn +
                                        ";fo_ac_tkn=" + loginInfo.fo_ac_tkn +
                                        ";fo_at_mno=" + loginInfo.fo_at_mno +
                                        ";fo_pr_sno=" + loginInfo.fo_pr_sno
                            )
                            EventBus.instance.post(BusEvent.LogIn(sessionState.isLogin))
                            EventBus.instance.post(BusEvent.SsoLogin)
                            // isLogin is now true, so updateNetworkHeader pushes the new id
                            // unchanged. fetchMemberInfo() then fetches with its defaults, because
                            // memberInfo was just set to null.
                            updateNetworkHeader()
                            fetchMemberInfo()
                        }
                        // Reset on every response and on errors, so isSsoLoggedIn is true only
                        // from a successful ssoLogin until this request ends.
                        setSsoLoginFlag(false)
                        ssoLoginDisposable.clear()
                    },
                    { throwable ->
                        Log.e("login-w ${this::class.java.simpleName} > requestSsoLogin() - exception , msg= ${throwable.message}")
                        setSsoLoginFlag(false)
                        ssoLoginDisposable.clear()
                    }
                )
        )
    }

    /**
     * Only MEMBER_TO_BE_CERTIFIED_AS_ADULT returns true. The when covers every MemberLoginState
     * constant with no else branch, so adding a constant stops compilation until it is placed
     * here.
     */
    fun requiresAdultCertify(memberType: MemberType): Boolean {
        return when (memberType) {
            MEMBER_TO_BE_CERTIFIED_AS_ADULT -> true
            MEMBER_IS_NOT_LOGIN,
            MEMBER_AUTH_WITH_EMAIL,
            MEMBER_AUTH_WITH_SNS,
            MEMBER_UNDER_19,
            MEMBER_UNDER_19_AND_OVER_15,
            MEMBER_NEED_TO_CERTIFY_ADULT,
            MEMBER_UNKNOWN -> false
        }
    }

    fun requestLogout() {
        Log.v("login-w ${this::class.java.simpleName} > requestLogout() isAutoLogin=${isAutoLogin()} autoLoginTkn=${if (getAutoLoginToken().isNullOrEmpty()) "" else "****"}")
        // The request body is built before logout() resets local state. Local logout happens at
        // once and does not wait for the server call, whose result is only disposed.
        val logoutReq = LogoutRequest(configValue.accessToken)
        logout()
        logoutDisposable.add(
            apiService.logoutMember(logoutReq)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(
                    { dataModel ->
                        logoutDisposable.clear()
                    },
                    { throwable ->
                        Log.d("${this::class.java.simpleName}, 로그아웃 API 실패")
                        logoutDisposable.clear()
                    }
                )
        )

        // The log_out_completed event is decided as soon as the logout call is queued, not when it
        // completes.
        if (AnalyticsEvent.gate.isEnabled()) {
            AnalyticsEvent("log_out_completed").apply {
                put("is_login", false)
                send()
            }
        }
    }

    /**
     * Builds its own library instance with a null scheme and null language, stores it in
     * mSsoAppLibrary and asks synchronously. Only esyLgnRgYn equal to "Y" counts as registered; a
     * missing key gives false.
     */
    fun isEasyLoginRegistered2(context: Context): Boolean {
        val accessUrl = ServerUrlProvider.getBaseUrl()
        mSsoAppLibrary = SsoAppLibrary(
            context,
            accessUrl,
            "1173",
            configValue.accessToken,
            null,
            null
        )
        val fnResult = mSsoAppLibrary.isEasyLoginRegistered("1")
        return ("Y" == fnResult["esyLgnRgYn"])
    }

    /**
     * Acts only on returnCode "200" with non-null data. After SessionCheckComplete is posted, an
     * empty or "N" status reruns requestAutoLogin with its defaults, so neither fromSplash nor
     * notifyOnFailure is set. "Y" without memberInfo forces a member-info fetch, and any other
     * status does nothing more.
     */
    fun checkSessionStatus() {
        Log.v("login-w ${this::class.java.simpleName} > checkSessionStatus() - isAutoLogin=${isAutoLogin()} autoLoginTkn=${if (getAutoLoginToken().isNullOrEmpty()) "" else "****"}")
        sessionDisposable.add(
                        apiService.checkLoginSession()
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.computation())
                            .subscribe({ sessionProperty ->
                                val sessionStatus = sessionProperty.data

                                Log.v("login-w ${this::class.java.simpleName} > checkSessionStatus() - returnCode=${sessionProperty.returnCode} , data=${sessionProperty.data}")
                                if (sessionProperty.returnCode == "200" && sessionProperty.data != null) {
                                    EventBus.instance.post(BusEvent.SessionCheckComplete(sessionProperty.data))
                                    // 세션 상태에 따른 처리
                                    when {
                                        // 세션이 없는 경우 (비로그인)
                                        sessionStatus.isNullOrEmpty() -> {
                                            requestAutoLogin()
                                        }
                                        // 세션이 유효하지 않은 경우
                                        sessionStatus == "N" -> {
                                            requestAutoLogin()
                                        }
                                        // 세션이 유효한 경우
                                        sessionStatus == "Y" -> {
                                            // Handles a valid session whose member info was never
                                            // loaded. forceRefresh bypasses fetchMemberInfo's
                                            // session-id and cache check.
                                            if(getMemberInfo() == null) {
                                                Log.logKeyValue("EXCEPTION", Throwable("Session Status is OK!! but memberBasicInfo is null").getStackTraceString())
                                                fetchMemberInfo(true)
                                            }
                                        }
                                    }

                                }
                                sessionDisposable.clear()
                            }, { throwable ->
                                Log.e("login-w ${this::class.java.simpleName} > checkSessionStatus() >  exception fail!! , msg= ${throwable.message}")
                                Log.logWithCause("EXCEPTION", throwable.getStackTraceString())
                                sessionDisposable.clear()
                            })
        )
    }

    companion object {
        const val MAX_RETRY_COUNT = 8
    }
}
