/*
 * Screen with a single confirm button. If it was started with the "NOTI_YES" extra set to "YES",
 * confirming opens this app's system details settings, and the screen closes in every case. A back
 * callback that only logs is registered, so back presses do not close the screen.
 */
package com.renlavel.on.velrito.appsetting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.logging.Log2
import app.ui.binding.AppSettingHowtoBinding
import com.renlavel.on.main.activity.BaseActivity

class AppSettingHowtoActivity : BaseActivity() {

    val backPressedCallback: OnBackPressedCallback = HowtoBackPressedCallback()

    class HowtoBackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Log2.debug("AppSettingHowtoActivity onBackPressedCallback")
        }
    }

      companion object {
        fun onYesClicked(isChecked: String,activity: AppSettingHowtoActivity,view: View){

            if (isChecked == "YES") {
                var intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    .setData(
                        Uri.parse("package:${activity.packageName}")
                    )
                activity.startActivity(intent)
            }
            activity.finish()

        }

    }
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The callback is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        val binding = AppSettingHowtoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes the string "null" through toString below, which does not match
        // "YES".
        val isChecked = intent.getStringExtra("NOTI_YES")

        binding.btnConfirm.setOnClickListener{

            onYesClicked(isChecked.toString(),this,it)
        }

    }
}
