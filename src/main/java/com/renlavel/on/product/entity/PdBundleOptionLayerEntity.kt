/*
 * Wraps the required bundle option list data as a selectable option module, adding no other state.
 */
package com.renlavel.on.product.entity

import androidx.annotation.Keep
import app.product.detail2.OptionSelectableModule
import com.renlavel.on.product.retrofit.model.BundleOptionListData

@Keep
data class PdBundleOptionLayerEntity(
    val bundleOptionListData: BundleOptionListData,
): OptionSelectableModule()
