/*
 * Shows a row of color chips and reports taps through onColorSelected. Tapping the chip that is
 * already selected passes null, and any other chip passes its option. In this adapter, selection
 * marks change only in selectColor, which applies a chosen color code and refreshes the affected
 * chips.
 */
package app.product.option

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ColorChipItemBinding
import com.renlavel.on.product.data.AiMakeupColorOption

class ColorOptionAdapter(
    private var options: List<AiMakeupColorOption>?,
    val onColorSelected: (AiMakeupColorOption?) -> Unit
) : RecyclerView.Adapter<ColorOptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorOptionViewHolder {
        val binding = ColorChipItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // -1 is RecyclerView's no-position value, reported when the holder is no longer bound to a
        // position; such taps are ignored.
        return ColorOptionViewHolder(binding) { position ->
            position.takeIf { it != -1 }
                ?.let { options?.getOrNull(it) }
                ?.let {
                    if (it.isSelected) {
                        onColorSelected(null)
                    } else {
                        onColorSelected(it)
                    }
                }
        }
    }

    fun selectColor(colorCode: String?) {
        val positionList = mutableListOf<Int>()
        // Only options whose flag flips are redrawn: moving the selection from index 1 to index 3
        // notifies just positions 1 and 3.
        options?.forEachIndexed { index, it ->
            val isSelected = it.isSelected

            it.isSelected = it.colorCode == colorCode
            if (isSelected != it.isSelected) {
                positionList.add(index)
            }
        }
        positionList.forEach { position ->
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = options?.size ?: 0

    override fun onBindViewHolder(holder: ColorOptionViewHolder, position: Int) {
        bindOption(holder, position)
    }

    private fun bindOption(holder: ColorOptionViewHolder, position: Int) =
        options?.getOrNull(position)?.let {
            holder.bind(it)
        }

}
