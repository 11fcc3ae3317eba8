/*
 * Runs a barcode and QR scanner screen by handing binding.b to a journeyapps CaptureManager and
 * forwarding resume, pause, destroy and state saving to it. onCreate inflates the binding before
 * initScanner, because the scanner and all listeners read views from it. Every resume shows hint
 * view j for three seconds in a coroutine that is cancelled when it restarts or the activity is
 * destroyed. Button f opens the scan alert, e closes the screen, and g appears only for three mall
 * types and switches to the image search camera.
 */
package com.renlavel.on.camera

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.header.MallType
import app.logging.Log2
import app.logging.getStackTraceString
import app.ui.binding.BarQrCodeCaptureBinding
import com.journeyapps.barcodescanner.CaptureManager
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.camera.api2.ImageSearchCameraActivity
import com.renlavel.on.main.activity.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BarQrCodeCaptureActivity : BaseActivity() {
    private var binding : BarQrCodeCaptureBinding? = null

    private var captureManager: CaptureManager? = null
    /**
     * Holds the hint coroutine so it can be cancelled before a new one starts and when the
     * activity is destroyed.
     */
    private var coroutineJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BarQrCodeCaptureBinding.inflate(layoutInflater)
        // Must come before initScanner, which does nothing if binding.b is missing.
        setContentView(binding!!.root)

        initScanner(savedInstanceState)
        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
        coroutineJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
        showHintTemporarily()
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }

    private fun showHintTemporarily() {
        // Without this cancel, overlapping jobs hide the hint early: resuming at 0 s and again at
        // 2 s would let the first job hide it at 3 s, not 5 s.
        coroutineJob?.cancel()
        // This scope is not tied to the activity lifecycle, so the cancel in onDestroy is what
        // stops it.
        coroutineJob = CoroutineScope(Dispatchers.Main).launch {
            binding?.j?.let {
                it.visibility = View.VISIBLE
                delay(3000)
                it.visibility = View.GONE
            }
        }
    }

    private fun setupClickListeners() {
        updateBrandVisibility()

        binding?.f?.let {
            it.setOnClickListener {
                openScanAlert()
            }
        }

        binding?.e?.let {
            it.setOnClickListener {
                finish()
            }
        }
    }

    fun updateBrandVisibility() {
        // Assumes the application object is a LotteOnApplication, and the cast throws otherwise.
        val mallType = (applicationContext as LotteOnApplication).mainProperty.mall

        when (mallType) {
            MallType.LOTTE_ON, MallType.EL_LOTTE, MallType.EL_LOTTE_PREMIUM -> {
                binding?.g?.visibility = View.VISIBLE
                binding?.g?.setOnClickListener {
                    val intent = Intent(this, ImageSearchCameraActivity::class.java)
                    // Together with finish, this stops the scanner from staying behind the image
                    // search screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                }
            }
            else -> binding?.g?.visibility = View.GONE
        }
    }

    fun initScanner(savedInstanceState: Bundle?) {
        binding?.b?.let {
            captureManager = CaptureManager(this, it)
            // Reads scan settings from the launching intent and any saved state, then starts
            // decoding.
            captureManager?.initializeFromIntent(intent, savedInstanceState)
            captureManager?.decode()

            disableScannerAlpha()
        }
    }

    /**
     * Uses reflection to replace the viewfinder's private SCANNER_ALPHA field with a one-element
     * array holding 0. getDeclaredField searches only the exact runtime class, so a subclass
     * without that field throws NoSuchFieldException. Both caught exceptions are logged and the
     * scanner keeps working.
     */
    fun disableScannerAlpha() {
        try {
            val viewFinderView = binding?.b?.viewFinder ?: return
            val field = viewFinderView.javaClass.getDeclaredField("SCANNER_ALPHA")
            field.isAccessible = true
            field.set(viewFinderView, IntArray(1))
        } catch (e: NoSuchFieldException) {
            Log2.logKeyValue("EXCEPTION", e.getStackTraceString())
        } catch (e: IllegalAccessException) {
            Log2.logKeyValue("EXCEPTION", e.getStackTraceString())
        }
    }

    fun openScanAlert() {
        val intent = Intent(this, BarQrScanAlertActivity::class.java)
        startActivity(intent)
    }
}
