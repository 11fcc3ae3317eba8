/*
 * Shows a full-screen dialog where the user toggles e-mail and SMS marketing consent before
 * agreeing or skipping. Each toggle flips a flag, shows or hides its image and rewrites the
 * matching "mbAgrYn" entry in resultParam. Only the agree button copies resultParam into the
 * application's configValue.dataList. The description text opens a web page and cancels, and the
 * next button cancels without saving.
 */
package com.renlavel.on.main.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.DialogMarketingAccessBinding
import app.di2.ConfigPrefStore as ConfigValue
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.WebConfig

class MarketingAccessDialog(context: Context) : Dialog(context, R.style.MainDialogTheme), View.OnClickListener {
    private lateinit var binding: DialogMarketingAccessBinding

    /**
     * Stays null when the application context is not a LotteOnApplication, and then agreeing
     * stores nothing.
     */
    private var configValue: ConfigValue? = null
    private var resultParam: MutableList<HashMap<String, String>>? = null

    /**
     * Both flags start true, so resultParam begins as "Y" for e-mail and "Y" for SMS.
     */
    private var checkEmail: Boolean = true
    private var checkSMS: Boolean = true

    init {
        val application = context.applicationContext as? LotteOnApplication
        configValue = application?.configValue
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCancelable(true)
        // The back key can still close the dialog, but a touch outside it cannot.
        setCanceledOnTouchOutside(false)

        window?.let {
            it.setGravity(Gravity.CENTER)
        }

        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // binding is lateinit, so it must be inflated here before any listener below reads it.
        binding = DialogMarketingAccessBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        // Index 0 holds the e-mail consent, index 1 the SMS consent
        resultParam = mutableListOf(
            hashMapOf("mbAgrTypCd" to "email", "mbAgrYn" to if (checkEmail) "Y" else "N"),
            hashMapOf("mbAgrTypCd" to "sms", "mbAgrYn" to if (checkSMS) "Y" else "N")
        )

        binding.layoutEmail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (checkEmail) {
                    binding.imageEmail.visibility = View.GONE
                } else {
                    binding.imageEmail.visibility = View.VISIBLE
                }

                // The flag flips after the image update, so a first tap hides the image and
                // records "N".
                checkEmail = !checkEmail

                // resultParam is built above before any click can fire, which the !! relies on.
                resultParam!![0]["mbAgrYn"] = if (checkEmail) "Y" else "N"
            }
        })

        binding.layoutSMS.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (checkSMS) {
                    binding.imageSMS.visibility = View.GONE
                } else {
                    binding.imageSMS.visibility = View.VISIBLE
                }

                checkSMS = !checkSMS

                resultParam!![1]["mbAgrYn"] = if (checkSMS) "Y" else "N"
            }
        })

        binding.tvDialogDesc.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                goToMyInfoManagement()
                this@MarketingAccessDialog.cancel()
            }
        })

        binding.btnAgree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // ArrayList(it) copies only the outer list, so the stored list holds the same two
                // map objects.
                configValue?.dataList = resultParam?.let { ArrayList<MutableMap<String, String>>(it) }

                dismiss()
            }
        })

        binding.btnNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Closing here leaves configValue.dataList untouched, unlike the agree button.
                cancel()
            }
        })
    }

    override fun onClick(v: View?) {
    }

    private fun goToMyInfoManagement() {
        // Opens the WebConfig.URL_MY_INFO_MANAGEMENT page as a WEBVIEW landing through Mover,
        // using this dialog's context.
        Mover.move(
            Mover.Params(context, LandingType.WEBVIEW).apply {
                webUrl = WebConfig.URL_MY_INFO_MANAGEMENT
            }
        )
    }
}
