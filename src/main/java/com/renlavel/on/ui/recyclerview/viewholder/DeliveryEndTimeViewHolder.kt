/*
 * Shows a delivery cut-off row in a RecyclerView. bindView stores the DeliveryEndTimeDataEntity,
 * chooses an icon and highlight color by mallNo, hides the truck image and builds a message in
 * which only the day and time part is colored. A click first sends a Firebase select-promotion
 * event built from the stored entity, then opens linkUrl in a web view under DomainInfo.webDomain
 * if one is present. Every helper reads dataSet, so they see data only after bindView has run.
 * Creator inflates vh_delivery_end_time for the adapter.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.config.DomainInfo
import app.ui.binding.DeliveryEndTimeBinding as VhDeliveryEndTimeBinding
import com.renlavel.on.ext.getColorById
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.entity.DeliveryEndTimeDataEntity
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSpannedColorText
import javax.inject.Inject

class DeliveryEndTimeViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding = VhDeliveryEndTimeBinding.bind(itemView)

    private var dataSet: DeliveryEndTimeDataEntity? = null

    override fun bindView(data: Any?, position: Int): Boolean {
        // A non-matching type leaves dataSet null. The icon then takes the non-"4" branch and the
        // text keeps its old value, yet bindView still returns true.
        dataSet = data as? DeliveryEndTimeDataEntity
        setIconType(binding.imgView)
        binding.truckImgView.visibility = View.GONE
        checkDeliveryDate(binding.textView)
        return true
    }

    private fun setIconType(imageView: ImageView) {
        // This is a string comparison, so a null mallNo or any value other than "4" falls to the
        // else branch.
        if(dataSet?.mallNo == "4") {
            imageView.setImageResource(R.drawable.ic_d_delivery_02_icon_now)  //마트
        } else {
            imageView.setImageResource(R.drawable.ic_d_delivery_02_icon_now_super)
        }
    }

    private fun checkDeliveryDate(textView: TextView) {
        dataSet?.let {
            // The holiday check wins over hasFeasibleDrtDvSqnc. In each branch the second argument
            // repeats a substring of the first, which is the day and time plus its suffix, and
            // getSpannedColorText receives the color to apply to it.
            textView.text = if(it.isHoliday){
                getSpannedColorText(
                    "오늘 휴무! ${it.sqncDayText} ${it.sqncTimeText}부터 주문 가능",
                    "${it.sqncDayText} ${it.sqncTimeText}부터", getColor(), true
                )
            }else if(it.hasFeasibleDrtDvSqnc){
                getSpannedColorText(
                    "주문 시, ${it.sqncDayText} ${it.sqncTimeText}까지 도착 예정",
                    "${it.sqncDayText} ${it.sqncTimeText}까지", getColor(), true
                )
            }else{
                getSpannedColorText(
                    "${it.sqncDayText} ${it.sqncTimeText}부터 주문 가능",
                    "${it.sqncDayText} ${it.sqncTimeText}부터", getColor(), true
                )
            }
        }
    }
    /**
     * This uses the same mallNo test as setIconType, so the icon and the highlight color always
     * match.
     */
    private fun getColor(): Int {
        return if(dataSet?.mallNo == "4") {
            itemView.context.getColorById(R.color.d_delivery_02_textcolor_mart)  //마트
        } else {
            itemView.context.getColorById(R.color.d_delivery_02_textcolor_super)
        }
    }

    private fun sendEventSelectPromotion() {
        LotteScreenFA.Builder()
            .apply {
                // The context must be set on the builder before build and sendFirebaseEvent.
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                // Both values pass through as null when dataSet is null, while the slot and
                // content group stay fixed.
                setPromotionId(dataSet?.moduleId)
                setPromotionName(dataSet?.areaId)
                setCreativeSlot("1/1")
                setContentGroup("메인")
            }
            .build()
            .sendFirebaseEvent()
    }

    override fun onClick(v: View) {
        // The event is sent on every click, even when linkUrl is null and no navigation follows.
        sendEventSelectPromotion()
        val linkUrl = dataSet?.linkUrl ?: return
        Mover.move(
            Mover
                .Params(itemView.context, LandingType.SHIPPING_POINT_WEBVIEW)
                .apply {
                    // This is plain concatenation with no separator inserted between the domain
                    // and linkUrl.
                    webUrl = DomainInfo.webDomain + linkUrl
                }
        )
    }

    override fun onLongClick(v: View): Boolean {
        // Returning false means long presses are not consumed.
        return false
    }

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // Passing attachToRoot false lets the RecyclerView attach the view itself, while
            // parent still supplies the layout params.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_delivery_end_time, parent, false)

            return DeliveryEndTimeViewHolder(view)
        }
    }

}
