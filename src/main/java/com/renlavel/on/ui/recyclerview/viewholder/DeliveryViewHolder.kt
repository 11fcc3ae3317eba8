/*
 * Shows a one-line delivery notice built from a DDelivery01Response. Its type code picks a message
 * template, and the time part is passed to colorDiff together with the mart text color. A spoken
 * description is built with "~" turned into a range phrase. bindItem keeps the response, and the
 * root click handler reads it later. That handler logs a select-promotion event and then opens the
 * shipping-point web page, whose URL depends on the mall number and on smart pickup data.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.header.MallType
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.DeliveryEndTimeBinding
import app.util.colorDiff
import app.webview.WebUrls as StoreLinkMap
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.DDelivery01Response
import link.LinkType
import params.ViewHolderParams

class DeliveryViewHolder(itemView: View, private val binding: DeliveryEndTimeBinding) : BaseViewHolder(itemView) {

    init {
        binding.root.setOnClickListener { onRootClick(itemView) }
    }

    private var delivery: DDelivery01Response? = null

    private fun onRootClick(itemView: View) {
        trackPromotionClick()

        // A missing response or mall number counts as the mart mall.
        val isLotteMart = (delivery?.mallNumber ?: MallType.LOTTE_MART.mallNo) == MallType.LOTTE_MART.mallNo
        val params = Mover.Params(itemView.context, LinkType.SHIPPING_POINT_WEBVIEW).apply {
            webUrl = getWebUrl(isLotteMart, delivery?.shippingPointSppData)
        }
        Mover.openLanding(params)
    }

    /**
     * These codes are compared against deliType. Types 3 and 4 get a fixed deliTime in bindItem
     * before any message is built.
     */
    private val typeOrdered = "1" // 주문

    private val typeHoliday = "2" // 휴무

    private val typeDelivered = "3"

    private val typePickup = "4"

    /**
     * An unknown type gives an empty string. A null time is printed as "null" by the string
     * template.
     */
    fun buildDeliveryMessage(type: String?, time: String?): String {
        return when (type) {
            typeOrdered -> "주문 시, $time 도착 예정" // 주문시

            typeHoliday -> "오늘 휴무! $time 도착 예정" // 휴무

            typeDelivered -> "배송 마감! ${time}를 바꿔보세요!"

            typePickup -> "택배배송 $time 이내 발송 (주말제외)"

            else -> ""
        }
    }

    /**
     * For example, "1일~2일" becomes "1일 부터 2일". The TTS button suffix is appended for every type,
     * including unknown ones.
     */
    fun buildContentDescription(type: String?, time: String?): String {
        val descTime =
            time?.replace("~", " 부터 ") // 1일~2일 ==> 1일 부터 2일
        val description = when (type) {
            typeOrdered -> "당일배송 주문 시, $descTime 도착 예정" // 주문시

            typeHoliday -> "오늘 휴무! $descTime 도착 예정" // 휴무

            typeDelivered -> "배송 마감! ${descTime}를 바꿔보세요!"

            typePickup -> "택배배송 $descTime 이내 발송 (주말제외)"

            else -> ""
        }

        return description + itemView.context.getString(R.string.tts_button)
    }

    fun getTextColorRes(): Int {
        return R.color.d_delivery_02_textcolor_mart
    }

    /**
     * For the mart, any non-null pickup data selects the smart pickup URL, and otherwise the mart
     * delivery spot URL. Other malls always get the fresh delivery spot URL.
     */
    fun getWebUrl(isMart: Boolean, smartPickup: Any?): String {
        return if (isMart) {
            smartPickup?.let { StoreLinkMap.INSTANCE.smartPickUrl }
                ?: StoreLinkMap.INSTANCE.martDeliverySpotUrl
        } else {
            StoreLinkMap.INSTANCE.freshDeliverySpotUrl
        }
    }

    /**
     * Returns true for any DDelivery01Response, even when binding throws, and returns false for
     * every other item.
     */
    override fun bindItem(item: Any?, position: Int) = when (item) {
        is DDelivery01Response -> {
            runCatching {
                delivery = item

                // This writes into the response object itself, so the message, the highlighted
                // part and the description all use these fixed times.
                if (item.deliType == typeDelivered) {
                    item.deliTime = "배송지"
                } else if (item.deliType == typePickup) {
                    item.deliTime = "2~3일"
                }

                // Pickup shows only the truck icon. Every other type shows the same-day mart
                // image.
                binding.imgView.isVisible = item.deliType != typePickup
                binding.truckImgView.isVisible = item.deliType == typePickup

                if (item.deliType != typePickup) {
                    binding.imgView.setImageResource(R.drawable.ic_d_delivery_01_today_mart)
                }

                val text = buildDeliveryMessage(item.deliType, item.deliTime)
                binding.textView.text = colorDiff(text, item.deliTime.orEmpty(), ContextCompat.getColor(itemView.context, getTextColorRes()), true)
                binding.root.contentDescription = buildContentDescription(item.deliType, item.deliTime)
            }.onFailure {
                binding.textView.text = ""
            }
            true
        }

        else -> false
    }

    class DeliveryViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, viewHolderParams: ViewHolderParams): BaseViewHolder {
            val dataBinding = DeliveryEndTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DeliveryViewHolder(dataBinding.root, dataBinding)
        }
    }

    /**
     * Before the first bind, the promotion id and name are null.
     */
    fun trackPromotionClick() {
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(delivery?.moduleId)
            setPromotionName(delivery?.areaId)
            setCreativeSlot("1/1")
            setContentGroup("메인")
        }.build().sendFirebaseEvent()
    }
}
