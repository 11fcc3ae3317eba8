package app.product.detail2

import app.product.model.OptionGroup
import app.product.purchase.OptionManager
import com.renlavel.on.product.retrofit.model.AddInputOptionData
import com.renlavel.on.product.retrofit.model.AdditionalOptionDetail
import com.renlavel.on.product.retrofit.model.AdditionalOptionInfo
import com.renlavel.on.product.retrofit.model.GiftListData
import com.renlavel.on.product.retrofit.model.ItypOptValJsnItem
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.product.retrofit.model.OptionMappingInfoItem
import com.renlavel.on.product.retrofit.model.OptionsItem
import java.util.LinkedHashMap

/**
 * Every slot is nullable and untyped, so invokers must null-check it and receivers must cast
 * arguments by position.
 */
open class ProductDetailCallbacks {
    var dataSource: OptionManager? = null
    /**
     * Insertion-ordered, so iteration follows the order entries were added.
     */
    var cache = LinkedHashMap<Any?, Any?>()
    var onLoad: ((Any?) -> Unit)? = null
    var onClick: ((Any?, Any?, Any?) -> Unit)? = null
    var onSelect: ((Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)? = null
    var onRefresh: ((Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)? = null
    var onDismiss: ((Any?, Any?, Any?) -> Unit)? = null
    var onScroll: ((Any?, Any?, Any?, Any?) -> Unit)? = null
    var onBind: ((Any?) -> Unit)? = null
    var onChange: ((Any?, Any?, Any?, Any?) -> Unit)? = null
    var onCancel: ((Any?, Any?, Any?, Any?) -> Unit)? = null
    var onFailure: ((Any?) -> Unit)? = null
    var onComplete: ((Any?) -> Unit)? = null
    var onStart: ((Any?) -> Unit)? = null
    var onEnd: ((Any?) -> Unit)? = null
    var onSubmit: ((Any?, Any?) -> Unit)? = null
    /**
     * This is the only slot that returns a value. An unset slot yields null through a safe call.
     */
    var onConfirm: ((Any?, Any?) -> Boolean)? = null
    var onReset: ((Any?, Any?) -> Unit)? = null
    var onLongPress: ((Any?, Any?) -> Unit)? = null
    var onTap: ((Any?, Any?) -> Unit)? = null
    /**
     * Being nullable, null is a third state beside true and false. It starts false.
     */
    var isLoading: Boolean? = false
    var onLoaded: ((Any?) -> Unit)? = null
    var onShow: (() -> Unit)? = null
    var onHide: (() -> Unit)? = null
    /** The purchase quantity row's change: the new quantity. */
    var onPrepare: ((Long) -> Unit)? = null
    var onFinish: (() -> Unit)? = null

    // Named callbacks the detail converter hands to the option, gift and input-option entities it
    // builds; each has the type of the entity property it is put in.
    /** A pick in a bundle's option drop-down. */
    var updateDropdownOption: ((Any?, Any?, Any?, Any?) -> Unit)? = null
    /** A tap on a gift list's drop-down. */
    var giftClickListener: ((GiftListData?) -> Unit)? = null
    /** A gift picked in the gift layer. */
    var onGiftSelected: ((Any?, Any?, Any?, Any?) -> Unit)? = null
    /** A pick in an option layer. */
    var updateOption: ((Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)? = null
    /** Opens the restock alarm popup: (show, option number, option name). */
    var showRestockAlarmPopup: ((Boolean, String?, String?) -> Unit)? = null
    /** Stock text of an option: (position in the stock manager, option). */
    var getStockCount: ((Int?, OptionsItem?) -> String?)? = null
    var getOptionMappingInfoItem: ((Int?, OptionsItem?) -> OptionMappingInfoItem?)? = null
    var getMatchingItem: ((Int?, OptionsItem?) -> OptionMappingInfoItem?)? = null
    /** A changed input option value. */
    var updateInputOption: ((AddInputOptionData?) -> Unit)? = null
    /** A tap on a LIST input option's drop-down. */
    var inputOptionClickListener: ((AddInputOptionData?) -> Unit)? = null
    /** A value picked in a LIST input option's layer: (index in layer, position, value, stock position). */
    var onInputOptionItemSelected: ((Int?, Int?, ItypOptValJsnItem?, Int?) -> Unit)? = null
    /** A tap on an option list's drop-down. */
    var optionClickListener: ((OptionListData) -> Unit)? = null
    /** Whether the option at the given position can be picked yet. */
    var getIsEnableSelectOption: ((Int) -> Boolean)? = null
    /** A tap on an additional product's drop-down. */
    var addOptionClickListener: ((AdditionalOptionInfo?) -> Unit)? = null
    /** Opens the additional products of the paid-gift module. */
    var additionalOptionListener: OptionGroup? = null
    var onAdditionalOptionSelected: ((AdditionalOptionDetail) -> Unit)? = null
    /** A link of the web-view module is opened. */
    var webViewCallback: ((Any?) -> Unit)? = null
}
