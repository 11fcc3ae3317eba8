package com.renlavel.on.webview

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.view.ViewConfiguration
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.activity.BaseDisplayActivity
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.LoginManager
import app.logging.Log2
import app.network.api.VelriToApi
import app.permission.PermissionManager
import app.search.RecentSearchRepository
import app.social.LoginHandlerFactory
import app.util.AppLauncher
import app.util.CameraIntentFactory
import app.webview.WebViewManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.renlavel.on.camera.BarQrScanActivity
import com.renlavel.on.camera.CameraCaptureActivity
import com.renlavel.on.product.retrofit.model.CouponInitData
import com.renlavel.on.sign.CardSignActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import params.ViewHolderParams
import javax.inject.Inject

/**
 * The base of every screen that shows a web page with the "LotteON" bridge: it holds the injected
 * session, settings and mall state the bridge and the web clients read, the WebViewManager of the
 * page, and the native work a page asks for (file chooser and camera, card OCR, QR/barcode scan,
 * card signature, contact pick, SMS code, permissions, geolocation, social login, recent-product
 * image) with each result handed back to the page.
 */
abstract class BaseWebViewActivity : BaseDisplayActivity() {

    @Inject
    lateinit var userSession: LoginManager

    @Inject
    lateinit var configValue: ConfigPrefStore

    @Inject
    lateinit var mainProperty: AppLaunchState

    @Inject
    lateinit var viewModelFactory: ViewHolderParams

    @Inject
    lateinit var velriToApi: VelriToApi

    @Inject
    lateinit var permissionManager: PermissionManager

    /** The page's WebView; screens that have one return it. */
    open val webView: WebView?
        get() = null

    /** The same WebView for callers that ask getWebView(). */
    @JvmName("currentWebView")
    fun getWebView(): WebView? = webView

    /** The manager that loads the page, set by the screen once its WebView exists. */
    var webBridge: WebViewManager? = null

    /** The manager under the name the bridge reads. */
    val webViewManager: WebViewManager?
        get() = webBridge

    /** Coupon data the product screen opened this page with (null when none). */
    val couponInitData: CouponInitData? by lazy {
        @Suppress("DEPRECATION")
        intent?.extras?.get("com.renlavel.on.EXTRA_PRODUCT_COUPON_INIT_DATA") as? CouponInitData
    }

    /** The promotion event key the page asks back for (promotionAdditionFavor). */
    var promotionParam: String? = null

    /** The page's file input waiting for chosen files. */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /** Moves smaller than this are not treated as scrolls. */
    val touchSlop: Int by lazy { ViewConfiguration.get(this).scaledTouchSlop }

    val isFinished: Boolean
        get() = isFinishing || isDestroyed

    /** The request code this screen was started with; results carry it back. */
    var requestCode: Int = 0
        private set

    private var resultSet = false
    private var bottomBarEnabled = true
    private var paymentInProgress = false
    private var backgroundBridgeEnabled = false
    private var cameraCaptureUri: Uri? = null
    private var ocrCardHidden = false
    private var geolocationOrigin: String? = null
    private var geolocationCallback: GeolocationPermissions.Callback? = null
    private var pendingPermission: Pair<String, JSONObject>? = null
    private var smsReceiver: BroadcastReceiver? = null

    private val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onFileChooserResult)

    private val ocrLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onOcrResult)

    private val signLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val json = JSONObject().put("result", result.resultCode == Activity.RESULT_OK)
            callScript("setSignResult($json)")
        }

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            val (type, json) = pendingPermission ?: return@registerForActivityResult
            pendingPermission = null
            json.put("result", grants.values.all { it })
            sendPermissionResult(type, json)
        }

    private val geolocationLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            // Either precision is enough for the page.
            val granted = grants.values.any { it }
            geolocationCallback?.invoke(geolocationOrigin, granted, false)
            geolocationCallback = null
            geolocationOrigin = null
        }

    /** Receives the result code of the sign-in screen an SDK opens through the legacy launcher. */
    private var resultCallback: ((Int) -> Unit)? = null

    private val legacyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            resultCallback?.invoke(result.resultCode)
        }

    /** Registered for the bridge's contact command; the picked name and number go to the page. */
    val contactData: ActivityResultLauncher<Void?> =
        registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
            uri?.let { sendContact(it) }
        }

    // ----- hooks the screens fill in -----

    /** A page started loading. */
    open fun onShowLoadingProgress() {}

    /** A page became visible or finished loading. */
    open fun onWebViewReady() {}

    /** The native bottom tab bar is shown (true) or hidden (false). */
    open fun onSmsPermissionResult(enable: Boolean) {}

    /** The image of the most recently viewed product, for the bottom tab bar. */
    open fun onRecentImageReceived(recentImageUrl: String) {}

    /** The page asked to drop its loading indicator. */
    open fun onBeforeFinish() {
        onWebViewReady()
    }

    /** The page asked to hide (true) or show the card area below it. */
    open fun setNrCardHidden(hidden: Boolean) {}

    fun showProgress() = onShowLoadingProgress()

    fun hideProgress() = onWebViewReady()

    // ----- screen state -----

    fun setPendingRefresh(enable: Boolean) {
        bottomBarEnabled = enable
    }

    fun setRefreshEnabled(enable: Boolean) {
        if (enable != bottomBarEnabled) onSmsPermissionResult(enable)
    }

    fun setEnableBottomBar(enable: Boolean) = onSmsPermissionResult(enable)

    fun setResultCode(code: Int?) {
        requestCode = code ?: 0
    }

    fun setPaymentInProgress(inProgress: Boolean) {
        paymentInProgress = inProgress
    }

    /** While set, the page keeps running when the screen goes to the background (card apps). */
    fun setBackgroundBridgeEnabled(enable: Boolean) {
        backgroundBridgeEnabled = enable
    }

    fun isLoggedIn(): Boolean = userSession.getSessionState().isLogin

    /** Clears the page history so that the next page is the first one after the current. */
    fun prepareLoadUrl() {
        webViewManager?.clearHistory()
    }

    // ----- results -----

    private fun resultIntent() = Intent().putExtra("com.renlavel.on.EXTRA_REQUEST_CODE", requestCode)

    fun setResultAuthorized(authorized: Boolean) {
        if (!authorized) return
        setResult(RESULT_OK, resultIntent())
        resultSet = true
    }

    fun setResultCanceled(canceled: Boolean) {
        if (!canceled) return
        setResult(RESULT_CANCELED, resultIntent())
        resultSet = true
    }

    fun setShippingPointChanged(changed: Boolean) {
        if (!changed) return
        setResult(RESULT_OK, resultIntent().putExtra("com.renlavel.on.EXTRA_SHIPPING_POINT_CHANGED", true))
        resultSet = true
    }

    /** Closes the screen; a result set before stays, otherwise the caller gets a cancel. */
    fun finishWithCancel() {
        if (!resultSet) setResult(RESULT_CANCELED, resultIntent())
        finish()
    }

    // ----- status bar -----

    /**
     * Paints the status bar with a colour resource; lightStatusBar gives dark icons for a light
     * colour.
     */
    fun setStatusBarColor(colorRes: Int, lightStatusBar: Boolean = false) {
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
    }

    fun setStatusBarTransparent() {
        window.statusBarColor = android.graphics.Color.TRANSPARENT
    }

    /** Malls other than the main one use a coloured bar with light icons. */
    fun applyMallStatusBarStyle() {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    }

    // ----- page commands -----

    /** Runs a script in the page on the main thread. */
    private fun callScript(script: String) {
        lifecycleScope.launch {
            if (!isFinished) webView?.loadUrl("javascript:$script")
        }
    }

    fun updateNetworkHeader(keyword: String?, mallNo: String?) {
        RecentSearchRepository().addRecentSearch(this, keyword, mallNo ?: mainProperty.readCurrentMallNo())
    }

    fun removeRecentSearchKeyword(keyword: String?, mallNo: String?) {
        RecentSearchRepository().removeRecentSearch(this, keyword, mallNo ?: mainProperty.readCurrentMallNo())
    }

    /** The handlers sign in on tearDown (setUp signs out). */
    fun startSocialLogin(socialType: Int) {
        LoginHandlerFactory.createHandler(socialType).tearDown(this)
    }

    fun setResultCallback(resultCallback: (Int) -> Unit) {
        this.resultCallback = resultCallback
    }

    /** The launcher a sign-in SDK starts its screen with; its result code goes to resultCallback. */
    fun getLegacyLauncher(): ActivityResultLauncher<Intent> = legacyLauncher

    fun moveToMall(packageName: String, customScheme: String, targetUrl: String) {
        AppLauncher.launchAppWithScheme(this, packageName, customScheme, targetUrl)
    }

    /** Re-checks the login session; the session events then reach the page. */
    fun requestSidInfo() {
        userSession.checkSessionStatus()
    }

    fun fetchRecentProducts() {
        lifecycleScope.launch {
            val imageUrl = runCatching {
                withContext(Dispatchers.IO) { velriToApi.getRecentProductImageApi() }
            }.onFailure {
                Log2.logger.debug("recent product image: ${it.message}")
            }.getOrNull()?.getRecentImageUrl()
            if (!imageUrl.isNullOrEmpty() && !isFinished) onRecentImageReceived(imageUrl)
        }
    }

    fun openQrBarcode() {
        startActivity(Intent(this, BarQrScanActivity::class.java))
    }

    /** Card OCR; cardHidden is the page's "card hide" form of the command, returned with the result. */
    fun showOcr(cardHidden: Boolean) {
        ocrCardHidden = cardHidden
        ocrLauncher.launch(Intent(this, CameraCaptureActivity::class.java))
    }

    private fun onOcrResult(result: ActivityResult) {
        val data = result.data
        val json = JSONObject()
            .put("type", data?.getStringExtra("TYPE") ?: "4")
            .put("cardNumber", data?.getStringExtra("OCR") ?: "")
            .put("validDate", data?.getStringExtra("DATE") ?: "")
            .put("cardHide", ocrCardHidden)
        callScript("setOcrResult($json)")
    }

    fun openSignPad(pmtMthdNm: String, pmtMthdId: String) {
        signLauncher.launch(
            Intent(this, CardSignActivity::class.java)
                .putExtra("card_name", pmtMthdNm)
                .putExtra("card_id", pmtMthdId)
        )
    }

    private fun sendContact(uri: Uri) {
        val json = JSONObject()
        runCatching {
            contentResolver.query(uri, arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    if (!cursor.moveToFirst()) return@use
                    val id = cursor.getString(0)
                    json.put("name", cursor.getString(1) ?: "")
                    contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                        "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
                        arrayOf(id),
                        null
                    )?.use { phones ->
                        if (phones.moveToFirst()) json.put("phone", phones.getString(0) ?: "")
                    }
                }
        }.onFailure { Log2.logger.debug("contact read failed: ${it.message}") }
        callScript("setContactResult($json)")
    }

    /**
     * Listens for the one-time code SMS (SMS Retriever API: no SMS permission) and hands the
     * message to the page.
     */
    fun registerSmsRetriever() {
        SmsRetriever.getClient(this).startSmsRetriever()
        if (smsReceiver != null) return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
                @Suppress("DEPRECATION")
                val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
                if (status.statusCode != CommonStatusCodes.SUCCESS) return
                val message = intent.extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                val json = JSONObject().put("value", message)
                callScript("setSmsAuthResult($json)")
            }
        }
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null)
        }
        smsReceiver = receiver
    }

    /**
     * The page asked for a permission type; it is requested when not yet granted, and the page
     * gets json with "result" set to the outcome.
     */
    fun onPermissionResult(type: String, json: JSONObject, isCurrentFragment: Boolean) {
        val permissions = permissionManager.permissionsOf(type)
        if (permissions.isEmpty() || permissionManager.isGranted(this, type)) {
            json.put("result", true)
            sendPermissionResult(type, json)
            return
        }
        pendingPermission = type to json
        permissionLauncher.launch(permissions)
    }

    private fun sendPermissionResult(type: String, json: JSONObject) {
        json.put("permission", type)
        callScript("setPermissionResult($json)")
    }

    /** The page asked for the location; the WebView's prompt callback gets the user's answer. */
    fun requestGeoLocationPermission(origin: String?, callback: GeolocationPermissions.Callback?) {
        val permissions = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (permissions.any { checkSelfPermission(it) == android.content.pm.PackageManager.PERMISSION_GRANTED }) {
            callback?.invoke(origin, true, false)
            return
        }
        geolocationOrigin = origin
        geolocationCallback = callback
        geolocationLauncher.launch(permissions)
    }

    // ----- file chooser -----

    /** The bridge's gallery command: album or camera, for a picture. */
    fun launchGalleryPicker() {
        launchFileChooserWithCamera("image/*", false)
    }

    fun launchCamera() {
        val (intent, uri) = CameraIntentFactory.buildImageCaptureIntent(this)
        if (intent == null) {
            deliverFiles(null)
            return
        }
        cameraCaptureUri = uri
        fileChooserLauncher.launch(intent)
    }

    fun launchFileChooserWithoutCamera(type: String, multiple: Boolean) {
        cameraCaptureUri = null
        fileChooserLauncher.launch(CameraIntentFactory.createGetContentIntent(type, multiple))
    }

    fun launchFileChooserWithCamera(type: String, multiple: Boolean) {
        val (captureIntent, uri) = if (type.startsWith("video")) {
            CameraIntentFactory.buildVideoCaptureIntent(this)
        } else {
            CameraIntentFactory.buildImageCaptureIntent(this)
        }
        cameraCaptureUri = uri
        val chooser = Intent.createChooser(CameraIntentFactory.createGetContentIntent(type, multiple), null)
        if (captureIntent != null) chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(captureIntent))
        fileChooserLauncher.launch(chooser)
    }

    private fun onFileChooserResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) {
            deliverFiles(null)
            return
        }
        val data = result.data
        val clip = data?.clipData
        val uris = when {
            clip != null -> Array(clip.itemCount) { clip.getItemAt(it).uri }
            data?.data != null -> arrayOf(data.data!!)
            // A camera app writes to the given Uri and returns no data.
            cameraCaptureUri != null -> arrayOf(cameraCaptureUri!!)
            else -> null
        }
        deliverFiles(uris)
    }

    private fun deliverFiles(uris: Array<Uri>?) {
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
        cameraCaptureUri = null
    }

    // ----- lifecycle -----

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (!paymentInProgress && !backgroundBridgeEnabled) webView?.onPause()
    }

    override fun onDestroy() {
        smsReceiver?.let { runCatching { unregisterReceiver(it) } }
        smsReceiver = null
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
        super.onDestroy()
    }
}
