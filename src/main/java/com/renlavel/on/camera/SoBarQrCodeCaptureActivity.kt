/*
 * Hosts a barcode and QR scan screen. onCreate inflates the layout, then builds a CaptureManager
 * over the scanner view from the launch intent and saved state and starts decoding. It also wires
 * an info button and a cancel button that finishes the activity. The manager is kept in capture,
 * and each lifecycle callback forwards to it after the superclass call. If the binding or scanner
 * view is missing, capture stays null and those forwards do nothing.
 */
package com.renlavel.on.camera

import android.os.Bundle
import com.journeyapps.barcodescanner.CaptureManager
import com.renlavel.on.main.activity.BaseActivity as LotteActivity
import com.renlavel.on.databinding.ActivitySobarcodeBinding

class SoBarQrCodeCaptureActivity : LotteActivity() {

    private var viewBinding: ActivitySobarcodeBinding? = null
    private var capture: CaptureManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivitySobarcodeBinding.inflate(layoutInflater)
        setContentView(viewBinding?.root)

        setScanner(savedInstanceState)
        setView()
    }

    private fun setScanner(savedInstanceState: Bundle?) {
        viewBinding ?: return
        viewBinding?.barcodeScanner?.let {
            val captureManager = CaptureManager(this, it)
            captureManager.initializeFromIntent(intent, savedInstanceState)
            captureManager.decode()
            // Runs while the viewfinder exists, before capture is assigned.
            setScannerView()
            capture = captureManager
        }
    }

    private fun setView() {
        viewBinding ?: return
        viewBinding?.btnInfo?.setOnClickListener {
            showInfoPopup()
        }

        viewBinding?.btnCancel?.setOnClickListener {
            finish()
        }
    }

    private fun setScannerView() {
        viewBinding ?: return

        try {
            // Replace the viewfinder's laser alpha steps with a single zero value
            viewBinding?.barcodeScanner?.viewFinder?.let {
                // Looks up a private field by name through reflection. If the viewfinder's class
                // lacks it or access is refused, the exception is printed and the default
                // animation stays.
                val field = it.javaClass.getDeclaredField("SCANNER_ALPHA")
                field.isAccessible = true
                field[it] = IntArray(1)
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    private fun showInfoPopup() {

    }

    override fun onResume() {
        super.onResume()
        capture?.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        capture?.onDestroy()
    }

}
