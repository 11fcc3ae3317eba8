package com.renlavel.on.product.recyclerview.viewholder

import android.widget.ImageView
import com.renlavel.on.ext.loadImage
import mall.config.DomainConfig

/**
 * Shows an option's report image, or its colour chip when it has none; with neither the image is
 * cleared. Both are paths under the product image domain.
 */
fun setOptionRprtOrClrChipImage(rprtImgUrl: String?, clrChipImgUrl: String?, imageView: ImageView) {
    val path = rprtImgUrl?.takeIf { it.isNotEmpty() } ?: clrChipImgUrl?.takeIf { it.isNotEmpty() }
    if (path == null) {
        imageView.setImageDrawable(null)
        return
    }
    imageView.loadImage(DomainConfig.productImageDomain + "/itemimage" + path)
}
