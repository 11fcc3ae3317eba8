/*
 * Bridges WebView browser events to an Activity: it shows JavaScript alerts and confirms as
 * AlertDialogs, answers geolocation prompts from GPS state and location permission, and shows
 * HTML5 fullscreen content in an overlay on the window's decor view. onShowCustomView and
 * onHideCustomView share customView, customViewCallback and requestedOrientation. Show saves the
 * current orientation and the overlay, and hide removes the overlay, notifies the callback and
 * restores that orientation. The fullscreen paths cast context straight to Activity, so it must be
 * one.
 */
package app.webview2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import app.list.showSafely
import app.location.LocationTracker
import app.util.AppHelpers

import com.renlavel.R

import app.di2.ConfigPrefStore
import app.di2.LoginManager

class ChromeClient(
    val context: Context,
    val bridge: LoginManager?
) : WebChromeClient() {
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    /**
     * Lazy, so the cast to Activity and FrameLayout runs only when fullscreen is first used, and
     * throws then if context is not an Activity.
     */
    private val decorView by lazy { (context as Activity).window.decorView as FrameLayout }
    /**
     * Orientation saved by onShowCustomView and put back by onHideCustomView; it stays 0 until the
     * first show.
     */
    private var requestedOrientation = 0

    inner class FullscreenContainer(context: Context, view: View?) : FrameLayout(context) {
        /**
         * Consumes every touch that reaches the overlay, so the page underneath gets none.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            return true
        }

        init {
            setBackgroundColor(ContextCompat.getColor(context, R.color.black1))

            // API 30 and up hide the status and navigation bars through WindowInsetsController and
            // let a swipe show them briefly; older versions set immersive-sticky flags on this
            // container instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (context as? Activity)?.window?.insetsController?.run {
                    hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                systemUiVisibility = SYSTEM_UI_FLAG_IMMERSIVE_STICKY or SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            // -1 by -1 is MATCH_PARENT for both sides, so the player view fills the overlay.
            addView(view, -1, -1)
        }
    }

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        // Returning false means filePathCallback is never kept or invoked here.
        return false
    }

    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        // Returns true but never uses resultMsg, so no new WebView is created for the request.
        return true
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

        // Only the case of GPS on without fine-location permission asks through LocationTracker
        // and forwards its result. Otherwise the answer is gpsEnabled: GPS off gives false
        // whatever the permission, and GPS on with permission gives true. The last argument false
        // means the decision is not remembered.
        if(gpsEnabled && !granted) {
            //위치 권한 요청 후 결과 전달
            LocationTracker(context, ConfigPrefStore(context)) { permissionResult ->
                callback?.invoke(origin, permissionResult, false)
            }
        } else {
            callback?.invoke(origin, gpsEnabled, false)
        }

    }

    override fun onHideCustomView() {
        // Guards a hide with nothing shown, for example a repeated call.
        if (customView == null) {
            return
        }
        decorView.removeView(customView)
        // Only API 30 and up need the bars shown again; before that the flags lived on the
        // container, which was just removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (context as Activity).window.insetsController?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        }
        customViewCallback?.onCustomViewHidden()
        customView = null
        customViewCallback = null
        (context as Activity).requestedOrientation = requestedOrientation
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        showAlert(context, message, result)
        return true
    }

    override fun onJsConfirm(webView: WebView?, url: String?, message: String?, jsResult: JsResult?): Boolean {
        (context as? Activity)?.run {
            // A finishing Activity gets no dialog, yet the call still returns true.
            if (isFinishing) {
                return true
            }
            AlertDialog.Builder(context).apply {
                setMessage(message)
                // Not cancelable, so only the two buttons settle jsResult: confirm for the first
                // and cancel for the second.
                setCancelable(false)
                setPositiveButton(context.getString(R.string.common_001)) { _, _ -> jsResult?.confirm() }
                setNegativeButton(context.getString(R.string.common_002)) { _, _ -> jsResult?.cancel() }
            }.create().showSafely()
        }
        return true
    }

    override fun onShowCustomView(view: View?, cb: CustomViewCallback?) {
        // Only one fullscreen view at a time; a second request is reported hidden straight away
        // and ignored.
        if (customView != null) {
            cb?.onCustomViewHidden()
            return
        }
        requestedOrientation = (context as Activity).requestedOrientation
        val fullscreen = FullscreenContainer(context, view)
        decorView.addView(fullscreen, FrameLayout.LayoutParams(-1, -1).apply {
            // Bottom margin is the height from AppHelpers.getNavigationBarHeight, so the overlay
            // ends above that strip.
            setMargins(0, 0, 0, AppHelpers.getNavigationBarHeight(decorView))
        })
        customView = fullscreen
        // Focus moves to the overlay so it receives key events.
        fullscreen.requestFocus()
        customViewCallback = cb
        super.onShowCustomView(view, cb)
    }

    /**
     * Alert version: a single non-cancelable button that confirms result, shown only while the
     * Activity is not finishing.
     */
    private fun showAlert(context: Context, message: String?, result: JsResult?) {
        (context as? Activity)?.let {
            if (!it.isFinishing) {
                AlertDialog.Builder(context).apply {
                    setMessage(message)
                    setCancelable(false)
                    setPositiveButton(context.getString(R.string.common_001)) { _, _ -> result?.confirm() }
                }.show()
            }
        }
    }
}
