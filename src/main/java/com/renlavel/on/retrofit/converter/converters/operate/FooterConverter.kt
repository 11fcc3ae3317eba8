/*
 * Emits the footer from the app launch state as a single footer item. If the launch state, its
 * footer data or the footer itself is null, it returns only a 60-high margin view instead.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import java.util.ArrayList

class FooterConverter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {
    override fun createBaseItemList(): List<BaseItem> {
        moduleConvertParams.appLaunchState?.run {
            footerData?.run {
                footer?.run {
                    return listOf(BaseItem(this, ViewHolderType.FOOTER_VIEW_HOLDER.ordinal))
                }
            }
        }
        return ArrayList<BaseItem>().apply { addMarginView(marginHeight = 60) }
    }

}
