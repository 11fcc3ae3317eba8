/*
 * Wraps the inherited moduleItem in a single BaseItem for the product detail web view holder.
 */
package product.detail.convert

import app.injection.BaseItem
import injection.ViewHolderType
import product.converter.PdModuleConvertParams
import product.converter.PdModuleConverter

/**
 * 상품 상세 웹뷰 모듈
 */
class WebViewModule(moduleConvertParams: PdModuleConvertParams) :
    PdModuleConverter(moduleConvertParams) {

    override fun convert(): List<BaseItem> {
        super.convert()

        // The stored view type is an ordinal, so reordering ViewHolderType constants changes it.
        return listOf(BaseItem(moduleItem, ViewHolderType.PD_WEBVIEW_HOLDER.ordinal))
    }
}
