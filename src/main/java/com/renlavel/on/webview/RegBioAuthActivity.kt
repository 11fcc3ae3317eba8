/*
 * Asks the user, through one or two dialogs on an empty portrait screen, whether to register
 * biometric login for the type passed in the REG_BIO extra. For the LotteOn type a first prompt
 * comes before the registration prompt, and other types go straight to it. Both prompts reuse one
 * builder, and regBioDialog keeps the last shown dialog so onDestroy can dismiss it.
 */
package com.renlavel.on.webview

import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.eventbus.EventBus as AppEventBus
import app.logging.Log2
import app.logging.ThrowableUtils
import com.renlavel.R
import com.renlavel.on.eventBus.BusEvent.CallbackRegBio
import com.renlavel.on.main.activity.BaseInjectActivity
import app.di2.ConfigPrefStore
import app.di2.LoginManager
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class RegBioAuthActivity : BaseInjectActivity() {

    @Inject
    lateinit var userSession: LoginManager

    @Inject
    lateinit var configValue: ConfigPrefStore

    private var regBioDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // 세로모드 고정
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: IllegalStateException) {
            Log2.logger.log("EXCEPTION", ThrowableUtils.getStackTraceString(e))
        }

        setContentView(R.layout.activity_empty)

        // An absent extra becomes the text "null", which then reaches both the type checks and
        // startFidoManagement.
        val bioType = intent.getStringExtra("com.renlavel.on.REG_BIO").toString()
        val builder = AlertDialog.Builder(this).also { regBioDialog = it.create() }

        if (bioType == LoginManager.LoginTarget.LotteOn.type) {
            with(builder) {
                setMessage(getString(R.string.MSG_ME_0028))
                setCancelable(false)

                // Inside with, this is the builder, so the registration prompt is built on the
                // same builder, replacing its message and buttons.
                setPositiveButton(getString(R.string.btn_use)) { dialog, which -> run { showRegBioDialog(this, bioType) } }
                // Declining records the deny flag in ConfigPrefStore and closes the screen without
                // showing the registration prompt.
                setNegativeButton(getString(R.string.btn_after)) { dialog, which -> run { configValue.bioAuthLoginPopupDeny = true; finish() } }

                regBioDialog = show()
            }
        } else {
            showRegBioDialog(builder, bioType)
        }
    }

    private fun showRegBioDialog(builder: AlertDialog.Builder, bioType: String) {
        with(builder) {
            setMessage(getString(R.string.permission_login_bio_regist_noti))
            setCancelable(false)

            setPositiveButton(getString(R.string.common_001)) { dialog, which -> run { userSession.startFidoManagement(this@RegBioAuthActivity, bioType) } }
            setNegativeButton(getString(R.string.common_002)) { dialog, which -> run {
                // Only Lpay and AppSetting callers get a failure callback on the event bus, while
                // other types just finish.
                if (bioType == LoginManager.LoginTarget.Lpay.type || bioType == LoginManager.LoginTarget.AppSetting.type) {
                    AppEventBus.instance.post(CallbackRegBio(false))
                }

                finish()
            } }

            regBioDialog = show()
        }
    }

    override fun onDestroy() {
        regBioDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                regBioDialog = null
            }
        }

        super.onDestroy()
    }
}
