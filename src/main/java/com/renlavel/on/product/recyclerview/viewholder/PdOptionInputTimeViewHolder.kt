/*
 * Lets the user pick an hour range for one AddInputOptionData entry through two buttons, each of
 * which opens an hour picker. Each start or end pick is written to itypOptVal1 or itypOptVal2 as a
 * two-digit hour followed by the 시 suffix. itypOptVal holds the joined range only while the start
 * hour is before the end hour. bindView rebuilds selectedFromTime, selectedToTime and minToTime
 * from the stored values, and the picker callback updates them. minToTime is the lower bound given
 * to the next end picker.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.app.TimePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.databinding.VhPdOptionInputTimeBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.retrofit.model.AddInputOptionData
import com.renlavel.on.ui.dialog.RangeLimitationTimePickerDialog
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class PdOptionInputTimeViewHolder(itemView: View, private val mBinding: VhPdOptionInputTimeBinding) :
    BaseViewHolder(itemView) {
    private var addInputOptionData: AddInputOptionData? = null

    private val minFromTime = 1
    private val maxFromTime = 23
    /**
     * Moves to one past the chosen start hour, so the end picker's range begins above it, and goes
     * back to 2 on every bind.
     */
    private var minToTime = minFromTime + 1
    private val maxToTime = 24
    /**
     * -1 marks an hour that has not been chosen or could not be parsed.
     */
    private var selectedFromTime = -1
    private var selectedToTime = -1

    init {
        mBinding.fromTimeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showTimePicker(Triple("from", minFromTime, maxFromTime))
            }
        })

        mBinding.toTimeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showTimePicker(Triple("to", minToTime, maxToTime))
            }
        })

    }


    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is AddInputOptionData)
            return false

        addInputOptionData = data
        mBinding.tvTitle.text = data.itypOptNm

        // Reset first so a recycled holder keeps no hours from its previous item.
        selectedFromTime = -1
        selectedToTime = -1
        minToTime = minFromTime + 1
        if (addInputOptionData?.itypOptVal != null) {
            mBinding.tvTime1.text = addInputOptionData?.itypOptVal1.toString()
            mBinding.tvTime2.text = addInputOptionData?.itypOptVal2.toString()
            // Parses stored text such as "09시" back to 9, and missing or unparseable text gives
            // -1. A valid start of 9 moves minToTime to 10.
            selectedFromTime = data.itypOptVal1.toString().removeSuffix("시").toIntOrNull() ?: -1
            selectedToTime = data.itypOptVal2.toString().removeSuffix("시").toIntOrNull() ?: -1
            if (selectedFromTime >= 0) minToTime = selectedFromTime + 1
        } else {
            mBinding.tvTime1.text = ""
            mBinding.tvTime2.text = ""
        }
        return true
    }


    private fun showTimePicker(timeRange: Triple<String, Int, Int>) {

        val listener: TimePickerDialog.OnTimeSetListener =
            TimePickerDialog.OnTimeSetListener { picker, hourOfDay, minute ->
                val time = checkDateLength(hourOfDay)
                when (timeRange.first) {
                    "from" -> {
                        mBinding.tvTime1.text = "${time}시"
                        addInputOptionData?.itypOptVal1 = "${time}시"
                        // Taken from the raw hour, so picking 9 makes the end picker's range start
                        // at 10.
                        minToTime = hourOfDay + 1
                        selectedFromTime = time.toInt()
                    }
                    "to" -> {
                        mBinding.tvTime2.text = "${time}시"
                        addInputOptionData?.itypOptVal2 = "${time}시"
                        selectedToTime = time.toInt()
                    }
                }
                when {
                    // With no start chosen there is no complete range, so the combined value stays
                    // null.
                    selectedFromTime < 0 -> {
                        addInputOptionData?.itypOptVal = null
                    }
                    // Discards an end that is not after the start: picking a start of 15 and then
                    // an end of 9 clears the end text and the combined value. This also covers a
                    // start picked before any end, because selectedToTime is then -1.
                    selectedFromTime >= selectedToTime -> {
                        mBinding.tvTime2.text = ""
                        selectedToTime = -1
                        addInputOptionData?.itypOptVal = null
                    }
                    else -> {
                        addInputOptionData?.let {
                            it.itypOptVal =
                                mutableListOf(
                                    addInputOptionData?.itypOptVal1,
                                    " ~ ",
                                    addInputOptionData?.itypOptVal2
                                ).joinToString(separator = "")
                        }
                    }
                }
            }

        // The Triple's second value goes to the constructor and to setMin, and its third value
        // goes to setMax.
        val timePickerDialog = RangeLimitationTimePickerDialog(itemView.context, listener, timeRange.second, true)
        timePickerDialog.setMin(timeRange.second)
        timePickerDialog.setMax(timeRange.third)
        timePickerDialog.show()
    }

    /**
     * Formats an hour as two digits: 7 gives "07", 15 gives "15" and 0 gives "24", while null or a
     * negative number gives an empty string.
     */
    private fun checkDateLength(number: Int?): String {
        if(number == null || number < 0) return ""
        if(number == 0 ) { return "24" }
        if (number < 10) { return "0$number" }
        return number.toString()
    }

    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val binding =
                VhPdOptionInputTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            val view = binding.root

            return PdOptionInputTimeViewHolder(view, binding)
        }
    }
}
