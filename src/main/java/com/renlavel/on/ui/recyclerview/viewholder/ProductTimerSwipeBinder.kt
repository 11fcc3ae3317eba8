/*
 * Binds one product timer swipe item into ProductTimerSwipeItemBinding and supplies the DiffUtil
 * callback for the list of DpSet items. bindAll runs four helpers (image, marketing text, brand
 * and price, emblem), and each helper writes only its own views. The helpers keep no state, so
 * every bind sets the views again from the arguments alone. Colours come from ExtraModuleInfo as
 * strings and are parsed on every bind; the callback compares only DpSet fields, so colour changes
 * do not cause a rebind through it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.renlavel.R
import com.renlavel.on.retrofit.converter.converters.async.ProductTimerSwipeResponse
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.core.ui.tryOrNull
import app.ui.binding.ProductTimerSwipeItemBinding
import extensions.getColorCompat
import extensions.loadImageWithAdultCheck
import java.text.NumberFormat
import app.util.beforeDot

/**
 * Each helper touches its own views, so the call order does not change the result.
 */
fun bindAll(
    binding: ProductTimerSwipeItemBinding,
    extraModuleInfo: ProductTimerSwipeResponse.Data.ExtraModuleInfo?,
    dpSet: DpSet,
    rawProductItem: RawProductItem,
    isTimeSale: Boolean,
    timeSaleEmblemFlag: String?
) {
    bindImage(binding, dpSet, rawProductItem)
    bindMarketingText(binding, extraModuleInfo, dpSet)
    bindBrandAndPrice(binding, rawProductItem)
    bindEmblem(binding, extraModuleInfo, dpSet, rawProductItem, isTimeSale, timeSaleEmblemFlag)
}

val itemCallback = object : DiffUtil.ItemCallback<DpSet>() {
    override fun areItemsTheSame(oldItem: DpSet, newItem: DpSet): Boolean {
        // Identity is the id of the first product in pd; two sets with no products both yield null
        // and count as the same item.
        return (oldItem.compositeData?.pd?.firstOrNull()?.id == newItem.compositeData?.pd?.firstOrNull()?.id)
    }

    // Compares the wrapper text, image and remark text plus the first product's fields that the
    // bind helpers read, so a change in any of them triggers a rebind.
    override fun areContentsTheSame(oldItem: DpSet, newItem: DpSet): Boolean {
        val oldData = oldItem.compositeData
        val newData = newItem.compositeData

        val oldProduct = oldData?.pd?.firstOrNull()
        val newProduct = newData?.pd?.firstOrNull()

        return oldData?.getText() == newData?.getText() &&
            oldData?.imageUrl == newData?.imageUrl &&
            oldData?.getTextRmksCnts() == newData?.getTextRmksCnts() &&
            // CompositeData 래퍼 말고 RawProductItem 레벨의 속성도 체크
            oldProduct?.imgFullUrl == newProduct?.imgFullUrl &&
            oldProduct?.checkAdult == newProduct?.checkAdult &&
            oldProduct?.isAlcoholCategory == newProduct?.isAlcoholCategory &&
            oldProduct?.salesPrice == newProduct?.salesPrice &&
            oldProduct?.saleStateCode == newProduct?.saleStateCode &&
            oldProduct?.discountRate == newProduct?.discountRate &&
            oldProduct?.productItemName == newProduct?.productItemName &&
            oldProduct?.brandNameOfProductItem == newProduct?.brandNameOfProductItem &&
            oldProduct?.extraFlagInfoList == newProduct?.extraFlagInfoList &&
            oldProduct?.sellTypeCode == newProduct?.sellTypeCode
    }
}

/**
 * 이미지 영역 바인딩
 *
 * @param binding ProductTimerSwipeItemBinding
 * @param dpSet DpSet
 * @param rawProductItem RawProductItem
 */
fun bindImage(
    binding: ProductTimerSwipeItemBinding,
    dpSet: DpSet,
    rawProductItem: RawProductItem
) {
    // 이미지 URL
    val imageUrl =
        dpSet.compositeData?.imageUrl
            .takeIf { it.isNullOrEmpty().not() } ?: dpSet.compositeData?.pd?.firstOrNull()?.imgFullUrl

    // 이미지 디스플레이
    loadImageWithAdultCheck(
        imageView = binding.image,
        imageUrl = imageUrl.orEmpty(),
        checkAdult = rawProductItem.checkAdult,
        isAlcoholCategory = rawProductItem.isAlcoholCategory,
        layoutAdult = binding.layoutAdult,
        imageAlcohol = binding.imageAlcohol
    )
}

/**
 * 이벤트 마케팅 문자열 영역 바인딩
 *
 * @param binding ProductTimerSwipeItemBinding
 * @param extraModuleInfo ExtraModuleInfo
 * @param dpSet DpSet
 */
fun bindMarketingText(
    binding: ProductTimerSwipeItemBinding,
    extraModuleInfo: ProductTimerSwipeResponse.Data.ExtraModuleInfo?,
    dpSet: DpSet
) {
    // getText on the composite data is used as the marketing line; null data gives a null title.
    val product = dpSet.compositeData
    val title = product?.getText()

    try {
        // Color.parseColor throws on null or badly formed strings; the catch leaves the view's
        // previous colour in place, which on a recycled view is the last item's colour.
        binding.marketingText.setTextColor(Color.parseColor(extraModuleInfo?.titleColor))
    } catch (err: Throwable) {
        // ignore
    }

    binding.marketingText.text = title
    // A null or empty title hides the marketing line.
    binding.marketingText.isVisible = !title.isNullOrEmpty()
}

/**
 * 브랜드와 가격 부분 바인딩
 *
 * @param binding ProductTimerSwipeItemBinding
 * @param rawProductItem RawProductItem
 */
fun bindBrandAndPrice(
    binding: ProductTimerSwipeItemBinding,
    rawProductItem: RawProductItem
) {
    // 번들 상품 판별
    val isBundleProduct = rawProductItem.sellTypeCode == "BNDL"

    // Brand text is only written when the brand is non-empty; otherwise the view is just hidden.
    val brandName = rawProductItem.brandNameOfProductItem
    binding.brand.isVisible = !brandName.isNullOrEmpty()
    if (binding.brand.isVisible) {
        binding.brand.text = brandName
    }

    // 상품명
    binding.title.text = rawProductItem.productItemName
    binding.title.contentDescription = rawProductItem.productItemName + binding.root.context.getString(R.string.tts_button)

    // 상품 가격
    val formattedPrice = rawProductItem.salesPrice?.tryOrNull { price ->
        beforeDot(price).let {
            if (it.isNotEmpty()) {
                NumberFormat.getInstance().format(it.toInt())
            } else {
                "0"
            }
        }
    } ?: "0"

    // A sellTypeCode of "BNDL" selects the bundle price unit; any other value, including null,
    // selects the normal unit.
    val priceUnit = if (isBundleProduct) binding.root.context.getString(R.string.bundle_price_unit) else binding.root.context.getString(R.string.price_unit)
    binding.price.contentDescription = formattedPrice + priceUnit

    val priceAndUnitText = "${formattedPrice}${priceUnit}"
    // The number is passed as the span target, so the unit part of the text is left out of the
    // span.
    binding.price.setSpanText(priceAndUnitText, listOf(formattedPrice))

    binding.extraFlagsView.run {
        // The column type and flag length limit are set on every bind before any flags are
        // applied.
        columnType = FlexibleFlagsView.ColumnType.TRIPLE_DOUBLELINE
        flagItemConfig = FlexibleFlagsView.FlagItemConfig(maxLength = 17)

        val flags = rawProductItem.extraFlagInfoList ?: emptyList()
        // A null flag list is treated as empty, and setFlags runs only when the view is visible.
        visibility = if (flags.isNotEmpty()) View.VISIBLE else View.GONE
        if (visibility == View.VISIBLE) {
            setFlags(flags)
        }
    }
}

/**
 * 할인정보 영역 바인딩
 *
 * @param binding ProductTimerSwipeItemBinding
 * @param extraModuleInfo ExtraModuleInfo
 * @param dpSet DpSet
 * @param rawProductItem RawProductItem
 * @param isTimesale Boolean
 * @param timesaleEmblemFlag String
 */
fun bindEmblem(
    binding: ProductTimerSwipeItemBinding,
    extraModuleInfo: ProductTimerSwipeResponse.Data.ExtraModuleInfo?,
    dpSet: DpSet,
    rawProductItem: RawProductItem,
    isTimesale: Boolean,
    timesaleEmblemFlag: String?
) {
    // Items that are not in a time sale hide the emblem and skip all colour and text work.
    if (!isTimesale) {
        binding.emblemCard.isVisible = false
        return
    }

    // 타임세일 상품이나 타임이미지 사용 여부가 사용이 아니라면 emblom 제외
    var isTimeSaleWithImg = false
    // Only the exact value "N" sets this; null or any other value lets the discount text path
    // below run.
    if( null != timesaleEmblemFlag && "N" == timesaleEmblemFlag) {
        isTimeSaleWithImg = true
    }
    binding.emblemCard.isVisible = true

    // Module colours are applied first so that the sold-out branch below can override the
    // background.
    try {
        binding.emblemCard.setCardBackgroundColor(Color.parseColor(extraModuleInfo?.discountBackgroundColor))
    } catch (err: Throwable) {
        // ignore
    }

    try {
        binding.emblemText.setTextColor(Color.parseColor(extraModuleInfo?.discountTextColor))
    } catch (err: Throwable) {
        // ignore
    }
    // Sold-out items always show the emblem with a fixed background and sold-out text, whatever
    // the emblem flag says.
    if(rawProductItem.saleStateCode == "SOUT") {
        binding.emblemCard.setCardBackgroundColor(binding.root.context.getColorCompat(R.color.product_timer_swipe_emblem_soldout))
        binding.emblemText.setText(R.string.sold_out_txt)
    } else {
        if(isTimeSaleWithImg) {
            binding.emblemCard.isVisible = false
        } else {
            val txtRmksCnts = dpSet.compositeData?.getTextRmksCnts()
            val discountRate = rawProductItem.discountRate
            // Priority is remark text first, then a discount rate other than null, empty or "0"
            // (e.g. "30" goes through percent_format), and otherwise the emblem is hidden.
            if(txtRmksCnts.isNullOrEmpty().not()) {
                binding.emblemText.text = dpSet.compositeData?.getTextRmksCnts()
            } else if( !discountRate.isNullOrEmpty() && discountRate != "0") {
                binding.emblemText.text = binding.root.context.getString(R.string.percent_format, rawProductItem.discountRate)
            } else {
                binding.emblemCard.isVisible = false

            }
        }
    }
}
