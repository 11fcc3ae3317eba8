/*
 * Shows the first product of a ProductCheckItem as a vertical row with a checkbox, thumbnail,
 * name, prices, discount and member-price views. The tap and long-press listeners are attached
 * once in init and read the item that bindView stores. A tap sends a promotion-selection analytics
 * event and then opens product detail. A long press opens a preview screen. Creator inflates the
 * row layout for each new holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhProductVerticalCheckBinding
import com.renlavel.on.ext.isGreaterThan
import com.renlavel.on.ext.isZeroValue
import com.renlavel.on.ext.loadThumbnail
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.viewItem.ThumbnailType
import com.renlavel.on.util.getSpannedBoldText
import com.renlavel.on.util.getSpannedColorText
import javax.inject.Inject

class ProductVerticalCheckViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Assigned only by a successful bindView; the listeners read it, so being lateinit it must be
     * bound before any tap or long press reaches them.
     */
    private lateinit var item: ProductCheckItem
    private val binding = VhProductVerticalCheckBinding.bind(itemView)

    init {
        binding.run {
            root.setOnClickListener {
                goDetail()
            }

            // The press is consumed only when a first product exists; otherwise false is returned
            // and the press goes unhandled.
            root.setOnLongClickListener {
                (item.data.productItems?.getOrNull(0)?.let { showPreview(it) } ?: false)
            }
        }
    }

    /**
     * Puts the brand and a space in bold black before the title, e.g. brand "Acme" and title
     * "Shoe" give "Acme Shoe" with "Acme " styled. A null or empty brand, or a bundle product,
     * shows the title alone.
     */
    private fun RawProductItem.getDisplayName(): Spannable {
        val startText = brand?.takeIf { it.isNotEmpty() }?.let { "$it " } ?: ""
        return brand?.takeIf { it.isNotEmpty() }?.let { brand ->
            if (isBundleProduct(this@getDisplayName)) SpannableString.valueOf(title ?: "")
            else "$startText$title".getSpannedColorText(
                startText, ContextCompat.getColor(itemView.context, R.color.black1),
                isBold = true
            )
        } ?: SpannableString.valueOf(title ?: "")
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Rejects data that is not a ProductCheckItem or has no first product, leaving the views
        // as they were.
        val item = data as? ProductCheckItem ?: return false
        val product = item.data.productItems?.getOrNull(0) ?: return false

        // Stored only after both checks pass, so the listeners always see an item that has a first
        // product.
        this.item = item

        binding.run {
            // 선택
            checkItem.setOnCheckedChangeListener { _, isChecked -> item.checked = isChecked }
            // The listener is set before the state is restored, so this assignment fires it and
            // writes the same value back. Because it captures the current item, a recycled row
            // updates its new item and not the old one.
            checkItem.isChecked = item.checked

            // 상품 썸네일
            imgItem.loadProductImage(product)

            // 상품명
            tvItemName.text = product.getDisplayName()
            // 상품가격
            tvItemPrice.text = product.price

            // 상품가격 단위
            tvItemPriceUnit.text = product.getPriceUnit()

            // 할인율
            tvItemPercent.text = product.percent?.let { percent ->
                if ((percent.toIntOrNull() ?: 0) > 0) {
                    "$percent%".getSpannedBoldText(percent)
                } else {
                    ""
                }
            } ?: ""

            // 정상가격
            tvItemOriginPrice.text = product.originPrice

            // 그룹 정상가격
            groupOriginPrice.isVisible = product.needOriginPriceShown(item.style)

            // 오너스 특가
            tvSppOnersPrice.text = product.mOnerFfvrPrc

            // 오너스 할인율
            imgSppOnersDc.isVisible = !product.onerDcRt.isZeroValue()
            // The icon and the text share one rule, so both are visible or both are hidden.
            tvSppOnersDc.isVisible = !product.onerDcRt.isZeroValue()
            // The text is set even when hidden, so it stays current if visibility changes later.
            tvSppOnersDc.text = "추가${product.onerDcRt}%"

            // 그룹 오너스
            groupOnersPrice.isVisible = product.needOnersPriceShown()
        }

        // True tells the caller the row was bound.
        return true
    }

    /**
     * Adult-blocked products get a fixed drawable instead of the network thumbnail, which is
     * requested at 500x500 with resize-fill. Both paths share the placeholder, error color and
     * center crop.
     */
    private fun ImageView.loadProductImage(product: RawProductItem) {
        GlideApp.with(context).let { request ->
            (if (product.isAdultBlocking())
                request.load(R.drawable.product_img_adult)
            else
                request.loadThumbnail(
                    product.imgUrl,
                    ThumbnailType.DIMS_RESIZE_FILL,
                    "500x500"
                )
                )
                .placeholder(R.color.defaultImageColor)
                .error(R.color.defaultImageColor)
                .centerCrop()
                .into(this)
        }
    }

    /**
     * Blocks only when isAdult is false and ageLmtCd is "19"; a product flagged isAdult is never
     * blocked here.
     */
    private fun RawProductItem.isAdultBlocking(): Boolean {
        return if (isAdult) {
            false
        } else {
            !ageLmtCd.isNullOrEmpty() && ageLmtCd == "19"
        }
    }

    private fun isBundleProduct(product: RawProductItem): Boolean {
        return product.slTypCd == "BNDL"
    }

    /**
     * Any non-empty value other than "N" counts as a set, e.g. "Y" gives true, while null or ""
     * gives false.
     */
    private fun isSetProduct(product: RawProductItem): Boolean {
        return !product.pdSetYn.isNullOrEmpty() && "N" != product.pdSetYn
    }

    /**
     * Bundle and set products share the bundle unit string; all others use the normal unit.
     */
    private fun RawProductItem.getPriceUnit(): String {
        return if (isBundleProduct(this) || isSetProduct(this)) {
            itemView.context.getString(R.string.bundle_price_unit)
        } else {
            itemView.context.getString(R.string.price_unit)
        }
    }

    /**
     * Both a positive discount percent and the style flag are needed to show the original price.
     */
    private fun RawProductItem.needOriginPriceShown(style: ProductCheckItem.Style): Boolean {
        return percent.isGreaterThan(0) && style.showOriginPrice
    }

    /**
     * Needs the "Y" flag, a non-zero member price, and a member price whose text differs from the
     * regular price.
     */
    private fun RawProductItem.needOnersPriceShown(): Boolean {
        return chrgMbShopYn == "Y" &&
                !mOnerFfvrPrc.isZeroValue() &&
                mOnerFfvrPrc != price
    }

    /**
     * Falls back to wdthImgUrl when imgFullUrl is null or empty; the result can still be null,
     * which showPreview turns into "".
     */
    private fun RawProductItem.previewImage(): String? {
        return imgFullUrl?.takeIf { it.isNotEmpty() } ?: wdthImgUrl
    }

    /**
     * Does nothing without a first product; the analytics event is sent before navigation starts.
     */
    private fun goDetail() {
        item.data.productItems?.getOrNull(0)?.let { product ->
            LotteScreenFA.Builder().apply {
                contextForBuilder = itemView.context
                eventType = LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
                promotionId = item.data.moduleId
                creativeName = product.pdNo
                creativeSlot = item.slot.creativeSlot
                pdNo = product.pdNo
                pdNm = product.title
                spdNo = product.spdNo
                sitmNo = product.sitmNo
                promotionName = item.data.areaId
            }.build().sendFirebaseEvent()

            Mover.move(Mover.Params(itemView.context, LandingType.PRODUCT_DETAIL).apply {
                this.sitmNo = product.sitmNo
                this.spdNo = product.spdNo
                this.pdNo = product.pdNo
                this.slTypCd = product.slTypCd
                // The shared-element source and image are set only when a thumbnail URL exists.
                product.imgUrl?.let {
                    sourceView = binding.imgItem
                    imageUrl = it
                }
                transitionAnimation = true
            })
        }
    }

    private fun showPreview(product: RawProductItem): Boolean {
        Mover.move(Mover.Params(itemView.context, LandingType.PRODUCT_PRIVIEW).apply {
            imageUrl = product.previewImage() ?: ""
            brandNm = product.brand ?: ""
            productNm = product.title ?: ""
            like = true
            // Uses product.id here, while goDetail passes product.pdNo.
            pdNo = product.id
            spdNo = product.spdNo
            sitmNo = product.sitmNo
            pdSetYn = product.pdSetYn
            slTypCd = product.slTypCd
            price = product.price
            // Applies the same blocking rule as the thumbnail, so the preview matches the row.
            adultImgYN = product.isAdultBlocking()
        })
        // Always true, so the long press is consumed.
        return true
    }

    /**
     * Clicks go through the listeners set on root in init, so these overrides do no work.
     */
    override fun onClick(v: View) {}
    override fun onLongClick(v: View): Boolean = false

    /**
     * Inflates without attaching to the parent and ignores viewModelFactory.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): ProductVerticalCheckViewHolder {
            return ProductVerticalCheckViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.vh_product_vertical_check,
                    parent,
                    false,
                )
            )
        }
    }
}
