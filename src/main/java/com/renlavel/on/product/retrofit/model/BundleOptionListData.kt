package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import app.injection.BaseItem
import app.product.OptionSelectable
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * The click listener is a constructor property, so equals compares it by the lambda's own
 * equality, normally identity.
 */
@Keep
data class BundleOptionListData(
    var bundleBaseData: BundleBaseData? = null,
    var bundleOptions: MutableList<BundleOptionItem>? = mutableListOf(),
    var bundleOptionClickListener: ((Any?) -> Any?)? = null,
    var isQuickCart: Boolean? = false
) : ModuleInfo<ModuleItemInfo>(), OptionSelectable<BundleOptionItem> {
    /**
     * Selection state, indexForKey and layer data live in the body, so copy() resets them and
     * equals ignores them.
     */
    override var optionIndexType: Int = 0
    override var innerSelectedPosition: Int? = null
    override var innerSelectedItem: BundleOptionItem? = null

    var dataSetForBundleOptionLayer: MutableList<BaseItem> = mutableListOf()
    override var indexForKey: Int = -1

    override fun toString(): String {
        return "BundleOptionListData(bundleBaseData=$bundleBaseData, bundleOptions=$bundleOptions, bundleOptionClickListener=$bundleOptionClickListener, isQuickCart=$isQuickCart)"
    }
}
