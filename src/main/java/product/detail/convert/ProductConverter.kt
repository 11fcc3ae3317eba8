/*
 * Turns the product module into one product holder item. A ProductDetailState is first copied into
 * a new BrandShopInfo that replaces moduleItem. The converter then marks bundle products and hooks
 * the review popup callback onto that info. The callback posts to the review popup LiveData in the
 * convert params.
 */
package product.detail.convert

import app.injection.BaseItem
import injection.ViewHolderType
import app.product.state.BrandShopInfo
import app.product.state.ProductDetailState
import product.converter.PdModuleConvertParams
import product.converter.PdModuleConverter

class ProductConverter(
    moduleConvertParams: PdModuleConvertParams
) : PdModuleConverter(moduleConvertParams) {

    override fun convert(): List<BaseItem> {
        super.convert()
        // The detail converter hands the product widget a ProductDetailState; its holder
        // (ProductInfoViewHolder) binds the BrandShopInfo of it.
        (moduleItem as? ProductDetailState)?.let { moduleItem = it.toBrandShopInfo() }
        // A bundle product gets viewType "BNDL" here, overriding the value copied from the state.
        return listOf((moduleItem as? BrandShopInfo)?.apply {
            if (convertParams.isBundleProduct == true) {
                viewType = "BNDL"
            }
            // The holder calls this function reference to ask for the review list popup.
            saleType = ::openPopupReviewList
        }.let {
            BaseItem(moduleItem, ViewHolderType.PD_PRODUCT_VIEW_HOLDER.ordinal)
        })
    }

    fun openPopupReviewList() {
        // With no LiveData in the params nothing happens. postValue delivers the true value on the
        // main thread later, not at once.
        convertParams.openReviewPopupLiveData?.postValue(true)
    }

    /** The product widget's names, numbers and callbacks under the names the product info holder reads. */
    private fun ProductDetailState.toBrandShopInfo() = BrandShopInfo().also { info ->
        info.sitmImgUrl = imgUrl
        info.dispPdNm = pdNm
        info.brdNm = brdNm
        info.brdNo = brdNo
        info.brdFlag = brdFlag
        info.promotionComment = pblcStnc
        info.brdShopNm = affiliateSellerNm
        info.sitmDesc = flagShipStoreYn
        info.sizeGdeYn = sizeGdeYn
        info.pdFlag = sizeGdeTyp
        info.basicInfo = basicInfo
        info.pdNo = pdNo
        info.spdNo = spdNo
        info.sitmNo = sitmNo
        info.slTypCd = slTypCd
        info.mallNo = mallNo
        // For bundle products this value is replaced with "BNDL" once convert() resumes.
        info.viewType = viewType
        info.linkAndParams = linkAndParams
        info.linkAndParamsManager = linkAndParamsManager
        info.closeAllLayerView = closeAllLayerView
        info.setFirebaseSelectContentData = setFirebaseSelectContentData
        info.setFirebaseData = setFirebaseData
        info.isPurchaseLayerData = isPurchaseLayerData
    }
}
