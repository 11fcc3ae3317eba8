/*
 * Runs the splash sequence: login, a preload fetch, an optional mid image, a mall main refresh and
 * a notice check, reporting each outcome to the screen through splashActions. initNetwork must run
 * first, because preloadData and checkNotice both call the NoticeApi that it builds. preloadData
 * runs in its own Default-dispatcher scope. It stores preload entities through mallMainData, fills
 * mallMainRepository.mainProperty, and publishes success or failure on EventBus. The apply helpers
 * share one rule: when a module is missing or its URL changed, they clear the matching URL in
 * configValue, then pass download requests to downloadCallback.
 */
package com.renlavel.on.splash

import app.error.ErrorCode
import app.util.SingleEventLiveData
import app.util.AppHelpers.logEnd as endTrace
import app.util.fromJsonSafely
import app.util.isNowBetween
import app.util.toStringOrEmpty
import app.util.AppHelpers.validateString
import app.util.withRetry
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.retrofit.model.Preload
import com.renlavel.on.retrofit.model.PreloadDownloadData
import com.renlavel.on.retrofit.model.extractAppMidImageEntityList
import com.renlavel.on.retrofit.model.extractPreloadEntityList
import com.renlavel.on.retrofit.model.getPrirRnkgFirstItem
import com.renlavel.on.room.AppMidImageEntity
import app.base.BaseViewModel
import app.dialog.ExitAdEntity
import app.header.MallType
import mall.config.DomainConfig
import app.main.data.MainRepository
import app.logging.Log2
import app.eventbus.EventBus
import app.list.awaitSingle
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.LoginManager
import network.NetworkModule
import app.network.api.VelriToApi
import app.network.api.NoticeApi
import app.network.api.ShopApi
import app.preload.PreloadRepository
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

class SplashViewModel @Inject constructor() : BaseViewModel() {

    private var networkModule: NetworkModule? = null
    /**
     * Must be assigned from outside before initNetwork, which reads it; otherwise the lateinit
     * access throws.
     */
    lateinit var mainNoticeCheckNetworkModule: NetworkModule
    lateinit var mainNoticeCheckApiService: NoticeApi
    private var mainRequestService: ShopApi? = null
    private var mainBffRequestService: VelriToApi? = null
    /**
     * Used only through safe calls, so while it is null the preload database writes are skipped
     * and fetchMidImage returns null.
     */
    var mallMainData: PreloadRepository? = null
    /**
     * These callbacks are invoked from preloadData's coroutine on the Default dispatcher, not on
     * the main thread.
     */
    var initDoneCallback: (() -> Unit)? = null
    var coachDataCallback: ((String) -> Unit)? = null
    var downloadCallback: ((PreloadDownloadData) -> Unit)? = null
    @Inject
    lateinit var userSession: LoginManager
    @Inject
    lateinit var configValue: ConfigPrefStore
    @Inject
    lateinit var mainProperty: AppLaunchState
    @Inject
    lateinit var mallMainRepository: MainRepository

    /**
     * Only set from viewModelScope coroutines, which run on the main thread, as setting a LiveData
     * value requires.
     */
    val splashActions = SingleEventLiveData<SplashAction>()



    fun initNetwork(networkModule: NetworkModule, mainRequestService: ShopApi, mainBffRequestService: VelriToApi) {
        this.mainRequestService = mainRequestService
        this.mainBffRequestService = mainBffRequestService
        this.networkModule = networkModule
        // The base URL is set before the service is created, so the NoticeApi targets the static
        // domain.
        this.mainNoticeCheckNetworkModule.setBaseUrl(DomainConfig.getStaticDomain())
        this.mainNoticeCheckApiService = this.mainNoticeCheckNetworkModule.getApiService(NoticeApi::class.java)

    }

    fun preloadData() {
        // count is 1 while the preload request is in flight and becomes 2 once it ends, whether it
        // succeeded or not.
        mainProperty.count = 1
        // Logs any uncaught throwable from this scope instead of letting it reach the thread's
        // default handler.
        val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            Log2.logThrowable(throwable)
        }
        (CoroutineScope(Dispatchers.Default) + exceptionHandler).launch {
            val tag = "preload api"
            validateString(tag)
            // Any exception escaping withRetry becomes null here, which leads to the
            // PreloadData(false) branch.
            val preloadJsonData = runCatching {
                withRetry(3) {
                    // The 14-digit timestamp is formatted inside the retried block, so each
                    // attempt sends a fresh value.
                    val currentDate = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(
                        Date()
                    )
                    mainNoticeCheckApiService.getShopPreloadJson(currentDate)
                }
            }.getOrNull()
            mainProperty.count = 2
            endTrace(tag)
            if (preloadJsonData != null) {
                // The same JSON is parsed twice: this cast result supplies common and mall, and
                // the second parse supplies only fallback values.
                val preloadData =
                    preloadJsonData.fromJsonSafely<Preload.LotteOn>() as Preload.PreloadModel?
                val tabData = preloadData?.common
                val nwData = preloadData?.mall

                val mallData = preloadJsonData.fromJsonSafely<Preload.LotteOn>()
                val mallDataLotteon = mallData?.mall


                // This child job runs concurrently with the assignments below, so
                // PreloadData(true) can be published before the database writes and apply calls
                // finish.
                launch {
                    val tag ="preload db total work"
                    validateString(tag)
                    mallMainData?.insertPreloads(tabData?.extractPreloadEntityList())
                    mallMainData?.updateImages(nwData?.extractAppMidImageEntityList()) // 미드 이미지
                    endTrace(tag)
                    // Fires only after both repository writes have finished, and before the coach
                    // mark, refresh, loading and exit-ad handling.
                    initDoneCallback?.invoke()
                    applyCoachMark(nwData?.appCoachMark)
                    // Each apply call prefers the value from the first parse and falls back to the
                    // second parse's value only when the first is null.
                    applyRefreshImage(nwData?.refreshImg ?: mallDataLotteon?.refreshImg)
                    applyLoadingImage(nwData?.appLoadingImage ?: mallDataLotteon?.appLoadingImage)
                    applyExitAd(nwData?.appExitAd ?: mallDataLotteon?.appExitAd)
                }

                with(mallMainRepository.mainProperty) {
                    pendingKey = tabData?.tabDataLotteOn?.toStringOrEmpty()
                    appNotice = tabData?.appNotice?.fromJsonSafely()
                    appVerInfo = nwData?.appVerInfo?.fromJsonSafely()
                    eventHdOn = nwData?.eventHdOn?.fromJsonSafely()
                    // Unlike the fields around it, this uses Gson directly, so malformed list JSON
                    // throws inside this coroutine, which goes to the exception handler, and the
                    // publish below is never reached.
                    dataList = Gson().fromJson(tabData?.searchBarList, object : TypeToken<List<Preload.SearchBar>>(){}.type)
                    messageCode = tabData?.pdMsgList?.fromJsonSafely()
                    categoryData = tabData?.ltonCategoryLayer?.fromJsonSafely()
                    brandShopData = tabData?.ltonBrandShop?.fromJsonSafely()
                    featureFlag = tabData?.featureFlag?.fromJsonSafely()
                }
                EventBus.publish(this, BusEvent.PreloadData(true))
            } else {
                EventBus.publish(this, BusEvent.PreloadData(false))
            }
        }
    }

    fun startSplashProcess() {
        viewModelScope.launch {
            val tag = "preload splash process"
            validateString(tag)
            // A non-null message shows the close popup and stops the sequence: there is no login,
            // no preload and no InitProgress.
            val martVersionMessage = checkUpdate()
            when{
                martVersionMessage != null -> splashActions.value = SplashAction.MartClosePopup(martVersionMessage)
                else -> {
                    checkLogin2()
                    // Returns at once, because it only launches work, so the preload overlaps the
                    // mall fetch and the mid image lookup.
                    preloadData()

                    // Runs alongside fetchMallMainData. When an image is found it is posted and
                    // held for 1200 ms, so InitProgress comes at least that long after the image.
                    val midImageJob = async {
                        val midImage = fetchMidImage()
                        if (midImage != null) {
                            Log2.debug("preload midImage show : $midImage")

                            splashActions.value = SplashAction.MidImage(midImage)
                            delay(1200)
                            Unit

                        }else null
                    }
                    // On failure the sequence ends here without InitProgress, because
                    // fetchMallMainData has already posted an error.
                    if (!fetchMallMainData()) return@launch

                    midImageJob.await()
                    endTrace(tag)
                    splashActions.value = SplashAction.InitProgress(configValue)
                }
            }
        }
    }

    /**
     * Keeps images whose date window contains now and whose file exists; a throwing file check
     * counts as missing. From priorities 3 and 1 it returns the entry with 1. It returns null when
     * nothing qualifies.
     */
    private suspend fun fetchMidImage(): AppMidImageEntity? {
        return withContext(Dispatchers.Default) {
                mallMainData?.getAllImages()
                    ?.filter {
                        it.startDate.isNowBetween(it.endDate) &&
                            runCatching { File(it.imgPath).exists() }.getOrDefault(false)
                    }
                    ?.minByOrNull { m -> m.priority }// priority 낮은 값 1
            }
    }

    private suspend fun checkLogin2() {
        Log2.logKeyValue("LotteSplashViewModel", "checkLogin")
        Log2.info("login-w ${SplashViewModel::class.java.simpleName}  > checkLogin()")
        // SSO login takes precedence over auto login; when neither applies, it logs out with
        // false.
        when {
            userSession.isSsoLoggedIn() -> userSession.requestSsoLogin()
            userSession.isAutoLogin() -> userSession.requestAutoLogin(true)
            else -> {
                Log2.logKeyValue("LotteSplashViewModel", "requestLogout")
                userSession.logout(false)
            }
        }
    }

    /**
     * Returns false only after posting a Notice action for data with noticeChk set; a failed fetch
     * gives null and returns true.
     */
    private suspend fun checkNotice() : Boolean {
        Log2.logKeyValue("LotteSplashViewModel", "checkNotice")
        val data = execute {
            try {
                mainNoticeCheckApiService.getNoticeCheckData().awaitSingle()
            } catch (e: Throwable) {
                Log2.logWarningPair("LotteSplashViewModel", "Failed get notice check data. ${e.message}")
                null
            }
        }

        if(data != null && data.noticeChk) {
            splashActions.value = SplashAction.Notice(data)
            return false
        }
        return true
    }

    /** Runs block on the IO dispatcher and hands back its result. */
    private suspend fun <T> execute(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    private suspend fun checkUpdate(): String? {
        return null
    }



    private fun applyCoachMark(element: JsonElement?) {
        //네이티브 코치마크 관련 분기
        fun clearCoachData() {
            configValue.coachMarkViewed = ""
            configValue.coachMarkImageUrl = ""
            configValue.coachMarkJsonUrl = ""
        }

        // A null element or unparsable JSON clears all three coach values, including the viewed
        // flag.
        val module = element.fromJsonSafely<Preload.PreloadModule>()
        if (module == null) {
            clearCoachData()
            return
        }

        val item = module.getPrirRnkgFirstItem()
        // Takes the image URL from the first IMG entry and the Lottie URL from the first TXT
        // entry, using an empty string when either is missing.
        val imgUrl = item?.dtgtJsn?.firstOrNull { it.dtgtDvsCd == "IMG" }?.coachImageUrl.orEmpty()
        val lottieUrl = item?.dtgtJsn?.firstOrNull { it.dtgtDvsCd == "TXT" }?.coachLottieUrl.orEmpty()

        // Any change to either URL clears the stored values, so the coach mark is treated as not
        // yet viewed.
        if (configValue.coachMarkImageUrl + configValue.coachMarkJsonUrl != imgUrl + lottieUrl) {
            clearCoachData()
        }

        Log2.debug(
            "coach files : ${configValue.coachMarkImageUrl}, ${configValue.coachMarkJsonUrl} :: $imgUrl, $lottieUrl"
        )

        // With no entries, neither the callback nor moduleSecondary is updated.
        if (item?.dtgtJsn.isNullOrEmpty()) return
        coachDataCallback?.invoke(Gson().toJson(item))
        mainProperty.moduleSecondary = module
    }

    private fun applyExitAd(element: JsonElement?) {
        // Looks only in the first target set and returns its first entry with the given rank, or
        // null.
        fun Preload.PreloadModule.findByRank(rank: Int) = this.dpLnkDpTgtSetList?.firstOrNull()
            ?.dtgtJsn?.firstOrNull { it.prirRnkg == rank }

        val module = element?.fromJsonSafely<Preload.PreloadModule>()
        if (module == null) {
            configValue.exitAdImageUrl = ""
            return
        }

        // Passes the first target set as JSON, along with the exit ad URL currently stored in
        // configValue.
        downloadCallback?.invoke(
            PreloadDownloadData(
                "exit_ad_image",
                Gson().toJson(module.dpLnkDpTgtSetList?.firstOrNull()),
                "preload/downloadfile/exit_ad_image",
                configValue.exitAdImageUrl
            )
        )

        // Ranks 1, 2 and 3 fill the entity in order; a rank that is absent gives null.
        mainProperty.deepLink =
            ExitAdEntity(
                module.findByRank(1),
                module.findByRank(2),
                module.findByRank(3),
                module.moduleAnalysisJsonData,
                module.dpLnkDpTgtSetList?.firstOrNull()?.dsetNm
            )
    }

    private fun applyLoadingImage(element: JsonElement?) {
        val module = element?.fromJsonSafely<Preload.PreloadModule>()
        if (module == null) {
            configValue.loadingImageUrl = ""
            return
        }

        // Compared with the stored URL; a mismatch clears it, so the download request below
        // carries an empty URL whenever the link changed.
        val loadingUrl =
            module.getPrirRnkgFirstItem()?.dtgtJsn?.firstOrNull()?.lnkUrl.orEmpty()
        if(configValue.loadingImageUrl != loadingUrl) {
            configValue.loadingImageUrl = ""
        }

        downloadCallback?.invoke(
            PreloadDownloadData(
                "loading_json",
                Gson().toJson(module.getPrirRnkgFirstItem()),
                "preload/downloadfile/loading_json",
                configValue.loadingImageUrl
            )
        )
        mainProperty.modulePrimary = module
    }

    private fun applyRefreshImage(element: JsonElement?) {
        val module = element?.fromJsonSafely<Preload.PreloadModule>()
        if (module == null) {
            configValue.pullRefreshImageUrl = ""
            return
        }

        // Same rule as the loading image, applied to the first entry's imgFullUrl and the stored
        // pull-refresh URL.
        val refreshUrl = module.getPrirRnkgFirstItem()?.dtgtJsn?.firstOrNull()?.imgFullUrl.orEmpty()
        if(configValue.pullRefreshImageUrl != refreshUrl) {
            configValue.pullRefreshImageUrl = ""
        }

        downloadCallback?.invoke(
            PreloadDownloadData(
                "pull_refresh_image",
                Gson().toJson(module.getPrirRnkgFirstItem()),
                "preload/downloadfile/pull_refresh_image",
                configValue.pullRefreshImageUrl
            )
        )
        mainProperty.moduleTertiary = module
    }

    private suspend fun fetchMallMainData(): Boolean {
        Log2.logKeyValue("LotteSplashViewModel", "fetchMallMainData")
        val mallType = mainProperty.mall
        // This mall type needs no refresh and counts as success.
        if(mallType == MallType.LOTTE_ON) return true
        return try {
            // An exception from refreshMallMain is rethrown by await and leaves coroutineScope,
            // landing in the catch below.
            coroutineScope {
                async { mallMainRepository.refreshMallMain(mallType.mallCd) }.await()
                true
            }
        } catch (t: Throwable) {
            // The notice check runs first and may post a Notice action; the Error action is posted
            // after it either way.
            checkNotice()
            Log2.errorWithCause("Failed fetch ${mallType.name} mall main data. cause by ${t.message}", t)
            splashActions.value = SplashAction.Error(ErrorCode.DISCONNECTED)
            false
        }
    }

    companion object

}
