/*
 * Renders the first product of a RecentProductEntity as a row with a circular image, a title with
 * the brand emphasised and a price, and opens that product's detail screen on tap. The Creator
 * inflates vh_recent_product and wraps it in this holder. bindView stores the entity in dataSet
 * and passes it to setData. onClick later reads that same stored entity in moveToDetail to log an
 * analytics event and navigate. Only the first entry of the entity's items is used, and only when
 * it is a RecentProductItem; otherwise the views are left as they were.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhRecentProductBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getSpannedBoldText
import com.renlavel.on.util.getSpannedSizeText

class RecentProductViewHolder(itemView: View) : BaseViewHolder(itemView) {

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            LayoutInflater.from(parent.context).inflate(R.layout.vh_recent_product, parent, false).apply {
                return RecentProductViewHolder(this)
            }
        }
    }

    /**
     * Set by bindView and read again on click, so a tap acts on the most recently bound entity.
     */
    private var dataSet: RecentProductEntity? = null

    /**
     * Unit suffix appended after the formatted price, read from resources once per holder.
     */
    private val priceUnit = itemView.context.getString(R.string.price_unit)

    private val binding = VhRecentProductBinding.bind(itemView)

    override fun bindView(data: Any?, position: Int): Boolean {
        // Any other type, including null, returns false and leaves dataSet unchanged.
        if (data !is RecentProductEntity) return false
        dataSet = data
        setData(dataSet = data, position)
        return true
    }

    private fun setData(dataSet: RecentProductEntity, position: Int) {
        val item = dataSet.items?.getOrNull(0) as? RecentProductItem
        if (item != null) {
            setItemImage(binding.ivRecentProduct, item.imgUrl)
            // Brand and name are joined by a space, and the brand alone is passed as the part to
            // emphasise; a null brand or name becomes an empty string.
            binding.tvRecentProduct.text = getSpannedBoldText("${item.brand ?: ""} ${item.productName ?: ""}", item.brand ?: "")
            val priceText = item.price.getNumberWithThousandsFormat()
            // The formatted number is followed by the unit, and only the number part is passed
            // with size 13 and true for restyling.
            binding.tvPriceRecentProduct.text = getSpannedSizeText("$priceText$priceUnit", priceText, 13, true)
        }
    }

    private fun setItemImage(imageView: ImageView, imageUrl: String?) {
        // The same circle drawable is shown while loading and on failure, and the loaded image is
        // circle-cropped.
        GlideApp.with(itemView.context)
            .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.drawable_module_default_image_circle).error(R.drawable.drawable_module_default_image_circle))
            .load(imageUrl)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }

    private fun moveToDetail() {
        dataSet?.items?.getOrNull(0)?.let {
            if (it is RecentProductItem) {
                // Logs the tap as a promotion selection before navigating, with the module id as
                // promotion id, the product number as creative name and a fixed slot of 1/1.
                LotteScreenFA.Builder()
                    .setContextForBuilder(itemView.context)
                    .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    .setPromotionId(dataSet?.moduleId)
                    .setCreativeName(it.pdNo)
                    .setCreativeSlot("1/1")
                    .setPdNo(it.pdNo)
                    .setPdNm(it.productName)
                    .setSpdNo(it.spdNo)
                    .setSitmNo(it.sitmNo)
                    .build()
                    .sendFirebaseEvent()

                // Opens product detail with the same three product codes and the transition
                // animation enabled.
                Mover.move(
                    Mover.Params(itemView.context, LandingType.PRODUCT_DETAIL).apply {
                        pdNo = it.pdNo
                        spdNo = it.spdNo
                        sitmNo = it.sitmNo
                        transitionAnimation = true
                    }
                )
            }
        }
    }

    override fun onClick(v: View) {
        moveToDetail()
    }

    /**
     * Long presses are not consumed.
     */
    override fun onLongClick(v: View): Boolean = false

}
