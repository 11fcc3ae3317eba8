/*
 * Picks the holder for an option module from its moduleId and returns moduleItem in one BaseItem
 * of that view type. The base convert() runs first. Only the bundle dropdown also changes the
 * item, by giving its option list a click callback.
 */
package product.detail.convert

import app.injection.BaseItem
import injection.ViewHolderType
import com.renlavel.on.product.entity.PdBundleOptionLayerEntity
import product.converter.PdModuleConvertParams
import product.converter.PdModuleConverter

class BundleOptionDropdownConverter(
    moduleConvertParams: PdModuleConvertParams
) : PdModuleConverter(moduleConvertParams) {

    override fun convert(): List<BaseItem> {
        super.convert()
        var viewType = ViewHolderType.PD_OPTION_DROPDOWN_VIEW_HOLDER.ordinal

        // A null moduleId skips the whole when, so the default plain dropdown type stays.
        convertParams.moduleDataModel.moduleId?.let {
            // The text and image dropdown ids and every unknown id all end up on the same plain
            // dropdown holder.
            when (it) {
                "pd_option_text_dropdown_btn" -> {
                    viewType = ViewHolderType.PD_OPTION_DROPDOWN_VIEW_HOLDER.ordinal
                }
                "pd_option_image_dropdown_btn" -> {
                    viewType = ViewHolderType.PD_OPTION_DROPDOWN_VIEW_HOLDER.ordinal
                }
                "pd_bundle_option_dropdown_btn" -> {
                    viewType = ViewHolderType.PD_BUNDLE_OPTION_DROPDOWN_VIEW_HOLDER.ordinal
                    (moduleItem as? PdBundleOptionLayerEntity)?.bundleOptionListData?.apply {
                        bundleOptionClickListener = { data -> showBundleOptionLayer(data) }
                    }
                }
                "pd_option_input_list" -> {
                    viewType = ViewHolderType.PD_INPUT_OPTION_DROPDOWN_VIEW_HOLDER.ordinal
                }
                "pd_option_input_text" -> {
                    viewType = ViewHolderType.PD_OPTION_INPUT_TEXT.ordinal
                }
                "pd_option_input_date" -> {
                    viewType = ViewHolderType.PD_OPTION_INPUT_DATE.ordinal
                }
                "pd_option_input_time" -> {
                    viewType = ViewHolderType.PD_OPTION_INPUT_TIME.ordinal
                }
                "pd_purchase_additional_option_btn" -> {
                    viewType = ViewHolderType.PD_PURCHASE_ADDITIONAL_OPTION_BTN_HOLDER.ordinal
                }
                "ProductOptionPrmPd" -> {
                    viewType = ViewHolderType.PD_PRM_OPTION_VIEW_HOLDER.ordinal
                }
                else -> viewType = ViewHolderType.PD_OPTION_DROPDOWN_VIEW_HOLDER.ordinal
            }
        }
        // Exactly one item is returned in every case.
        return listOf(BaseItem(moduleItem, viewType))
    }

}
