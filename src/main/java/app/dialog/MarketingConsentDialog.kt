/*
 * Collects email and SMS marketing consent in a full-screen dialog and hands the choices to the
 * application's ConfigPrefStore when agree is pressed. Both choices start as agreed. onCreate
 * builds resultParam, a two-entry list of maps that each hold a type code and a Y/N flag. Each row
 * click flips its flag, toggles its check image and rewrites the matching map. The description
 * text opens a web page and cancels, and the next button cancels without storing anything.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di2.ConfigPrefStore
import link.LinkType
import app.list.dismissSafely
import app.ui.binding.MarketingAccessDialogBinding
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover

class MarketingConsentDialog(context: Context) : Dialog(context, R.style.MainDialogTheme),
    View.OnClickListener {
    private lateinit var binding: MarketingAccessDialogBinding
    /**
     * Index 0 is email and index 1 is SMS; the click handlers depend on this order.
     */
    private var resultParam: List<MutableMap<String, String>>? = null
    /**
     * Null when the application context is not a LotteOnApplication, and then agree stores
     * nothing.
     */
    private var resultListener: ConfigPrefStore? = null
    private var emailAgreed: Boolean = true
    private var smsAgreed: Boolean = true

    init {
        val application: LotteOnApplication? = context.applicationContext as? LotteOnApplication
        resultListener = application?.configValue
        emailAgreed = true
        smsAgreed = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        binding = MarketingAccessDialogBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        // Built after the flags are set, so both entries start as "Y"; hashMapOf gives mutable
        // maps that the click handlers can put into.
        resultParam = listOf(
            hashMapOf(
                "mbAgrTypCd" to "email",
                "mbAgrYn" to if (emailAgreed) "Y" else "N"
            ),
            hashMapOf(
                "mbAgrTypCd" to "sms",
                "mbAgrYn" to if (smsAgreed) "Y" else "N"
            )
        )

        binding.layoutEmail.setOnClickListener {
            // 이메일 알뚜기 클릭 처리
            if (emailAgreed) {
                // The image shows the state after the flip. For example, emailAgreed true and a
                // click hide the image, set emailAgreed false and store "N" at index 0.
                binding.imageEmail.visibility = View.GONE
            } else {
                binding.imageEmail.visibility = View.VISIBLE
            }

            emailAgreed = !emailAgreed
            resultParam?.get(0)?.put("mbAgrYn", if (emailAgreed) "Y" else "N")
        }

        binding.layoutSMS.setOnClickListener {
            // 이벤트 SMS 알뚜기 클릭 처리
            if (smsAgreed) {
                // Same flip as email, applied to the map at index 1.
                binding.imageSMS.visibility = View.GONE
            } else {
                binding.imageSMS.visibility = View.VISIBLE
            }

            smsAgreed = !smsAgreed
            resultParam?.get(1)?.put("mbAgrYn", if (smsAgreed) "Y" else "N")
        }

        binding.tvDialogDesc.setOnClickListener {
            openWebPage()
            // The landing page opens first; cancel then closes the dialog without storing the
            // choices.
            cancel()
        }

        binding.btnAgree.setOnClickListener {
            // The list is copied into a new ArrayList, but the maps inside it are the same objects
            // that later clicks would change.
            resultListener?.dataList = ArrayList(resultParam!!)
            dismissSafely()
        }

        binding.btnNext.setOnClickListener {
            cancel()
        }
    }

    private fun openWebPage() {
        // Builds WEBVIEW landing params pointing at the account common URL.
        val params = Mover.Params(context, LinkType.WEBVIEW)
        params.webUrl = WebUrls.getInstance().accountCommonUrl
        Mover.openLanding(params)
    }

    override fun onClick(v: View?) {
    }
}
