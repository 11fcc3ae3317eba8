/*
 * Shows a pager of product cards built from a nullable list of RawProductItem, and binds each page
 * once, when its view is created. createItemView inflates the card, fills it through bindItem and
 * then resizes the image view. A tap sends a select-promotion analytics event tagged with
 * promotionId and a "position/count" slot. openProductDetail then opens the product detail
 * landing, with the image view as the transition source. loadImage adds a resize suffix to each
 * image URL before loading it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import app.ui.binding.CategoryProductBinding
import app.list.load
import link.LinkType
import ui.pager.ListPagerAdapter
import image.ImageScaleType
import app.util.SpanUtils
import viewutil.ViewPaddingUtils

class CategoryProductDelegate(items: List<RawProductItem>?, private var promotionId: String?) : ListPagerAdapter<RawProductItem>(items) {
    /**
     * One drawable serves as both the loading placeholder and the error image.
     */
    private val placeholderRes = R.drawable.drawable_module_default_image_10dp

    override fun createItemView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val binding = CategoryProductBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        // Binding happens here rather than in a separate bind step, so a page shows the item at
        // its position as of creation.
        bindItem(viewGroup.context, binding, position)

        binding.ivCategoryProductImage.apply {
            ViewPaddingUtils.resize(this, viewGroup.context, 60, 60)
        }

        return binding.root
    }

    fun openProductDetail(context: Context, view: View, position: Int) {
        val mover = Mover.Params(context, LinkType.PRODUCT_DETAIL).apply {
            // A null list leaves every field null, and a position past the end of the list makes
            // get throw.
            val rawProductItem = items?.get(position)
            sitmNo = rawProductItem?.sitmNo
            spdNo = rawProductItem?.spdNo
            pdNo = rawProductItem?.pdNo
            // The source view and image URL are set only when the item has an image URL, so only
            // those items pass a shared image for the transition.
            rawProductItem?.imgFullUrl?.let {
                sourceView = view
                imageUrl = it
            }
            transitionAnimation = true
        }
        Mover.openLanding(mover)
    }

    fun bindItem(context: Context, binding: CategoryProductBinding, position: Int) {
        val item = items?.get(position)

        // 1. 상품 이미지
        val imageUrl = item?.imgFullUrl ?: ""
        loadImage(binding.ivCategoryProductImage, imageUrl)

        // 2. 상품명 (브랜드 명에 색상 적용)
        val brdNm = item?.brdNm
        // With a brand, the text is "brand name" with the brand part colored black1; otherwise
        // only the product name is shown.
        if (!brdNm.isNullOrEmpty()) {
            binding.productName.text = SpanUtils.colorDiff(
                "${item?.brdNm ?: ""} ${item?.spdNm ?: ""}", item?.brdNm.toString(),
                ContextCompat.getColor(context, R.color.black1), true
            )
        } else {
            binding.productName.text = item?.spdNm ?: ""
        }

        // 3. 가격 처리 (렌탈, 상담 상품 여부에 따른 분기)
        if (item != null && item.shouldShowRentalPrice()) {
            binding.priceTag.visibility = View.VISIBLE
            // A missing monthly rental price is shown as "0".
            binding.price.text = item.monthlyRentalPrice ?: "0"
        } else if (item?.slTypCd == "CNSL") {
            binding.priceTag.visibility = View.GONE
            binding.price.text = context.getString(R.string.product_for_consulting)
            binding.consultingBadge.visibility = View.GONE
        } else {
            binding.priceTag.visibility = View.GONE
            binding.price.text = item?.price
        }

        binding.root.setOnClickListener {
            // The item is looked up again at click time, from the list the adapter holds then.
            val clickedItem = items?.get(position)

            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(promotionId)
                setCreativeName(clickedItem?.pdNo)
                // For example, the third page of five gives "2/5", because position counts from
                // zero.
                setCreativeSlot("$position/$count")
                setPdNo(clickedItem?.pdNo)
                setPdNm(clickedItem?.spdNm)
                setSpdNo(clickedItem?.spdNo)
                setSitmNo(clickedItem?.sitmNo)
            }.build().sendFirebaseEvent()

            openProductDetail(context, binding.ivCategoryProductImage, position)
        }
    }

    fun loadImage(imageView: ImageView, imageUrl: String?) {
        val referencedImageUrl = imageUrl.orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.let { "$it/dims/resize/200X200" }
            .orEmpty()
        imageView.load(
            referencedImageUrl,
            scaleType = ImageScaleType.FILL,
            placeholder = placeholderRes,
            error = placeholderRes
        )
    }
}
