/*
 * A dropdown-style option row for the product detail screen that shows an option's title and
 * current selection label and hands taps to a listener. bindView copies the listener from the
 * bound data, so a tap reaches a handler only after binding. A tap goes through only when the
 * data's callback for its stock position and its isEnableSelectOption flag both allow it;
 * otherwise a short toast is shown.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import com.renlavel.on.databinding.VhPdOptionDropdownBinding
import com.renlavel.on.product.retrofit.model.OptionListData

class ProductDetailOptionDropDownBtnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductDetailBaseCustomView<OptionListData>(context, attrs, defStyleAttr) {

    var optionClickListener: ((OptionListData) -> Unit)? = null

    private val binding = VhPdOptionDropdownBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Adds 8 dp of top padding in pixels; for example, density 2.75 gives 22 px.
        setPadding(0, (8 * Resources.getSystem().displayMetrics.density).toInt(), 0, 0)

        binding.cvLayer.setOnClickListener {
            // A null item or a missing callback yields false, and a missing position is passed to
            // the callback as -1.
            val isEnabledSelect: Boolean = item?.getIsEnableSelectOption?.invoke(item?.positionInStockManager ?: -1) ?: false
            if (isEnabledSelect && item?.isEnableSelectOption == true) {
                item?.also { optionClickListener?.invoke(it) }
            } else {
                Toast.makeText(context, "선택이 불가능합니다.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun bindView(data: OptionListData) {
        viewType = data.viewType
        binding.run {
            tvOption.text = data.title ?: ""
            tvOptionValue.text = data.innerSelectedItem?.label ?: ""
            // Replaces any earlier listener, and sets it to null when the data carries none.
            optionClickListener = data.optionClickListener
        }
    }
}
