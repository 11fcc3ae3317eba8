/*
 * Top-level string keys naming the product image area and each media type it can hold.
 */
package com.renlavel.on.product.recyclerview.viewholder

val PRODUCT_IMAGE_AREA = "PRODUCT_IMAGE_AREA"
val PRODUCT_IMAGE_AREA_IMAGE_TYPE = "IMG"
val PRODUCT_IMAGE_AREA_VOD_FILE_TYPE = "VDO_FILE"
val PRODUCT_IMAGE_AREA_VOD_URL_TYPE = "VDO_URL"
val PRODUCT_IMAGE_AREA_3D_TYPE = "3D"
val PRODUCT_IMAGE_AREA_HOMESHOP_TYPE = "HOME_SHOP"
