/*
 * Shows the camera scan message layout as a screen that only its close button can dismiss.
 */
package com.renlavel.on.camera

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.renlavel.R
import com.renlavel.on.main.activity.BaseActivity
import app.logging.Log2

class BarQrScanAlertActivity : BaseActivity() {

  /**
   * The callback is enabled and never finishes or disables itself, so a system back press only
   * writes a log entry.
   */
  private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      Log2.logger.log("BarQrScanAlertActivity onBackPressedCallback")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    onBackPressedDispatcher.addCallback(this, backPressedCallback)
    setContentView(R.layout.dialog_camera_scan_message)

    findViewById<View?>(R.id.closeBtn)?.setOnClickListener {
      finish()
    }
  }
}
