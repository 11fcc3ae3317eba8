/*
 * Binds a ProductEntity into a two-column row of ranked search products. bindView takes the first
 * two entries of productItems and stores moduleId. It then calls setItemView once per half.
 * setItemView fills the image, rank and rank-change flag, flags, name, discount, price, reviews,
 * crown label and cart button, and wires the click listeners. A row click sends a select-promotion
 * analytics event and then opens the product detail. A cart-icon click builds Cart.Params and
 * passes it to Cart.cart. Creator inflates the binding and constructs the holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.cart.Cart
import com.renlavel.on.databinding.VhSearchBestProductTwoBinding
import com.renlavel.on.databinding.VhSearchBestProductTwoItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.retrofit.model.FoFlagInfo
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.ProductUnitFlagView
import product.display.openProductDetail
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import app.injection.ContainerViewHolder as LayoutHolder
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView
import com.renlavel.on.util.getScreenWidthToPx
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getSpannedSizeText

import javax.inject.Inject
import kotlin.math.abs

class SearchBestProductItemViewHolder(
    itemView: View,
    private val viewBinding: VhSearchBestProductTwoBinding
) : BaseViewHolder(itemView){

    /**
     * Written on each bind and read by setFlagView and by the row click listener; the listener
     * reads it at click time, so it reports the most recently bound entity's module.
     */
    private var moduleId: String? = null
    private val leftHolder = LayoutHolder(viewBinding.leftItem.root)
    private val rightHolder = LayoutHolder(viewBinding.rightItem.root)
    /**
     * Half the screen width in pixels, e.g. 1080 px gives 540, producing a "/dims/resize/540x540"
     * suffix in loadImage.
     */
    private val imageSize = ((getScreenWidthToPx() * 0.5f).toInt())

    private fun loadImage(imageView: ImageView, imgFullUrl: String?) {
        imgFullUrl?.let {
            val size = "${imageSize}x${imageSize}"
            // A null URL clears the view through the elvis branch, while an empty URL is loaded as
            // "" without the resize suffix.
            val imageUrl = if (imgFullUrl.isEmpty()) "" else "${imgFullUrl}/dims/resize/${size}"
            GlideApp.with(itemView.context).load(imageUrl)
                .centerCrop()
                .into(imageView)
        } ?: GlideApp.with(itemView.context).clear(imageView)
        // The same color filter is set whether an image was loaded or cleared.
        imageView.setColorFilter(Color.parseColor("#0A000000"))
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Binds nothing and returns false unless data is a ProductEntity.
        if (data !is ProductEntity) return false

        val leftProduct = data.productItems?.getOrNull(0)
        val rightProduct = data.productItems?.getOrNull(1)

        // Only the left product must carry a pdNo; a missing right product is handled by hiding
        // its half in setItemView.
        if(leftProduct?.pdNo == null) return false

        moduleId = data.moduleId

        // Left item
        setItemView(leftHolder, viewBinding.leftItem, leftProduct, data.getQuickCartCount(0))

        // Right item
        setItemView(rightHolder, viewBinding.rightItem, rightProduct, data.getQuickCartCount(1))

        return true
    }

    private fun setItemView(holder: LayoutHolder, itemBinding: VhSearchBestProductTwoItemBinding, item: RawProductItem?, totalOrdQty:Int?) {
        // Visibility is set before the null check, so a recycled holder hides the right half when
        // the entity has only one product.
        holder.containerView.isVisible = item != null
        item?.let { productItemEntity ->
            loadImage(itemBinding.imgItem, productItemEntity.imgFullUrl)
            // A null dispRnk is displayed as "1".
            setRankText(itemBinding.txtRank, (productItemEntity.dispRnk) ?: "1")
            // isNew "Y" (any case) shows the new-rank image and hides the delta image and text;
            // otherwise the delta is drawn and shown.
            productItemEntity.isNew.equals("Y", ignoreCase = true).let {
                if (!it) {
                    setRankFlagImage(itemBinding.imgRankFlag, productItemEntity.delta)
                    setRankFlagText(itemBinding.txtRankFlag, productItemEntity.delta)
                }
                itemBinding.imgNewRankFlag.isVisible = it
                itemBinding.imgRankFlag.isVisible = !it
                itemBinding.txtRankFlag.isVisible = !it
            }
            setFlagView(itemBinding.flagContainer, productItemEntity.flagInfoList)
            setProductName(itemBinding.txtProductName, productItemEntity.brand, productItemEntity.title)
            setSaleText(itemBinding.txtSalePercent, productItemEntity.dcVal)
            setPrice(itemBinding.txtPrice, productItemEntity)

            // Reviews show only when both values parse as positive numbers; unparseable values
            // count as 0. Count "1200" shows "(999+)" and count "12" shows "(12)".
            val reviewCountInt = productItemEntity.reviewCount?.toIntOrNull() ?: 0
            val reviewScoreFloat = productItemEntity.reviewScore?.toFloatOrNull() ?: 0f
            val isReviewShow = reviewCountInt > 0 && reviewScoreFloat > 0

            itemBinding.layoutReview.isVisible = isReviewShow
            if (isReviewShow) {
                itemBinding.tvReviewScore.text = productItemEntity.reviewScore
                itemBinding.tvReviewCount.text = if (reviewCountInt > 999) "(999+)" else "(${productItemEntity.reviewCount})"
            }

            // The crown label appears only for a non-empty rankFlagList, which is also used
            // directly as its text.
            itemBinding.layoutCrown.isVisible = !productItemEntity.rankFlagList.isNullOrEmpty()
            productItemEntity.rankFlagList?.run {
                itemBinding.txtCrownTitle.text = this
            }

            // The cart badge count comes from data.getQuickCartCount for the same index as the
            // product.
            if(isShownCart(productItemEntity.cartBtnEpsrYn).not()) {
                itemBinding.cartIcon.isVisible = false
            } else {
                itemBinding.cartIcon.isVisible = true
                itemBinding.cartIcon.setMallNo(productItemEntity.mallCodeNumber)
                itemBinding.cartIcon.setCartCount(totalOrdQty)
            }

            // Listeners are reassigned on every bind so they capture the item currently shown
            // rather than one from an earlier binding.
            holder.containerView.setOnClickListener {
                goProductDetail(productItemEntity)
            }

            itemBinding.cartIcon.setOnClickListener {
                goCart(productItemEntity)
            }
        }
    }

    /**
     * Does nothing for a null item; null constructor fields become "" and a null
     * isQuantityDcPromotion becomes false.
     */
    internal fun goCart(productItemEntity: RawProductItem?) {
        productItemEntity?.let {
            Cart.Params(
                it.pdNo.orEmpty(),
                it.brand.orEmpty(),
                it.spdNm.orEmpty(),
                it.price.orEmpty(),
                it.imgFullUrl.orEmpty()
            ).apply {
                spdNo = it.spdNo
                sitmNo = it.sitmNo
                slTypCd = it.slTypCd
                quantityDcPromotion = it.isQuantityDcPromotion ?: false
            }.also {
                setCart(it)
            }
        }
    }

    /**
     * The analytics event is sent before the detail screen is opened; dispRnk "3" gives creative
     * slot "3/100".
     */
    internal fun goProductDetail(item: RawProductItem?){
        if(item != null) {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(moduleId)
                setCreativeName(item.pdNo)
                setCreativeSlot("${item.dispRnk}/100")
                setPdNo(item.pdNo)
                setPdNm(item.title)
                setSpdNo(item.spdNo)
                setSitmNo(item.sitmNo)
            }.build().sendFirebaseEvent()

            item.openProductDetail(itemView.context)
        }
    }

    private fun setRankText(textView: TextView, rank: String) {
        textView.text = rank
    }

    /**
     * Positive delta selects the up icon, zero the stay icon and negative the down icon, set as
     * the view background.
     */
    private fun setRankFlagImage(imageView: ImageView, delta: Int) {
        when {
            delta > 0 -> imageView.setBackgroundResource(R.drawable.ic_icon_8_px_best_flag_up)
            delta == 0 -> imageView.setBackgroundResource(R.drawable.ic_icon_8_px_best_flag_stay)
            else -> imageView.setBackgroundResource(R.drawable.ic_icon_8_px_best_flag_down)
        }
    }

    /**
     * Positive delta shows the number in red, zero shows empty text in red, and negative shows the
     * absolute value in blue, e.g. -3 shows "3".
     */
    private fun setRankFlagText(textView: TextView, delta: Int) {
        val colorId = when {
            delta > 0 -> {
                textView.text = delta.toString()
                R.color.red_ee4d47
            }
            delta == 0 -> {
                textView.text = ""
                R.color.red_ee4d47
            }
            else -> {
                textView.text = abs(delta).toString() // 절대값 변경
                R.color.blue_4a73ec
            }
        }
        textView.setTextColor(ContextCompat.getColor(itemView.context, colorId))
    }

    private fun setSaleText(textView: ExcludeFontPaddingTextView, dcVal: String?) {
        // Hidden for null, empty or "0". The text is still set for "0" though it stays invisible;
        // "15" becomes "15%".
        textView.isVisible = !dcVal.isNullOrEmpty() && dcVal != "0"
        dcVal?.run {
            textView.text = getSpannedSizeText("$dcVal%","%", 13, false)
        }
    }

    private fun setFlagView(flagView: ProductUnitFlagView, flagList: List<FoFlagInfo>?) {
        flagView.setFlagData(flagList, moduleId = moduleId)
    }

    /**
     * With a non-empty brand the text is "brand title" with the brand passed for bolding; a null
     * title leaves "brand " with a trailing space.
     */
    private fun setProductName(textView: CharWrapTextView, brand: String?, title: String?) {
        if (brand.isNullOrEmpty()) {
            textView.text = title
        } else {
            textView.setSpannedBoldText(
                "$brand ${title ?: ""}",
                listOf(brand)
            )
        }
    }

    /**
     * The chosen price gets thousands separators and a "원" suffix, which is passed to
     * getSpannedSizeText alongside 13.
     */
    private fun setPrice(textView: ExcludeFontPaddingTextView, item: RawProductItem) {
        getSpannedSizeText(
            "${getNumberWithThousandsFormat(setProductPriceTxt(item))}원","원", 13, false
        ).run { textView.text = this }
    }

    /**
     * Uses benefitPrice2 if it parses as positive, then benefitPrice1, and otherwise slPrc. For
     * example, benefitPrice2 "0" and benefitPrice1 "9900" yield "9900". A non-numeric benefit
     * price counts as 0 and falls through.
     */
    private fun setProductPriceTxt(item: RawProductItem): String{
        return when {
            (item.benefitPrice2?.toIntOrNull()?: 0) > 0 -> item.benefitPrice2.orEmpty()
            (item.benefitPrice1?.toIntOrNull()?: 0) > 0 -> item.benefitPrice1.orEmpty()
            else -> item.slPrc.toString()
        }
    }

    private fun setCart(paramsOfCart: Cart.Params) {
        Cart.cart(paramsOfCart)
    }

    /**
     * Clicks are handled by the listeners set in setItemView, not by these overrides.
     */
    override fun onClick(v: View) {}
    override fun onLongClick(v: View): Boolean = false

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // Inflated without attaching to the parent; the root view and its binding are both
            // handed to the holder.
            val binding = VhSearchBestProductTwoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SearchBestProductItemViewHolder(binding.root, binding)
        }
    }

}
