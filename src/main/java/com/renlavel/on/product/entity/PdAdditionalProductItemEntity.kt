/*
 * Wraps one required additional option as a module entry, with an optional callback that takes an
 * option detail.
 */
package com.renlavel.on.product.entity

import com.renlavel.on.product.retrofit.model.AdditionalOptionDetail
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

class PdAdditionalProductItemEntity(
    var item: AdditionalOptionDetail
) : ModuleInfo<ModuleItemInfo>() {
    var updateOptionItem: ((AdditionalOptionDetail) -> Unit)? = null // 옵션 항목 업데이트
}
