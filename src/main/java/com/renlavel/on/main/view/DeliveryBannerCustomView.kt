/*
 * Shows a delivery notice as a card banner and turns a tap into a landing-screen navigation.
 * setData stores the Delivery and hides the card when it is null. Otherwise it sets the height
 * from uiType and calls bindStyle, which applies the text colour, title, description, background
 * image and a layout for each uiType. setDataGA stores a module analytics object. A tap first
 * sends a Firebase promotion event built from that object and the delivery's content JSON, then
 * picks a destination from dvLnkMvngTypCd, or from uiType when that code matches no case, so both
 * setters should run before the user can tap.
 */
package com.renlavel.on.main.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.gson.JsonObject
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.async.DeliveryBannerResponse.Data.Delivery
import com.renlavel.on.retrofit.converter.converters.async.DeliveryUiType
import mall.config.DomainConfig
import app.ui.binding.DeliveryBannerCustomBinding
import com.renlavel.on.ext.loadImage
import app.list.nullIfEmpty
import app.list.setPretendardFont
import link.LinkType
import app.ui.decor.runSafely

class DeliveryBannerCustomView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflated with this card as parent and attached at once, so the layout is in place as soon as
     * the view is constructed.
     */
    val binding: DeliveryBannerCustomBinding = DeliveryBannerCustomBinding.inflate(
        LayoutInflater.from(context), this, true)

    /**
     * Last value given to setData, null until then; read fresh on every click to choose the
     * destination.
     */
    var delivery: Delivery? = null

    /**
     * Set only through setDataGA and handed unchanged to the analytics builder on each click; may
     * be null.
     */
    var moduleJsonObj: JsonObject? = null

    init {
        // Registered once; because onBannerClick reads delivery when the tap happens, later
        // setData calls change the destination without re-registering.
        binding.root.setOnClickListener { onBannerClick(context, it) }
    }

    private fun onBannerClick(context: Context, view: View) {
        trackClickEvent() // GA
        // The link move code wins over uiType, e.g. "TOGGLE" with uiType LOG_OUT opens the home
        // landing for mall "4", not login.
        when (delivery?.dvLnkMvngTypCd) {
            "TOGGLE" -> { openMover("4") }
            "TAB" -> {
                // TAB navigates only when afflSqncTypCd is "DRT_DV"; any other value or null does
                // nothing beyond the tracking call.
                delivery?.afflSqncTypCd?.let {
                    if(it == "DRT_DV"){
                        // A missing drtDvDshopNo becomes an empty string rather than null, so
                        // openMover still calls setDshopNo.
                        openMover("4", delivery?.drtDvDshopNo ?: "")
                    }
                }
            }
            "MAIN" -> { openMover("4") }
            else -> {
                when(delivery?.uiType) {
                    DeliveryUiType.DPCL_DV -> { openMover("4") }
                    DeliveryUiType.LOG_OUT -> { Mover.Params(context, LinkType.LOGIN_WEBVIEW).let { param -> Mover.openLanding(param) }}
                    DeliveryUiType.NO_ADDRESS -> {
                        // When the result is null, no landing opens; otherwise the value is
                        // appended to the main domain to form the web view URL.
                        val url = delivery?.linkUrl.nullIfEmpty()
                        url?.let { address ->
                            Mover.Params(context, LinkType.WEBVIEW).let { param ->
                                param.setWebUrl(DomainConfig.getMainDomain() + address)
                                Mover.openLanding(param)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /** 해당 뷰의 클릭 이벤트 GA를 쌓는 목적 */
    private fun trackClickEvent() {
        // A new builder is made on every click, so the event always carries the current
        // moduleJsonObj and delivery.
        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(context)
        builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
        builder.setModuleJsonObj(moduleJsonObj)
        builder.setContentJsonObj(delivery?.moduleContentAnalysisJsonData)
        builder.build().sendFirebaseEvent()
    }

    /**
     * Opens the HOME landing for the given mall number with setOnlyRefreshMain(true); the shop
     * number is applied only when one is passed.
     */
    fun openMover(mallNo: String, dShopNo: String? = null) {
        Mover.Params(context, LinkType.HOME).let { param ->
            param.setMallNo(mallNo)
            if(dShopNo != null) param.setDshopNo(dShopNo)
            param.setOnlyRefreshMain(true)
            Mover.openLanding(param)
        }
    }

    private fun setBackgroundImage(data: Delivery) = with(binding.backgroundImage) {
        // The background is hidden only for SHOP_DRT_DV, which matches its centred, smaller
        // layout.
        this.isVisible = data.uiType != DeliveryUiType.SHOP_DRT_DV
        if (this.isVisible) {
            data.dvImgUrl?.run {
                if (this.isNotEmpty()) {
                    val dvImgUrl = if(this.isEmpty()) "" else  "$this/dims/resize/130x88"
                    this@with.loadImage(dvImgUrl)
                }
            }
        }
    }

    private fun setDesc(data: Delivery) = with(binding) {
        // The time text is split out only when the flag is true and the text is non-empty;
        // otherwise the full text goes to descText alone.
        if(data.hasSqncTimeText == true && data.sqncTimeText?.isNotEmpty() == true) {
            descSqncTimeText.isVisible = true
            descSqncTimeText.text = data.sqncTimeText
            // 전체 문구에서 시간 문구 뒤의 나머지 부분만 표시
            descText.text = binding.runSafely {
                // The split is by length only, e.g. time text "Today 3PM" (lastIndex 8) and full
                // text "Today 3PM arrival" give substring(9).trim() = "arrival"; a null result
                // from runSafely leaves descText empty.
                val timeTextLastIndex = data.sqncTimeText!!.lastIndex
                data.sqncFullText?.substring(timeTextLastIndex + 1)?.trim()
            } ?: ""
        } else {
            descSqncTimeText.isVisible = false
            descText.text = data.sqncFullText ?: ""
        }
    }

    private fun setTextViewStyle(data: Delivery) = with(binding) {
        // Starts as black; an unparseable fontColor makes parseColor throw
        // IllegalArgumentException, which is caught so black stays.
        var color = Color.BLACK
        try {
            if (!data.fontColor.isNullOrEmpty()) {
                color = Color.parseColor(data.fontColor)
            }
        } catch (e: IllegalArgumentException) {
            // 잘못된 색상 값이면 기본 색상 유지
        }
        titleText.setTextColor(color)
        titleText.text = data.sqncTitle ?: ""
        // setDesc runs before the uiType switch, so the fixed labels set for DPCL_DV, NO_ADDRESS
        // and LOG_OUT replace the text it wrote.
        setDesc(data)
        setBackgroundImage(data)

        // Margins are dp converted with the system density, e.g. 20dp at density 3.0 is 60px;
        // uiTypes without a case keep whatever layout an earlier bind left, since nothing is reset
        // first.
        when (data.uiType) {
            DeliveryUiType.DPCL_DV -> {
                // 타이틀
                titleText.gravity = Gravity.START
                titleText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = (20 * Resources.getSystem().displayMetrics.density).toInt()
                }
                titleText.setPretendardFont(0)

                descContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = 0
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    marginStart = (20 * Resources.getSystem().displayMetrics.density).toInt()
                }
                descText.setPretendardFont(1)
                descText.textSize = 16f
                descText.text = "예시마켓 바로가기"
            }

            DeliveryUiType.NO_ADDRESS -> {
                titleText.gravity = Gravity.START
                titleText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = (20 * Resources.getSystem().displayMetrics.density).toInt()
                }
                titleText.setPretendardFont(0)

                descContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = 0
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    marginStart = (20 * Resources.getSystem().displayMetrics.density).toInt()
                }
                descText.setPretendardFont(1)
                descText.textSize = 16f
                descText.text = "배송지 설정하기"
            }

            DeliveryUiType.LOG_OUT -> {
                titleText.gravity = Gravity.START
                titleText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = (20 * Resources.getSystem().displayMetrics.density).toInt()
                }
                titleText.setPretendardFont(0)

                descContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = 0
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    marginStart = (20 * Resources.getSystem().displayMetrics.density).toInt()
                }
                descText.setPretendardFont(1)
                descText.textSize = 16f
                descText.text = "로그인하고 이용하기"
            }

            // Unlike the three cases above, SHOP_DV keeps the description from setDesc and only
            // restyles it, using a 26dp margin.
            DeliveryUiType.SHOP_DV -> {
                titleText.gravity = Gravity.START
                titleText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = (26 * Resources.getSystem().displayMetrics.density).toInt()
                }
                titleText.setPretendardFont(1)

                descContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = 0
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    marginStart = (26 * Resources.getSystem().displayMetrics.density).toInt()
                }
                descSqncTimeText.textSize = 22f
                descText.setPretendardFont(0)
                descText.textSize = 18f
            }

            DeliveryUiType.SHOP_DRT_DV -> {
                // Centred with zero margins and a wrap-content description, matching the hidden
                // background image for this uiType.
                titleText.gravity = Gravity.CENTER_HORIZONTAL
                titleText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = 0
                }
                titleText.setPretendardFont(1)

                descContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    marginStart = 0
                }
                descSqncTimeText.textSize = 20f
                descText.setPretendardFont(0)
                descText.textSize = 16f
            }
            else -> {}
        }
    }

    /**
     * Public entry that only delegates to setTextViewStyle, so callers can restyle without
     * changing delivery or size.
     */
    fun bindStyle(data: Delivery) {
        setTextViewStyle(data)
    }

    fun setData(data: Delivery?) {
        delivery = data
        if (data == null) {
            // Gone removes the card from layout; delivery was already set to null above.
            isGone = true
        } else {
            isVisible = true
            updateLayoutParams {
                width = 0
                // Height in px from dp, e.g. at density 3.0 SHOP_DRT_DV gives 77*3 = 231 and other
                // types 90*3 = 270.
                height = ((if (data.uiType == DeliveryUiType.SHOP_DRT_DV) 77 else 90) * Resources.getSystem().displayMetrics.density).toInt()
            }
            bindStyle(data = data)
        }
    }

    fun setDataGA(moduleJsonObject : JsonObject?) {
        // Only stored; it takes effect in the next click's analytics event.
        moduleJsonObj = moduleJsonObject
    }
}
