package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.ProductItemEntity

/**
 * A review module (review_01/review_02): its products and, once loaded, their best reviews. The
 * holder asks for the reviews through requestReviewData (its position and this entity) until
 * isRequestReviewData is set; reSizeLayout marks a module to collapse.
 */
class ReviewThreeEntity : ModuleInfo<ModuleItemInfo>() {
    var pd: List<ProductItemEntity>? = null
    var review: BaseResModel<ReviewItemData>? = null
    var isRequestReviewData: Boolean = false
    var requestReviewData: ((Int, ReviewThreeEntity) -> Unit)? = null
    var reSizeLayout: Boolean = false
}
