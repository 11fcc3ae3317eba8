/*
 * Shows one barcode enlarged. onCreate reads the barcode number and type from the launching
 * intent, draws the barcode image in a coroutine, prints the number in groups and picks logo,
 * banner or card images by type. The coroutine scope is the main dispatcher plus a lazily created
 * Job that onDestroy cancels, so a draw still queued when the screen closes is dropped.
 */
package com.renlavel.on.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.renlavel.on.R
import com.renlavel.on.main.activity.BaseInjectActivity
import com.renlavel.on.databinding.ActivityBarcodeZoomBinding
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.createBarcode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class BarcodeZoomActivity : BaseInjectActivity(), CoroutineScope{

    private lateinit var binding: ActivityBarcodeZoomBinding
    private var context: Context? = null
    private lateinit var barcodeNo: String
    private lateinit var barcodeType: String

    val job: Job by lazy { Job() }
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBarcodeZoomBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // toString() turns a missing extra into the text "null" rather than a null value, so
        // barcodeNo and barcodeType are always initialised here.
        barcodeNo = intent.getStringExtra("com.renlavel.on.BARCODE_NO").toString()
        barcodeType = intent.getStringExtra("com.renlavel.on.BARCODE_TYPE").toString()

        // The sizes are converted from dp so the bitmap scales with screen density; initBarcode
        // truncates them to whole pixels with toInt().
        initBarcode(convertDpToPx(this, 560.0f), convertDpToPx(this, 76.0f))

        // Barcode number shown in groups of four digits
        binding.txtBarcode.text = "${barcodeNo.substring(0, 4)} ${barcodeNo.substring(4, 8)} ${barcodeNo.substring(8, 12)} ${barcodeNo.substring(12, 16)}"

        binding.ivClose.setOnClickListener {
            finish()
        }

        // "mart" and "mcoupon" get the same images. Any other value, including "null" from a
        // missing extra, falls to the else branch.
        when (barcodeType) {
            "lpay" -> {
                binding.ivLogo.setBackgroundResource(R.drawable.main_img_logo_l_pay_1)
                binding.ivBanner.visibility = View.GONE
                binding.ivCard.visibility = View.VISIBLE
                binding.ivCard.setBackgroundResource(R.drawable.main_img_card_l_pay)
            }
            "mart" -> {
                binding.ivLogo.setBackgroundResource(R.drawable.main_img_logo_m_coupon_2)
                binding.ivBanner.visibility = View.VISIBLE
                binding.ivCard.visibility = View.GONE
                binding.ivBanner.setBackgroundResource(R.drawable.main_img_banner_m_coupon_tiny)
            }
            "mcoupon" -> {
                binding.ivLogo.setBackgroundResource(R.drawable.main_img_logo_m_coupon_2)
                binding.ivBanner.visibility = View.VISIBLE
                binding.ivCard.visibility = View.GONE
                binding.ivBanner.setBackgroundResource(R.drawable.main_img_banner_m_coupon_tiny)
            }
            "lohbs" -> {
                binding.ivLogo.setBackgroundResource(R.drawable.common_bi_lohbs)
                binding.ivBanner.visibility = View.VISIBLE
                binding.ivCard.visibility = View.GONE
                binding.ivBanner.setBackgroundResource(R.drawable.main_img_banner_m_coupon_tiny)
            }
            else -> {
                binding.ivLogo.setBackgroundResource(R.drawable.main_img_logo_l_point_1)
                binding.ivBanner.visibility = View.VISIBLE
                binding.ivCard.visibility = View.GONE
                binding.ivBanner.setBackgroundResource(R.drawable.main_img_banner_l_point_tiny)
            }
        }
    }

    /**
     * Dispatchers.Main posts this body to run after onCreate returns, so the bitmap is built on
     * the main thread, and it is skipped if the job is cancelled first.
     */
    private fun initBarcode(width: Float, height: Float) = launch {
        binding.ivBarcode.setImageBitmap(createBarcode(width.toInt(), height.toInt(), barcodeNo))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job ends every coroutine started through this scope, which here is only
        // the barcode draw.
        job.cancel()
    }
}
