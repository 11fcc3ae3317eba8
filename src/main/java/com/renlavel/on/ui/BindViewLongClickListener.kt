package com.renlavel.on.ui

import android.view.View
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ProductItemEntity
import app.di2.AppLaunchState as MainProperty

/**
 * Long press on a vertical product item: opens the product preview (large image with brand, name,
 * price and a like button) for the item bound at that time. The preview is marked adult when the
 * item shows the age placeholder instead of its image. The press is consumed, so the item's click
 * does not also open the detail page.
 */
class BindViewLongClickListener(
    private val item: ProductItemEntity,
    private val itemView: ProductVerticalListItem,
    data: ProductItemEntity?,
    iscart: Boolean,
    mainProperty: MainProperty,
    totalOrdQty: Int?,
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        Mover.move(Mover.Params(itemView.context, LandingType.PRODUCT_PRIVIEW).apply {
            imageUrl = item.imgUrl ?: ""
            brandNm = item.brand ?: ""
            productNm = item.title ?: ""
            like = true
            pdNo = item.productNumber
            spdNo = item.sellerProductNumber
            sitmNo = item.sellerItemNumber
            pdSetYn = item.productSetYN
            slTypCd = item.sellTypeCode
            price = item.price
            adultImgYN = !item.validateAdultProduct()
        })
        return true
    }
}
