package com.renlavel.on.ui.recyclerview.viewholder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.igaworks.ssp.CustomAdType
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.custom.AdPopcornSSPCustomAd
import com.igaworks.ssp.part.custom.listener.ICustomAdListener
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.AdSspImageBannerNativeItem
import com.renlavel.on.retrofit.model.module.operate.AdEntity
import app.ui.binding.AdSspImageBannerBinding
import app.util.DeviceUtils
import com.renlavel.on.ext.loadImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import link.LinkType
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.decor.runSafely
import transform.RoundedCornersTransform
import views.setHeightDp
import views.setLayoutHeight
import views.setLayoutWidth
import views.setWidthDp
import app.util2.ImageLoader

/**
 * [com.igaworks.ssp.part.custom.AdPopcornSSPCustomAd] 을 이용하여
 * 모듈 기반의 SSP 배너(Image Banner)광고를 표시하는 뷰 홀더.
 */
class AdSspImageBannerViewHolder(
    itemView: View,
    private val binding: AdSspImageBannerBinding,
) : BaseViewHolder(itemView) {

    /**
     * 광고 템플릿 모듈에 종속된 데이터.
     */
    private var adEntity: AdEntity? = null

    /**
     * SSP 에서 제공하는 광고 객체.
     */
    private lateinit var adPopcornSspNativeAd: AdPopcornSSPCustomAd

    /**
     * SSP 에서 제공하는 광고 데이터.
     *
     * 현재 뷰홀더에 사용된 데이터가 여기에 보관된다.
     */
    private var adSspBannerItem: AdSspImageBannerNativeItem? = null

    /**
     * 광고 이미지의 플레이스홀더 리소스 id.
     */
    private val placeholderRes: Int = R.drawable.drawable_module_default_image_10dp

    /**
     * 광고 이미지 코너 둥근 반경.
     */
    private val cornerRadius: Int = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)

    /**
     * 레이아웃에 지정된 광고 컨테이너의 원래 크기.
     */
    private val containerWidth: Int = binding.adContainer.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
    private val containerHeight: Int = binding.adContainer.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * 뷰의 노출 상태.
     */
    private var exposed: Boolean = false

    /**
     * 광고 노출을 SSP 에 알린다.
     */
    private fun reportImpression() {
        adPopcornSspNativeAd.reportImpression()
    }

    /**
     * 광고 클릭을 SSP 에 알리고 프로모션 선택 이벤트를 전송한다.
     */
    private fun reportAdClick() {
        adPopcornSspNativeAd.reportClick()

        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(adEntity?.moduleId)
            setCreativeName(adSspBannerItem?.title)
            // This is a single banner, so the slot is always "1/1".
            setCreativeSlot("1/1")
            setPromotionName(adEntity?.areaId)
        }
            .build()
            .sendFirebaseEvent()
    }


    /**
     * 스크롤 리스너를 해제한다.
     */
    private fun unregisterScrollListener() {
        val vto = binding.adContainer.viewTreeObserver
        runSafely {
            vto?.removeOnScrollChangedListener(scrollListener)
        }
    }

    /**
     * 수신된 광고 배너 이미지를 컨테이너에 표시한다.
     */
    private fun showBannerImage() {
        binding.adImageBanner.let {
            ImageLoader.loadImage(
                view = it,
                imageUrl = adSspBannerItem?.mainImageURL ?: "",
                placeholder = placeholderRes,
                error = placeholderRes,
                transformations = listOf(RoundedCornersTransform(cornerRadius)),
            )
        }
    }

    /**
     * 광고 배너 이미지를 표시하기 전에 배너 영역의 크기를 잡고 프레임을 보여준다.
     */
    private fun showBannerFrame() {
        binding.adImageBanner.let {
            it.setWidthDp(itemView.context, 328)
            it.setHeightDp(itemView.context, 140)
        }
        binding.adContainer.layoutParams?.let {
            it.width = containerWidth
            it.height = containerHeight
            binding.adContainer.requestLayout()
        }
        binding.adFrame.isVisible = true
    }

    /**
     * 광고 수신에 실패하면 컨테이너 크기를 재조정한다.
     */
    private fun resizeBannerContainer() {
        binding.adContainer.let {
            // Zero width and height collapse the slot, so a failed ad leaves no blank gap.
            it.setLayoutHeight(0)
            it.setLayoutWidth(0)
            it.requestLayout()
        }
    }

    /**
     * This is an exact, case-sensitive match on the host, so subdomains not listed here count as
     * external.
     */
    private fun isInternalHost(url: String) =
        when (url) {
            "www.shop.example" -> true
            "partner.shop.example" -> true
            "test.shop.example" -> true
            "test-partner.shop.example" -> true
            else -> false
        }

    /**
     * 광고 모듈 번호에서 슬롯 번호를 꺼내 네이티브 광고를 요청한다.
     */
    private fun loadNativeAd() {
        val adInfo = adEntity?.items?.getOrNull(0)
        // For example, "A^123" yields slot "123". A value without '^' yields null, and no ad is
        // requested.
        val adSlotInfo = adInfo?.adMdulNo?.let {
            it.split("^")
                .getOrNull(1)  // '^' 로 구분된 두 번째 값이 광고 슬롯 번호
        }
        adPopcornSspNativeAd = AdPopcornSSPCustomAd(itemView.context)
        // The ad object is created before the slot check so that reportImpression and reportClick
        // never touch an uninitialized lateinit field. Without a slot number, loadAd is never
        // called.
        adSlotInfo ?: return
        adPopcornSspNativeAd.placementId = adSlotInfo
        adPopcornSspNativeAd.adType = CustomAdType.NATIVE_AD
        adPopcornSspNativeAd.setCustomAdEventCallbackListener(object : ICustomAdListener {
            override fun OnCustomAdReceiveFailed(placementId: String?, customErrorCode: SSPErrorCode?) {
                resizeBannerContainer()
            }

            override fun OnCustomAdReceiveSuccess(placementId: String?, jsonString: String?) {
                // Gson returns null for null JSON. The item then stays null and the image falls
                // back to the placeholder.
                adSspBannerItem = Gson().fromJson(jsonString, AdSspImageBannerNativeItem::class.java)
                showBannerImage()
            }
        })
        adPopcornSspNativeAd.loadAd()
    }

    /**
     * 콘텐츠가 화면에 보여지기 전 단계에서 여러가지 조건에 따라서 실제 화면에 보여질 준비를 하도록 조건을 판별한다.
     *
     * @param item 바인드하려는 이미지 광고 배너 유형 객체.
     * @param position 이미지 광고 배너 목록의 데이터 인덱스 위치.
     *
     * @return 표시를 위한 데이터인 경우 `true`. 표시하지 않으려는 경우 `false` 로 구분
     */
    override fun onBind(item: Any?, position: Int): Boolean {
        (item as? AdEntity)?.also {
            if (adEntity != it) adSspBannerItem = null
            adEntity = it
        } ?: return false

        // The banner area is fixed at 328x140 dp before the image arrives, so the row size does
        // not change when the image loads.
        showBannerFrame()
        // Once an ad item has been received, rebinding reuses it instead of requesting another ad.
        if (adSspBannerItem == null) {
            loadNativeAd()
        } else {
            showBannerImage()
        }
        binding.adImageBanner.apply {
            setOnClickListener {
                adSspBannerItem?.apply {
                    reportAdClick()
                    val url = landingURL
                    // A URL without a host maps to "". That never matches an internal host, so it
                    // opens through ACTION_VIEW.
                    val host = url.toUri().host ?: ""

                    if (isInternalHost(host)) {
                        Mover.openLanding(Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                            webUrl = url
                        })
                    } else {
                        Intent(Intent.ACTION_VIEW).also {
                            it.data = url.toUri()
                            try {
                                itemView.context.startActivity(it)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }
                }
            }
        }

        return true
    }

    /**
     * 스크롤 이벤트를 추적하여 노출 여부를 확인하기 시작한다.
     */
    override fun savePage() {
        super.savePage()
        registerScrollListener()
    }

    /**
     * 화면에서 분리되면 스크롤 리스너를 해제한다.
     */
    override fun onHolderDetached() {
        // The listener is removed before the base class detach runs.
        unregisterScrollListener()
        super.onHolderDetached()
    }

    /**
     * 스크롤 이벤트를 등록한다.
     *
     * 스크롤이 발생할 때마다 노출 상태를 확인하기 위해 스크롤 이벤트 리스너를 등록한다.
     */
    private fun registerScrollListener() {
        val viewTree = binding.adContainer.viewTreeObserver
        runSafely { viewTree?.addOnScrollChangedListener(scrollListener) }
    }

    /**
     * 노출 영역에 들어온 뒤 1초가 지나도 노출 중이면 노출을 알리고, 벗어나면 스크롤 리스너를 해제한다.
     */
    private fun checkExposure() {
        binding.adContainer.let { container ->
            IntArray(2).apply {
                container.getLocationOnScreen(this)
                val screenHeight = DeviceUtils.getScreenHeight()
                val componentHeight = container.height
                // Index 1 of getLocationOnScreen is the top Y coordinate on screen.
                val exposureTop = this.getOrNull(1) ?: 0
                val isExposure = LotteScreenFA.isValidRatio(screenHeight, componentHeight, exposureTop)
                if (isExposure) {
                    // The flag allows only one delayed check per entry into the exposure area.
                    // Leaving resets it, so a pending check made within 1 second skips the report.
                    if (!exposed) {
                        exposed = true
                        CoroutineScope(Dispatchers.IO).launch {
                            delay(1000)
                            if (exposed) {
                                reportImpression()
                            }
                        }
                    }
                } else {
                    if (exposed) {
                        exposed = false
                        // After the first exit, the listener stays removed until savePage
                        // registers it again.
                        unregisterScrollListener()
                    }
                }
            }
        }
    }

    /**
     * 스크롤 시 노출 여부를 확인하는 리스너.
     */
    private var scrollListener = ViewTreeObserver.OnScrollChangedListener {
        checkExposure()
    }

    /**
     * 뷰홀더 팩토리.
     */
    class AdSspBannerFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = AdSspImageBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AdSspImageBannerViewHolder(binding.root, binding)
        }
    }
}
