/*
 * Handles what a page in a WebView asks of its host activity: JavaScript alert and confirm
 * dialogs, pop-up windows, fullscreen custom views and file choosers. Alerts and confirms become
 * AlertDialogFragment instances held in pendingDialog, and each new one dismisses the previous one
 * before it is shown through the activity's support FragmentManager. onCreateWindow builds a
 * second WebView inside a dialog fragment with its own chrome client, tracked in newWindowDialog
 * and childAlertDialog. onShowCustomView and onHideCustomView work as a pair: the first stores the
 * view, callback and orientation that the second restores. A lifecycle observer registered at
 * construction calls clear, which dismisses the open dialogs.
 */
package app.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Message
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager

import app.dialog.AlertDialogFragment
import app.dialog.BaseDialogFragment
import app.dialog.CustomDialogFragment
import app.di2.LoginManager
import app.di2.UserAgentFactory
import app.logging.Log2
import app.util.AppHelpers.getNavigationBarHeight

import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.webview.BaseWebViewActivity
import com.renlavel.on.webview.WebBridge
import com.tms.sdk.common.util.TMSUtil

/**
 * decorContainer, onShowCustomView, onHideCustomView and the pop-up close check cast context to
 * Activity without a safe cast, so those paths throw ClassCastException unless context is an
 * Activity. loginManager feeds the pop-up's client and user agent, and webBridge goes only to the
 * pop-up's AppWebViewClient.
 */
abstract class DialogWebChromeClient(
    private val context: Context,
    private val loginManager: LoginManager?,
    private val webBridge: WebBridge?
) : WebChromeClient() {

    /**
     * Resolved on first use, which happens only in onShowCustomView. It assumes the window's decor
     * view is a FrameLayout, because the fullscreen container is added straight to it.
     */
    private val decorContainer: FrameLayout by lazy {
        (context as Activity).window.decorView as FrameLayout
    }

    /**
     * Dialog for the top-level page's alert or confirm. Each new dialog dismisses this one first,
     * so only one is tracked.
     */
    private var pendingDialog: BaseDialogFragment? = null
    /**
     * Null when context is not an AppCompatActivity; every show call is then skipped and no dialog
     * appears.
     */
    private val fragmentManager: FragmentManager? = (context as? AppCompatActivity)?.supportFragmentManager

    /**
     * Pop-up window dialog from onCreateWindow, cleared by the back key, onCloseWindow or clear.
     */
    private var newWindowDialog: BaseDialogFragment? = null
    /**
     * Belongs to the pop-up WebView only. Each pop-up alert or confirm replaces it, and
     * onCloseWindow dismisses it.
     */
    private var childAlertDialog: BaseDialogFragment? = null     // js alert 처리를 위한 변수
    /**
     * Non-null exactly while a fullscreen view is shown; onShowCustomView uses it to refuse a
     * second view.
     */
    private var customView: FrameLayout? = null
    /**
     * Told onCustomViewHidden when onHideCustomView removes the view.
     */
    private var customViewCallback: CustomViewCallback? = null
    /**
     * Activity orientation saved on show and written back on hide; 0 until the first show.
     */
    private var requestedOrientation: Int = 0




    /**
     * Kept in a field so clear can remove this same observer instance.
     */
    private val lifecycleObserver = ClearOnDestroyObserver(::clear)
    private fun clear() {
        (context as? AppCompatActivity)?.let {
            // Removing itself first stops the activity lifecycle from holding on to this client
            // after clear.
            it.lifecycle.removeObserver(lifecycleObserver)
            pendingDialog?.dismissIfAdded()
            pendingDialog = null
            newWindowDialog?.dismissIfAdded()
            newWindowDialog = null
        }
    }

    init {
        (context as? AppCompatActivity)?.lifecycle?.addObserver(lifecycleObserver)
    }

    private val webViewActivity = context as? BaseWebViewActivity

    /**
     * Read from the application's configuration on each access; throws if the application object
     * is of another class.
     */
    private val appKey : String get() = (context.applicationContext as LotteOnApplication).configValue.adId

    /**
     * Recomputed on each access. Both this value and appKey go into the pop-up's user agent.
     */
    val deviceUuid : String get() = TMSUtil.getUUID(context)

    /**
     * Used by the pop-up's chrome client to check the activity state and load strings.
     */
    fun getContext(): Context {
        return context
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.run {
            // Output looks like "x is undefined", source: page.js (12).
            Log2.logger.logConsole("${"\""}${message()}${"\", "}source: ${sourceId()} (${lineNumber()})")
        }
        // Returns the superclass result, so the message is not marked as handled here.
        return super.onConsoleMessage(consoleMessage)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        // 새 창으로 열기 위해 새로운 WebView 생성
        val newWebView = WebView(context)
        // The pop-up gets its own WebViewClient, built from the same login manager and bridge as
        // the main page.
        newWebView.webViewClient = AppWebViewClient(context, loginManager, webBridge)


        newWebView.settings.apply{
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            cacheMode = WebSettings.LOAD_DEFAULT
            defaultTextEncodingName = "UTF-8"
            loadWithOverviewMode = true
            useWideViewPort = true
            textZoom = 100
            domStorageEnabled = true
            loadsImagesAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // 기본 userAgent
            val userAgent = userAgentString
            val userAgentWithApp = UserAgentFactory.createWebViewUserAgent(context, appKey, deviceUuid, loginManager?.appInstanceId2)
            // The default string is read before it is replaced, and the app token is appended
            // after a space, so the engine's own identifiers stay at the front.
            userAgentString = "$userAgent $userAgentWithApp"
            allowFileAccess = true

        }

        // The pop-up registers a new WebBridge, not the webBridge passed in.
        newWebView.addJavascriptInterface(WebBridge(context), "LotteON")

        val mNewWinDlg = Dialog(context)
        mNewWinDlg.setContentView(newWebView)
        val layoutParamsNew = mNewWinDlg.window!!.attributes
        // Both dimensions are set to MATCH_PARENT on the dialog window's layout attributes.
        layoutParamsNew.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParamsNew.height = WindowManager.LayoutParams.MATCH_PARENT

        // Back closes the whole pop-up instead of going back in its history. Acting on ACTION_DOWN
        // alone means one press closes it once.
        mNewWinDlg.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                newWindowDialog?.dismissIfAdded()
                newWindowDialog = null
                // Destroyed after the dialog is dismissed, because the WebView is the dialog's
                // content.
                newWebView.destroy()
                true
            } else {
                false
            }
        }
        // Wrapped in a fragment so it is shown through the FragmentManager and can be dismissed by
        // clear.
        newWindowDialog = CustomDialogFragment.newInstance(mNewWinDlg)
        fragmentManager?.let { newWindowDialog?.show(it) }


        // 새 창에 대한 WebChromeClient 설정
        newWebView.webChromeClient = object : WebChromeClient() {
            override fun onCloseWindow(window: WebView?) {
                childAlertDialog?.dismissIfAdded()
                // The pop-up alert above is dismissed in every case. The pop-up itself stays if
                // the activity is finishing or destroyed, or if the window is null or already
                // detached.
                if ((getContext() as Activity).isFinishing || (getContext() as Activity).isDestroyed || window == null || !window.isAttachedToWindow) {
                    return
                }
                newWindowDialog?.dismissIfAdded()
                newWindowDialog = null
                newWebView.destroy()
            }

            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                super.onGeolocationPermissionsShowPrompt(origin, callback)
                // Grants location to any origin that asks. retain is false, so the grant is not
                // remembered for later requests.
                callback?.invoke(origin, true, false)    //기기 위치 정보 수집 허용
            }
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                // Replaces any pop-up dialog still open, so at most one is tracked.
                childAlertDialog?.dismissIfAdded()
                childAlertDialog = AlertDialogFragment.newInstance(
                    message = message,
                    positiveText = getContext().getString(R.string.common_001),
                    positiveListener = { _, _ ->
                        result?.confirm()
                    },
                    cancelListener = {
                        result?.cancel()
                    }
                )
                fragmentManager?.let { childAlertDialog?.show(it) }
                // true tells the WebView the dialog is handled here; the page waits until confirm
                // or cancel is called on result.
                return true
            }

            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                childAlertDialog?.dismissIfAdded()
                val positiveText = getContext().getString(R.string.common_001)
                val negativeText = getContext().getString(R.string.common_002)
                childAlertDialog = AlertDialogFragment.newInstance(
                    message = message,
                    positiveText = positiveText,
                    positiveListener = { _, _ ->
                        result?.confirm()
                    },
                    negativeText = negativeText,
                    cancelListener = {
                        result?.cancel()
                    }
                )
                fragmentManager?.let { childAlertDialog?.show(it) }
                return true
            }
        }

        // 새 WebView를 WebViewTransport에 설정하고 메시지를 전송
        val transport = resultMsg?.obj as WebView.WebViewTransport
        transport.webView = newWebView
        resultMsg.sendToTarget()

        // true reports that a window was created.
        return true
    }


    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        // Always reports the alert as handled, including when showAlert shows nothing.
        showAlert(context, message, result)
        return true
    }

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        (context as? Activity)?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed) {
                // A confirm that arrives while the activity is closing is cancelled at once, so
                // confirm() returns false and the script is not left waiting.
                result?.cancel()
                return true
            }
            // Replaces an earlier main-page dialog, keeping one in pendingDialog.
            pendingDialog?.dismissIfAdded()
            pendingDialog = AlertDialogFragment.newInstance(
                message = message,
                positiveText = context.getString(R.string.common_001),
                positiveListener = { _, _ ->
                    result?.confirm()
                },
                negativeText = context.getString(R.string.common_002),
                cancelListener = {
                    result?.cancel()
                }
            )
            fragmentManager?.let { pendingDialog?.show(it) }
        }
        return true
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // A second request while one view is shown is turned down by telling its callback the view
        // is hidden right away.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }

        // Saved so onHideCustomView can restore it.
        requestedOrientation = (context as Activity).requestedOrientation

        customView = FullscreenContainer(context, view).apply {
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                // The bottom margin from getNavigationBarHeight leaves that much space below the
                // fullscreen view.
                setMargins(0, 0, 0, getNavigationBarHeight(decorContainer))
            }
            // Added to the window's decor view, so it covers the whole activity layout.
            decorContainer.addView(this, layoutParams)
        }
        customViewCallback = callback

            (context as? Activity)?.window?.let { window ->
                WindowCompat.getInsetsController(window, window.decorView)
                    .hide(WindowInsetsCompat.Type.systemBars())
            }
        super.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        // Only runs while a view is shown; a stray hide call just shows the system bars again.
        customView?.let {
            decorContainer.removeView(it)
            // The callback is told before the references are cleared, so the WebView can take its
            // content back.
            customViewCallback?.onCustomViewHidden()
            customView = null
            customViewCallback = null
            (context as Activity).requestedOrientation = requestedOrientation
        }

        (context as? Activity)?.window?.let { window ->
            WindowCompat.getInsetsController(window, window.decorView)
                .show(WindowInsetsCompat.Type.systemBars())
        }
    }



    /**
     * Same flow as onJsConfirm with a single button: cancel when the activity is closing,
     * otherwise replace pendingDialog and show it.
     */
    private fun showAlert(context: Context, message: String?, result: JsResult?) {
        (context as? Activity)?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed) {
                result?.cancel()
                return
            }
            pendingDialog?.dismissIfAdded()
            pendingDialog = AlertDialogFragment.newInstance(
                message = message,
                positiveText = context.getString(R.string.common_001),
                positiveListener = { _, _ ->
                    result?.confirm()
                },
                cancelListener = {
                    result?.cancel()
                }
            )
            fragmentManager?.let { pendingDialog?.show(it) }
        }
    }

    //전체 화면으로 보내는 기능 (Video js 등)
    private inner class FullscreenContainer(context: Context, view: View?) : FrameLayout(context) {
        init {
            setBackgroundColor(ContextCompat.getColor(context, R.color.black1))
            // API 30 and later use the window's insets controller; older versions set the
            // deprecated system UI flags on this view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (context as? Activity)?.window?.let { window ->
                    window.insetsController?.let { controller ->
                        controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                        // Bars hidden this way reappear briefly when the user swipes from the
                        // edge.
                        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                }
            } else {
                @Suppress("DEPRECATION")
                systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
            }
            addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        /**
         * Consumes every touch that reaches the container, so taps do not pass through to the page
         * underneath.
         */
        override fun onTouchEvent(event: MotionEvent?): Boolean {
            return true
        }
    }

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {

        // isPermissionAllow is true when camera permission is not granted.
        val isPermissionAllow = context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED

        // Any earlier callback still pending is answered with null, ending that request, before
        // the new one is stored on the activity.
        webViewActivity?.filePathCallback?.onReceiveValue(null)
        webViewActivity?.filePathCallback = filePathCallback

        when {
            // 카메라 촬영 모드
            fileChooserParams?.acceptTypes?.contains(".mp4") == true && fileChooserParams.acceptTypes?.contains(".jpg") == true -> {
                webViewActivity?.launchCamera()
            }
            // 선택 모드
            else -> {
                val type = when {
                    fileChooserParams?.acceptTypes?.contains(".mp4") == true -> "video/*"
                    fileChooserParams?.acceptTypes?.contains(".jpg") == true -> "image/*"
                    // A single empty entry, as when the input gives no accept types, is treated as
                    // images.
                    fileChooserParams?.acceptTypes?.size == 1 && fileChooserParams.acceptTypes?.contains("") == true -> "image/*"
                    else -> "image/* video/*"
                }
                // Multiple-selection mode is passed on as captureIntent.
                val captureIntent = fileChooserParams?.mode == FileChooserParams.MODE_OPEN_MULTIPLE

                if (isPermissionAllow && type == "image/*") {
                    webViewActivity?.launchFileChooserWithoutCamera(type, captureIntent)
                } else {
                    webViewActivity?.launchFileChooserWithCamera(type, captureIntent)
                }
            }
        }
        // Returning true means filePathCallback will be answered later through the callback stored
        // on the activity.
        return true
    }
}
