/*
 * Shows one delivery module, a GroceryDeliveryInfo, as a grid of child cells whose arrangement
 * depends on uiType, plus a tappable "more info" area that opens a web page. bind stores the data
 * in deliveryInfo, and the click handler and the analytics call read that field later, so a tap
 * always acts on the last successfully bound item. onResume refreshes all three cells. The two
 * nested classes inflate the same layout for the two ways lists create holders.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.GroceryDeliveryInfo
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import mall.config.DomainConfig
import link.LinkType
import com.renlavel.on.databinding.VhMyDeliveryGridBinding as MyDeliveryGridBinding
import util.nonEmptyOrNull
import params.ViewHolderParams
import app.injection.ViewHolderFactory
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

/**
 * 마이배송 그리드 뷰 모듈 ViewHolder
 *
 * - bind(data) 로 그리드뷰와 하단 공통 영역 구현
 */
@StabilityInferred(parameters = 0)
class MyDeliveryGridViewHolder(
    itemView: View
): BaseLifeCycleObserverViewHolder(itemView) {

    /**
     * The factories inflate vh_my_delivery_grid, so itemView must be that layout's root for this
     * bind to succeed.
     */
    private val binding = MyDeliveryGridBinding.bind(itemView)

    /**
     * Null until a GroceryDeliveryInfo is bound; a later bind with another type returns before
     * assigning, so the previous value stays.
     */
    private var deliveryInfo: GroceryDeliveryInfo? = null

    init {
        // Registered once, because the handler reads deliveryInfo at click time rather than
        // capturing it here.
        binding.moreInfoLayout.setOnClickListener { onMoreInfoClick(itemView) }
    }

    override fun bind(data: Any?, position: Int): Boolean {
        // Any other data type makes bind report false without touching the views.
        deliveryInfo = (data as? GroceryDeliveryInfo) ?: return false

        // Both must be non-empty, e.g. a link URL with an empty sequence list still hides the
        // area.
        binding.moreInfoLayout.visibility = if (!deliveryInfo?.deliverySequenceInfoList.isNullOrEmpty() && !deliveryInfo?.sqncDscrptPopupLinkUrl.isNullOrEmpty()) View.VISIBLE else View.GONE

        // "A" fills three cells, "B" fills two; any other value returns false after moreInfoLayout
        // has already been updated, leaving the cells with their earlier content.
        when (deliveryInfo?.uiType) {
            "A" -> {
                binding.verticalView.visibility = View.VISIBLE

                // Missing ids are passed on as empty strings.
                val moduleId = deliveryInfo?.moduleId ?: ""
                val areaId = deliveryInfo?.areaId ?: ""

                val gridId = "1/3"
                // 상단 1개
                binding.verticalView.bindInfo(deliveryInfo?.deliverySequenceInfoList?.getOrNull(0), true)
                // Each cell gets its own grid id ("1/3", "2/3", "3/3") alongside the shared module
                // and area ids.
                binding.verticalView.bindModule(moduleId, areaId, gridId)

                // 높이값 결정
                var px = 137 * Resources.getSystem().displayMetrics.density

                // 하단 2개
                val gridId2 = "2/3"
                // The height is 137 dp in pixels using the system density, truncated by toInt,
                // e.g. 137 × 2.75 = 376.75 gives 376. Reassigning layoutParams makes the view
                // request a new layout, which editing the fields alone does not.
                binding.hrztTopView.layoutParams.apply {
                    width = 0
                    height = (px.toInt())
                    binding.hrztTopView.layoutParams = this
                }
                // getOrNull passes null instead of throwing when the list has fewer than three
                // entries.
                binding.hrztTopView.bindInfo(deliveryInfo?.deliverySequenceInfoList?.getOrNull(1))
                binding.hrztTopView.bindModule(moduleId, areaId, gridId2)

                val gridId3 = "3/3"
                binding.hrztBottomView.layoutParams.apply {
                    width = 0
                    height = (px.toInt())
                    binding.hrztBottomView.layoutParams = this
                }
                binding.hrztBottomView.bindInfo(deliveryInfo?.deliverySequenceInfoList?.getOrNull(2))
                binding.hrztBottomView.bindModule(moduleId, areaId, gridId3)
            }
            "B" -> {
                // Only list entries 0 and 1 are shown here; a third entry is ignored.
                binding.verticalView.visibility = View.GONE

                val moduleId = deliveryInfo?.moduleId ?: ""
                val areaId = deliveryInfo?.areaId ?: ""

                // 높이값 결정
                var px = 149 * Resources.getSystem().displayMetrics.density

                // 상단 1개
                val smallLook = true
                val gridId1 = "1/2"
                // Same sizing as type A but from 149 dp, e.g. density 3.0 gives 447 px.
                binding.hrztTopView.layoutParams.apply {
                    width = 0
                    height = (px.toInt())
                    binding.hrztTopView.layoutParams = this
                }
                // Both cells use the small look in this type.
                binding.hrztTopView.bindInfo(deliveryInfo?.deliverySequenceInfoList?.getOrNull(0), isSmall = smallLook)
                binding.hrztTopView.bindModule(moduleId, areaId, gridId1)

                val gridId2 = "2/2"
                binding.hrztBottomView.layoutParams.apply {
                    width = 0
                    height = (px.toInt())
                    binding.hrztBottomView.layoutParams = this
                }
                binding.hrztBottomView.bindInfo(deliveryInfo?.deliverySequenceInfoList?.getOrNull(1), isSmall = smallLook)
                binding.hrztBottomView.bindModule(moduleId, areaId, gridId2)
            }
            else -> {
                // bind returns true only for the two known layouts.
                return false
            }
        }

        return true
    }

    // onResume 에서 각 item refresh
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // All three are refreshed, including verticalView while it is hidden in type B.
        binding.verticalView.refresh()
        binding.hrztTopView.refresh()
        binding.hrztBottomView.refresh()
    }

    private fun onMoreInfoClick(itemView: View) {
        // When there is no URL, nothing is logged or opened. The URL is relative and is prefixed
        // with the main domain.
        val webUrl = deliveryInfo?.sqncDscrptPopupLinkUrl.nonEmptyOrNull() ?: return
        // Logged before navigating, using the same deliveryInfo as the link.
        logSelectPromotion()
        val params = Mover.Params(itemView.context, LinkType.WEBVIEW)
        // Plain concatenation, so any separator between domain and path must come from the stored
        // URL.
        params.webUrl = DomainConfig.mainDomain + webUrl
        Mover.move(params)
    }

    /**
     * ViewHolder 를 생성하는 Factory class
     */
    class MyDeliveryGridViewHolderFactory : ViewHolderFactory {
        /**
         * Used where lists build holders through ViewHolderFactory; params are ignored.
         */
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?,
        ): BaseViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.vh_my_delivery_grid, parent, false)
            return MyDeliveryGridViewHolder(view)
        }
    }

    /** The same holder for the lists that take a HolderCreator. */
    class Creator @Inject constructor() : HolderCreator {
        /**
         * Same layout and holder as the factory above; viewModelFactory is not used.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            MyDeliveryGridViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_my_delivery_grid, parent, false)
            )
    }

    /**
     * Sends module id as promotion id and area id as promotion name, with the fixed slot "1/1"
     * rather than a cell's grid id.
     */
    private fun logSelectPromotion() {
        val lotteScreenFABuilder = LotteScreenFA.Builder()
        lotteScreenFABuilder.setContextForBuilder(itemView.context)
        lotteScreenFABuilder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
        lotteScreenFABuilder.setPromotionId(deliveryInfo?.moduleId)     // 모듈 ID
        lotteScreenFABuilder.setPromotionName(deliveryInfo?.areaId)     // 영역 ID
        lotteScreenFABuilder.setCreativeSlot("1/1")
        lotteScreenFABuilder.setContentGroup("메인")
        lotteScreenFABuilder.build().send()
    }

}
