package app.di2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.dialog.ExitAdEntity
import app.header.MallType
import app.mover.web.ProductDetailMoveType
import app.util.PrefsHelper
import com.renlavel.on.link.LinkForO4oData
import com.renlavel.on.retrofit.converter.converters.async.BestTabDoubleCategoryInfo
import com.renlavel.on.retrofit.model.MallFooterData
import com.renlavel.on.retrofit.model.MallMainData
import com.renlavel.on.retrofit.model.MessageCodeResponseModel
import com.renlavel.on.retrofit.model.Preload

/**
 * Launch and session state held in memory. Only currentMallNo is persisted (in "main_pref"), so
 * everything else starts over with each new instance.
 */
class AppLaunchState(context: Context) {

    /**
     * Lazy, so "main_pref" is opened only when currentMallNo is first read or written.
     */
    private val mainPrefsLazy = lazy { PrefsHelper.getPrefs(context, "main_pref") }
    private val prefs get() = mainPrefsLazy.value

    var isLoaded = false

    var count = 0

    var messageCode: MessageCodeResponseModel? = null
    var categoryData: Preload.LotteOnCategoryData? = null

    var brandShopData: Preload.LotteOnBrandShopData? = null
    var modulePrimary: Preload.PreloadModule? = null
    var moduleSecondary: Preload.PreloadModule? = null
    var moduleTertiary: Preload.PreloadModule? = null
    var featureFlag: Preload.FeatureFlag? = null

    /** Whether the AI makeup try-on is offered to the signed-in member (remote config "display_ai_makeup_simulation"). */
    var isAiMakeupEnabled = false

    /** True while the home screen opened by the splash has not yet built its first mall. */
    var isStartUp = false

    var deepLink: ExitAdEntity? = null
    var deepLinkUri: Uri? = null

    /** The deep link that waits for the login; the main screen opens it once and clears it. */
    var pendingData: Uri?
        get() = deepLinkUri
        set(value) { deepLinkUri = value }

    /** The member's pickup point for smart pick: its number, its name and its kind ("DRIVE" for drive pick). */
    var shippingPointSppData: Triple<String, String, String>? = null

    /** The member's shipping point as (shop name, shop number, shop status), from the last shipping point response. */
    var shippingPoint: Triple<String, String, String>? = null

    val isShippingPointLoaded: Boolean
        get() = shippingPoint != null

    /** Forgets the shipping point, so the next refresh requests it again. */
    fun initShippingPoint() {
        shippingPoint = null
    }

    /** The mart mall was entered in its dawn delivery mode (its link carries dawnDvYn=Y). */
    var martDawnDeliveryData = false

    val isMartDawnDeliveryData: Boolean
        get() = martDawnDeliveryData

    /** The default store address used when the member has no shipping point: (zip, address) or (latitude, longitude). */
    var defaultAddress: Triple<String, String, String>? = null

    var isRestored = false
    var intent: Intent? = null

    var referrer: String? = null

    var request: PendingRequest? = null
    var martRequest :PendingRequest? = null
    var onRequest: PendingRequest? = null
    var extraRequest: PendingRequest? = null

    /**
     * Clears only the general request. The mart, on and extra requests are left alone.
     */
    fun clearRequest() {
        request = null
    }

    var checkedFlag = false

    var footerData: MallFooterData? = null
    var mainData: MallMainData? = null

    var linkUrl: String? = null

    /** Image of the last viewed product, shown on the bottom bar's recent tab; null when none. */
    var recentImgUrl: String? = null

    /** This device's advertising id and TMS device UUID, sent in the user agent. */
    var adId: String? = null
    var udId: String? = null
    var moveType: String = ProductDetailMoveType.HYBRID.type
    var titleText = ""
    var linkData: LinkForO4oData? = null

    var appVerInfo: Preload.AppVerInfo? = null
    var appNotice: Preload.AppNotice? = null
    var eventHdOn: Preload.EventHdOn? = null

    var isFirst: Boolean = false
    /** The search bars of the preload data, one per mall. */
    var dataList: List<Preload.SearchBar>? = null
    var isPending = false
    var pendingKey: String? = null
    var linkKey: String? = null

    var linkValue: String? = null
    var linkExtra: String? = null

    var linkTag: String? = null
    var isActive = false
    var isPaused = false
    var isReady = false
    var isShown = false
    var bestTabInfo: BestTabDoubleCategoryInfo? = null

    var pendingText: String? = null

    /**
     * Only switchMall changes this, which keeps previousMall and the stored mall number in step
     * with it.
     */
    var mall: MallType = MallType.LOTTE_ON
        private set

    var previousMall: MallType = MallType.LOTTE_ON

    /**
     * Unlike mall, which starts at LOTTE_ON on every new instance, this keeps the last saved
     * value. The two can disagree until switchMall runs.
     */
    var currentMallNo: String
        get() = PrefsHelper.readString(prefs, "key_cur_mall_no")
        set(value) {
            PrefsHelper.writeString(prefs, "key_cur_mall_no", value)
        }

    // The search ids below are only exposed while the stored mall number is "1".
    var elSearchId: String? = null
        get() = if (currentMallNo == "1") field else null

    /**
     * The setter stores the value even while the getter hides it, so it shows again once the
     * stored number is back to "1".
     */
    var toySearchId: String? = null
        get() = if (currentMallNo == "1") field else null

    var onSearchId: String? = null
        get() = if (currentMallNo == "1") field else null

    var mallNo: String? = null

    /**
     * The slot depends on the current mall. Reading, writing or clearing after a switchMall
     * touches the other mall's request.
     */
    var activeRequest: PendingRequest?
        get() =
            when (mall) {
                MallType.LOTTE_MART -> martRequest
                else -> onRequest
            }
        set(value) {
            when (mall) {
                MallType.LOTTE_MART -> martRequest = value
                else -> onRequest = value
            }
        }

    fun switchMall(type: MallType) {
        // Captured before mall is overwritten, so isMallChanged compares the old mall with the new
        // one. Switching to the same mall makes it false.
        previousMall = mall
        mall = type
        // Persisting here keeps the search id getters in line with the mall just chosen.
        saveMallNo(type.mallNo)
    }

    /** The current mall; setting it switches the mall (see switchMall). */
    var curMallType: MallType
        get() = mall
        set(value) = switchMall(value)

    /** The stored mall number, or the current mall's number before one is stored. */
    fun readCurrentMallNo(): String = currentMallNo.ifEmpty { mall.mallNo }

    /** Shop number of the main tab that analytics reports screens under. */
    var faMainTabShopNo: String? = null

    /** The tab (and sub tab) of a mall home that analytics reports screens under. */
    var faTabShopNo: String? = null
    var faTabName: String? = null
    var faSubTabShopNo: String? = null
    var faSubTabName: String? = null

    /**
     * Where the preload of the start stands: 1 while it runs (the home waits for PreloadData),
     * 0 before it started, 2 done, 3 failed.
     */
    var preloadState: Int = 0

    /** The shipping point the member chose on this device (name, lrtrNo, flag). */
    var selectedShippingPoint: Triple<String, String, String>? = null

    /** A deferred deep link that the home opens once, then clears. */
    var afLinkUrl: String? = null

    /** The mart affiliate code of the last mart popup info. */
    var martAfflCbCd: String? = null

    private var loginPending = false

    /** True while a login started elsewhere is still to be finished when the app comes back. */
    fun isLoginPending(): Boolean = loginPending

    fun setLoginPending(pending: Boolean) {
        loginPending = pending
    }

    /** Forgets the member-bound launch state, as on logout. */
    fun resetState() {
        loginPending = false
        isPending = false
        pendingKey = null
        clearRequest()
        clearMallState()
    }

    fun isMallChanged(): Boolean {
        return previousMall != mall
    }

    fun saveMallNo(mallNo: String) {
        currentMallNo = mallNo
    }

    fun clearMall() {
        clearMallState()
    }

    fun clearMallState() {
        // Clears only the current mall's request slot. The other mall's slot and the general
        // request survive.
        activeRequest = null
        extraRequest = null
        this.mallNo = null
    }

    companion object
}
