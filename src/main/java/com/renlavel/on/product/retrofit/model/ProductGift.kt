package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * One gift given with a product. gftPblcStnc is the text shown for it; index and gftNum are the
 * running numbers the converters write before display.
 */
@Keep
class ProductGift(
    val gftPblcStnc: String? = null,
    val stkQty: Long? = null,
    var gftNum: String? = null,
    var index: String? = null,
) : ModuleItemInfo()
