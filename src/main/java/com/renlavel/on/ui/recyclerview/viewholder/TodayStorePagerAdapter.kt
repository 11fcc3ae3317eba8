/*
 * Builds each page of a slide pager that shows one product: a rounded product image, a title made
 * from the brand and product names, and a thousands-formatted price. instantiateView inflates the
 * page and hands it to setData, which binds the fields for that position and installs a tap
 * handler (product detail through Mover) and a long-press handler (product preview through Mover).
 * Every item lookup goes through getOrNull, so a null list or an out-of-range position gives empty
 * strings instead of throwing.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.ViewTodayStoreBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.PdData
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getSpannedBoldText

/**
 * 오늘의 스토어 상품 정보
 * 오늘의 스토어 > 상품 이미지, 상품명, 상품 가격
 */
class TodayStorePagerAdapter(dataSet: List<PdData>?) : SlidePagerAdapter<PdData>(dataSet) {

    /**
     * Drawable shown both while a product image loads and when it fails.
     */
    private val defaultImage = R.drawable.drawable_module_default_image_10dp

    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val view = inflater.inflate(R.layout.view_today_store, viewGroup, false)
        val context = view.context

        setData(context, view, position)

        return view
    }

    private fun setData(context: Context, view: View, position: Int) {
        val binding = ViewTodayStoreBinding.bind(view)
        // Image loading is asynchronous; the text fields below are set right away, without waiting
        // for it.
        setItemImage(context, binding.ivProductImage, dataSet?.getOrNull(position)?.imgFullUrl, position)
        val brandName = dataSet?.getOrNull(position)?.brdNm ?: ""
        val productName = dataSet?.getOrNull(position)?.spdNm ?: ""
        val productPrice = dataSet?.getOrNull(position)?.scndFvrPrc ?: ""

        // The title is the brand and product names joined by a space, with the brand name passed
        // separately to getSpannedBoldText; when both are missing the title is a single space.
        binding.tvProductTitle.text = getSpannedBoldText("$brandName $productName", brandName)
        binding.tvProductPrice.text = getNumberWithThousandsFormat(productPrice)

        // The handler looks the item up again when tapped, and a missing id goes to moveToDetail
        // as an empty string.
        view.setOnClickListener {
            val sitmNo = dataSet?.getOrNull(position)?.sitmNo ?: ""
            val spdNo = dataSet?.getOrNull(position)?.spdNo ?: ""
            val pdNo = dataSet?.getOrNull(position)?.pdNo ?: ""
            moveToDetail(context, sitmNo, spdNo, pdNo)
        }
        // Returning true consumes the long press, so the tap handler does not also run when the
        // finger lifts.
        view.setOnLongClickListener {
            Mover.move(Mover.Params(it.context, LandingType.PRODUCT_PRIVIEW).apply {
                imageUrl = dataSet?.getOrNull(position)?.imgFullUrl ?: ""
                brandNm = dataSet?.getOrNull(position)?.brdNm ?: ""
                productNm = dataSet?.getOrNull(position)?.spdNm ?: ""
                // Unlike the bound price, the raw nullable price is passed to the formatter
                // without an empty-string default.
                price = getNumberWithThousandsFormat(dataSet?.getOrNull(position)?.scndFvrPrc)
                // The preview is always opened with like set to true, whatever the item holds.
                like = true
                // The ids stay nullable here, while the tap path replaces missing ids with empty
                // strings.
                pdNo = dataSet?.getOrNull(position)?.pdNo
                spdNo = dataSet?.getOrNull(position)?.spdNo
                sitmNo = dataSet?.getOrNull(position)?.sitmNo
                pdSetYn = dataSet?.getOrNull(position)?.pdSetYn
            })
            true
        }
    }

    private fun setItemImage(context: Context, imageView: ImageView, imageUrl: String?, position: Int) {
        // The corner radius comes from a dimension resource in pixels, so it scales with screen
        // density.
        val radius = context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
        // The transform call runs CenterCrop before RoundedCorners, so the corners are rounded on
        // the already cropped image.
        GlideApp.with(context)
            .applyDefaultRequestOptions(RequestOptions().placeholder(defaultImage).error(defaultImage))
            .load(imageUrl)
            .centerCrop()
            .transform(CenterCrop(), RoundedCorners(radius))
            .into(imageView)
    }

    /**
     * Opens the product detail screen with a transition animation, passing the three ids as given.
     */
    private fun moveToDetail(context: Context, sitmNo: String, spdNo: String, pdNo: String) {
        val params = Mover.Params(context, LandingType.PRODUCT_DETAIL).apply {
            this.sitmNo = sitmNo
            this.spdNo = spdNo
            this.pdNo = pdNo
            this.transitionAnimation = true
        }
        Mover.move(params)
    }
}
