/*
 * Carries an option-layer event with optional additional-option info, detail and list, and exposes
 * the event, info and list through getters.
 */
package app.product

import com.renlavel.on.product.retrofit.model.AdditionalOptionDetail
import com.renlavel.on.product.retrofit.model.AdditionalOptionInfo

/**
 * Every argument has a default, so OptionLayerParams() alone means HIDE_OPTION_LAYER with no data.
 */
class OptionLayerParams(
    private val operator: OptionLayerEvent = OptionLayerEvent.HIDE_OPTION_LAYER,
    private val info: AdditionalOptionInfo? = null,
    private val detail: AdditionalOptionDetail? = null,
    private val list: List<Any>? = null
) {
    fun getInfo(): AdditionalOptionInfo? {
        return info
    }

    fun getOperator(): OptionLayerEvent {
        return operator
    }

    fun getList(): List<Any>? {
        return list
    }
}
