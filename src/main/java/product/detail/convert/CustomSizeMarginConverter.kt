/*
 * Builds a blank margin row for the product detail list. It returns a new MarginEntity in place of
 * moduleItem, so the module's own item is never shown.
 */
package product.detail.convert

import app.injection.BaseItem
import injection.ViewHolderType
import com.renlavel.on.ui.recyclerview.viewholder.MarginEntity
import com.renlavel.on.ui.recyclerview.viewholder.PdMarginEntity
import product.converter.PdModuleConvertParams
import product.converter.PdModuleConverter

class CustomSizeMarginConverter(
    moduleConvertParams: PdModuleConvertParams
) : PdModuleConverter(moduleConvertParams) {

    override fun convert(): List<BaseItem> {
        super.convert()
        // A moduleData of another type becomes null here, so the margin height falls back to 0.
        val item = convertParams.moduleDataModel.moduleData as? PdMarginEntity
        return listOf(
            when (convertParams.moduleDataModel.moduleId) {
                "pd_custom_size_margin" -> {
                    // Only this id carries a height. Any other id gets a default MarginEntity in
                    // the option margin holder.
                    BaseItem(MarginEntity(item?.height ?: 0), ViewHolderType.MARGIN_VIEW_HOLDER.ordinal)
                }
                else -> BaseItem(MarginEntity(), ViewHolderType.PD_OPTION_MARGIN_VIEW_HOLDER.ordinal)
            }
        )
    }
}
