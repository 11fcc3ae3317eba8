/*
 * Binds the first item of a VideoTextBannerEntity into the banner layout: the texts, preview image
 * and link come from that item, and its product list fills two fixed product slots. The link that
 * bindView keeps is what onClick later opens, so a tap before any bind does nothing; each product
 * slot gets its own click listener when it is bound.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.GlideApp
import com.renlavel.on.databinding.VhVideoTextBannerBinding
import com.renlavel.on.databinding.ViewVideoTextBannerInnerProductItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getNumberWithThousandsFormat

/**
 * A video banner with its title and subtitle over the video's preview image and up to two of the
 * module's products under it. Tapping the banner opens the video's link; tapping a product opens
 * the product.
 */
class VideoTextBannerViewHolder(private val binding: VhVideoTextBannerBinding) : BaseViewHolder(binding.root) {

    /**
     * Inflates the binding into parent without attaching it; viewModelFactory is ignored.
     */
    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            VideoTextBannerViewHolder(VhVideoTextBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Stays empty until bindView runs, and while empty onClick does nothing.
     */
    private var linkUrl: String = ""

    override fun bindView(data: Any?, position: Int): Boolean {
        val entity = data as? VideoTextBannerEntity ?: return false
        // A null entity, an empty item list or a first item that is not a ModuleItemInfo makes
        // bindView return false before any view is touched.
        val item = entity.items?.firstOrNull() as? ModuleItemInfo ?: return false
        binding.tvTitle.text = item.vdoTitleText
        binding.tvTitleSub.text = item.vdoSubTitle
        linkUrl = item.vdoLinkUrl
        GlideApp.with(itemView.context).load(item.imageUrl).into(binding.ivVideoPreviewImage)

        val products = item.pd.orEmpty()
        bindProduct(binding.firstProductItem, products.getOrNull(0))
        bindProduct(binding.secondProductItem, products.getOrNull(1))
        // The product row is hidden only when there are no products; with one product the second
        // slot stays INVISIBLE.
        binding.llProductTwo.visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
        return true
    }

    private fun bindProduct(view: ViewVideoTextBannerInnerProductItemBinding, product: RawProductItem?) {
        // INVISIBLE rather than GONE keeps the empty slot's space in the layout.
        view.root.visibility = if (product == null) View.INVISIBLE else View.VISIBLE
        product ?: return
        view.tvProductTitle.text = product.productItemName
        // The price is scndFvrPrc when set, else slPrc, else 0, formatted by
        // getNumberWithThousandsFormat.
        view.tvItemPrice.text = getNumberWithThousandsFormat(product.scndFvrPrc ?: product.slPrc ?: 0L)
        view.tvSalePercent.text = product.percent.orEmpty()
        view.tvSalePercent.visibility = if (product.percent.isNullOrEmpty()) View.GONE else View.VISIBLE
        GlideApp.with(itemView.context).load(product.imgFullUrl ?: product.imgUrl).into(view.imgItem)
        view.root.setOnClickListener {
            Mover.move(Mover.Params(itemView.context, LandingType.PRODUCT_DETAIL).apply {
                pdNo = product.pdNo
                spdNo = product.spdNo
                sitmNo = product.sitmNo
            })
        }
    }

    override fun onClick(v: View) {
        if (linkUrl.isEmpty()) return
        Mover.move(Mover.Params(itemView.context, LandingType.WEBVIEW).apply { webUrl = linkUrl })
    }

    override fun onLongClick(v: View): Boolean = false
}
