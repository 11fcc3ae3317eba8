/*
 * Shows a mall title row with a logo, a title and an arrow button that leads to another mall's
 * home screen. bindData keeps the bound CustomTitleItem2 in item, and the click listener set once
 * in init reads that field, so a tap always uses the data bound most recently. On a tap the holder
 * sets pageId and saves it, sends a select-promotion Firebase event, and then opens the HOME
 * landing page for the target mall number.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import app.ui.binding.MallTitleBinding
import app.list.loadImageUrl
import link.LinkType
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory

class MallMoveTitleViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {
    /**
     * The view arrives already inflated by the factory below, so it is bound here rather than
     * inflated.
     */
    private val binding: MallTitleBinding = MallTitleBinding.bind(itemView)
    /**
     * Null until the first bindData; a tap before then, or with a null targetMallNo, returns early
     * and does nothing.
     */
    private var item: CustomTitleItem2? = null
    init {
        binding.arrowMall.setOnClickListener {
            val targetMallNo = item?.targetMallNo ?: return@setOnClickListener
            // pageId must be updated before the event reads it in setPromotionId.
            updateTrackingLabel()
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(pageId)
                setPromotionName(item?.areaId)
                setContentGroup("메인")
                build().sendFirebaseEvent()
            }
            Mover.Params(itemView.context, LinkType.HOME).apply {
                mallNo = targetMallNo
            }.run(Mover::openLanding)
        }
    }

    fun updateTrackingLabel() {
        // Only target mall "4" gets a non-empty pageId; any other value, including null, gets "".
        pageId = when (item?.targetMallNo) {
            "4" -> {
                "RCM1117_M"
            }
            else -> {
                ""
            }
        }
        // Runs after the assignment so it stores the value just chosen.
        savePageFromContext()
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        return if (data !is CustomTitleItem2) {
            false
        } else {
            item = data
            binding.logo.apply {
                // A null logo URL becomes an empty string.
                loadImageUrl(data.logoUrl ?: "")
            }
            binding.title.text = data.title
            binding.arrowMall.apply {
                // The arrow shows only when a target exists and differs from the item's own mall;
                // for example, target "4" on mallNumber "4" hides it, and so does a null or empty
                // target.
                val isTargetValid = item?.targetMallNo?.isNotEmpty() == true && item?.targetMallNo != item?.mallNumber
                visibility = if (isTargetValid) View.VISIBLE else View.GONE
                text = data.moveTitle ?: ""
            }
            true
        }
    }

    class MallMoveTitleFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, viewHolderParams: ViewHolderParams): MallMoveTitleViewHolder {
            return MallMoveTitleViewHolder(
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.vh_reco_custom_title_mall_move, parent, false)
            )
        }
    }
}
