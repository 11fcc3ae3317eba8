/*
 * Shows a date input row for a product option and lets the user pick a date, which is written both
 * to the row's text and to the option's itypOptVal. bindData sets visibility and padding and keeps
 * the option data in mItem; a tap on the input area opens a DatePickerDialog whose result goes
 * through onDateSet, which pads month and day to two digits.
 */
package app.product.option

import android.app.DatePickerDialog
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.OptionInputDateBinding
import com.renlavel.R
import com.renlavel.on.product.entity.PdOptionLayerOptionEntity
import com.renlavel.on.product.retrofit.model.AddInputOptionData
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import java.util.Calendar

class DateOptionViewHolder(itemView: View, internal val binding: OptionInputDateBinding) :
    BaseViewHolder(itemView) {

    /**
     * Taken once when the holder is created; it sets both the dialog's starting date and its
     * earliest selectable date.
     */
    private val mCalendar = Calendar.getInstance()
    private var mItem: AddInputOptionData? = null

    class DateOptionFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder =
            OptionInputDateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                DateOptionViewHolder(it.root, binding = it)
            }
    }

    init {
        binding.layoutInput.setOnClickListener {
            showDatePicker()
        }
    }

    private fun onDateSet(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DatePicker months start at 0, so month index 0 becomes "01"; a day of 5 becomes "05".
        val month = formatDatePart(monthOfYear + 1)
        val day = formatDatePart(dayOfMonth)

        binding.tvDate.text = "$year.$month.$day"
        mItem?.itypOptVal = "$year.$month.$day"
    }

    private fun formatDatePart(part: Int?): String {
        // Null or negative parts give an empty string; 0 to 9 get a leading zero and larger values
        // are used as they are.
        return part?.takeIf { it >= 0 }?.let { if (it < 10) "0$it" else "$it" } ?: ""
    }

    private fun showDatePicker() {
        val dialog = DatePickerDialog(
            itemView.context,
            { _, year, monthOfYear, dayOfMonth ->
                onDateSet(year, monthOfYear, dayOfMonth)
            },
            mCalendar.get(Calendar.YEAR),
            mCalendar.get(Calendar.MONTH),
            mCalendar.get(Calendar.DAY_OF_MONTH)
        )

        // Dates before the holder's creation time cannot be picked.
        dialog.datePicker.minDate = mCalendar.timeInMillis
        dialog.show()
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        if (data !is PdOptionLayerOptionEntity) return false
        if (data.showPurchasePrice) {
            binding.layoutOptionInputDate.visibility = View.VISIBLE
            // 20 dp converted with the system density, e.g. density 3.0 gives 60 px.
            val px = (20 * Resources.getSystem().displayMetrics.density).toInt()

            // The first row gets no top padding; later rows get the same 20 dp on top as on the
            // sides.
            if (position == 0) binding.layoutOptionInputDate.setPadding(px, 0, px, 0)
            else binding.layoutOptionInputDate.setPadding(px, px, px, 0)

            mItem = data.addInputOptionListData
            binding.tvTitle.text = mItem?.itypOptNm
            // The shown date is cleared when no value exists.
            binding.tvDate.text = mItem?.itypOptVal ?: ""
            binding.layoutInput.contentDescription =
                itemView.context.getString(R.string.product_detail_input_date)
        } else {
            binding.layoutOptionInputDate.visibility = View.GONE
        }

        return true
    }
}
