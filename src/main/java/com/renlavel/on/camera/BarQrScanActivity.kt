/*
 * Scans a barcode or QR code as soon as the activity opens, then routes the result to another
 * screen or back to the scanner. The result callback cancels the activity when nothing was read;
 * otherwise it hands the text and format to handleScanResult. A QR code whose text starts with
 * "http" opens a web view through Mover. Any other QR text shows a dialog whose button starts the
 * scanner again. Every other format turns into a search URL for the scanned value.
 */
package com.renlavel.on.camera

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.renlavel.R
import com.renlavel.on.main.activity.BaseActivity
import com.renlavel.on.mover.Mover
import app.list.dismissSafely
import link.LinkType
import app.webview.WebUrls.INSTANCE as WebUrls

class BarQrScanActivity : BaseActivity() {
  /**
   * Registered as a field initializer so the launcher exists before the activity starts. Null
   * contents means the scan was closed without reading anything.
   */
  private val scanLauncher = registerForActivityResult(ScanContract()) { result ->
    if (result.contents == null) {
      // 취소 한 경우
      setResult(RESULT_CANCELED)
      finish()
      return@registerForActivityResult
    }
    
    val scanResult = result.contents
    val format = result.formatName
    
    // 스캔에 실패한 경우
    if (scanResult == null) {
      setResult(RESULT_CANCELED)
      finish()
      return@registerForActivityResult
    }
    
    // The format name, such as "QR_CODE", picks the branch in handleScanResult.
    handleScanResult(scanResult, format!!)
  }
  
  /**
   * The capture activity is not set here; startScan assigns it before each launch.
   */
  private val scanOptions = ScanOptions().apply {
    setBeepEnabled(false)
    setOrientationLocked(true)
  }
  
  fun handleScanResult(scanResult: String, format: String) {
    if (format == "QR_CODE") {
      // QR 코드 스캔한 경우
      if (scanResult.isEmpty() || (!scanResult.startsWith("https") && !scanResult.startsWith("http"))) {
        showScanResultDialog(this, getString(R.string.dialog_invalid_scan_result))
      } else {
        Mover.move(Mover.Params(this, LinkType.WEBVIEW).apply {
          webUrl = scanResult.trim()
        })
        // Finishing after the move means pressing back does not return to this scanner screen.
        finish()
      }
    } else {
      // 바코드 스캔한 경우
      val searchUrl = WebUrls.instance.reviewSearchUrl + Uri.encode(scanResult)
      Mover.move(Mover.Params(this, LinkType.SEARCH_BAR_CODE).apply {
        webUrl = searchUrl
      })
      finish()
    }
  }
  
  /**
   * The positive button restarts the scanner and keeps this activity alive. Canceling the dialog
   * with back or an outside tap finishes the activity as canceled.
   */
  private fun showScanResultDialog(context: Context, scanResult: String) {
    AlertDialog.Builder(context).run {
      val dlg = create()
      setMessage(scanResult)
      setPositiveButton(context.getString(R.string.common_001)) { _, _ ->
        dlg.dismissSafely()
        setResult(RESULT_CANCELED)
        
        scanLauncher.launch(scanOptions)
      }
      setOnCancelListener {
        setResult(RESULT_CANCELED)
        finish()
      }
      show()
    }
  }
  
  
  fun startScan() {
    scanOptions.captureActivity = BarQrCodeCaptureActivity::class.java
    scanLauncher.launch(scanOptions)
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_barcode)
    startScan()
  }
}
