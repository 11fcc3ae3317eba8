package com.renlavel.on.ui.dialog

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import app.util.AppLauncher
import com.bumptech.glide.Glide
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.splash.LotteAppVersion

/**
 * The update notice a preload's version info asks for (EXTRA_APP_UPDATE): its text or image, an
 * update button to the store and, unless the update is forced, a "later" that skips this version.
 * A forced update leaves the app on any answer.
 */
class UpdateDialogActivity : AppCompatActivity() {

    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val update = IntentCompat.getParcelableExtra(intent, EXTRA_APP_UPDATE, LotteAppVersion.AppUpdate::class.java)
        if (update == null) {
            finish()
            return
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = later(update)
        })
        dialog = buildDialog(update).also { it.show() }
    }

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }

    private fun buildDialog(update: LotteAppVersion.AppUpdate): AlertDialog {
        val builder = AlertDialog.Builder(this)
            .setTitle(R.string.app_setting_need_update)
            .setCancelable(false)
            .setPositiveButton(R.string.app_setting_update) { _, _ -> openStore(update) }
        if (update.messageImageUrl.isNotEmpty()) {
            val image = ImageView(this).apply { adjustViewBounds = true }
            Glide.with(image).load(update.messageImageUrl).into(image)
            builder.setView(image)
        } else {
            builder.setMessage(update.messageText)
        }
        if (!update.isForceUpdate) {
            builder.setNegativeButton(R.string.common_002) { _, _ -> later(update) }
        }
        return builder.create()
    }

    private fun openStore(update: LotteAppVersion.AppUpdate) {
        AppLauncher.openPlayStore(this, packageName)
        if (update.isForceUpdate) finishAffinity() else finish()
    }

    /** Not now: this version is not offered again (a forced one leaves the app instead). */
    private fun later(update: LotteAppVersion.AppUpdate) {
        if (update.isForceUpdate) {
            finishAffinity()
            return
        }
        (applicationContext as? LotteOnApplication)?.configValue?.appVersion = update.versionName
        finish()
    }

    companion object {
        const val EXTRA_APP_UPDATE = "EXTRA_APP_UPDATE"
    }
}
