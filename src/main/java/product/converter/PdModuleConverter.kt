/*
 * Base class for product-detail converters. convert resolves the module's data into a
 * LinkedModuleInfo and wires it with the shared link resolver, analytics callbacks and
 * purchase-layer flag from PdModuleConvertParams; it then returns a single loading placeholder,
 * which subclasses replace. The current row list lives in items. updateBaseItems reports each
 * replacement to baseItemUpdateCallback as an old/new ListPair, and the send and show methods push
 * events onto the params' LiveData.
 */
package product.converter

import app.injection.BaseItem
import app.injection.ListPair
import injection.ViewHolderType
import app.logging.Log2
import app.product.OptionLayerEvent
import app.product.detail2.LinkedModuleInfo
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.product.data.BundleOptionLayerParam
import com.renlavel.on.product.data.FirebaseSendParam
import com.renlavel.on.product.entity.PdBundleOptionLayerEntity
import com.renlavel.on.product.entity.PdOptionLayerGiftEntity
import com.renlavel.on.product.entity.PdOptionLayerOptionEntity
import com.renlavel.on.product.retrofit.model.AddInputOptionData
import com.renlavel.on.product.retrofit.model.BundleOptionListData
import com.renlavel.on.product.retrofit.model.GiftListData
import com.renlavel.on.product.retrofit.model.OptionListData

open class PdModuleConverter(val convertParams: PdModuleConvertParams) {
    var moduleItem: LinkedModuleInfo? = null
    var items: List<BaseItem> = emptyList()

    open fun convert(): List<BaseItem> {
        // The placeholder wraps a bare Any with the dummy loading view type, so the module shows
        // exactly one row until a subclass produces real items.
        val dummyBaseItem = BaseItem(
            Any(),
            ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal
        )
        val optionListData = convertParams.moduleDataModel.moduleData

        // LinkedModuleInfo data is wired in place, while option, input option, gift and bundle
        // data are wrapped in new entities. Only the first branch also receives closeAllLayerView
        // and the general analytics callback, and any other data type leaves moduleItem null.
        moduleItem = when (optionListData) {
            is LinkedModuleInfo -> optionListData.apply {
                linkAndParamsManager = convertParams.linkAndParamsManager
                setFirebaseSelectContentData = ::sendFirebaseSelectContent
                closeAllLayerView = convertParams.closeAllLayerView
                isPurchaseLayerData = convertParams.isPurchaseLayerData
                setFirebaseData = ::sendFirebaseEvent
            }
            is OptionListData -> PdOptionLayerOptionEntity().apply {
                linkAndParamsManager = convertParams.linkAndParamsManager
                setFirebaseSelectContentData = ::sendFirebaseSelectContent
                setOptionListData(optionListData)
                isPurchaseLayerData = convertParams.isPurchaseLayerData
            }
            is AddInputOptionData -> PdOptionLayerOptionEntity().apply {
                linkAndParamsManager = convertParams.linkAndParamsManager
                setFirebaseSelectContentData = ::sendFirebaseSelectContent
                setAddInputOptionListData(optionListData)
                isPurchaseLayerData = convertParams.isPurchaseLayerData
            }
            is GiftListData -> PdOptionLayerGiftEntity(optionListData).apply {
                linkAndParamsManager = convertParams.linkAndParamsManager
                setFirebaseSelectContentData = ::sendFirebaseSelectContent
                isPurchaseLayerData = convertParams.isPurchaseLayerData
            }
            is BundleOptionListData -> PdBundleOptionLayerEntity(optionListData).apply {
                linkAndParamsManager = convertParams.linkAndParamsManager
                setFirebaseSelectContentData = ::sendFirebaseSelectContent
                isPurchaseLayerData = convertParams.isPurchaseLayerData
            }
            else -> null
        }

        // items is assigned here as well as in loadItems, so a direct convert call also updates
        // the converter's state.
        items = listOf(dummyBaseItem)
        return items
    }

    suspend fun loadItems(): List<BaseItem> {
        this.items = convert()
        return this.items
    }

    fun logMessage(msg: String) {
        Log2.logger.e("PdProductConverter $msg")
    }

    open fun sendFirebaseEvent(
        eventType: LotteScreenFA.EventType?,
        itemName: String?,
        moduleName: String?,
        dtlName: String?
    ) {
        // Assigning value calls setValue, which LiveData requires on the main thread; when
        // firebaseSendParamLiveData is null the event is dropped.
        convertParams.firebaseSendParamLiveData?.value = FirebaseSendParam(
            operator = eventType,
            contentType = itemName,
            contentName = moduleName,
            contentStatus = dtlName
        )
    }

    /**
     * itemName is sent as the content type, moduleName as the content name and dtlName as the
     * content status, the same mapping used by sendFirebaseEvent.
     */
    open fun sendFirebaseSelectContent(itemName: String?, moduleName: String?, dtlName: String?) {
        convertParams.firebaseSendParamLiveData?.value = FirebaseSendParam(
            operator = LotteScreenFA.EventType.EVENT_SELECT_CONTENT,
            contentType = itemName,
            contentName = moduleName,
            contentStatus = dtlName
        )
    }

    open fun updateBaseItems(newBaseItemList: List<BaseItem>) {
        // Identity, not equality, is compared: passing the same list instance does nothing, but an
        // equal copy still triggers the callback.
        if (newBaseItemList === this.items) return
        val oldItemList = this.items
        val listPair = ListPair(oldItemList, newBaseItemList)
        // The callback runs before items is replaced, so during the call this converter still
        // holds the old list as well as the pair.
        convertParams.baseItemUpdateCallback?.invoke(listPair)
        this.items = newBaseItemList
    }

    fun showBundleOptionLayer(moduleData: BundleOptionListData?) {
        moduleData ?: return
        val event = BundleOptionLayerParam(
            optionLayerEvent = OptionLayerEvent.SHOW_OPTION_LAYER,
            bundleOptionLayerData = moduleData
        )
        // postValue is used here, so this may be called from any thread; a null moduleData sends
        // nothing.
        convertParams.bundleOptionLayerParamLiveData?.postValue(event)
    }

}
