/*
 * Input row for choosing an hour range. Two buttons open a spinner time picker, and the chosen
 * hours go to the row's text views and into the AddInputOptionData taken from the entity. The
 * combined "from ~ to" value is kept only while the range is valid. selectedFromHour,
 * selectedToHour and toMinHour are state shared between bindItem, which restores them from the
 * saved text, and the picker callback, which updates them. The end picker's minimum follows the
 * chosen start.
 */
package app.product.option

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.PdOptionInputTimeBinding
import app.ui.dialog.SpinnerTimePickerDialog
import com.renlavel.on.product.entity.PdOptionLayerOptionEntity
import com.renlavel.on.product.retrofit.model.AddInputOptionData
import params.ViewHolderParams

/**
 * 시간 (From, To)
 */
internal class TimeRangeOptionViewHolder(itemView: View, private val binding: PdOptionInputTimeBinding) :
    BaseViewHolder(itemView) {

    /**
     * Start hours run from 1 to 23 and end hours from toMinHour to 24. formatHour shows hour 0 as
     * 24.
     */
    val fromMinHour = 1
    val fromMaxHour = 23

    /**
     * Lower bound of the end picker. It moves to start + 1 after each start pick or bind, and is 2
     * when there is no start.
     */
    private var toMinHour = 2
    private val toMaxHour = 24

    /**
     * -1 means nothing is picked. The two values are compared to decide whether the range is
     * complete.
     */
    private var selectedFromHour = -1
    private var selectedToHour = -1

    /**
     * Set from the bound entity in bindItem. The picker callback writes each pick into this
     * object.
     */
    private var inputOption: AddInputOptionData? = null

    init {
        // Listeners are set once per holder and read whatever state the latest bind left.
        binding.fromTimeButton.setOnClickListener(::onFromClicked)
        binding.toTimeButton.setOnClickListener(::onToClicked)
    }

    private fun onFromClicked(view: View) {
        showTimePicker(Triple("from", fromMinHour, fromMaxHour))
    }

    private fun onToClicked(view: View) {
        showTimePicker(Triple("to", toMinHour, toMaxHour))
    }

    /**
     * 24시를 표현을 위한 hour String 변환 처리
     */
    private fun formatHour(hour: Int?): String {
        // Worked values: 7 gives "07", 0 gives "24", 15 gives "15", and null or -1 gives "".
        if (hour == null || hour < 0) return ""
        return when {
            hour == 0 -> "24"
            hour < 10 -> "0$hour"
            else -> hour.toString()
        }
    }

    /**
     * Reverses the saved text, so "07시" gives 7. Null or unparseable text gives -1.
     */
    private fun parseHour(value: Any?): Int =
        value?.toString()?.removeSuffix("시")?.toIntOrNull() ?: -1

    private fun showTimePicker(timeRange: Triple<String, Int, Int>) {
        val picker = SpinnerTimePickerDialog(
            itemView.context,
            { _, hourOfDay, _ ->
                val formatHour = formatHour(hourOfDay)
                when (timeRange.first) {
                    "from" -> {
                        binding.tvTime1.text = formatHour + "시"
                        inputOption?.itypOptVal1 = formatHour + "시"
                        // toMinHour comes from the raw hourOfDay, while selectedFromHour comes
                        // from the formatted text, so hour 0 compares as 24.
                        toMinHour = hourOfDay+1
                        selectedFromHour = formatHour.toInt()
                    }
                    "to" -> {
                        binding.tvTime2.text = formatHour + "시"
                        inputOption?.itypOptVal2 = formatHour + "시"
                        selectedToHour = formatHour.toInt()
                    }
                }
                // The combined value is set only when a start is picked and selectedFromHour <
                // selectedToHour. When selectedFromHour >= selectedToHour the end text and the
                // combined value are cleared. An unset end (-1) always lands there after a start is chosen.
                if(selectedFromHour >= selectedToHour){
                    binding.tvTime2.text = ""
                    selectedToHour = -1
                    inputOption?.itypOptVal = null
                }else if (selectedFromHour != -1){
                    inputOption?.itypOptVal = inputOption?.itypOptVal1 +" ~ "+ inputOption?.itypOptVal2
                }
            },
            timeRange.second,
            true
        )
        // Bounds come from the triple: start 1–23, end toMinHour–24.
        picker.setMinHour(timeRange.second)
        picker.setMaxHour(timeRange.third)
        picker.show()
    }

    override fun bindItem(itemData: Any?, position: Int): Boolean {
        val entity = itemData as? PdOptionLayerOptionEntity ?: return false
        // showPurchasePrice controls the whole input row. Hidden rows keep their previous state
        // fields.
        if (entity.showPurchasePrice) {
            binding.layoutOptionInputTime.visibility = View.VISIBLE
            // The first row has no top padding and later rows add 20 dp above. All rows have 20 dp
            // sides.
            if (position == 0) {
                binding.layoutOptionInputTime.setPadding((Resources.getSystem().displayMetrics.density * 20).toInt(), 0, (Resources.getSystem().displayMetrics.density * 20).toInt(), 0)
            } else {
                binding.layoutOptionInputTime.setPadding((Resources.getSystem().displayMetrics.density * 20).toInt(), (Resources.getSystem().displayMetrics.density * 20).toInt(), (Resources.getSystem().displayMetrics.density * 20).toInt(), 0)

            }
            inputOption = entity.addInputOptionListData
            // Restoring from the saved text lets a recycled holder continue from the entity's
            // picks. For example, a saved start of "10시" gives toMinHour 11.
            selectedFromHour = parseHour(inputOption?.itypOptVal1)
            selectedToHour = parseHour(inputOption?.itypOptVal2)
            toMinHour = if (selectedFromHour >= 0) selectedFromHour + 1 else 2
            binding.tvTitle.text = inputOption?.itypOptNm

            // A complete range shows both picks; otherwise each end shows its own pick, if any.
            if(inputOption?.itypOptVal != null ) {
                binding.tvTime1.text = inputOption?.itypOptVal1.toString()
                binding.tvTime2.text = inputOption?.itypOptVal2.toString()
            } else {
                binding.tvTime1.text = inputOption?.itypOptVal1 ?: ""
                binding.tvTime2.text = inputOption?.itypOptVal2 ?: ""
            }

            // 접근성 개선
            binding.fromTimeButton.contentDescription = binding.tvTimeText1.text
            binding.toTimeButton.contentDescription = binding.tvTimeText2.text

        } else{
            binding.layoutOptionInputTime.visibility = View.GONE
        }
        // Returns true for any PdOptionLayerOptionEntity, whether the row is shown or hidden.
        return true
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding = PdOptionInputTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TimeRangeOptionViewHolder(binding.root, binding)
        }
    }
}
