package product.item

import android.content.Context
import com.renlavel.on.analytics.LotteScreenFA
import product.display.ProductItem
import product.display.openProductDetail

/**
 * The presenter of plain product cells: on top of the binding, a tap on the item logs the click
 * and opens the product detail page.
 */
open class DefaultProductItemPresenter(
    context: Context,
    definedProductItemView: ProductItemViews,
) : ProductItemPresenter(context, definedProductItemView) {

    /** Where pages opened from this item start from. */
    val anchorView: Context
        get() = getViewContext()

    override fun bindData(data: ProductItem) {
        super.bindData(data)
        getItemViews().holderView?.setOnClickListener { onItemClick(data, data.defaultProductImage) }
    }

    /** Logs the click, then opens the detail page; [url] is the image the page opens with. */
    open fun onItemClick(data: ProductItem, url: String?) {
        sendClickLog(data, displayTypeCode)
        data.openProductDetail(anchorView)
    }

    /** Sends the "select promotion" event of this product in its module. */
    fun sendClickLog(data: ProductItem, displayTypeCode: String?) {
        LotteScreenFA.Builder().apply {
            setContextForBuilder(getViewContext())
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(moduleId)
            setCreativeName(displayTypeCode)
            setCreativeSlot(headerLabel.ifEmpty { null })
            setPdNo(data.productNumber)
            setPdNm(data.productItemName)
            setSpdNo(data.sellerProductNumber)
            setSitmNo(data.sellerItemNumber)
            setModuleJsonObj(data.moduleAnalysisJsonDataGA)
            setContentJsonObj(data.moduleProductAnalysisJsonDataGA)
        }.build().sendFirebaseEvent()
    }
}
