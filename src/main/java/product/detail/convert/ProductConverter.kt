package product.detail.convert

import app.injection.BaseItem
import injection.ViewHolderType
import app.product.state.BrandShopInfo
import product.converter.PdModuleConvertParams
import product.converter.PdModuleConverter

class ProductConverter(
    moduleConvertParams: PdModuleConvertParams
) : PdModuleConverter(moduleConvertParams) {

    override fun convert(): List<BaseItem> {
        super.convert()
        // Only a BrandShopInfo is adjusted: bundle products get viewType "BNDL", and saleType is
        // pointed at openPopupReviewList.
        return listOf((moduleItem as? BrandShopInfo)?.apply {
            if (convertParams.isBundleProduct == true) {
                viewType = "BNDL"
            }
            saleType = ::openPopupReviewList
        }.let {
            BaseItem(moduleItem, ViewHolderType.PD_PRODUCT_VIEW_HOLDER.ordinal)
        })
    }

    /**
     * postValue lets this be called off the main thread; nothing happens without the LiveData.
     */
    fun openPopupReviewList() {
        convertParams.openReviewPopupLiveData?.postValue(true)
    }
}
