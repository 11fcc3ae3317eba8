/*
 * Builds the pages of a sliding product pager. Each page inflates a product card, loads a resized
 * thumbnail, shows a title with the brand part colored, and picks one of three price displays. A
 * tap sends a promotion-select analytics event tagged with the module id and slot, then opens
 * product detail with the image as the transition view. A long press opens a product preview
 * instead. Every page and listener reads its item from the inherited dataSet by position.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.ViewCategoryProductFiveBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.extension.setResponsiveSize
import com.renlavel.on.util.getSpannedColorText

class CategoryProductFivePagerAdapter(dataSet: List<RawProductItem>?, moduleId: String?) :
    SlidePagerAdapter<RawProductItem>(dataSet) {

    private val defaultImage = R.drawable.drawable_module_default_image_10dp
    private var moduleID: String? = moduleId
    private fun setItemImage(context: Context, imageView: ImageView, imageUrl: String?) {
        // A non-empty URL gets a resize suffix, so "img/a.jpg" becomes
        // "img/a.jpg/dims/resize/200X200". Null and empty both end up as an empty string, leaving
        // the placeholder and error drawables to cover the image.
        val option =
            imageUrl?.let { if (it.isEmpty()) "" else "$it/dims/resize/200X200" }.orEmpty()

        GlideApp.with(context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(defaultImage)
                    .error(defaultImage)
            )
            .load(option)
            .centerCrop()
            .into(imageView)

    }

    override fun instantiateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        position: Int
    ): View {
        // The inflater parameter is not used; inflation goes through the parent's context, and
        // passing false leaves attaching the view to the caller.
        ViewCategoryProductFiveBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        ).run {
            setData(viewGroup.context, this, position)
            ivCategoryProductImage.setResponsiveSize(viewGroup.context, 60, 60)
            return root
        }

    }

    private fun setData(
        context: Context,
        itemBinding: ViewCategoryProductFiveBinding,
        position: Int
    ) {
        moduleID = moduleID
        // The position must lie within dataSet, or get throws; a null dataSet gives null data, so
        // the texts fall back to empty and the rental and consulting branches are skipped.
        val data: RawProductItem? = dataSet?.get(position)

        val imageUrl: String = data?.imgFullUrl ?: ""
        itemBinding.ivCategoryProductImage.also {
            setItemImage(context, it, imageUrl)
        }

        // With no brand the title is just the product name. Otherwise brand "Acme" and name "Sofa"
        // give "Acme Sofa", with "Acme" colored black1.
        itemBinding.tvCategoryProductTitle.text = if (data?.brdNm.isNullOrEmpty()) {
            data?.spdNm.orEmpty()
        } else {
            ((data?.brdNm ?: "") + " " + data?.spdNm.orEmpty()).getSpannedColorText(
                data?.brdNm.toString(),
                ContextCompat.getColor(context, R.color.black1),
                true
            )
        }

        // Rental items show the rental label and the monthly price, defaulting to "0". Sale type
        // "CNSL" shows the consulting text and hides the currency. Everything else shows the plain
        // price.
        if (data?.shouldShowRentalPrice() == true) {
            itemBinding.tvLabelRentalPrice.visibility = View.VISIBLE
            itemBinding.tvCategoryProductPrice.text = data.monthlyRentalPrice ?: "0"
        } else if (data?.slTypCd.equals("CNSL")) {
            itemBinding.tvLabelRentalPrice.visibility = View.GONE
            itemBinding.tvCategoryProductPrice.text = context.getString(R.string.product_for_consulting)
            itemBinding.tvCategoryProductCrry.visibility = View.GONE
        } else {
            itemBinding.tvLabelRentalPrice.visibility = View.GONE
            itemBinding.tvCategoryProductPrice.text = data?.price
        }
        // The item is read again at click time. The slot pairs this position with the page count,
        // so position 2 of 5 pages gives "2/5".
        itemBinding.root.setOnClickListener {
            val productData = dataSet?.get(position)
            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(moduleID)
                setCreativeName(productData?.pdNo)
                setCreativeSlot("$position/$count")
                setPdNo(productData?.pdNo)
                setPdNm(productData?.spdNm)
                setSpdNo(productData?.spdNo)
                setSitmNo(productData?.sitmNo)
            }.build().sendFirebaseEvent()
            this@CategoryProductFivePagerAdapter.moveToDetail(
                context,
                itemBinding.ivCategoryProductImage,
                position
            )
        }

        // The preview reads different fields (imgUrl, brand, title, id) than the detail path does.
        // Returning true consumes the long press, so the click listener does not fire as well.
        itemBinding.root.setOnLongClickListener {
            Mover.move(
                Mover.Params(context, LandingType.PRODUCT_PRIVIEW).apply {
                    val data = dataSet?.get(position)
                    this.imageUrl = data?.imgUrl ?: ""
                    this.brandNm = data?.brand ?: ""
                    this.productNm = data?.title ?: ""
                    this.like = true
                    this.pdNo = data?.id
                    this.spdNo = data?.spdNo
                    this.sitmNo = data?.sitmNo
                    this.pdSetYn = data?.pdSetYn
                    this.price = data?.price
                }
            )
            true
        }

    }

    /**
     * A shared source view and image are set only when imgFullUrl is non-null, although
     * transitionAnimation is always requested.
     */
    private fun moveToDetail(context: Context, view: View, position: Int) {
        Mover.move(
            Mover.Params(context, LandingType.PRODUCT_DETAIL)
                .apply {
                    val data = dataSet?.get(position)
                    sitmNo = data?.sitmNo
                    spdNo = data?.spdNo
                    pdNo = data?.pdNo
                    data?.imgFullUrl?.let {
                        sourceView = view
                        imageUrl = it
                    }
                    transitionAnimation = true
                })
    }
}
