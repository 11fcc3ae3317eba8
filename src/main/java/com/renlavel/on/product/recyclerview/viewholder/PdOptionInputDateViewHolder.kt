/*
 * Binds a date-input option row that shows the option's title and its current value. Tapping the
 * input area opens a date picker that starts at today and blocks earlier dates. The chosen date is
 * written as year.MM.dd both to the text view and to itypOptVal of the AddInputOptionData last
 * bound, so a pick goes to whichever item the holder is showing at that moment.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.OptionInputDateBinding as VhPdOptionInputDateBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.retrofit.model.AddInputOptionData
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import java.util.Calendar

class PdOptionInputDateViewHolder(
    itemView: View,
    binding: VhPdOptionInputDateBinding
) : BaseViewHolder(itemView) {
    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val binding = VhPdOptionInputDateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PdOptionInputDateViewHolder(
                binding.root,
                binding
            )
        }
    }

    private val mBinding: VhPdOptionInputDateBinding = binding
    /**
     * Captured once when the holder is created, so the picker's start date and minimum follow the
     * creation time, not the time of the tap.
     */
    private val todayCalendar: Calendar = Calendar.getInstance()
    /**
     * Set by bindView and read by the picker callback. Until the first successful bind it stays
     * null, and a pick then only updates the text.
     */
    private var addInputOptionData: AddInputOptionData? = null

    init {
        // Registered once here rather than in bindView, so rebinding never adds another listener.
        mBinding.layoutInput.setOnClickListener {
            showDatePicker()
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Other data types are rejected and the views keep their previous content. A null
        // itypOptVal shows an empty date.
        if (data !is AddInputOptionData) {
            return false
        } else {
            addInputOptionData = data
        }
        // 입력된 타이틀
        mBinding.tvTitle.text = (data as AddInputOptionData).itypOptNm
        // 현재 값이 있으면
        mBinding.tvDate.text = addInputOptionData?.itypOptVal
        return true
    }

    /**
     * 달력 보여주기
     */
    private fun showDatePicker() {
        val datePickerDialog = DatePickerDialog(
            itemView.context,
            { _, year, month, dayOfMonth ->
                val y = year
                // DatePicker months start at 0, so March arrives as 2; with day 5 the text becomes
                // year.03.05.
                val m = checkDateLength(month + 1)
                val d = checkDateLength(dayOfMonth)
                mBinding.tvDate.text = "$y.$m.$d"
                addInputOptionData?.itypOptVal = "$y.$m.$d"
            },
            todayCalendar.get(Calendar.YEAR),
            todayCalendar.get(Calendar.MONTH),
            todayCalendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.datePicker.minDate = todayCalendar.timeInMillis
        datePickerDialog.show()
    }


    /**
     * 10보다 작으면 앞에 '0' 붙이기
     */
    private fun checkDateLength(number: Int?): String {

        // Null or negative input gives an empty string; 10 and above are returned unchanged, e.g.
        // 12 gives "12".
        return if (number != null && number >= 0) {
            if (number < 10) {
                "0$number"
            } else {
                "$number"
            }
        } else {
            ""
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

}
