/*
 * Gives every screen shared behaviour. onCreate records the current task's activity count and top
 * activity class, registers a back-press callback, listens for accessibility state changes and
 * sets window insets handling. A back press passes those recorded values to
 * AppHelpers.moveToHomeIfMain and then finishes. onResume and onPause install and clear a shared
 * in-app message click callback, which opens clicked URLs in a webview landing.
 */
package com.renlavel.on.main.activity

import android.app.ActivityManager
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import app.analytics.NavigationType
import app.analytics.crashlytics
import app.analytics.setCrashlyticsKey
import com.renlavel.R
import com.renlavel.on.braze.BrazeInAppMessageListener
import com.renlavel.on.mover.Mover
import link.LinkType
import app.logging.Log2 as Log
import mall.config.MallConfig
import app.util.AppHelpers

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Number of activities in the first app task, read once in onCreate. It is 1 when no task info
     * is available, and it is not refreshed later.
     */
    var activityCount = 0
        private set

    /**
     * onCreate overwrites this initial value with the first task's top activity class name, so it
     * can end up null.
     */
    var activityClassName: String? = LotteMainActivity::class.java.name
        private set

    private lateinit var accessibilityManager: AccessibilityManager

    // Returns to the home screen whenever the accessibility state changes.
    private val accessibilityStateListener =
        AccessibilityManager.AccessibilityStateChangeListener { _ ->
            Mover.openLanding(params = Mover.Params(
                this,
                LinkType.HOME,
            ).apply {
                mallNo = MallConfig.defaultMallId
            })
        }

    /**
     * Created disabled and enabled in onCreate just before registration, so back presses go
     * through this callback instead of the default handling.
     */
    private val backPressCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // Back Callback Override
                Log.debug(message = "handleOnBackPressed: $activityCount, $activityClassName")
                // Receives the values recorded in onCreate, not live ones; finish() runs
                // afterwards whatever this call does.
                AppHelpers.moveToHomeIfMain(
                    context = this@BaseActivity,
                    activityCount = activityCount,
                    activityClassName = activityClassName
                )
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (getSystemService(ACTIVITY_SERVICE) as ActivityManager).apply {
            // getOrNull(0) avoids an exception when there are no app tasks; the count then falls
            // back to 1 and the class name to null.
            activityCount = appTasks.getOrNull(0)?.taskInfo?.numActivities ?: 1

            activityClassName = appTasks.getOrNull(0)?.taskInfo?.topActivity?.className
        }

        Log.debug(message = "${javaClass.simpleName} Activity Count: $activityCount")
        Log.debug(message = "${javaClass.simpleName} Activity activityClassName: $activityClassName")

        backPressCallback.isEnabled = true
        onBackPressedDispatcher.addCallback(
            owner = this,
            onBackPressedCallback = backPressCallback,
        )

        // The guard in onDestroy exists because this lateinit field is only set here.
        accessibilityManager = getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
        accessibilityManager.addAccessibilityStateChangeListener(accessibilityStateListener)

        WindowCompat.setDecorFitsSystemWindows(window, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::accessibilityManager.isInitialized) {
            accessibilityManager.removeAccessibilityStateChangeListener(
                /* listener = */ accessibilityStateListener
            )
        }
    }

    override fun onPause() {
        // The listener is a singleton, so clearing it before pausing stops a paused screen from
        // handling clicks; the next resumed screen sets it again.
        BrazeInAppMessageListener.getInstance().uriClickCallback = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        crashlytics.setCrashlyticsKey(
            NavigationType.ACTIVITY,
            javaClass.simpleName
        )

        // The last resumed activity owns the callback.
        BrazeInAppMessageListener.getInstance().uriClickCallback = ::moveToUrlForBraze
    }

    private fun moveToUrlForBraze(url: String) {
        val params = Mover.Params(
            this,
            LinkType.WEBVIEW,
        ).apply {
            this.webUrl = url
        }
        Mover.openLanding(params = params)
    }

    /**
     * 보안 위협 감지 다이얼로그
     */
    protected fun showSecurityThreatDialog() {
        // Not cancelable, so the dialog's only exit is the button, which finishes the activity.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.security_threat_title))
            .setMessage(getString(R.string.security_threat_message))
            .setPositiveButton(this@BaseActivity.getString(R.string.common_001)) { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }
}
