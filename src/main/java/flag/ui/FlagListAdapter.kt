/*
 * Renders a list of FoFlagInfo entries as styled text tags in a RecyclerView. Height, end margin,
 * padding, text size and bold weight come from the shared ItemConfig and are set once when each
 * holder is created. Text, colors and the rounded border are set on every bind through
 * FlagViewHolder. setItems swaps the backing list and redraws all rows.
 */
package flag.ui

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.list.setDescriptionIfNotBlank
import app.list.setPretendardFont
import com.renlavel.on.databinding.ViewProductUnitFlagItemBinding
import com.renlavel.on.retrofit.model.FoFlagInfo

class FlagListAdapter(
    dataSet: List<FoFlagInfo>,
    private val itemConfig: ItemConfig,
) : RecyclerView.Adapter<FlagListAdapter.FlagViewHolder>() {
    private var items = dataSet
    /**
     * One dp converted to whole pixels for the border width, truncated: a density of 2.75 gives 2
     * and a density of 0.75 gives 0.
     */
    private val oneDpPx = (1 * Resources.getSystem().displayMetrics.density).toInt()

    // 태그 한 개의 View 생성
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlagViewHolder {
        val view = ViewProductUnitFlagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The cast requires flagItem's layout params to be MarginLayoutParams; height and end
        // margin are used as raw pixel values.
        view.flagItem.layoutParams = (view.flagItem.layoutParams as MarginLayoutParams).apply {
            height = itemConfig.itemHeight
            marginEnd = itemConfig.itemMargin
        }
        view.flagItem.setPadding(
            itemConfig.itemHorizontalPadding,
            0,
            itemConfig.itemHorizontalPadding,
            0,
        )
        // COMPLEX_UNIT_PX treats itemTextSize as pixels rather than sp.
        view.flagItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemConfig.itemTextSize.toFloat())
        if (itemConfig.isItemTextBold) {
            view.flagItem.setPretendardFont(android.graphics.Typeface.BOLD)
        }
        return FlagViewHolder(view.root, view)
    }

    /**
     * Public so callers can bind outside onBindViewHolder; position must be a valid index into
     * items.
     */
    fun bindItem(holder: FlagViewHolder, position: Int) {
        holder.bindFlag(items[position])
    }

    // 태그 View와 데이터 연결
    override fun onBindViewHolder(holder: FlagViewHolder, position: Int) = bindItem(holder, position)

    override fun getItemCount(): Int = items.size

    /**
     * Keeps the given list reference rather than copying it, then redraws every row.
     */
    fun setItems(newItems: List<FoFlagInfo>) {
        items = newItems
        notifyDataSetChanged()
    }

    inner class FlagViewHolder(itemView: View, private val binding: ViewProductUnitFlagItemBinding) : RecyclerView.ViewHolder(itemView) {
        fun bindFlag(data: FoFlagInfo) {
            binding.flagItem.text = data.flagName
            binding.flagItem.setDescriptionIfNotBlank(data.flagName)
            // An unparseable text color falls back to black, while border and background fall back
            // to transparent below.
            binding.flagItem.setTextColor(runCatching { Color.parseColor(data.flagTextColor) }.getOrDefault(Color.BLACK))
            binding.flagItem.applyBorderAndBackground(data)
        }

        // flagBorderColor, flagBackgroundColor 적용
        fun TextView.applyBorderAndBackground(data: FoFlagInfo) {
            val strokeColor = runCatching { Color.parseColor(data.flagBorderColor) }.getOrDefault(Color.TRANSPARENT)
            val backgroundColor = runCatching { Color.parseColor(data.flagBackgroundColor) }.getOrDefault(Color.TRANSPARENT)

            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // The radius is read from itemConfig on every bind, unlike the sizes applied at
                // holder creation, so a changed radius shows on rebound rows.
                cornerRadius = itemConfig.itemRadius.toFloat()
                setStroke(oneDpPx, strokeColor)
                setColor(backgroundColor)
            }

            background = drawable
        }
    }
}
