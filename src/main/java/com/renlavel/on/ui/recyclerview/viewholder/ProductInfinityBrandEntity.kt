package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.converter.converters.async.ProductInfinityResponse

/**
 * 무한 스크롤 전용 데이터 홀더
 */

data class ProductInfinityBrandEntity(
    val brandData: ProductInfinityResponse.Brand? = null,
    var shopUiType : String? = null,
) : ModuleHolderEntity()
