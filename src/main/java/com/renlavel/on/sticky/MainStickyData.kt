package com.renlavel.on.sticky

import com.renlavel.on.retrofit.converter.entity.DealCategoryEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductComb08SubTabEntity

/** The entity a row hands to the main list when it registers itself as the sticky header. */
sealed class MainStickyData {
    class ProductComb08(val entity: ProductComb08SubTabEntity) : MainStickyData()
    class Deal(val entity: DealCategoryEntity) : MainStickyData()
}
