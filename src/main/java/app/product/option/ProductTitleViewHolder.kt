/*
 * A view holder that shows a premium product title and an optional brand label from an
 * AppProductInfo. bindData rejects any other type; it sets the title from basicInfo.pdNm, or an
 * empty string when that is missing, and shows the brand label only when dispBrandName is
 * non-empty.
 */
package app.product.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.product.state.AppProductInfo
import app.ui.binding.PremiumTitleBinding

class ProductTitleViewHolder(
    private val binding: PremiumTitleBinding
) : BaseViewHolder(binding.root) {

    /**
     * Keeps the last bound product; a rejected bind leaves it unchanged.
     */
    private var productState: AppProductInfo? = null

    override fun bindData(data: Any?, position: Int): Boolean {
        (data as? AppProductInfo)?.let {
            productState = it
        } ?: return false

        val tvTitle = binding.premiumProductTitle
        tvTitle.text = (data as? AppProductInfo)?.basicInfo?.pdNm ?: ""

        val tvBrandLogo = binding.premiumBrandLogo
        if (productState?.appInfo?.dispBrandName.isNullOrEmpty().not()) {
            tvBrandLogo.visibility = View.VISIBLE
            tvBrandLogo.text = productState?.appInfo?.dispBrandName
            // Screen readers read brdNm, which can differ from the displayed brand text, and read
            // an empty string when brdNm is missing.
            tvBrandLogo.contentDescription = productState?.basicInfo?.brdNm ?: ""
        } else {
            // The label is hidden when there is no display brand name, so a recycled view does not
            // keep an earlier brand.
            tvBrandLogo.visibility = View.GONE
        }
        return true
    }

    class ProductTitleViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = PremiumTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The binding is inflated without attaching it to the parent.
            return ProductTitleViewHolder(binding)
        }
    }
}
