/*
 * A portrait-locked popup that offers three ways to contact someone about a product: a one-to-one
 * inquiry, an optional seller talk, and a phone call. onCreate reads the product numbers and flags
 * from intent extras. It then sets labels and visibility through bindSellerInfo or
 * bindServiceCenterInfo and wires each button to a private companion handler. The web and phone
 * routes both post a close-all-layers bus event, launch the next screen and finish this activity,
 * while the close button only finishes it. With accessibility enabled, the title is read before
 * the inquiry button and gets focus first.
 */
package com.renlavel.on.product.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.renlavel.R
import com.renlavel.on.eventBus.BusEvent.CloseProductDetailAllLayerView
import com.renlavel.on.main.activity.BaseActivity
import com.renlavel.on.mover.Mover
import link.LinkType as MoverType
import app.logging.Log2.Logger
import app.logging.ThrowableUtils as ThrowableUtil
import app.ui.binding.ActivityPdQuestionBinding
import app.eventbus.EventBus as BusEventPublisher
import app.list.isAccessibilityEnabled
import app.webview.WebUrls.INSTANCE as WebUrls

class PdQuestionActivity : BaseActivity() {

    companion object {

        private fun onSellerInquiryClick(type: String?, pdNo: String?, spdNo: String?, sitmNo: String?, activity: PdQuestionActivity, view: View) {
            // Any type other than "SELLER", including null, builds the service-center inquiry URL;
            // pdNo, spdNo and sitmNo are passed to the format in that order.
            val webUrl = if (type == "SELLER") {
                String.format(WebUrls.sellerInquiryFormat(), pdNo, spdNo, sitmNo)
            } else {
                String.format(WebUrls.serviceCenterInquiryFormat(), pdNo, spdNo, sitmNo)
            }
            activity.openWebPage(webUrl)
        }

        private fun onSellerTalkClick(type: String?, pdNo: String?, spdNo: String?, sitmNo: String?, activity: PdQuestionActivity, view: View) {
            // This receives the seller talk type extra, not the popup type, so a click does
            // nothing unless that extra is exactly "SELLER_TALK".
            if (type == "SELLER_TALK") {
                val webUrl = String.format(WebUrls.sellerTalkFormat(), pdNo, spdNo, sitmNo)
                activity.openWebPage(webUrl)
            }
        }

        private fun onTelClick(activity: PdQuestionActivity, sellerTelNo: String?, view: View) {
            activity.dialPhone(sellerTelNo)
        }

        private fun onCloseClick(activity: PdQuestionActivity, view: View) {
            activity.finish()
        }

        private fun requestInitialAccessibilityFocus(activity: PdQuestionActivity) {
            // Moves screen-reader focus onto the title so reading starts there.
            activity.binding.titleView.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }

    /**
     * Assigned in onCreate before any binder or listener reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPdQuestionBinding

    fun dialPhone(phone: String?) {
        // A null or empty number returns before the bus event and finish, so the popup stays open.
        phone ?: return
        if(phone.isEmpty()) return

        // Closes the product-detail layers before leaving, the same step openWebPage takes.
        BusEventPublisher.post(CloseProductDetailAllLayerView(true))

        val intent = Intent().apply {
            // ACTION_DIAL only opens the dialer with the number filled in; it places no call and
            // needs no call permission.
            action = Intent.ACTION_DIAL
            data = Uri.parse("tel:$phone")
        }
        startActivity(intent)
        // Finishing after the launch means returning from the dialer does not reopen this popup.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The platform can reject a fixed orientation with IllegalStateException; the catch logs
        // it and the popup still opens, without the portrait lock.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: IllegalStateException) {
            Logger.log("EXCEPTION", ThrowableUtil.stackTraceString(e))
        }

        binding = ActivityPdQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each extra is nullable, and a missing key gives null, which the string comparisons below
        // treat as no match.
        val type = this.intent?.getStringExtra("com.renlavel.on.EXTRA_QUESTION_POPUP_TYPE")
        val sellerTalkType = this.intent?.getStringExtra("com.renlavel.on.EXTRA_SELLER_TALK_TYPE")
        val pdNo = this.intent?.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_PDNO")
        val spdNo = this.intent?.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_SPDNO")
        val sitmNo = this.intent?.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_SITMNO")
        val trNo = this.intent?.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_TRNO")
        val lrtrNo = this.intent?.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_LRTRNO")
        val sellerTelNo = this.intent?.getStringExtra("com.renlavel.on.EXTRA_SELLER_TEL_NO")
        val overseasYn = this.intent?.getStringExtra("com.renlavel.on.EXTRA_OVERSEAS_SELLER")

        // A null or unknown type skips both binders and leaves the layout's default labels and
        // visibility.
        if (type == "SELLER") {
            bindSellerInfo(sellerTalkType, sellerTelNo, overseasYn)
        } else if (type == "SERVICE_CENTER") {
            bindServiceCenterInfo(sellerTelNo, overseasYn)
        }

        // =========== 이벤트 처리 ===========
        binding.inquiryButton.setOnClickListener { view ->
            onSellerInquiryClick(type, pdNo, spdNo, sitmNo, this@PdQuestionActivity, view)
        }

        binding.sellerTalkButton.setOnClickListener { view ->
            onSellerTalkClick(sellerTalkType, pdNo, spdNo, sitmNo, this@PdQuestionActivity, view)
        }

        binding.telButton.setOnClickListener { view ->
            onTelClick(this@PdQuestionActivity, sellerTelNo, view)
        }

        binding.closeButton.setOnClickListener { view ->
            onCloseClick(this@PdQuestionActivity, view)
        }

        if(isAccessibilityEnabled(this)) {
            ViewCompat.setAccessibilityDelegate(binding.titleView, object: AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    // Screen readers visit the title before the inquiry button, whatever the view
                    // order in the layout.
                    info.setTraversalBefore(binding.inquiryButton)
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            })
            // Posting defers the focus request until after the view is attached and laid out, when
            // the title can take accessibility focus.
            binding.titleView.post { requestInitialAccessibilityFocus(this@PdQuestionActivity) }
        }
    }

    fun openWebPage(webUrl: String?) {
        // 상품상세 전면레이어 모두 닫기
        BusEventPublisher.post(CloseProductDetailAllLayerView(true))

        // The URL opens in a web view screen through Mover, and finish then removes this popup
        // from the back stack.
        val params = Mover.Params(this, MoverType.GET_WEBVIEW)
        params.getUrl = webUrl
        Mover.move(params)
        finish()
    }

    fun bindSellerInfo(sellerTalkType: String?, sellerTelNo: String?, overseasYn: String?) {
        // 1:1 문의
        binding.inquiryButton.text = getString(R.string.question_seller_one_tone)

        // Live-On 아-톡
        if (sellerTalkType == "SELLER_TALK") {
            binding.sellerTalkButton.visibility = View.VISIBLE
            binding.sellerTalkButton.text = getString(R.string.question_seller_talk)
        } else {
            binding.sellerTalkButton.visibility = View.GONE
        }

        // With a number, overseasYn "Y" swaps the call button for the overseas notice, and any
        // other value shows the call button. For example, a number with overseasYn null shows
        // telButton. An empty or null number hides both.
        if(!sellerTelNo.isNullOrEmpty()){
            if (overseasYn == "Y") {
                binding.telButton.visibility = View.GONE
                binding.overseasTelNotice.visibility = View.VISIBLE
            } else {
                binding.telButton.visibility = View.VISIBLE
                binding.telButton.text = getString(R.string.question_seller_tel)
                binding.overseasTelNotice.visibility = View.GONE
            }
        } else {
            binding.telButton.visibility = View.GONE
            binding.overseasTelNotice.visibility = View.GONE
        }
    }

    fun bindServiceCenterInfo(sellerTelNo: String?, overseasYn: String?) {
        // 1:1 문의
        binding.inquiryButton.text = getString(R.string.question_service_center_one_tone)

        // Live-On 아-톡
        binding.sellerTalkButton.visibility = View.GONE

        // Uses the same phone rules as bindSellerInfo and differs only in the label, because
        // seller talk is always hidden here.
        if(!sellerTelNo.isNullOrEmpty()){
            // 전화연결
            if (overseasYn == "Y") {
                binding.telButton.visibility = View.GONE
                binding.overseasTelNotice.visibility = View.VISIBLE
            } else {
                binding.telButton.visibility = View.VISIBLE
                binding.telButton.text = getString(R.string.question_service_center_tel)
                binding.overseasTelNotice.visibility = View.GONE
            }
        } else {
            binding.telButton.visibility = View.GONE
            binding.overseasTelNotice.visibility = View.GONE
        }
    }
}
