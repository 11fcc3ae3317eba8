/*
 * Binds one brand result row with a main and a sub title and an optional flag icon. A tap opens
 * the brand's shop list page in a web view. The click listener is set once in init and reads the
 * item field that onBind replaces, so a tap acts on the row's most recently bound entity. When the
 * entity carries content analysis data, the tap also sends a promotion-selection analytics event.
 */
package app.sidemenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.list.applyDefaultTextStyle
import app.ui.binding.BrandSearchItemBinding
import app.webview.WebUrls as StoreLinkMap
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.async.CateBrandSearchItemEntity

class BrandSearchItemViewHolder(private val binding: BrandSearchItemBinding) :
    BaseViewHolder(binding.root) {

    /**
     * Replaced on every successful onBind, so the single listener built in init sees the current
     * row.
     */
    private var item: CateBrandSearchItemEntity? = null

    init {
        with(binding.brandNameKoTextView) {
            applyDefaultTextStyle()
        }
        binding.root.setOnClickListener {
            // The URL is built as base/mallNumber/brandNo. For example, mall 1 and brand 20 give
            // the base followed by "/1/20".
            val url = StoreLinkMap.instance.getBrandShopListUrl() + "/" +
                    item?.mallNumber + "/" + item?.brandNo

            Mover.openLanding(Mover.Params(itemView.context, LinkType.WEBVIEW).apply { webUrl = url })

            // The event is sent only when content analysis data exists. The module data is
            // attached as it is and may be null.
            item?.moduleContentAnalysisJsonData?.let {
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(item?.moduleAnalysisJsonData)
                    setContentJsonObj(item?.moduleContentAnalysisJsonData)
                }
                    .build()
                    .sendFirebaseEvent()
            }
        }


    }

    override fun onBind(data: Any?, position: Int): Boolean {
        val brandEntity: CateBrandSearchItemEntity = data as? CateBrandSearchItemEntity ?: return false

        item = brandEntity
        binding.brandNameKoTextView.text = brandEntity.mainTitle
        binding.brandNameEnTextView.text = brandEntity.subTitle


        // 브랜드관
        if (brandEntity.officialBrndStoreYn == "Y") {
            // The official store flag is checked first, so an entity with both flags set to "Y"
            // shows only this icon.
            setOfficialBrand()
        }
        // 백화점 브랜드관
        else if (brandEntity.deptBrndStoreYn == "Y") {
            setElOfficialBrand()
        } else {
            // Any value other than exactly "Y" in both flags, including null, hides the icon.
            // Hiding is needed because a recycled holder keeps the last icon.
            hideOfficialBrand()
        }
        return true
    }

    /**
     * 백화점 브랜드관 아이콘 처리
     */
    private fun setElOfficialBrand() {
        binding.brandLogoImage.visibility = View.VISIBLE
        binding.brandLogoImage.setImageResource(R.drawable.official_ellotte_brand_flag)
    }

    private fun setOfficialBrand() {
        binding.brandLogoImage.visibility = View.VISIBLE
        binding.brandLogoImage.setImageResource(R.drawable.official_brand_flag)
    }

    private fun hideOfficialBrand() {
        binding.brandLogoImage.visibility = View.GONE
    }

    /**
     * Inflates with attachToParent false. The RecyclerView attaches the returned holder's view.
     */
    class BrandSearchItemFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val binding = BrandSearchItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BrandSearchItemViewHolder(binding)
        }

    }

}
