/*
 * Keeps a product's option-layer state so it can be put back later: option lists and input options
 * keyed by non-negative ints, plus a stock mapping keyed by strings. Setters store the lists and
 * mapping. The add methods later append the saved lists to a caller's module list with fresh
 * datasets, and fill a response's missing mapping from the saved one. Dropdown updates recompute
 * which options are enabled and active for each key. Stock lookups build a key from the active
 * values of the other lists, with the given item taken at one position. clearAllData resets
 * everything to null.
 */
package com.renlavel.on.product.data

import app.product.purchase.OptionManager
import com.renlavel.on.product.retrofit.model.AddInputOptionData
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.product.retrofit.model.OptionMappingInfoItem
import com.renlavel.on.product.retrofit.model.OptionsItem
import com.renlavel.on.product.retrofit.model.ProductDetailModel
import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.retrofit.model.ModuleDataModel
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet

class SaveProductDetailData {
    /**
     * Null until the first valid setSaveOptionListData(key, data) call, so the add, dropdown and
     * stock-key methods do nothing on it before then.
     */
    private var saveOptionListDataMap: HashMap<Int, OptionListData>? = null
    private var saveAddInputOptionDataMap: HashMap<Int, AddInputOptionData>? = null
    private var saveOptionMappingInfoMap: Map<String, OptionMappingInfoItem>? = null
    var saveColorLohbs: Boolean? = null

    fun getSaveOptionMappingInfo() = saveOptionMappingInfoMap
    /**
     * Each saved list gets a new LotteOnDataSet before it is wrapped, so layer contents are
     * rebuilt rather than carried over; nothing is appended while the map is null.
     */
    fun addSaveOptionListData(tempModuleData: ArrayList<ModuleDataModel>) {
        saveOptionListDataMap?.keys?.forEach { key ->
            saveOptionListDataMap?.get(key)?.let { optionListData ->
                optionListData.lotteOnDataSetForOptionLayer = LotteOnDataSet()
                tempModuleData.add(ModuleDataModel(moduleId = optionListData.moduleId).also { moduleDataModel: ModuleDataModel ->
                    moduleDataModel.moduleData = optionListData
                })
            }
        }
    }

    /**
     * Only fills a missing mapping, so a mapping sent in the response is kept; a null response or
     * null data leaves everything unchanged.
     */
    fun addSaveOptionMappingInfo(data: BaseResModel<ProductDetailModel>?) {
        if (data?.data?.optionMappingInfo == null) {
            data?.data?.optionMappingInfo =
                OptionManager(getSaveOptionMappingInfo()).getOptionMappingInfo()
        }
    }

    /**
     * Same pattern as addSaveOptionListData, applied to the input-option map and its layer
     * dataset.
     */
    fun addSaveAddInputOptionData(tempModuleData: ArrayList<ModuleDataModel>) {
        saveAddInputOptionDataMap?.keys?.forEach { key ->
            saveAddInputOptionDataMap?.get(key)?.let { addInputOptionData ->
                addInputOptionData.lotteOnDataSetForInputOptionLayer = LotteOnDataSet()
                tempModuleData.add(ModuleDataModel(moduleId = addInputOptionData.moduleId).also { moduleDataModel: ModuleDataModel ->
                    moduleDataModel.moduleData = addInputOptionData
                })
            }
        }
    }

    /**
     * Marks as active only the item at each list's innerSelectedPosition; the mapping is stored
     * after the flags are updated.
     */
    fun setSaveOptionListData(optionMappingInfo: Map<String, OptionMappingInfoItem>?) {
        saveOptionListDataMap?.keys?.forEach { key ->
            val optionListData = saveOptionListDataMap?.get(key) ?: return@forEach
            optionListData.options?.forEachIndexed { index, optionsItem ->
                optionsItem.active = (optionListData.innerSelectedPosition == index)
            }
        }
        saveOptionMappingInfoMap = optionMappingInfo
    }

    /**
     * Keys up to the given key keep their selection and are counted, the next key is enabled but
     * cleared, and later keys are disabled. Example: with keys 0, 1 and 2, a call with 2 where
     * each list has a selection counts 3, which equals the map size, so it returns true.
     */
    fun setSaveDropdownOptionListData(
        keyOfOptionListData: Int?,
        optionMappingInfo: Map<String, OptionMappingInfoItem>?
    ): Boolean {
        // A null or negative key returns false before any flags or the mapping change.
        if (null == keyOfOptionListData || 0 > keyOfOptionListData) {
            return false
        }

        var countOfactiveProperties = 0
        saveOptionListDataMap?.keys?.forEach { key ->
            val optionListData = saveOptionListDataMap?.get(key) ?: run {
                return@forEach
            }
            if (keyOfOptionListData >= key) {
                optionListData.isEnableSelectOption = true
                optionListData.options?.forEachIndexed { index, optionsItem ->
                    optionsItem.active = (optionListData.innerSelectedPosition == index)
                    if (optionsItem.active == true) {
                        countOfactiveProperties++
                    }
                }
            } else if (keyOfOptionListData + 1 == key) {
                optionListData.isEnableSelectOption = true
                optionListData.options?.forEach { optionsItem ->
                    optionsItem.active = false
                }
            } else {
                optionListData.isEnableSelectOption = false
                optionListData.options?.forEach { optionsItem ->
                    optionsItem.active = false
                }
            }
        }
        saveOptionMappingInfoMap = optionMappingInfo

        // A null map gives -1, which a count of zero or more never matches, so the result is
        // false.
        val sizeOfOptionListData = saveOptionListDataMap?.size ?: -1

        return sizeOfOptionListData == countOfactiveProperties
    }

    /**
     * Negative keys are ignored, and an existing key is replaced; the result is always Unit.
     */
    fun setSaveOptionListData(key: Int, optionListData: OptionListData): Unit? {
        if (0 <= key) {
            if (null == saveOptionListDataMap) {
                saveOptionListDataMap = HashMap()
            }
            saveOptionListDataMap?.set(key, optionListData)
        }
        return Unit
    }

    fun setSaveAddInputOptionData(key: Int, addInputOptionData: AddInputOptionData): Unit? {
        if (0 <= key) {
            if (null == saveAddInputOptionDataMap) {
                saveAddInputOptionDataMap = HashMap()
            }
            saveAddInputOptionDataMap?.set(key, addInputOptionData)
        }
        return Unit
    }

    fun getSaveOptionListData(key: Int): OptionListData? {
        return saveOptionListDataMap?.get(key)
    }

    fun getOptionMappingInfoItem(
        positionInStockManager: Int,
        optionsItem: OptionsItem?
    ): OptionMappingInfoItem? {
        optionsItem ?: return null
        val stockKey = makeStockKey(positionInStockManager, optionsItem)

        return saveOptionMappingInfoMap?.get(stockKey)
    }

    /**
     * Returns null when the item is null, no mapping is saved, or no entry matches the built key.
     */
    fun getStockCount(positionInStockManager: Int, optionsItem: OptionsItem?): String? {
        optionsItem ?: return null
        val stockKey: String = makeStockKey(positionInStockManager, optionsItem)
        val optionMappingInfoItem = saveOptionMappingInfoMap?.get(stockKey)

        return optionMappingInfoItem?.stkQty
    }

    /**
     * Example, if keys iterate as 0, 1, 2: key 0 has "Red" active, position 1 takes item value
     * "M", and key 2 has "Cotton" active. This gives "Red" + "_M" + "_Cotton" = "Red_M_Cotton".
     */
    private fun makeStockKey(positionInStockManager: Int, optionsItem: OptionsItem): String {
        var stockKey: String = StringBuilder().apply {
            saveOptionListDataMap?.keys?.forEach { key ->
                var prefix = if (0 == key) "" else "_"
                if (positionInStockManager == key) {
                    append(prefix + optionsItem.value)
                } else {
                    // the separator is only written together with an active value;
                    // each further active value extends the segment, which is appended again
                    saveOptionListDataMap?.get(key)?.options?.forEach { item ->
                        if (item.active == true) {
                            prefix += item.value
                            append(prefix)
                        }
                    }
                }
            }
        }.toString()
        return stockKey
    }

    /**
     * After this call, the add and lookup methods do nothing or return null until data is set
     * again.
     */
    fun clearAllData() {
        saveOptionListDataMap = null
        saveAddInputOptionDataMap = null
        saveOptionMappingInfoMap = null
        saveColorLohbs = null
    }
}
