/*
 * Binds a PdOnnuriEntity into a row with an image, title, highlighted subtitle, optional arrow and
 * divider. Tapping the title area opens a web page. bindItem stores the entity that the click
 * handler later reads, so the click path depends on an earlier successful bind.
 */
package app.product.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.entity.PdOnnuriEntity
import app.ui.binding.PdOnnuriBinding
import mall.config.DomainConfig
import params.ViewHolderParams
import com.renlavel.on.ext.loadImage
import link.LinkType
import app.util.colorAllMatchesOrNull
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory

class OnnuriViewHolder(
    itemView: View, private val binding: PdOnnuriBinding
) : BaseViewHolder(itemView) {

    init {
        this.binding.onnuriTitleLayout.setOnClickListener(::onSellerInfoClick)
    }

    /**
     * The analytics event is sent before the link is checked, so a tap is tracked even when no
     * page opens. The link is used as a path appended to the main domain.
     */
    private fun onSellerInfoClick(view: View) {
        item.setFirebaseSelectContentData?.invoke(
            "pdd_sellerinfo", "pdd_onnuri_more", null
        )

        val linkUrl = item.onnuriInfo?.linkUrl
        if (linkUrl.isNullOrEmpty()) return

        val params = Mover.Params(itemView.context, LinkType.WEBVIEW)
        params.webUrl = DomainConfig.mainDomain + linkUrl
        Mover.openLanding(params)
    }

    /**
     * This is lateinit, so reading it before the first successful bindItem throws.
     */
    private lateinit var item: PdOnnuriEntity
    private fun getItem(): PdOnnuriEntity = item
    private fun setItem(item: PdOnnuriEntity) {
        this.item = item
    }

    /**
     * Any other type returns false and leaves the stored item unchanged. The divider is set even
     * when onnuriInfo is null.
     */
    override fun bindItem(item: Any?, position: Int): Boolean {
        if (item !is PdOnnuriEntity) {
            return false
        }
        setItem(item)

        bindOnnuriInfo()
        binding.lineDivider.visibility = if (item.isVisibleModuleLine) View.VISIBLE
        else View.GONE
        return true
    }

    private fun bindOnnuriInfo() {
        val item = getItem()
        val onnuriInfo = item.onnuriInfo ?: return

        binding.onnuriImageView.loadImage(onnuriInfo.imgUrl ?: "")
        binding.onnuriTitleTextView.text = onnuriInfo.title
        // Highlights default to an empty list when absent, and matching text is colored with
        // primary1.
        binding.onnuriSubTitleTextView.text = colorAllMatchesOrNull(
            onnuriInfo.subTitle,
            onnuriInfo.subTitleHighlight ?: emptyList(),
            ContextCompat.getColor(itemView.context, R.color.primary1)
        )
        // This uses the same empty-link test as onSellerInfoClick, so the arrow shows exactly when
        // a tap would open a page.
        binding.onnuriArrowImageView.visibility = if (onnuriInfo.linkUrl.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup, holderParams: ViewHolderParams
        ): BaseViewHolder {
            val binding = PdOnnuriBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OnnuriViewHolder(binding.root, binding)
        }
    }
}
