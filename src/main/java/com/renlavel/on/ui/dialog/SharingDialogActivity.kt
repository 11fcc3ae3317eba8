/*
 * Shows a bottom-anchored share sheet that sends a product or web link through Kakao, Facebook,
 * SMS, the clipboard or the system chooser. onCreate picks one of two modes: web mode takes title,
 * description and URL from extras, and native mode builds a product URL and title text from
 * product extras. Both modes store the URL as a tag on the Kakao button. A click asks the
 * short-URL view model for a shortened link tagged with a share-type code. The observer then sends
 * the result to the share method that matches that code.
 */
package com.renlavel.on.ui.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.kakao.sdk.common.KakaoSdk
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.activity.BaseInjectActivity
import com.renlavel.on.retrofit.model.ObreToMissionStampCompleteBody
import mall.config.MallConfig
import mall.config.MallPackageHashes
import kotlinx.coroutines.launch
import app.ui.binding.DialogSharingBinding
import app.network.api.VelriToApi
import app.inject.presenter.ShortUrlViewModel
import app.util.AppHelpers
import app.util.DeviceUtils
import app.logging.Log2
import app.logging.getStackTraceString
import extensions.applyAccessibilityDefaults
import app.list.expandTouchArea
import app.di2.AppLaunchState as MainProperty

class SharingDialogActivity : BaseInjectActivity() {
    companion object

    private lateinit var binding: DialogSharingBinding

    /**
     * 서버 통신 IF
     */
    lateinit var mainBffRequestService: VelriToApi

    /**
     * Null when the application is not LotteOnApplication or has no property; mall number, name
     * and code then keep their defaults.
     */
    private var mallInfo: MainProperty? = null
    lateinit var shareViewModel: ShortUrlViewModel

    private var shareTitle = ""
    private var shareDesc = ""
    private var shareImageUrl = ""

    private var productNo: String = ""          // 상품번호
    private var superProductNo: String = ""     // 슈퍼상품번호
    private var itemNo: String = ""             // 아이템번호
    private var fromSharingWeb: Boolean = false // 단독 WEB => native 연동시 true
    private var slTypeCode: String = ""
    private var webShareUrl: String = ""        // 단독 WEB Share Url
    private var isObreToNative: Boolean = false // Obreto 네이티브 호출여부
    private var mallNo: String = "1"
    private var mallName: String = "샘플몰"
    private var mallCode: String = "samplemall"
    /**
     * Set only in native mode; stays null in web mode, where the click handler falls back to an
     * empty string.
     */
    private var nativeShareUrl: String? = null
    /**
     * Read only in readIntentExtras, so both mission values stay 0 in native mode or when the
     * extras are missing.
     */
    private var obreToMissionNo: Int = 0        // Obreto 공유 미션 용
    private var obreToStampAccmCnt: Int = 0     // Obreto 공유 미션 용

    /**
     * Both analytics values are passed unchanged to every share event and stay null when their
     * extras are absent.
     */
    private var contentGroup: String? = null
    private var pageCode: String? = null

    /**
     * 초기화 Mall Conf 및 sharing result Observer 설정
     */
    private fun initMallAndObserveShare() {
        mallInfo = (applicationContext as? LotteOnApplication)?.mainProperty
        mallNo = mallInfo?.mall?.mallNo ?: "1"
        mallName = mallInfo?.mall?.mallNm ?: "샘플몰"

        // The scheme is looked up by mall name, not number, and falls back when the name is
        // missing or unmapped.
        mallCode = MallConfig.instance.getIdToSchemeMap()[mallInfo?.mall?.mallNm] ?: "samplemall"
        // Runs once per short-URL result; the codes mirror those passed to requestShare, and an
        // unmatched code shares nothing. The lambdas read shareTitle, shareDesc and shareImageUrl
        // when each result arrives, so they see the values set during onCreate.
        shareViewModel.shortUrlResult.observe(this) { it ->
            when (it.sharingType) {
                "1000779" -> {
                    AppHelpers.shareKakaoLink(this, mallCode, it.shortUrl, shareTitle, shareDesc, shareImageUrl)
                }

                "1044428" -> {
                    copyUrl(it.shortUrl)
                }

                "1000780" -> {
                    shareSms(shareTitle, shareDesc, it.shortUrl)
                }

                "1000778" -> {
                    shareFacebook(it.shortUrl)
                }

                "1000777" -> {
                    shareOther(shareTitle, shareDesc, it.shortUrl)
                }
            }
        }
    }

    /**
     * setupWindow
     * 윈도우 구성함수
     */
    private fun setupWindow() {
        // The attributes are changed and then assigned back, because the window only applies them
        // on reassignment.
        val layout = window.attributes
        layout.width = WindowManager.LayoutParams.MATCH_PARENT
        layout.height = DeviceUtils.dpToPx(applicationContext, 254f).toInt()
        layout.gravity = Gravity.BOTTOM
        window.attributes = layout

        // Listeners touch binding, so onCreate must inflate it before calling setupWindow.
        setClickListeners()
        initViewEffects()

    }

    private fun onShareButtonClick(v: View) {

        // Used by every button except Kakao; the Kakao path reads the same URL through
        // getSharingUrl from the button tag.
        val url: String = when (fromSharingWeb) {
            true -> {
                webShareUrl
            }

            false -> {
                nativeShareUrl ?: ""
            }
        }

        when (v) {
            binding.btnClose -> {
                finish()
            }

            binding.btnKakao -> {
                // When KakaoTalk is unavailable the whole dialog closes instead of offering other
                // channels.
                if (!AppHelpers.ensureKakaoTalkAvailable(this)) {
                    finish()
                    return
                }
                // 1. L.Stamp 네이티브에서 요청 시 1000779(카톡SNS ID)로 URL 생성
                if (isObreToNative) {
                    // This path skips the view model, so the Kakao link carries the full URL with
                    // channel parameters appended rather than a short URL.
                    val obreToUrl = AppHelpers.appendSharingChannel(
                        getSharingUrl(),
                        "1000779",
                        "100279"
                    )

                    requestObreToShare()
                    AppHelpers.shareKakaoLink(
                        this,
                        mallCode,
                        obreToUrl,
                        shareTitle,
                        shareDesc,
                        shareImageUrl
                    )
                } else {
                    // 2. 그외 네이티브에서 요청시
                    requestShare(getSharingUrl(), "1000779")
                }
                logShareEvent(getString(R.string.share_kakaotalk))
            }

            binding.btnFacebook -> {
                // requestObreToShare returns at once outside the Obreto native case, so for normal
                // shares only the short-URL request runs.
                requestObreToShare()
                requestShare(url, "1000778")
                logShareEvent("페이스북")
            }

            binding.btnCopyUrl -> {
                requestObreToShare()
                requestShare(url, "1044428")
                logShareEvent(getString(R.string.share_copy_url))
            }

            binding.btnSMS -> {
                requestObreToShare()
                requestShare(url, "1000780")
                logShareEvent(getString(R.string.share_message))
            }

            binding.btnEtc -> {
                requestObreToShare()
                requestShare(url, "1000777")
                logShareEvent(getString(R.string.share_other_apps))
            }

            else -> {

            }
        }
    }

    /**
     * Nothing is shared here; the share happens later when the view model publishes a result to
     * the observer.
     */
    private fun requestShare(url: String, shareType: String) {
        shareViewModel.requestShortUrl(url, shareType)
    }

    private fun initViewEffects() {
        binding.ivBtnClose.applyAccessibilityDefaults()
        binding.tvKakao.applyAccessibilityDefaults()
        binding.tvCopyUrl.applyAccessibilityDefaults()
        binding.tvSMS.applyAccessibilityDefaults()
        binding.tvEtc.applyAccessibilityDefaults()
    }


    /**
     * Receives the shortened URL from the observer, not the raw one.
     */
    fun copyUrl(url: String) {
        Log2.logger.log("COPY $url")
        AppHelpers.copyToClipboard(this, "url", url)
        Toast.makeText(this, getString(R.string.msg_fco_0014), Toast.LENGTH_SHORT).show()
    }

    fun setClickListeners() {
        binding.btnClose.setOnClickListener { view -> onShareButtonClick(view) }
        binding.btnKakao.setOnClickListener { view -> onShareButtonClick(view) }
        binding.btnFacebook.setOnClickListener { view -> onShareButtonClick(view) }
        binding.btnCopyUrl.setOnClickListener { view -> onShareButtonClick(view) }
        binding.btnSMS.setOnClickListener { view -> onShareButtonClick(view) }
        binding.btnEtc.setOnClickListener { view -> onShareButtonClick(view) }

        // Only the other-apps button gets an enlarged touch area.
        binding.btnEtc.expandTouchArea()
    }

    /**
     * The cast fails if the tag for the current mode was never set; onCreate sets the web tag in
     * readIntentExtras and the native tag directly.
     */
    fun getSharingUrl(): String {
        return if (fromSharingWeb) {
            binding.btnKakao.getTag(R.id.tag_key_sharing_web_url) as String
        } else {
            binding.btnKakao.getTag(R.id.tag_key_sharing_native_pd_url) as String
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // Locking orientation can throw on some window configurations; the failure is logged
            // and setup continues.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: IllegalStateException) {
            Log2.logger.logException("EXCEPTION", getStackTraceString(e))
        }
        binding = DialogSharingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before the native branch below, which reads mallInfo. It also registers the
        // observer before any button can be clicked.
        initMallAndObserveShare()
        setupWindow()

        fromSharingWeb = intent.getBooleanExtra("com.renlavel.on.EXTRA_FROM_SHARING_WEB", false)
        if (fromSharingWeb) {
            readIntentExtras()
        } else {
            productNo = intent.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_PDNO") ?: ""
            superProductNo = intent.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_SPDNO") ?: ""
            itemNo = intent.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_SITMNO") ?: ""
            slTypeCode = intent.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_SLTYPCD") ?: ""

            // Uses the same fallback as mallNo, so the built URL and the stored mall number agree.
            val currentMallNo = mallInfo?.mall?.mallNo ?: "1"
            nativeShareUrl =
                AppHelpers.buildProductUrl(currentMallNo, productNo, superProductNo, itemNo, slTypeCode)
            binding.btnKakao.setTag(R.id.tag_key_sharing_native_pd_url, nativeShareUrl)
            readBrandExtras()
        }

        // Read in both modes for use by logShareEvent.
        contentGroup = intent.getStringExtra("com.renlavel.on.EXTRA_GA_CONTENT_GROUP")
        pageCode = intent.getStringExtra("com.renlavel.on.EXTRA_GA_PAGE_CODE")

        // Kakao is initialised only when a hash exists for this key; otherwise the SDK is left
        // uninitialised.
        MallPackageHashes.packageHashes["com.renlavel"]?.let {
            KakaoSdk.init(this, it)
        }
    }

    /**
     * fromSharingWeb == true 일 경우에만 사용 되도록 함
     */
    fun readIntentExtras() {
        shareTitle = intent.getStringExtra("extraTitle") ?: ""
        shareDesc = intent.getStringExtra("extraDesc") ?: ""
        shareImageUrl =
            intent.getStringExtra("com.renlavel.on.EXTRA_IMAGE_URL") ?: ""
        webShareUrl = intent.getStringExtra("extraUrl") ?: ""
        // Only web mode can set this, so native product shares never send the mission request.
        isObreToNative =
            intent.getBooleanExtra("com.renlavel.on.EXTRA_OBRETO_NATIVE", false)
        binding.btnKakao.setTag(R.id.tag_key_sharing_web_url, webShareUrl)

        // L stamp 용
        obreToMissionNo = intent.getIntExtra("com.renlavel.on.EXTRA_OBRETO_SHARE_MISSION_NO", 0)
        obreToStampAccmCnt = intent.getIntExtra("com.renlavel.on.EXTRA_OBRETO_SHARE_STAMP_ACCM_CNT", 0)
    }

    fun requestObreToShare() {
        // L.Stamp 네이티브 요청에서만 이용
        if (!isObreToNative) return

        // Bound to the activity lifecycle, so the request is cancelled if the dialog is destroyed
        // first. runCatching absorbs any failure, and the result is only logged.
        lifecycleScope.launch {
            val result = runCatching {
                mainBffRequestService.completeObreToMission(
                    ObreToMissionStampCompleteBody(
                        obreToMissionNo,
                        "WIN",
                        obreToStampAccmCnt
                    )
                )
            }

            result.getOrNull().let {
                Log2.logger.log("ObreTo, requestObreToShare, resres = $it")
                // NOTE: ObreTo 공유 완료 후 추가 처리 없음
            }
        }
    }

    fun shareFacebook(url: String) {
        Log2.logger.log("FACEBOOK ${url}")

        // An empty URL shows no dialog and gives the user no feedback.
        if (url.isNotEmpty()) {
            val shareLinkContent = ShareLinkContent.Builder()
                .setContentUrl("$url".toUri())
                .build()
            val shareDialog: ShareDialog = ShareDialog(this)
            shareDialog.show(shareLinkContent)
        }
    }

    fun shareOther(title: String, desc: String, url: String) {
        Log2.logger.log("OTHER ${url}")

        // For title "T", desc "D" and URL "U" the text is three lines: T, D, U.
        val shareContent = "$title\n$desc\n$url"

        val shareIntent = ShareCompat.IntentBuilder.from(this)
            .setType("text/plain")
            .setText(shareContent)
            .intent

        // When no app can handle plain-text sharing, the call does nothing.
        if (shareIntent.resolveActivity(packageManager) != null) {
            startActivity(shareIntent)
        }

    }

    fun shareSms(title: String, desc: String, url: String) {
        Log2.logger.log("SMS ${url}")

        val shareContent = "$title\n$desc\n$url"

        // The smsto URI has no recipient, so the messaging app opens with only the body filled in.
        val shareIntent: Intent = Intent(Intent.ACTION_SENDTO).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = "smsto:".toUri()
            putExtra("sms_body", shareContent)
        }

        // A device with no SMS handler only logs the failure.
        try {
            startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            Log2.logger.logException("EXCEPTION", getStackTraceString(e))
        }
    }

    /**
     * 브랜드명과 상품명으로 공유 info 생성
     */
    fun readBrandExtras() {

        // With mall "M", brand "A" and product "B" this gives title "[M]" and desc "[A]B". An
        // empty brand leaves desc as just "B", since shareDesc starts as "".
        shareTitle = "[$mallName]"
        if (intent.getStringExtra("com.renlavel.on.BRAND_NAME")?.isNotEmpty() == true) {
            shareDesc = "[" + intent.getStringExtra("com.renlavel.on.BRAND_NAME") + "]"
        }
        if (intent.getStringExtra("com.renlavel.on.PRODUCT_NAME")?.isNotEmpty() == true) {
            shareDesc += intent.getStringExtra("com.renlavel.on.PRODUCT_NAME")
        }
        // Missing image extra leaves an empty URL, which is passed as is to the Kakao link.
        shareImageUrl = intent.getStringExtra("com.renlavel.on.EXTRA_IMAGE_URL") ?: ""
    }

    fun logShareEvent(contentName: String) {
        // Every share button logs a select-content event with share as its content type, using the
        // channel label as the name.
        LotteScreenFA.Builder().also { builder ->
            builder.setContextForBuilder(this@SharingDialogActivity)
            builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
            builder.setContentType(LotteScreenFA.EventType.EVENT_SHARE.type)
            builder.setContentName(contentName)
            builder.setContentGroup(contentGroup)
            builder.setPageCode(pageCode)
        }.build().sendFirebaseEvent()
    }
}
