/*
 * Shows one ranked brand entry as a round logo, a zero-padded rank and a name, and opens the brand
 * link on tap after sending a promotion-select analytics event. bindItem stores the bound
 * BrandInfo in brandInfo, which the click listener set up once in init reads at tap time.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import transform.CircleCropTransform
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.link.UrlUtils
import app.util2.ImageLoader
import params.ViewHolderParams
import app.ui.binding.BrandBinding
import app.util.AppHelpers
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.DSearch14BrandInfoResponse

class BrandViewHolder(val binding: BrandBinding) : BaseViewHolder(binding.root) {
    var brandInfo: DSearch14BrandInfoResponse.BrandInfo? = null

    init {

        binding.root.setOnClickListener {

            LotteScreenFA.Builder().run {

                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                // These analytics fields come straight from brandInfo and are null if the row is
                // tapped before any successful bind.
                setPromotionId(brandInfo?.moduleId)
                setCreativeName(brandInfo?.brandName)
                setPromotionName(brandInfo?.areaId)

                build().sendFirebaseEvent()

            }

            UrlUtils.openUrl(
                brandInfo?.brandLink,
                itemView.context
            )
        }

    }

    override fun bindItem(item: Any?, position: Int): Boolean {
        // Any other item type is rejected before brandInfo changes, so the previously bound brand
        // stays in place.
        if (item !is DSearch14BrandInfoResponse.BrandInfo) return false

        // 브랜드 정보 멤버변수에 저장( 이벤트 처리용 )
        brandInfo = item

        // 브랜드 이미지
        ImageLoader.loadImage(
            binding.ivBrandLogo,
            item.brandImgUrl.orEmpty(),
            transformations = listOf(CircleCropTransform())
        )

        // 브랜드 랭킹
        binding.tvRankNumber
            .apply {

                // Pads to at least two digits, so a rank of 7 shows as 07 and 12 stays 12.
                text = String.format("%02d", AppHelpers.parseIntOrZero(item.brandRank))

                // Assignment replaces every existing paint flag with underline alone rather than
                // adding it to them.
                paintFlags = Paint.UNDERLINE_TEXT_FLAG  // 밑줄 링크 형식으로 표시
            }

        // 브랜드 이름 출력
        binding.tvBrandName.text = item.brandName

        return true
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return BrandViewHolder(
                BrandBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
            )
        }
    }
}
