package app.product.detail2

import com.renlavel.on.product.retrofit.model.AddInputOptionData
import com.renlavel.on.product.retrofit.model.OptionMappingInfoItem
import com.renlavel.on.product.retrofit.model.OptionsItem

/**
 * The callbacks an option list hands to its rows: each row reports its choice through these, bound
 * to the view model that built the adapter.
 */
class UnitOptionAdapter(
    val brazeContentCardInfo: () -> Any?,
    val isSelectOptionEnabled: () -> Boolean,
    val updateOption: (OptionsItem?) -> Unit,
    val updateDropdownOption: (OptionsItem?) -> Unit,
    val showRestockAlarmPopup: (OptionMappingInfoItem?) -> Unit,
    val updateDropdownGift: (OptionsItem?) -> Unit,
    val updateInputOption: (AddInputOptionData?) -> Unit,
)
