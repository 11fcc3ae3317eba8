package app.product

import com.renlavel.on.product.retrofit.model.AddInputOptionData
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.product.retrofit.model.OptionMappingInfoItem
import com.renlavel.on.product.retrofit.model.OptionsItem
import com.renlavel.on.product.retrofit.model.ProductDetailModel
import com.renlavel.on.retrofit.model.ModuleDataModel

import java.util.ArrayList
import java.util.HashMap

import app.product.purchase.OptionManager

class OptionSelector {

    // Mapping info
    private var mappingInfo: Map<String, OptionMappingInfoItem>? = null

    // Option list map
    var optionListMap: HashMap<Int, OptionListData>? = null

    // Option input map
    private var inputOptionMap: HashMap<Int, AddInputOptionData>? = null

    /**
     * Resets the active state of every option from its layer's selected position,
     * then stores [mappingInfo].
     */
    fun setMappingInfo(mappingInfo: Map<String, OptionMappingInfoItem>?) {
        // Each option's isActive is reset from its layer's innerSelectedPosition. A null position
        // clears every item in that layer, so at most one item per layer stays active.
        optionListMap?.run {
            this.keys.forEach { key ->
                this[key]?.run {
                    this.options?.forEachIndexed { i, item ->
                        item.isActive = (innerSelectedPosition != null && innerSelectedPosition == i)
                    }
                }
            }
        }
        // Stored after the flags are reset, so later key lookups match the refreshed active set.
        this.mappingInfo = mappingInfo
    }

    // Clear data in layer
    fun clearState() {
        optionListMap = null
        inputOptionMap = null
        mappingInfo = null
    }

    /**
     * Puts [addInputOptionData] into the input option map; negative positions are ignored.
     * @param position Layer position
     * @param addInputOptionData Target data
     */
    fun putInputOption(position: Int, addInputOptionData: AddInputOptionData) {
        if (position < 0) {
            return
        }

        // Created lazily because clearState sets it back to null.
        if (inputOptionMap == null) {
            inputOptionMap = hashMapOf()
        }
        inputOptionMap?.put(position, addInputOptionData)
    }

    fun getOptionListData(optionPosition: Int): OptionListData? {
        return optionListMap?.get(optionPosition)
    }

    fun getMappingInfo(): Map<String, OptionMappingInfoItem>? {
        return mappingInfo
    }

    /**
     * Gets the stock quantity.
     *
     * Given layer position and the selected option, gets the value of stock quantity.
     * @param position The position of the selected-option layer
     * @param option Selected option
     *
     * @return String? ("stkQty" if it can be found, otherwise null)
     */
    fun getStockQuantity(position: Int, option: OptionsItem?): String? {
        // A null option returns null without building a key.
        option ?: return null
        val optionKey = buildOptionKey(position, option)
        return mappingInfo?.get(optionKey)?.stkQty
    }

    /**
     * Returns the specified mapping info item.
     */
    fun findMappingInfoItem(
        position: Int,
        selectedOption: OptionsItem?
    ): OptionMappingInfoItem? {
        selectedOption ?: return null
        val optionKey = buildOptionKey(position, selectedOption)
        return mappingInfo?.get(optionKey)
    }

    /**
     * Composes the option key for mapping info from the active options of the other layers
     * and [option] at the [position]-th layer.
     * @param position Layer position of [option]
     * @param option item in @Options
     *
     * @return String
     */
    fun buildOptionKey(position: Int, option: OptionsItem): String {
        // Each layer adds one segment in the map's key order, and every layer but 0 starts it with
        // "_". Example: layer 0 active "RED", layer 1 active "L", option "X" at position 2 gives
        // "RED_L_X". A layer with no active item adds nothing, not even "_".
        var key = ""
        optionListMap?.keys?.forEach { index ->
            // divides each option key by '_'
            var current = if (index == 0) "" else "_"

            if (index == position) { // Case that option is currently selected
                current += option.value ?: ""
                key += current
            } else {
                optionListMap?.get(index)?.run {// Other layers: uses their active option
                    options?.forEach { item ->
                        if (item.isActive == true) {
                            current += item.value ?: ""
                            key += current
                            // This skips only the current item. setMappingInfo leaves at most one
                            // active item per layer.
                            return@forEach
                        }
                    }
                }
            }
        }

        return key
    }

    /**
     * Operates adding the input options of layers.
     */
    fun addInputOptionModules(tempModuleData: ArrayList<ModuleDataModel>) {
        inputOptionMap?.run {
            this.keys.forEach { position ->
                this[position]?.run inputOption@{
                    // initializes the data again
                    dataSetForInputOptionListLayer.clear()
                    // Each call appends new wrappers to tempModuleData, so calling it twice adds
                    // every layer twice.
                    ModuleDataModel(moduleId = this.moduleId).run {
                        moduleData = this@inputOption
                        tempModuleData.add(this)
                    }
                }
            }
        }
    }

    /**
     * Operates adding the option lists of layers.
     */
    fun addOptionListModules(tempModuleData: ArrayList<ModuleDataModel>) {
        optionListMap?.run {
            this.keys.forEach { position ->
                this[position]?.run optionList@{
                    // The same OptionListData instance is wrapped, not a copy.
                    ModuleDataModel(moduleId = this.moduleId).run {
                        moduleData = this@optionList
                        tempModuleData.add(this)
                    }
                }
            }
        }
    }

    fun ensureOptionMappingInfo(
        detailModelData: ProductDetailModel?
    ) {
        detailModelData ?: return
        // Existing mappings are kept. Otherwise they are derived from the current mappingInfo, so
        // this is meant to run after setMappingInfo.
        if (detailModelData.optionMappingInfo == null) {
            detailModelData.optionMappingInfo = OptionManager(
                getMappingInfo()
            ).getOptionMappings()
        }
    }
}
