/*
 * Renders a delivery banner row in a RecyclerView: bind casts the item to
 * DeliveryBannerResponse.Data, keeps it in deliveryData, picks one of five layouts through
 * resolveUiType and toggles the address, logo, info and item views to match. The two click
 * listeners set up in init read deliveryData at click time, so they act on the most recently bound
 * item and do nothing before the first bind. Each branch writes its uiType, and in two cases the
 * address link, into the delivery entries before handing them to the item views, so the response
 * objects are changed in place. Factory2 builds the holder from an inflated binding.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.async.DeliveryBannerResponse
import com.renlavel.on.retrofit.converter.converters.async.DeliveryUiType
import mall.config.DomainConfig
import app.ui.binding.VhDeliveryBannerBinding
import app.list.nullIfEmpty
import link.LinkType
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import util.orZero

class DeliveryBannerViewHolder(
    private val binding: VhDeliveryBannerBinding
) : BaseViewHolder(binding.root) {

    /**
     * Null until bind succeeds; both click listeners read it, so a reused holder follows whatever
     * item was bound last.
     */
    private var deliveryData: DeliveryBannerResponse.Data? = null

    init {
        // 주소 변경 클릭
        binding.changeButton.setOnClickListener {
            // The address link is read at click time; a missing address or a link that nullIfEmpty
            // turns into null means the tap is ignored.
            val linkUrl: String? = deliveryData
                ?.address
                ?.linkUrl
                .nullIfEmpty()

            if (linkUrl != null) {
                val params: Mover.Params = Mover.Params(
                    itemView.context,
                    LinkType.WEBVIEW,
                )
                    .apply {
                        // The stored link is a path joined directly onto the main domain, so a
                        // linkUrl of "/addr" opens mainDomain followed by "/addr".
                        webUrl = "${DomainConfig.mainDomain}$linkUrl"
                    }
                Mover.openLanding(params)
            }
        }
        // 배송 안내 팝업 클릭
        binding.moreInfoLayout.setOnClickListener {
            // Same flow as the address button but with the popup link; moreInfoLayout is only made
            // visible for SHOP_DRT_DV and SHOP_DV.
            val popupUrl: String? = deliveryData
                ?.sqncDscrptPopupLinkUrl
                .nullIfEmpty()
            if (popupUrl != null) {
                val params: Mover.Params = Mover.Params(
                    itemView.context,
                    LinkType.WEBVIEW,
                )
                    .apply {
                        webUrl = "${DomainConfig.mainDomain}$popupUrl"
                    }
                Mover.openLanding(params)
            }
        }
    }

    override fun bind(data: Any?, position: Int): Boolean {
        // Any other data type returns false and leaves both the views and deliveryData unchanged.
        val item: DeliveryBannerResponse.Data = data as? DeliveryBannerResponse.Data ?: return false
        deliveryData = item

        // 1. UI 타입 결정
        val uiType = resolveUiType(item)

        // 2. XML visibility 처리
        when (uiType) {
            // Each branch sets the container visibilities it relies on, because holders are reused
            // and would otherwise keep the previous item's state.
            DeliveryUiType.SHOP_DRT_DV -> {
                binding.addressContainer.isVisible = true
                binding.logoImage.isVisible = false
                binding.moreInfoLayout.isVisible = true

                // 주소: 실제 주소 정보 표시
                binding.addressText.text = item.address?.zipAddr ?: ""

                // 첫번째 배송 타입
                item.delivery?.firstOrNull()?.also { dto ->
                    dto.uiType = DeliveryUiType.SHOP_DRT_DV
                }.also(binding.firstItemView::setData)
                // When delivery is null or empty, the chain above passes null to setData, because
                // the outer also runs on the nullable result; GA data is set either way.
                binding.firstItemView.setDataGA(item.moduleAnalysisJsonData)

                // 두번째 배송 타입
                binding.secondItemView.isVisible = true
                // Only reached when resolveUiType counted more than one entry, so index 1 normally
                // exists; getOrNull still yields null instead of throwing.
                item.delivery?.getOrNull(1)?.also { dto ->
                    dto.uiType = DeliveryUiType.SHOP_DRT_DV
                }.also(binding.secondItemView::setData)
                binding.secondItemView.setDataGA(item.moduleAnalysisJsonData)

            }

            DeliveryUiType.SHOP_DV -> {

                binding.addressContainer.isVisible = true
                binding.logoImage.isVisible = false
                binding.moreInfoLayout.isVisible = true

                // 주소: 실제 주소 정보 표시
                binding.addressText.text = item.address?.zipAddr ?: ""

                // 두번째 배송 타입
                binding.secondItemView.isVisible = false

                // 첫번째 배송 타입
                item.delivery?.firstOrNull()?.also { dto ->
                    dto.uiType = DeliveryUiType.SHOP_DV
                }.also(binding.firstItemView::setData)
                binding.firstItemView.setDataGA(item.moduleAnalysisJsonData)
            }

            // Unlike the shop types, the info link is hidden and the address link is copied into
            // the first entry's linkUrl before it is shown.
            DeliveryUiType.DPCL_DV -> {
                binding.addressContainer.isVisible = true
                binding.logoImage.isVisible = false
                binding.moreInfoLayout.isVisible = false

                // 주소: 실제 주소 정보 표시
                binding.addressText.text = item.address?.zipAddr ?: ""

                // 두번째 배송 타입
                binding.secondItemView.isVisible = false

                // 첫번째 배송 타입
                item.delivery?.firstOrNull()?.also { dto ->
                    dto.uiType = DeliveryUiType.DPCL_DV
                    dto.linkUrl = item.address?.linkUrl
                }.also(binding.firstItemView::setData)
                binding.firstItemView.setDataGA(item.moduleAnalysisJsonData)
            }

            // The logo replaces the address block, so addressText is not refreshed here; only the
            // first item view stays visible.
            DeliveryUiType.NO_ADDRESS -> {
                binding.addressContainer.isVisible = false
                binding.logoImage.isVisible = true
                binding.moreInfoLayout.isVisible = false

                // 두번째 배송 타입
                binding.secondItemView.isVisible = false

                // 첫번째 배송 타입
                item.delivery?.firstOrNull()?.also { dto ->
                    dto.uiType = DeliveryUiType.NO_ADDRESS
                    dto.linkUrl = item.address?.linkUrl
                }.also(binding.firstItemView::setData)
                binding.firstItemView.setDataGA(item.moduleAnalysisJsonData)
            }

            DeliveryUiType.LOG_OUT -> {
                binding.addressContainer.isVisible = false
                binding.logoImage.isVisible = true
                binding.moreInfoLayout.isVisible = false

                // 두번째 배송 타입
                binding.secondItemView.isVisible = false

                // 첫번째 배송 타입
                item.delivery?.firstOrNull()?.also { dto ->
                    dto.uiType = DeliveryUiType.LOG_OUT
                }.also(binding.firstItemView::setData)
                binding.firstItemView.setDataGA(item.moduleAnalysisJsonData)
            }

            else -> {}
        }

        // Returns true once the cast succeeds, whichever branch ran.
        return true
    }

    /**
     * 로그인 여부, 기본 배송지 정보, 배송 타입에 따른 UI 타입 결정
     */
    private fun resolveUiType(item: DeliveryBannerResponse.Data): DeliveryUiType {
        val address = item.address
        // Checks run in order: login, then base address, then delivery entries. For example, a
        // logged-in user with hasBaseDvpInfo true, a zip address and one entry coded "DPCL_DV"
        // gets DPCL_DV; with two entries the codes are ignored and SHOP_DRT_DV is returned.
        return if (address == null || address.isLoggedIn != true) {
            // 주소가 없거나 로그인 상태가 아니면 로그아웃 타입 반환
            DeliveryUiType.LOG_OUT
        } else if (
            address.hasBaseDvpInfo != true ||
            address.zipAddr.isNullOrBlank()
        ) {
            // 기본 배송지 혹은 배송지 주소가 없으면 주소 없음 타입 반환
            return DeliveryUiType.NO_ADDRESS
        }
        else
        {
            // 주소가 있으면 배송 타입 기준으로 UI 타입 결정
            // 배송 타입이 2가지 이상 있을때
            if (item.delivery?.size.orZero() > 1 ){
                return DeliveryUiType.SHOP_DRT_DV
            }

            // Any code other than the two listed, or a missing first entry, falls back to
            // NO_ADDRESS.
            return when (item.delivery?.firstOrNull()?.afflSqncTypCd) {
                "SHOP_DV" -> DeliveryUiType.SHOP_DV
                "DPCL_DV" -> DeliveryUiType.DPCL_DV
                else -> {
                    // 그 외 케이스는 주소 없음 타입
                    DeliveryUiType.NO_ADDRESS
                }
            }
        }

    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val binding: VhDeliveryBannerBinding = VhDeliveryBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return DeliveryBannerViewHolder(binding)
        }
    }
}
