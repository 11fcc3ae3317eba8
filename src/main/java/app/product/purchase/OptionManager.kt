/*
 * Tracks a shopper's option choices for one product and turns them into keys for the option
 * mapping table, whose entries carry stock quantities. Selected options are kept in order, and
 * each key joins their values with "_". The positions in that key must therefore line up with the
 * option lists in optionListTypes, which the converter appends to. The find methods either look a
 * key up directly or, when later options are still open, try each option of the remaining lists
 * and prefer a mapping whose stock is above zero. Input options, the gift and other option lists
 * are held alongside, and the getters hand out the live mutable lists.
 */
package app.product.purchase

import app.product.OptionSelectable
import com.renlavel.on.product.retrofit.model.AddInputOptionData
import com.renlavel.on.product.retrofit.model.ItypOptValJsnItem
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.product.retrofit.model.OptionMappingInfoItem
import com.renlavel.on.product.retrofit.model.OptionsItem
import com.renlavel.on.product.retrofit.model.ProductGift

class OptionManager(
    private val optionMappings: Map<String, OptionMappingInfoItem>?,
    private val rawOptions: List<OptionsItem>? = null
) {
    /**
     * These lists are returned by their getters as the same mutable objects, so callers that fill
     * them change this manager's state.
     */
    private val primaryOptions = mutableListOf<OptionsItem>()
    private val secondaryOptions = mutableListOf<OptionsItem>()
    private val tertiaryOptions = mutableListOf<OptionsItem>()
    private val quaternaryOptions = mutableListOf<OptionsItem>()
    /**
     * Holds the current choices in selection order. addOption and setOptionAt keep each item's
     * optionIndex equal to its position, and every key builder reads values in this order.
     */
    private val selectedOptions = mutableListOf<OptionsItem>()
    private val inputOptions = mutableListOf<AddInputOptionData>()
    /**
     * isFullySelected, findMappingForOption and findFirstMappingCombination read the option index
     * types of these lists.
     */
    private val optionListTypes = mutableListOf<OptionSelectable<*>>()
    private var productGift: ProductGift? = null
    private var itypOptValItem: ItypOptValJsnItem? = null
    private var selectedGroupId: Long? = null

    // ---- State ----
    fun setSelectedGroupId(id: Long?) {
        selectedGroupId = id
    }
    fun getSelectedGroupId(): Long? {
        return selectedGroupId
    }

    // ---- Option input mutation ----
    fun addInputOption(opt: AddInputOptionData?): Int? {
        if(opt == null)
            return null
        inputOptions.add(opt)
        // The returned position is the index that replaceInputOption and updateInputItypValue work
        // with.
        return inputOptions.lastIndex
    }
    fun replaceInputOption(item : AddInputOptionData?)  {
        item?:return
        // A null position counts as 0, so such an item replaces the first input option. A position
        // past the end, or any position when the list is empty, is ignored.
        if((item.positionInOptionManager ?: 0) >= 0 && (item.positionInOptionManager ?: 0) <= inputOptions.lastIndex) {
            inputOptions[item.positionInOptionManager ?: 0] = item
        }
    }

    fun updateInputItypValue(position : Int?, item : ItypOptValJsnItem?)  {
        // Nothing happens for a null or negative position or a null item, and elementAtOrNull
        // skips a position past the end. Only itypOptVal is copied.
        if((position ?: -1) < 0 || item == null) return
        if(position != null) {
            inputOptions.elementAtOrNull(position)?.let {
                it.itypOptVal = item.itypOptVal
            }
        }
    }
    fun addOption(option: OptionsItem?): Int? {
        if(option == null)
            return null
        // Set before adding, so it equals the index the item will occupy, e.g. 2 when two options
        // are already selected.
        option.optionIndex = selectedOptions.size
        selectedOptions.add(option)
        return selectedOptions.lastIndex
    }
    fun setOptionAt(index : Int, option: OptionsItem?)  {
        option?:return
        // Only an existing slot is replaced, so this never grows the selection.
        if(index < 0 || index > selectedOptions.lastIndex)
            return
        option.optionIndex = index
        selectedOptions[index] = option
    }

    // ---- Selection helpers ----
    fun joinLabels(): String {
        var result = ""
        // Labels are joined with ", " and no trailing separator, and an empty selection gives an
        // empty string.
        selectedOptions.forEachIndexed { index, opt ->
            val label = opt.label
            result += label
            if (index < selectedOptions.lastIndex) result += ", "
        }
        return result
    }

    fun getCurrentMapping(): OptionMappingInfoItem? {
        // The key comes from all selected values, e.g. RED and L give "RED_L".
        val key = buildKey()
        return optionMappings?.get(key)
    }

    fun getStockQty(optionIndex: Int, option: OptionsItem?): String? {
        option?:return null
        val key = buildOptionKey(optionIndex, option)
        return optionMappings?.get(key)?.stkQty
    }

    fun retainOptionsUpTo(lastSelectedIndex: Int?) {
        lastSelectedIndex?:return
        // Keeps positions 0 through lastSelectedIndex, e.g. 1 keeps two of four. When nothing
        // would remain, as with a negative index or no selection, the list is left as it is rather
        // than cleared.
        selectedOptions.filterIndexed { index, _ ->
            index <= lastSelectedIndex
        }.takeIf { it.isNotEmpty() }?.let {
            selectedOptions.clear()
            selectedOptions.addAll(it)
        }
    }

    fun sortSelectedOptions() {
        // Drops the latest selection, and an empty list stays empty.
        selectedOptions.removeLastOrNull()
    }

    fun findLastMapping(optionIndex: Int, option: OptionsItem?): OptionMappingInfoItem? {
        if(option == null) return null
        // Answers only for the option at the last selected position.
        if(selectedOptions.lastIndex != optionIndex)
            return null
        val key = buildOptionKey(optionIndex, option)
        return optionMappings?.get(key)
    }

    fun isFullySelected(maxOptionIndex : Int): Boolean {
        // True when the count of option lists carrying the given index type equals the number of
        // selected options.
        val size = countOptionIndexType(maxOptionIndex)
        return size == selectedOptions.size
    }

    fun getProductGift() : ProductGift?{
        return productGift
    }

    fun setProductGift(item: ProductGift?) {
        productGift = item
    }

    fun setItypOptValItem(item: ItypOptValJsnItem?) {
        itypOptValItem = item
    }

    fun hasItems(item : List<ProductGift>?) : Boolean {
        if(item.isNullOrEmpty()) return false
        return true
    }

    fun hasMappingWithPrefix(optionIndex : Int?, opt : OptionsItem?): Boolean {
        optionIndex?:return false
        opt?:return false
        // Values of the options before optionIndex, followed by opt's value
        val prefix = buildString {
            // With RED and L selected, optionIndex 1 and opt M, the prefix is "RED_M". A missing
            // selected option adds neither a value nor a separator.
            for (index in 0..optionIndex) {
                val separator = if(index == 0) "" else "_"
                if(index == optionIndex) {
                    append(separator)
                    append(opt.value)
                    break
                }
                selectedOptions.getOrNull(index)?.let { item ->
                    append(separator)
                    append(item.value)
                }
            }
        }
        // For that prefix, "red_m_s" and "RED_M" match but "RED_MX" does not. Without a mapping
        // table the answer is false.
        return optionMappings?.keys?.any {
            // Matching ignores case. A key counts when it continues past the prefix with "_" or
            // equals it.
            it.startsWith(prefix+"_", true) || it.equals(prefix, true)
        } ?: false
    }

    fun getPrimaryOptions() = primaryOptions
    fun getSecondaryOptions() = secondaryOptions
    fun getTertiaryOptions() = tertiaryOptions
    fun getQuaternaryOptions() = quaternaryOptions
    fun getInputOptions() = inputOptions
    fun getOptionMappings() = optionMappings
    /** The same mappings, for callers that name them optionMappingInfo as the response does. */
    fun getOptionMappingInfo() = optionMappings
    fun getSelectedOptions() = selectedOptions

    fun findMapping(optionIndex: Int, option: OptionsItem?): OptionMappingInfoItem? {
        option?:return null
        val key = buildOptionKey(optionIndex, option)
        return optionMappings?.get(key)
    }

    fun findFirstMappingCombination(optionIndex: Int, opt: OptionsItem?) : OptionMappingInfoItem? {
        opt?:return null
        // Only lists whose optionIndexType is 5 take part, and the indexes below count positions
        // within this filtered list.
        val optionListGroups = optionListTypes.filter {
            it.optionIndexType == 5
        }
        val lastIndex = optionListGroups.lastIndex
        val listKeys = mutableListOf<MutableList<OptionsItem>>()
        val listMappings = mutableListOf<OptionMappingInfoItem>()
        // No list follows the last one, so the direct key is enough.
        if(optionIndex == lastIndex) {
            return findMapping(optionIndex, opt)
        }
        // The start key is the selections before optionIndex, then opt in its place.
        val currentKey = mutableListOf<OptionsItem>().also { mutable ->
            selectedOptions.forEachIndexed { index, item ->
                if(index < optionIndex){
                    mutable.add(item)
                }
            }
            mutable.add(opt)
        }
        listKeys.add(currentKey)

        // Lists after optionIndex multiply the partial keys. With lists A, B and C, optionIndex 0
        // and opt a1, B turns [a1] into [a1,b1] and [a1,b2], and C then completes each key for
        // lookup, e.g. a1_b1_c1.
        optionListGroups.forEachIndexed { index, item ->
            val optionList = item as? OptionListData
            if(index == lastIndex) {
                listKeys.forEach { keys ->
                    val listOptions = optionList?.options
                    listOptions?.forEach {
                        keys.add(it)
                        val mapping = optionMappings?.get(buildKey(keys))
                        if(mapping != null) {
                            // A missing or non-numeric stock reads as -1. Mappings with positive
                            // stock go to the front, so the result is an in-stock mapping when one
                            // exists, or else the first one found.
                            val stkQty = mapping.stkQty?.toIntOrNull() ?: -1
                            if(stkQty > 0) {
                                listMappings.add(0, mapping)
                            } else {
                                listMappings.add(mapping)
                            }
                        }

                        // Removes the appended option so the next option of the list is tried on
                        // the same partial key.
                        keys.removeAt(keys.lastIndex)
                    }
                }
            } else if(index > optionIndex) {
                val newListKeys = mutableListOf<MutableList<OptionsItem>>()
                listKeys.forEach { keys1 ->
                    optionList?.options?.forEach {
                        val newKeys = mutableListOf<OptionsItem>(*keys1.toTypedArray(),it)
                        newListKeys.add(newKeys)
                    }
                }
                listKeys.clear()
                listKeys.addAll(newListKeys)
            }
        }
        return if(listMappings.isEmpty()) null else listMappings.get(0)
    }

    fun findMappingForOption(optionIndex: Int, opt: OptionsItem?) : OptionMappingInfoItem? {
        opt?:return null
        // This is the position in optionListTypes of the last list with index type 4, or -1 when
        // none has it.
        val lastIndex = findLastIndexOfType(4)
        val keyExtras = mutableListOf<OptionsItem>()
        val extraMappings = mutableListOf<OptionMappingInfoItem>()

        if(optionIndex == lastIndex)
            return findMapping(optionIndex,opt)

        // A direct hit on the substituted key wins before any completion is tried.
        findMapping(optionIndex,opt)?.let {
            return@findMappingForOption it
        }

        // Builds a copy of the selection with opt in the optionIndex slot.
        selectedOptions.forEachIndexed {  index, item ->
            if(index == optionIndex)
                keyExtras.add(opt)
            else
                keyExtras.add(item)
        }

        // Each option of the last type-4 list is appended in turn, with positive stock preferred
        // as in findFirstMappingCombination. When lastIndex is -1, getOrNull gives null and the
        // method returns null.
        val optionListGroup = optionListTypes.getOrNull(lastIndex) as? OptionListData
        optionListGroup?.options?.forEach {
            keyExtras.add(it)
            val mapping = optionMappings?.get(buildKey(keyExtras))
            if(mapping != null) {
                val stkQty = mapping.stkQty?.toIntOrNull() ?: -1
                if(stkQty > 0) {
                    extraMappings.add(0, mapping)
                } else {
                    extraMappings.add(mapping)
                }
            }
            keyExtras.removeLastOrNull()
        }
        if(extraMappings.isNotEmpty())
            return extraMappings[0]
        return null
    }
    /**
     * Builds the option mapping key by joining the values of [optionList],
     * or of the selected options when it is null, with "_" separator.
     */
    fun buildKey(optionList : List<OptionsItem>? = null): String {
        var key = ""
        val list = optionList ?: selectedOptions
        // The separator goes only between items, so [RED, L] gives "RED_L" and an empty list gives
        // "".
        list.forEachIndexed { index, item ->
            val separator = if(index == 0) "" else "_"
            key += separator + (try {
                 item.value
            } catch (e : NullPointerException) {
                ""
            })
        }
        return key
    }

    fun buildOptionKey(optionIndex: Int, option: OptionsItem, includeLastOnly: Boolean = false): String {
        var key = ""
        // Walks the selection and puts option's value in the optionIndex slot, e.g. RED and L with
        // optionIndex 1 and option M give "RED_M". includeLastOnly stops right after that slot, so
        // optionIndex 0 gives just "M".
        for (index in 0 until selectedOptions.size) {
            val item = selectedOptions[index]
            val separator = if(index == 0) "" else "_"
            when(index) {
                optionIndex -> {
                    key += separator + (option.value ?: "")
                    if(includeLastOnly)
                        break
                }
                else -> {
                    key += separator + (try {
                        item.value
                    } catch (e : NullPointerException) {
                        ""
                    })
                }
            }
        }
        // Adds option when its index lies past the selection. With no selection the key is just
        // its value, and with two selected and optionIndex 2 or more it becomes "RED_L_M", with no
        // filler for skipped positions.
        if(selectedOptions.isEmpty()) {
            key += option.value ?: ""
        }else if(selectedOptions.size <= optionIndex)  {
            key += "_" + (option.value ?: "")
        }
        return key
    }

    fun findLastIndexOfType(type : Int) : Int {
        val iterator = optionListTypes.listIterator(optionListTypes.size)
        while (iterator.hasPrevious()) {
            val item = iterator.previous()
            if(item.containOptionIndexType(type)) {
               // After previous(), nextIndex() is the index of the item just returned.
               return iterator.nextIndex() // last index
            }
        }
        return -1
    }

    fun getOptionListTypes() = optionListTypes

    /** The option, gift and bundle lists of the purchase layer, in the order they were added; the converter appends to it. */
    val optionDataList: MutableList<OptionSelectable<*>>
        get() = optionListTypes

    /** Purchase-layer positions of the dropdown, layer, premium and input option rows, recorded as the converter lays them out. */
    val dropdownIndexes = mutableListOf<Int>()
    val layerIndexes = mutableListOf<Int>()
    val prmOptionIndexes = mutableListOf<Int>()
    val inputIndexes = mutableListOf<Int>()

    fun countOptionIndexType(type: Int): Int  {
        // A list counts once when containOptionIndexType(type) holds for it.
        return optionListTypes.count { item -> item.containOptionIndexType(type) }
    }
}
