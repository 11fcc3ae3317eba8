/*
 * Shows a delivery-info banner row in a RecyclerView. bindView accepts a BannerDeliveryEntity,
 * rewrites its deliTime for some delivery types, then picks the icon and a coloured message. The
 * root click listener, set once in init, logs a select-promotion analytics event and then opens a
 * shipping-point web view. dataSet is the state they share: bindView writes it, and the click
 * handler and the analytics event read it, so a click before any bind works with null fields.
 * Creator inflates the binding and builds the holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import app.ui.binding.DeliveryEndTimeBinding as VhDeliveryEndTimeBinding
import app.injection.ViewModelFactory
import com.renlavel.on.main.header.HeaderDecorateFactory.HeaderType
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSpannedColorText
import com.renlavel.on.webview.WebConfig

class BannerDeliveryInfoViewHolder(itemView: View, binding: VhDeliveryEndTimeBinding) : BaseViewHolder(itemView) {

    private val viewBinding: VhDeliveryEndTimeBinding = binding

    /**
     * Holds the same entity object that was bound, so the deliTime rewrites in bindView change
     * that entity itself.
     */
    private var dataSet: BannerDeliveryEntity? = null        // 고객배송정보 데이터를 가진다.

    /**
     * These codes are compared with the entity's deliType. Any other value gets the default icon
     * and an empty message.
     */
    private val deliNowType = "1"    //바로배송  도착예정시간  =>[주문 시, XX 도착 예정]
    private val holidayType = "2"    //주말배송  도착시간      =>[오늘 휴무! XX 도착 예정]
    private val deliEndType = "3"    //배송종료  배송시간      =>[배송 마감! 배송지를 바꿔보세요!]
    private val parcelType = "4"     //택배배송  배송시간      =>[택배배송 XX 이내 발송 (주말제외)]
    private val dawnType = "5"       //새벽배송  도착시간      =>[주문 시, XX 도착 예정]

    init {
        viewBinding.root.setOnClickListener { _ ->
            sendEventSelectPromotion()

            // A null dataSet or a null mallNo falls back to the mart mall number, so an unbound
            // row is treated as mart.
            val isLotteMart = (dataSet?.mallNo ?: HeaderType.LOTTE_MART.mallNo) == HeaderType.LOTTE_MART.mallNo
            Mover.move(Mover.Params(itemView.context, LandingType.SHIPPING_POINT_WEBVIEW).apply {
                webUrl = getShippingPointUrl(isLotteMart, dataSet?.shippingPointSppData)
            })
        }
    }

    /**
     * For mart, the SPP URL is used only when shippingPointSppData is non-null, and the plain mart
     * URL is used otherwise. Every other mall gets the fresh URL.
     */
    private fun getShippingPointUrl(isLotteMart: Boolean, shippingPointSppData: Any?): String? {
        var url: String?
        if (isLotteMart) {
            url = null
            if (shippingPointSppData != null) url = WebConfig.URL_SHIPPING_POINT_MART_SPP
            if (url == null) url = WebConfig.URL_SHIPPING_POINT_MART
        }else {
            url = WebConfig.URL_SHIPPING_POINT_FRESH
        }
        return url
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Returns false for any other data type without touching the views. An entity always
        // returns true, even when binding throws.
        if (data !is BannerDeliveryEntity) return false

        try {
            // 배송 타입(바로배송, 주말배송, 배송종료, 택배배송, 새벽배송)에 따라 이미지와 안내 문구를 갱신한다.
            dataSet = data
            // Types 3 and 4 get fixed deliTime text, which getComment then inserts into the
            // message. For example, type "4" becomes "택배배송 2~3일 이내 발송 (주말제외)".
            when {
                dataSet!!.deliType == deliEndType -> {
                    dataSet!!.deliTime = "배송지"
                }
                dataSet!!.deliType == parcelType -> {
                    dataSet!!.deliTime = "2~3일"          // 무조건 2~3일로 넣어준다
                }
            }

            // The parcel type hides imgView and shows the truck icon. Every other type does the
            // reverse.
            viewBinding.imgView.visibility = if(dataSet!!.deliType != parcelType) View.VISIBLE else View.GONE
            viewBinding.truckImgView.visibility = if(dataSet!!.deliType != parcelType) View.GONE else View.VISIBLE

            if (dataSet!!.deliType != parcelType) {
                // The icon is chosen in order: dawn type first, then mall "5", then the default
                // mart icon.
                if (dataSet!!.deliType == dawnType)
                    viewBinding.imgView.setImageResource(R.drawable.ic_d_delivery_01_dawn)
                else if (dataSet!!.mallNo == "5") {
                    viewBinding.imgView.setImageResource(R.drawable.ic_d_delivery_01_today_super)
                }else {
                    viewBinding.imgView.setImageResource(R.drawable.ic_d_delivery_01_today_mart)
                }
            }

            val commentStr = getComment(dataSet!!.deliType, dataSet!!.deliTime)
            // Passes the message, the deliTime text (empty when null), a colour int resolved from
            // getMallColor's resource id, and true.
            viewBinding.textView.text = getSpannedColorText(
                commentStr,
                dataSet!!.deliTime ?: "", ContextCompat.getColor(itemView.context, getMallColor(dataSet!!.mallNo, dataSet!!.deliType)), true
            )
        } catch (ex: Exception) {
            // On any exception only the text is cleared. The icon visibility set above stays as it
            // is.
            viewBinding.textView.text = ""
        }

        return true
    }

    // 컬러 색 획득
    private fun getMallColor(mallNo: String?, deliType: String?): Int {
        // Returns a colour resource id, not a colour. Mall "5" gets the super colour for every
        // deliType.
        when (mallNo) {
            //슈퍼마트의 경우는 컬러색을 따로 지정한다.
            "5" -> {
                return R.color.d_delivery_02_textcolor_super
            }
            else -> {
                if(deliType == dawnType)
                    return R.color.d_delivery_02_textcolor_mart_dawn
                return R.color.d_delivery_02_textcolor_mart
            }
        }
    }

    /**
     * For example, type "1" with time "14:00" gives "주문 시, 14:00 도착 예정", and type "5" produces the
     * same wording.
     */
    private fun getComment(type: String?, time: String?): String {
        return when {
            // A null time prints as an empty string; an unknown type gives an
            // empty message.
            type == deliNowType || type == dawnType -> "주문 시, ${time ?: ""} 도착 예정"
            type == holidayType -> "오늘 휴무! ${time ?: ""} 도착 예정"
            type == deliEndType -> "배송 마감! ${time}를 바꿔보세요!"
            type == parcelType -> "택배배송 $time 이내 발송 (주말제외)"
            else -> ""
        }
    }

    private fun sendEventSelectPromotion() {
        // The promotion id and name come from moduleId and areaId, which are null before any bind.
        // The slot and content group are fixed values.
        LotteScreenFA.Builder()
            .apply {
                this.setContextForBuilder(itemView.context)
                this.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                this.setPromotionId(dataSet?.moduleId)
                this.setPromotionName(dataSet?.areaId)
                this.setCreativeSlot("1/1")
                this.setContentGroup("메인")
            }.build().sendFirebaseEvent()
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {

            val viewBinding =
                VhDeliveryEndTimeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

            // The root view is passed both as itemView and inside the binding, so the click
            // listener and the bound views belong to one hierarchy.
            val viewHolder = BannerDeliveryInfoViewHolder(viewBinding.root, viewBinding)

            return viewHolder
        }
    }
}
