/*
 * Fills the valid-date section of the product page from a PDValidDateEntity, with one label each
 * for the date text, period, time and weekdays.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.renlavel.on.databinding.VhPdValidDateBinding
import com.renlavel.on.product.entity.PDValidDateEntity

class ProductDetailValidDateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProductDetailBaseCustomView<PDValidDateEntity> (context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view at construction, so the labels exist before any bindView
     * call.
     */
    private val binding = VhPdValidDateBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bindView(data: PDValidDateEntity) {

        // Each field is checked on its own; an empty string leaves its label untouched, keeping
        // the text and visibility that the layout or an earlier bind gave it.
        if (data.validDateText.isNotEmpty()){
            binding.tvValidDate.text = data.validDateText
            binding.tvValidDate.isVisible = true
        }

        if (data.validPeriod.isNotEmpty()){
            binding.tvValidPeriod.text = data.validPeriod
            binding.tvValidPeriod.isVisible = true
        }

        if (data.validTime.isNotEmpty()){
            binding.tvValidTime.text = data.validTime
            binding.tvValidTime.isVisible = true
        }

        if (data.validWeekDays.isNotEmpty()){
            binding.tvValidWeekDays.text = data.validWeekDays
            binding.tvValidWeekDays.isVisible = true
        }

    }

}
